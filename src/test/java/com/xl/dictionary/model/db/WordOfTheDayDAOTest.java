/*
 * Exercises WordOfTheDayDAO's list on the installed dictionary. An empty table gets one word for
 * today. A gap since the last stored word is filled with one word per missing day. Only the newest
 * 30 days are kept. setUp runs installDictionary and then fetches the DAO before each test.
 */
package com.xl.dictionary.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xl.dictionary.TestSupport;
import com.xl.dictionary.model.vo.WordTodayVO;
import com.xl.dictionary.model.vo.WordVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayDAOTest {

    private WordOfTheDayDAO dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.installDictionary();
        dao = WordOfTheDayDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Moves the current time back by whole calendar days and keeps the time of day.
     */
    private static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return calendar.getTime();
    }

    /**
     * Stores a word whose text is "word" plus its id, so later assertions can tell inserted words
     * from generated ones by name.
     */
    private void insert(int id, int daysAgo) {
        WordVO word = new WordVO();
        word.id = id;
        word.word = "word" + id;
        dao.insertWordOfTheDay(word, daysAgo(daysAgo));
    }

    /**
     * Index 0 must fall on today, index 1 on yesterday, and so on. Only the day of the year is
     * compared, so the hour of each timestamp doesn't matter.
     */
    private static void assertOneDayApartNewestFirst(ArrayList<WordTodayVO> list) {
        for (int i = 0; i < list.size(); i++) {
            Calendar expected = Calendar.getInstance();
            expected.setTime(daysAgo(i));
            Calendar actual = Calendar.getInstance();
            actual.setTimeInMillis(list.get(i).getTimeStamp());
            assertEquals(expected.get(Calendar.DAY_OF_YEAR), actual.get(Calendar.DAY_OF_YEAR));
        }
    }

    @Test
    public void anEmptyTableGetsTodaysWord() {
        ArrayList<WordTodayVO> list = dao.getWordOfTheDayList();
        assertEquals(1, list.size());
        assertOneDayApartNewestFirst(list);
        // A generated word, like a random word, comes from an id of 335 or more.
        assertTrue(list.get(0).getWordVO().id >= 335);
    }

    @Test
    public void theDaysSinceTheLastWordAreFilled() {
        // A word stored three days ago leaves today, yesterday and the day before empty, so the
        // list grows to 4 entries with the stored word last.
        insert(1, 3);
        ArrayList<WordTodayVO> list = dao.getWordOfTheDayList();
        assertEquals(4, list.size());
        assertEquals("word1", list.get(3).getWordVO().word);
        assertOneDayApartNewestFirst(list);
    }

    @Test
    public void onlyTheNewest30DaysAreKept() {
        // Inserts 33 words, from word1 today to word33 thirty-two days ago.
        for (int day = 0; day < 33; day++) {
            insert(day + 1, day);
        }
        ArrayList<WordTodayVO> list = dao.getWordOfTheDayList();
        assertEquals(30, list.size());
        // The list is newest first: word1 (today) leads and word30 (29 days ago) ends it, so
        // word31 to word33 are dropped.
        assertEquals("word1", list.get(0).getWordVO().word);
        assertEquals("word30", list.get(29).getWordVO().word);
        // A second call still returns 30 entries, so repeating the call doesn't change the list's
        // size.
        assertEquals(30, dao.getWordOfTheDayList().size());
    }
}
