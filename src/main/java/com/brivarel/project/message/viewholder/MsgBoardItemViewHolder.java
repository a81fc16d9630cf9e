/*
 * Draws one message board entry: it binds the LeaveMsg and its handler, sets the like icon, and
 * sizes and loads an optional image. A long press is passed to the handler.
 */
package com.brivarel.project.message.viewholder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.brivarel.project.R;
import com.brivarel.project.databinding.ItemViewMsgBoardBinding;
import com.brivarel.project.message.MessageBoardFragment;
import com.brivarel.project.network.model.LeaveMsg;
import com.brivarel.project.utils.FrescoUtil;
import com.brivarel.project.utils.UIUtils;

public class MsgBoardItemViewHolder extends RecyclerView.ViewHolder {

    private ItemViewMsgBoardBinding binding;

    public MsgBoardItemViewHolder(ItemViewMsgBoardBinding itemViewMsgBoardBinding) {
        super(itemViewMsgBoardBinding.getRoot());
        binding = itemViewMsgBoardBinding;
    }

    public void bind(final LeaveMsg leaveMsg, final MessageBoardFragment.MessageBoardItemHandler handler) {
        binding.setData(leaveMsg);
        binding.setHandler(handler);
        // Returns true even when the handler is null, so the long press is always consumed.
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (handler != null) {
                    handler.onItemLongClick(leaveMsg);
                }
                return true;
            }
        });
        // Set on every bind, so a recycled row never keeps another message's like state.
        binding.like.setImageResource(leaveMsg.isLike ? R.drawable.love : R.drawable.no_love);

        // Rows without a small image URL hide the image view and skip sizing and loading.
        if (!TextUtils.isEmpty(leaveMsg.smallImgUrl)) {
            binding.images.setVisibility(View.VISIBLE);
            // The image width is fixed at 100 dp and the height keeps the aspect ratio. For
            // example, a 400 by 300 image gives 300*100/400 = 75 dp. Integer division truncates,
            // and an imgWidth of 0 gives a square image.
            int height = leaveMsg.imgWidth != 0 ? leaveMsg.imgHeight * 100 / leaveMsg.imgWidth : 100;
            ((LinearLayout.LayoutParams) binding.images.getLayoutParams()).height = UIUtils.dpToPx(binding.images.getContext(), height);
            // Passes the same size as the layout params: 100 dp wide by the computed height.
            FrescoUtil.load(Uri.parse(leaveMsg.smallImgUrl), binding.images,
                    UIUtils.dpToPx(binding.images.getContext(), 100),
                    UIUtils.dpToPx(binding.images.getContext(), height));
        } else {
            binding.images.setVisibility(View.GONE);
        }
        // Applies pending bindings now, before the row is drawn.
        binding.executePendingBindings();
    }
}
