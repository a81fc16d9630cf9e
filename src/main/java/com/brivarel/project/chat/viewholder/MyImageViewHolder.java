/*
 * Row for an image the current user sent. The picture loads into chatImage, and a tap opens a full
 * preview of the same Uri, chosen by getImageUri.
 */
package com.brivarel.project.chat.viewholder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.databinding.ChatMyImageItemBinding;
import com.brivarel.project.utils.FrescoUtil;
import com.brivarel.project.utils.ImageUtil;

import io.rong.message.ImageMessage;

public class MyImageViewHolder extends RecyclerView.ViewHolder {
    private ChatMyImageItemBinding binding;

    public MyImageViewHolder(ChatMyImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final MessageWrapper messageWrapper) {
        binding.setMessagewrapper(messageWrapper);

        // Requires ImageMessage content; any other type throws ClassCastException.
        final ImageMessage imageMessage = ((ImageMessage)messageWrapper.message.getContent());
        ImageUtil.loadChatImage(binding.chatImage, getImageUri(imageMessage));

        binding.chatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Uri is resolved again at click time from the same ImageMessage, so the
                // preview uses the same source as the thumbnail.
                FrescoUtil.photoPreviewWrapper(v.getContext(), getImageUri(imageMessage).toString());
            }
        });

        binding.executePendingBindings();
    }

    /**
     * Prefers the local path and falls back to the remote Uri only when the local path is null, so
     * a stored copy is used whenever one is recorded.
     */
    private Uri getImageUri(ImageMessage imageMessage){
        Uri uri;
        if (imageMessage.getLocalPath() == null){
            uri = imageMessage.getRemoteUri();
        }else {
            uri = imageMessage.getLocalPath();
        }
        return uri;
    }
}
