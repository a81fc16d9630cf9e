/*
 * Lists conversations, one MessageViewHolder layout per row. Every change refreshes the whole list
 * through notifyDataSetChanged.
 */
package com.brivarel.project.ux.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.databinding.MessageItemBinding;
import com.brivarel.project.ux.viewholder.MessageViewHolder;
import com.brivarel.project.view.ConversationWrapper;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    private List<ConversationWrapper> list;

    public void setList(List<ConversationWrapper> list) {
        // The list is kept by reference, so later edits made outside show up only after another
        // notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public void removeConversationWrapper(ConversationWrapper conversationWrapper) {
        // Removal matches by equals on ConversationWrapper and needs setList to have been called
        // with a modifiable list.
        list.remove(conversationWrapper);
        notifyDataSetChanged();
    }

    public List<ConversationWrapper> getList() {
        return list;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageItemBinding binding = MessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setList, the null list shows no rows.
        return list == null ? 0 : list.size();
    }
}
