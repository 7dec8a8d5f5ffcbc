/*
 * Binds a list of WordTodayVO items into rows that each hold a compact and an expanded layout.
 * Both layouts are filled on every bind, and the item's selected flag decides which one is
 * visible. The compact row and the word area report onExpand with the row's current position, and
 * the expanded row's detail and speaker buttons report onDetails and onSpeak, all to the listener
 * given at construction. The adapter never changes selection itself, so a row changes form only
 * after the item is updated and the row is bound again.
 */
package com.xl.dictionary.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xl.apps.offline.dictionary.R;
import com.xl.apps.offline.english.dictionary.databinding.ItemWordOfTheDayListBinding;
import com.xl.dictionary.model.vo.WordTodayVO;

import java.util.ArrayList;

/**
 * One row per word of the day. A row shows its compact form, or its expanded form with the
 * word's definitions while the item is selected.
 */
public class WordOfTheDayListAdapter extends RecyclerView.Adapter<WordOfTheDayListAdapter.ViewHolder> {

    public Context context;
    public onWordOfTheDayItemClickListener mListener;
    /**
     * Kept as given, not copied, so changes to it show only after the owner notifies the adapter.
     */
    public ArrayList<WordTodayVO> data;

    public WordOfTheDayListAdapter(Context context, onWordOfTheDayItemClickListener listener, ArrayList<WordTodayVO> data) {
        this.context = context;
        this.mListener = listener;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWordOfTheDayListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WordTodayVO vo = data.get(position);
        ItemWordOfTheDayListBinding binding = holder.binding;
        binding.txtWord.setText(vo.getWordVO().word);
        binding.txtExpandWord.setText(vo.getWordVO().word);
        binding.txtPronunciation.setText(vo.getWordVO().getPronunciation());
        binding.txtExpandPronunciation.setText(vo.getWordVO().getPronunciation());
        binding.txtTimeStamp.setText(vo.getTimeStampWithText());
        binding.txtExpandTimeStamp.setText(vo.getTimeStampWithText());
        binding.defaultContainer.setVisibility(vo.isSelected() ? View.GONE : View.VISIBLE);
        binding.expandedContainer.setVisibility(vo.isSelected() ? View.VISIBLE : View.GONE);

        // Holders are reused, so the definition rows of the item previously bound here are cleared
        // first; without this they would pile up or show under a collapsed item.
        binding.expandDefinitionContainer.removeAllViews();
        if (vo.isSelected() && vo.getDefinitionList() != null) {
            // Definition rows are built eagerly, one per definition, through
            // DefinitionListAdapter.getView with no view to reuse, and only for a selected item
            // whose list is not null.
            DefinitionListAdapter definitionAdapter = new DefinitionListAdapter(context, R.layout.item_definition_layout, vo.getDefinitionList());
            for (int i = 0; i < definitionAdapter.getCount(); i++) {
                binding.expandDefinitionContainer.addView(definitionAdapter.getView(i, null, binding.expandDefinitionContainer));
            }
        }

        View.OnClickListener expand = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because the bound position can be stale after
                // items move, and RecyclerView gives NO_POSITION (-1) once the row is removed.
                mListener.onExpand(holder.getAdapterPosition(), vo);
            }
        };
        binding.defaultContainer.setOnClickListener(expand);
        binding.wordContainer.setOnClickListener(expand);
        binding.expandShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDetails(vo);
            }
        });
        binding.expandSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onSpeak(vo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemWordOfTheDayListBinding binding;

        public ViewHolder(ItemWordOfTheDayListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface onWordOfTheDayItemClickListener {
        void onDetails(WordTodayVO wordTodayVO);

        void onSpeak(WordTodayVO wordTodayVO);

        void onExpand(int position, WordTodayVO wordTodayVO);
    }
}
