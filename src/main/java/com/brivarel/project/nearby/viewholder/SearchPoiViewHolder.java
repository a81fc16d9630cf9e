/*
 * Row holder for place search results. Unlike the nearby holder, it receives the handler on every
 * bind along with the item, then flushes the bindings immediately so recycled rows update at once.
 */
package com.brivarel.project.nearby.viewholder;

import android.support.v7.widget.RecyclerView;

import com.brivarel.project.databinding.ItemViewSearchPoiBinding;
import com.brivarel.project.nearby.SearchPoiFragment;
import com.brivarel.project.network.model.NearbyBean;

public class SearchPoiViewHolder extends RecyclerView.ViewHolder {

    private ItemViewSearchPoiBinding binding;

    public SearchPoiViewHolder(ItemViewSearchPoiBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(NearbyBean item, SearchPoiFragment.SearchPoiHandler handler) {
        binding.setData(item);
        binding.setHandler(handler);
        binding.executePendingBindings();
    }
}
