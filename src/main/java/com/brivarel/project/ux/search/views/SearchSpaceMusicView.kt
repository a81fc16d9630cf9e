/*
 * Declares the callbacks through which a view gets a list of MusicBean with an isRefresh flag from
 * onMusicSearch, and a ConversationBean from onJoinSpace.
 */
package com.brivarel.project.ux.search.views

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.framework.vm.BaseView

import java.util.ArrayList

interface SearchSpaceMusicView : BaseView {
    fun onMusicSearch(musicSpaceList: ArrayList<MusicBean>, isRefresh: Boolean)
    fun onJoinSpace(conversationBean: ConversationBean)
}
