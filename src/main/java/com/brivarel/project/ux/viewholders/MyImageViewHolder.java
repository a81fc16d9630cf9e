/*
 * Row holder for an image the current user sent. When the message asks for it, the send time is
 * formatted onto the message. The image loads from the local file or else the remote URL, through
 * a chat resize strategy. A tap opens a preview of the remote image, and the name views open the
 * sender's account page. The event handler is bound last, just before pending bindings are
 * flushed.
 */
package com.brivarel.project.ux.viewholders;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.im.message.ImageMessage;
import com.brivarel.project.common.image.ChatImageReizeStrategy;
import com.brivarel.project.common.network.bean.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.common.utils.TimeUtil;
import com.brivarel.project.databinding.ChatMyImageItemBinding;
import com.brivarel.project.ux.activities.ConversationActivity;

public class MyImageViewHolder extends RecyclerView.ViewHolder {
    private ChatMyImageItemBinding binding;

    public MyImageViewHolder(ChatMyImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final ImageMessage imageMessage, ConversationActivity.EventHandler handler) {
        // 判断是否需要显示消息发送时间
        if (imageMessage.getShowSendTime()) {
            // 格式化消息时间
            imageMessage.setTimeStr(TimeUtil.getFormatTime(imageMessage.getSentTime()));
        }
        // The message is bound after its time string is set, so the layout can read the formatted
        // time from it.
        binding.setImageMessage(imageMessage);
        ChatImageReizeStrategy strategy = new ChatImageReizeStrategy();
        String localUrl = imageMessage.getLocalImageUrl();
        String remoteUrl = imageMessage.getRemoteImageUrl();
        // Prefers the local file so a just-sent image shows before upload; with neither URL the
        // image is cleared, so a recycled row does not keep the previous picture.
        if (!TextUtils.isEmpty(localUrl) || !TextUtils.isEmpty(remoteUrl)) {
            // Example: an empty local URL with a remote URL set picks the remote one; with both
            // set, the local one wins.
            binding.sdImg.setComponentUrl((TextUtils.isEmpty(localUrl) ? remoteUrl : localUrl), strategy);
        } else {
            binding.sdImg.setComponentUrl("", strategy);
        }

        binding.sdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview reads the remote URL when the image is tapped and checks it only for
                // null. A message with only a local file does nothing on tap.
                if (imageMessage.getRemoteImageUrl() != null) {
                    JumpUtil.INSTANCE.startToPreview(itemView.getContext(), imageMessage.getRemoteImageUrl());
                }
            }
        });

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

        // The handler is applied together with the other pending bindings, after all listeners are
        // in place.
        binding.setEventHandler(handler);
        binding.executePendingBindings();
    }
}
