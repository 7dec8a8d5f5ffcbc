/*
 * Checks the line-splitting setters of DefinitionVO and the pronunciation handling of WordVO and
 * DefinitionVO, using only the value objects themselves.
 */
package com.xl.dictionary.model.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ValueObjectTest {

    @Test
    public void definitionSettersSplitLinesAndKeepTheOldListOnEmptyText() {
        DefinitionVO definition = new DefinitionVO();
        definition.setSynonyms("big\nlarge");
        // An empty string keeps an earlier list; on a field never set it leaves the list null
        // rather than empty.
        definition.setSynonyms("");
        assertEquals(List.of("big", "large"), definition.arrSynonyms);
        definition.setAntonyms("");
        assertNull(definition.arrAntonyms);
        definition.setHyponyms("a\nb\nc");
        assertEquals(3, definition.arrHyponyms.size());
        definition.setExamples("one\ntwo");
        // getExamples wraps each line in double quotes and joins the lines with a comma and a
        // newline.
        assertEquals("\"one\",\n\"two\"", definition.getExamples());
        definition.setExamples("");
        assertEquals("\"one\",\n\"two\"", definition.getExamples());
    }

    @Test
    public void pronunciationKeepsThePartBeforeTheFirstComma() {
        WordVO word = new WordVO();
        // With a comma, the part before the first comma is kept without its brackets. Without a
        // comma, the text comes back unchanged, brackets included. Both null and the text "null"
        // become "".
        word.setPronunciation("[ab],cd");
        assertEquals("ab", word.getPronunciation());
        word.setPronunciation("[ab]");
        assertEquals("[ab]", word.getPronunciation());
        word.setPronunciation("null");
        assertEquals("", word.getPronunciation());
        word.setPronunciation(null);
        assertEquals("", word.getPronunciation());
        DefinitionVO definition = new DefinitionVO();
        definition.setPronounUs("[ab],cd");
        assertEquals("ab", definition.getPronounUs());
    }
}
