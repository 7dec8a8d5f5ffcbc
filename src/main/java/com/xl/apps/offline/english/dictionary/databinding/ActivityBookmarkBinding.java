/*
 * Typed handle on the views of the bookmark screen's layout: the three views with ids are final
 * fields set once by the constructor, and the static methods create or look up an instance. Every
 * inflate variant without a component passes DataBindingUtil's default component to its deprecated
 * sibling. That sibling inflates R.layout.activity_bookmark through
 * ViewDataBinding.inflateInternal. bind goes through ViewDataBinding.bind with the same layout id
 * and casts the binding it gets back.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;

/**
 * Binding for R.layout.activity_bookmark. The root LinearLayout has no id and is held by the Impl.
 */
public abstract class ActivityBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ListView bookmarkList;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  public ActivityBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageButton backBtn, ListView bookmarkList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backBtn = backBtn;
    this.bookmarkList = bookmarkList;
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookmarkBinding>inflateInternal(inflater, R.layout.activity_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityBookmarkBinding>inflateInternal(inflater, R.layout.activity_bookmark, null, false, component);
  }

  public static ActivityBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view is of another class.
    return (ActivityBookmarkBinding)bind(component, view, R.layout.activity_bookmark);
  }
}
