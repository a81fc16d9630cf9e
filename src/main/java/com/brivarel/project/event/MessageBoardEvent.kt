/*
 * Wraps one non-null LeaveMsg, fixed at construction.
 */
package com.brivarel.project.event

import com.brivarel.project.common.network.bean.comment.LeaveMsg

class MessageBoardEvent(val leaveMsg: LeaveMsg)
