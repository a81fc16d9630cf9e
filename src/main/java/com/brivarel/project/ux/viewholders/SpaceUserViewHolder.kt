/*
 * Binds a member row in a space's member list, which works in two modes chosen by showCheckbox.
 * Without the checkbox, a tap opens the member's account page. With it, a tap toggles the checkbox
 * and the change listener stores the choice in the item wrapper. The row also marks the
 * conversation creator and stops the logged-in user from selecting themself.
 */
package com.brivarel.project.ux.viewholders

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.bean.GroupItemWrapper
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemUserBinding

/**
 * 组员
 */
class SpaceUserViewHolder(private val conversationBean: ConversationBean?, private val itemMentionedUserBinding: ItemUserBinding) : RecyclerView.ViewHolder(itemMentionedUserBinding.root) {
    /**
     * 开始绑定
     */
    fun bind(showCheckbox: Boolean, itemWrapper: GroupItemWrapper) {
        val userInfo = itemWrapper.userInfo
        if (showCheckbox) {
            itemMentionedUserBinding.cbCheck.visibility = View.VISIBLE
        } else {
            itemMentionedUserBinding.cbCheck.visibility = View.GONE
        }
        // Disabled when this member is the logged-in user, so a tap on the row leaves the checkbox
        // alone as well.
        itemMentionedUserBinding.cbCheck.isEnabled = !TextUtils.equals(UserManager.get().userInfo?.id, userInfo.id)
        itemMentionedUserBinding.clUser.setOnClickListener {
            if (!showCheckbox) {
                JumpUtil.startAccountInfoActivity(itemView.context, userInfo)
            } else {
                if (itemMentionedUserBinding.cbCheck.isEnabled) {
                    // Flipping the checkbox fires the listener set below, which writes the new
                    // state to itemWrapper.
                    itemMentionedUserBinding.cbCheck.isChecked = !itemMentionedUserBinding.cbCheck.isChecked
                }
            }
        }
        // With no conversation the creator id is null, so the creator mark shows only if the
        // member id is null too.
        if (TextUtils.equals(conversationBean?.creatorId, userInfo.id)) {
            itemMentionedUserBinding.tvId.visibility = View.VISIBLE
        } else {
            itemMentionedUserBinding.tvId.visibility = View.GONE
        }
        // The earlier listener is cleared and this item's selection applied before the new listener
        // is set, so a recycled row's check state matches this item without touching the previous one.
        itemMentionedUserBinding.cbCheck.setOnCheckedChangeListener(null)
        itemMentionedUserBinding.cbCheck.isChecked = itemWrapper.isUserSelected
        itemMentionedUserBinding.cbCheck.setOnCheckedChangeListener { _, isChecked -> itemWrapper.isUserSelected = isChecked }
        itemMentionedUserBinding.userInfo = userInfo
        itemMentionedUserBinding.executePendingBindings()
    }
}
