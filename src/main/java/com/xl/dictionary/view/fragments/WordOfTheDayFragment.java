/*
 * Shows the word-of-the-day list in a RecyclerView and lets one row be expanded at a time.
 * onCreateView gets a WordOfTheDayViewModel scoped to this fragment and registers itself as its
 * callback. It hands the adapter the view model's own data list, then asks the view model to
 * refill that list, which calls back into onGetDataSuccess to redraw. Row taps arrive through the
 * adapter's listener interface. Expanding is handled here against the selection kept in the view
 * model, while details and speak taps are forwarded to whatever listener the host set with
 * setListener.
 */
package com.xl.dictionary.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xl.apps.offline.dictionary.R;
import com.xl.apps.offline.english.dictionary.databinding.FragmentWordOfTheDayBinding;
import com.xl.dictionary.model.vo.WordTodayVO;
import com.xl.dictionary.view.adapters.WordOfTheDayListAdapter;
import com.xl.dictionary.viewmodel.WordOfTheDayViewModel;

public class WordOfTheDayFragment extends Fragment implements WordOfTheDayViewModel.WordOfTheDayCallback,
        WordOfTheDayListAdapter.onWordOfTheDayItemClickListener {
    public RecyclerView mRecyclerView;
    public WordOfTheDayViewModel mWordOfTheDayViewModel;
    public WordOfTheDayListAdapter mAdapter;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Host-supplied receiver for details and speak taps; while it is unset, those taps are
     * dropped.
     */
    public WordOfTheDayListAdapter.onWordOfTheDayItemClickListener mListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        FragmentWordOfTheDayBinding wordOfTheDayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_word_of_the_day, container, false);
        mWordOfTheDayViewModel = ViewModelProviders.of(this).get(WordOfTheDayViewModel.class);
        // The callback must be registered before the load below, or the refresh signal sent by
        // getWordOfTheDayList would go nowhere.
        mWordOfTheDayViewModel.setListener(this);
        mRecyclerView = wordOfTheDayBinding.wordOfTheDayListView;
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter shares the view model's list object, so refilling that list in place and
        // then notifying is enough to update the rows.
        mAdapter = new WordOfTheDayListAdapter(getActivity(), this, mWordOfTheDayViewModel.getData());
        wordOfTheDayBinding.wordOfTheDayListView.setAdapter(mAdapter);
        mWordOfTheDayViewModel.getWordOfTheDayList();


        return wordOfTheDayBinding.getRoot();
    }

    @Override
    public void onGetDataSuccess() {
        if(mAdapter!=null)
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetails(WordTodayVO wordTodayVO) {
        if(mListener!=null)
        mListener.onDetails(wordTodayVO);
    }

    @Override
    public void onSpeak(WordTodayVO wordTodayVO) {
        if(mListener!=null)
        mListener.onSpeak(wordTodayVO);
    }

    @Override
    public void onExpand(int position, WordTodayVO wordTodayVO) {
        // First collapse whichever row is open, using the position and item stored in the view
        // model.
        try {
            if(mWordOfTheDayViewModel.getPosition()!=-1 && mWordOfTheDayViewModel.getWordTodayVO()!=null){
                mWordOfTheDayViewModel.getWordTodayVO().setSelected(false);
                mAdapter.notifyItemChanged(mWordOfTheDayViewModel.getPosition());
            }
            // Tapping the open row again only collapses it: the selection is reset to -1 and no
            // row is expanded.
            if(position == mWordOfTheDayViewModel.getPosition()){
                mWordOfTheDayViewModel.setSelectedItem(-1,null);
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mWordOfTheDayViewModel.setSelectedItem(position,wordTodayVO);
        wordTodayVO.setSelected(true);
        // Definitions are fetched on the first expansion only and kept on the item, so later
        // expansions of the same row reuse them.
        if(wordTodayVO.getDefinitionList()==null)
            mWordOfTheDayViewModel.getDefinitionList(wordTodayVO);
        mAdapter.notifyItemChanged(position);
        // Brings the newly expanded row to the top of the visible list.
        mLinearLayoutManager.scrollToPositionWithOffset(position,0);

    }

    public void setListener(WordOfTheDayListAdapter.onWordOfTheDayItemClickListener listener) {
        mListener = listener;
    }
}
