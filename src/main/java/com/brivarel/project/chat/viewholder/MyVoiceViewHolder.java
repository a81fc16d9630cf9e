/*
 * Row for a voice message the current user sent. Tapping the voice bubble hands that layout and
 * the message to the shared PlayVoiceHelper instance.
 */
package com.brivarel.project.chat.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.chat.helpers.PlayVoiceHelper;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.databinding.ChatMyVoiceItemBinding;

public class MyVoiceViewHolder extends RecyclerView.ViewHolder {
    private ChatMyVoiceItemBinding binding;

    public MyVoiceViewHolder(ChatMyVoiceItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final MessageWrapper messageWrapper) {
        binding.setMessagewrapper(messageWrapper);
        binding.voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is passed along with the message, so the same helper serves this row
                // and the other-user voice row alike.
                PlayVoiceHelper.Instance.clickVoice(binding.voiceLayout, messageWrapper);
            }
        });
        binding.executePendingBindings();
    }
}
