/*
 * Binds a ConversationWrapper to a message-list row: it picks a type icon, shows or hides the
 * unread badge, and hands taps and long presses to the wrapper.
 */
package com.brivarel.project.ux.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.databinding.MessageItemBinding;
import com.brivarel.project.view.ConversationWrapper;

import io.rong.imlib.model.Conversation;

/**
 * 消息展示
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    private MessageItemBinding binding;

    public MessageViewHolder(MessageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final ConversationWrapper wrapper) {
        binding.setWrapper(wrapper);

        // A null conversation gets the notice icon, a GROUP conversation gets the group icon, and
        // any other type gets the private icon.
        if (wrapper.getConversation() == null) {
            binding.ivMessageType.setImageResource(R.drawable.ic_notice);
        } else if (wrapper.getConversation().getConversationType().equals(Conversation.ConversationType.GROUP))
            binding.ivMessageType.setImageResource(R.drawable.ic_message_group);
        else
            binding.ivMessageType.setImageResource(R.drawable.ic_private);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge hides at once on tap, before the wrapper's own handling runs.
                binding.tvMessageUnreadCount.setVisibility(View.GONE);
                wrapper.handleClick((Activity) v.getContext());
            }
        });

        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                wrapper.handleLongClick((FragmentActivity) v.getContext());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        // The count is a string: "0" hides the badge, and any other value, for example "12", is
        // shown as it is.
        if (wrapper.getUnReadCount().equals("0")) {
            binding.tvMessageUnreadCount.setVisibility(View.GONE);
        } else {
            binding.tvMessageUnreadCount.setVisibility(View.VISIBLE);
            binding.tvMessageUnreadCount.setText(wrapper.getUnReadCount());
        }
        binding.executePendingBindings();
    }
}
