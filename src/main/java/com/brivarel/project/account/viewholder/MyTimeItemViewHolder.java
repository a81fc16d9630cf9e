/*
 * Row holder for one HomeItem in the collection list. The handler is set once in the constructor
 * because every row the holder later shows uses the same handler. bind only swaps the item and its
 * type badge.
 */
package com.brivarel.project.account.viewholder;

import android.support.v7.widget.RecyclerView;

import com.brivarel.project.account.MyTimeActivity;
import com.brivarel.project.databinding.ItemViewMyCollectionTimeBinding;
import com.brivarel.project.network.model.HomeItem;

public class MyTimeItemViewHolder extends RecyclerView.ViewHolder {

    private MyTimeActivity.MyTimeHandler myTimeHandler;
    private ItemViewMyCollectionTimeBinding binding;

    public MyTimeItemViewHolder(ItemViewMyCollectionTimeBinding itemViewMyCollectionTimeBinding, MyTimeActivity.MyTimeHandler myTimeHandler ) {
        super(itemViewMyCollectionTimeBinding.getRoot());
        this.binding = itemViewMyCollectionTimeBinding;
        this.binding.setHandler(myTimeHandler);
    }

    public void bind(HomeItem homeItem) {
        binding.setHomeItem(homeItem);
        // A type above zero gets its badge image. Otherwise the background is cleared, or a
        // recycled row would keep the badge of the item it showed before.
        if(homeItem.type>0){
            binding.itemType.setBackgroundResource(homeItem.getItemTypeImage());
        }else{
            binding.itemType.setBackground(null);
        }
        binding.executePendingBindings();
    }

}
