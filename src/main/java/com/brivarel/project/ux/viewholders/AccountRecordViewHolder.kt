/*
 * Binds one account activity record into its item layout. bind first copies the room name, content
 * and photo from the record's payload onto the record itself, then picks an action label by type,
 * adjusts spacing, and wires the image preview and conversation clicks. It hands the changed
 * record to data binding last, so the layout reads the updated fields.
 */
package com.brivarel.project.ux.viewholders

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.UserRecord
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ItemViewAccountInfoBinding

class AccountRecordViewHolder(private val binding: ItemViewAccountInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(accountRecord: UserRecord) {
        val payload = accountRecord.payload
        binding.tvRect.visibility = View.GONE
        // An empty or missing room name leaves the record's existing title untouched.
        if (payload != null && !TextUtils.isEmpty(payload.roomName)) {
            accountRecord.title = "[${payload.roomName}]"
        }
        if (payload != null && !TextUtils.isEmpty(payload.content)) {
            accountRecord.content = payload.content
        }
        // Types 1, 2 and 3 each get a fixed label. Any other type also replaces the title,
        // overriding the bracketed room name set above.
        accountRecord.action = when (accountRecord.type) {
            1 -> "创建时空"
            2 -> "单曲循环43遍+"
            3 -> "发布留言"
            else -> {
                accountRecord.title = "欢迎回来。"
                "加入0305"
            }
        }
        val layoutParams = binding.tvAction.layoutParams as ConstraintLayout.LayoutParams
        // When showMD is true the gap above tvAction is 55 dp instead of 25 dp.
        if (accountRecord.showMD) {
            layoutParams.topMargin = UIUtils.dpToPx(itemView.context, 55)
        } else {
            layoutParams.topMargin = UIUtils.dpToPx(itemView.context, 25)
        }
        if (accountRecord.showBottomDivider) {
            binding.tvActionTime.setPadding(0, 0, 0, 0)
        } else {
            binding.tvActionTime.setPadding(0, 0, 0, UIUtils.dpToPx(itemView.context, 25))
        }
        // The lambda reads photo when it is clicked, so it sees the payload photo assigned just
        // below.
        binding.cvImg.setOnClickListener {
            JumpUtil.startToPreview(itemView.context, accountRecord.photo)
        }
        accountRecord.photo = payload?.photo
        binding.root.setOnClickListener {
            if (it.context is Activity) {
                if (payload != null && !TextUtils.isEmpty(payload.roomId)) {
                    val bean = ConversationBean()
                    bean.id = payload.roomId
                    bean.name = payload.roomName
                    // Only records of type 3 open the message board directly.
                    bean.openMessageBoard = accountRecord.type == 3
                    bean.conversationType = 3
                    JumpUtil.startConversationActivity(it.context as Activity, bean, false)
                }
            }
        }
        binding.data = accountRecord
        binding.executePendingBindings()
    }
}
