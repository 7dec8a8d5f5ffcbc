/*
 * Holds typed references to the ten views of the word_list_view layout, including buttons, a
 * search edit text, a ListView and their containers. The inflate overloads create the layout from
 * a LayoutInflater, and the bind overloads wrap a view that already exists. Calls without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that
 * take one. The fields are filled once by the constructor from views the concrete subclass finds,
 * and callers then read them directly.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;
import com.xl.dictionary.view.components.RobotoLightEditText;
import com.xl.dictionary.view.components.RobotoLightTextView;
import com.xl.dictionary.view.components.RobotoRegularTextView;

public abstract class WordListViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ConstraintLayout dropDownWordListContainer;

  @NonNull
  public final ImageButton micDdList;

  @NonNull
  public final RobotoLightEditText searchWordEditText;

  @NonNull
  public final ListView searchWordListView;

  @NonNull
  public final RobotoRegularTextView tvSearchProvider;

  @NonNull
  public final RobotoLightTextView txtNoOfWordsFound;

  @NonNull
  public final LinearLayout typeWordContainer;

  @NonNull
  public final LinearLayout wikipediaContainer;

  public WordListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton closeBtn, ConstraintLayout dropDownWordListContainer,
      ImageButton micDdList, RobotoLightEditText searchWordEditText, ListView searchWordListView,
      RobotoRegularTextView tvSearchProvider, RobotoLightTextView txtNoOfWordsFound,
      LinearLayout typeWordContainer, LinearLayout wikipediaContainer) {
    // ViewDataBinding takes the component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.closeBtn = closeBtn;
    this.dropDownWordListContainer = dropDownWordListContainer;
    this.micDdList = micDdList;
    this.searchWordEditText = searchWordEditText;
    this.searchWordListView = searchWordListView;
    this.tvSearchProvider = tvSearchProvider;
    this.txtNoOfWordsFound = txtNoOfWordsFound;
    this.typeWordContainer = typeWordContainer;
    this.wikipediaContainer = wikipediaContainer;
  }

  @NonNull
  public static WordListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the four-argument overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.word_list_view and returns its binding; when attachToRoot is true the view
    // is also added to root.
    return ViewDataBinding.<WordListViewBinding>inflateInternal(inflater, R.layout.word_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static WordListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view stays detached, and the caller must attach it.
    return ViewDataBinding.<WordListViewBinding>inflateInternal(inflater, R.layout.word_list_view, null, false, component);
  }

  public static WordListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base bind creates, so view is expected to be the
    // root of word_list_view.
    return (WordListViewBinding)bind(component, view, R.layout.word_list_view);
  }
}
