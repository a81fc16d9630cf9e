/*
 * Lists UserInfo entries, one SpaceAnnalsUserViewHolder row for each, all with the same layout, so
 * no view type is needed. setUserList replaces the list (null allowed) and redraws every row, and
 * a null list counts as zero rows.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.databinding.ItemSpaceAnnalsUserBinding
import com.brivarel.project.ux.viewholder.SpaceAnnalsUserViewHolder

class SpaceAnnalsUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var userInfoList: List<UserInfo>? = null

    /**
     * Keeps the caller's list object itself rather than a copy.
     */
    fun setUserList(userList: List<UserInfo>?) {
        userInfoList = userList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSpaceAnnalsUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpaceAnnalsUserViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SpaceAnnalsUserViewHolder
        // The !! holds because getItemCount returns 0 for a null list, so bind is only called for
        // positions inside the list.
        viewHolder.bind(userInfoList!![position])
    }

    override fun getItemCount() = userInfoList?.size ?: 0
}
