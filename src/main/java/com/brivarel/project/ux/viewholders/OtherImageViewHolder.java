/*
 * Row holder for an image sent by someone else. When asked, the send time is formatted onto the
 * message. The remote image loads through a chat resize strategy. A tap opens a preview and a long
 * press offers a report dialog. The name views open the sender's account page.
 */
package com.brivarel.project.ux.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.im.message.ImageMessage;
import com.brivarel.project.common.image.ChatImageReizeStrategy;
import com.brivarel.project.common.network.bean.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.common.utils.TimeUtil;
import com.brivarel.project.conversation.helper.ReportHelper;
import com.brivarel.project.databinding.ChatOtherImageItemBinding;

public class OtherImageViewHolder extends RecyclerView.ViewHolder {
    private ChatOtherImageItemBinding binding;

    public OtherImageViewHolder(ChatOtherImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final ImageMessage imageMessage) {
        if (imageMessage.getShowSendTime()) {
            imageMessage.setTimeStr(TimeUtil.getFormatTime(imageMessage.getSentTime()));
        }
        binding.setImageMessage(imageMessage);

        // Both name views open the account page built from the sender's id and name.
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo ui = new UserInfo();
                ui.id = imageMessage.getSenderUserId();
                ui.name = imageMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(), ui);
            }
        });

        binding.llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo ui = new UserInfo();
                ui.id = imageMessage.getSenderUserId();
                ui.name = imageMessage.getUserName();
                JumpUtil.INSTANCE.startAccountInfoActivity(v.getContext(), ui);
            }
        });

        ChatImageReizeStrategy strategy = new ChatImageReizeStrategy();
        // Only the remote URL is used, with no local file fallback. It is captured once as final,
        // so the tap previews the same URL that was loaded. It may be null, and it is passed to
        // the loader as is.
        final String thumbUrl = imageMessage.getRemoteImageUrl();
        binding.sdImg.setComponentUrl(thumbUrl, strategy);

        binding.sdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL makes the tap do nothing.
                if (thumbUrl != null) {
                    JumpUtil.INSTANCE.startToPreview(itemView.getContext(), thumbUrl);
                }
            }
        });
        binding.sdImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The report dialog gets the image view and the whole message. Returning true
                // keeps the long press from also firing the tap preview.
                ReportHelper.INSTANCE.showReportDialog(binding.sdImg, imageMessage);
                return true;
            }
        });
        binding.executePendingBindings();
    }
}
