/*
 * Concrete binding for the word-of-the-day layout. mapBindings fills a single slot with the root
 * RecyclerView, which the constructor passes up, untags and marks as this binding's root. A rebind
 * only resets mDirtyFlags, since the binding has no variables or observed fields.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentWordOfTheDayBindingImpl extends FragmentWordOfTheDayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no child view needs an id slot; the root alone fills slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FragmentWordOfTheDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentWordOfTheDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    this.wordOfTheDayListView.setTag(null);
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set at first; the constructor's invalidateAll leaves it at 1 until
   * executeBindings clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
