/*
 * Binds an InviteFriendMessage row whose invite button either dispatches a share message to the
 * chat room driver or, when there is no driver, posts an InviteFriendEvent.
 */
package com.brivarel.project.ux.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.audioChatroom.board.BoardMessage;
import com.brivarel.audioChatroom.driver.ChatRoomDriver;
import com.brivarel.project.common.im.message.InviteFriendMessage;
import com.brivarel.project.common.utils.EventBusManager;
import com.brivarel.project.databinding.ChatInviteFriendItemBinding;
import com.brivarel.project.event.InviteFriendEvent;

public class ChatRoomInviteFriendViewHolder extends RecyclerView.ViewHolder {
    private ChatInviteFriendItemBinding binding;

    public ChatRoomInviteFriendViewHolder(ChatInviteFriendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(InviteFriendMessage message) {
        binding.setIntroduceMessage(message);
        // The listener is set on every bind and replaces the one left by the previous item this
        // holder showed.
        binding.tvmInviteFriend.setOnClickListener(v -> {
            // ChatRoomDriver.instance is read when the button is tapped, not at bind time, so the
            // branch depends on whether an instance exists at that moment.
            if (ChatRoomDriver.instance != null)
                ChatRoomDriver.instance.dispatchMessage(BoardMessage.MSG_SHARE_SPACE);
            else
                EventBusManager.INSTANCE.sendEvent(new InviteFriendEvent());
        });
        binding.executePendingBindings();
    }
}
