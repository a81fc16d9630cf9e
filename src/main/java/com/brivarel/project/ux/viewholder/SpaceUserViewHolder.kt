/*
 * Binds a member row in a space user list that works in two modes. Without checkboxes, a tap
 * closes the online dialog through EventBus and reports a click on the user. With checkboxes, a
 * tap toggles the box, and the box's state is written back into the GroupItemWrapper. A creator
 * label shows when the user is the conversation's creator.
 */
package com.brivarel.project.ux.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.audioChatroom.helper.CompatHelper
import com.brivarel.project.bean.GroupItemWrapper
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.databinding.ItemUserBinding
import com.brivarel.project.event.CloseOnlineDialogEvent
import io.rong.eventbus.EventBus

class SpaceUserViewHolder(private val conversationBean: ConversationBean?, private val itemMentionedUserBinding: ItemUserBinding): RecyclerView.ViewHolder(itemMentionedUserBinding.root) {

    fun bind(showCheckbox: Boolean, itemWrapper: GroupItemWrapper){
        val userInfo = itemWrapper.userInfo
        if(showCheckbox){
            itemMentionedUserBinding.cbCheck.visibility = View.VISIBLE
        }else{
            itemMentionedUserBinding.cbCheck.visibility = View.GONE
        }
        // Users can't check their own row. TextUtils.equals treats two nulls as equal, so the box
        // is also disabled when both ids are null.
        itemMentionedUserBinding.cbCheck.isEnabled = !TextUtils.equals(UserManager.get().userInfo?.id, userInfo.id)
        itemMentionedUserBinding.clUser.setOnClickListener {
            if(!showCheckbox){
                EventBus.getDefault().post(CloseOnlineDialogEvent())
                CompatHelper.performUserClickedInAudioChatRoom(userInfo)
            }else{
                if(itemMentionedUserBinding.cbCheck.isEnabled){
                    itemMentionedUserBinding.cbCheck.isChecked = !itemMentionedUserBinding.cbCheck.isChecked
                }
            }
        }
        // With no conversationBean the creator id is null, so the label shows only for a user
        // whose id is also null.
        if(TextUtils.equals(conversationBean?.creatorId, userInfo.id)){
            itemMentionedUserBinding.tvId.visibility = View.VISIBLE
        }else{
            itemMentionedUserBinding.tvId.visibility = View.GONE
        }
        // The listener is replaced before the saved state is restored below. On a recycled row,
        // restoring the state therefore writes into this item's wrapper, not the previous item's.
        itemMentionedUserBinding.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            itemWrapper.isUserSelected = isChecked
        }
        itemMentionedUserBinding.cbCheck.isChecked = itemWrapper.isUserSelected
        itemMentionedUserBinding.userInfo = userInfo
        itemMentionedUserBinding.executePendingBindings()
    }

}
