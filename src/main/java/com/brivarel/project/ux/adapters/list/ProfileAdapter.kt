/*
 * Turns a list of UserRecord entries into a profile screen. getItemViewType maps each record's
 * type to one of three view types, and that view type chooses both the holder that is created and
 * how the record is bound. setData swaps in the whole list and triggers a full refresh. Header and
 * ordinary rows are bound with their record, while divider rows take no data.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.UserRecord
import com.brivarel.project.databinding.ItemViewAccountInfoBinding
import com.brivarel.project.databinding.ViewholderProfileTopBinding
import com.brivarel.project.ux.viewholders.AccountRecordViewHolder
import com.brivarel.project.ux.viewholders.OnlyViewHolder
import com.brivarel.project.ux.viewholders.ProfileTopViewHolder

class ProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData is called, and a null list yields zero items.
     */
    private var mDataList: List<UserRecord>? = null

    companion object {
        /**
         * These are this adapter's own view types, separate from the record type values they are
         * mapped from.
         */
        const val VIEW_TYPE_TOP = 1
        const val VIEW_TYPE_DIVIDER = 2
        const val VIEW_TYPE_RECORD = 3
    }

    fun setData(data: List<UserRecord>?) {
        this.mDataList = data
        // Every row is redrawn, because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Record types -1000 and -1001 mark the header and divider rows
        return when (mDataList!![position].type) {
            -1000 -> VIEW_TYPE_TOP
            -1001 -> VIEW_TYPE_DIVIDER
            else -> VIEW_TYPE_RECORD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TOP -> {
                val binding = ViewholderProfileTopBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProfileTopViewHolder(binding)
            }

            VIEW_TYPE_DIVIDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_divider, parent, false)
                OnlyViewHolder(view)
            }

            else -> {
                val binding = ItemViewAccountInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AccountRecordViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the same record, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            VIEW_TYPE_TOP -> {
                val viewHolder = holder as ProfileTopViewHolder
                viewHolder.bind(mDataList!![position])
            }

            // Divider rows have nothing to bind.
            VIEW_TYPE_DIVIDER -> {
            }

            else -> {
                val viewHolder = holder as AccountRecordViewHolder
                viewHolder.bind(mDataList!![position])
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }
}
