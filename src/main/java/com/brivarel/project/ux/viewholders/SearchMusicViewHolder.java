/*
 * Shows one music search result by handing the MusicBean and a MusicEventHandler to a data-binding
 * layout, which reads both.
 */
package com.brivarel.project.ux.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.MusicBean;
import com.brivarel.project.databinding.ItemViewSearchMusicBinding;
import com.brivarel.project.eventhandler.MusicEventHandler;

public class SearchMusicViewHolder extends RecyclerView.ViewHolder {
    private ItemViewSearchMusicBinding binding;
    public SearchMusicViewHolder(ItemViewSearchMusicBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MusicBean data, MusicEventHandler handler) {
        binding.setData(data);
        binding.setHandler(handler);
        // Applies the new values at once so a recycled row doesn't flash stale data.
        binding.executePendingBindings();
    }
}
