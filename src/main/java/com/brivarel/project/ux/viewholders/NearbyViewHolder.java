/*
 * Row holder for a nearby conversation item. The handler is fixed once when the holder is created,
 * and each bind only swaps the bean shown.
 */
package com.brivarel.project.ux.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.NearbyConversationBean;
import com.brivarel.project.databinding.ItemViewNearbyBinding;
import com.brivarel.project.ux.activities.NearbyActivity;

public class NearbyViewHolder extends RecyclerView.ViewHolder {

    private ItemViewNearbyBinding binding;

    public NearbyViewHolder(ItemViewNearbyBinding binding, NearbyActivity.NearbyHandler handler) {
        super(binding.getRoot());
        this.binding = binding;
        // The handler is set here in the constructor rather than per bind, so recycled holders
        // keep the same one.
        binding.setHandler(handler);
    }

    public void bind(NearbyConversationBean bean) {
        binding.setHomeItem(bean);
        binding.executePendingBindings();
    }
}
