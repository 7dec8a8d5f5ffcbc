/*
 * Concrete binding for the bookmark layout. The constructor finds the views through mapBindings
 * into a four-slot array, with slot 0 as the root and slots 1 to 3 as the ids listed in
 * sViewsWithIds, and hands them to the abstract class. With no variables and no observed fields, a
 * rebind only clears mDirtyFlags, which invalidateAll sets and executeBindings resets under this
 * object's lock.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;

public class ActivityBookmarkBindingImpl extends ActivityBookmarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the bindings array; the largest slot is 3, which is why
    // mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.back_btn, 1);
    sViewsWithIds.put(R.id.bookmark_list, 2);
    sViewsWithIds.put(R.id.ad_container, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (ImageButton) bindings[1]
        , (ListView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings reports true until executeBindings runs.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 1 before the
   * constructor returns.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
