/*
 * Row holder for a text message the current user sent. A long press on the text offers a copy
 * dialog for the message content, and the name views open the sender's account page. Web links in
 * the content are made clickable before the message and its formatted time are bound.
 */
package com.brivarel.project.ux.viewholders;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.common.network.bean.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.common.utils.LinkifyUtils;
import com.brivarel.project.common.utils.TimeUtil;
import com.brivarel.project.conversation.helper.ReportHelper;
import com.brivarel.project.databinding.ChatMyTextItemBinding;
import com.brivarel.project.ux.activities.ConversationActivity;

public class MyTextViewHolder extends RecyclerView.ViewHolder {
    private ChatMyTextItemBinding binding;

    public MyTextViewHolder(ChatMyTextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final TextMessage textMessage, ConversationActivity.EventHandler handler) {
        binding.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The context comes from the root view and is cast to FragmentActivity, so the
                // list must be hosted in one. Returning true keeps a click from firing after the
                // press.
                ReportHelper.INSTANCE.showCopyDialog(
                        (FragmentActivity) binding.getRoot().getContext(),
                        textMessage.getContent());
                return true;
            }
        });

        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both name views build the same target from the sender's id and name.
                UserInfo ui = new UserInfo();
                ui.id = textMessage.getSenderUserId();
                ui.name = textMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(), ui);
            }
        });

        binding.llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo ui = new UserInfo();
                ui.id = textMessage.getSenderUserId();
                ui.name = textMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(), ui);
            }
        });

        binding.setEventHandler(handler);

        // Link handling is applied to the content view from the raw message text, separately from
        // the data binding below.
        LinkifyUtils.Companion.addWebLinkify(textMessage.getContent(), binding.tvContent);
        // 判断是否需要显示消息发送时间
        if (textMessage.getShowSendTime()) {
            // 格式化消息时间
            textMessage.setTimeStr(TimeUtil.getFormatTime(textMessage.getSentTime()));
        }
        // The message is bound after its time string is set, so the layout reads the formatted
        // time.
        binding.setTextMessage(textMessage);
        binding.executePendingBindings();
    }
}
