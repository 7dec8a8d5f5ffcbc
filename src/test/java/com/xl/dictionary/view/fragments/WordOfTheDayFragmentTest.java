/*
 * One Robolectric test of the word-of-the-day list in the main screen's fragment holder. Its
 * single row shows the view model's first word and expands on tap to one view per definition, with
 * the synonym and antonym containers hidden. Once the text-to-speech voice check is answered, the
 * row speaks the word and opens its details in MainActivity. Tapping the row again collapses it.
 */
package com.xl.dictionary.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xl.apps.offline.dictionary.R;
import com.xl.apps.offline.english.dictionary.databinding.ItemWordOfTheDayListBinding;
import com.xl.dictionary.TestSupport;
import com.xl.dictionary.app.AppManager;
import com.xl.dictionary.model.vo.WordTodayVO;
import com.xl.dictionary.view.activity.MainActivity;
import com.xl.dictionary.view.adapters.WordOfTheDayListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayFragmentTest {

    @Test
    public void theListShowsTodaysWordWhichExpandsSpeaksAndOpensItsDetails() throws Exception {
        MainActivity main = TestSupport.startMain();
        WordOfTheDayFragment fragment = (WordOfTheDayFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        RecyclerView list = fragment.mRecyclerView;
        // Exactly one entry is expected: today's word.
        assertEquals(1, list.getAdapter().getItemCount());
        WordTodayVO today = fragment.mWordOfTheDayViewModel.getData().get(0);
        ItemWordOfTheDayListBinding row = ((WordOfTheDayListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals(today.getWordVO().word, row.txtWord.getText().toString());
        assertTrue(row.txtTimeStamp.getText().toString().startsWith("Word of the Day : "));
        assertEquals(View.GONE, row.expandedContainer.getVisibility());

        row.defaultContainer.performClick();
        // The tap's refresh is applied on the main looper, so idling runs it before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is fetched again because the refresh may rebind or replace the row, leaving
        // the old binding stale.
        row = ((WordOfTheDayListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals(View.VISIBLE, row.expandedContainer.getVisibility());
        assertEquals(today.getDefinitionList().size(), row.expandDefinitionContainer.getChildCount());
        // Ensures the loop below checks at least one definition view.
        assertTrue(today.getDefinitionList().size() > 0);
        for (int i = 0; i < row.expandDefinitionContainer.getChildCount(); i++) {
            View definition = row.expandDefinitionContainer.getChildAt(i);
            assertEquals(View.GONE, definition.findViewById(R.id.synonyms_container).getVisibility());
            assertEquals(View.GONE, definition.findViewById(R.id.antonyms_container).getVisibility());
        }

        // MainActivity is expected to have started the voice-data check for a result; answering
        // CHECK_VOICE_DATA_PASS lets AppManager.textToSpeech be ready before the speaker is
        // tapped.
        Intent check = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        row.expandSpeaker.performClick();
        // Robolectric's text-to-speech shadow records the last text passed to speak.
        assertEquals(today.getWordVO().word, shadowOf(AppManager.textToSpeech).getLastSpokenText());
        row.expandShowDetail.performClick();
        assertEquals(today.getWordVO().word, main.mTxtWordTitle.getText().toString());
        // Showing details fills the main screen's title with the word and reveals its search
        // result container.
        assertEquals(View.VISIBLE, main.mSearchResultContainer.getVisibility());

        row.wordContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After collapsing, the view model's position is expected to be -1, with no row expanded.
        assertEquals(-1, fragment.mWordOfTheDayViewModel.getPosition());
    }
}
