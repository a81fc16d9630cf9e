/*
 * Shows a text message from another user in a chat row and makes the web links in it clickable. A
 * long press on the content opens a report dialog anchored on it. The upReturn flag is shared by
 * the long-click and touch listeners, so the finger-up that ends that press can be consumed and
 * does not also act on a link. Taps on tvName or tvUser pass the sender's id and name to the audio
 * chat room helper.
 */
package com.brivarel.project.ux.viewholder;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.audioChatroom.helper.CompatHelper;
import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.utils.LinkifyUtils;
import com.brivarel.project.common.utils.TimeUtil;
import com.brivarel.project.conversation.helper.ReportHelper;
import com.brivarel.project.databinding.ChatOtherTextItemBinding;

public class OtherTextViewHolder
extends RecyclerView.ViewHolder {
    private ChatOtherTextItemBinding binding;
    /**
     * Set by the long-click listener and cleared on each ACTION_DOWN, so it only ever covers the
     * release of the current gesture.
     */
    private boolean upReturn;

    public OtherTextViewHolder(ChatOtherTextItemBinding chatOtherTextItemBinding) {
        super(chatOtherTextItemBinding.getRoot());
        this.binding = chatOtherTextItemBinding;
    }

    public void bind(final TextMessage textMessage) {
        this.binding.tvName.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = textMessage.getSenderUserId();
                userInfo.name = textMessage.getUserName();
                CompatHelper.performUserClickedInAudioChatRoom(userInfo);
            }
        });
        this.binding.tvUser.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = textMessage.getSenderUserId();
                userInfo.name = textMessage.getUserName();
                CompatHelper.performUserClickedInAudioChatRoom(userInfo);
            }
        });
        this.binding.tvContent.setOnLongClickListener(new View.OnLongClickListener(){

            public boolean onLongClick(View view) {
                ReportHelper.INSTANCE.showReportDialog(OtherTextViewHolder.this.binding.tvContent, textMessage);
                OtherTextViewHolder.this.upReturn = true;
                // Returning true marks the long click as handled, so no plain click fires after
                // it.
                return true;
            }
        });
        this.binding.tvContent.setOnTouchListener(new View.OnTouchListener(){

            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Swallow the ACTION_UP that ends a long click so links are not opened
                if (motionEvent.getAction() == 1) {
                    return OtherTextViewHolder.this.upReturn;
                }
                // Action 0 is ACTION_DOWN. Clearing the flag here lets an ordinary tap after an
                // earlier long press reach the links again.
                if (motionEvent.getAction() == 0) {
                    OtherTextViewHolder.this.upReturn = false;
                }
                return false;
            }
        });
        LinkifyUtils.Companion.addWebLinkify(textMessage.getContent(), this.binding.tvContent);
        // Runs before setTextMessage so the formatted time is present when the layout binds the
        // message.
        if (textMessage.getShowSendTime()) {
            textMessage.setTimeStr(TimeUtil.getFormatTime(textMessage.getSentTime()));
        }
        this.binding.setTextMessage(textMessage);
        this.binding.executePendingBindings();
    }
}
