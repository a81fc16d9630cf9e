/*
 * Shows a user row whose icon reflects one of three states, checked in this order: the current
 * user, a selected user or an unselected one. A click flips the wrapper's isUserSelected flag and
 * redraws the icon directly, so the selection is kept in the wrapper and a rebound row shows it
 * again.
 */
package com.brivarel.project.group.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.R;
import com.brivarel.project.databinding.GroupItemUserBinding;
import com.brivarel.project.group.model.GroupItemWrapper;

public class UserViewHolder extends RecyclerView.ViewHolder {

  private GroupItemUserBinding binding;

  public UserViewHolder(GroupItemUserBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public void bind(final GroupItemWrapper itemWrapper) {
    if (itemWrapper.isMe()) {
      binding.image.setBackgroundResource(R.drawable.group_me);
    } else if (itemWrapper.isUserSelected) {
      binding.image.setBackgroundResource(R.drawable.group_checked);
    } else {
      binding.image.setBackgroundResource(R.drawable.circle);
    }

    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The current user's row ignores clicks, so its flag is never toggled and its icon stays
        // as bind set it.
        if (itemWrapper.isMe()) {
          return;
        }
        itemWrapper.isUserSelected = !itemWrapper.isUserSelected;
        if (itemWrapper.isUserSelected) {
          binding.image.setBackgroundResource(R.drawable.group_checked);
        } else {
          binding.image.setBackgroundResource(R.drawable.circle);
        }
      }
    });
    binding.setWrapper(itemWrapper);
    binding.executePendingBindings();
  }
}
