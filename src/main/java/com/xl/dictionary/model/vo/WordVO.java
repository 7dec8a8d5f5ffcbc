/*
 * Holds a dictionary word with its id, its bookmark and wiki-button flags, and a pronunciation
 * that is cleaned when set.
 */
package com.xl.dictionary.model.vo;

import android.text.TextUtils;

public class WordVO {
    public int id;
    public String word;
    public boolean isBookmarked = false;
    public Boolean showWikiBtn = false;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getIsBookmarked() {
        return isBookmarked;
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws.
     */
    public void setIsBookmarked(Boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        // Null, empty and the literal text "null" all become "", so once this has run the getter
        // returns "" rather than null. Otherwise, with two or more comma-separated variants only
        // the first is kept with square brackets removed, so "[ab], [cd]" gives "ab"; a single
        // variant is kept unchanged, brackets included.
        if (TextUtils.isEmpty(pronunciation) || pronunciation.equals("null")) {
            this.pronunciation = "";
            return;
        }
        String array[] = pronunciation.split(",");
        if (array.length > 1) {
            if (array[0].contains("["))
                this.pronunciation = array[0].replaceAll("\\[", "").replaceAll("\\]",
                        "");
            else
                this.pronunciation = array[0];
        } else {
            this.pronunciation = pronunciation;
        }
    }

    private String pronunciation;

    public Boolean getShowWikiBtn() {
        return showWikiBtn;
    }

    public void setShowWikiBtn(Boolean showWikiBtn) {
        this.showWikiBtn = showWikiBtn;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
