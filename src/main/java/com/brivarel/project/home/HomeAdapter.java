/*
 * Feeds HomeItem rows to a RecyclerView, inflating a HomeitemBinding for each new holder and
 * passing the item together with the shared MainEventHandler whenever a row is bound.
 */
package com.brivarel.project.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.chat.eventhandler.MainEventHandler;
import com.brivarel.project.databinding.HomeitemBinding;
import com.brivarel.project.home.viewholder.HomeViewHolder;
import com.brivarel.project.network.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeViewHolder> {

  private List<HomeItem> datas = new ArrayList<>();
  private MainEventHandler handler;

  public HomeAdapter(MainEventHandler handler) {
    this.handler = handler;
  }

  /**
   * Appends to the current list and redraws all rows, so items from successive calls build up
   * rather than replacing one another.
   */
  public void addDatas(List<HomeItem> list) {
    datas.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * Replaces the backing list by reference without notifying the RecyclerView, so rows change only
   * after a notify call, and later addDatas calls write into the list passed here.
   */
  public void setDatas(List<HomeItem> datas) {
    this.datas = datas;
  }

  public List<HomeItem> getDatas() {
    return datas;
  }

  @NonNull
  @Override
  public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new HomeViewHolder(HomeitemBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
    holder.bind(datas.get(position), handler);
  }

  @Override
  public int getItemCount() {
    return datas.size();
  }
}
