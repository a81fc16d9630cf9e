/*
 * Lists conversation search results, with each row bound to one bean and given the activity's
 * event handler when it is created. setDatas replaces the list and clearDatas empties it in place;
 * both redraw every row with notifyDataSetChanged.
 */
package com.brivarel.project.ux.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.databinding.ItemNormalSpaceBinding;
import com.brivarel.project.ux.activity.CreateSpaceActivity;
import com.brivarel.project.ux.viewholder.NormalSearchViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NormalSearchAdapter extends RecyclerView.Adapter<NormalSearchViewHolder> {
    /**
     * Begins as an empty list. setDatas may later set it to null, which getItemCount and
     * clearDatas both tolerate.
     */
    private List<ConversationBean> datas = new ArrayList<>();
    private CreateSpaceActivity.EventHandler eventHandler;

    public NormalSearchAdapter(CreateSpaceActivity.EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setDatas(List<ConversationBean> conversationBeans) {
        this.datas = conversationBeans;
        notifyDataSetChanged();
    }

    /**
     * Clears the list object itself, which is the same list passed to setDatas, so the caller's
     * list is emptied as well. With a null list nothing happens and no refresh is sent.
     */
    public void clearDatas() {
        if (this.datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public List<ConversationBean> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public NormalSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalSearchViewHolder(ItemNormalSpaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), eventHandler);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalSearchViewHolder holder, int position) {
        // Assumes a non-null list; RecyclerView calls this only when getItemCount is above zero,
        // which rules out null.
        holder.bind(datas.get(position));
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
