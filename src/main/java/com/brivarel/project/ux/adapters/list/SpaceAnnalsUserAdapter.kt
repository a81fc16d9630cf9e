/*
 * Shows a flat list of UserInfo rows, with the same SpaceAnnalsUserViewHolder layout at every
 * position, and redraws all rows whenever setUserList replaces the list.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.databinding.ItemSpaceAnnalsUserBinding
import com.brivarel.project.ux.viewholders.SpaceAnnalsUserViewHolder

class SpaceAnnalsUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var userInfoList: List<UserInfo>? = null

    /**
     * A null list is accepted and empties the view.
     */
    fun setUserList(userList: List<UserInfo>?) {
        userInfoList = userList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpaceAnnalsUserViewHolder(
            ItemSpaceAnnalsUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * The !! holds because getItemCount returns zero while the list is null, so RecyclerView asks
     * for no position in that state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SpaceAnnalsUserViewHolder).bind(userInfoList!![position])
    }

    override fun getItemCount(): Int {
        return userInfoList?.size ?: 0
    }

}
