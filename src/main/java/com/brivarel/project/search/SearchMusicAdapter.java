/*
 * Backs the music search result list. The fragment replaces all items with setData on a new search
 * and appends further pages with addData. Each row is bound to its MusicBean and to the one
 * SearchHandler that receives clicks.
 */
package com.brivarel.project.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.databinding.ItemViewSearchMusicBinding;
import com.brivarel.project.network.model.MusicBean;
import com.brivarel.project.search.viewholder.SearchMusicViewHolder;
import com.brivarel.project.common.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchMusicAdapter extends RecyclerView.Adapter<SearchMusicViewHolder> {

    private SearchMusicFragment.SearchHandler mSearchHandler;
    /**
     * The adapter's own list: incoming lists are copied in with addAll, never kept by reference.
     */
    private List<MusicBean> mMusicList = new ArrayList<>();

    public SearchMusicAdapter(SearchMusicFragment.SearchHandler handler) {
        mSearchHandler = handler;
    }

    public void setData(List<MusicBean> list) {
        // A null or empty list clears the previous results, so a search with no results shows none.
        mMusicList.clear();
        if (!CommonUtil.isListEmpty(list)) {
            mMusicList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<MusicBean> list) {
        // Unlike setData, an empty or null page leaves the current rows untouched and skips the
        // redraw.
        if (!CommonUtil.isListEmpty(list)) {
            mMusicList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public SearchMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the inflated row itself.
        return new SearchMusicViewHolder(ItemViewSearchMusicBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull SearchMusicViewHolder holder, int position) {
        holder.bind(mMusicList.get(position), mSearchHandler);
    }

    @Override
    public int getItemCount() {
        return mMusicList.size();
    }
}
