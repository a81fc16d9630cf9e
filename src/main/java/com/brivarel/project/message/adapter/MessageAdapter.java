/*
 * Feeds a RecyclerView with ConversationWrapper rows: each holder inflates a MessageItemBinding,
 * and MessageViewHolder.bind does all drawing for a row. The list is replaced whole through
 * setList.
 */
package com.brivarel.project.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.databinding.MessageItemBinding;
import com.brivarel.project.group.view.ConversationWrapper;
import com.brivarel.project.message.viewholder.MessageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    private List<ConversationWrapper> list = new ArrayList<>();

    /**
     * Keeps the caller's list reference and sends no change notification, so the caller must
     * notify the adapter after replacing or editing it. A null list makes getItemCount throw.
     */
    public void setList(List<ConversationWrapper> list) {
        this.list = list;
    }

    public List<ConversationWrapper> getList() {
        return list;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(MessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
