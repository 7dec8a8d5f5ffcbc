/*
 * Typed handle on the word-of-the-day layout, whose only bound view is the root RecyclerView held
 * in wordOfTheDayListView. The static methods either inflate R.layout.fragment_word_of_the_day
 * through ViewDataBinding.inflateInternal, using DataBindingUtil's default component when none is
 * given, or return the binding of an existing view of that layout through bind.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xl.apps.offline.english.dictionary.R;

/**
 * Binding for R.layout.fragment_word_of_the_day. wordOfTheDayListView is the layout's root view.
 */
public abstract class FragmentWordOfTheDayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView wordOfTheDayListView;

  public FragmentWordOfTheDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wordOfTheDayListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wordOfTheDayListView = wordOfTheDayListView;
  }

  @NonNull
  public static FragmentWordOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a fragment, pass the container with attachToRoot false, as the fragment manager adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWordOfTheDayBinding>inflateInternal(inflater, R.layout.fragment_word_of_the_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWordOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout parameters written on the RecyclerView in XML are dropped until the
    // caller attaches it.
    return ViewDataBinding.<FragmentWordOfTheDayBinding>inflateInternal(inflater, R.layout.fragment_word_of_the_day, null, false, component);
  }

  public static FragmentWordOfTheDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWordOfTheDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view belongs to another
    // class.
    return (FragmentWordOfTheDayBinding)bind(component, view, R.layout.fragment_word_of_the_day);
  }
}
