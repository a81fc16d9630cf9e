/*
 * Feeds a RecyclerView with ConversationWrapper rows for notices: each holder inflates a
 * NoticeItemBinding, and NoticeViewHolder.bind draws the row. setList swaps the list reference
 * without notifying, so callers must notify the adapter themselves.
 */
package com.brivarel.project.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.databinding.NoticeItemBinding;
import com.brivarel.project.group.view.ConversationWrapper;
import com.brivarel.project.message.viewholder.NoticeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {

    /**
     * Package-private, so classes in this package can reach it directly as well as through getList
     * and setList.
     */
    List<ConversationWrapper> list = new ArrayList<>();

    public List<ConversationWrapper> getList() {
        return list;
    }

    public void setList(List<ConversationWrapper> list) {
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
        return list.size();
    }
}
