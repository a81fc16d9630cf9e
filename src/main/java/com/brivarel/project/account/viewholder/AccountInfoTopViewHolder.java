/*
 * Row holder that renders one AccountInfo through its generated binding. bind sets the data and
 * then executes pending bindings at once, so a recycled row shows the new values before it is
 * measured and drawn, not a frame later.
 */
package com.brivarel.project.account.viewholder;

import android.support.v7.widget.RecyclerView;

import com.brivarel.project.databinding.ItemViewAccountInfoTopBinding;
import com.brivarel.project.network.model.AccountInfo;

public class AccountInfoTopViewHolder extends RecyclerView.ViewHolder {

    private ItemViewAccountInfoTopBinding binding;

    public AccountInfoTopViewHolder(ItemViewAccountInfoTopBinding itemViewAccountInfoTopBinding) {
        super(itemViewAccountInfoTopBinding.getRoot());
        binding = itemViewAccountInfoTopBinding;
    }

    public void bind(AccountInfo info) {
        binding.setData(info);
        binding.executePendingBindings();
    }
}
