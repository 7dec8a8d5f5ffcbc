/*
 * Holds the bookmark list for a screen, loads it from BookmarkDAO, tracks per-item selection flags
 * and deletes the selected bookmarks from both storage and the list. The same list object is
 * refilled in place and exposed by getData. The registered BookmarkCallback is told after a load
 * and after a delete so the screen can redraw.
 */
package com.xl.dictionary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.model.db.BookmarkDAO;
import com.xl.dictionary.model.vo.BookmarkVO;

import java.util.ArrayList;
import java.util.Iterator;

public class BookmarkViewModel extends AndroidViewModel {
    public Application mApplication;
    private BookmarkDAO mBookmarkDAO;
    private ArrayList<BookmarkVO> mBookmarkList = new ArrayList<>();
    private BookmarkCallback mBookmarkCallback;

    public BookmarkViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
        mBookmarkDAO = BookmarkDAO.getInstace(application);
    }

    public void getBookmarkList() {
        // Clears the list in place rather than replacing it, so anything holding the reference
        // from getData sees the new contents.
        mBookmarkList.removeAll(mBookmarkList);
        mBookmarkList.addAll(mBookmarkDAO.getBookmarkList());
        if (mBookmarkCallback != null)
            mBookmarkCallback.onGerBookmarkListSuccess(mBookmarkList);
    }

    public void deleteBookmark() {
        // An explicit iterator lets matching items be removed while looping; removing through the
        // list itself inside a for-each loop would throw ConcurrentModificationException.
        Iterator<BookmarkVO> i = mBookmarkList.iterator();
        while (i.hasNext()) {
            BookmarkVO vo = i.next();
            if (vo.isSelected()) {
                mBookmarkDAO.removeBookmark(vo.getWordVO());
                i.remove();
            }
        }
        if (mBookmarkCallback != null)
            mBookmarkCallback.refreshList();
    }

    public void setSelection(boolean isSelection){
        for (BookmarkVO vo : mBookmarkList) {
            vo.setSelected(isSelection);
        }
    }

    public boolean isAllSelected(){
        int count = 0;
        for (BookmarkVO vo : mBookmarkList) {
            if(vo.isSelected()){
                count++;
            }
        }
        // An empty list counts as all selected, since zero selected equals a size of zero.
        return count == mBookmarkList.size();
    }
    public int getSelectedCount() {
        int count = 0;
        for (BookmarkVO vo : mBookmarkList) {
            if(vo.isSelected()){
                count++;
            }
        }
        return count;
    }

    public String getSelectedString() {
        // The label is the selected count, a space, and then the R.string.selected text.
        return getSelectedCount() + " " + mApplication.getString(R.string.selected);
    }

    public void setListener(BookmarkCallback listener) {
        mBookmarkCallback = listener;
    }

    public ArrayList<BookmarkVO> getData() {
        return mBookmarkList;
    }

    public interface BookmarkCallback {
        void onGerBookmarkListSuccess(ArrayList<BookmarkVO> list);

        void refreshList();
    }
}
