/*
 * Binds each blacklisted UserInfo to one row of item_space_black_list, writing the user's name
 * into both of the row's text views; BaseQuickAdapter calls convert once for each row it binds.
 */
package com.brivarel.audioChatroom.adapter

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.user.UserInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.item_space_black_list.view.*

class BlackListAdapter :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_space_black_list) {

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val pos = holder.itemView

        pos.tvUser.setText(item.name)
        pos.tvUserName.setText(item.name)
    }
}
