/*
 * Lists wrapped entries that can each be a user, a group or an add-new-group row, and picks the
 * layout from whichever field of the wrapper is set. User rows receive the conversation when they
 * are created and the checkbox flag when they are bound. Group and new-group rows receive the view
 * model when they are created. setUserList and showCheckBox both refresh every row, and
 * getUserList hands back the same list reference for callers that need the current entries.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.bean.GroupItemWrapper
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.GroupItemGroupBinding
import com.brivarel.project.databinding.ItemCreateGroupBinding
import com.brivarel.project.databinding.ItemUserBinding
import com.brivarel.project.ux.viewholders.GroupViewHolder
import com.brivarel.project.ux.viewholders.NewGroupViewHolder
import com.brivarel.project.ux.viewholders.SpaceUserViewHolder
import com.brivarel.project.viewmodel.GroupViewModel

class SpaceUserListAdapter(
    private val viewModel: GroupViewModel,
    private val conversationBean: ConversationBean?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var userList: List<GroupItemWrapper>? = null
    /**
     * Once showCheckBox turns this on, nothing in this class turns it off again.
     */
    private var showCheckbox = false

    fun getUserList(): List<GroupItemWrapper>? {
        return userList
    }

    fun setUserList(userList: List<GroupItemWrapper>?) {
        this.userList = userList
        notifyDataSetChanged()
    }

    fun showCheckBox() {
        showCheckbox = true
        notifyDataSetChanged()
    }

    fun isCheckBoxShown(): Boolean {
        return showCheckbox
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            USER -> SpaceUserViewHolder(
                conversationBean,
                ItemUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            GROUP -> GroupViewHolder(
                GroupItemGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), viewModel
            )
            NEW_GROUP -> NewGroupViewHolder(
                ItemCreateGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), viewModel
            )
            else -> SpaceUserViewHolder(
                conversationBean,
                ItemUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    /**
     * Only user and group rows are bound here; new-group rows keep what they received in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            USER -> {
                (holder as SpaceUserViewHolder).bind(showCheckbox, userList!![position])
            }
            GROUP -> {
                (holder as GroupViewHolder).bind(userList!![position])
            }
        }
    }

    /**
     * Fields are checked in order, so a wrapper holding both userInfo and group becomes a USER
     * row. A wrapper with none of these set, or a null list, falls to the base implementation,
     * which returns 0. That type gets a user holder in onCreateViewHolder but has no branch in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val groupItemWrapper = userList?.get(position)
        return when {
            groupItemWrapper?.userInfo != null -> USER
            groupItemWrapper?.group != null -> GROUP
            groupItemWrapper?.isAddNewGroup != null && groupItemWrapper.isAddNewGroup -> NEW_GROUP
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return userList?.size ?: 0
    }

    companion object {
        const val USER = 1
        const val GROUP = 2
        const val NEW_GROUP = 3
    }
}
