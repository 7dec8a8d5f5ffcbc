/*
 * Loads the word-of-the-day entries into one reused list and remembers which row is expanded, so
 * the selection lasts as long as the view model does. getWordOfTheDayList refills the list and
 * signals WordOfTheDayCallback, while getDefinitionList fills one entry's definitions on demand.
 */
package com.xl.dictionary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.xl.dictionary.model.db.DictionaryDAO;
import com.xl.dictionary.model.db.WordOfTheDayDAO;
import com.xl.dictionary.model.vo.WordTodayVO;

import java.util.ArrayList;

public class WordOfTheDayViewModel extends AndroidViewModel {
    public WordOfTheDayCallback mListener;
    public DictionaryDAO mDictionaryDAO;
    /**
     * Adapter position of the expanded row, or -1 when none is expanded; setSelectedItem sets it
     * together with mWordTodayVO.
     */
    public int mPosition = -1;
    public WordTodayVO mWordTodayVO = null;
    private WordOfTheDayDAO mWordOfTheDayDAO;
    private ArrayList<WordTodayVO> data = new ArrayList<>();

    public WordOfTheDayViewModel(@NonNull Application application) {
        super(application);
        mWordOfTheDayDAO = WordOfTheDayDAO.getInstance(application);
        mDictionaryDAO = DictionaryDAO.getInstance(application);
    }

    public void getWordOfTheDayList() {
        // Refilled in place because adapters hold this exact list, obtained from getData.
        data.removeAll(data);
        data.addAll(mWordOfTheDayDAO.getWordOfTheDayList());
        if (mListener != null)
            mListener.onGetDataSuccess();

    }

    public void getDefinitionList(WordTodayVO wordTodayVO) {
        wordTodayVO.setDefinitionList(mDictionaryDAO.getDescription(wordTodayVO.getWordVO()));
    }

    public ArrayList<WordTodayVO> getData() {
        return data;
    }

    public void setListener(WordOfTheDayCallback listener) {
        mListener = listener;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setSelectedItem(int adapterPosition, WordTodayVO wordTodayVO) {
        mPosition = adapterPosition;
        mWordTodayVO = wordTodayVO;
    }

    public WordTodayVO getWordTodayVO() {
        return mWordTodayVO;
    }

    public interface WordOfTheDayCallback {
        void onGetDataSuccess();
    }
}
