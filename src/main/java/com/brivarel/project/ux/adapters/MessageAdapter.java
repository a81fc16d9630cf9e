/*
 * Lists ConversationWrapper items, one MessageViewHolder each, built from MessageItemBinding.
 * setList stores the caller's list without notifying. removeConversationWrapper removes from that
 * same list and then redraws every row.
 */
package com.brivarel.project.ux.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.databinding.MessageItemBinding;
import com.brivarel.project.ux.viewholders.MessageViewHolder;
import com.brivarel.project.view.ConversationWrapper;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    private List<ConversationWrapper> list;

    public void setList(List<ConversationWrapper> list) {
        this.list = list;
    }

    public void removeConversationWrapper(ConversationWrapper wrapper) {

        // Removes the first entry that is equal to wrapper. If none matches, nothing is removed,
        // but all rows are still redrawn.
        list.remove(wrapper);
        notifyDataSetChanged();
    }

    public List<ConversationWrapper> getList() {
        // Returns the live list, so edits made through it bypass the adapter's notifications.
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
        return list == null ? 0 : list.size();
    }
}
