/*
 * Binds the row that starts group creation: the wrapper goes to the binding for display, and a
 * click calls the handler's create action without passing any group or wrapper data.
 */
package com.brivarel.project.group.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.databinding.GroupItemNewGroupBinding;
import com.brivarel.project.group.eventhandler.GroupEventHandler;
import com.brivarel.project.group.model.GroupItemWrapper;

public class NewGroupViewHolder extends RecyclerView.ViewHolder {

  private GroupItemNewGroupBinding binding;
  private GroupEventHandler eventHandler;

  public NewGroupViewHolder(GroupItemNewGroupBinding binding, GroupEventHandler eventHandler) {
    super(binding.getRoot());
    this.binding = binding;
    this.eventHandler = eventHandler;
  }

  public void bind(GroupItemWrapper wrapper) {
    binding.setWrapper(wrapper);
    // Each bind sets a fresh listener that replaces the previous one, because the same holder is
    // reused for different positions.
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        eventHandler.onClickCreateGroup();
      }
    });
    binding.executePendingBindings();
  }
}
