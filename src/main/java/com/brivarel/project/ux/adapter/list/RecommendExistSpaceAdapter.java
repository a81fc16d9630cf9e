/*
 * Shows a list of conversations in a RecyclerView, drawing every entry as a regular space row
 * except the last, which gets a separate exit-style row. Both holder types share the event handler
 * passed to the constructor. setDatas swaps in the caller's list and redraws, while clearDatas
 * empties that same list in place.
 */
package com.brivarel.project.ux.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.databinding.ItemRecommendExitSpaceBinding;
import com.brivarel.project.databinding.ItemRecommendSpaceBinding;
import com.brivarel.project.ux.activity.CreateSpaceActivity;
import com.brivarel.project.ux.viewholder.RecommendSpaceExitViewHolder;
import com.brivarel.project.ux.viewholder.RecommendSpaceViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendExistSpaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type used for the last item in the list
    private static final int ITEM_FOOTER = 1;

    private List<ConversationBean> datas = new ArrayList<>();
    private CreateSpaceActivity.EventHandler eventHandler;

    public RecommendExistSpaceAdapter(CreateSpaceActivity.EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Keeps the caller's list itself, so later changes to it, including clearDatas, act on the
     * caller's object.
     */
    public void setDatas(List<ConversationBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public List<ConversationBean> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder class follows the view type from getItemViewType, so the last row is inflated
        // from the exit layout.
        if (viewType == ITEM_FOOTER) {
            return new RecommendSpaceExitViewHolder(ItemRecommendExitSpaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), eventHandler);
        }
        return new RecommendSpaceViewHolder(ItemRecommendSpaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), eventHandler);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast matches because the same view-type rule chose the holder class in
        // onCreateViewHolder.
        if (getItemViewType(position) == ITEM_FOOTER) {
            ((RecommendSpaceExitViewHolder) holder).bind(datas.get(position));
        } else {
            ((RecommendSpaceViewHolder) holder).bind(datas.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 and 1 get the default type 0 and position 2 is the footer;
        // a single item is always the footer.
        if ((position + 1) == datas.size()) {
            return ITEM_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }
}
