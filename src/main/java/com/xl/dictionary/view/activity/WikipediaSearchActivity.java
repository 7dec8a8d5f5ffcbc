/*
 * Searches Wikipedia for the text passed under SEARCH_TEXT and lists the results. onCreate binds
 * the layout, then init gets the WikiSearchViewModel and registers this activity as its callback,
 * and then process starts the search and shows the progress bar. The view model reports back
 * through onWikiSearchSuccess, which either fills the list or shows a failure alert, and hides the
 * progress bar in both cases. Tapping a result opens it through openWikipediaView, using that
 * result's text.
 */
package com.xl.dictionary.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.xl.admediation.AdMobNativeBanner;
import com.xl.apps.offline.dictionary.R;
import com.xl.apps.offline.english.dictionary.databinding.ActivityWikipediaSearchBinding;
import com.xl.dictionary.model.vo.WikipediaResultVO;
import com.xl.dictionary.utils.FabricLog;
import com.xl.dictionary.view.adapters.WikiListAdapter;
import com.xl.dictionary.viewmodel.WikiSearchViewModel;

import java.util.ArrayList;

public class WikipediaSearchActivity extends AppBaseActivity implements View.OnClickListener, WikiSearchViewModel.WikipediaSearchViewCallback, AdapterView.OnItemClickListener {

    public static final String SEARCH_TEXT = "search_text";
    public WikiSearchViewModel mWikiSearchViewModel;
    public ActivityWikipediaSearchBinding mViewBinding;

    /**
     * Must run before process, because process uses mWikiSearchViewModel and needs the listener
     * set to receive the result.
     */
    private void init() {
        mWikiSearchViewModel = ViewModelProviders.of(this).get(WikiSearchViewModel.class);
        mWikiSearchViewModel.setListener(this);
        mViewBinding.backBtn.setOnClickListener(this);
        mViewBinding.wikipediaSearchList.setOnItemClickListener(this);
    }

    private void process() {
        // get extras from intent
        String searchText = getIntent().getExtras().getString(SEARCH_TEXT, "");
        // The search text is stored on the view model before the search starts.
        mWikiSearchViewModel.setSearchText(searchText);
        mWikiSearchViewModel.getWikiList(searchText);
        mViewBinding.progressBar.setVisibility(View.VISIBLE);
        FabricLog.logFabricCustomEvent(FabricLog.WIKIPEDIA_SEARCH);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_wikipedia_search);
        init();
        process();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast relies on the list's adapter holding WikipediaResultVO items, as the adapter
        // set in onWikiSearchSuccess does.
        WikipediaResultVO resultVO = (WikipediaResultVO) adapterView.getItemAtPosition(position);
        openWikipediaView(resultVO.getText());
    }

    @Override
    public void onPause() {
        super.onPause();
        AdMobNativeBanner.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume, to match the pause call in onPause.
        showBannerAd();
    }


    @Override
    public void onWikiSearchSuccess(ArrayList<WikipediaResultVO> wikiResultValues) {
        // A null list counts as failure. An empty but non-null list still gets an adapter and the
        // count text.
        if (wikiResultValues != null) {
            WikiListAdapter adapter = new WikiListAdapter(this, wikiResultValues);
            mViewBinding.wikipediaSearchList.setAdapter(adapter);
            mViewBinding.txtSearchResult.setText(mWikiSearchViewModel.getSearchCount());
        } else {
            // The message id is passed first and the title id second.
            alert(R.string.wiki_search_failure_message, R.string.wiki_search_failure_title);
        }
        mViewBinding.progressBar.setVisibility(View.GONE);
    }
}
