/*
 * Robolectric tests of MainViewModel over the installed dictionary. They cover word lookup through
 * getWordList and getWordSearchResult, and how getDescription builds the definitions in the
 * history and moves focus for a repeated word. They also cover when an interstitial is due and how
 * the found-word count is phrased. setUp makes a new model before each test, so no history carries
 * over between tests.
 */
package com.xl.dictionary.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xl.dictionary.TestSupport;
import com.xl.dictionary.model.vo.DefinitionVO;
import com.xl.dictionary.model.vo.DictionaryVO;
import com.xl.dictionary.model.vo.WordVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {

    private MainViewModel model;

    @Before
    public void setUp() throws Exception {
        TestSupport.installDictionary();
        model = new MainViewModel(RuntimeEnvironment.getApplication());
    }

    private WordVO word(String text) {
        // Takes the first search result, so each test relies on the typed word ranking first.
        model.getWordList(text);
        return model.getWordSearchResult().get(0);
    }

    @Test
    public void descriptionGroupsDefinitionsUnderNumberedCategoryHeaders() {
        model.getDescription(word("fast"));
        // The list mixes String category headers with DefinitionVO entries.
        ArrayList<Object> definitions = model.getDictionaryHistory().get(0).getDefinitions();
        List<String> headers = new ArrayList<>();
        StringBuilder numbers = new StringBuilder();
        for (Object item : definitions) {
            if (item instanceof String) {
                headers.add((String) item);
                // A '|' marks each header, so the number string shows where numbering restarts.
                numbers.append('|');
            } else {
                numbers.append(((DefinitionVO) item).index);
                // The looked-up word must never appear among its own synonyms.
                assertFalse(((DefinitionVO) item).arrSynonyms.contains("fast"));
            }
        }
        assertEquals(List.of("n", "v", "a", "r", "s"), headers);
        // Numbering restarts at 1 under each header: n has 1 definition, v 2, a 3, r 2 and s 7.
        assertEquals("|1|12|123|12|1234567", numbers.toString());
        // Item 1 is the first definition after header "n".
        assertEquals(List.of("fasting"), ((DefinitionVO) definitions.get(1)).arrSynonyms);
    }

    @Test
    public void aRepeatedWordMovesTheFocusToItsPage() {
        model.getDescription(word("dog"));
        model.getDescription(word("cat"));
        // After two new words, focus is on the second page, index 1.
        assertEquals(1, model.getFocusIndex());
        DictionaryVO dog = model.getDictionaryHistory().get(0);
        model.getDescription(word("dog"));
        assertEquals(2, model.getDictionaryHistory().size());
        assertEquals(0, model.getFocusIndex());
        // A repeated word adds no page and reuses the same DictionaryVO object; only the focus
        // moves back to 0.
        assertSame(dog, model.getDictionaryHistory().get(0));
    }

    @Test
    public void theInterstitialIsDueOnEveryFifthNewWord() {
        // Loads the shared-preference state before the interstitial checks begin.
        model.getFromSharedPref();
        int shown = 0;
        for (String text : new String[]{"ant", "bee", "cow", "doe", "elk", "fox", "gnu", "hen", "ibis", "jay"}) {
            model.getDescription(word(text));
            if (model.checkAndShowInterstitialAd()) {
                shown++;
                assertTrue(model.getDictionaryHistory().size() % 5 == 0);
            }
        }
        // With ten new words, an ad is due only when the history size is 5 (after "elk") and 10
        // (after "jay"), so twice.
        assertEquals(2, shown);
    }

    @Test
    public void theFoundCountIsPlural() {
        model.getWordList("dog");
        // Plural wording for a count above one, and singular wording for exactly one match.
        assertEquals("Found 88 words", model.getNoOfWordsFound());
        model.getWordList("zygotene");
        assertEquals("Found 1 word", model.getNoOfWordsFound());
    }
}
