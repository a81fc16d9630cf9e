/*
 * Handles the chat room's bottom-bar actions: sending a random greeting, toggling the mic or
 * taking a free seat, and opening the mention picker. Greetings come from a dictionary cached on
 * UserManager, prefetched when the helper is created and fetched again on demand while still
 * empty. The hi action is disabled with MSG_HI_STATUS false and re-enabled with true. Seats, mic
 * status and online users are read from ChatRoomDriver. Fetch subscriptions share one
 * CompositeDisposable, so release should be called when the helper is discarded.
 */
package com.brivarel.audioChatroom.helper

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.bean.UserModel
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.myUid
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.audioChatroom.model.MyMicStatus
import com.brivarel.audioChatroom.model.OnlineUsers
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.bean.common.Hello
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.utils.Utils
import com.brivarel.project.ux.dialog.MentionedUserListFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlin.random.Random

class BottomHelper : BaseHelper() {
    /**
     * Collects both the prefetch and on-demand fetches; once release disposes it, anything added
     * later is disposed immediately by RxJava.
     */
    private val mCompositeDisposable = CompositeDisposable()

    init {
        // Prefetch so the first sendHi usually finds a cached dictionary; a failure here is only
        // logged.
        val disposable = CommonApi.fetchHelloDict()
            .subscribe({
                UserManager.get().helloDict = it
            }, { error ->
                AppLog.d(TAG, "fetch hi dict failed, $error")
            })
        mCompositeDisposable.add(disposable)
    }

    companion object {
        private const val TAG = "BottomHelper"
    }

    fun sendHi(imTarget: IMTarget) {
        // Disables the hi action first; every path below sends true again to re-enable it.
        ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_HI_STATUS, false)

        val helloDict = UserManager.get().helloDict
        // A null or empty cache triggers a fetch whose result is cached and sent in one step; a
        // fetch error re-enables the action at once.
        if (helloDict.isNullOrEmpty()) {
            AppLog.d(TAG, "fetchHelloDict")
            val disposable = CommonApi.fetchHelloDict()
                .subscribe({
                    UserManager.get().helloDict = it
                    sendHello(it, imTarget)
                }, { error ->
                    AppLog.d(TAG, "fetch hi dict failed, $error")
                    ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_HI_STATUS, true)
                })
            mCompositeDisposable.add(disposable)
        } else {
            sendHello(helloDict, imTarget)
        }
    }

    fun release() {
        mCompositeDisposable.dispose()
    }

    private fun sendHello(helloDict: List<Hello>, imTarget: IMTarget) {
        // An empty dictionary re-enables the action right away without sending anything.
        if (helloDict.isEmpty()) {
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_HI_STATUS, true)
            return
        }
        // Uniform pick: with 4 entries, nextInt(4) returns 0 to 3.
        val index = Random.Default.nextInt(helloDict.size)
        val hello = helloDict[index]

        // Type 1 sends res as text, and type 2 treats res as an image URL. Any other type sends
        // nothing but still reaches the delayed re-enable below.
        if (hello.type == 1) {
            sendTextMessage(imTarget, hello.res)
        } else if (hello.type == 2) {

            // The image is downloaded to a local file so it goes through sendLocalImageMessage's
            // compression. If the download fails, the URL itself is sent. Returning true marks
            // each result as handled, so Glide does not also pass it to the target.
            Glide.with(Boss7Application.getAppContext()).downloadOnly().addListener(object : RequestListener<File> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                    sendRemoteImageMessage(imTarget, hello.res)
                    return true
                }

                override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.path?.let {
                        sendLocalImageMessage(imTarget, it)
                    }
                    return true
                }
            }).load(hello.res).submit()
        }

        // Re-enables the action after 3000 ms whether or not the send finished, since neither the
        // text nor the image send is awaited.
        Utils.postDelayed(Runnable {
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_HI_STATUS, true)
        }, 3000)
    }

    /**
     * If the current user holds a seat, toggles their mic. Otherwise it asks the board to take the
     * first free seat, or shows a toast that all seats are taken.
     */
    fun muteIconPerformClick() {
        val seatList = ChatRoomDriver.instance?.acquire(SeatListModel::class.java)
        // Matches the seat by UserManager's user id; a missing seat list or array yields null and
        // leads to the free-seat branch.
        val seat = seatList?.let {
            it.seatArray?.let { seatArray ->
                val seat = seatArray.firstOrNull { seat ->
                    seat.userId == UserManager.get().userInfo?.id
                }
                seat
            }
        }

        if (seat != null) {
            val user = UserModel(ChatRoomDriver.instance?.myUid())
            val open = ChatRoomDriver.instance?.acquire(MyMicStatus::class.java)?.open
            // A missing MyMicStatus makes open null, which counts as closed and unmutes.
            if (open == true) {
                ChatRoomDriver.instance?.mute(user)
            } else {
                ChatRoomDriver.instance?.unMute(user)
            }
        } else {
            val freeSeat = seatList?.let {
                it.seatArray?.let { array ->
                    val seat = array.firstOrNull { seatModel ->
                        seatModel.onSeat.not()
                    }
                    seat
                }
            }
            // This is also null when there is no seat list at all, so a room without seat data
            // shows the full-seats toast.
            if (freeSeat == null) {
                ToastUtils.showShort("麦位已满")
                return
            } else {
                ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_UP_SEAT_WITH_INDEX, freeSeat.position)
            }
        }
    }

    /**
     * Builds the mention picker's arguments from online users other than the current user, plus
     * the room id.
     */
    fun showMentioned(context: Context) {

        val bundle = Bundle()

        val mutableList = mutableListOf<UserInfo>()
        // If OnlineUsers is absent, the picker gets an empty list.
        ChatRoomDriver.instance?.acquire(OnlineUsers::class.java)?.userList?.let {
            for (userInfo in it) {
                if (userInfo.id != UserManager.get().userInfo?.id) {
                    mutableList.add(userInfo)
                }
            }
        }
        bundle.putParcelableArrayList("mentioned_users", ArrayList(mutableList))

        bundle.putString("space_id", ChatRoomDriver.instance?.roomId())

        val dialogFragment = MentionedUserListFragment()
        dialogFragment.arguments = bundle
        dialogFragment.show(context)
    }
}
