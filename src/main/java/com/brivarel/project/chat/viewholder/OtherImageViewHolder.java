/*
 * Row for an image from another user. Tapping the sender's name opens their account page. The
 * image loads from its remote Uri and opens a preview when tapped. The shared ReportHelper is
 * given the root view for reporting.
 */
package com.brivarel.project.chat.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.chat.helpers.ReportHelper;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.databinding.ChatOtherImageItemBinding;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.utils.FrescoUtil;
import com.brivarel.project.utils.ImageUtil;
import com.brivarel.project.utils.JumpUtil;

import io.rong.message.ImageMessage;

public class OtherImageViewHolder extends RecyclerView.ViewHolder {
    private ChatOtherImageItemBinding binding;

    public OtherImageViewHolder(ChatOtherImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final MessageWrapper messageWrapper) {
        binding.setMessagewrapper(messageWrapper);
        binding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A minimal UserInfo built from just the sender id and the wrapper's display name
                // is enough for the account screen.
                UserInfo userInfo = new UserInfo();
                userInfo.id = messageWrapper.message.getSenderUserId();
                userInfo.name = messageWrapper.getName();
                JumpUtil.startAccountInfoActivity(v.getContext(), userInfo);
            }
        });
        // Requires ImageMessage content; any other type throws ClassCastException.
        final ImageMessage imageMessage = ((ImageMessage)messageWrapper.message.getContent());
        // Only the remote Uri is used here, unlike the own-image row, which prefers a local path.
        ImageUtil.loadChatImage(binding.chatImage, imageMessage.getRemoteUri());
        binding.chatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrescoUtil.photoPreviewWrapper(v.getContext(), imageMessage.getRemoteUri().toString());
            }
        });
        // The report hook gets the root view, so it covers the whole row rather than only the
        // image.
        ReportHelper.Instance.showReportDialog(binding.getRoot(), messageWrapper);
        binding.executePendingBindings();
    }
}
