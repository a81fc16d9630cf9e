/*
 * Binds one nearby conversation item to its layout. The click handler is set once when the holder
 * is built, and bind only swaps the data.
 */
package com.brivarel.project.ux.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.search.NearbyConversationBean;
import com.brivarel.project.databinding.ItemViewNearbyBinding;
import com.brivarel.project.ux.activity.NearbyActivity;

public class NearbyViewHolder
extends RecyclerView.ViewHolder {
    private ItemViewNearbyBinding binding;

    public NearbyViewHolder(ItemViewNearbyBinding itemViewNearbyBinding, NearbyActivity.NearbyHandler nearbyHandler) {
        super(itemViewNearbyBinding.getRoot());
        this.binding = itemViewNearbyBinding;
        // The handler is the same for every item, so it is set here and not on each bind.
        itemViewNearbyBinding.setHandler(nearbyHandler);
    }

    public void bind(NearbyConversationBean nearbyConversationBean) {
        this.binding.setHomeItem(nearbyConversationBean);
        this.binding.executePendingBindings();
    }
}
