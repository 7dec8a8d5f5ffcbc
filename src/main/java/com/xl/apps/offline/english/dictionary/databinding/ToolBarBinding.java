/*
 * Holds typed references to the six views of the tool_bar layout: a LinearLayout, a CheckBox and
 * four ImageButtons. The inflate overloads create that layout from a LayoutInflater, and the bind
 * overloads wrap an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants. A concrete
 * subclass locates the views and passes them to the constructor, which stores each one once.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;

public abstract class ToolBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final CheckBox toolBarBookmark;

  @NonNull
  public final ImageButton toolBarBtnBookmark;

  @NonNull
  public final ImageButton toolBarBtnShare;

  @NonNull
  public final ImageButton toolBarBtnSpeak;

  @NonNull
  public final ImageButton toolBarBtnWikipedia;

  public ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolBar, CheckBox toolBarBookmark, ImageButton toolBarBtnBookmark,
      ImageButton toolBarBtnShare, ImageButton toolBarBtnSpeak, ImageButton toolBarBtnWikipedia) {
    // The base class gets the component, root and observed-field count first; the view fields are
    // assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.toolBarBookmark = toolBarBookmark;
    this.toolBarBtnBookmark = toolBarBtnBookmark;
    this.toolBarBtnShare = toolBarBtnShare;
    this.toolBarBtnSpeak = toolBarBtnSpeak;
    this.toolBarBtnWikipedia = toolBarBtnWikipedia;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component may be null when no default is set, which the delegate accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tool_bar and returns its binding; attachToRoot true also adds the view to
    // root.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated view detached for the caller to place.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, null, false, component);
  }

  public static ToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type the base bind builds, so view should be the root of
    // tool_bar.
    return (ToolBarBinding)bind(component, view, R.layout.tool_bar);
  }
}
