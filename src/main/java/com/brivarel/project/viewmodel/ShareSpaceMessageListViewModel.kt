/*
 * Turns a list of leave messages into display rows, wrapped in a header row and a footer row, for
 * a list view.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.ShareSpaceMessageListModel

class ShareSpaceMessageListViewModel : BaseViewModel() {

    private val dataList=ArrayList<ShareSpaceMessageListModel>()

    // item types: 0 header, 1 message, 2 footer
    fun assemble(messageList: List<LeaveMsg>?){
        // A null list is ignored, which keeps the rows from the previous call.
        if(messageList!=null){
            dataList.clear()
            dataList.add(ShareSpaceMessageListModel(0,null))
            for (message in messageList){
                dataList.add(ShareSpaceMessageListModel(1,message))
            }
            dataList.add(ShareSpaceMessageListModel(2,null))
        }
    }

    /**
     * Returns the live list, which the next assemble call rewrites.
     */
    fun getData():List<ShareSpaceMessageListModel> = dataList

}
