/*
 * Shows one nearby-place search result by passing the NearbyBean and the fragment's EventHandler
 * to a data-binding layout.
 */
package com.brivarel.project.ux.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.NearbyBean;
import com.brivarel.project.databinding.ItemViewSearchPoiBinding;
import com.brivarel.project.ux.fragments.SearchPoiFragment;

public class SearchPoiViewHolder extends RecyclerView.ViewHolder {
    private ItemViewSearchPoiBinding binding;
    public SearchPoiViewHolder(ItemViewSearchPoiBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(NearbyBean nearbyBean, SearchPoiFragment.EventHandler eventHandler) {
        binding.setData(nearbyBean);
        binding.setHandler(eventHandler);
        // Flushing at once stops a reused row from briefly showing the previous place.
        binding.executePendingBindings();
    }
}
