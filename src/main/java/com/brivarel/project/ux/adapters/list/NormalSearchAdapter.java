/*
 * Shows ConversationBean search results as ItemNormalSpaceBinding rows, giving the
 * SearchPageAdapter event handler to each holder when it is created. setDatas swaps in a whole new
 * list and redraws every row.
 */
package com.brivarel.project.ux.adapters.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.databinding.ItemNormalSpaceBinding;
import com.brivarel.project.ux.adapters.pager.SearchPageAdapter;
import com.brivarel.project.ux.viewholders.NormalSearchViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NormalSearchAdapter extends RecyclerView.Adapter<NormalSearchViewHolder> {
    private List<ConversationBean> datas;
    private SearchPageAdapter.EventHandler eventHandler;

    public NormalSearchAdapter(SearchPageAdapter.EventHandler eventHandler) {
        // Starts with an empty list, so the adapter shows 0 rows until results arrive.
        this.datas = new ArrayList<>();
        this.eventHandler = eventHandler;
    }

    /**
     * Keeps the caller's list by reference. Null is allowed and counted as 0 rows.
     */
    public void setDatas(List<ConversationBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<ConversationBean> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public NormalSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The handler is fixed per holder at creation, while the bean is supplied on each bind.
        return new NormalSearchViewHolder(ItemNormalSpaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), eventHandler);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalSearchViewHolder holder, int position) {
        holder.bind(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
