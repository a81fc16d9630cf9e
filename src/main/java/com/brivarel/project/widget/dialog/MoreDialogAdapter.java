/*
 * RecyclerView adapter that shows MoreDialogFragment items as text with an icon above it and
 * reports taps by position to a listener. setData copies items into an internal list, and the
 * caller must notify the RecyclerView of changes itself.
 */
package com.brivarel.project.widget.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivarel.project.databinding.ItemViewMoreBinding;

import java.util.ArrayList;
import java.util.List;

public class MoreDialogAdapter extends RecyclerView.Adapter<MoreDialogAdapter.MoreViewHolder> {

    private List<MoreDialogFragment.ItemBean> mDataList = new ArrayList<>();
    public MoreDialogFragment.OnItemClickListener mOnItemClickListener;

    public void setData(List<MoreDialogFragment.ItemBean> data) {
        // Copies the items, so later changes to the caller's list are not seen; it does not notify
        // the RecyclerView.
        mDataList.clear();
        mDataList.addAll(data);
    }

    @NonNull
    @Override
    public MoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoreViewHolder(ItemViewMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoreViewHolder holder, final int position) {
        MoreDialogFragment.ItemBean item = mDataList.get(position);
        holder.bind(item);
        // The listener receives the position captured at bind time; a new click handler is created
        // on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one assigned after binding still receives
                // clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        ItemViewMoreBinding binding;

        public MoreViewHolder(ItemViewMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MoreDialogFragment.ItemBean item) {
            binding.tvItem.setText(item.strResId);
            // An imgResId of 0 means no icon, as with ItemBean's string-only constructor.
            binding.tvItem.setCompoundDrawablesWithIntrinsicBounds(0, item.imgResId, 0, 0);
            // Applies the binding now instead of on the next frame, so recycled rows show their
            // new content at once.
            binding.executePendingBindings();
        }
    }
}
