/*
 * Lists place search results, binding each one through a SearchPoiViewHolder together with the
 * fragment's handler, so taps on rows reach SearchPoiFragment. The adapter keeps its own list:
 * setData clears it and copies the results in, and addData copies a further page onto the end.
 */
package com.brivarel.project.nearby;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.databinding.ItemViewSearchPoiBinding;
import com.brivarel.project.nearby.viewholder.SearchPoiViewHolder;
import com.brivarel.project.network.model.NearbyBean;
import com.brivarel.project.common.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiAdapter extends RecyclerView.Adapter<SearchPoiViewHolder> {

    private List<NearbyBean> mPoiList = new ArrayList<>();
    private SearchPoiFragment.SearchPoiHandler mSearchHandler;

    public SearchPoiAdapter(SearchPoiFragment.SearchPoiHandler handler) {
        mSearchHandler = handler;
    }

    public void setData(List<NearbyBean> pois) {
        // When CommonUtil.isListEmpty reports the new results empty, nothing changes and the
        // previous results stay on screen. Only a non-empty list clears and replaces them.
        if (!CommonUtil.isListEmpty(pois)) {
            mPoiList.clear();
            mPoiList.addAll(pois);
            notifyDataSetChanged();
        }
    }

    public void addData(List<NearbyBean> pois) {
        // An empty page is ignored, so no redraw happens.
        if (!CommonUtil.isListEmpty(pois)) {
            mPoiList.addAll(pois);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public SearchPoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchPoiViewHolder(ItemViewSearchPoiBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPoiViewHolder holder, int position) {
        // The handler is passed on every bind rather than when the holder is created.
        holder.bind(mPoiList.get(position), mSearchHandler);
    }

    @Override
    public int getItemCount() {
        return mPoiList.size();
    }

}
