/*
 * Typed handle on the twelve views of the main screen's layout, each a final field set once by the
 * constructor in the order it lists them. The implementation must pass its slots in that same
 * order. The static methods create or find the binding: inflate variants without a component pass
 * DataBindingUtil's default component on, and the deprecated ones inflate R.layout.activity_main
 * through ViewDataBinding.inflateInternal. bind looks up the binding for an existing view by the
 * same layout id and casts it.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.xl.apps.offline.english.dictionary.R;

/**
 * Binding for R.layout.activity_main. drawerLayout is the layout's root view; the included tool_bar and word_list_view
 * have bindings of their own.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView wordPronounUs;

  @NonNull
  public final LinearLayout wordSearchResultContainer;

  @NonNull
  public final TextView wordTitle;

  @NonNull
  public final LinearLayout wordTitleContainer;

  /**
   * Argument order must match the casts in ActivityMainBindingImpl. Two FrameLayouts, three
   * TextViews and two LinearLayouts share a type here, so a swap would still compile but put the
   * wrong view into a field.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView appTitle, DrawerLayout drawerLayout, FrameLayout fragmentHolder, ImageView mic, NavigationView navView, Toolbar toolbar, ViewPager viewPager, TextView wordPronounUs, LinearLayout wordSearchResultContainer, TextView wordTitle, LinearLayout wordTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appTitle = appTitle;
    this.drawerLayout = drawerLayout;
    this.fragmentHolder = fragmentHolder;
    this.mic = mic;
    this.navView = navView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.wordPronounUs = wordPronounUs;
    this.wordSearchResultContainer = wordSearchResultContainer;
    this.wordTitle = wordTitle;
    this.wordTitleContainer = wordTitleContainer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with it false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied until
    // the caller attaches it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the data-binding mapper gives for this view and layout; the cast fails
    // with ClassCastException for a binding of another class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
