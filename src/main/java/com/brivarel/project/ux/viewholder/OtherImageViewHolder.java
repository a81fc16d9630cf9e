/*
 * Shows an image message from another user in a chat row. The picture always loads from the remote
 * URL. Tapping it opens a preview, and a long press opens a report dialog anchored on the image.
 * Taps on the user or name area pass the sender's id and name to the audio chat room helper.
 * Listeners are installed again on each bind so they capture the current message.
 */
package com.brivarel.project.ux.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.audioChatroom.helper.CompatHelper;
import com.brivarel.project.common.im.message.ImageMessage;
import com.brivarel.project.common.image.ChatImageReizeStrategy;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.common.utils.TimeUtil;
import com.brivarel.project.conversation.helper.ReportHelper;
import com.brivarel.project.databinding.ChatOtherImageItemBinding;

public class OtherImageViewHolder
extends RecyclerView.ViewHolder {
    private ChatOtherImageItemBinding binding;

    public OtherImageViewHolder(ChatOtherImageItemBinding chatOtherImageItemBinding) {
        super(chatOtherImageItemBinding.getRoot());
        this.binding = chatOtherImageItemBinding;
    }

    /**
     * The time string is set before setImageMessage so the layout sees it in the same binding
     * pass.
     */
    public void bind(final ImageMessage imageMessage) {
        if (imageMessage.getShowSendTime()) {
            imageMessage.setTimeStr(TimeUtil.getFormatTime(imageMessage.getSentTime()));
        }
        this.binding.setImageMessage(imageMessage);
        this.binding.tvUser.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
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
        ChatImageReizeStrategy chatImageReizeStrategy = new ChatImageReizeStrategy();
        // Kept in a final local so the click listener below previews exactly the URL loaded at
        // bind time.
        final String string = imageMessage.getRemoteImageUrl();
        this.binding.sdImg.setComponentUrl(string, chatImageReizeStrategy);
        this.binding.sdImg.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                // A null URL makes the tap do nothing instead of opening an empty preview.
                if (string != null) {
                    JumpUtil.INSTANCE.startToPreview(OtherImageViewHolder.this.itemView.getContext(), string);
                }
            }
        });
        this.binding.sdImg.setOnLongClickListener(new View.OnLongClickListener(){

            public boolean onLongClick(View view) {
                ReportHelper.INSTANCE.showReportDialog(OtherImageViewHolder.this.binding.sdImg, imageMessage);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        this.binding.executePendingBindings();
    }
}
