/*
 * Shows a system notice in a list row. If the notice carries an examine message with a true
 * status, its content is shown with the room name as a green, non-underlined link. Tapping that
 * link posts a NoticeEnterSpace event with the room id on the event bus. Otherwise the examine
 * content, or the notice's own content, is shown as plain text. The message is also set on the
 * binding for the rest of the layout.
 */
package com.brivarel.project.ux.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.bean.SystemMessage;
import com.brivarel.project.common.utils.EventBusManager;
import com.brivarel.project.databinding.NoticeItemBinding;
import com.brivarel.project.event.NoticeEnterSpace;

public class NoticeViewHolder
extends RecyclerView.ViewHolder {
    private NoticeItemBinding binding;

    public NoticeViewHolder(NoticeItemBinding noticeItemBinding) {
        super(noticeItemBinding.getRoot());
        this.binding = noticeItemBinding;
    }

    public void bind(final SystemMessage systemMessage) {
        ForegroundColorSpan foregroundColorSpan;
        SpannableStringBuilder spannableStringBuilder;
        CharSequence object;
        if (systemMessage.getExamineMessage() != null) {
            if (systemMessage.getExamineMessage().status) {
                // LinkMovementMethod is what makes a ClickableSpan respond to taps inside the
                // TextView; without it the room name would only be colored.
                this.binding.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
                String string = systemMessage.getExamineMessage().roomName;
                String string2 = systemMessage.getExamineMessage().content;
                // roomName should occur in content; if it is missing, n is -1 and no clickable
                // span is set.
                int n = string2.indexOf(string);
                spannableStringBuilder = new SpannableStringBuilder(string2);
                foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.itemView.getContext(), R.color.color_2c2f33));
                // Colors the whole text first, with flag 33 meaning SPAN_EXCLUSIVE_EXCLUSIVE. The
                // clickable span's updateDrawState then repaints the room-name range in its own
                // color.
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, string2.length(), 33);
                ClickableSpan clickableSpan = new ClickableSpan(){

                    public void onClick(View view) {
                        EventBusManager.INSTANCE.sendEvent(new NoticeEnterSpace(systemMessage.getExamineMessage().roomId));
                    }

                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setUnderlineText(false);
                        textPaint.setColor(ContextCompat.getColor(NoticeViewHolder.this.itemView.getContext(), R.color.primaryGreen));
                    }
                };
                // The clickable range also covers the character on each side of the room name,
                // where the text has one.
                if (n >= 0) {
                    // Example: content "Join Room A now" and roomName "Room A" give n = 5, so the
                    // span runs from 4 to min(15, 12) = 12 and covers " Room A ".
                    spannableStringBuilder.setSpan(clickableSpan, Math.max(0, n - 1), Math.min(string2.length(), n + string.length() + 1), 33);
                }
                object = spannableStringBuilder;
            } else {
                // A false status shows the examine content with no link and no color span.
                object = systemMessage.getExamineMessage().content;
            }
        } else {
            object = systemMessage.getContent();
        }
        this.binding.tvMsg.setText(object);
        this.binding.setMessage(systemMessage);
        this.binding.executePendingBindings();
    }

}
