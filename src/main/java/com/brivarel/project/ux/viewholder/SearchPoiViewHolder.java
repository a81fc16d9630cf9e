/*
 * Binds one NearbyBean search result and the fragment's event handler to the row layout, applying
 * both at once so the row shows them before it is drawn.
 */
package com.brivarel.project.ux.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.NearbyBean;
import com.brivarel.project.databinding.ItemViewSearchPoiBinding;
import com.brivarel.project.ux.fragment.SearchPoiFragment;

public class SearchPoiViewHolder
extends RecyclerView.ViewHolder {
    private ItemViewSearchPoiBinding binding;

    public SearchPoiViewHolder(ItemViewSearchPoiBinding itemViewSearchPoiBinding) {
        super(itemViewSearchPoiBinding.getRoot());
        this.binding = itemViewSearchPoiBinding;
    }

    public void bind(NearbyBean nearbyBean, SearchPoiFragment.EventHandler eventHandler) {
        this.binding.setData(nearbyBean);
        this.binding.setHandler(eventHandler);
        // Forces the binding to apply now rather than on the next frame.
        this.binding.executePendingBindings();
    }
}
