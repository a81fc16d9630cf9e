/*
 * Callbacks for a space list screen: a nullable list of nullable ConversationBean, a cancelCollect
 * item, or an empty-state text.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseView

interface MySpacesView : BaseView {

    fun onResponse(homeItems: List<ConversationBean?>?)

    fun cancelCollect(homeItem: ConversationBean)

    fun showEmpty(emptyText: String)

}
