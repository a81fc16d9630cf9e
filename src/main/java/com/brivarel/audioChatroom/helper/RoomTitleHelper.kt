/*
 * Drives the room title's overflow menu. openMenu builds a SpaceMenuFragment from the current user
 * and the ConversationBean, and its click listener sends the chosen item number to
 * performMenuEvent. Items open other screens, start network requests for collect and like, set or
 * stop a timed close on ChatRoomDriver, or finish the activity. Request results change the same
 * ConversationBean that was passed in, and updateConversation pushes it back so observers of
 * ChatRoomDriver see the new flags. All subscriptions live in one CompositeDisposable, and clear()
 * empties it, cancelling pending requests.
 */
package com.brivarel.audioChatroom.helper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brivarel.audioChatroom.bean.CountDownModel
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.notification.OpenNotificationHelper
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.FavouriteApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.utils.FastClickLimitUtil
import com.brivarel.project.ux.component.DropMenuFragment
import com.brivarel.project.ux.component.MenuItem
import com.brivarel.project.ux.component.OnItemClickListener
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.ShareSpaceFragment
import com.brivarel.project.ux.dialog.SpaceMenuFragment
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.CompositeDisposable

class RoomTitleHelper {

    companion object {
        private const val TAG = "RoomTitleHelper"
    }

    /**
     * Holds every request subscription started here. Clearing it drops callbacks that would
     * otherwise show toasts or change the bean after the screen is gone.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * CompositeDisposable.clear cancels what is pending but, unlike dispose, leaves the container
     * usable, so menu actions after clear() still work.
     */
    fun clear() {
        mCompositeDisposable.clear()
    }

    fun openMenu(context: Context, conversationBean: ConversationBean) {

        // Repeated taps return early, so two menus are not opened; FastClickLimitUtil decides what
        // counts as fast.
        if (FastClickLimitUtil.isFastClick()) return

        val spaceMenuFragment = SpaceMenuFragment()
        val bundle = Bundle()
        val userInfo = UserManager.get().getUserInfo()
        // The creator flag compares ids with TextUtils.equals, so missing user info gives false
        // unless creatorId is also null.
        val menuArgument = SpaceMenuFragment.MenuArgument(TextUtils.equals(userInfo?.id, conversationBean.creatorId),
            conversationBean.status,
            conversationBean.isLike, conversationBean.isCollect, false, "定时关闭", conversationBean.isMusicRoom)
        bundle.putParcelable("spaceMenu_ARGUMENT", menuArgument)
        spaceMenuFragment.arguments = bundle
        spaceMenuFragment.setMenuClickListener(object : SpaceMenuFragment.MenuClickListener {

            override fun onMenuItemClick(item: Int) {
                // The listener keeps this context and this bean instance; every action below reads
                // and changes that same instance.
                performMenuEvent(item, conversationBean, context)
            }
        })
        spaceMenuFragment.show(context)
    }

    @Suppress("CheckResult")
    private fun performMenuEvent(menuItem: Int, conversationBean: ConversationBean, context: Context) {
        // Only item ids 1 to 6 and 8 are handled; any other value, 7 included, does nothing.
        when (menuItem) {
            // 时空编年史
            1 -> {
                // Items 1 and 2 only navigate and keep no state in this helper.
                JumpUtil.startSpaceAnnalsActivity(context, conversationBean)
            }
            // 留言板
            2 -> {
                JumpUtil.startMessageBoardActivity(context, conversationBean)
            }
            // 分享
            3 -> {
                val shareSpaceFragment = ShareSpaceFragment()
                val b = Bundle()
                b.putParcelable("space", conversationBean)
                shareSpaceFragment.arguments = b
                shareSpaceFragment.show(context)
            }
            // 收藏 / 取消收藏
            4 -> {
                // Unlike like and unlike, isCollect changes only in the success callback. A failed
                // request only logs and leaves the flag as it was.
                if (conversationBean.isCollect) {  //已收藏
                    mCompositeDisposable.add(
                        RoomApi.cancelCollectSpace(conversationBean.id).subscribe({
                            UIUtils.showToast(Boss7Application.getAppContext(), "取消收藏成功")
                            conversationBean.isCollect = false
                            updateConversation(conversationBean)
                        }, { error ->
                            AppLog.d(TAG, "cancelCollectSpace exception = $error")
                        }))

                    // Runs as soon as the cancel request is subscribed, not in its callback, so it
                    // runs whatever the request's outcome.
                    OpenNotificationHelper.checkNotificationStatus()

                } else {                  //未收藏
                    AppLog.d(TAG, "collectSpace id = ${conversationBean.id}")
                    mCompositeDisposable.add(
                        RoomApi.collectSpace(conversationBean.id).subscribe({
                            AppLog.d(TAG, "collectSpace success")
                            UIUtils.showToast(Boss7Application.getAppContext(), "收藏成功")
                            conversationBean.isCollect = true
                            updateConversation(conversationBean)
                        }, { error ->
                            AppLog.d(TAG, "collectSpace exception = $error")
                        }))
                }
            }
            // 定时关闭
            5 -> {

                // Timed close and leave both need an AppCompatActivity; with any other Context
                // they do nothing.
                if (context is AppCompatActivity) {
                    val minutesArray = arrayListOf("不开启", "15分钟", "30分钟", "60分钟")
                    // Index-parallel to minutesArray. For example, position 2 gives 30 minutes,
                    // which the click handler turns into 30 × 60 × 1000 = 1,800,000 ms.
                    val countDownTime = intArrayOf(0, 15, 30, 60)
                    val dropMenuFragment =
                        DropMenuFragment.Builder(context)
                    val chatRoomDriver = ChatRoomDriver.instance
                    val countDownModel = chatRoomDriver?.acquire(CountDownModel::class.java)
                    // Falls back to 0 when there is no driver or no stored CountDownModel, so the
                    // first option (off) is marked as selected.
                    val currentPosition = if (chatRoomDriver != null && countDownModel != null) {
                        countDownModel.position
                    } else 0
                    for (i in minutesArray.indices) {
                        if (i == currentPosition) {
                            dropMenuFragment.addSubIcon(R.drawable.ic_user_selected, minutesArray[i])
                        } else {
                            dropMenuFragment.addSubIcon(null, minutesArray[i])
                        }
                    }
                    dropMenuFragment
                        .setOnItemClickListener(object : OnItemClickListener {
                            override fun onItemClick(menuItem: MenuItem, position: Int) {
                                // Position 0 stops any running countdown instead of starting one
                                // with zero duration. Other positions build a fresh model that
                                // starts now and store the position so the menu can mark it next
                                // time.
                                if (position == 0) {
                                    ChatRoomDriver.instance?.stopCountDown()
                                } else {
                                    val mCountDownModel = CountDownModel()
                                    mCountDownModel.position = position
                                    mCountDownModel.startTimeMills = System.currentTimeMillis()
                                    // 60L makes the product a Long. For example, position 3 gives
                                    // 60 × 60 × 1000 = 3,600,000 ms.
                                    mCountDownModel.duration = countDownTime[position] * 60L * 1000
                                    ChatRoomDriver.instance?.startCountDown(mCountDownModel)
                                    CommonUtil.showToast(Boss7Application.getAppContext(), "将在${minutesArray[position]}后关闭", 0)
                                }
                            }
                        })
                        .build()
                }
            }
            // 离开时空
            6 -> {
                if (context is AppCompatActivity) {
                    // MMKV's decodeBool returns false for a missing key, so the dialog appears
                    // until the user confirms once. Cancelling leaves the key unset, and the
                    // dialog shows again next time.
                    val isFirst = MMKV.defaultMMKV().decodeBool("first_exist_chat_room")
                    if (!isFirst) {
                        AlertFragment.Builder(context as Activity)
                            .setTitle("要走吗")
                            .setContent("离开后收不到该时空消息，且不会保存时空的聊天记录？")
                            .setCancel("取消", null)
                            .setConfirm("确定", object : AlertFragment.OnConfirmListener {

                                override fun onConfirm(view: View) {
                                    // The flag is written before finishing, so every later leave
                                    // skips the dialog.
                                    MMKV.defaultMMKV().encode("first_exist_chat_room", true)
                                    context.finish()
                                }
                            }).show()
                    } else {
                        // Once a leave has been confirmed, the activity finishes without asking.
                        context.finish()
                    }
                }
            }
            // 点赞 / 取消点赞
            8 -> {
                // The choice depends on the current flag. Because like and unlike flip it before
                // their requests finish, a second tap before the response already sees the new
                // value.
                if (!conversationBean.isLike) {
                    likeSpace(conversationBean)
                } else {
                    unlikeSpace(conversationBean)
                }
            }
        }
    }

    @Suppress("CheckResult")
    private fun likeSpace(conversationBean: ConversationBean) {
        AppLog.d(TAG, "likeSpace")
        // isLike flips before the request completes and is set back on error; only
        // updateConversation waits for success.
        conversationBean.isLike = true
        mCompositeDisposable.add(
            FavouriteApi.likeSpace(conversationBean.id).subscribe({
                AppLog.d(TAG, "likeSpace success")
                val creatorId = conversationBean.creatorId
                val userInfo = UserManager.get().getUserInfo()
                // Only a liker other than the creator sends the private like message and a random
                // corpus reply. Liking one's own space only updates state.
                if (!TextUtils.equals(creatorId, userInfo?.id)) {
                    // 给时空创建者发送点赞消息
                    val target = IMTarget(creatorId, conversationBean.creatorName, IMTarget.TYPE_PRIVATE)
                    IMManagerDelegate.get().sendCustomMessage(target, ConversationHelper.obtainLikeSpaceMessage(conversationBean.name, conversationBean))

                    // 点赞后随机发送一条评论
                    CorpusHelper.sendRandomCorpus(4, target)
                }
                // Published whether or not a message was sent, so observers receive isLike = true.
                updateConversation(conversationBean)
            }, { error ->
                AppLog.d(TAG, "likeSpace exception = $error")
                conversationBean.isLike = false
            }))
    }

    private fun unlikeSpace(conversationBean: ConversationBean) {
        AppLog.d(TAG, "unlikeSpace")
        // Same ordering as likeSpace: the flag changes before the request and is set back to true
        // if unlikeSpace fails.
        conversationBean.isLike = false
        mCompositeDisposable.add(
            FavouriteApi.unlikeSpace(conversationBean.id).subscribe({
                AppLog.d(TAG, "unlikeSpace success")
                // On failure nothing is published; only the local flag is set back.
                updateConversation(conversationBean)
            }, { error ->
                AppLog.d(TAG, "unlikeSpace exception = $error")
                conversationBean.isLike = true
            }))
    }

    /**
     * Replaces the observed ConversationBean with this instance and ignores the model it is given.
     * Nothing happens when ChatRoomDriver.instance is null.
     */
    private fun updateConversation(conversationBean: ConversationBean?) {
        ChatRoomDriver.instance
            ?.observe(ConversationBean::class.java)
            ?.update(object : Setter<ConversationBean> {
                override fun update(model: ConversationBean?): ConversationBean? {
                    // A null argument would make the observed value null; every caller in this
                    // class passes a non-null bean.
                    return conversationBean
                }
            })
    }
}
