/*
 * Row holder for the nearby list: the handler is bound once at creation, while each bind swaps in
 * a new item and its type badge.
 */
package com.brivarel.project.nearby.viewholder;

import android.support.v7.widget.RecyclerView;

import com.brivarel.project.databinding.ItemViewNearbyBinding;
import com.brivarel.project.nearby.NearbyActivity;
import com.brivarel.project.network.model.NearbyHomeItem;

public class NearbyViewHolder extends RecyclerView.ViewHolder {

    private ItemViewNearbyBinding binding;

    private NearbyActivity.NearbyHandler mHandler;

    public NearbyViewHolder(ItemViewNearbyBinding binding, NearbyActivity.NearbyHandler handler) {
        super(binding.getRoot());
        this.binding = binding;
        this.mHandler = handler;
        this.binding.setHandler(handler);
    }

    public void bind(NearbyHomeItem item) {
        binding.setNearbyItem(item);
        binding.itemType.setBackgroundResource(item.getItemTypeImage());
        // Applies the new item at once instead of on the next frame, so a recycled row does not
        // briefly show its previous item.
        binding.executePendingBindings();
    }
}
