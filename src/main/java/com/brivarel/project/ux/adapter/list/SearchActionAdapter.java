/*
 * Supplies a RecyclerView with search-action rows from a list that the caller hands over. setData
 * keeps a reference to that list and asks for every row to be redrawn. onCreateViewHolder inflates
 * one row binding, and onBindViewHolder passes the item at the position, together with the single
 * handler given at construction, to SearchActionViewHolder.
 */
package com.brivarel.project.ux.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.search.ActionBean;
import com.brivarel.project.databinding.ItemSeachActionBinding;
import com.brivarel.project.eventhandler.ActionEventHandler;
import com.brivarel.project.ux.viewholder.SearchActionViewHolder;

import java.util.List;

public class SearchActionAdapter extends RecyclerView.Adapter<SearchActionViewHolder> {
    /**
     * Holds the caller's list object itself rather than a copy, and stays null until setData is
     * first called.
     */
    private List<ActionBean> actionBeans;
    private ActionEventHandler handler;

    public SearchActionAdapter(ActionEventHandler handler){
        this.handler = handler;
    }

    public void setData(List<ActionBean> actionBeans){
        this.actionBeans = actionBeans;
        // Nothing tracks which items changed, so every visible row is rebound whenever a new list
        // is set.
        notifyDataSetChanged();
    }

    @Override
    public SearchActionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        ItemSeachActionBinding itemSearchMusicBinding = ItemSeachActionBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);

        return new SearchActionViewHolder(itemSearchMusicBinding);
    }

    @Override
    public void onBindViewHolder(SearchActionViewHolder holder, int i) {
        holder.bind(actionBeans.get(i),handler);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached before setData
        // supplies data.
        return actionBeans != null? actionBeans.size():0;
    }
}
