/*
 * Row for an invitation the current user sent. Tapping its content opens the group chat named by
 * groupId and groupName in the CustomizeMessage payload, with no check of the host's group list as
 * the received-invitation row makes.
 */
package com.brivarel.project.chat.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.chat.message.CustomizeMessage;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.databinding.ChatInvitationSendItemBinding;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.utils.JumpUtil;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

public class InvitationSendViewHolder extends RecyclerView.ViewHolder {
    private ChatInvitationSendItemBinding binding;

    public InvitationSendViewHolder(ChatInvitationSendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final MessageWrapper messageWrapper) {

        binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageContent messageContent = messageWrapper.getMessageContent();
                // Any other content type makes the tap do nothing.
                if (messageContent instanceof CustomizeMessage){
                    JSONObject jsonObject = ((CustomizeMessage)messageContent).getPayLoadJson();
                    HomeItem homeItem = new HomeItem();
                    homeItem.conversationType = Conversation.ConversationType.GROUP;
                    // optString keeps a payload without groupId or groupName from throwing; the
                    // chat is opened with whatever values it returns.
                    homeItem.id = jsonObject.optString("groupId");
                    homeItem.name = jsonObject.optString("groupName");
                    // The root view's context is cast to Activity, so the row must be inflated
                    // with an Activity context.
                    JumpUtil.justStartChatActivity((Activity) binding.getRoot().getContext(), homeItem);
                }
            }
        });

        binding.setMessagewrapper(messageWrapper);
        binding.executePendingBindings();
    }
}
