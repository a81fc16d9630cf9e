/*
 * Shows system messages in a RecyclerView, one notice row per message, each created from a
 * data-bound layout and filled by its holder.
 */
package com.brivarel.project.ux.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.bean.SystemMessage;
import com.brivarel.project.databinding.NoticeItemBinding;
import com.brivarel.project.ux.viewholder.NoticeViewHolder;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {


    List<SystemMessage> list;


    public List<SystemMessage> getList() {
        return list;
    }

    /**
     * Only swaps the reference without notifying the adapter, so rows change only after the caller
     * triggers a refresh.
     */
    public void setList(List<SystemMessage> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeViewHolder(NoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can attach before data arrives.
        return list == null ? 0 : list.size();
    }
}
