/*
 * Binds one home-grid item to its row through data binding. The type badge is drawn only for a
 * positive type and is dimmed to half opacity when the room has no users. Every row is sized to a
 * fifth of the activity's content height, and a click passes the item to the MainEventHandler
 * given to bind.
 */
package com.brivarel.project.home.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.chat.eventhandler.MainEventHandler;
import com.brivarel.project.databinding.HomeitemBinding;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.utils.UIUtils;

/**
 * @see HomeItem
 */
public class HomeViewHolder extends RecyclerView.ViewHolder {


    private HomeitemBinding binding;
    private Context context;

    public HomeViewHolder(HomeitemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        context = binding.getRoot().getContext();
    }

    public void bind(final HomeItem homeItem, final MainEventHandler handler) {
        binding.setHomeItem(homeItem);
        if (homeItem.type > 0) {
            binding.itemType.setBackgroundResource(homeItem.getItemTypeImage());
            // 998 is the nearby item, which stays fully visible even with no users
            if (homeItem.userCount > 0 || homeItem.type == 998) {
                binding.itemType.setAlpha(1f);
            } else {
                binding.itemType.setAlpha(0.5f);
            }
        } else {
            // A type of 0 or below shows no badge; clearing the background also removes a badge
            // left over from a recycled row.
            binding.itemType.setBackground(null);
        }
        // The context is cast to Activity, so the row must be inflated from one; with a content
        // height of 1000 px, each row is 200 px tall.
        binding.getRoot().getLayoutParams().height = UIUtils.getContentHeight((Activity) context) / 5;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.onClickHomeItem(homeItem);
            }
        });
        // Applies the bound values now instead of on the next frame, so a recycled row does not
        // briefly show its old item.
        binding.executePendingBindings();
    }
}
