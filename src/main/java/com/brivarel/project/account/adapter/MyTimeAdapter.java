/*
 * Lists HomeItem entries, one MyTimeItemViewHolder per row, and every holder receives the same
 * handler passed in at construction. addDatas appends and setDatas replaces, and both redraw the
 * whole list.
 */
package com.brivarel.project.account.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.account.MyTimeActivity;
import com.brivarel.project.account.viewholder.MyTimeItemViewHolder;
import com.brivarel.project.databinding.ItemViewMyCollectionTimeBinding;
import com.brivarel.project.network.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

public class MyTimeAdapter extends RecyclerView.Adapter<MyTimeItemViewHolder> {

  private List<HomeItem> datas = new ArrayList<>();
  private MyTimeActivity.MyTimeHandler myTimeHandler;

  public MyTimeAdapter(MyTimeActivity.MyTimeHandler myTimeHandler) {
    this.myTimeHandler = myTimeHandler;
  }

  public void addDatas(List<HomeItem> datas) {
    this.datas.addAll(datas);
    notifyDataSetChanged();
  }

  public void setDatas(List<HomeItem> datas) {
    // Keeps the caller's list itself rather than a copy, so later addDatas calls and getDatas
    // share it with the caller.
    this.datas = datas;
    notifyDataSetChanged();
  }

  /**
   * Returns the live backing list, and changing it without a notify call leaves the view stale.
   */
  public List<HomeItem> getDatas() {
    return datas;
  }

  @NonNull @Override
  public MyTimeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MyTimeItemViewHolder(ItemViewMyCollectionTimeBinding.inflate(LayoutInflater.from(
        parent.getContext()), parent, false), myTimeHandler);
  }

  @Override public void onBindViewHolder(@NonNull MyTimeItemViewHolder holder, int position) {
    holder.bind(datas.get(position));
  }

  @Override public int getItemCount() {
    return datas.size();
  }
}
