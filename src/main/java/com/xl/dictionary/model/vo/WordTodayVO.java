/*
 * Describes one word-of-the-day entry: the word, its definitions, a selection flag and when it was
 * shown. Setting the timestamp derives two display strings, a short day-and-month text and a
 * longer labelled one with the year. Setting the definition list copies the first definition's
 * hyphenation into the word's pronunciation, so setWordVO must come first.
 */
package com.xl.dictionary.model.vo;

import com.xl.dictionary.app.Constants;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Word Today VO.
 */
public class WordTodayVO {

    private WordVO wordVO;
    private String timeStampWithText;
    private long timeStamp;
    private boolean isSelected;
    private String definition;
    private ArrayList<DefinitionVO> definitionList;
    private String timeStr;

    public String getDefinition() {
        return definition;
    }

    public ArrayList<DefinitionVO> getDefinitionList() {
        return definitionList;
    }

    public void setDefinitionList(ArrayList<DefinitionVO> definitionList) {
        this.definitionList = definitionList;
        try {
            if (wordVO != null) {
                // Null elements fail instanceof and are skipped, so the first non-null entry is
                // used. A null list throws here, and that is caught and printed below.
                for (Object object : definitionList) {
                    if (object instanceof DefinitionVO) {
                        wordVO.setPronunciation(((DefinitionVO) object).hyphenation);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @return the timeStamp
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * @param timeStamp the timeStamp to set
     */
    public void setTimeStamp(long timeStamp) {
        // The raw value is stored before formatting, so if formatting throws it is kept while both
        // strings keep their old values.
        this.timeStamp = timeStamp;
        try {
            // Calendar.getInstance uses the device's default time zone and locale, so the same
            // timestamp can give a different day in another zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            int day = calendar.get(Calendar.DATE);
            // Calendar.MONTH is zero-based, so it indexes the months table directly: a March
            // timestamp gives 2, and the 5th of that month becomes "5 " followed by months[2].
            int month = calendar.get(Calendar.MONTH);
            timeStr = day + " " + Constants.months[month];
            int year = calendar.get(Calendar.YEAR);
            this.timeStampWithText = "Word of the Day : " + timeStr + ", " + year;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getTimeStampWithText() {
        return timeStampWithText;
    }

    public String getTimeStr() {
        return timeStr;
    }

    /**
     * @return the wordVO
     */
    public WordVO getWordVO() {
        return wordVO;
    }

    /**
     * @param wordVO the wordVO to set
     */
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
