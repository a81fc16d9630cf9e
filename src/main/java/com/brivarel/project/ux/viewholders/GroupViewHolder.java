/*
 * Row holder for a group list: it binds a group wrapper into the layout and, when the whole row is
 * tapped, asks the shared view model to send an invite message for that row's group.
 */
package com.brivarel.project.ux.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.bean.GroupItemWrapper;
import com.brivarel.project.databinding.GroupItemGroupBinding;
import com.brivarel.project.viewmodel.GroupViewModel;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    private GroupItemGroupBinding binding;
    private GroupViewModel groupViewModel;

    public GroupViewHolder(GroupItemGroupBinding binding, GroupViewModel groupViewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.groupViewModel = groupViewModel;
    }

    public void bind(GroupItemWrapper itemWrapper) {
        binding.setWrapper(itemWrapper);
        // A fresh listener is set on every bind, so a recycled row acts on its current wrapper
        // rather than an earlier one.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupViewModel.sendInviteMessage(itemWrapper.getGroup());
            }
        });
        binding.executePendingBindings();
    }


}
