/*
 * Drives paged list loading for a recycler view. refresh restarts at page 1 and loadMoreData
 * advances the page; both go through loadData to the subclass's doLoadPageData. The listener from
 * createResponseListener and mErrorResponseListener are what update the list, the paging flags and
 * the view, so a subclass's request must report through them. mPageStatus, mHasMoreData and
 * mPageIndex are shared across these steps.
 */
package com.brivarel.project.viewmodel;

import com.brivarel.project.network.ErrorResponseListener;
import com.brivarel.project.network.HttpResult;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.view.BaseRecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewModel<M extends List, V extends BaseRecyclerView<M>> extends TkpViewModel<M, V> {

    public enum PAGE_STATUS {
        LOADING, LOAD_MORE_ERROR, LOADED
    }

    public static final int START_PAGE = 1;
    /**
     * Set to LOADING by every load entry point; only the two listeners below move it to LOADED or
     * LOAD_MORE_ERROR.
     */
    public PAGE_STATUS mPageStatus = PAGE_STATUS.LOADING;
    /**
     * Starts true and is recomputed after each successful response; an error leaves it unchanged.
     */
    public boolean mHasMoreData = true;
    protected int mPageIndex = START_PAGE;

    public BaseRecyclerViewModel() {
    }

    /**
     * True from the start of any load until a success response sets LOADED or an error arrives.
     */
    public boolean isLoading() {
        return mPageStatus == PAGE_STATUS.LOADING;
    }

    public void refresh() {
        this.mPageStatus = PAGE_STATUS.LOADING;
        loadData(true);
    }

    public void loadMoreData() {
        this.mPageStatus = PAGE_STATUS.LOADING;
        // The index is advanced before the request is issued, so doLoadPageData receives the new
        // page, e.g. 1 becomes 2.
        this.mPageIndex++;
        loadData(false);
    }

    public void loadData(final boolean isRefresh) {
        this.mPageStatus = PAGE_STATUS.LOADING;
        // The view's loading state is shown only for a load-more on an empty list; a refresh never
        // triggers it here.
        if (isViewAttached() && CommonUtil.isListEmpty(data) && !isRefresh) {
            this.getView().showLoading(false);
        }
        if (isRefresh) {
            // A refresh always restarts from START_PAGE, dropping any pages counted by earlier
            // loadMoreData calls.
            mPageIndex = START_PAGE;
        }
        doLoadPageData(mPageIndex, isRefresh);
    }

    public abstract void doLoadPageData(int pageIndex, boolean isRefresh);

    public boolean hasMoreData() {
        return mHasMoreData;
    }

    public ResponseListener<M> createResponseListener(final boolean isRefresh) {
        return new ResponseListener<M>() {
            @Override
            public void onResponse(final M response) {
                mPageStatus = PAGE_STATUS.LOADED;
                // On refresh the existing list is cleared in place and refilled below, so the same
                // list instance is kept.
                if (isRefresh && !CommonUtil.isListEmpty(getData())) {
                    getData().clear();
                }

                // The first response becomes the data list itself; later responses are appended to
                // it, so pages accumulate in request order.
                if (getData() == null) {
                    setData(response);
                } else {
                    getData().addAll(response);
                }

                // An empty page, e.g. page 4 returning no items, turns load-more off; any
                // non-empty page turns it back on.
                if (CommonUtil.isListEmpty(response)) {
                    mHasMoreData = false;
                } else {
                    mHasMoreData = true;
                }

                if (isViewAttached()) {
                    getView().showContent();
                    getView().setShowLoadMore(hasMoreData());
                    getView().loadPageDataSuccess(response, isRefresh);
                }
            }
        };
    }

    public ErrorResponseListener mErrorResponseListener = new ErrorResponseListener() {
        @Override
        public void onError(HttpResult error, Throwable e) {
            // An error does not touch mHasMoreData or mPageIndex and still switches the view to
            // its content state before reporting.
            mPageStatus = PAGE_STATUS.LOAD_MORE_ERROR;
            if (isViewAttached()) {
                getView().showContent();
                getView().loadPageDataError(error, e);
            }
        }
    };

    @Override
    public boolean isDataReady() {
        // Ready only when a list exists and holds at least one item.
        return getData() != null && !CommonUtil.isListEmpty(getData());
    }
}
