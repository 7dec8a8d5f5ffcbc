/*
 * Robolectric tests of the Wikipedia features. Search text typed on the main screen goes to
 * WikipediaSearchActivity, which lists results from the local WikipediaServer and opens a tapped
 * result; a stopped server gives an alert titled "Wikipedia". The toolbar's Wikipedia button,
 * shown for "dog" but not "happy", opens WikipediaActivity, whose back and forward buttons follow
 * the WebView history. Each next activity is built by hand from the intent the previous one
 * started, because Robolectric records started activities but does not launch them.
 */
package com.xl.dictionary.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import wikipedia.WikipediaServer;

@RunWith(RobolectricTestRunner.class)
public class WikipediaTest {

    @Test
    public void searchingWikipediaListsTheResultsAndATapOpensTheArticle() throws Exception {
        MainActivity main = TestSupport.startMain();
        main.mAppTitle.performClick();
        main.mSearchWordInDropdown.setText("ice cream");
        main.mSearchOnWikipedia.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        // The typed text travels to the search screen as the SEARCH_TEXT extra.
        assertEquals("ice cream", search.getStringExtra(WikipediaSearchActivity.SEARCH_TEXT));

        final WikipediaSearchActivity activity = Robolectric.buildActivity(WikipediaSearchActivity.class, search).setup().get();
        final ListView list = activity.mViewBinding.wikipediaSearchList;
        // The adapter is set only once results arrive, so its presence marks the search as done.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // The local server answers "ice cream" with two results, and the count text and hidden
        // progress bar reflect that.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2 results on Wikipedia", activity.mViewBinding.txtSearchResult.getText().toString());
        assertEquals(View.GONE, activity.mViewBinding.progressBar.getVisibility());
        // Passing a null convertView inflates a fresh row, so its content can be checked without
        // the ListView laying out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ice cream", ((TextView) row.findViewById(R.id.wiki_text)).getText().toString());
        assertEquals("Frozen dessert", ((TextView) row.findViewById(R.id.wiki_description)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.wiki_image).getVisibility());
        // The second result is expected to have no image, so its image view is hidden rather than
        // left empty.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.wiki_image).getVisibility());

        shadowOf(list).performItemClick(1);
        // The tapped position's title, not the search text, is passed on as the "word" extra.
        assertEquals("Ice cream cone", shadowOf(activity).getNextStartedActivity().getStringExtra("word"));
    }

    @Test
    public void aFailedSearchShowsTheFailureAlert() throws Exception {
        // This class has no @Before, so this test resets on its own; stopping the server makes the
        // request fail.
        TestSupport.reset();
        WikipediaServer.stop();
        try {
            Intent search = new Intent().putExtra(WikipediaSearchActivity.SEARCH_TEXT, "dog");
            Robolectric.buildActivity(WikipediaSearchActivity.class, search).setup();
            TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Wikipedia", shadowOf(alert).getTitle().toString());
        } finally {
            // Runs even when an assertion fails, so later tests still find the server.
            WikipediaServer.start();
        }
    }

    @Test
    public void theWikipediaButtonShowsForAnExactTitleAndOpensTheArticle() throws Exception {
        final MainActivity main = TestSupport.startMain();
        final ImageButton button = main.mToolBarBinding.toolBarBtnWikipedia;
        TestSupport.lookUp(main, "happy");
        // The condition calls updateWikiLink on every poll, so the wait ends only when showWikiBtn
        // is set and that call returns true.
        TestSupport.waitFor(() -> main.mMainViewModel.getSelectedWord().showWikiBtn != null
                && com.xl.dictionary.model.db.BookmarkDAO.getInstace(main).updateWikiLink(main.mMainViewModel.getSelectedWord()));
        // Once the wiki state for "happy" is settled, the button is expected to stay hidden.
        assertEquals(View.GONE, button.getVisibility());
        TestSupport.lookUp(main, "dog");
        // The button is shown asynchronously after the lookup, so the test polls for it.
        TestSupport.waitFor(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals("dog", article.getStringExtra("word"));

        WikipediaActivity wiki = Robolectric.buildActivity(WikipediaActivity.class, article).setup().get();
        WebView web = wiki.findViewById(R.id.wikiWebView);
        // The article URL is the English Wikipedia base followed by the "word" extra.
        assertEquals("https://en.wikipedia.org/wiki/dog", shadowOf(web).getLastLoadedUrl());
        // The article loads, and the reader follows a link in it.
        shadowOf(web).pushEntryToHistory("https://en.wikipedia.org/wiki/dog");
        shadowOf(web).pushEntryToHistory("https://en.wikipedia.org/wiki/Wolf");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://en.wikipedia.org/wiki/Wolf");
        ImageButton prev = wiki.findViewById(R.id.btnWikiPrev);
        ImageButton next = wiki.findViewById(R.id.btnWikiNext);
        assertTrue(prev.isEnabled());
        assertFalse(next.isEnabled());
        prev.performClick();
        // The test expects both buttons to swap state on the click itself, with no further
        // onPageFinished.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(next.isEnabled());
        assertFalse(prev.isEnabled());
        next.performClick();
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        wiki.findViewById(R.id.btnWikiClose).performClick();
        assertTrue(wiki.isFinishing());
    }
}
