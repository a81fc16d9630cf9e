/*
 * Row for a text message from another user. Tapping the name opens the sender's account page with
 * a UserInfo built from the sender id and display name. The root view is handed to ReportHelper
 * for reporting.
 */
package com.brivarel.project.chat.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.chat.helpers.ReportHelper;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.databinding.ChatOtherTextItemBinding;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.utils.JumpUtil;

public class OtherTextViewHolder extends RecyclerView.ViewHolder {
    private ChatOtherTextItemBinding binding;

    public OtherTextViewHolder(ChatOtherTextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final MessageWrapper messageWrapper) {
        binding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = messageWrapper.message.getSenderUserId();
                userInfo.name = messageWrapper.getName();
                JumpUtil.startAccountInfoActivity(v.getContext(), userInfo);
            }
        });
        // Given the root view, as in the image row; the voice row passes its voice layout instead.
        ReportHelper.Instance.showReportDialog(binding.getRoot(), messageWrapper);

        // Binding is set after the listeners and applied at once, so a recycled row shows the new
        // message immediately.
        binding.setMessagewrapper(messageWrapper);
        binding.executePendingBindings();
    }
}
