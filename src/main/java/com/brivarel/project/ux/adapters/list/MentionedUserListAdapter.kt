/*
 * Shows a list of users with a single view type, one MentionedUserViewHolder per entry. The list
 * is fixed once by the constructor.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.databinding.ItemUserBinding
import com.brivarel.project.ux.viewholders.MentionedUserViewHolder

class MentionedUserListAdapter(private val userInfos: List<UserInfo>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MentionedUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MentionedUserViewHolder
        viewHolder.bind(userInfos!![position])
    }

    override fun getItemCount(): Int {
        // A null list shows no rows, which also keeps onBindViewHolder's !! from being reached.
        return userInfos?.size ?: 0
    }
}
