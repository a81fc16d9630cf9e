/*
 * Asks UserApi for the home collection and hands one randomly chosen room to the attached
 * SpaceView. On each call the response list is split into call-type rooms and other rooms,
 * skipping any entry whose id matches the previously shown bean. The requested type decides which
 * group is drawn from. Success and failure go through SpaceView callbacks, and the subscription is
 * registered with addDisposable.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.work.Worker
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.utils.Utils
import com.brivarel.project.view.SpaceView
import kotlin.random.Random

class MySpaceViewModel : BaseViewModel() {

    private var worker: Worker? = null

    /**
     * lastId is the room shown before, and its id is kept out of both groups so it is not offered
     * again straight away. Only Constant.TYPE_CALL draws from the call group; any other type,
     * including the default 0, draws from the remaining rooms.
     */
    fun fetchNextSpace(lastId: ConversationBean?, type: Int = 0) {
        AppLog.d(TAG, "fetch New Space")
        val disposable = UserApi.getHomeCollection().subscribe({
            val soulMatchRooms = ArrayList<ConversationBean>()
            val commonRooms = ArrayList<ConversationBean>()
            //remove last time receive same item
            it.run {
                AppLog.d(TAG, "fetch Next Space success")
                val iter = iterator()//用Iterator迭代器
                while (iter.hasNext()) {
                    val conversationBean = iter.next()
                    val id = conversationBean.id
                    val last = lastId?.id
                    // A matching entry is removed from the response list itself rather than just
                    // skipped, so it lands in neither group.
                    if (Utils.isEqualsNotNull(id, last)) {
                        (iter as MutableIterator).remove() //从集合中移除元素
                    } else if (conversationBean.type == Constant.TYPE_CALL) {
                        soulMatchRooms.add(conversationBean)
                    } else {
                        commonRooms.add(conversationBean)
                    }
                }
                if (type == Constant.TYPE_CALL) {
                    var position = 0
                    // For example, with three rooms in the group Random.nextInt(3) yields 0, 1 or
                    // 2 and that room is sent; an empty group sends null instead, so the view must
                    // handle a null result.
                    if (soulMatchRooms.size != 0) {
                        position = Random.nextInt(soulMatchRooms.size)
                    }
                    // getUserView returns null when no SpaceView is attached, and the picked room
                    // is then dropped without notice.
                    getUserView()?.run {
                        fetchSpaceSuccess(
                                if (soulMatchRooms.size != 0) {
                                    soulMatchRooms[position]
                                } else null
                        )
                    }
                } else {
                    var position = 0
                    if (commonRooms.size != 0) {
                        position = Random.nextInt(commonRooms.size)
                    }
                    getUserView()?.run {
                        fetchSpaceSuccess(
                                if (commonRooms.size != 0) {
                                    commonRooms[position]
                                } else null
                        )
                    }
                }
            }
        }, {
            getUserView()?.fetchSpaceFailed(it)
            AppLog.d(TAG, "fetchData exception = $it")
        })
        addDisposable(disposable)
    }

    /**
     * The as? cast yields null when baseView is absent or is not a SpaceView, which is why each
     * view call goes through ?.
     */
    private fun getUserView(): SpaceView? {
        return baseView as? SpaceView
    }

}
