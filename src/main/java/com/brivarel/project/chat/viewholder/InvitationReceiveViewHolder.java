/*
 * Row for a received group invitation carried in a CustomizeMessage. On bind it attaches a
 * UserInfo built from the message's own user id and name. Tapping the row reads groupId and
 * groupName from the payload and checks the id against the group list held by the hosting
 * BaseActivity. A group already in that list opens its chat directly. Otherwise the invitation
 * detail screen opens, titled with the message text.
 */
package com.brivarel.project.chat.viewholder;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.chat.message.CustomizeMessage;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.databinding.ChatInvitationReciveItemBinding;
import com.brivarel.project.group.model.InviteGroup;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.utils.JumpUtil;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

public class InvitationReceiveViewHolder extends RecyclerView.ViewHolder {
    private ChatInvitationReciveItemBinding binding;

    public InvitationReceiveViewHolder(ChatInvitationReciveItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final MessageWrapper messageWrapper) {
        // The cast requires that only CustomizeMessage content is routed to this holder; any other
        // content type throws ClassCastException here.
        CustomizeMessage customizeMessage = (CustomizeMessage) messageWrapper.getMessageContent();

        // Sender data comes from the message payload fields rather than a user lookup, with
        // Uri.EMPTY as the portrait Uri.
        UserInfo userInfo = new UserInfo(customizeMessage.getUserId(), customizeMessage.getUserName(), Uri.EMPTY);
        customizeMessage.setUserInfo(userInfo);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageContent messageContent = messageWrapper.getMessageContent();
                if (messageContent instanceof CustomizeMessage){
                    JSONObject jsonObject = ((CustomizeMessage)messageContent).getPayLoadJson();
                    Group group = new Group();
                    group.id = jsonObject.optString("groupId");
                    group.name = jsonObject.optString("groupName");
                    boolean isHas = false;
                    // The row's context must be a BaseActivity, because its list field supplies
                    // the groups the invitation is checked against.
                    BaseActivity baseActivity = (BaseActivity) v.getContext();
                    if (baseActivity.list != null && baseActivity.list.size() > 0){
                        // isHas only ever turns true, so going on past a match leaves the outcome
                        // unchanged.
                        for (Group groupModel : baseActivity.list){
                            if (groupModel.id.equals(group.id)){
                                isHas = true;
                            }
                        }
                        // Known group: open its chat as a GROUP conversation, using the id and
                        // name read from the payload.
                        if (isHas){
                            HomeItem homeItem = new HomeItem();
                            homeItem.conversationType = Conversation.ConversationType.GROUP;
                            homeItem.id = group.id;
                            homeItem.name = group.name;
                            JumpUtil.justStartChatActivity(baseActivity, homeItem);
                        }else {
                            startInviteGroupDetail(group, messageContent);
                        }
                    }else {
                        // A null or empty list means no group can match, so the invitation detail
                        // is shown.
                        startInviteGroupDetail(group, messageContent);
                    }
                }
            }
        });
        binding.setMessagewrapper(messageWrapper);
        binding.executePendingBindings();
    }

    /**
     * Wraps the group with the invitation's text as title; the root view's context is cast to
     * Activity for the jump.
     */
    private void startInviteGroupDetail(Group group, MessageContent messageContent){
        InviteGroup inviteGroup = new InviteGroup();
        inviteGroup.group = group;
        inviteGroup.title = ((CustomizeMessage) messageContent).getContent();
        JumpUtil.startInviteGroupDetail((Activity) binding.getRoot().getContext(), inviteGroup);
    }
}
