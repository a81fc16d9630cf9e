/*
 * Renders one user activity record. The record's type picks an action label and decides whether
 * the like controls show, and the payload's content and photo are copied onto the record before it
 * goes to data binding. Taps open the author's profile, the record's room or a message board, and
 * the message board opens only after the room detail is fetched asynchronously. The showAction
 * constructor flag turns an extra action button on or off, and its taps go to the item event
 * handler.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ItemViewAccountInfoBinding
import com.brivarel.project.eventhandler.UserInfoItemEventHandler
import com.brivarel.project.model.Constant
import com.brivarel.project.moments.util.MomentUtil
import com.brivarel.project.player.AudioPlayer
import io.reactivex.functions.Consumer

class AccountRecordViewHolder(internal val binding: ItemViewAccountInfoBinding,
                              private val showAction: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Tag used by the log lines in goToMessageBoard.
     */
    internal val TAG = AccountRecordViewHolder::class.java.simpleName
    fun bind(accountRecord: UserRecord, userInfo: UserInfo?, handler: UserInfoItemEventHandler?) {
        handler?.let { binding.handler = it }
        binding.tvUser.text = userInfo?.name
        binding.tvUser.setOnClickListener {
            userInfo?.let {
                JumpUtil.jumpProfile(it)
            }
        }

        val payload = accountRecord.payload
        // Payload content replaces the record's own content only when it is non-empty; otherwise
        // the record keeps what it had.
        if (payload != null && !TextUtils.isEmpty(payload.content)) {
            accountRecord.content = payload.content
        }
        // Made visible before the type switch, so a recycled holder that hid them for an earlier
        // record is reset. Types 1 and 3 leave them visible.
        binding.tvwLikeCount.visibility = View.VISIBLE
        binding.like.visibility = View.VISIBLE
        // Types 2 and any unknown type hide the like count and icon. The chosen label is stored in
        // record.action and reaches the layout through binding.data.
        val action = when (accountRecord.type) {
            1 -> {
                "创建时空"
            }
            2 -> {
                binding.tvwLikeCount.visibility = View.INVISIBLE
                binding.like.visibility = View.INVISIBLE
                "单曲循环43遍+"
            }
            3 -> {
                "发布留言"
            }
            else -> {
                binding.tvwLikeCount.visibility = View.INVISIBLE
                binding.like.visibility = View.INVISIBLE
                // Setting a title here means the title check further down always shows tvTitle for
                // these records.
                accountRecord.title = "欢迎回来。"
                "加入0305"
            }
        }
        accountRecord.action = action
        binding.cvImg.setOnClickListener {
            goToMessageBoard(accountRecord, userInfo)
        }
        // Overwrites the record's photo, and sets it to null when there is no payload.
        accountRecord.photo = payload?.photo
        binding.tvMessage.setOnClickListener {
            // The message text opens the board only for type 3 records, while the image does so
            // for every type. goToMessageBoard still returns early when the payload or its roomId
            // is missing.
            if (accountRecord.type == 3) {
                goToMessageBoard(accountRecord, userInfo)
            }
        }

        binding.tvTitle.setOnClickListener {
            // The click is ignored unless the payload has both a non-empty roomId and a non-empty
            // roomName.
            if (payload?.roomId.isNullOrEmpty().not() && payload?.roomName.isNullOrEmpty().not()
            )
                handler?.onItemTitleClick(accountRecord)
        }
        if (showAction) {
            binding.ivAction.visibility = View.VISIBLE
            binding.ivAction.setOnClickListener {
                handler?.onItemActionClick(accountRecord)
            }
        } else {
            binding.ivAction.visibility = View.GONE
        }
        binding.tvActionTime.text = TimeUtil.getFormatTime(accountRecord.time)
        if (accountRecord.title.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = accountRecord.title
        }
        if (payload?.roomName.isNullOrEmpty()) {
            // Clearing the listener stops a recycled row from keeping the previous room's click.
            binding.flRoom.visibility = View.GONE
            binding.flRoom.setOnClickListener(null)
        } else {
            binding.flRoom.visibility = View.VISIBLE
            // A missing payload type is passed as -1. Any result that is not positive hides the
            // icon.
            val iconResId = MomentUtil.getRoomIconByType(payload?.type ?: -1)
            if (iconResId > 0) {
                binding.ivRoomIcon.setImageResource(iconResId)
                binding.ivRoomIcon.visibility = View.VISIBLE
            } else {
                binding.ivRoomIcon.visibility = View.GONE
            }
            binding.tvRoom.text = payload?.roomName
            binding.flRoom.setOnClickListener {
                // Playback is stopped before the space is opened.
                AudioPlayer.stop()
                val conversation = ConversationBean()
                conversation.id = payload?.roomId
                conversation.name = payload?.roomName
                conversation.type = payload?.type ?: 0
                // Type 2 records always open as music spaces, whatever type the payload carries.
                if (accountRecord.type == 2)
                    conversation.type = Constant.TYPE_MUSIC
                JumpUtil.startSpaceConversation(
                        it.context as Activity,
                        conversation,
                        false
                )
            }
        }

        // Assigned after action, content, photo and title have been changed, so the layout binds
        // the final values.
        binding.data = accountRecord
        // A null payload or a missing like flag shows the not-liked icon.
        binding.like.setImageResource(if (payload?.isLike == true) R.drawable.ic_message_liked else R.drawable.ic_message_like)
        binding.executePendingBindings()
    }

    private fun goToMessageBoard(accountRecord: UserRecord, userInfo: UserInfo?) {
        AppLog.d(TAG, "goToMessageBoard accountRecord = $accountRecord, userInfo = $userInfo")
        // With no payload or no roomId, nothing happens beyond the first log line.
        val payload = accountRecord.payload ?: return
        val roomId = payload.roomId ?: return
        AppLog.d(TAG, "fetchSpaceDetail roomId = $roomId")
        // Navigation happens only when the fetch succeeds; a failure is only logged.
        RoomApi.fetchSpaceDetail(roomId)
            .subscribe(Consumer {
                AppLog.d(TAG, "fetchSpaceDetail success")
                val leaveMsg = LeaveMsg()
                leaveMsg.id = payload.commentsId
                // A null userInfo leaves the creator id and name empty.
                leaveMsg.creatorId = userInfo?.id ?: ""
                leaveMsg.creatorName = userInfo?.name ?: ""
                leaveMsg.content = payload.content
                // The room id comes from the fetched detail, not from the payload.
                leaveMsg.roomId = it.id
                leaveMsg.thumbUrl = payload.photo
                JumpUtil.startMessageBoardActivity(binding.root.context, it, leaveMsg)
            }, Consumer {
                AppLog.d(TAG, "fetchSpaceDetail exception = $it")
            })
    }
}
