/*
 * Drives the main dictionary screen: word search, building and caching definition pages,
 * bookmarks, theme choice and the interstitial ad counter. Search results go into one reused list
 * that getWordSearchResult returns. getDescription turns a selected word into a DictionaryVO,
 * caches it by word id and appends it to a history list; the page's position in that list is
 * tracked as the focus index. Results are reported through MainViewCallback. The ad counters and
 * the theme are read from AppPreferenceManager, so getFromSharedPref has to run before the ad
 * check or the theme getters are relied on.
 */
package com.xl.dictionary.viewmodel;

import android.app.Application;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.navigation.NavigationView;
import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.app.AppConstants;
import com.xl.dictionary.model.db.BookmarkDAO;
import com.xl.dictionary.model.db.DictionaryDAO;
import com.xl.dictionary.model.vo.DefinitionVO;
import com.xl.dictionary.model.vo.DictionaryVO;
import com.xl.dictionary.model.vo.WordVO;
import com.xl.dictionary.utils.AppPreferenceManager;

import java.util.ArrayList;

public class MainViewModel extends AndroidViewModel {
    public Application mApplication;
    private MainViewCallback mMainViewCallback;
    private DictionaryVO mSelectedDictionary;
    private MediatorLiveData<ArrayList<WordVO>> mObservableWordList;
    private DictionaryDAO dictionaryDao;
    private BookmarkDAO bookmarkDao;
    private int mFocusIndex;
    private WordVO mSelectedWord;
    private ArrayList<WordVO> mWordSearchResult = new ArrayList<>();
    /**
     * Cache of built definition pages keyed by word id; every entry is also added to
     * mDictionaryHistory, so indexOf on a cached hit finds its position there.
     */
    private SparseArray<DictionaryVO> hashMap = new SparseArray<>();
    private ArrayList<DictionaryVO> mDictionaryHistory = new ArrayList<>();
    public int wordSearchedCount = 0;
    public boolean checkFirstShowCount;
    private Object fromSharedPref;
    private int mSelectedTheme;

    public MainViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
        mObservableWordList = new MediatorLiveData<>();
        // If opening a database fails, the exception is only logged and the DAO field that was not
        // yet assigned stays null.
        try {
            dictionaryDao = DictionaryDAO.getInstance(application);
            bookmarkDao = BookmarkDAO.getInstace(application);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void getDescription(WordVO wordObj) {

        // A cached page is reused without querying the database again; only its history position
        // becomes the focus.
        DictionaryVO dictionary = hashMap.get(wordObj.id);
        if (dictionary == null) {
            ArrayList<DefinitionVO> list = dictionaryDao.getDescription(wordObj);
            // The result mixes category header strings with DefinitionVO items. For rows in the
            // categories noun, noun, verb it becomes ["noun", def 1, def 2, "verb", def 1]: a
            // header is added whenever the category changes, and numbering restarts at 1 under
            // each header.
            ArrayList<Object> sortedList = new ArrayList<>();
            int index = 0;
            String previousTag = "";
            for (DefinitionVO definationVO : list) {
                if (!previousTag.equals(definationVO.category)) {
                    previousTag = definationVO.category;
                    sortedList.add(previousTag);
                    index = 1;
                }
                definationVO.index = index;
                // The looked-up word itself is removed from its own synonym list.
                if (definationVO.arrSynonyms.size() > 0) {
                    definationVO.arrSynonyms.remove(wordObj.word);
                }
                sortedList.add(definationVO);
                index++;
            }

            DictionaryVO dictionaryVO = new DictionaryVO();
            dictionaryVO.word = wordObj;
            // The bookmark flag is read from storage and stored on the WordVO when the page is
            // first built.
            wordObj.isBookmarked = bookmarkDao.checkTheWordIsBookmarked(wordObj);
            dictionaryVO.setDefinitions(sortedList);
            mDictionaryHistory.add(dictionaryVO);
            hashMap.put(wordObj.id, dictionaryVO);
            // A new page is appended, so it becomes the last history entry and takes the focus.
            mFocusIndex = mDictionaryHistory.size() - 1;
            setFocusIndex(mFocusIndex);
            dictionary = dictionaryVO;
        } else {
            mFocusIndex = mDictionaryHistory.indexOf(dictionary);
            setFocusIndex(mFocusIndex);
        }

        if (mMainViewCallback != null)
            mMainViewCallback.onGetDescriptionSuccess(dictionary);
    }

    public String getDefinitionToShare() {
        StringBuilder builder = new StringBuilder();
        try {
            // Produces the word on the first line, then one numbered line per definition, skipping
            // the category header strings. If no dictionary is selected, the exception is caught
            // and an empty string is returned.
            builder.append(mSelectedDictionary.word.getWord()).append("\n");
            int i = 0;
            for (Object object : mSelectedDictionary.getDefinitions()) {
                if (object instanceof DefinitionVO)
                    builder.append(++i)
                            .append(". ")
                            .append(((DefinitionVO) object).definition)
                            .append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public void setCallbackListener(MainViewCallback listener) {
        mMainViewCallback = listener;
    }

    public int getFocusIndex() {
        return mFocusIndex;
    }

    public void setFocusIndex(int index) {
        mFocusIndex = index;
    }

    public ArrayList<WordVO> getWordSearchResult() {
        return mWordSearchResult;
    }

    public void setWordSearchResult(ArrayList<WordVO> mWordSearchResult) {
        // Clears and refills the existing list, so references obtained earlier from
        // getWordSearchResult stay valid.
        this.mWordSearchResult.removeAll(this.mWordSearchResult);
        this.mWordSearchResult.addAll(mWordSearchResult);
    }

    public void onWordSelected(String wordId) {
        // The first match from getWordList becomes the selected word. With no matches, the
        // callback shows the looked-up text followed by the not-found message.
        ArrayList<WordVO> list = dictionaryDao.getWordList(wordId);
        if (list.size() > 0) {
            mSelectedWord = list.get(0);
            getDescription(mSelectedWord);
        } else if (mMainViewCallback != null)
            mMainViewCallback.showToast(wordId + " " + mApplication.getString(R.string.not_found));
    }

    public void getWordList(String word) {
        setWordSearchResult(dictionaryDao.getWordList(word));
        if (mMainViewCallback != null)
            mMainViewCallback.onWordSearchSuccess();
    }

    public void insertBookmark(WordVO vo) {
        bookmarkDao.insertBookmark(vo);
    }

    public void removeBookmark(WordVO vo) {
        bookmarkDao.removeBookmark(vo);
    }

    public WordVO getSelectedWord() {
        return mSelectedWord;
    }

    public void setSelectedWord(WordVO selectedWord) {
        mSelectedWord = selectedWord;
    }

    public DictionaryVO getSelectedDictionary() {
        return mSelectedDictionary;
    }

    public void setSelectedDictionary(DictionaryVO dictionaryVO) {
        mSelectedDictionary = dictionaryVO;
    }

    public ArrayList<DictionaryVO> getDictionaryHistory() {
        return mDictionaryHistory;
    }

    public interface MainViewCallback {
        void onWordSearchSuccess();

        void showToast(String msg);

        void onGetDescriptionSuccess(DictionaryVO vo);
    }

    public boolean checkTheWordIsBookmarked(WordVO vo) {
        return bookmarkDao.checkTheWordIsBookmarked(vo);
    }

    /**
     * Counts each call toward an ad unless the build is paid. Once the count reaches the
     * threshold, it resets to 0 and the method returns true; with a threshold of 3, calls return
     * false, false, true and then start over. After the first ad, the first-show flag is cleared
     * in memory and in preferences, so later rounds use the next-show threshold. The count is
     * saved after every call so it survives restarts.
     */
    public boolean checkAndShowInterstitialAd() {
        boolean showAd = false;
        if (!AppConstants.IS_PAID_VERSION) {
            wordSearchedCount++;

            if (wordSearchedCount >= getCompareSearchCount()) {
                wordSearchedCount = 0;
                if (checkFirstShowCount) {
                    AppPreferenceManager.putBoolean(mApplication, AppPreferenceManager.CHECK_FIRST_SHOW_COUNT, false);
                    checkFirstShowCount = false;
                }
                showAd = true;
            }
            AppPreferenceManager.putInt(mApplication, AppPreferenceManager.FULL_SCREEN_AD_COUNT, wordSearchedCount);
        }
        return showAd;
    }

    private int getCompareSearchCount() {
        return checkFirstShowCount ? AppConstants.FIRST_SHOW_AD_COUNT : AppConstants.NEXT_SHOW_AD_COUNT;
    }

    public void getFromSharedPref() {
        checkFirstShowCount = AppPreferenceManager.getBoolean(mApplication, AppPreferenceManager.CHECK_FIRST_SHOW_COUNT, false);
        wordSearchedCount = AppPreferenceManager.getInt(mApplication, AppPreferenceManager.FULL_SCREEN_AD_COUNT, 0);
        // With no saved theme, the Sky menu item id is used.
        mSelectedTheme = AppPreferenceManager.getInt(mApplication, AppPreferenceManager.THEME_SELECTED, R.id.nav_sky);
    }

    public int getSelectedTheme() {
        return mSelectedTheme;
    }

    public void themeHandler(MenuItem item, NavigationView navigationView) {
        // Unchecks all four theme items before checking the chosen one, so only the chosen item
        // stays checked; its id is then saved as the theme.
        setDefaultMenuState(navigationView.getMenu());
        item.setChecked(true);
        AppPreferenceManager.putInt(mApplication, AppPreferenceManager.THEME_SELECTED, item.getItemId());
        mSelectedTheme = item.getItemId();
    }

    public void setSelectedMenu(Menu menu) {
        try {
            setDefaultMenuState(menu);
            // If the saved id is not in this menu, findItem returns null and the resulting
            // exception is caught, leaving every theme item unchecked.
            menu.findItem(mSelectedTheme).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDefaultMenuState(Menu menu) {
        menu.findItem(R.id.nav_dark).setChecked(false);
        menu.findItem(R.id.nav_sky).setChecked(false);
        menu.findItem(R.id.nav_sunset).setChecked(false);
        menu.findItem(R.id.nav_rage).setChecked(false);
    }


    public int getMicId() {
        switch (mSelectedTheme) {
            case R.id.nav_dark:
                return R.drawable.icon_mic_black;
            case R.id.nav_sky:
                return R.drawable.icon_mic_blue;
            case R.id.nav_sunset:
                return R.drawable.icon_mic_orange;
            case R.id.nav_rage:
                return R.drawable.icon_mic_red;
        }
        // Any other id gets the Sky theme, as in AppBaseActivity.setAppTheme.
        return R.drawable.icon_mic_blue;
    }

    public String getNoOfWordsFound() {
        Resources resources = mApplication.getResources();
        // The number of search results chooses the plural form and is also passed in as its format
        // argument.
        String wordCount = resources.getQuantityString(R.plurals.no_of_word, mWordSearchResult.size(), mWordSearchResult.size());
        return resources.getString(R.string.found)+" " + wordCount;
    }
}
