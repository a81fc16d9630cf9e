/*
 * Model for a list row; type marks it as a head, message or bottom row.
 */
package com.brivarel.project.model

import com.brivarel.project.common.network.bean.comment.LeaveMsg

class ShareSpaceMessageListModel(val type: Int, val leaveMsg: LeaveMsg?) {
    companion object {
        const val HEAD: Int = 0;

        const val MESSAGE: Int = 1;

        const val BOTTOM: Int = 2;
    }
}
