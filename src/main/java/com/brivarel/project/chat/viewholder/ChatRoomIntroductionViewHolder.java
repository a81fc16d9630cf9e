/*
 * RecyclerView row that shows a room introduction by handing a HomeItem to its data binding.
 */
package com.brivarel.project.chat.viewholder;

import android.support.v7.widget.RecyclerView;

import com.brivarel.project.databinding.ChatIntroductionItemBinding;
import com.brivarel.project.network.model.HomeItem;

public class ChatRoomIntroductionViewHolder extends RecyclerView.ViewHolder {
    private ChatIntroductionItemBinding binding;

    public ChatRoomIntroductionViewHolder(ChatIntroductionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(HomeItem homeItem) {
        binding.setHomeItem(homeItem);
        // Applies the binding now rather than on the next frame, so a recycled row shows the new
        // item at once.
        binding.executePendingBindings();
    }
}
