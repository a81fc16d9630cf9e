/*
 * Exposes chat-room upgrade, blacklist and mic-seat operations as Observables for the screens, all
 * going through one shared AudioChatRoomService. Each method builds the request through the
 * service and composes a transformer that turns Observable<BaseResponse<T>> into Observable<T>.
 * BaseAnyTransformer is used for upgrade and blacklist changes, and BaseTransformer for everything
 * else. Retrofit's Rx calls are cold, so nothing is sent until the returned Observable is
 * subscribed.
 */
package com.brivarel.audioChatroom.api

import com.brivarel.audioChatroom.bean.RoomMicCheckResult
import com.brivarel.audioChatroom.bean.RtcTokenModel
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable

object AudioChatRoomApi {

    /**
     * Kotlin initializes the object on first access, so the service is built once then and reused
     * by every method.
     */
    private val service = RetrofitHolder.getApiService(AudioChatRoomService::class.java)

    /**
     * 将房间升级为直播房
     */
    fun upgradeAudioChatRoom(roomId: String): Observable<Any> {
        return service.upgradeAudioChatRoom(roomId).compose(BaseAnyTransformer())
    }

    /**
     * 将某个用户拉黑
     */
   fun blockUser(roomId: String, uid: String): Observable<Any> {
        return service.blockUser(roomId, uid).compose(BaseAnyTransformer())
    }

    /**
     * 将某个用户移出黑名单
     */
    fun unBlockUser(roomId: String, uid: String): Observable<Any> {
        return service.unBlock(roomId, uid).compose(BaseAnyTransformer())
    }

    /**
     * 获取黑名单
     */
    fun getBlockUserList(roomId: String): Observable<List<UserInfo>> {
        return service.getBlockUserList(roomId).compose(BaseTransformer())
    }

    /**
     * 获取Token
     */
    fun getRtcToken(): Observable<RtcTokenModel> {
        return service.getRtcToken().compose(BaseTransformer())
    }

    /**
     * 是否有空闲麦位
     */
    fun checkRoomMic(): Observable<RoomMicCheckResult> {
        return service.checkRoomMic().compose(BaseTransformer())
    }

    /**
     * 占用麦位
     */
    fun joinChannelWithPosition(roomId: String, position: Int): Observable<RtcTokenModel> {
        // Taking a seat replies with an RtcTokenModel, the same type that getRtcToken yields, so
        // the caller gets the token data together with the seat.
        return service.joinChannel(roomId, position).compose(BaseTransformer())
    }

    /**
     * 续坐
     */
    fun keepChannel(roomId: String, position: Int): Observable<Any> {
        // Unlike the blacklist calls, this call and the seat calls after it compose
        // BaseTransformer with an Any payload.
        return service.keepChannel(roomId, position).compose(BaseTransformer())
    }

    /**
     * 离开麦位
     */
    fun leaveChannelWithPosition(roomId: String, position: Int): Observable<Any> {
        return service.leaveChannel(roomId, position).compose(BaseTransformer())
    }

    /**
     * 切换推流
     */
    fun startLiveStream(roomId: String, position: Int): Observable<Any> {
        return service.startLiveStream(roomId, position).compose(BaseTransformer())
    }

    /**
     * 切换位置
     */
    fun switchPosition(roomId: String, position: Int): Observable<Any> {
        return service.switchPosition(roomId, position).compose(BaseTransformer())
    }

    /**
     * 下麦
     */
    fun kickUserOut(roomId: String, userId: String): Observable<Any> {
        // userId fills the path segment where the other seat calls put the position number, so
        // this call addresses a user rather than a seat.
        return service.kickUserOut(roomId, userId).compose(BaseTransformer())
    }
}
