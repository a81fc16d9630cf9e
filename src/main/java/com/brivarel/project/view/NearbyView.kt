/*
 * Callbacks for a nearby list: NearbyConversationBean results when a refresh finishes, or an
 * empty-state text.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.framework.vm.BaseView

interface NearbyView : BaseView {

    fun onRefreshFinished(datas: List<NearbyConversationBean>)

    fun showEmpty(emptyText: String)
}
