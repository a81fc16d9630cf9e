/*
 * Row holder for a group invitation the user received in a chat. Tapping the content opens the
 * group conversation if the current group list already holds that group, and otherwise opens the
 * invitation detail screen. Tapping the sender's name or name area opens the sender's account
 * page. Every listener is rebuilt on each bind, so it captures the current message and
 * conversation.
 */
package com.brivarel.project.ux.viewholders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.bean.InviteGroup;
import com.brivarel.project.common.im.IMManagerDelegate;
import com.brivarel.project.common.im.message.InvitedMessage;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.Group;
import com.brivarel.project.common.network.bean.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.databinding.ChatInvitationReciveItemBinding;

import java.util.List;

public class InvitationReceiveViewHolder extends RecyclerView.ViewHolder {
    private ChatInvitationReciveItemBinding binding;

    public InvitationReceiveViewHolder(ChatInvitationReciveItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(InvitedMessage invitedMessage, ConversationBean conversationBean) {
        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a minimal group from the message; only its id and name are filled.
                final Group group = new Group();
                group.id = invitedMessage.getGroupId();
                group.name = invitedMessage.getGroupName();
                Activity activity = (Activity) v.getContext();
                List<Group> groupList = IMManagerDelegate.Companion.get().getGroupList();
                // With a missing or empty group list, membership cannot be found, so the detail
                // screen is shown.
                if (groupList == null || groupList.isEmpty()) {
                    startInviteGroupDetail(group, invitedMessage, conversationBean);
                    return;
                }
                boolean contains = false;
                // Linear scan by id that does not stop at the first match, so duplicates change
                // nothing. Example: list ids a and b with message id b sets contains to true.
                for (Group g : groupList) {
                    if (g.id.equals(group.id)) {
                        contains = true;
                    }
                }

                if (contains) {
                    // The conversation opened for a known group uses the group's id and name with
                    // type 1.
                    ConversationBean cb = new ConversationBean();
                    cb.setConversationType(1);
                    cb.id = group.id;
                    cb.name = group.name;
                    JumpUtil.INSTANCE.startConversationActivity(
                            activity,
                            cb,
                            false);
                } else {
                    startInviteGroupDetail(group, invitedMessage, conversationBean);
                }


            }
        });

        // Both name views open the same account page, built from the sender's id and name only.
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo ui = new UserInfo();
                ui.id = invitedMessage.getSenderUserId();
                ui.name = invitedMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(), ui);
            }
        });

        binding.llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo ui = new UserInfo();
                ui.id = invitedMessage.getSenderUserId();
                ui.name = invitedMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(), ui);
            }
        });

        binding.setInvitedMessage(invitedMessage);
        binding.executePendingBindings();
    }

    /**
     * Wraps the group with the message text as its title and passes the originating conversation
     * along. The activity is taken from the row's root view context, which must be an Activity.
     */
    private void startInviteGroupDetail(final Group group, InvitedMessage invitedMessage, ConversationBean converstationBean) {
        InviteGroup inviteGroup = new InviteGroup();
        inviteGroup.group = group;
        inviteGroup.title = invitedMessage.getMessage();
        JumpUtil.INSTANCE.startInviteGroupDetail((Activity) binding.getRoot().getContext(), inviteGroup, converstationBean);
    }
}
