/*
 * Declares the callbacks through which a view gets a list of ActionBean with an isRefresh flag
 * from onMovieSearch, and a ConversationBean from onJoinSpace.
 */
package com.brivarel.project.ux.search.views

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.framework.vm.BaseView

import java.util.ArrayList

interface SearchSpaceMovieView : BaseView {
    fun onMovieSearch(musicSpaceList: ArrayList<ActionBean>, isRefresh: Boolean)
    fun onJoinSpace(conversationBean: ConversationBean)
}
