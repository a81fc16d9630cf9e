/*
 * Wraps one NELivePlayer to pull a remote audio stream and turn its sync content into a list of
 * speaking users. The companion initializes the SDK once with the application context before any
 * instance builds its player. Each instance then sets buffering, sync and decoding, and registers
 * itself as the error and sync-content listener. Callers start playback with setDataSource,
 * control it with resume and pause, and call release when done. Sync callbacks update the stored
 * uid list and notify ChatRoomDriver only when that list changes.
 */
package com.brivarel.audioChatroom.player

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.brivarel.audioChatroom.bean.NodesInfo
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.netease.neliveplayer.sdk.NELivePlayer
import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig
import com.netease.neliveplayer.sdk.model.NESDKConfig

/**
 * 网易拉流
 */
class ChatRoomNEAudioPlayer: NELivePlayer.OnErrorListener, NELivePlayer.OnCurrentSyncContentListener {

    companion object {
        private const val TAG = "AudioChatRoom"

        //初始化时传入Application Context
        init {
            val readConfig = NESDKConfig()
            NELivePlayer.init(Boss7Application.getAppContext(), readConfig)
        }
    }

    //当前的player
    private val mPlayer = NELivePlayer.create()

    private var uidList = listOf<String>()

    init {
        //设置缓存策略
        mPlayer.setBufferStrategy(1)

        //设置音视频同步是否打开
        mPlayer.setSyncOpen(true)

        //设置硬解码开关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android7.0以上启用硬解码
            mPlayer.setHardwareDecoder(true)
        }else{
            //以下启用软解码
            mPlayer.setHardwareDecoder(false)
        }

        // 设置播放监听者
        mPlayer.setOnErrorListener(this)
        //设置音视频流同步内容监听者
        mPlayer.setOnCurrentSyncContentListener(this)
    }

    /**
     * 设置拉流地址
     */
    fun setDataSource(path: String){
        // If the player rejects the address, no retry config is set and nothing is prepared, so
        // playback never starts.
        if(!mPlayer.setDataSource(path)){
            AppLog.d(TAG, "设置地址失败")
            return
        }
        AppLog.d(TAG, "拉流地址 $path")
        // 开启断线重连，在setDataSource之后调用
        val configRetry = NEAutoRetryConfig()
        configRetry.count = 3
        configRetry.delayDefault = 1000L
        configRetry.delayArray = longArrayOf(100L, 500L, 3000L)
        mPlayer.setAutoRetryConfig(configRetry)

        //异步准备，准备好后自动播放
        mPlayer.prepareAsync()
        mPlayer.setShouldAutoplay(true)
    }

    /**
     * 启动播放
     */
    fun resume(){
        mPlayer.start()
    }

    /**
     * 暂停播放
     */
    fun pause(){
        mPlayer.pause()
    }

    /**
     * 销毁播放器
     */
    fun release(){
        AppLog.d(TAG, "停止拉流，释放播放器")
        mPlayer.release()
    }

    /**
     * Only logs the two error codes and returns true; no state in this class changes on error.
     */
    override fun onError(mp: NELivePlayer?, what: Int, extra: Int): Boolean {
        AppLog.d(TAG, "error: $what $extra")
        return true
    }

    override fun onCurrentSyncContent(content: MutableList<String>?) {
        if(content.isNullOrEmpty()){
            return
        }
        val uidActiveList = mutableListOf<String>()
        try {
            // Only the first sync string is read, and its MixAudioInfo.NodesInfo array is mapped
            // to NodesInfo objects; a missing key or malformed JSON throws into the catch below.
            val jsonObj = JSONObject.parseObject(content[0])
            val nodesList = jsonObj.getJSONObject("MixAudioInfo")
                .getJSONArray("NodesInfo").toJavaList(NodesInfo::class.java)
            for (item in nodesList){
                // A node counts as speaking only with positive Energy and a non-empty Uid.
                if(item.Energy > 0 && !item.Uid.isNullOrEmpty()) {
                    uidActiveList.add(item.Uid ?: "")
                }
            }
        } catch (e: Throwable) {
            //解析失败时忽略
        }
        // List equality compares contents in order, so the same speakers again send nothing. For
        // example, stored [a] and new [a, b] dispatch, but a second [a, b] does not. A parse
        // failure leaves an empty or partial list, which also dispatches if it differs from the
        // stored one.
        if(uidActiveList != uidList) {
            uidList = uidActiveList
            //通知当前正在说话的用户列表
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_REMOTE_USERS_SPEAKING, uidList)
        }
    }
}
