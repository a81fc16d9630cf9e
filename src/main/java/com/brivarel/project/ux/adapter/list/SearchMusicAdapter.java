/*
 * Supplies a RecyclerView with search-music rows, in the same way as the action adapter. setData
 * stores the caller's list by reference and redraws all rows. onCreateViewHolder inflates an
 * ItemViewSearchMusicBinding, and onBindViewHolder hands the MusicBean at that position and the
 * shared MusicEventHandler to SearchMusicViewHolder.
 */
package com.brivarel.project.ux.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.search.MusicBean;
import com.brivarel.project.databinding.ItemViewSearchMusicBinding;
import com.brivarel.project.eventhandler.MusicEventHandler;
import com.brivarel.project.ux.viewholder.SearchMusicViewHolder;

import java.util.List;

public class SearchMusicAdapter extends RecyclerView.Adapter<SearchMusicViewHolder> {

    /**
     * Stays null until setData is called, and is the same list object the caller passed in.
     */
    private List<MusicBean> mMusicList;
    private MusicEventHandler handler;

    public SearchMusicAdapter(MusicEventHandler handler){
        this.handler = handler;
    }

    public void setData(List<MusicBean> musicList){
        mMusicList = musicList;
        // The whole data set is marked changed, so each row is rebound even when only one item
        // differs.
        notifyDataSetChanged();
    }

    @Override
    public SearchMusicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        ItemViewSearchMusicBinding itemSearchMusicBinding = ItemViewSearchMusicBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);

        return new SearchMusicViewHolder(itemSearchMusicBinding);
    }

    @Override
    public void onBindViewHolder(SearchMusicViewHolder holder, int i) {
        holder.bind(mMusicList.get(i),handler);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding cannot index a missing list.
        return mMusicList != null? mMusicList.size():0;
    }
}
