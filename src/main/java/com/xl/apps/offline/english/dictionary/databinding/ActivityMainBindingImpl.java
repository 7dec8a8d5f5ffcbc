/*
 * Concrete binding for the main layout. The constructor gathers twelve views through mapBindings,
 * with slot 0 as the root DrawerLayout and slots 1 to 11 as the ids in sViewsWithIds, and passes
 * them to ActivityMainBinding in its argument order. There are no variables or observed fields, so
 * the binding's only state is mDirtyFlags, set by invalidateAll and cleared by executeBindings
 * under this object's lock.
 */
package com.xl.apps.offline.english.dictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.xl.apps.offline.english.dictionary.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers follow these puts, not the order of the super arguments; for example
    // R.id.ad_container is slot 10, cast to FrameLayout as the first argument.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.app_title, 2);
    sViewsWithIds.put(R.id.mic, 3);
    sViewsWithIds.put(R.id.fragment_holder, 4);
    sViewsWithIds.put(R.id.word_search_result_container, 5);
    sViewsWithIds.put(R.id.word_title_container, 6);
    sViewsWithIds.put(R.id.word_title, 7);
    sViewsWithIds.put(R.id.word_pronoun_us, 8);
    sViewsWithIds.put(R.id.view_pager, 9);
    sViewsWithIds.put(R.id.ad_container, 10);
    sViewsWithIds.put(R.id.nav_view, 11);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[10]
        , (TextView) bindings[2]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[3]
        , (NavigationView) bindings[11]
        , (Toolbar) bindings[1]
        , (ViewPager) bindings[9]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        );
    // Clears the root view's tag; setRootTag then records this binding on root so later lookups of
    // the binding for that view find it.
    this.drawerLayout.setTag(null);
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
    // Reports every variable as set while storing nothing; executeBindings reads no variables
    // either.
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

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
