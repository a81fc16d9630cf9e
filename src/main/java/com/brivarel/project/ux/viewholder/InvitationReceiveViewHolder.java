/*
 * Binds a received group invitation message to a chat row with three tap targets. Tapping the
 * content looks up the invite's group id in the group list held by IMManagerDelegate. A match
 * opens that group's conversation; no match, or a null or empty list, opens the invite detail
 * screen with the group, the message text and the conversation the invite arrived in. Tapping the
 * user name or the name area opens the sender's profile.
 */
package com.brivarel.project.ux.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.bean.InviteGroup;
import com.brivarel.project.common.im.IMManagerDelegate;
import com.brivarel.project.common.im.message.InvitedMessage;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.group.Group;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.databinding.ChatInvitationReciveItemBinding;

import java.util.List;

public class InvitationReceiveViewHolder extends RecyclerView.ViewHolder {
    private ChatInvitationReciveItemBinding binding;

    public InvitationReceiveViewHolder(ChatInvitationReciveItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final InvitedMessage invitedMessage, ConversationBean conversationBean) {
        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Group group = new Group();
                // The detail screen receives a Group holding only the id and name taken from the
                // message.
                group.id = invitedMessage.getGroupId();
                group.name = invitedMessage.getGroupName();
                // The row's context must be an Activity for this cast to succeed.
                Activity context = (Activity) v.getContext();

                List<com.brivarel.project.common.network.bean.group.Group> groupList = IMManagerDelegate.Companion.get().getGroupList();
                if (groupList == null || groupList.isEmpty()) {
                    startInviteGroupDetail(group, invitedMessage, conversationBean);
                } else {
                    // isAdmin becomes true when any listed group's id equals the invite's id; the
                    // loop checks every group and does not stop early.
                    boolean isAdmin = false;
                    for (com.brivarel.project.common.network.bean.group.Group group1 : groupList) {
                        if (group1.id.equals(group.id)) {
                            isAdmin = true;
                        }
                    }
                    if (isAdmin) {
                        // This fresh bean carries only the id and name. It shadows the bind
                        // parameter inside this block only, so the else branch still passes the
                        // original conversation.
                        ConversationBean conversationBean = new ConversationBean();
                        conversationBean.id = (group.id);
                        conversationBean.name = (group.name);
                        JumpUtil.INSTANCE.startGroupConversation(context, conversationBean, false);
                    } else {
                        startInviteGroupDetail(group, invitedMessage, conversationBean);
                    }
                }
            }
        });

        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = new UserInfo();
                // tvUser and llName build the same sender UserInfo, so either tap opens the same
                // profile.
                userInfo.id = (invitedMessage.getSenderUserId());
                userInfo.name = (invitedMessage.getUserName());
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(),userInfo);
            }
        });

        binding.llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = (invitedMessage.getSenderUserId());
                userInfo.name = (invitedMessage.getUserName());
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(),userInfo);
            }
        });

        binding.setInvitedMessage(invitedMessage);
        binding.executePendingBindings();
    }

    /**
     * Uses the root view's context, which must be an Activity; the detail screen's title is the
     * message text.
     */
    private void startInviteGroupDetail(Group group, InvitedMessage invitedMessage, ConversationBean conversationBean) {
        InviteGroup inviteGroup = new InviteGroup();
        inviteGroup.group = group;
        inviteGroup.title = invitedMessage.getMessage();
        JumpUtil.INSTANCE.startInviteGroupDetail((Activity) binding.getRoot().getContext(), inviteGroup, conversationBean);
    }
}
