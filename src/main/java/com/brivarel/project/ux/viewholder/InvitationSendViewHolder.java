/*
 * Binds an invitation message that the user sent to a chat row. The user name and the name area
 * both open the sender's profile, built from the message's sender id and name. The content area
 * opens the invited group's conversation directly, without the group-list check that
 * InvitationReceiveViewHolder performs.
 */
package com.brivarel.project.ux.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.im.message.InvitationMessage;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.databinding.ChatInvitationSendItemBinding;

public class InvitationSendViewHolder extends RecyclerView.ViewHolder {
    private ChatInvitationSendItemBinding binding;

    public InvitationSendViewHolder(ChatInvitationSendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final InvitationMessage invitationMessage) {
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = new UserInfo();
                // Only the id and name are set, so the profile screen receives nothing else about
                // the sender.
                userInfo.id = invitationMessage.getSenderUserId();
                userInfo.name = invitationMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(),userInfo);
            }
        });

        binding.llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = invitationMessage.getSenderUserId();
                userInfo.name = invitationMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(),userInfo);
            }
        });

        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversation is identified only by the group id and name carried in the
                // message.
                ConversationBean conversationBean = new ConversationBean();
                conversationBean.id = invitationMessage.getGroupId();
                conversationBean.name = invitationMessage.getGroupName();
                // Uses the root view's context rather than the clicked view's, and that context
                // must be an Activity.
                JumpUtil.INSTANCE.startGroupConversation((Activity) binding.getRoot().getContext(), conversationBean, false);
            }
        });

        // The data is bound after the listeners are set, and executePendingBindings applies it now
        // instead of on the next frame.
        binding.setInvitationMessage(invitationMessage);
        binding.executePendingBindings();
    }
}
