/*
 * Forwards Wikipedia searches to the shared MainProxy and passes results back to the screen
 * through WikipediaSearchViewCallback. The constructor registers this view model with the proxy.
 * onCleared unregisters it only if the proxy's listener is still this instance.
 */
package com.xl.dictionary.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.model.MainProxy;
import com.xl.dictionary.model.vo.WikipediaResultVO;

import java.util.ArrayList;

public class WikiSearchViewModel extends AndroidViewModel implements MainProxy.MainProxyListener {
    public WikipediaSearchViewCallback mWikipediaSearchViewCallback;
    public ArrayList<WikipediaResultVO> mWikiSearchResult;
    public Application mApplication;


    private String searchText;
    private MainProxy mainProxy;


    public WikiSearchViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
        mainProxy = MainProxy.getInstance();
        mainProxy.setListener(this);
    }

    @Override
    protected void onCleared() {
        // The proxy outlives this view model, so it must not keep it, or through it the screen.
        if (mainProxy.mListener == this)
            mainProxy.setListener(null);
    }

    public void setListener(WikipediaSearchViewCallback viewCallback) {
        mWikipediaSearchViewCallback = viewCallback;
    }

    /**
     * Chooses the plural form by the size of the last result list stored by
     * onWikipediaSearchSuccess.
     */
    public String getSearchCount() {
        Resources resources = mApplication.getResources();
        return resources.getQuantityString(R.plurals.wikipedia_search_count, mWikiSearchResult.size(), mWikiSearchResult.size()
        );
    }

    @Override
    public void onWikipediaSearchSuccess(ArrayList<WikipediaResultVO> data) {
        // Results are stored only while a screen callback is set, so getSearchCount reflects the
        // last delivery that reached a screen.
        if (mWikipediaSearchViewCallback != null) {
            mWikiSearchResult = data;
            mWikipediaSearchViewCallback.onWikiSearchSuccess(data);
        }
    }

    public void getWikiList(String text) {
        mainProxy.getWikiList(text);
    }

    public interface WikipediaSearchViewCallback {
        void onWikiSearchSuccess(ArrayList<WikipediaResultVO> data);
    }

    public void setSearchText(String text) {
        searchText = text;
    }
}
