/*
 * Typed handle on the five views with ids in the Wikipedia search layout, held in final fields the
 * constructor sets once. Callers without a component use the overloads that pass DataBindingUtil's
 * default component. The deprecated overloads inflate R.layout.activity_wikipedia_search through
 * ViewDataBinding.inflateInternal. bind returns the binding of an already inflated view of this
 * layout, cast to this type.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;

/**
 * Binding for R.layout.activity_wikipedia_search. The root LinearLayout has no id and is held by the Impl.
 */
public abstract class ActivityWikipediaSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtSearchResult;

  @NonNull
  public final ListView wikipediaSearchList;

  /**
   * Arguments follow the field order, and the implementation casts its slots into this order, so
   * adding a view means changing both.
   */
  public ActivityWikipediaSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageButton backBtn, ProgressBar progressBar, TextView txtSearchResult, ListView wikipediaSearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backBtn = backBtn;
    this.progressBar = progressBar;
    this.txtSearchResult = txtSearchResult;
    this.wikipediaSearchList = wikipediaSearchList;
  }

  @NonNull
  public static ActivityWikipediaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWikipediaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root, if given, only supplies layout parameters for the new root
    // view.
    return ViewDataBinding.<ActivityWikipediaSearchBinding>inflateInternal(inflater, R.layout.activity_wikipedia_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWikipediaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWikipediaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityWikipediaSearchBinding>inflateInternal(inflater, R.layout.activity_wikipedia_search, null, false, component);
  }

  public static ActivityWikipediaSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWikipediaSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper by layout id; the cast throws ClassCastException if the view's
    // binding has another class.
    return (ActivityWikipediaSearchBinding)bind(component, view, R.layout.activity_wikipedia_search);
  }
}
