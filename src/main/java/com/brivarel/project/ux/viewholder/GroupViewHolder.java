/*
 * Binds a GroupItemWrapper to a data-bound group row; tapping the row asks the shared
 * GroupViewModel to send an invite message for that group.
 */
package com.brivarel.project.ux.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.bean.GroupItemWrapper;
import com.brivarel.project.databinding.GroupItemGroupBinding;
import com.brivarel.project.viewmodel.GroupViewModel;

/**
 * 群组信息 展示布局
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    private GroupItemGroupBinding binding;
    /**
     * One view model shared by every row, passed in by whoever creates the holder.
     */
    private GroupViewModel groupViewModel;

    public GroupViewHolder(GroupItemGroupBinding binding, GroupViewModel groupViewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.groupViewModel = groupViewModel;
    }

    public void bind(GroupItemWrapper itemWrapper){
        binding.setWrapper(itemWrapper);
        // itemWrapper is captured on each bind, so a tap sends the group the row currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把卡片类 消息 send 出去
                groupViewModel.sendInviteMessage(itemWrapper.getGroup());
            }
        });
        binding.executePendingBindings();
    }
}
