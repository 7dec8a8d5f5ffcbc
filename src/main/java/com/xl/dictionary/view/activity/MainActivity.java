/*
 * Runs the main dictionary screen: onCreate sets the layout through data binding, binds the views
 * with ButterKnife, wires listeners and adapters in init and restores state in process, in that
 * order. Typed text and voice results feed the MainViewModel's word search, and a picked word is
 * looked up. The view model answers through the MainViewCallback methods, which refresh the
 * drop-down list or the word pages. Each shown word updates the title, bookmark box and Wikipedia
 * button. The view model, kept across recreate, holds the history, focus index and selected word
 * that the pager and these methods share.
 */
package com.xl.dictionary.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.xl.admediation.AdMobNativeBanner;
import com.xl.apps.offline.dictionary.R;
import com.xl.apps.offline.english.dictionary.databinding.ActivityMainBinding;
import com.xl.apps.offline.english.dictionary.databinding.ToolBarBinding;
import com.xl.apps.offline.english.dictionary.databinding.WordListViewBinding;
import com.xl.common.ads.AdMob;
import com.xl.dictionary.alarmservice.WordOfTheDayJobService;
import com.xl.dictionary.alarmservice.WordOfTheDayService;
import com.xl.dictionary.model.MainProxy;
import com.xl.dictionary.model.db.BookmarkDAO;
import com.xl.dictionary.model.vo.DictionaryVO;
import com.xl.dictionary.model.vo.WordTodayVO;
import com.xl.dictionary.model.vo.WordVO;
import com.xl.dictionary.utils.AppPreferenceManager;
import com.xl.dictionary.utils.CommonUtils;
import com.xl.dictionary.view.adapters.DictionaryPagerAdapter;
import com.xl.dictionary.view.adapters.WordListAdapter;
import com.xl.dictionary.view.adapters.WordOfTheDayListAdapter;
import com.xl.dictionary.view.fragments.WordOfTheDayFragment;
import com.xl.dictionary.viewmodel.MainViewModel;

import java.util.ArrayList;

/**
 * Main screen: the word search drop-down, the looked-up words as pages, the word-of-the-day list
 * and the navigation drawer.
 */
public class MainActivity extends AppBaseActivity implements MainViewModel.MainViewCallback,
        DictionaryPagerAdapter.PagerAdapterListener, WordOfTheDayListAdapter.onWordOfTheDayItemClickListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * onActivityResult matches this against requestCode; the bookmark answer must also come with
     * result code 1.
     */
    public static final int BOOKMARK_REQUEST_CODE = 1;
    public static final int SPEECH_REQUEST_CODE = 2;
    /**
     * The Wikipedia answer arrives after the word is shown, so its cached row is looked for every
     * WIKI_CHECK_DELAY ms, at most this many times.
     */
    private static final int WIKI_CHECK_TRIES = 20;
    /**
     * With 20 tries 500 ms apart, a word is checked 21 times in all, the last about 10 s after the
     * first.
     */
    private static final int WIKI_CHECK_DELAY = 500;

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.app_title) public TextView mAppTitle;
    @BindView(R.id.mic) public ImageView mAppMic;
    @BindView(R.id.nav_view) public NavigationView mNavigationView;
    @BindView(R.id.drawer_layout) public DrawerLayout mDrawerLayout;
    @BindView(R.id.search_word_edit_text) public EditText mSearchWordInDropdown;
    @BindView(R.id.mic_dd_list) public ImageButton mBtnMic;
    @BindView(R.id.drop_down_word_list_container) public ConstraintLayout mWordListContainer;
    @BindView(R.id.close_btn) public ImageButton mCloseBtnWordList;
    @BindView(R.id.txt_no_of_words_found) public TextView mNoOfWordsFound;
    @BindView(R.id.search_word_list_view) public ListView mWordListView;
    @BindView(R.id.wikipedia_container) public LinearLayout mSearchOnWikipedia;
    @BindView(R.id.tool_bar) public ViewGroup mToolbarContainer;
    @BindView(R.id.word_title_container) public ViewGroup mTitleContainer;
    @BindView(R.id.view_pager) public ViewPager mViewPager;
    @BindView(R.id.word_title) public TextView mTxtWordTitle;
    @BindView(R.id.word_pronoun_us) public TextView mTxtWordPronounUs;
    @BindView(R.id.tool_bar_bookmark) public CheckBox mCheckBoxBookMark;
    @BindView(R.id.fragment_holder) public FrameLayout mFragmentContainer;
    @BindView(R.id.word_search_result_container) public ViewGroup mSearchResultContainer;

    /**
     * Kept for the data-bound views the ButterKnife fields do not cover, such as adContainer.
     */
    public ActivityMainBinding mViewBinding;
    public ToolBarBinding mToolBarBinding;
    public WordListViewBinding mWordListViewBinding;
    public MainViewModel mMainViewModel;
    public WordListAdapter mWordListAdapter;
    public DictionaryPagerAdapter mPagerAdapter;
    /**
     * History size as last shown; onGetDescriptionSuccess compares it with the current size to
     * tell a newly added word from one already in the history.
     */
    private int mShownPageCount;

    /**
     * Needs the ButterKnife fields, so it runs only after ButterKnife.bind in onCreate.
     */
    private void init() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden; the app_title view acts as the title and opens the search
        // drop-down when clicked.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(toggle);
        // Sets the drawer icon to match whether the drawer is open, which addDrawerListener alone
        // does not do until the drawer moves.
        toggle.syncState();

        // The view model comes from the activity's ViewModelStore, so recreate after a theme
        // change returns the same instance with its history.
        mMainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mMainViewModel.setCallbackListener(this);
        mMainViewModel.getFromSharedPref();

        mNavigationView.setNavigationItemSelectedListener(this);
        mMainViewModel.setSelectedMenu(mNavigationView.getMenu());
        mAppMic.setImageResource(mMainViewModel.getMicId());
        mBtnMic.setImageResource(mMainViewModel.getMicId());

        // These two binds must come before the listener loop, which reaches four toolbar buttons
        // and the drop-down's back button through them.
        mToolBarBinding = ToolBarBinding.bind(mToolbarContainer);
        mWordListViewBinding = WordListViewBinding.bind(mWordListContainer);
        for (View view : new View[]{mAppTitle, mAppMic, mBtnMic, mCloseBtnWordList, mSearchOnWikipedia,
                mWordListViewBinding.btnBack, mCheckBoxBookMark, mToolBarBinding.toolBarBtnBookmark,
                mToolBarBinding.toolBarBtnWikipedia, mToolBarBinding.toolBarBtnSpeak,
                mToolBarBinding.toolBarBtnShare}) {
            // All of these go to onClick, which tells them apart by view id.
            view.setOnClickListener(this);
        }

        mWordListAdapter = new WordListAdapter(this, R.layout.item_word_list, mMainViewModel.getWordSearchResult());
        mWordListView.setAdapter(mWordListAdapter);
        mWordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the view model's current search result, read at click time.
                WordVO wordVO = mMainViewModel.getWordSearchResult().get(position);
                hideDropDown();
                mMainViewModel.setSelectedWord(wordVO);
                mMainViewModel.getDescription(wordVO);
            }
        });
        mSearchWordInDropdown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field lists nothing rather than every word.
                if (s.toString().trim().length() > 0) {
                    // Trimmed, so spaces around a word are ignored and a field of only spaces
                    // counts as empty.
                    mMainViewModel.getWordList(s.toString().trim());
                } else {
                    mMainViewModel.setWordSearchResult(new ArrayList<WordVO>());
                    // Called directly to redraw the emptied list and count, as no search runs to
                    // report back.
                    onWordSearchSuccess();
                }
            }
        });

        mPagerAdapter = new DictionaryPagerAdapter(this, mMainViewModel.getDictionaryHistory(), this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mMainViewModel.setFocusIndex(position);
                // Each page change makes its word the selected one, so the toolbar actions act on
                // the page in view.
                showDictionary(mMainViewModel.getDictionaryHistory().get(position));
            }
        });
    }

    private void process() {
        // A word opened from the daily notification becomes the day's word before the list loads.
        int wordId = AppPreferenceManager.getInt(this, AppPreferenceManager.PRF_ID, 0);
        if (wordId > 0) {
            WordVO wordVO = new WordVO();
            wordVO.id = wordId;
            wordVO.word = AppPreferenceManager.getString(this, AppPreferenceManager.PRF_WORD);
            CommonUtils.insertWordOfTheDay(this, wordVO);
        }
        // After recreate the fragment manager already holds the fragment, so a new one is added
        // only when none is found.
        WordOfTheDayFragment fragment = (WordOfTheDayFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (fragment == null) {
            fragment = new WordOfTheDayFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, fragment).commit();
        }
        // Runs for both the found and the new fragment, so its clicks reach this activity.
        fragment.setListener(this);
        CommonUtils.createAlarm(this);

        // After a theme change the view model still holds the words looked up before.
        mShownPageCount = mMainViewModel.getDictionaryHistory().size();
        if (mMainViewModel.getSelectedDictionary() != null) {
            onGetDescriptionSuccess(mMainViewModel.getSelectedDictionary());
        }
    }

    private void showDropDown() {
        mWordListContainer.setVisibility(View.VISIBLE);
        mSearchWordInDropdown.requestFocus();
        // Focus comes first, so the soft keyboard opens for the search field.
        CommonUtils.ShowSoftKeyboard(this, mSearchWordInDropdown);
    }

    private void hideDropDown() {
        CommonUtils.hideSoftKeyBoard(this, mSearchWordInDropdown);
        mWordListContainer.setVisibility(View.GONE);
    }

    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void openBookmarks() {
        startActivityForResult(new Intent(this, BookmarkActivity.class), BOOKMARK_REQUEST_CODE);
    }

    private void showDictionary(DictionaryVO dictionaryVO) {
        // The selection is stored before the calls below, which read it; showWikiButton would
        // otherwise stop at its identity check.
        mMainViewModel.setSelectedDictionary(dictionaryVO);
        mMainViewModel.setSelectedWord(dictionaryVO.word);
        mTxtWordTitle.setText(dictionaryVO.word.word);
        mTxtWordPronounUs.setText(dictionaryVO.word.getPronunciation());
        updateBookmarkState();
        showWikiButton(dictionaryVO.word, WIKI_CHECK_TRIES);
    }

    private void updateBookmarkState() {
        DictionaryVO selected = mMainViewModel.getSelectedDictionary();
        // Null until a first word is shown, and then nothing is updated.
        if (selected != null) {
            // The flag is read again from the view model on each call, so bookmarks changed in
            // BookmarkActivity show when this screen resumes.
            selected.word.isBookmarked = mMainViewModel.checkTheWordIsBookmarked(selected.word);
            mCheckBoxBookMark.setChecked(selected.word.isBookmarked);
        }
    }

    /**
     * Shows the Wikipedia button from the answer cached for the word; without a fresh answer it
     * asks Wikipedia once and looks again until the answer is stored or the tries run out.
     */
    private void showWikiButton(final WordVO wordVO, final int tries) {
        // Compared by reference: once another word is selected, the pending retries for this one
        // end here.
        if (wordVO != mMainViewModel.getSelectedWord()) {
            return;
        }
        boolean cached = BookmarkDAO.getInstace(this).updateWikiLink(wordVO);
        // The button shows only for a cached answer whose showWikiBtn is set; while waiting it
        // stays hidden.
        mToolBarBinding.toolBarBtnWikipedia.setVisibility(cached && wordVO.showWikiBtn ? View.VISIBLE : View.GONE);
        if (!cached && tries > 0) {
            // Only the first call asks Wikipedia; later retries just read the cache.
            if (tries == WIKI_CHECK_TRIES) {
                MainProxy.getInstance().checkWikiList(wordVO);
            }
            // Posted on a view, so each retry runs on the main thread with tries one lower; at 0
            // nothing more is posted.
            mToolbarContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showWikiButton(wordVO, tries - 1);
                }
            }, WIKI_CHECK_DELAY);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the content view must exist before ButterKnife looks up the ids, and init
        // must run before process, which uses the view model and adapters.
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        ButterKnife.bind(this);
        init();
        process();
    }

    @Override
    public void onClick(View view) {
        // Read before the switch; the four word actions below take the selected word from it.
        DictionaryVO selected = mMainViewModel.getSelectedDictionary();
        switch (view.getId()) {
            case R.id.app_title:
                showDropDown();
                break;
            case R.id.mic:
            case R.id.mic_dd_list:
                startVoiceSearch();
                break;
            case R.id.close_btn:
            case R.id.btn_back:
                hideDropDown();
                break;
            case R.id.wikipedia_container:
                Intent intent = new Intent(this, WikipediaSearchActivity.class);
                // Opens the Wikipedia search with the text typed in the drop-down, not the
                // selected word.
                intent.putExtra(WikipediaSearchActivity.SEARCH_TEXT, mSearchWordInDropdown.getText().toString());
                startActivity(intent);
                break;
            case R.id.tool_bar_bookmark:
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state.
                if (mCheckBoxBookMark.isChecked()) {
                    mMainViewModel.insertBookmark(selected.word);
                } else {
                    mMainViewModel.removeBookmark(selected.word);
                }
                // Keeps the current page's bookmark mark in step with the check box.
                mPagerAdapter.setBookmark(mCheckBoxBookMark.isChecked(), mViewPager.getCurrentItem());
                break;
            case R.id.tool_bar_btn_bookmark:
                openBookmarks();
                break;
            case R.id.tool_bar_btn_wikipedia:
                openWikipediaView(selected.word.word);
                break;
            case R.id.tool_bar_btn_speak:
                startSpeech(selected.word.word);
                break;
            case R.id.tool_bar_btn_share:
                CommonUtils.shareDefinition(this, mMainViewModel.getDefinitionToShare());
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Closed first for every item, including those that leave the screen.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_sky:
            case R.id.nav_dark:
            case R.id.nav_sunset:
            case R.id.nav_rage:
                mMainViewModel.themeHandler(item, mNavigationView);
                setAppTheme(item.getItemId(), true);
                // Rebuilds the activity so the new theme applies; the retained view model lets
                // process restore the shown words.
                recreate();
                break;
            case R.id.nav_bookmark:
                openBookmarks();
                break;
            case R.id.nav_remove_ads:
                showIapDialog();
                break;
            case R.id.nav_share:
                CommonUtils.shareApp(this);
                break;
            case R.id.nav_rate_us:
                CommonUtils.rateUs(this);
                break;
            case R.id.nav_more_apps:
                CommonUtils.listOurAppsInGooglePlay(this);
                break;
            case R.id.nav_privacy_policy:
                CommonUtils.privacyPolicy(this);
                break;
        }
        // Returns true for every item, which NavigationView takes as showing the item as selected.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                showDropDown();
                // The first result is the recognizer's best match; setting it fires
                // afterTextChanged, which runs the search.
                mSearchWordInDropdown.setText(results.get(0));
                // Puts the cursor after the inserted text.
                mSearchWordInDropdown.setSelection(results.get(0).length());
            }
        } else if (requestCode == BOOKMARK_REQUEST_CODE && resultCode == 1 && data != null) {
            Bundle bundle = data.getBundleExtra(BookmarkActivity.BUNDLE_WORD_DATA);
            WordVO wordVO = new WordVO();
            wordVO.id = bundle.getInt(BookmarkActivity.BUNDLE_WORD_ID);
            wordVO.word = bundle.getString(BookmarkActivity.BUNDLE_WORD_WORD);
            mMainViewModel.getDescription(wordVO);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press undoes one layer: open drawer, then open drop-down, then the interstitial if
        // loaded, and only then the default back action.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mWordListContainer.getVisibility() == View.VISIBLE) {
            hideDropDown();
        } else if (AdMob.isReady()) {
            // Closing this ad ends the app, see AppBaseActivity.initAds.
            AdMob.showInterstitialAd(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both services' flags are true only between onResume and onPause.
        WordOfTheDayService.isAppOnTop = true;
        WordOfTheDayJobService.isAppOnTop = true;
        updateBookmarkState();
        showBannerAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        WordOfTheDayService.isAppOnTop = false;
        WordOfTheDayJobService.isAppOnTop = false;
        AdMobNativeBanner.onPause();
    }

    @Override
    public void removeAdContainer() {
        // Empties and hides the slot, so no blank space stays where the banner was.
        mViewBinding.adContainer.removeAllViews();
        mViewBinding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onWordSearchSuccess() {
        mWordListAdapter.notifyDataSetChanged();
        // Also called directly from afterTextChanged after the list is emptied.
        mNoOfWordsFound.setText(mMainViewModel.getNoOfWordsFound());
    }

    @Override
    public void onGetDescriptionSuccess(DictionaryVO vo) {
        // Each result hides the word-of-the-day list and shows the word pages.
        mFragmentContainer.setVisibility(View.GONE);
        mSearchResultContainer.setVisibility(View.VISIBLE);
        // A lookup counts as new only if the history grew, for example from 2 to 3 entries; a
        // lookup that leaves the size at 2 does not.
        boolean isNewWord = mMainViewModel.getDictionaryHistory().size() > mShownPageCount;
        mShownPageCount = mMainViewModel.getDictionaryHistory().size();
        // The adapter is told before paging, so the focus index may point at a page just added.
        mPagerAdapter.notifyDataSetChanged();
        // ViewPager fires onPageSelected only when the page changes, and that listener then calls
        // showDictionary; for the page already shown, showDictionary is called here directly.
        if (mViewPager.getCurrentItem() != mMainViewModel.getFocusIndex()) {
            mViewPager.setCurrentItem(mMainViewModel.getFocusIndex());
        } else {
            showDictionary(vo);
        }
        // The view model decides whether an interstitial is due, and it is asked only for new
        // words.
        if (isNewWord && mMainViewModel.checkAndShowInterstitialAd()) {
            showInterstitialAd();
        }
    }

    @Override
    public void onWordSelected(String s) {
        mMainViewModel.onWordSelected(s);
    }

    @Override
    public void onDetails(WordTodayVO wordTodayVO) {
        mMainViewModel.getDescription(wordTodayVO.getWordVO());
    }

    @Override
    public void onSpeak(WordTodayVO wordTodayVO) {
        startSpeech(wordTodayVO.getWordVO().word);
    }

    /**
     * WordOfTheDayFragment expands its rows itself and does not pass this on.
     */
    @Override
    public void onExpand(int position, WordTodayVO wordTodayVO) {
    }
}
