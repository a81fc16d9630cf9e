/*
 * Shows an image message sent by the local user in a chat row through data binding. bind formats
 * the send time onto the message when it is to be shown and picks the image source. It also
 * installs fresh click listeners that capture the current message, so a recycled row never acts on
 * an earlier one. Tapping the picture previews the remote URL, and tapping the name area passes
 * the sender to the audio chat room helper.
 */
package com.brivarel.project.ux.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.audioChatroom.helper.CompatHelper;
import com.brivarel.project.common.im.message.ImageMessage;
import com.brivarel.project.common.image.ChatImageReizeStrategy;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.common.utils.TimeUtil;
import com.brivarel.project.databinding.ChatMyImageItemBinding;
import com.brivarel.project.ux.activity.ConversationActivity;

public class MyImageViewHolder
extends RecyclerView.ViewHolder {
    /**
     * Generated layout binding, assigned once in the constructor and reused on every bind of this
     * recycled row.
     */
    private ChatMyImageItemBinding binding;

    public MyImageViewHolder(ChatMyImageItemBinding chatMyImageItemBinding) {
        super(chatMyImageItemBinding.getRoot());
        this.binding = chatMyImageItemBinding;
    }

    /**
     * The time string is written onto the message before setImageMessage, so the layout reads it
     * in the same binding pass. eventHandler is handed to the layout for its own callbacks.
     */
    public void bind(ImageMessage imageMessage, ConversationActivity.EventHandler eventHandler) {
        if (imageMessage.getShowSendTime()) {
            imageMessage.setTimeStr(TimeUtil.getFormatTime(imageMessage.getSentTime()));
        }
        this.binding.setImageMessage(imageMessage);
        ChatImageReizeStrategy chatImageReizeStrategy = new ChatImageReizeStrategy();
        String string = imageMessage.getLocalImageUrl();
        String string2 = imageMessage.getRemoteImageUrl();
        // If both URLs are empty the image component is given an empty URL, so a recycled row
        // does not keep showing the previous message's picture.
        if (!TextUtils.isEmpty(string) || !TextUtils.isEmpty(string2)) {
            ChatMyImageItemBinding chatMyImageItemBinding = this.binding;
            // Prefer the local file while it is still available
            String string3 = TextUtils.isEmpty(string) ? string2 : string;
            chatMyImageItemBinding.sdImg.setComponentUrl(string3, chatImageReizeStrategy);
        } else {
            this.binding.sdImg.setComponentUrl("", chatImageReizeStrategy);
        }
        this.binding.sdImg.setOnClickListener(new View.OnClickListener(){

            // The preview uses only the remote URL, so a null remote URL makes the tap do nothing
            // even when a local image is shown.
            public void onClick(View view) {
                if (imageMessage.getRemoteImageUrl() != null) {
                    JumpUtil.INSTANCE.startToPreview(MyImageViewHolder.this.itemView.getContext(), imageMessage.getRemoteImageUrl());
                }
            }
        });
        this.binding.tvUser.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                // Builds a UserInfo that holds only the id and name, the same way the llName
                // listener below does.
                UserInfo userInfo = new UserInfo();
                userInfo.id = imageMessage.getSenderUserId();
                userInfo.name = imageMessage.getUserName();
                CompatHelper.performUserClickedInAudioChatRoom(userInfo);
            }
        });
        this.binding.llName.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = imageMessage.getSenderUserId();
                userInfo.name = imageMessage.getUserName();
                CompatHelper.performUserClickedInAudioChatRoom(userInfo);
            }
        });
        this.binding.setEventHandler(eventHandler);
        // Applies the variables now rather than on the next frame, so the recycled row shows this
        // message before RecyclerView lays it out.
        this.binding.executePendingBindings();
    }

}
