/*
 * Displays MusicBean items as ItemViewSearchMusicBinding rows, binding each with the
 * MusicEventHandler given at construction.
 */
package com.brivarel.project.ux.adapters.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.MusicBean;
import com.brivarel.project.databinding.ItemViewSearchMusicBinding;
import com.brivarel.project.eventhandler.MusicEventHandler;
import com.brivarel.project.ux.viewholders.SearchMusicViewHolder;

import java.util.List;

public class SearchMusicAdapter extends RecyclerView.Adapter<SearchMusicViewHolder> {

  /**
   * Null until setData is called, and getItemCount counts that as 0 rows.
   */
  private List<MusicBean> mMusicList;
  private MusicEventHandler handler;

  public SearchMusicAdapter(MusicEventHandler handler) {
    this.handler = handler;
  }

  /**
   * Keeps the caller's list by reference and redraws every row. A null list clears the view.
   */
  public void setData(List<MusicBean> data) {
    mMusicList = data;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public SearchMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new SearchMusicViewHolder(ItemViewSearchMusicBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false));
  }

  @Override
  public void onBindViewHolder(@NonNull SearchMusicViewHolder holder, int position) {
    // The same handler goes to every row on each bind.
    holder.bind(mMusicList.get(position), handler);
  }

  @Override
  public int getItemCount() {
    return mMusicList != null ? mMusicList.size() : 0;
  }

}
