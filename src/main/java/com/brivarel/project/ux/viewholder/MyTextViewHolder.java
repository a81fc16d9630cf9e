/*
 * Shows a text message sent by the local user in a chat row and makes the web links in it
 * clickable. A long press opens a copy dialog for the content. The upReturn flag is shared by the
 * long-click and touch listeners, so the finger-up that ends the long press can be consumed and
 * does not also act on a link. Taps on the user or name area pass the sender's id and name to the
 * audio chat room helper.
 */
package com.brivarel.project.ux.viewholder;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.audioChatroom.helper.CompatHelper;
import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.utils.LinkifyUtils;
import com.brivarel.project.common.utils.TimeUtil;
import com.brivarel.project.conversation.helper.ReportHelper;
import com.brivarel.project.databinding.ChatMyTextItemBinding;
import com.brivarel.project.ux.activity.ConversationActivity;

public class MyTextViewHolder
extends RecyclerView.ViewHolder {
    private ChatMyTextItemBinding binding;
    /**
     * True from a long click until the next ACTION_DOWN, and read on ACTION_UP to decide whether
     * the touch listener consumes the release.
     */
    private boolean upReturn;

    public MyTextViewHolder(ChatMyTextItemBinding chatMyTextItemBinding) {
        super(chatMyTextItemBinding.getRoot());
        this.binding = chatMyTextItemBinding;
    }

    public void bind(TextMessage textMessage, ConversationActivity.EventHandler eventHandler) {
        this.binding.tvContent.setOnLongClickListener(new View.OnLongClickListener(){

            public boolean onLongClick(View view) {
                // The row's context is cast to FragmentActivity, so this holder has to be inflated
                // inside one for the copy dialog to open.
                ReportHelper.INSTANCE.showCopyDialog((FragmentActivity)MyTextViewHolder.this.binding.getRoot().getContext(), textMessage.getContent());
                MyTextViewHolder.this.upReturn = true;
                return true;
            }
        });
        this.binding.tvContent.setOnTouchListener(new View.OnTouchListener(){

            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Swallow the ACTION_UP that ends a long click so links are not opened
                if (motionEvent.getAction() == 1) {
                    return MyTextViewHolder.this.upReturn;
                }
                // Action 0 is ACTION_DOWN. Each new gesture starts with the flag cleared, so an
                // ordinary tap after an earlier long press still reaches the links.
                if (motionEvent.getAction() == 0) {
                    MyTextViewHolder.this.upReturn = false;
                }
                // Returning false leaves every other event, the down included, to the TextView's
                // own handling.
                return false;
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
        this.binding.llName.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = textMessage.getSenderUserId();
                userInfo.name = textMessage.getUserName();
                CompatHelper.performUserClickedInAudioChatRoom(userInfo);
            }
        });
        this.binding.setEventHandler(eventHandler);
        LinkifyUtils.Companion.addWebLinkify(textMessage.getContent(), this.binding.tvContent);
        // Runs before setTextMessage so the formatted time is already present when the binding
        // reads the message.
        if (textMessage.getShowSendTime()) {
            textMessage.setTimeStr(TimeUtil.getFormatTime(textMessage.getSentTime()));
        }
        this.binding.setTextMessage(textMessage);
        this.binding.executePendingBindings();
    }

}
