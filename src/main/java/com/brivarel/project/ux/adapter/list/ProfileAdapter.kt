/*
 * Displays a profile's list of UserRecord entries in a RecyclerView, choosing one of four row
 * layouts for each record. setData copies the given list and redraws every row. getItemViewType
 * maps each record's type to a view type, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder works out the view type again and casts the holder to match it. The UserInfo
 * stored by setUserInfo is read only at bind time by moment and account-record rows, so rows bound
 * before it is set receive null. The constructor's event handler reaches only account-record rows.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.databinding.ItemViewAccountInfoBinding
import com.brivarel.project.databinding.ViewholderProfileTopBinding
import com.brivarel.project.eventhandler.UserInfoItemEventHandler
import com.brivarel.project.moments.util.MomentUtil
import com.brivarel.project.moments.viewholder.MomentViewHolder
import com.brivarel.project.ux.viewholder.AccountRecordViewHolder
import com.brivarel.project.ux.viewholder.OnlyViewHolder
import com.brivarel.project.ux.viewholder.ProfileTopViewHolder

class ProfileAdapter(mUserInfoItemEventHandler: UserInfoItemEventHandler)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types returned by getItemViewType. VIEW_TYPE_MOMENTS covers both record types 3 and 5.
     */
    companion object {
        const val VIEW_TYPE_TOP = 1
        const val VIEW_TYPE_DIVIDER = 2
        const val VIEW_TYPE_RECORD = 3
        const val VIEW_TYPE_MOMENTS = 5
    }

    /**
     * Null until setData is first called. getItemCount counts null as zero rows, so the !! lookups
     * below only run once a list exists.
     */
    private var mDataList: ArrayList<UserRecord>? = null

    private var userInfoItemEventHandler: UserInfoItemEventHandler = mUserInfoItemEventHandler

    fun setData(data: List<UserRecord>) {
        // Copying into a new ArrayList keeps later changes to the caller's list out of the rows
        // being shown.
        mDataList = ArrayList(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own copy, not the list given to setData, and null before the first
     * setData.
     */
    fun getData(): ArrayList<UserRecord>? {
        return mDataList
    }

    private var userInfo: UserInfo? = null

    /**
     * Does not notify the adapter, so only rows bound after this call see the new value.
     */
    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
    }

    override fun getItemViewType(position: Int): Int {
        // Maps the record type to the view type
        return when (mDataList!![position].type) {
            -1000 -> VIEW_TYPE_TOP
            -1001 -> VIEW_TYPE_DIVIDER
            // For example, record type 3 gives VIEW_TYPE_MOMENTS (5), while record type 4 falls to
            // else and gives VIEW_TYPE_RECORD (3).
            3 -> VIEW_TYPE_MOMENTS
            5 -> VIEW_TYPE_MOMENTS
            else -> VIEW_TYPE_RECORD
        }
    }

    /**
     * Every view type other than top, divider and moments gets the account-record layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TOP -> {
                val binding = ViewholderProfileTopBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProfileTopViewHolder(binding)
            }
            VIEW_TYPE_DIVIDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_divider, parent, false)
                OnlyViewHolder(view)
            }
            VIEW_TYPE_MOMENTS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.moments_item, parent, false)
                MomentViewHolder(view)
            }
            else -> {
                val binding = ItemViewAccountInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AccountRecordViewHolder(binding, true)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is derived from the record again, so each cast below matches the holder
        // that onCreateViewHolder built for the same type.
        when (getItemViewType(position)) {
            VIEW_TYPE_TOP -> {
                val viewHolder = holder as ProfileTopViewHolder
                viewHolder.bind(mDataList!![position])
            }
            VIEW_TYPE_MOMENTS -> {
                val viewHolder = holder as MomentViewHolder
                // The record is turned into a moment together with the profile's userInfo, which
                // is still null if setUserInfo has not been called.
                viewHolder.setMomentInProfile(
                    MomentUtil.convertUserRecordToMoment(mDataList!![position], userInfo))
            }
            VIEW_TYPE_DIVIDER -> {
                //Currently, do nothing.
            }
            else -> {
                // Reached for VIEW_TYPE_RECORD. This is the only branch that passes on the event
                // handler.
                val viewHolder = holder as AccountRecordViewHolder
                viewHolder.bind(mDataList!![position], userInfo, userInfoItemEventHandler)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }
}
