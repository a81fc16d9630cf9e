package com.brivarel.project.view;

import com.brivarel.project.network.HttpResult;

import java.util.List;

/**
 * Recycler view aiming to deal with loading content
 */

public interface BaseRecyclerView<M extends List> extends TkpView<M> {

    /**
     * Called with the result of hasMoreData() after each successful page load.
     */
    void setShowLoadMore(boolean showLoadMore);

    /**
     * Called from the view model's error listener after showContent(), on first load, refresh and
     * load-more failures alike.
     */
    void loadPageDataError(HttpResult error, Throwable e);

    /**
     * loadData is only the page just received, not the accumulated list.
     */
    void loadPageDataSuccess(M loadData, boolean isRefresh);
}
