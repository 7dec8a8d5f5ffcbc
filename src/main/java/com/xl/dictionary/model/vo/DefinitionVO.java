/*
 * Holds one dictionary definition and reshapes raw text as it is set. The antonym, synonym,
 * hyponym and hypernym setters each split on "\n" into a fresh list. The example setter rewrites
 * its text into quoted, comma-joined lines, and the US pronunciation setter keeps only the first
 * comma-separated variant. The list and example setters return at once on an empty string, leaving
 * the field as it was, null unless set earlier.
 */
package com.xl.dictionary.model.vo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Definition VO.
 */

public class DefinitionVO {

    public String category;
    public int index;
    public String definition;
    public String antonyms;
    public String adjective;
    public String synonyms;
    public String hyphenation;
    public String pronounUs;
    public String pronounUk;
    public String phoneticWord;
    /**
     * Written only by setExamples, which stores the wrapped form rather than the raw text.
     */
    private String _examples;
    public ArrayList<String> arrAntonyms;
    public ArrayList<String> arrSynonyms;
    public ArrayList<String> arrHyponyms;
    public ArrayList<String> arrHypernyms;

    public String getPhoneticWord() {
        return phoneticWord;
    }

    public void setPhoneticWord(String phoneticWord) {
        this.phoneticWord = phoneticWord;
    }

    /**
     * Only arrAntonyms is filled; the public antonyms string field is left untouched here.
     */
    public void setAntonyms(String antonyms) {
        if (antonyms.length() == 0)
            return;
        this.arrAntonyms = new ArrayList<String>(Arrays.asList(antonyms.split("\n")));
    }

    public void setExamples(String examples) {
        if (examples.length() == 0)
            return;
        // Each newline becomes quote, comma, newline, quote, and the next line quotes both ends,
        // so "a\nb" becomes "a",\n"b".
        _examples = examples.replaceAll("\n", "\",\n\"");
        _examples = "\"" + _examples + "\"";
    }

    public void setHypernyms(String hypernyms) {
        if (hypernyms.length() == 0)
            return;
        this.arrHypernyms = new ArrayList<String>(Arrays.asList(hypernyms.split("\n")));
    }

    public void setHyponyms(String hyponyms) {
        if (hyponyms.length() == 0)
            return;
        this.arrHyponyms = new ArrayList<String>(Arrays.asList(hyponyms.split("\n")));
    }

    public String getPronounUs() {
        return pronounUs;
    }

    public void setPronounUs(String pronounUs) {
        // The literal text "null" is kept as is. With two or more comma-separated parts only the
        // first is kept, with square brackets removed, so "[ab],[cd]" gives "ab". A single part is
        // stored unchanged, brackets included. A null argument throws on equals.
        if (!pronounUs.equals("null")) {
            String array[] = pronounUs.split(",");
            if (array.length > 1) {
                if (array[0].contains("["))
                    this.pronounUs = array[0].replaceAll("\\[", "").replaceAll("\\]",
                            "");
                else
                    this.pronounUs = array[0];
            } else {
                this.pronounUs = pronounUs;
            }
        } else {
            this.pronounUs = pronounUs;
        }
    }

    public void setSynonyms(String synonyms) {
        if (synonyms.length() == 0)
            return;
        this.arrSynonyms = new ArrayList<String>(Arrays.asList(synonyms.split("\n")));
    }

    public String getExamples() {
        return _examples;
    }

}
