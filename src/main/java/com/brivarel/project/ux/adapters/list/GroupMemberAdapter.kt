/*
 * Drives a group-detail list in which each GroupItem's type picks the row: 0 is a member row, 1
 * private mode, 2 rename, 3 quit group, and any other value falls back to a member row. Callers
 * supply the group detail and the item list through the two setters. Neither setter notifies the
 * RecyclerView, so a refresh must be requested after calling them. Member rows get the remove
 * handler passed to the constructor.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.bean.GroupItem
import com.brivarel.project.common.network.bean.GroupDetail
import com.brivarel.project.databinding.GroupDetailItemUserBinding
import com.brivarel.project.ux.activities.GroupDetailActivity
import com.brivarel.project.ux.viewholders.GroupMemberViewHolder
import com.brivarel.project.ux.viewholders.PrivateModelViewHolder
import com.brivarel.project.ux.viewholders.QuiteOutGroupViewHolder
import com.brivarel.project.ux.viewholders.RenameGroupViewHolder

class GroupMemberAdapter(
    private val removeMemberEventHandler: GroupDetailActivity.RemoveMemberEventHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before any row of type 1, 2 or 3 is created, because those branches dereference
     * it with !!. Member rows receive it as possibly null.
     */
    private var groupDetail: GroupDetail? = null
    /**
     * While this is null, getItemCount reports 0, so the position-based methods below are never
     * reached.
     */
    private var userInfoList: List<GroupItem>? = null
    fun setGroupDetail(groupDetail: GroupDetail) {
        this.groupDetail = groupDetail
    }

    fun setUserInfoList(userInfoList: List<GroupItem>) {
        this.userInfoList = userInfoList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = GroupDetailItemUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return GroupMemberViewHolder(binding, removeMemberEventHandler)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_private_mode, parent, false)
                // The id is passed only when the holder is created. onBindViewHolder passes
                // nothing to these holders, so a later setGroupDetail does not reach holders that
                // already exist.
                return PrivateModelViewHolder(view, groupDetail!!.id)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_rename_group, parent, false)
                return RenameGroupViewHolder(view, groupDetail!!.id)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_quite_out_group, parent, false)
                return QuiteOutGroupViewHolder(view, groupDetail!!)
            }

            else -> {
                // Unknown types still get a member row, but onBindViewHolder binds only type 0, so
                // such rows are never bound.
                val binding = GroupDetailItemUserBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupMemberViewHolder(binding, removeMemberEventHandler)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only member rows are bound, and a type-0 item must carry a non-null userInfo or the !!
        // throws.
        if (userInfoList!![position].type == 0) {
            val viewHolder = holder as GroupMemberViewHolder
            viewHolder.bind(groupDetail, userInfoList!![position].userInfo!!)
        }
    }

    override fun getItemCount(): Int {
        return userInfoList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return userInfoList!![position].type
    }

}
