/*
 * Row for a voice message from another user. It combines voice playback through PlayVoiceHelper, a
 * name tap that opens the sender's account page, and reporting through ReportHelper.
 */
package com.brivarel.project.chat.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.chat.helpers.PlayVoiceHelper;
import com.brivarel.project.chat.helpers.ReportHelper;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.databinding.ChatOtherVoiceItemBinding;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.utils.JumpUtil;

public class OtherVoiceViewHolder extends RecyclerView.ViewHolder {
    private ChatOtherVoiceItemBinding binding;

    public OtherVoiceViewHolder(ChatOtherVoiceItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final MessageWrapper messageWrapper) {
        binding.setMessagewrapper(messageWrapper);
        binding.voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same helper call as the own-voice row, so playback behaves identically for
                // both senders.
                PlayVoiceHelper.Instance.clickVoice(binding.voiceLayout, messageWrapper);
            }
        });

        binding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UserInfo carries only the sender id and display name for the account screen.
                UserInfo userInfo = new UserInfo();
                userInfo.id = messageWrapper.message.getSenderUserId();
                userInfo.name = messageWrapper.getName();
                JumpUtil.startAccountInfoActivity(v.getContext(), userInfo);
            }
        });

        // The report hook goes on the voice layout rather than the root, so it attaches to the
        // same view that already carries the playback click listener.
        ReportHelper.Instance.showReportDialog(binding.voiceLayout, messageWrapper);

        binding.executePendingBindings();
    }
}
