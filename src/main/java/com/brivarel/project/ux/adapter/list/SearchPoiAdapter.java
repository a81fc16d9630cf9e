/*
 * Supplies a RecyclerView with nearby-place rows that belong to the search screen. Unlike the
 * other search adapters, it copies incoming items into its own list, and it ignores updates that
 * CommonUtil.isListEmpty rejects. Each bound row receives its NearbyBean and the fragment's
 * EventHandler from SearchPoiViewHolder.bind.
 */
package com.brivarel.project.ux.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.NearbyBean;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.databinding.ItemViewSearchPoiBinding;
import com.brivarel.project.ux.fragment.SearchPoiFragment;
import com.brivarel.project.ux.viewholder.SearchPoiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiAdapter extends RecyclerView.Adapter<SearchPoiViewHolder> {

    private SearchPoiFragment.EventHandler handler;
    /**
     * Created empty at construction, so getItemCount never needs a null check, and it is only
     * refilled through setData.
     */
    private List<NearbyBean> mPoiList = new ArrayList<>();

    public SearchPoiAdapter(SearchPoiFragment.EventHandler handler){
        this.handler = handler;
    }

    public void setData(List<NearbyBean> list){
        // When the check rejects the list, the previous rows stay on screen, so this method cannot
        // clear the list.
        if(!CommonUtil.isListEmpty(list)){
            mPoiList.clear();
            // Copies the elements, so later changes to the caller's list do not reach the adapter
            // until setData is called again.
            mPoiList.addAll(list);
            notifyDataSetChanged();
        }

    }

    @Override
    public SearchPoiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        ItemViewSearchPoiBinding itemViewSearchPoiBinding = ItemViewSearchPoiBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);

        return new SearchPoiViewHolder(itemViewSearchPoiBinding);
    }

    @Override
    public void onBindViewHolder(SearchPoiViewHolder holder, int i) {
        holder.bind(mPoiList.get(i),handler);
    }

    @Override
    public int getItemCount() {
        return mPoiList.size();
    }
}
