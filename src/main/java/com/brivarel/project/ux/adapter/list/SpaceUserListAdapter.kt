/*
 * Shows a mixed list of GroupItemWrapper entries, each drawn as a user, group or create-new-group
 * row depending on which of its fields is set. getItemViewType decides the kind of row.
 * onCreateViewHolder builds the matching holder and gives it the shared GroupViewModel or
 * ConversationBean. onBindViewHolder fills user and group rows. One showCheckbox flag is turned on
 * by showCheckBox, never turned off here, and passed to every user row when it is bound.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.bean.GroupItemWrapper
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.GroupItemGroupBinding
import com.brivarel.project.databinding.ItemCreateGroupBinding
import com.brivarel.project.databinding.ItemUserBinding
import com.brivarel.project.ux.viewholder.GroupViewHolder
import com.brivarel.project.ux.viewholder.NewGroupViewHolder
import com.brivarel.project.ux.viewholder.SpaceUserViewHolder
import com.brivarel.project.viewmodel.GroupViewModel

class SpaceUserListAdapter(private val viewModel: GroupViewModel, private val conversationBean: ConversationBean?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type values. A wrapper matching none of them gets RecyclerView's default view type, 0.
     */
    companion object {
        const val USER = 1
        const val GROUP = 2
        const val NEW_GROUP = 3
    }

    /**
     * Held by reference, not copied. Null means zero rows.
     */
    private var userList: List<GroupItemWrapper>? = null
    private var showCheckbox = false

    fun getUserList(): List<GroupItemWrapper>? {
        return userList
    }

    fun setUserList(userList: List<GroupItemWrapper>?) {
        this.userList = userList
        notifyDataSetChanged()
    }

    /**
     * Works one way only, and redraws all rows so user rows already on screen pick up the
     * checkbox.
     */
    fun showCheckBox() {
        showCheckbox = true
        notifyDataSetChanged()
    }

    fun isCheckBoxShown() = showCheckbox

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            USER -> {
                val binding = ItemUserBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                SpaceUserViewHolder(conversationBean, binding)
            }
            GROUP -> {
                val binding = GroupItemGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                GroupViewHolder(binding, viewModel)
            }
            NEW_GROUP -> {
                val binding = ItemCreateGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                NewGroupViewHolder(binding, viewModel)
            }
            else -> {
                // View type 0, from a wrapper with no user, no group and no add-new-group flag,
                // still gets a user row.
                val binding = ItemUserBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                SpaceUserViewHolder(conversationBean, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only user and group rows are bound by position. A NEW_GROUP row keeps what its holder
        // received when it was created.
        when (getItemViewType(position)) {
            USER -> {
                val viewHolder = holder as SpaceUserViewHolder
                viewHolder.bind(showCheckbox, userList!![position])
            }
            GROUP -> {
                val viewHolder = holder as GroupViewHolder
                viewHolder.bind(userList!![position])
            }
        }
    }

    /**
     * Checks run in order: userInfo first, then group, then isAddNewGroup. For example, a wrapper
     * with both userInfo and group set becomes USER.
     */
    override fun getItemViewType(position: Int): Int {
        // This is null only when the list is null, and then getItemCount is 0, so RecyclerView
        // does not ask for any position.
        val wrapper = userList?.get(position)
        return when {
            wrapper?.userInfo != null -> USER
            wrapper?.group != null -> GROUP
            wrapper != null && wrapper.isAddNewGroup -> NEW_GROUP
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int = userList?.size ?: 0
}
