/*
 * Callbacks that deliver a list of NearbyBean search results, an empty-state text, or the
 * NearbyConversationBean room to join.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.NearbyBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.framework.vm.BaseView
import java.util.ArrayList

interface SearchPoiView : BaseView {

    fun onResponse(nearbyBeanList: ArrayList<NearbyBean>)

    fun showEmpty(emptyText: String)

    fun onJoinRoom(t: NearbyConversationBean)

}
