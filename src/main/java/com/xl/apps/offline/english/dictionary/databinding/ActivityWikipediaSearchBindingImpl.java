/*
 * Concrete binding for the Wikipedia search layout. mapBindings fills six slots: slot 0 is the
 * root LinearLayout, kept as mboundView0, and slots 1 to 5 are the ids in sViewsWithIds, which the
 * constructor casts into ActivityWikipediaSearchBinding's argument order. The only state is
 * mDirtyFlags: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;

public class ActivityWikipediaSearchBindingImpl extends ActivityWikipediaSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back_btn, 1);
    sViewsWithIds.put(R.id.txt_search_result, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.wikipedia_search_list, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityWikipediaSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, because the largest slot in sViewsWithIds is 5, plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityWikipediaSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 becomes adContainer and slot 1 becomes backBtn, matching the puts above.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (ImageButton) bindings[1]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[2]
        , (ListView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared; setRootTag then stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, since the super constructor gets 0, so a change never asks for a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
