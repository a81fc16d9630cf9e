/*
 * Binds one group row: the wrapper goes to the generated data binding for display, and a click
 * anywhere on the row passes the wrapper's group to the shared event handler, which decides what
 * selecting a group does.
 */
package com.brivarel.project.group.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.databinding.GroupItemGroupBinding;
import com.brivarel.project.group.eventhandler.GroupEventHandler;
import com.brivarel.project.group.model.GroupItemWrapper;

public class GroupViewHolder extends RecyclerView.ViewHolder {

  private GroupItemGroupBinding binding;
  private GroupEventHandler eventHandler;

  public GroupViewHolder(GroupItemGroupBinding binding, GroupEventHandler eventHandler) {
    super(binding.getRoot());
    this.binding = binding;
    this.eventHandler = eventHandler;
  }

  public void bind(final GroupItemWrapper itemWrapper) {
    binding.setWrapper(itemWrapper);
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        eventHandler.onClickSelectGroup(itemWrapper.getGroup());
      }
    });
    // Flushes the binding at once instead of on the next frame, so a recycled row shows the new
    // wrapper rather than briefly showing the old one.
    binding.executePendingBindings();
  }
}
