/*
 * Row holder for the conversation list. It picks an icon by conversation kind and shows or hides
 * the unread badge. Taps and long presses go to the wrapper, which decides what to open.
 */
package com.brivarel.project.ux.viewholders;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.databinding.MessageItemBinding;
import com.brivarel.project.view.ConversationWrapper;

import io.rong.imlib.model.Conversation;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    private MessageItemBinding binding;

    public MessageViewHolder(MessageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final ConversationWrapper wrapper) {
        binding.setWrapper(wrapper);
        // A wrapper with no conversation gets the notice icon. Otherwise the GROUP type gets the
        // group icon and every other type gets the private icon.
        if (wrapper.getConversation() == null) {
            binding.ivMessageType.setImageResource(R.drawable.ic_notice);
        } else {
            if (wrapper.getConversation().getConversationType().equals(Conversation.ConversationType.GROUP)) {
                binding.ivMessageType.setImageResource(R.drawable.ic_message_group);
            } else {
                binding.ivMessageType.setImageResource(R.drawable.ic_private);
            }
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the badge as soon as the row is tapped, before the wrapper handles the
                // click, so the row looks read without waiting for a rebind.
                binding.tvMessageUnreadCount.setVisibility(View.GONE);
                wrapper.handleClick((Activity) v.getContext());
            }
        });
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                wrapper.handleLongClick((FragmentActivity) v.getContext());
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
        // The count is compared as a string: only exactly "0" hides the badge, so a value such as
        // "00" would still show it.
        if (wrapper.getUnReadCount().equals("0")) {
            binding.tvMessageUnreadCount.setVisibility(View.GONE);
        } else {
            binding.tvMessageUnreadCount.setVisibility(View.VISIBLE);
            binding.tvMessageUnreadCount.setText(wrapper.getUnReadCount());
        }
        binding.executePendingBindings();
    }
}
