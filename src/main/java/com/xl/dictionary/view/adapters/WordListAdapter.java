/*
 * Shows a list of words as one-line rows, inflating a row only when no recycled view is given and
 * caching its text view in a WordHolder tag. Item count and ids are read straight from the
 * adapter's own list. Ids are positions, and the count is that list's current size.
 */
package com.xl.dictionary.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.model.vo.WordVO;

import java.util.ArrayList;

public class WordListAdapter extends ArrayAdapter<WordVO> {

	public Context context;
	public int resourceId;
	public  ArrayList<WordVO> data = null;

	public WordListAdapter(Context context, int resourceId, ArrayList<WordVO> data) {
		super(context, resourceId, data);
		this.context = context;
		this.resourceId = resourceId;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordHolder wordHolder = null;

		if (convertView == null) {
			// The adapter's context must be an Activity; any other Context throws
			// ClassCastException.
			LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
			wordHolder = new WordHolder();
			convertView = layoutInflater.inflate(resourceId, parent, false);
			wordHolder.word = convertView.findViewById(R.id.item_word);
			convertView.setTag(wordHolder);

		} else {
			// Recycled rows already hold their WordHolder, so the text view is not looked up
			// again.
			wordHolder = (WordHolder) convertView.getTag();

		}

		WordVO vo = data.get(position);
		wordHolder.word.setText(vo.getWord());

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes whenever items before it are added or
		// removed.
		return position;
	}

	@Override
	public int getCount() {
		// Counts the list this adapter holds, which is the same list given to the superclass, so
		// direct changes to it show in the count.
		return data.size();
	}

	public static class WordHolder {
		public TextView word;
	}

}
