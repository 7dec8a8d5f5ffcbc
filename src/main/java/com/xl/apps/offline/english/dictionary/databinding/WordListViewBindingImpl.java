/*
 * Locates the word list's views, passes them in base-constructor order, and runs a rebind cycle
 * over a one-bit dirty flag. No variables or fields are observed, so executeBindings only clears
 * that flag.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.R;
import com.xl.dictionary.view.components.RobotoLightEditText;
import com.xl.dictionary.view.components.RobotoLightTextView;
import com.xl.dictionary.view.components.RobotoRegularTextView;

public class WordListViewBindingImpl extends WordListViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.type_word_container, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.search_word_edit_text, 3);
    sViewsWithIds.put(R.id.mic_dd_list, 4);
    sViewsWithIds.put(R.id.txt_no_of_words_found, 5);
    sViewsWithIds.put(R.id.close_btn, 6);
    sViewsWithIds.put(R.id.search_word_list_view, 7);
    sViewsWithIds.put(R.id.wikipedia_container, 8);
    sViewsWithIds.put(R.id.tvSearchProvider, 9);
  }

  public WordListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus nine ids. For example, R.id.search_word_list_view maps to slot 7,
    // which is cast to ListView and becomes searchWordListView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private WordListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must match the base constructor's parameter order, so slots are taken out of
    // sequence.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[2]
        , (ImageButton) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageButton) bindings[4]
        , (RobotoLightEditText) bindings[3]
        , (ListView) bindings[7]
        , (RobotoRegularTextView) bindings[9]
        , (RobotoLightTextView) bindings[5]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[8]
        );
    // The root's layout tag is cleared before setRootTag records this binding on the root.
    this.dropDownWordListContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Synchronized so this write does not race with the reads in hasPendingBindings or
        // executeBindings.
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
      // No view changes, so running the bindings only clears the flag.
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
