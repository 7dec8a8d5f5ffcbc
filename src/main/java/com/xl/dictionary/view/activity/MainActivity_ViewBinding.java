/*
 * Looks up the views of a MainActivity layout, stores them in the activity's fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any root it is given. Each lookup throws, with a message that
 * includes the quoted field name, if the id is missing or the view has another class. The target
 * reference is the only state here: it is set in the constructor and dropped in unbind, so unbind
 * may run at most once per binding.
 */
package com.xl.dictionary.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.xl.libs.ads.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It becomes null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Stored before the lookups, because unbind needs this reference to know which activity's
    // fields to clear.
    this.target = target;

    // Every lookup below is required: a missing id or a view of the wrong class throws instead of
    // leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.app_title, "field 'mAppTitle'", TextView.class);
    target.mAppMic = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.mic, "field 'mAppMic'", ImageView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSearchWordInDropdown = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.search_word_edit_text, "field 'mSearchWordInDropdown'", EditText.class);
    target.mBtnMic = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.mic_dd_list, "field 'mBtnMic'", ImageButton.class);
    target.mWordListContainer = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.drop_down_word_list_container, "field 'mWordListContainer'", ConstraintLayout.class);
    target.mCloseBtnWordList = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.close_btn, "field 'mCloseBtnWordList'", ImageButton.class);
    target.mNoOfWordsFound = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.txt_no_of_words_found, "field 'mNoOfWordsFound'", TextView.class);
    target.mWordListView = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.search_word_list_view, "field 'mWordListView'", ListView.class);
    target.mSearchOnWikipedia = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.wikipedia_container, "field 'mSearchOnWikipedia'", LinearLayout.class);
    // The containers typed as ViewGroup accept any layout subclass at that id, so a layout can
    // change its container type without breaking this lookup.
    target.mToolbarContainer = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.tool_bar, "field 'mToolbarContainer'", ViewGroup.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.word_title_container, "field 'mTitleContainer'", ViewGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTxtWordTitle = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.word_title, "field 'mTxtWordTitle'", TextView.class);
    target.mTxtWordPronounUs = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.word_pronoun_us, "field 'mTxtWordPronounUs'", TextView.class);
    target.mCheckBoxBookMark = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.tool_bar_bookmark, "field 'mCheckBoxBookMark'", CheckBox.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.fragment_holder, "field 'mFragmentContainer'", FrameLayout.class);
    target.mSearchResultContainer = Utils.findRequiredViewAsType(source, com.xl.apps.offline.dictionary.R.id.word_search_result_container, "field 'mSearchResultContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the activity's fields can still be cleared after this.target is set to
    // null.
    MainActivity target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity is null, so any code that touches these views
    // after unbind must check for null first.
    target.mToolbar = null;
    target.mAppTitle = null;
    target.mAppMic = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mSearchWordInDropdown = null;
    target.mBtnMic = null;
    target.mWordListContainer = null;
    target.mCloseBtnWordList = null;
    target.mNoOfWordsFound = null;
    target.mWordListView = null;
    target.mSearchOnWikipedia = null;
    target.mToolbarContainer = null;
    target.mTitleContainer = null;
    target.mViewPager = null;
    target.mTxtWordTitle = null;
    target.mTxtWordPronounUs = null;
    target.mCheckBoxBookMark = null;
    target.mFragmentContainer = null;
    target.mSearchResultContainer = null;
  }
}
