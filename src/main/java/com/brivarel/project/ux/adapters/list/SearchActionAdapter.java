/*
 * Displays ActionBean items, one SearchActionViewHolder each, binding every row with the
 * ActionEventHandler given at construction.
 */
package com.brivarel.project.ux.adapters.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.ActionBean;
import com.brivarel.project.databinding.ItemSeachActionBinding;
import com.brivarel.project.eventhandler.ActionEventHandler;
import com.brivarel.project.ux.viewholders.SearchActionViewHolder;

import java.util.List;

public class SearchActionAdapter extends RecyclerView.Adapter<SearchActionViewHolder> {

  /**
   * Null until setData is called, and getItemCount treats that as 0 rows.
   */
  private List<ActionBean> actionBeans;
  private ActionEventHandler handler;

  public SearchActionAdapter(ActionEventHandler handler) {
    this.handler = handler;
  }

  /**
   * Replaces the list reference and redraws every row. Passing null empties the view.
   */
  public void setData(List<ActionBean> actionBeans) {
    this.actionBeans = actionBeans;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public SearchActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new SearchActionViewHolder(
        ItemSeachActionBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false));
  }

  @Override
  public void onBindViewHolder(@NonNull SearchActionViewHolder holder, int position) {
    // The handler is passed on each bind rather than when the holder is created.
    holder.bind(actionBeans.get(position), handler);
  }

  @Override
  public int getItemCount() {
    return actionBeans != null ? actionBeans.size() : 0;
  }
}
