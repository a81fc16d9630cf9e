/*
 * Callbacks the message board screen implements: paged LeaveMsg lists arrive through
 * BaseRecyclerView, and post, delete and like results arrive here.
 */
package com.brivarel.project.message.view;

import com.brivarel.project.network.model.LeaveMsg;
import com.brivarel.project.view.BaseRecyclerView;

import java.util.List;

/**
 * @description 留言板view
 */
public interface MessageBoardView extends BaseRecyclerView<List<LeaveMsg>> {
    /**
     * 留言成功 成功则插入留言
     * @param leaveMsg
     */
    void addLeaveMsgSuccess(LeaveMsg leaveMsg);

    void deleteSuccess(LeaveMsg leaveMsg);

    void notifyDatasetChange();
}
