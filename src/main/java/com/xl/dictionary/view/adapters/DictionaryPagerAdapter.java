/*
 * Builds one pager page per dictionary entry. An entry's definitions list mixes String items,
 * which name string resources shown as category headings, and DefinitionVO items, which become
 * numbered definitions with examples and rows of tappable related words. Tapping any related word
 * passes its text to PagerAdapterListener.onWordSelected. instantiateItem uses adapter fields as
 * scratch state during its loop, and on the last item it adds the comma-separated synonyms and
 * antonyms of the entry at index 1 to the most recently built definition row. Pages are removed in
 * destroyItem, and no pager state is saved or restored.
 */
package com.xl.dictionary.view.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.model.vo.DefinitionVO;
import com.xl.dictionary.model.vo.DictionaryVO;
import com.xl.dictionary.utils.FontManager;
import com.xl.dictionary.view.components.FlowLayout;

import java.util.ArrayList;

public class DictionaryPagerAdapter extends PagerAdapter {

	public Context context = null;
	public ArrayList<DictionaryVO> data = null;
	public PagerAdapterListener mListener = null;
	public FontManager fontManager;

	public LayoutInflater lInflater = null;
	/**
	 * Reassigned for each definition row in instantiateItem; the last-item step reads whichever
	 * row set them most recently, which may be a row built for an earlier page.
	 */
	private LinearLayout pronounLayout, syno, anto;
	private TextView seprator, hypenation, prnounciation_uk, prnounciation_us;
	private FlowLayout synText, antText;
	/**
	 * Comma-separated lists copied from the definition at index 1 and cleared at the start of each
	 * page.
	 */
	private String synonyms, antonyms;

	public DictionaryPagerAdapter(Context context, ArrayList<DictionaryVO> data, PagerAdapterListener listener) {
		super();
		this.context = context;
		this.data = data;
		this.mListener = listener;
		lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Builds a heading for a flow of related words from a string resource id, using the
	 * SynonymsTitle style and a 5 px left padding.
	 */
	private TextView createLabel(int lblStr) {
		TextView lbl = new TextView(context);
		lbl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		lbl.setText(context.getString(lblStr));
		lbl.setTextAppearance(context, R.style.SynonymsTitle);
		lbl.setPadding(5, 0, 0, 0);
		return lbl;
	}

	/**
	 * Inflates one tappable word. showComma is true for every item but the last, so three words
	 * give "a," "b," "c".
	 */
	private View createBtnLabel(String lblStr, Boolean showComma) {
		// Inflated without a parent, so the layout params in the chip layout are not applied;
		// every caller passes FlowLayout.LayoutParams to addView.
		View view =  lInflater.inflate(R.layout.btn_synonyms, null);
		TextView tv = view.findViewById(R.id.clickableWord);
		tv.setText(lblStr);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TextView text = (TextView) view;
				if (mListener != null)
					mListener.onWordSelected(text.getText().toString());
			}
		});
		if(showComma) {
			TextView commaTv = view.findViewById(R.id.tvComma);
			commaTv.setText(",");
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		try {
			// The page object must be a RelativeLayout; a failed cast or removal is only logged.
			collection.removeView((RelativeLayout) view);
		} catch (Exception e) {
			Log.i("ERRor", e.getMessage());
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {}

	@Override
	public int getCount() {
		// The page count follows the entry list as it is at call time.
		return data.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {

		DictionaryVO entry = data.get(position);
		ArrayList<Object> categories = entry.definitions;
		int categoryLen = categories.size();
		// Inflated without a parent; it is attached to the pager's container only after all rows
		// are built.
		View rowView = lInflater.inflate(R.layout.item_dictionary_layout, null);

		LinearLayout defContainer = rowView.findViewById(R.id.definitionContainer);
		defContainer.removeAllViews();
		// Each page starts without the synonyms and antonyms of a page built before it.
		synonyms = null;
		antonyms = null;

		try {
			for (int i = 0; i < categoryLen; i++) {
				View catRow = lInflater.inflate(R.layout.item_definition_category, null);

				TextView catTextView = catRow.findViewById(R.id.category_title);
				// getIdentifier returns 0 when no string resource has that name, and getString(0)
				// then throws Resources.NotFoundException, which stops building the page.
				if (categories.get(i) instanceof String) {
					int rId = context.getResources().getIdentifier(categories.get(i).toString(), "string", context.getPackageName());
					catTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
					catTextView.setText(context.getString(rId));
				} else if (categories.get(i) instanceof DefinitionVO) {
					DefinitionVO defModel = (DefinitionVO) categories.get(i);
					// Only the entry at index 1 feeds the adapter-level synonyms and antonyms. A
					// null leaves them empty.
					if (i == 1) {
						String synonyms = defModel.synonyms;
						if (synonyms != null)
							this.synonyms = synonyms;
						String antonyms = defModel.antonyms;
						if (antonyms != null)
							this.antonyms = antonyms;
					}
					// For definitions the category row inflated above is replaced by a definition
					// row.
					catRow = lInflater.inflate(R.layout.item_definition_layout, null);
					syno = catRow.findViewById(R.id.synonyms_container);
					anto = catRow.findViewById(R.id.antonyms_container);
					synText = catRow.findViewById(R.id.syn_text);
					antText = catRow.findViewById(R.id.ant_text);
					// Both containers start hidden; only the last-item step below can show them.
					syno.setVisibility(View.GONE);
					anto.setVisibility(View.GONE);

					TextView indexTextView = catRow.findViewById(R.id.indexNo);
					// The index gets a trailing period, so 3 is shown as "3.".
					indexTextView.setText(defModel.index + ".");
					
					TextView definitionTextView = catRow.findViewById(R.id.defintionText);
					definitionTextView.setText(defModel.definition);

					TextView exampleTextView = catRow.findViewById(R.id.exampleText);
					String example = defModel.getExamples();
					// A null example leaves the view as the layout defines it.
					if (example != null) {
						exampleTextView.setText(example);
						exampleTextView.setVisibility(View.VISIBLE);
					}
					
					// Synonyms are checked by size, so arrSynonyms must be non-null and an empty
					// list adds nothing. The other three lists are checked only for null, so an
					// empty list still shows its heading with no words.
					if (defModel.arrSynonyms.size() > 0) {
						FlowLayout sysContainer = catRow.findViewById(R.id.synonymsContainer);
						sysContainer.setVisibility(View.VISIBLE);
						sysContainer.removeAllViews();
						sysContainer.addView(createLabel(R.string.synonyms), new FlowLayout.LayoutParams(0, 5));
						for (int k = 0; k < defModel.arrSynonyms.size(); k++) {
							String strSyn = defModel.arrSynonyms.get(k);
							sysContainer.addView(createBtnLabel(strSyn, (k < defModel.arrSynonyms.size() - 1)), new FlowLayout.LayoutParams(0, 5));
						}
					}

					if (defModel.arrAntonyms != null) {
						FlowLayout antContainer = catRow.findViewById(R.id.antonymsContainer);
						antContainer.setVisibility(View.VISIBLE);
						antContainer.removeAllViews();
						antContainer.addView(createLabel(R.string.antonyms), new FlowLayout.LayoutParams(0, 5));
						for (int j = 0; j < defModel.arrAntonyms.size(); j++) {
							String strAnt = defModel.arrAntonyms.get(j);
							antContainer.addView(createBtnLabel(strAnt, (j < defModel.arrAntonyms.size() - 1)), new FlowLayout.LayoutParams(0, 5));
						}
					}

					if (defModel.arrHypernyms != null) {
						FlowLayout hypernymContainer = catRow.findViewById(R.id.hypernymsContainer);
						hypernymContainer.setVisibility(View.VISIBLE);
						hypernymContainer.removeAllViews();
						hypernymContainer.addView(createLabel(R.string.hypernyms), new FlowLayout.LayoutParams(0, 5));
						for (int h = 0; h < defModel.arrHypernyms.size(); h++) {
							String strHypernyms = defModel.arrHypernyms.get(h);
							hypernymContainer.addView(createBtnLabel(strHypernyms, (h < defModel.arrHypernyms.size() - 1)), new FlowLayout.LayoutParams(0, 5));
						}
					}


					if (defModel.arrHyponyms != null) {
						FlowLayout hyponymContainer = catRow.findViewById(R.id.hyponymsContainer);
						hyponymContainer.setVisibility(View.VISIBLE);
						hyponymContainer.removeAllViews();
						hyponymContainer.addView(createLabel(R.string.hyponyms), new FlowLayout.LayoutParams(0, 5));
						for (int k = 0; k < defModel.arrHyponyms.size(); k++) {
							String strHyponyms = defModel.arrHyponyms.get(k);
							hyponymContainer.addView(createBtnLabel(strHyponyms, (k < defModel.arrHyponyms.size() - 1)), new FlowLayout.LayoutParams(0, 5));
						}
					}

				}
				// Runs on the last item only. For example, synonyms "big,large" become the chips
				// "big," and "large". split does not trim, so "big, large" gives " large" with a
				// leading space. If no definition row has been built yet, syno and the other
				// scratch fields are null or belong to an earlier page.
				if(i == categoryLen - 1) {
					if(synonyms != null && !synonyms.equals("")) {
						syno.setVisibility(View.VISIBLE);
						String[] synArray = synonyms.split(",");
						for (int j = 0; j < synArray.length; j++) {

							synText.addView(createBtnLabel(synArray[j], (j < synArray.length - 1)), new FlowLayout.LayoutParams(0, 5));

						}
					}
					if(antonyms != null && !antonyms.equals("")) {
						anto.setVisibility(View.VISIBLE);
						String[] antArray = antonyms.split(",");
						for (int k = 0; k < antArray.length; k++) {
							antText.addView(createBtnLabel(antArray[k], (k < antArray.length - 1)), new FlowLayout.LayoutParams(0, 5));
						}
					}
				}

				// The container was emptied above, so inserting at i keeps the rows in list order.
				defContainer.addView(catRow, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			// Each page is tagged with its position.
			rowView.setTag(position);
			collection.addView(rowView);
		} catch (Exception e) {
			Log.i("DictionaryPagerAdapter", "Error in creating Definition" + e.getMessage());
		}
		return rowView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the page view itself as the key object.
		return view == object;
	}

	/**
	 * Receives the text of any related word tapped on a page.
	 */
	public interface PagerAdapterListener {
		public void onWordSelected(String s);
	}

    public void setBookmark(Boolean isBookmarked, int index) {
		Log.i("Bookmark", String.valueOf(isBookmarked));
	    // Only the entry's model flag changes; pages already built are not redrawn here.
	    data.get(index).word.isBookmarked = isBookmarked;
    }

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no adapter state, and restoreState ignores what it
		// is given.
		return null;
	}

	@Override
	public void startUpdate(ViewGroup container) {}

}
