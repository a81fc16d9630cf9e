/*
 * Builds the group detail screen as one list of GroupItem rows, where each item's type selects the
 * row: member rows are bound per position, and action rows cover private mode, renaming and
 * leaving the group. setGroupDetail and setUserInfoList supply state shared across rows, and
 * neither notifies the RecyclerView. The group detail is read when action rows are created, so it
 * must be set before those rows appear.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.bean.GroupItem
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.databinding.GroupDetailItemUserBinding
import com.brivarel.project.ux.activity.GroupDetailActivity
import com.brivarel.project.ux.viewholder.GroupMemberViewHolder
import com.brivarel.project.ux.viewholder.PrivateModelViewHolder
import com.brivarel.project.ux.viewholder.QuiteOutGroupViewHolder
import com.brivarel.project.ux.viewholder.RenameGroupViewHolder

class GroupMemberAdapter(private val removeMemberEventHandler: GroupDetailActivity.RemoveMemberEventHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var userInfoList: List<GroupItem>? = null
    private var groupDetail: GroupDetail? = null

    fun setGroupDetail(groupDetail: GroupDetail) {
        this.groupDetail = groupDetail
    }

    fun setUserInfoList(userInfoList: List<GroupItem>) {
        this.userInfoList = userInfoList
    }

    // view types: 0 member, 1 private mode, 2 rename group, 3 quit group
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = GroupDetailItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Every member row shares the RemoveMemberEventHandler passed to the constructor.
                return GroupMemberViewHolder(binding, removeMemberEventHandler)
            }
            1 ->{
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_private_mode, parent, false)
                // The group id is fixed in the holder when it is created, and onBindViewHolder
                // never updates action rows afterwards.
                return PrivateModelViewHolder(view, groupDetail!!.id)
            }
            2 ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rename_group, parent, false)
                return RenameGroupViewHolder(view, groupDetail!!.id)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quite_out_group, parent, false)
                return QuiteOutGroupViewHolder(view, groupDetail!!)
            }
            else -> {
                val binding = GroupDetailItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupMemberViewHolder(binding, removeMemberEventHandler)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only type 0 is bound, with the whole groupDetail (possibly null) and that row's
        // userInfo. The cast holds because type 0 always creates a GroupMemberViewHolder.
        when (userInfoList!![position].type) {
            0 -> (holder as GroupMemberViewHolder).bind(groupDetail, userInfoList!![position].userInfo)
        }
    }

    override fun getItemCount(): Int {
        return userInfoList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return userInfoList!![position].type
    }
}
