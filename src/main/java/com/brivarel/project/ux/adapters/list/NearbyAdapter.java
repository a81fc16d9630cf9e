/*
 * Lists NearbyConversationBean entries, one NearbyViewHolder each, and every holder is built with
 * the activity's NearbyHandler. setData replaces the list and addData appends to it; both redraw
 * the whole list.
 */
package com.brivarel.project.ux.adapters.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.NearbyConversationBean;
import com.brivarel.project.databinding.ItemViewNearbyBinding;
import com.brivarel.project.ux.activities.NearbyActivity;
import com.brivarel.project.ux.viewholders.NearbyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyViewHolder> {
    private List<NearbyConversationBean> datas;
    private NearbyActivity.NearbyHandler mNbHandler;

    public NearbyAdapter(NearbyActivity.NearbyHandler mNbHandler) {
        // Starts with an empty list, so getItemCount and addData work before setData is called.
        datas = new ArrayList<>();
        this.mNbHandler = mNbHandler;
    }

    /**
     * Stores the caller's list itself. A later addData appends into that same list, so it must be
     * mutable, and the caller sees the added items.
     */
    public void setData(List<NearbyConversationBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the appended range.
     */
    public void addData(List<NearbyConversationBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<NearbyConversationBean> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public NearbyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NearbyViewHolder(ItemViewNearbyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mNbHandler);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyViewHolder holder, int position) {
        holder.bind(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list must not be null; setData(null) would make this
        // throw.
        return datas.size();
    }
}
