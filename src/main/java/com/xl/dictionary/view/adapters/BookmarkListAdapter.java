/*
 * Shows each bookmark as a row with its word and a checkbox, and colours the row by the bookmark's
 * selected flag. getView inflates a row only when no recycled view is given. It keeps the row's
 * text and checkbox views in a WordHolder stored as the view's tag, so a reused row only has its
 * data bound again. Both background colours are looked up once in the constructor.
 */
package com.xl.dictionary.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.model.db.BookmarkDAO;
import com.xl.dictionary.model.vo.BookmarkVO;
import com.xl.dictionary.model.vo.WordVO;

import java.util.ArrayList;

public class BookmarkListAdapter extends ArrayAdapter<BookmarkVO> {

	public Context context;
	public int resourceId;
	public int mBgDefault, mBgSelected;
	public  ArrayList<BookmarkVO> data = null;
	public BookmarkDAO bookmarkDao;
	public Boolean isEditMode = false;

	public BookmarkListAdapter(Context context, int resourceId, ArrayList<BookmarkVO> data) {
		super(context, resourceId, data);
		this.context = context;
		this.resourceId = resourceId;
		this.data = data;
		this.bookmarkDao = BookmarkDAO.getInstace(context);
		// Both colours are read from resources once here, so binding a row never looks them up
		// again.
		mBgDefault = context.getResources().getColor(R.color.bookmark_bg_default);
		mBgSelected = context.getResources().getColor(R.color.bookmark_bg_selected);
	}

	@Override
	public View getView(final int positon, View convertView, ViewGroup parent) {

		// With no backing list, no row view is produced.
		if (data == null) {
			return null;
		}

		WordHolder wordHolder = null;

		if (convertView == null) {
			// The cast needs the adapter's context to be an Activity; any other Context throws
			// ClassCastException here.
			LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
			convertView = layoutInflater.inflate(resourceId, parent, false);

			wordHolder = new WordHolder();
			wordHolder.word = convertView.findViewById(R.id.bookmark_list_word);
			wordHolder.checkBoxBookmark = convertView.findViewById(R.id.checkbox_bookmark);
			convertView.setTag(wordHolder);

		} else {
			// A recycled row already carries the holder set on it when it was first inflated, so
			// no findViewById lookups are repeated.
			wordHolder = (WordHolder) convertView.getTag();

		}

		BookmarkVO vo = data.get(positon);
		WordVO wordVo = vo.getWordVO();
		wordHolder.word.setText(wordVo.word);
		// Background and checkbox are set on every call because a recycled row keeps the look of
		// the item it showed last; a row reused from a selected bookmark would otherwise stay
		// highlighted and checked.
		convertView.setBackgroundColor(vo.isSelected() ? mBgSelected : mBgDefault);
		wordHolder.checkBoxBookmark.setChecked(vo.isSelected());

		return convertView;
	}

	public static class WordHolder {
		public TextView word;
		public CheckBox checkBoxBookmark;
	}

}
