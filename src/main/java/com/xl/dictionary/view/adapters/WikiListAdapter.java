/*
 * Shows Wikipedia results as rows, each with an optional circular thumbnail, a title and a
 * description. Every row uses the item_wikipedia_list layout, and its three views are cached in a
 * ViewHolder stored as the view's tag. Glide loads thumbnails asynchronously into the cached
 * ImageView.
 */
package com.xl.dictionary.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.model.vo.WikipediaResultVO;

import java.util.ArrayList;

public class WikiListAdapter extends ArrayAdapter<WikipediaResultVO> {

	public Context context;
	public int resourceId;
	public  ArrayList<WikipediaResultVO> data = null;

	public WikiListAdapter(Context context, ArrayList<WikipediaResultVO> data) {
		// The row layout is fixed here and not passed in by callers.
		super(context, R.layout.item_wikipedia_list, data);
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			// The context given to the constructor must be an Activity for this cast.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.item_wikipedia_list, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.image = convertView.findViewById(R.id.wiki_image);
			viewHolder.text = convertView.findViewById(R.id.wiki_text);
			viewHolder.description = convertView.findViewById(R.id.wiki_description);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {
			WikipediaResultVO vo = data.get(position);
			// Visibility is set in both branches because a recycled row may still show the image
			// of an earlier result; a null or empty URL hides the image.
			if(!TextUtils.isEmpty(vo.getImageUrl())) {
				viewHolder.image.setVisibility(View.VISIBLE);
				// Glide ties the request to the context's lifecycle and crops the loaded image to
				// a circle.
				Glide.with(context).load(vo.getImageUrl()).apply(RequestOptions.circleCropTransform()).into(viewHolder.image);
			} else {
				viewHolder.image.setVisibility(View.GONE);
			}
			viewHolder.text.setText(vo.getText());
			viewHolder.description.setText(vo.getDescription());
		} catch (Exception ex) {
			Log.i("WikiListAdapter ERROR", ex.getMessage());
		}

		return convertView;
	}

	public static class ViewHolder {
		public ImageView image;
		public TextView text;
		public TextView description;
	}
}
