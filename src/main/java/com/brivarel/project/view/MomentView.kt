/*
 * A FrameLayout card that shows one MomentBean: author, text, room tag, time, like and comment
 * counts, an audio clip and a swipeable image pager with a page indicator. The init block inflates
 * the layout once and wires every click handler, and those handlers read the item and
 * conversationBean fields when they run, so taps only act on data after setMoment has stored it.
 * setMoment rebinds every widget and resets the action label, so showAction, hideDivider,
 * showAllContent and hideRoomView must be called after it. Like, unlike and delete post EventBus
 * events instead of changing this card.
 */
package com.brivarel.project.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.residentCanDeleteComment
import com.brivarel.project.R
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.MomentsApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.event.MomentDeleteEvent
import com.brivarel.project.event.MomentLikeEvent
import com.brivarel.project.home.adapter.MomentsImageAdapter
import com.brivarel.project.moments.dialog.MomentMenuDialog
import com.brivarel.project.moments.dialog.MomentMenuDialogListener
import com.brivarel.project.moments.helper.MomentReportHelper
import com.brivarel.project.moments.listener.IMomentViewListener
import com.brivarel.project.moments.util.MomentUtil
import com.brivarel.project.player.AudioPlayer
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.ShareMomentFragment

import io.rong.eventbus.EventBus

import kotlinx.android.synthetic.main.moments_view.view.*

class MomentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Starts false, is set to true at the end of init, and is then overwritten by each setMoment
    // call. It decides whether a tap on the card or the comment icon opens the detail screen.
    private var canJumpToDetail: Boolean = false
    private var item: MomentBean? = null
    // Passed along to the detail screen, the share dialog and the like message, and used to decide
    // whether the menu offers comment deletion.
    private var conversationBean: ConversationBean? = null
    // Only used by the comment icon when canJumpToDetail is false; if it is null, that tap does
    // nothing.
    var momentListener: IMomentViewListener? = null

    // The setter forwards the flag to audioView before storing it. Every child listener checks
    // this flag, but the root card listener does not; that listener checks only canJumpToDetail.
    var disableClick: Boolean = false
        set(value) {
            audioView.disableClick = value
            field = value
        }

    init {
        inflate(context, R.layout.moments_view, this)
        vpImages.layoutParams = vpImages.layoutParams.apply {
            // Sizes the pager to a 375:250 ratio of the screen width using integer math. For
            // example, a 1080 px wide screen gives 1080 * 250 / 375 = 720 px.
            height = ScreenUtils.getScreenWidth() * 250 / 375
        }

        this.setOnClickListener {
            if (canJumpToDetail) {
                // Whatever is playing, AudioPlayer.lastAudioListener ends up as this card's
                // audioView. Playback is stopped unless the player is already playing this
                // moment's URL, so the same clip keeps playing into the detail screen. A moment
                // without audio passes an empty string to isSameUrl.
                if (AudioPlayer.isPlaying()) {
                    if (AudioPlayer.isSameUrl(item?.audio?.url ?: "")) {
                        AudioPlayer.lastAudioListener = audioView
                    } else {
                        AudioPlayer.stop()
                        AudioPlayer.lastAudioListener = audioView
                    }
                } else {
                    AudioPlayer.stop()
                    AudioPlayer.lastAudioListener = audioView
                }
                // Resets this card's audio widget before navigating, whether or not playback was
                // kept.
                audioView.onAudioPlayEnd()
                ARouter.getInstance().build("/jump/moments/detail")
                    .withSerializable("momentsBean", item)
                    .withParcelable("conversationBean", conversationBean)
                    .navigation()
            } else {
                // While canJumpToDetail is false a tap does nothing; the root listener stays
                // installed, so a later setMoment with canJumpToDetail = true makes the card
                // tappable again.
                return@setOnClickListener
            }
        }

        tvUser.setOnClickListener {
            if (disableClick) return@setOnClickListener
            item?.run {
                JumpUtil.jumpProfile(creatorId?.toString())
            }
        }

        tvCreatorName.setOnClickListener {
            if (disableClick) return@setOnClickListener
            item?.run {
                JumpUtil.jumpProfile(creatorId?.toString())
            }
        }

        flRoom.setOnClickListener {
            if (disableClick) return@setOnClickListener
            item?.run {
                // Stops any playback before leaving for the space conversation. The jump itself
                // only happens when the view's context is an Activity; otherwise the tap has no
                // visible effect.
                if (AudioPlayer.isPlaying()) AudioPlayer.stop()
                if (context is Activity) {
                    JumpUtil.startSpaceConversation(context, conversation, false)
                }
            }
        }

        ivDiscuss.setOnClickListener {
            if (disableClick) return@setOnClickListener
            item?.run {
                // When jumping is allowed, this opens the detail screen with triggerComment set.
                // Otherwise the comment action is handed to momentListener.
                if (canJumpToDetail) {
                    ARouter.getInstance().build("/jump/moments/detail")
                        .withSerializable("momentsBean", this)
                        .withBoolean("triggerComment", true)
                        .withParcelable("conversationBean", conversationBean)
                        .navigation()
                } else {
                    momentListener?.onDiscuss(this)
                }
            }
        }

        ivLike.setOnClickListener {
            if (disableClick) return@setOnClickListener
            item?.run {
                // The current isLike value picks unlike or like. The request only posts a
                // MomentLikeEvent with the id and the new state. The icon and count on this card
                // change only when setMoment runs again.
                if (this.isLike) {
                    id?.let { id ->
                        MomentsApi.unLikeMoment(id)
                            .subscribe({
                                val momentLikeEvent = MomentLikeEvent()
                                momentLikeEvent.isLike = false
                                momentLikeEvent.id = id
                                EventBus.getDefault().post(momentLikeEvent)
                            }) {
                                AppLog.d("TAG", "unLikeMoment error ${it.message}")
                            }
                    }
                } else {
                    id?.let { id ->
                        MomentsApi.likeMoment(id)
                            .subscribe({
                                val momentLikeEvent = MomentLikeEvent()
                                momentLikeEvent.isLike = true
                                momentLikeEvent.id = id
                                EventBus.getDefault().post(momentLikeEvent)
                                // The author is notified only when the liker is someone else. The
                                // IDs are compared as strings, so creatorId is converted with
                                // toString before the check.
                                if (item?.creatorId.toString() != UserManager.get().userInfo?.id) {
                                    val target = IMTarget(
                                        item?.creatorId?.toString() ?: "",
                                        item?.creatorName ?: "", IMTarget.TYPE_PRIVATE
                                    )
                                    IMManagerDelegate.get().sendCustomMessage(
                                        target, ConversationHelper.obtainLikeMoment(
                                            item, conversationBean
                                        )
                                    )
                                    // Sent to the same private target as the like message, right
                                    // after it.
                                    CorpusHelper.sendRandomCorpus(3, target)
                                }
                            }) {
                                AppLog.d("TAG", "unLikeMoment error ${it.message}")
                            }
                    }
                }
            }
        }

        val imagesAdapter = MomentsImageAdapter()
        vpImages.adapter = imagesAdapter
        // On tap, copies the adapter's current list and opens the preview at the tapped position.
        imagesAdapter.setOnItemClickListener { _, _, position ->
            if (disableClick) return@setOnItemClickListener
            val imgList = ArrayList<String?>()
            imgList.addAll(imagesAdapter.data)
            ARouter.getInstance().build("/jump/moments/preview")
                .withStringArrayList("imageList", imgList)
                .withInt("currentIndex", position)
                .navigation()
        }
        // Keeps two pages on each side of the current one built, so nearby images are ready before
        // a swipe.
        vpImages.offscreenPageLimit = 2
        // Keeps the indicator in step with swipes; setMoment only resets it to index 0.
        vpImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vpIndicator.selectedIndex = position
            }
        })

        ivMenu.setOnClickListener {
            if (disableClick) return@setOnClickListener
            item?.run {
                val listener = object : MomentMenuDialogListener {
                    override fun onShareClicked() {
                        AudioPlayer.stop()
                        // Uses the moment's own space name and falls back to the conversation name
                        // when that is null.
                        val spaceName = item?.run {
                            spaceName
                        } ?: conversationBean?.name
                        ShareMomentFragment.newInstance(this@run, spaceName)
                            .show(context)
                    }

                    override fun onDeleteClicked() {
                        AudioPlayer.stop()
                        // Requires the view's context to be an Activity, because of the cast here.
                        AlertFragment.Builder(context as Activity)
                            .setTitle("删除这个瞬间？")
                            .setCancel("取消", null)
                            .setConfirm("确认", object : AlertFragment.OnConfirmListener {
                                override fun onConfirm(view: View) {
                                    // Deletion only sends a request and posts a MomentDeleteEvent
                                    // on success; a failure shows a short toast and leaves the
                                    // card unchanged.
                                    if (id != null) {
                                        MomentsApi.deleteMoment(id!!).subscribe(
                                            {
                                                val momentDeleteEvent = MomentDeleteEvent()
                                                momentDeleteEvent.id = id!!
                                                EventBus.getDefault().post(momentDeleteEvent)
                                            }
                                        ) {
                                            ToastUtils.showShort("删除失败")
                                        }
                                    }
                                }
                            })
                            .show()
                    }

                    override fun onCopyClicked() {
                        Utils.copy(content ?: "")
                    }

                    override fun onReportClicked() {
                        MomentReportHelper()
                            .showMomentReportDialog(this@run)
                    }
                }

                // Elvis binds tighter than ||, so only the resident check falls back to false when
                // ChatRoomDriver.instance is null. The menu's delete option appears if any one of
                // the three checks is true: the current user wrote the moment, created the
                // conversation, or passes the resident check.
                val showCommentDelete =
                    UserManager.get().userInfo?.id == creatorId?.toString() ||
                            conversationBean?.creatorId == UserManager.get().userInfo?.id ||
                            ChatRoomDriver.instance?.residentCanDeleteComment(
                                UserManager.get().userInfo?.id,
                                creatorId?.toString()
                            ) ?: false

                MomentMenuDialog.newInstance(listener, showCommentDelete)
                    .show(context)
            }
        }
        // Enables tap-to-detail by default, so a card that is never configured through setMoment
        // still navigates when tapped, with a null item.
        canJumpToDetail = true
    }

    /**
     * 设置瞬间数据及是否可跳转至详情
     */
    fun setMoment(
        item: MomentBean,
        canJumpToDetail: Boolean = true,
        conversationBean: ConversationBean? = null,
    ) {
        this.item = item
        this.canJumpToDetail = canJumpToDetail
        this.conversationBean = conversationBean

        tvUser.text = item.creatorName
        tvCreatorName.text = item.creatorName

        tvContent.text = item.content
        // Hidden for both null and empty content.
        tvContent.visibility = if (item.content.isNullOrEmpty()) GONE else VISIBLE
        // Only the presence of spaceName controls the room row; hideRoomView can hide it again
        // after binding.
        flRoom.visibility = if (item.spaceName == null) GONE else VISIBLE
        val roomIcon = MomentUtil.getRoomIconByType(item.roomType)
        // A result of zero or less means there is no icon for this room type, so the icon view is
        // hidden.
        if (roomIcon > 0) {
            ivRoomIcon.setImageResource(roomIcon)
            ivRoomIcon.visibility = VISIBLE
        } else {
            ivRoomIcon.visibility = GONE
        }
        if (item.isHighLight) {
            // Highlighted rooms get an 8 dp gap and a highlight image after the name. A null name
            // becomes empty text so the image still shows.
            val builder = SpanUtils().append(item.roomName ?: "")
                .appendSpace(ConvertUtils.dp2px(8f))
                .appendImage(R.drawable.ic_space_highlight, 2)
            tvRoom.text = builder.create()
        } else {
            tvRoom.text = item.roomName
        }
        // date takes priority over createTime, and each is formatted by a different TimeUtil
        // method. If both are null, the time label is hidden.
        if (item.date != null) {
            tvTime.text = TimeUtil.getFormatTime(item.date)
            tvTime.visibility = VISIBLE
        } else {
            if (item.createTime != null) {
                tvTime.text = TimeUtil.stringToData(item.createTime)
                tvTime.visibility = VISIBLE
            } else {
                tvTime.visibility = GONE
            }
        }
        // Counts of zero or less show a single space instead of a number. For example, 0 shows " "
        // and 12 shows "12".
        tvLike.text = if (item.favouriteCount > 0) item.favouriteCount.toString() else " "
        tvDiscuss.text = if (item.discussCount > 0) item.discussCount.toString() else " "
        ivLike.setImageResource(if (item.isLike) R.drawable.moment_liked_icon else R.drawable.moment_like_icon)

        audioView.visibility = if (item.audio != null) View.VISIBLE else View.GONE
        // Called even without audio, in which case it gets a null URL and a duration of 0. The
        // widget is hidden in that case.
        audioView.setData(item.audio?.url, (item.audio?.duration ?: 0).toLong())

        //图片列表
        val imgList = item.photos
        if (imgList != null && imgList.isNotEmpty()) {
            vpImages.visibility = VISIBLE
            // This cast holds because init always installs a MomentsImageAdapter. For a null or
            // empty photo list, only the pager's visibility changes.
            val imagesAdapter = vpImages.adapter as MomentsImageAdapter
            imagesAdapter.setNewInstance(imgList.toMutableList())
        } else {
            vpImages.visibility = GONE
        }
        val count = imgList?.size ?: 0
        vpIndicator.count = count
        // The indicator appears only for two or more images. For example, 1 photo gives count 1
        // and the indicator is hidden; 3 photos show it at index 0.
        if (count >= 2) {
            vpIndicator.visibility = VISIBLE
            vpIndicator.selectedIndex = 0
        } else {
            vpIndicator.visibility = GONE
        }

        // Resets to the default author label on every bind, which undoes any earlier showAction on
        // a reused card.
        tvAction.visibility = GONE
        tvCreatorName.visibility = VISIBLE
    }

    // Swaps the author name for the action label; this must come after setMoment, which reverts
    // it.
    fun showAction() {
        tvAction.visibility = VISIBLE
        tvCreatorName.visibility = GONE
    }

    fun hideDivider() {
        momentDivider.visibility = GONE
    }

    fun showAllContent(show: Boolean) {
        // The collapsed state caps the content at 4 lines; true removes the limit.
        tvContent.maxLines = if (show) Int.MAX_VALUE else 4
    }

    // Overrides the room visibility chosen by setMoment until the next bind.
    fun hideRoomView() {
        flRoom.visibility = GONE
    }

}
