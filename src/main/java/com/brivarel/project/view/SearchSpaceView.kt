/*
 * Callbacks a search screen implements so its view model can hand over music results, action
 * results and the conversation to open.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.framework.vm.BaseView

interface SearchSpaceView : BaseView {

    fun onMusicSpaceSearched(musicSpaceList: List<MusicBean>)

    fun onActionSpaceSearched(actionSpaceList: List<ActionBean>)

    fun onJoinSpace(t: ConversationBean)
}
