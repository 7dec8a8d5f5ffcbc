/*
 * Finds each view of the inflated word-of-the-day item and passes them to the base constructor,
 * then runs a minimal rebind cycle. No variables or fields are observed. invalidateAll sets the
 * dirty flag and executeBindings clears it without touching any view.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;
import com.xl.dictionary.view.components.RobotoLightTextView;
import com.xl.dictionary.view.components.RobotoRegularTextView;

public class ItemWordOfTheDayListBindingImpl extends ItemWordOfTheDayListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.default_container, 1);
    sViewsWithIds.put(R.id.txt_word, 2);
    sViewsWithIds.put(R.id.txt_time_stamp, 3);
    sViewsWithIds.put(R.id.txt_pronunciation, 4);
    sViewsWithIds.put(R.id.expanded_container, 5);
    sViewsWithIds.put(R.id.word_container, 6);
    sViewsWithIds.put(R.id.txt_expand_time_stamp, 7);
    sViewsWithIds.put(R.id.txt_expand_word, 8);
    sViewsWithIds.put(R.id.txt_expand_pronunciation, 9);
    sViewsWithIds.put(R.id.expand_definition_container, 10);
    sViewsWithIds.put(R.id.native_ad_placeholder, 11);
    sViewsWithIds.put(R.id.expand_speaker, 12);
    sViewsWithIds.put(R.id.expand_show_detail, 13);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemWordOfTheDayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root into 14 slots. For example, R.id.txt_word maps to slot
    // 2, which the private constructor casts to RobotoRegularTextView and passes as txtWord.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemWordOfTheDayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so each slot is
    // picked by index.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[10]
        , (ImageButton) bindings[13]
        , (ImageButton) bindings[12]
        , (RelativeLayout) bindings[5]
        , (FrameLayout) bindings[11]
        , (RobotoRegularTextView) bindings[9]
        , (RobotoLightTextView) bindings[7]
        , (RobotoRegularTextView) bindings[8]
        , (RobotoRegularTextView) bindings[4]
        , (RobotoLightTextView) bindings[3]
        , (RobotoRegularTextView) bindings[2]
        , (LinearLayout) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after clearing the root's layout tag.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Synchronizing on this keeps the flag consistent between threads; the single bit 0x1 is
        // the only flag used.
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
    // Nothing is stored; the argument is ignored and true is returned for any id.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to apply, executing only clears the flag, so hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x1 after
   * this initializer runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
