/*
 * Holds one data-bound search result row and fills it with a MusicBean and the shared click
 * handler.
 */
package com.brivarel.project.search.viewholder;

import android.support.v7.widget.RecyclerView;

import com.brivarel.project.databinding.ItemViewSearchMusicBinding;
import com.brivarel.project.network.model.MusicBean;
import com.brivarel.project.search.SearchMusicFragment;

public class SearchMusicViewHolder extends RecyclerView.ViewHolder {


    private ItemViewSearchMusicBinding binding;

    public SearchMusicViewHolder(ItemViewSearchMusicBinding itemViewSearchMusicBinding) {
        super(itemViewSearchMusicBinding.getRoot());
        binding = itemViewSearchMusicBinding;
    }

    public void bind(MusicBean musicBean, SearchMusicFragment.SearchHandler handler) {
        binding.setData(musicBean);
        binding.setHandler(handler);
        // Applies the new values right away instead of on the next frame, so a recycled row does
        // not briefly show its previous song.
        binding.executePendingBindings();
    }

}
