/*
 * Displays nearby conversations, one NearbyViewHolder per item, with each holder given the
 * activity's handler when it is created. setData swaps in a new list and addData appends to the
 * current one; both redraw every row through notifyDataSetChanged.
 */
package com.brivarel.project.ux.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.search.NearbyConversationBean;
import com.brivarel.project.databinding.ItemViewNearbyBinding;
import com.brivarel.project.ux.activity.NearbyActivity;
import com.brivarel.project.ux.viewholder.NearbyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyViewHolder> {

    /**
     * Starts as an empty ArrayList so that getItemCount and addData work before any setData call.
     * It must stay non-null, because getItemCount calls size() without a check.
     */
    private List<NearbyConversationBean> datas;
    private NearbyActivity.NearbyHandler mNbHandler;

    public NearbyAdapter(NearbyActivity.NearbyHandler nearbyHandler) {
        datas = new ArrayList<>();
        this.mNbHandler = nearbyHandler;
    }

    /**
     * Keeps the caller's list itself, so later addData calls write into that same list. The list
     * must be mutable, or addAll throws UnsupportedOperationException.
     */
    public void setData(List<NearbyConversationBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is current; passing null makes addAll throw a NullPointerException.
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
        return datas.size();
    }
}
