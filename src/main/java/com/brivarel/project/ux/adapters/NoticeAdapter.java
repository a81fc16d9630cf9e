/*
 * Lists SystemMessage notices, one NoticeViewHolder per entry, inflated from NoticeItemBinding.
 */
package com.brivarel.project.ux.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.bean.SystemMessage;
import com.brivarel.project.databinding.NoticeItemBinding;
import com.brivarel.project.ux.viewholders.NoticeViewHolder;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {
    /**
     * Null until setList is called, and counted as zero rows while null.
     */
    List<SystemMessage> list;

    public List<SystemMessage> getList() {
        return list;
    }

    public void setList(List<SystemMessage> list) {
        // Stores the list without notifying, so the caller must refresh the adapter after calling
        // this.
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
        return list == null ? 0 : list.size();
    }
}
