/*
 * Shows a room-upgrade notice. When tvEnter is tapped, the chat room driver is asked to dispatch
 * the re-enter-space-after-upgrade message.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.project.R
import com.brivarel.project.common.im.message.UpgradeRoomMessage
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.audioChatroom.driver.ChatRoomDriver

class RoomUpgradeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(upgradeMsg: UpgradeRoomMessage) {
        itemView.findViewById<TextViewWrapper>(R.id.tvUpgrade).setText(upgradeMsg.message)
        // The listener is replaced on each bind and does not use upgradeMsg, so recycling the
        // holder needs no cleanup.
        itemView.findViewById<TextView>(R.id.tvEnter).setOnClickListener {
            // instance is nullable; with no driver the tap does nothing.
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_REENTER_SPACE_AFTER_UPGRADE)
        }
    }

}
