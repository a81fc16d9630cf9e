/*
 * Binds one music search result and its event handler to the row layout and applies them at once,
 * so a recycled row never shows a previous result.
 */
package com.brivarel.project.ux.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.search.MusicBean;
import com.brivarel.project.databinding.ItemViewSearchMusicBinding;
import com.brivarel.project.eventhandler.MusicEventHandler;

public class SearchMusicViewHolder
extends RecyclerView.ViewHolder {
    private ItemViewSearchMusicBinding binding;

    public SearchMusicViewHolder(ItemViewSearchMusicBinding itemViewSearchMusicBinding) {
        super(itemViewSearchMusicBinding.getRoot());
        this.binding = itemViewSearchMusicBinding;
    }

    public void bind(MusicBean musicBean, MusicEventHandler musicEventHandler) {
        this.binding.setData(musicBean);
        // The handler is set again on each call, so the adapter can pass a different handler with
        // each bind.
        this.binding.setHandler(musicEventHandler);
        this.binding.executePendingBindings();
    }
}
