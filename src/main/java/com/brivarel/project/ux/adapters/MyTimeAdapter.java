/*
 * Lists ConversationBean spaces, each bound in a MyTimeItemViewHolder that also receives the
 * SpaceEventHandler passed at construction. addDatas appends a page to the current list and
 * setDatas swaps in the caller's list; both refresh every row.
 */
package com.brivarel.project.ux.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.databinding.ItemNormalSpaceBinding;
import com.brivarel.project.eventhandler.SpaceEventHandler;
import com.brivarel.project.ux.viewholders.MyTimeItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyTimeAdapter extends RecyclerView.Adapter<MyTimeItemViewHolder> {

    /**
     * Starts as an empty ArrayList, so addDatas works before any setDatas call.
     */
    private List<ConversationBean> datas = new ArrayList<>();

    private SpaceEventHandler myTimeHandler;

    public MyTimeAdapter(SpaceEventHandler myTimeHandler) {
        this.myTimeHandler = myTimeHandler;
    }

    public void addDatas(List<ConversationBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void setDatas(List<ConversationBean> list) {
        // The caller's list is kept by reference, so later addDatas calls append into that same
        // list, which must therefore accept additions.
        this.datas = list;
        notifyDataSetChanged();
    }

    public List<ConversationBean> getDatas() {
        // Returns the live list that the adapter renders from.
        return datas;
    }

    @NonNull
    @Override
    public MyTimeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyTimeItemViewHolder(ItemNormalSpaceBinding.
                inflate(LayoutInflater.from(parent.getContext()),parent,false),myTimeHandler);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTimeItemViewHolder holder, int position) {
        holder.bind(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
