/*
 * Recycler row holder that shows a chat room introduction message through data binding. The
 * binding is created once and kept, and each bind only swaps in a new message.
 */
package com.brivarel.project.ux.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.im.message.IntroductionMessage;
import com.brivarel.project.databinding.ChatIntroductionItemBinding;

public class ChatRoomIntroductionViewHolder extends RecyclerView.ViewHolder {

    private ChatIntroductionItemBinding binding;

    public ChatRoomIntroductionViewHolder(ChatIntroductionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(IntroductionMessage content) {
        binding.setIntroduceMessage(content);
        // Applies the new variable at once, so the row shows current data before it is measured.
        binding.executePendingBindings();
    }
}
