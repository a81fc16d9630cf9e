/*
 * Row holder for an invitation the user sent. Tapping the sender's name or name area opens that
 * sender's account page. Tapping the content opens the group conversation directly, with no group
 * membership check. Listeners are rebuilt on every bind, so each captures the current message.
 */
package com.brivarel.project.ux.viewholders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.im.message.InvitationMessage;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.databinding.ChatInvitationSendItemBinding;

public class InvitationSendViewHolder extends RecyclerView.ViewHolder {

    private ChatInvitationSendItemBinding binding;

    public InvitationSendViewHolder(ChatInvitationSendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(InvitationMessage invitationMessage) {
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id and name are filled, so the account screen gets no other user data
                // from here.
                UserInfo ui = new UserInfo();
                ui.id = invitationMessage.getSenderUserId();
                ui.name = invitationMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(), ui);
            }
        });

        binding.llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo ui = new UserInfo();
                ui.id = invitationMessage.getSenderUserId();
                ui.name = invitationMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(), ui);
            }
        });

        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens type 1 with the group's id and name. The root view's context is cast to
                // Activity, so the list must be hosted in one.
                ConversationBean conversationBean = new ConversationBean();
                conversationBean.setConversationType(1);
                conversationBean.id = invitationMessage.getGroupId();
                conversationBean.name = invitationMessage.getGroupName();
                JumpUtil.INSTANCE.startConversationActivity((Activity) binding.getRoot().getContext(), conversationBean, false);
            }
        });

        // The message is bound after all listeners are set, and pending bindings are flushed at
        // once so the row lays out with current data.
        binding.setInvitationMessage(invitationMessage);
        binding.executePendingBindings();
    }

}
