/*
 * Row holder for a system notice. If the examine message has a true status, its text is tinted
 * dark and the room name becomes a green link that opens that room's conversation. If the status
 * is false, its plain content is shown. A notice without an examine message shows its own content.
 * The chosen text is set on the message view before the message is bound.
 */
package com.brivarel.project.ux.viewholders;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.bean.SystemMessage;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.databinding.NoticeItemBinding;

public class NoticeViewHolder extends RecyclerView.ViewHolder {

    private NoticeItemBinding binding;

    public NoticeViewHolder(NoticeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final SystemMessage systemMessage) {
        CharSequence content;
        if (systemMessage.getExamineMessage() != null) {
            if (systemMessage.getExamineMessage().status) {
                // The movement method lets the clickable span receive taps. It is set only in this
                // branch, and a recycled row that later takes another branch keeps it.
                binding.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
                final String roomName = systemMessage.getExamineMessage().roomName;
                String text = systemMessage.getExamineMessage().content;
                // If the room name is absent from the text, index is -1 and no link is added.
                int index = text.indexOf(roomName);
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                // The base color spans the whole text, and the clickable span added below
                // overrides it across the room name range.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.color_2c2f33)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryGreen));
                    }

                    @Override
                    public void onClick(View view) {
                        ConversationBean conversationBean = new ConversationBean();
                        // The room id is read from the message at tap time, while the name was
                        // captured at bind time.
                        conversationBean.id = systemMessage.getExamineMessage().roomId;
                        conversationBean.name = roomName;
                        // Opens the room with conversation type 3.
                        conversationBean.setConversationType(3);
                        JumpUtil.INSTANCE.startConversationActivity((Activity) view.getContext(), conversationBean, false);
                    }
                };
                // the clickable range also covers the character on each side of the room name, where present
                if (index >= 0) {
                    // Example: text "Join Lake now" with room "Lake" gives index 5, so the span
                    // runs from 4 to 10 and covers the spaces around the name. At either end of
                    // the text the bounds are clamped to 0 and to the text length.
                    builder.setSpan(clickableSpan, Math.max(0, index - 1), Math.min(text.length(), index + roomName.length() + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                content = builder;
            } else {
                content = systemMessage.getExamineMessage().content;
            }
        } else {
            content = systemMessage.getContent();
        }
        // Text is set directly on the view before the message variable is bound.
        binding.tvMsg.setText(content);
        binding.setMessage(systemMessage);
        binding.executePendingBindings();
    }
}
