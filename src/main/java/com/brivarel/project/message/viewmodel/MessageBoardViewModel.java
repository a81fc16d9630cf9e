/*
 * Drives the message board for one room. A page-1 load first fetches the hottest messages. Then
 * the base class's paging fetches room messages, using the last item's createTime as the cursor.
 * The like, post, report and delete calls each update the view once the server answers.
 */
package com.brivarel.project.message.viewmodel;

import android.app.Activity;

import com.brivarel.project.message.view.MessageBoardView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.LeaveMsg;
import com.brivarel.project.network.model.ReportParameter;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.utils.UIUtils;
import com.brivarel.project.viewmodel.BaseRecyclerViewModel;

import java.util.List;

/**
 * @description 留言板viewModel
 */
public class MessageBoardViewModel extends BaseRecyclerViewModel<List<LeaveMsg>, MessageBoardView> {

    /**
     * Room whose board is loaded and posted to. The owner sets it before the first loadData.
     */
    public String mRoomId;

    @Override
    public void loadData(final boolean refresh) {
        // The loading indicator shows only when nothing is loaded yet and this is not a refresh.
        if (isViewAttached() && CommonUtil.isListEmpty(data) && !refresh) {
            getView().showLoading(false);
        }
        if (refresh) {
            // A refresh restarts at page 1, so the hottest-messages request below runs again
            // before paging.
            mPageIndex = 1;
        }
        if (mPageIndex == 1) {
            RetrofitApi.getHottestMsgs(this, mRoomId, new ResponseListener<List<LeaveMsg>>() {
                @Override
                public void onResponse(List<LeaveMsg> leaveMsgList) {
                    // The first response becomes the data, and a refresh replaces the items in
                    // place. A page-1 load that is not a refresh keeps the existing items and
                    // drops the response.
                    if (getData() == null) {
                        setData(leaveMsgList);
                    } else if (refresh) {
                        getData().clear();
                        getData().addAll(leaveMsgList);
                    }
                    if (!CommonUtil.isListEmpty(getData())) {
                        // An empty result leaves the view as it is until paging responds.
                        getView().setData(getData());
                    }
                    // The room-message request is made only after the hottest response arrives,
                    // and false is passed as the refresh flag.
                    MessageBoardViewModel.super.loadData(false);
                }
            });
        } else {
            MessageBoardViewModel.super.loadData(false);
        }
    }

    @Override
    public void doLoadPageData(int pageIndex, boolean refresh) {
        // Page 1 and refreshes send no cursor. Later pages send the createTime of the last loaded
        // item: with items created t1 to t20 loaded, the next request passes t20.
        String cursor = refresh || (mPageIndex == 1) ? null : getData().get(getData().size() - 1).createTime;
        RetrofitApi.getRoomMsgs(this, mRoomId, null, cursor, createResponseListener(refresh), mErrorResponseListener);
    }

    /**
     * 加赞
     *
     * @param leaveMsg
     */
    public void addLike(final LeaveMsg leaveMsg) {
        getView().showLoading(false);
        RetrofitApi.addMsgLike(this, String.valueOf(leaveMsg.id), new ResponseListener<Object>() {
            @Override
            public void onResponse(Object responseData) {
                getView().showContent();
                // The message changes locally only after the server confirms, with likeCount going
                // up by one and no refetch.
                leaveMsg.isLike = true;
                leaveMsg.likeCount++;
                getView().notifyDatasetChange();
            }
        });
    }

    /**
     * The reverse of addLike: on success it marks the message not liked and lowers likeCount by
     * one.
     */
    public void cancelLikeLike(final LeaveMsg leaveMsg) {
        getView().showLoading(false);
        RetrofitApi.cancelLike(this, String.valueOf(leaveMsg.id), new ResponseListener<Object>() {
            @Override
            public void onResponse(Object responseData) {
                getView().showContent();
                leaveMsg.isLike = false;
                leaveMsg.likeCount--;
                getView().notifyDatasetChange();
            }
        });
    }

    /**
     * 留言
     *
     * @param text
     */
    public void addLeaveMsg(final String text) {
        getView().showLoading(false);
        RetrofitApi.addLeaveMsg(this, mRoomId, text, new ResponseListener<LeaveMsg>() {
            @Override
            public void onResponse(LeaveMsg leaveMsg) {
                getView().showContent();
                // The view gets the LeaveMsg returned by the server, not one built from the typed
                // text.
                getView().addLeaveMsgSuccess(leaveMsg);
            }
        });
    }

    /**
     * 留言
     *
     * @param text
     * @param imgBytes
     */
    public void addLeaveMsg(final String text, byte[] imgBytes) {
        // Same as the text-only overload, but it also sends imgBytes with the message.
        getView().showLoading(false);
        RetrofitApi.addLeaveMsg(this, mRoomId, text, imgBytes, new ResponseListener<LeaveMsg>() {
            @Override
            public void onResponse(LeaveMsg leaveMsg) {
                getView().showContent();
                getView().addLeaveMsgSuccess(leaveMsg);
            }
        });
    }

    /***
     * 举报
     */
    public void reportMsg(final Activity activity, ReportParameter reportParameter) {
        // No loading indicator is shown before this request. On success the content state is
        // restored and a toast confirms.
        RetrofitApi.report(this, reportParameter, new ResponseListener<Object>() {
            @Override
            public void onResponse(Object responseData) {
                getView().showContent();
                UIUtils.showToast(activity, "举报成功");
            }
        });
    }

    /**
     * 删除
     *
     * @param leaveMsg
     */
    public void deleteMsg(final Activity activity, final LeaveMsg leaveMsg) {
        RetrofitApi.deleteMsg(this, String.valueOf(leaveMsg.id), new ResponseListener<Object>() {
            @Override
            public void onResponse(Object responseData) {
                getView().showContent();
                // The view is told to remove the message only after the server reports the delete
                // succeeded.
                getView().deleteSuccess(leaveMsg);
                UIUtils.showToast(activity, "删除成功");
            }
        });
    }
}
