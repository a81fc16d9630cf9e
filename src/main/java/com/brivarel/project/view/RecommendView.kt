/*
 * Callbacks for a recommended space list: ConversationBean results with an isRefresh flag, joining
 * a space, a hasCurrentRoom notice, a redraw signal and a has-more flag.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseView
import java.util.ArrayList

interface RecommendView : BaseView {

    fun onJoinSpace(conversationBean: ConversationBean)

    fun onSpaceDataResponse(homeList: ArrayList<ConversationBean>, isRefresh: Boolean)

    fun onDataChanged()

    fun hasCurrentRoom(conversationBean: ConversationBean)

    /**
     * api返回的数据有更多
     */
    fun hasMore(hasMore: Boolean)
}
