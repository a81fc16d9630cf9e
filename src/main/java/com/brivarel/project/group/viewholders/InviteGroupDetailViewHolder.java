/*
 * Shows one group member in the invite detail list by handing the UserInfo to the generated
 * binding; the row has no click handling.
 */
package com.brivarel.project.group.viewholders;

import android.support.v7.widget.RecyclerView;

import com.brivarel.project.databinding.InviteGroupDetailItemUserBinding;
import com.brivarel.project.network.model.UserInfo;

public class InviteGroupDetailViewHolder extends RecyclerView.ViewHolder {
  private InviteGroupDetailItemUserBinding binding;

  public InviteGroupDetailViewHolder(InviteGroupDetailItemUserBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public void bind(UserInfo info) {
    binding.setUser(info);
    binding.executePendingBindings();
  }
}
