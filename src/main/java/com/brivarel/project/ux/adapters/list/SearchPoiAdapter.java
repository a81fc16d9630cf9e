/*
 * Shows NearbyBean results as ItemViewSearchPoiBinding rows, passing the fragment's event handler
 * on each bind. The adapter owns its list and copies incoming results into it, so callers never
 * hold the list it draws from.
 */
package com.brivarel.project.ux.adapters.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.NearbyBean;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.databinding.ItemViewSearchPoiBinding;
import com.brivarel.project.ux.fragments.SearchPoiFragment;
import com.brivarel.project.ux.viewholders.SearchPoiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiAdapter extends RecyclerView.Adapter<SearchPoiViewHolder> {

    private List<NearbyBean> mPoiList;
    private SearchPoiFragment.EventHandler handler;

    public SearchPoiAdapter(SearchPoiFragment.EventHandler handler) {
        // Owned list, never reassigned, so getItemCount can call size() without a null check.
        mPoiList = new ArrayList<>();
        this.handler = handler;
    }

    /**
     * Only a result that CommonUtil.isListEmpty does not report as empty replaces the rows.
     * Otherwise the previous rows stay on screen and no redraw happens.
     */
    public void setData(List<NearbyBean> data) {
        if (!CommonUtil.isListEmpty(data)) {
            mPoiList.clear();
            // Copies the elements, so later adds or removes on the caller's list do not reach the
            // adapter.
            mPoiList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public SearchPoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchPoiViewHolder(ItemViewSearchPoiBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPoiViewHolder holder, int position) {
        holder.bind(mPoiList.get(position), handler);
    }

    @Override
    public int getItemCount() {
        return mPoiList.size();
    }

}
