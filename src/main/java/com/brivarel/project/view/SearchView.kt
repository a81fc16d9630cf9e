/*
 * Search screen callbacks, with one method for each result kind: ConversationBean spaces,
 * MusicBean results and ActionBean entries. A further callback passes the ConversationBean to
 * join.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.framework.vm.BaseView
import java.util.ArrayList

interface SearchView : BaseView {

    fun onNormalSearch(normalSpaceList: ArrayList<ConversationBean>)

    fun onMusicSearch(musicSpaceList: ArrayList<MusicBean>)

    fun onActionSpaceSearched(actionList: ArrayList<ActionBean>)

    fun onJoinSpace(t: ConversationBean)
}
