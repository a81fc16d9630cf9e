/*
 * Draws one conversation row: it sets the wrapper on the binding, picks an icon, shows or hides
 * the unread badge and passes clicks to the wrapper.
 */
package com.brivarel.project.message.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.R;
import com.brivarel.project.databinding.MessageItemBinding;
import com.brivarel.project.group.view.ConversationWrapper;

import io.rong.imlib.model.Conversation;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    private MessageItemBinding binding;

    public MessageViewHolder(MessageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final ConversationWrapper wrapper) {
        binding.setWrapper(wrapper);
        // A wrapper with no conversation gets the notice icon. Group conversations get the group
        // icon, and any other type gets the default one.
        if (wrapper.getConversation() == null) {
            binding.icon.setImageResource(R.drawable.notice);
        } else if(wrapper.getConversation().getConversationType().equals(Conversation.ConversationType.GROUP)){
            binding.icon.setImageResource(R.drawable.group_icon);
        }else {
            binding.icon.setImageResource(R.drawable.xiao);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the badge at once, before the wrapper handles the click. The cast requires
                // the row's context to be an Activity.
                binding.messageCount.setVisibility(View.GONE);
                wrapper.handleClick((Activity) v.getContext());
            }
        });
        // The count is compared as the string "0". Any other text shows the badge with that text.
        if (wrapper.getUnReadCount().equals("0")){
            binding.messageCount.setVisibility(View.GONE);
        }else {
            binding.messageCount.setVisibility(View.VISIBLE);
            binding.messageCount.setText(wrapper.getUnReadCount());
        }
        // Applies the binding now, so a recycled row does not briefly show the previous item's
        // data.
        binding.executePendingBindings();
    }

}
