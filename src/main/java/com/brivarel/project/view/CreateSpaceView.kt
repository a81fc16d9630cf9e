/*
 * BaseView callbacks for a created room, passed as one ConversationBean, and for a search result
 * given as an ArrayList of them.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseView

import java.util.ArrayList

interface CreateSpaceView : BaseView {

    fun onRoomCreate(homeItem: ConversationBean)

    fun onNormalSearch(normalSpaceList: ArrayList<ConversationBean>)
}
