/*
 * Row holder that renders one AccountRecord through its generated binding. bind executes pending
 * bindings right away, so a recycled row never draws the previous record's values.
 */
package com.brivarel.project.account.viewholder;

import android.support.v7.widget.RecyclerView;

import com.brivarel.project.databinding.ItemViewAccountInfoBinding;
import com.brivarel.project.network.model.AccountRecord;

public class AccountRecordViewHolder extends RecyclerView.ViewHolder{

    private ItemViewAccountInfoBinding binding;

    public AccountRecordViewHolder(ItemViewAccountInfoBinding itemViewAccountInfoBinding) {
        super(itemViewAccountInfoBinding.getRoot());
        this.binding = itemViewAccountInfoBinding;
    }

    public void bind(AccountRecord record){
        binding.setData(record);
        binding.executePendingBindings();
    }
}
