/*
 * Callback contract for message board items: clicks on the header, image and like, and long
 * clicks, each passed the LeaveMsg.
 */
package com.brivarel.project.eventhandler

import com.brivarel.project.common.network.bean.comment.LeaveMsg

interface MessageBoardItemEventHandler {
    fun onItemUserHeaderClick(leaveMsg: LeaveMsg)
    fun onItemImageClick(leaveMsg: LeaveMsg)
    fun onItemLikeClick(leaveMsg: LeaveMsg)
    fun onItemLongClick(leaveMsg: LeaveMsg)
}
