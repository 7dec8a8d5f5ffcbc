/*
 * Drives BookmarkActivity's multi-select mode over three stored bookmarks. A long press starts the
 * action mode, item clicks toggle rows, and the select-all item switches between all and none.
 * Delete removes the checked rows from both the adapter and BookmarkDAO.
 */
package com.xl.dictionary.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ActionMode;
import android.widget.CheckBox;
import android.widget.ListView;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.TestSupport;
import com.xl.dictionary.model.db.BookmarkDAO;
import com.xl.dictionary.model.vo.WordVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    /**
     * mActionMode is private, so reflection reads it to reach the open mode's title and menu.
     */
    private static ActionMode actionMode(BookmarkActivity activity) throws Exception {
        Field field = BookmarkActivity.class.getDeclaredField("mActionMode");
        field.setAccessible(true);
        return (ActionMode) field.get(activity);
    }

    @Test
    public void longPressSelectsRowsAndTheActionModeSelectsAllAndDeletes() throws Exception {
        TestSupport.reset();
        BookmarkDAO dao = BookmarkDAO.getInstace(RuntimeEnvironment.getApplication());
        String[] words = {"apple", "berry", "cherry"};
        for (int i = 0; i < words.length; i++) {
            WordVO word = new WordVO();
            word.id = i + 1;
            word.word = words[i];
            dao.insertBookmark(word);
        }
        BookmarkActivity activity = Robolectric.setupActivity(BookmarkActivity.class);
        ListView list = activity.mViewBinding.bookmarkList;
        assertEquals(3, list.getAdapter().getCount());

        // A long press on row 0 starts the mode with that row selected, and clicking row 2 brings
        // the count to two.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(list).performItemClick(2);
        ActionMode mode = actionMode(activity);
        assertEquals("2 selected", mode.getTitle().toString());
        // The row view is built fresh from the adapter, so its checkbox state must come from the
        // adapter's data, not from a view kept earlier.
        assertTrue(((CheckBox) list.getAdapter().getView(2, null, list).findViewById(R.id.checkbox_bookmark)).isChecked());

        // The first press checks every row and renames the item "Unselect all"; the second press
        // clears the selection to 0.
        mode.getMenu().performIdentifierAction(R.id.menu_selectall, 0);
        assertEquals("3 selected", mode.getTitle().toString());
        assertEquals("Unselect all", mode.getMenu().findItem(R.id.menu_selectall).getTitle().toString());
        mode.getMenu().performIdentifierAction(R.id.menu_selectall, 0);
        assertEquals("0 selected", mode.getTitle().toString());

        // With nothing selected, clicking row 1 selects only "berry", and delete removes just that
        // row from the adapter and the database.
        shadowOf(list).performItemClick(1);
        mode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, dao.getBookmarkList().size());
        assertFalse(dao.getBookmarkList().get(1).getWordVO().word.equals("berry"));
    }
}
