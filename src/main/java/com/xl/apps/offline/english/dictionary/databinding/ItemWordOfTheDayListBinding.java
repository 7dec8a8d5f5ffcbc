/*
 * Holds typed references to the thirteen views of the item_word_of_the_day_list layout and
 * provides static ways to obtain them. The inflate overloads create the layout from a
 * LayoutInflater. The bind overloads wrap a view tree that already exists. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated variants that take
 * one. A concrete subclass finds each view and hands it to the constructor, so every field is set
 * once and callers only read it afterwards.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;
import com.xl.dictionary.view.components.RobotoLightTextView;
import com.xl.dictionary.view.components.RobotoRegularTextView;

public abstract class ItemWordOfTheDayListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout defaultContainer;

  @NonNull
  public final LinearLayout expandDefinitionContainer;

  @NonNull
  public final ImageButton expandShowDetail;

  @NonNull
  public final ImageButton expandSpeaker;

  @NonNull
  public final RelativeLayout expandedContainer;

  @NonNull
  public final FrameLayout nativeAdPlaceholder;

  @NonNull
  public final RobotoRegularTextView txtExpandPronunciation;

  @NonNull
  public final RobotoLightTextView txtExpandTimeStamp;

  @NonNull
  public final RobotoRegularTextView txtExpandWord;

  @NonNull
  public final RobotoRegularTextView txtPronunciation;

  @NonNull
  public final RobotoLightTextView txtTimeStamp;

  @NonNull
  public final RobotoRegularTextView txtWord;

  @NonNull
  public final LinearLayout wordContainer;

  public ItemWordOfTheDayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout defaultContainer, LinearLayout expandDefinitionContainer,
      ImageButton expandShowDetail, ImageButton expandSpeaker, RelativeLayout expandedContainer,
      FrameLayout nativeAdPlaceholder, RobotoRegularTextView txtExpandPronunciation,
      RobotoLightTextView txtExpandTimeStamp, RobotoRegularTextView txtExpandWord,
      RobotoRegularTextView txtPronunciation, RobotoLightTextView txtTimeStamp,
      RobotoRegularTextView txtWord, LinearLayout wordContainer) {
    // ViewDataBinding receives the component, root and count of observed local fields before the
    // views are stored; the subclass passes zero for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultContainer = defaultContainer;
    this.expandDefinitionContainer = expandDefinitionContainer;
    this.expandShowDetail = expandShowDetail;
    this.expandSpeaker = expandSpeaker;
    this.expandedContainer = expandedContainer;
    this.nativeAdPlaceholder = nativeAdPlaceholder;
    this.txtExpandPronunciation = txtExpandPronunciation;
    this.txtExpandTimeStamp = txtExpandTimeStamp;
    this.txtExpandWord = txtExpandWord;
    this.txtPronunciation = txtPronunciation;
    this.txtTimeStamp = txtTimeStamp;
    this.txtWord = txtWord;
    this.wordContainer = wordContainer;
  }

  @NonNull
  public static ItemWordOfTheDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() may return null when no app-wide component was set, and the
    // four-argument overload accepts null for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordOfTheDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding for its root;
    // with attachToRoot true the new view is also added to root.
    return ViewDataBinding.<ItemWordOfTheDayListBinding>inflateInternal(inflater, R.layout.item_word_of_the_day_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWordOfTheDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordOfTheDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is attached nowhere, and the caller must add
    // it to a container.
    return ViewDataBinding.<ItemWordOfTheDayListBinding>inflateInternal(inflater, R.layout.item_word_of_the_day_list, null, false, component);
  }

  public static ItemWordOfTheDayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordOfTheDayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding type to build, so view is expected to be the
    // root of that layout.
    return (ItemWordOfTheDayListBinding)bind(component, view, R.layout.item_word_of_the_day_list);
  }
}
