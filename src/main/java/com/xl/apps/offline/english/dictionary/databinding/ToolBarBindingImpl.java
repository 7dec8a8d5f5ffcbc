/*
 * Finds the tool bar's views, passes them to the base constructor, and keeps a one-bit dirty flag
 * that invalidateAll sets and executeBindings clears. Nothing is bound or observed, so a rebind
 * changes no view.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;

public class ToolBarBindingImpl extends ToolBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar_btn_bookmark, 1);
    sViewsWithIds.put(R.id.tool_bar_btn_wikipedia, 2);
    sViewsWithIds.put(R.id.tool_bar_btn_speak, 3);
    sViewsWithIds.put(R.id.tool_bar_btn_share, 4);
    sViewsWithIds.put(R.id.tool_bar_bookmark, 5);
  }

  public ToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five mapped ids; R.id.tool_bar_bookmark maps to slot 5 and becomes
    // the CheckBox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (CheckBox) bindings[5]
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[2]
        );
    // toolBar is the root, so its layout tag is cleared before setRootTag records this binding on
    // it.
    this.toolBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Synchronized so the flag write and the reads in hasPendingBindings and executeBindings
        // stay consistent.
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
    // The argument is ignored, and true is returned for any id.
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
      // No view is updated; clearing the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }

  /**
   * invalidateAll in the constructor overwrites this all-ones start value with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
