/*
 * Callbacks a message board screen receives: a single LeaveMsg, lists for load or deletion with an
 * isRefresh flag, plus redraw, has-more, scroll-to-position and unlock signals.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.framework.vm.BaseView

interface MessageBoardView : BaseView {

    fun setData(leaveMsg: LeaveMsg)

    fun onDataChanged()

    fun onResponse(data: List<LeaveMsg>, isRefresh: Boolean)

    fun onDeleteMsgSuccess(data: List<LeaveMsg>)

    /**
     * api返回的数据有更多
     */
    fun onMore(hasMore: Boolean)

    /**
     * 刷新完成，并且滚动到某个位置
     */
    fun onScrollToPosition(position: Int)

    /**
     * 已经解锁成功
     */
    fun onClickUnLock()
}
