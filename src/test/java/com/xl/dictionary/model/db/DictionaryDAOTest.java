/*
 * Runs DictionaryDAO against the dictionary from TestSupport.installDictionary() and checks
 * word-list matching and random-word selection against exact expected results.
 */
package com.xl.dictionary.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xl.dictionary.TestSupport;
import com.xl.dictionary.model.vo.WordVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDAOTest {

    /**
     * Joins the words of a list with commas and no spaces, so an empty list gives "" and a whole
     * result set can be compared as one string.
     */
    private static String words(ArrayList<WordVO> list) {
        StringBuilder builder = new StringBuilder();
        for (WordVO word : list) {
            builder.append(builder.length() > 0 ? "," : "").append(word.word);
        }
        return builder.toString();
    }

    @Test
    public void wordListMatchesPrefixesWildcardsAndQuotes() throws Exception {
        TestSupport.installDictionary();
        DictionaryDAO dao = DictionaryDAO.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<WordVO> prefix = dao.getWordList("zy");
        // A bare prefix returns every word that starts with it: 38 for "zy", with "zydeco" first.
        assertEquals(38, prefix.size());
        assertEquals("zydeco", prefix.get(0).word);
        // ? stands for one letter and the pattern covers the whole word.
        assertEquals("dag,dig,dkg,dog,dug", words(dao.getWordList("d?g")));
        // * spans any run of characters, spaces included, so multi-word entries such as "xanthoma
        // multiplex" match as long as they start and end with x.
        assertEquals("xanax,xanthoma multiplex,xerophyllum tenax,xerox,xix,xx,xxix,xxx", words(dao.getWordList("x*x")));
        // The apostrophe must reach the query as a literal character, so the pattern matches
        // exactly this one word.
        assertEquals("o'clock", words(dao.getWordList("o'clock")));
        assertEquals("", words(dao.getWordList("qwxz")));
    }

    @Test
    public void aRandomWordComesFromIdsAfter334() throws Exception {
        TestSupport.installDictionary();
        DictionaryDAO dao = DictionaryDAO.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 20; i++) {
            WordVO word = dao.getRandomWords();
            // Over twenty draws, every id must lie between 335 and 147306, and looking the word up
            // again must return it first, so the drawn row exists under that spelling.
            assertTrue(word.id >= 335 && word.id <= 147306);
            assertEquals(word.word, dao.getWordList(word.word).get(0).word);
        }
    }
}
