/*
 * Pairs a WordVO with a selection flag, so a list of bookmarks can mark which entries the user has
 * picked.
 */
package com.xl.dictionary.model.vo;

public class BookmarkVO {

    private WordVO wordVO;
    private boolean isSelected;

    public WordVO getWordVO() {
        return wordVO;
    }

    public void setWordVO(WordVO wordVO) {
        this.wordVO = wordVO;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
