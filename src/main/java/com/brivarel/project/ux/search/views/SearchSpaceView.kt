/*
 * Declares one callback through which a view gets a list of ConversationBean with an isRefresh
 * flag.
 */
package com.brivarel.project.ux.search.views

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseView

import java.util.ArrayList

interface SearchSpaceView : BaseView {
    fun onNormalSearch(normalSpaceList: ArrayList<ConversationBean>, isRefresh: Boolean)
}
