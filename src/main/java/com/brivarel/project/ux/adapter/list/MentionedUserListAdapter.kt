/*
 * Shows a fixed list of UserInfo in ItemUserBinding rows through MentionedUserViewHolder. The list
 * and spaceId come in through the constructor and cannot be replaced later.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.databinding.ItemUserBinding
import com.brivarel.project.ux.viewholder.MentionedUserViewHolder

class MentionedUserListAdapter(private val userInfos: List<UserInfo>?, val spaceId: String? = ""): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MentionedUserViewHolder(binding)
    }

    /**
     * Every row receives the same spaceId. A null list yields a count of 0, so this is never
     * reached without data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MentionedUserViewHolder).bind(userInfos!![position], spaceId)
    }

    override fun getItemCount(): Int {
        return if (userInfos == null) {
            0
        } else {
            userInfos.size
        }
    }
}
