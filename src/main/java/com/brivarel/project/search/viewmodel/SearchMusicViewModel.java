/*
 * Loads music search results page by page for the query stored in mSearchContent. It also looks up
 * the room for a chosen music id and hands that room to the view's joinRoom.
 */
package com.brivarel.project.search.viewmodel;

import android.text.TextUtils;

import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.MusicBean;
import com.brivarel.project.search.view.SearchMusicView;
import com.brivarel.project.viewmodel.BaseRecyclerViewModel;

import java.util.List;

public class SearchMusicViewModel extends BaseRecyclerViewModel<List<MusicBean>, SearchMusicView> {


    public String mSearchContent;

    @Override
    public void loadData(boolean isLoadMore) {

        // With no query stored, loading is skipped entirely, so the list stays empty until the
        // first search.
        if (!TextUtils.isEmpty(mSearchContent)) {
            super.loadData(isLoadMore);
        }
    }

    @Override
    public void doLoadPageData(int pageIndex, boolean isLoadMore) {
        RetrofitApi.startMusicSearch(this, mSearchContent,mPageIndex,
                createResponseListener(isLoadMore),
                mErrorResponseListener);
    }


    public void getRoomMsgByMusicId(String musicId){
        RetrofitApi.getRoomMsgByMusicId(this, musicId, new ResponseListener<HomeItem>() {
            @Override
            public void onResponse(HomeItem item) {
                // Runs only when the lookup succeeds; no error listener is passed here.
                getView().joinRoom(item);
            }
        });
    }
}
