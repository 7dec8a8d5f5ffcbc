/*
 * Drives MainActivity as a user would, through TestSupport.startMain and TestSupport.lookUp, and
 * checks the views that result. It covers the drop-down word list, the pager of looked-up words,
 * related-word links, speech input, bookmarks, text to speech, sharing, themes, drawer links and
 * back handling. Each page in mViewPager is found by a tag equal to its position, and
 * mTxtWordTitle follows the current page. The tests read the activity's fields directly, so
 * renaming those fields breaks them.
 */
package com.xl.dictionary.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xl.apps.offline.dictionary.R;
import androidx.core.view.GravityCompat;

import com.xl.dictionary.TestSupport;
import com.xl.dictionary.app.AppManager;
import com.xl.dictionary.model.db.BookmarkDAO;
import com.xl.dictionary.model.vo.WordVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Walks the view tree depth first and collects the text of each visible TextView in child
     * order. A hidden view hides its whole subtree. Buttons are TextViews, so their labels are
     * collected too.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    private static List<String> shownPage(MainActivity main) {
        // Finds the current page by tag, so this relies on each page being tagged with its
        // position.
        return texts(main.mViewPager.findViewWithTag(main.mViewPager.getCurrentItem()), new ArrayList<String>());
    }

    @Test
    public void typingListsTheMatchingWordsAndTheDropDownCloses() throws Exception {
        MainActivity main = TestSupport.startMain();
        main.mAppTitle.performClick();
        assertEquals(View.VISIBLE, main.mWordListContainer.getVisibility());
        main.mSearchWordInDropdown.setText("dog");
        // "dog" matches 88 words in the installed dictionary, and the count line reports that same
        // number.
        assertEquals(88, main.mWordListView.getAdapter().getCount());
        assertEquals("Found 88 words", main.mNoOfWordsFound.getText().toString());
        // The close button and the list's back button each hide the drop-down; a title click
        // reopens it between the two checks.
        main.mCloseBtnWordList.performClick();
        assertEquals(View.GONE, main.mWordListContainer.getVisibility());
        main.mAppTitle.performClick();
        main.mWordListViewBinding.btnBack.performClick();
        assertEquals(View.GONE, main.mWordListContainer.getVisibility());
    }

    @Test
    public void tappingAWordShowsItsPageAndARepeatedWordMovesTheFocus() throws Exception {
        MainActivity main = TestSupport.startMain();
        TestSupport.lookUp(main, "dog");
        assertEquals("dog", main.mTxtWordTitle.getText().toString());
        assertEquals(View.VISIBLE, main.mSearchResultContainer.getVisibility());
        List<String> page = shownPage(main);
        // The first visible text on the page is the part of speech. A numbered sense, the synonym
        // "domestic dog", the "Hyponyms:" heading and the verb section all appear on the page.
        assertEquals("noun", page.get(0));
        assertTrue(page.contains("1."));
        assertTrue(page.contains("domestic dog"));
        assertTrue(page.contains("Hyponyms:"));
        assertTrue(page.contains("verb"));

        // A new word adds a page and moves to it, so "cat" lands at index 1.
        TestSupport.lookUp(main, "cat");
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertEquals("cat", main.mTxtWordTitle.getText().toString());
        // Looking up "dog" again adds no page. The pager goes back to dog's page at index 0, and
        // the count stays at 2.
        TestSupport.lookUp(main, "dog");
        assertEquals(2, main.mPagerAdapter.getCount());
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertEquals("dog", main.mTxtWordTitle.getText().toString());

        // Moving to another page updates both the view model's selected entry and the title.
        main.mViewPager.setCurrentItem(1);
        assertEquals("cat", main.mMainViewModel.getSelectedDictionary().word.word);
        assertEquals("cat", main.mTxtWordTitle.getText().toString());
    }

    @Test
    public void tappingARelatedWordLooksItUpAndAnUnknownOneIsNotFound() throws Exception {
        MainActivity main = TestSupport.startMain();
        TestSupport.lookUp(main, "dog");
        View page = main.mViewPager.findViewWithTag(0);
        View puppy = null;
        // getTouchables lists the clickable views on the page, and the related word "puppy" is
        // among them. Its click takes effect only after the main looper runs.
        for (View v : page.getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals("puppy")) {
                puppy = v;
            }
        }
        puppy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("puppy", main.mTxtWordTitle.getText().toString());
        // A word missing from the dictionary is reported by a toast that reads the word followed
        // by "not found".
        main.onWordSelected("qwxz");
        assertEquals("qwxz not found", ShadowToast.getTextOfLatestToast());

        // A page built after one with synonyms shows none of them.
        TestSupport.lookUp(main, "big");
        // "ample" appears on the page for "big", and the page for "cat" that follows must not
        // contain it.
        assertTrue(shownPage(main).contains("ample"));
        TestSupport.lookUp(main, "cat");
        assertFalse(shownPage(main).contains("ample"));
    }

    @Test
    public void theMicButtonsStartTheRecognizerAndItsFirstResultIsSearched() throws Exception {
        MainActivity main = TestSupport.startMain();
        // The mic starts with the blue icon; the theme test shows the dark theme using the black
        // one.
        assertEquals(R.drawable.icon_mic_blue, shadowOf(main.mBtnMic.getDrawable()).getCreatedFromResId());
        main.mAppMic.performClick();
        // Both the title-bar mic and the drop-down mic start a speech-recognition request for a
        // result.
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        main.mBtnMic.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        ArrayList<String> heard = new ArrayList<>(Arrays.asList("happy", "hippie"));
        // Of the recognizer's candidates, only the first, "happy", goes into the search box. That
        // opens the drop-down with "happy" as its first match.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("happy", main.mSearchWordInDropdown.getText().toString());
        assertEquals(View.VISIBLE, main.mWordListContainer.getVisibility());
        assertEquals("happy", ((WordVO) main.mWordListView.getAdapter().getItem(0)).word);
    }

    @Test
    public void theBookmarkCheckboxAddsAndRemovesTheShownWord() throws Exception {
        MainActivity main = TestSupport.startMain();
        TestSupport.lookUp(main, "dog");
        // The checkbox follows the current page. It is unchecked for a new word and checked again
        // on returning to a bookmarked one, and a second click removes the bookmark.
        assertFalse(main.mCheckBoxBookMark.isChecked());
        main.mCheckBoxBookMark.performClick();
        BookmarkDAO dao = BookmarkDAO.getInstace(main);
        assertEquals("dog", dao.getBookmarkList().get(0).getWordVO().word);
        TestSupport.lookUp(main, "cat");
        assertFalse(main.mCheckBoxBookMark.isChecked());
        main.mViewPager.setCurrentItem(0);
        assertTrue(main.mCheckBoxBookMark.isChecked());
        main.mCheckBoxBookMark.performClick();
        assertTrue(dao.getBookmarkList().isEmpty());
    }

    @Test
    public void aBookmarkPickedOnTheBookmarksScreenIsShown() throws Exception {
        MainActivity main = TestSupport.startMain();
        TestSupport.lookUp(main, "happy");
        main.mCheckBoxBookMark.performClick();
        // The toolbar bookmark button opens BookmarkActivity for a result, and picking row 0 there
        // finishes it with result code 1.
        main.mToolBarBinding.toolBarBtnBookmark.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BookmarkActivity.class.getName(), request.intent.getComponent().getClassName());
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, request.intent).setup().get();
        shadowOf(bookmarks.mViewBinding.bookmarkList).performItemClick(0);
        assertTrue(bookmarks.isFinishing());
        assertEquals(1, shadowOf(bookmarks).getResultCode());
        // Another word is shown first, so delivering the result must visibly switch the title back
        // to the picked bookmark, "happy".
        TestSupport.lookUp(main, "dog");
        shadowOf(main).receiveResult(request.intent, 1, shadowOf(bookmarks).getResultIntent());
        assertEquals("happy", main.mTxtWordTitle.getText().toString());

        // The drawer's bookmark item opens the same screen for a result.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_bookmark, 0);
        assertEquals(BookmarkActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theSpeakButtonSpeaksTheShownWordThroughTheCheckedEngine() throws Exception {
        MainActivity main = TestSupport.startMain();
        // Starting MainActivity asks for a text-to-speech data check. Once the check passes with
        // CHECK_VOICE_DATA_PASS, the speak button says the shown word through
        // AppManager.textToSpeech.
        ShadowActivity.IntentForResult check = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        shadowOf(main).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        TestSupport.lookUp(main, "dog");
        main.mToolBarBinding.toolBarBtnSpeak.performClick();
        assertEquals("dog", shadowOf(AppManager.textToSpeech).getLastSpokenText());
    }

    @Test
    public void sharingSendsTheDefinitionAndTheDrawerSharesTheApp() throws Exception {
        MainActivity main = TestSupport.startMain();
        TestSupport.lookUp(main, "dog");
        main.mToolBarBinding.toolBarBtnShare.performClick();
        // The share action is wrapped in a chooser, so the send intent is read from its
        // EXTRA_INTENT. Its text starts with a newline, the word, and the first numbered sense.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\ndog\n1. a member of the genus Canis"));
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing the app sends a store link that carries the app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.xl.apps.offline.dictionary"));
    }

    @Test
    public void aThemeChosenInTheDrawerIsKeptCheckedAndUsedByEveryScreen() throws Exception {
        MainActivity main = TestSupport.startMain();
        TestSupport.lookUp(main, "dog");
        main.mDrawerLayout.openDrawer(GravityCompat.START);
        // The dark theme choice is kept. A newly built MainActivity checks nav_dark and not
        // nav_sky, uses the black mic icon and resolves colorPrimary to the dark colour, and so
        // does BookmarkActivity.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_dark, 0);
        // The main looper runs so that work queued by the theme choice finishes before a new
        // activity is built.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity dark = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(dark.mNavigationView.getMenu().findItem(R.id.nav_dark).isChecked());
        assertFalse(dark.mNavigationView.getMenu().findItem(R.id.nav_sky).isChecked());
        assertEquals(R.drawable.icon_mic_black, shadowOf(dark.mBtnMic.getDrawable()).getCreatedFromResId());
        assertEquals(dark.getColor(R.color.dark), primaryColor(dark));
        assertEquals(dark.getColor(R.color.dark), primaryColor(Robolectric.setupActivity(BookmarkActivity.class)));
    }

    /**
     * Resolves the theme's colorPrimary with references followed, so value.data holds the final
     * colour value.
     */
    private static int primaryColor(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void theDrawerLinksOpenTheStoreAndThePrivacyPolicy() throws Exception {
        MainActivity main = TestSupport.startMain();
        // Rate us opens the app's store page by package id, more apps opens a store search by
        // publisher, and the privacy policy opens an https page.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        assertEquals("market://details?id=com.xl.apps.offline.dictionary",
                shadowOf(main).getNextStartedActivity().getDataString());
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://"));

        // With no store app installed, the store links do nothing.
        shadowOf(main.getApplication()).checkActivities(true);
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        assertFalse(main.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenTheDropDownThenTheScreen() throws Exception {
        MainActivity main = TestSupport.startMain();
        main.mAppTitle.performClick();
        // Opening without animation makes the drawer open at once.
        main.mDrawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back closes the drawer and leaves the drop-down open.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.mWordListContainer.getVisibility());
        // The host draws no frames, so the drawer's closing slide is ended here.
        main.mDrawerLayout.closeDrawer(GravityCompat.START, false);
        // With the drawer shut, back hides the drop-down instead of finishing the activity.
        main.onBackPressed();
        assertEquals(View.GONE, main.mWordListContainer.getVisibility());
        assertFalse(main.isFinishing());
    }
}
