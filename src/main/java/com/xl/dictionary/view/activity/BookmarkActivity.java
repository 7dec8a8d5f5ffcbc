/*
 * Lists saved bookmarks, returns a tapped word to the calling screen, and lets the user select
 * bookmarks to delete through a contextual action mode. onCreate binds the layout, wires listeners
 * to a BookmarkViewModel and starts loading, and the view model's callbacks redraw the adapter. A
 * long press sets isLongPressed, and from then on taps toggle selection instead of returning a
 * word. This lasts until the action mode is destroyed, which clears the selection and the flag. A
 * banner ad is shown on resume and paused on pause.
 */
package com.xl.dictionary.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.xl.admediation.AdMobNativeBanner;
import com.xl.apps.offline.dictionary.R;
import com.xl.apps.offline.english.dictionary.databinding.ActivityBookmarkBinding;
import com.xl.dictionary.model.vo.BookmarkVO;
import com.xl.dictionary.utils.FabricLog;
import com.xl.dictionary.view.adapters.BookmarkListAdapter;
import com.xl.dictionary.viewmodel.BookmarkViewModel;

import java.util.ArrayList;

public class BookmarkActivity extends AppBaseActivity implements View.OnClickListener,
        BookmarkViewModel.BookmarkCallback, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public static final String BUNDLE_WORD_DATA = "word_data";
    public static final String BUNDLE_WORD_ID = "id";
    public static final String BUNDLE_WORD_WORD = "word";
    public BookmarkViewModel mBookmarkViewModel;
    public ActivityBookmarkBinding mViewBinding;

    public BookmarkListAdapter mAdapter;
    private ActionMode mActionMode;
    /**
     * True while the list is in selection mode, and it decides whether onItemClick returns a word
     * or toggles selection.
     */
    private boolean isLongPressed;

    private void init() {
        // The view model is scoped to this activity and registers this activity as its callback
        // target, so loading and deletion can report back here.
        mBookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel.class);
        mBookmarkViewModel.setListener(this);
        mViewBinding.backBtn.setOnClickListener(this);
        mViewBinding.bookmarkList.setOnItemClickListener(this);
        mViewBinding.bookmarkList.setOnItemLongClickListener(this);

    }

    private void process() {
        // The adapter wraps the view model's data list before the load starts, and the callbacks
        // only call notifyDataSetChanged to show later changes.
        mAdapter = new BookmarkListAdapter(this, R.layout.item_bookmark_list_row,
                mBookmarkViewModel.getData());
        mViewBinding.bookmarkList.setAdapter(mAdapter);
        mBookmarkViewModel.getBookmarkList();
        Snackbar.make(findViewById(android.R.id.content),
                R.string.long_press_delete, Snackbar.LENGTH_SHORT).show();
        FabricLog.logFabricCustomEvent(FabricLog.BOOKMARK);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                //Do nothing
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because init attaches listeners to its views.
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_bookmark);
        init();
        process();
    }

    @Override
    public void onGerBookmarkListSuccess(ArrayList<BookmarkVO> data) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookmarkVO bookmarkVO = (BookmarkVO) parent.getItemAtPosition(position);

        if (!isLongPressed) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller gets the word's id and text inside a nested bundle stored under
            // BUNDLE_WORD_DATA.
            bundle.putInt(BUNDLE_WORD_ID, bookmarkVO.getWordVO().id);
            bundle.putString(BUNDLE_WORD_WORD, bookmarkVO.getWordVO().word);
            intent.putExtra(BUNDLE_WORD_DATA, bundle);
            // Result code 1 is set together with the intent, and the activity then closes.
            setResult(1, intent);
            finish();
        } else {
            // This branch runs only when isLongPressed is true, so the expression reduces to a
            // toggle. A selected item becomes unselected, and an unselected one becomes selected.
            bookmarkVO.setSelected(!isLongPressed || !bookmarkVO.isSelected());
            mAdapter.notifyDataSetChanged();
            if (isLongPressed) {
                showActionMode();
            }
        }
    }

    private void showActionMode() {
        // The action mode is started only once. Later calls reuse it and just refresh its title
        // and the select-all item.
        if (mActionMode == null)
            mActionMode = (BookmarkActivity.this).startActionMode(new ActionModeCallback());
        mActionMode.setTitle(mBookmarkViewModel.getSelectedString());
        final MenuItem item = mActionMode.getMenu().findItem(R.id.menu_selectall);
        // The title and icon follow isAllSelected. onActionItemClicked later reads this title to
        // choose which way to toggle, so the two must stay in step.
        item.setTitle(getString(mBookmarkViewModel.isAllSelected() ? R.string.menu_un_select_all : R.string.menu_select_all));
        item.setIcon(mBookmarkViewModel.isAllSelected() ? R.drawable.ic_menu_check_all : R.drawable.ic_menu_uncheck_all);
    }

    public class ActionModeCallback implements ActionMode.Callback {

        private ActionModeCallback() {
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_bookmark_contextual, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed in this prepare step.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    mBookmarkViewModel.deleteBookmark();
                    mode.finish();
                    break;
                case R.id.menu_selectall:
                    // The current title text decides the action. When it reads "select all", every
                    // item is selected and the item switches to "un-select all"; otherwise all
                    // items are cleared and it switches back.
                    if (item.getTitle().equals(getString(R.string.menu_select_all))) {
                        mBookmarkViewModel.setSelection(true);
                        mActionMode.setTitle(mBookmarkViewModel.getSelectedString());
                        item.setTitle(getString(R.string.menu_un_select_all));
                        item.setIcon(R.drawable.ic_menu_check_all);
                    } else {
                        mBookmarkViewModel.setSelection(false);
                        mActionMode.setTitle(mBookmarkViewModel.getSelectedString());
                        item.setTitle(getString(R.string.menu_select_all));
                        item.setIcon(R.drawable.ic_menu_uncheck_all);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

            // Only delete finishes the action mode; it stays open after select-all.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Closing the action mode, whether by delete, back or done, clears every selection and
            // leaves selection mode. Nulling mActionMode makes the next long press start a new
            // one.
            mBookmarkViewModel.setSelection(false);
            mAdapter.notifyDataSetChanged();
            isLongPressed = false;
            mActionMode = null;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BookmarkVO bookmarkVO = (BookmarkVO) parent.getItemAtPosition(position);
        // The item's selection is toggled before selection mode is entered, so a long press on an
        // already selected item unselects it.
        bookmarkVO.setSelected(!bookmarkVO.isSelected());
        mAdapter.notifyDataSetChanged();
        isLongPressed = true;
        showActionMode();
        // Returning true consumes the long press, so onItemClick is not also fired for the same
        // gesture.
        return true;
    }

    @Override
    public void refreshList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, the banner ad is shown again, matching the pause call in
        // onPause.
        showBannerAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdMobNativeBanner.onPause();
    }
}
