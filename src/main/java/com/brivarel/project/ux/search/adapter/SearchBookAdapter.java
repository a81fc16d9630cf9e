/*
 * RecyclerView adapter that shows a list of BookBean items; it inflates one data-bound row per
 * item and passes the shared BookEventHandler to each row's bind for click handling.
 */
package com.brivarel.project.ux.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.search.BookBean;
import com.brivarel.project.databinding.ItemSeachBookBinding;
import com.brivarel.project.ux.search.handler.BookEventHandler;
import com.brivarel.project.ux.search.viewholders.SearchBookViewHolder;

import java.util.List;

public class SearchBookAdapter extends RecyclerView.Adapter<SearchBookViewHolder> {
    private BookEventHandler handler;
    private List<BookBean> bookBeans;

    public SearchBookAdapter(BookEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The list is held by reference, so later changes to it only show after another setData or
     * notify call.
     */
    public void setData(List<BookBean> data) {
        this.bookBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchBookViewHolder(ItemSeachBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchBookViewHolder holder, int position) {
        // This is only called for positions below getItemCount, so bookBeans is non-null here.
        holder.bind(bookBeans.get(position), handler);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before the first setData.
        return bookBeans != null ? bookBeans.size() : 0;
    }
}
