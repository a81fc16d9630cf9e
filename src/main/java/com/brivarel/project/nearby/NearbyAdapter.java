/*
 * Displays nearby chat rooms in a RecyclerView, binding each NearbyHomeItem through a data-bound
 * NearbyViewHolder that also receives the activity's click handler. setData replaces the list and
 * addData appends a page, and both redraw every row with notifyDataSetChanged.
 */
package com.brivarel.project.nearby;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.databinding.ItemViewNearbyBinding;
import com.brivarel.project.nearby.viewholder.NearbyViewHolder;
import com.brivarel.project.network.model.NearbyHomeItem;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<NearbyHomeItem> datas = new ArrayList<>();

    private NearbyActivity.NearbyHandler mNbHandler;

    public NearbyAdapter(NearbyActivity.NearbyHandler handler) {
        mNbHandler = handler;
    }

    public void setData(List<NearbyHomeItem> data) {
        // Keeps the caller's list object itself, so a later addData appends into that same list.
        this.datas = data;
        notifyDataSetChanged();
    }

    public void addData(List<NearbyHomeItem> adatas) {
        this.datas.addAll(adatas);
        notifyDataSetChanged();
    }

    public List<NearbyHomeItem> getDatas(){
        return datas;
    }

    @NonNull
    @Override
    public NearbyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent
        // supplies layout parameters.
        ItemViewNearbyBinding binding = ItemViewNearbyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NearbyViewHolder(binding, mNbHandler);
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
