/*
 * Shows one user row in a group picker with a selector icon. bind picks the icon from the
 * wrapper's state. A click toggles isUserSelected on the wrapper itself, so the choice lasts when
 * the row is bound again.
 */
package com.brivarel.project.ux.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.bean.GroupItemWrapper;
import com.brivarel.project.databinding.GroupItemUserBinding;

public class UserViewHolder extends RecyclerView.ViewHolder {
    private GroupItemUserBinding binding;
    public UserViewHolder(GroupItemUserBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final GroupItemWrapper itemWrapper) {
        // isMe is checked first, so the current user always gets the group_me icon even if
        // isUserSelected is true.
        if (itemWrapper.isMe()) {
            binding.ivSelector.setBackgroundResource(R.drawable.group_me);
        } else if (itemWrapper.isUserSelected) {
            binding.ivSelector.setBackgroundResource(R.drawable.group_checked);
        } else {
            binding.ivSelector.setBackgroundResource(R.drawable.circle);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user's row ignores clicks and can't be deselected.
                if (itemWrapper.isMe()) {
                    return;
                }
                // The wrapper is changed directly, and the icon is updated here at once without a
                // rebind.
                itemWrapper.isUserSelected = !itemWrapper.isUserSelected;
                if (itemWrapper.isUserSelected) {
                    binding.ivSelector.setBackgroundResource(R.drawable.group_checked);
                } else {
                    binding.ivSelector.setBackgroundResource(R.drawable.circle);
                }
            }
        });
        binding.setWrapper(itemWrapper);
        binding.executePendingBindings();
    }
}
