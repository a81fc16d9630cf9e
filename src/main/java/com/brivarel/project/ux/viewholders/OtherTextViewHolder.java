/*
 * Shows one incoming text chat message through a data-binding layout. bind attaches the same
 * handler to tvName and tvUser, which opens the sender's account page from a new UserInfo holding
 * the sender id and name. It adds web links to the content and attaches a long-press report
 * dialog. It then sets the time string and hands the message to the layout.
 */
package com.brivarel.project.ux.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.common.network.bean.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.common.utils.LinkifyUtils;
import com.brivarel.project.common.utils.TimeUtil;
import com.brivarel.project.conversation.helper.ReportHelper;
import com.brivarel.project.databinding.ChatOtherTextItemBinding;

public class OtherTextViewHolder extends RecyclerView.ViewHolder {
    private ChatOtherTextItemBinding binding;

    public OtherTextViewHolder(ChatOtherTextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Every listener is set again on each bind, and each set replaces the one before it. A
     * recycled holder therefore acts on the current message, not the one it showed earlier.
     */
    public void bind(final TextMessage textMessage) {
        binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only id and name are filled in, so the account screen gets just what the message
                // itself carries.
                UserInfo userInfo = new UserInfo();
                userInfo.id = textMessage.getSenderUserId();
                userInfo.name = textMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(view.getContext(), userInfo);
            }
        });
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = textMessage.getSenderUserId();
                userInfo.name = textMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(view.getContext(), userInfo);
            }
        });
        // The raw content and the target view are both passed in, so link handling is left to
        // LinkifyUtils.
        LinkifyUtils.Companion.addWebLinkify(textMessage.getContent(), binding.tvContent);
        binding.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ReportHelper.INSTANCE.showReportDialog(binding.tvContent, textMessage);
                // Returning true consumes the long press, so no click is also delivered for the
                // same gesture.
                return true;
            }
        });
        // The formatted time is stored only when the message asks for it; otherwise any earlier
        // timeStr on the message is left as it was.
        if (textMessage.getShowSendTime()) {
            textMessage.setTimeStr(TimeUtil.getFormatTime(textMessage.getSentTime()));
        }
        binding.setTextMessage(textMessage);
        // Binding is flushed now instead of on the next frame, so a recycled row never briefly
        // shows the previous message.
        binding.executePendingBindings();
    }
}
