/*
 * Checks three parts of the Wikipedia lookup. WikipediaXmlParser.ParseXml turns an OpenSearch
 * suggestion document into result objects. BookmarkDAO uses a stored WikiVO's age to decide
 * whether a word shows its wiki button. MainProxy returns the word list for a query straight to
 * the caller. Each test stands alone, and the two that read stored data begin with
 * TestSupport.reset().
 */
package com.xl.dictionary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xl.dictionary.TestSupport;
import com.xl.dictionary.model.db.BookmarkDAO;
import com.xl.dictionary.model.vo.WikiVO;
import com.xl.dictionary.model.vo.WikipediaResultVO;
import com.xl.dictionary.model.vo.WordVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WikipediaRulesTest {

    @Test
    public void theContentHandlerReadsEveryItemOfASection() {
        // The second item has no Image element and an escaped ampersand in its description, so one
        // document covers both the optional image and entity decoding.
        ArrayList<WikipediaResultVO> list = WikipediaXmlParser.ParseXml(
                "<SearchSuggestion xmlns=\"http://opensearch.org/searchsuggest2\"><Query>ca</Query><Section>"
                        + "<Item><Text>Cat</Text><Url>https://en.wikipedia.org/wiki/Cat</Url>"
                        + "<Description>A small mammal</Description><Image source=\"http://img/cat.png\" width=\"50\"/></Item>"
                        + "<Item><Text>Car</Text><Url>https://en.wikipedia.org/wiki/Car</Url><Description>A vehicle &amp; a word</Description></Item>"
                        + "</Section></SearchSuggestion>");
        assertEquals(2, list.size());
        assertEquals("Cat", list.get(0).getText());
        assertEquals("https://en.wikipedia.org/wiki/Cat", list.get(0).getUrl());
        assertEquals("A small mammal", list.get(0).getDescription());
        assertEquals("http://img/cat.png", list.get(0).getImageUrl());
        assertEquals("A vehicle & a word", list.get(1).getDescription());
        // A missing Image leaves the image URL null, not an empty string.
        assertNull(list.get(1).getImageUrl());
        // Input that is not XML makes ParseXml return null rather than an empty list.
        assertNull(WikipediaXmlParser.ParseXml("not xml"));
    }

    @Test
    public void theWikiAnswerIsCachedForSevenDays() throws Exception {
        TestSupport.reset();
        BookmarkDAO dao = BookmarkDAO.getInstace(RuntimeEnvironment.getApplication());
        WordVO word = new WordVO();
        word.id = 42;
        WikiVO wiki = new WikiVO();
        wiki.wordid = 42;
        wiki.iswikilink = true;
        // 86400000 ms is one day, so this entry is eight days old, past the seven-day window:
        // updateWikiLink returns false and showWikiBtn stays false.
        wiki.lastupdated = System.currentTimeMillis() - 8 * 86400000L;
        dao.insertWiki(wiki);
        assertFalse(dao.updateWikiLink(word));
        assertFalse(word.showWikiBtn);
        // The second insertWiki for word 42 carries a six-day-old stamp, inside the window, so
        // updateWikiLink now returns true and sets showWikiBtn.
        wiki.lastupdated = System.currentTimeMillis() - 6 * 86400000L;
        dao.insertWiki(wiki);
        assertTrue(dao.updateWikiLink(word));
        assertTrue(word.showWikiBtn);
    }

    @Test
    public void theWikiWordListIsFetchedSynchronously() throws Exception {
        TestSupport.reset();
        // The list is read from the return value with no callback and no looper idling. The three
        // expected entries and their order are fixed by the test setup for "dog".
        ArrayList<WikipediaResultVO> list = MainProxy.getInstance().getWikiWordList("dog");
        assertEquals(3, list.size());
        assertEquals("Dog", list.get(0).getText());
        assertEquals("http://en.wikipedia.org/thumb/Dog.png", list.get(0).getImageUrl());
        assertEquals("Dogma", list.get(2).getText());
    }
}
