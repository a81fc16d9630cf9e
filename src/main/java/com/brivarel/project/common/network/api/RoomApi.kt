/*
 * Turns room and space operations on RoomService into RxJava Observables, with one method per
 * endpoint and a single shared service created on first use. Calls that return data compose
 * BaseTransformer, while acknowledgements typed as Any compose BaseAnyTransformer. Several methods
 * build string form maps before calling the service. updateSpaceInfo and createSpace replace null
 * text with empty strings, createSpace maps the caller's space type onto the value it sends, and
 * the collect pair differs only in a type flag. fetchFriend, pollFriend and cancelFetch all key on
 * the same spaceType argument.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.room.CreateSpaceEnableBean
import com.brivarel.project.common.network.bean.room.RandomSpaceBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.network.bean.search.SpaceUserQuery
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.service.RoomService
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import com.brivarel.project.model.Constant

import io.reactivex.Observable

object RoomApi {
    private val service = RetrofitHolder.getApiService(RoomService::class.java)

    fun joinRoom(roomId: String): Observable<ConversationBean> {
        return service.inRoom(roomId).compose(BaseTransformer())
    }

    fun quitRoom(roomId: String): Observable<Any> {
        return service.quitRoom(roomId).compose(BaseAnyTransformer())
    }

    /**
     * Always asks for the user list with the second argument set to true; callers cannot change
     * it.
     */
    fun fetchUserList(id: String): Observable<SpaceUserQuery> {
        return service.getRoomUserList(id, true).compose(BaseTransformer())
    }

    /**
     * showToast defaults to true, and this is the only method in the object that hands a flag to
     * BaseTransformer's constructor.
     */
    fun fetchSpaceDetail(roomId: String, showToast: Boolean = true): Observable<ConversationBean> {
        return service.getRoomDetail(roomId).compose(BaseTransformer(showToast))
    }

    /**
     * Both keys are always sent: a null or omitted argument becomes "", and hi is sent under the
     * key opening.
     */
    fun updateSpaceInfo(roomId: String, introduce: String? = "", hi: String? = ""): Observable<Any> {
        val params = HashMap<String, String>(2)
        params["introduce"] = introduce ?: ""
        params["opening"] = hi ?: ""
        return service.updateRoomInfo(roomId, params).compose(BaseAnyTransformer())
    }

    fun fetchFriend(spaceType: Int): Observable<RandomSpaceBean> {
        return service.fetchFriend(spaceType).compose(BaseTransformer())
    }

    fun pollFriend(spaceType: Int): Observable<RandomSpaceBean> {
        return service.pollFriend(spaceType).compose(BaseTransformer())
    }

    fun cancelFetch(spaceType: Int): Observable<Any> {
        return service.cancel(spaceType).compose(BaseAnyTransformer())
    }

    /**
     * The map is forwarded as given, so the caller supplies every field.
     */
    fun fetchLianmai(map: HashMap<String, String>): Observable<RandomSpaceBean> {
        return service.fetchLianmai(map).compose(BaseTransformer())
    }

    fun pollLianmai(): Observable<RandomSpaceBean> {
        return service.pollLianmai().compose(BaseTransformer())
    }

    fun cancelLianmai(roomId: String): Observable<Any> {
        return service.cancelLianmai(roomId).compose(BaseAnyTransformer())
    }

    fun fetchSpaceJoinedUserList(roomId: String, pageNum: Int, pageSize: Int): Observable<List<UserInfo>> {
        return service.fetchJoinUserList(roomId, pageNum, pageSize).compose(BaseTransformer())
    }

    fun getRoomMsgByMusicId(musicId: String): Observable<ConversationBean> {
        return service.joinMusicSpace(musicId).compose(BaseTransformer())
    }

    fun joinActionSpace(movieId: String): Observable<ConversationBean> {
        return service.joinMovieSpace(movieId).compose(BaseTransformer())
    }

    fun joinBookSpace(bookId: String): Observable<ConversationBean> {
        return service.joinBookSpace(bookId).compose(BaseTransformer())
    }

    fun joinByMapId(mapId: String): Observable<NearbyConversationBean> {
        return service.joinNearby(mapId).compose(BaseTransformer())
    }

    /**
     * Any type other than TYPE_NORMAL or TYPE_CALL falls through to "2"; for example TYPE_NORMAL
     * sends "0" and TYPE_CALL sends "7". A null introduce is sent as an empty description.
     */
    fun createSpace(spaceName: String, introduce: String?, type: Int): Observable<ConversationBean> {
        val params = HashMap<String, String>(3)
        params["name"] = spaceName
        params["description"] = introduce ?: ""
        when (type) {
            Constant.TYPE_NORMAL -> {
                params["type"] = "0"
            }
            Constant.TYPE_CALL -> {
                params["type"] = "7"
            }
            else -> {
                params["type"] = "2"
            }
        }
        return service.createRoom(params).compose(BaseTransformer())
    }

    fun checkRoomCreateEnable(): Observable<CreateSpaceEnableBean> {
        return service.checkRoomCreateEnable().compose(BaseTransformer())
    }

    /**
     * Collecting and cancelling share spaceCollectOperation and the same two keys. Only type
     * differs: "0" here and "1" in cancelCollectSpace.
     */
    fun collectSpace(roomId: String): Observable<Any> {
        val params = HashMap<String, String>(2)
        params["roomId"] = roomId
        params["type"] = "0"
        return service.spaceCollectOperation(params).compose(BaseAnyTransformer())
    }

    fun cancelCollectSpace(roomId: String): Observable<Any> {
        val params = HashMap<String, String>(2)
        params["roomId"] = roomId
        params["type"] = "1"
        return service.spaceCollectOperation(params).compose(BaseAnyTransformer())
    }
}
