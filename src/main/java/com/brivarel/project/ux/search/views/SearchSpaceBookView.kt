/*
 * Declares the callbacks through which a view gets a list of BookBean with an isRefresh flag from
 * onBookSearch, and a ConversationBean from onJoinSpace.
 */
package com.brivarel.project.ux.search.views

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.BookBean
import com.brivarel.project.framework.vm.BaseView

import java.util.ArrayList

interface SearchSpaceBookView : BaseView {
    fun onBookSearch(bookSpaceList: ArrayList<BookBean>, isRefresh: Boolean)
    fun onJoinSpace(conversationBean: ConversationBean)
}
