/*
 * Feeds a RecyclerView of search rows built from RecommendSpaceBean.DataBean items, each shown in
 * a LeaveMessageSearchViewHolder inflated from ItemLeaveMessageSearchBinding. setDatas adds to a
 * private list that only grows. Each bind sets the bean's last flag from its index before passing
 * the bean on. Every holder is given the same RecommendSpaceEventHandler from the constructor.
 */
package com.brivarel.project.ux.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.search.RecommendSpaceBean
import com.brivarel.project.databinding.ItemLeaveMessageSearchBinding
import com.brivarel.project.ux.fragment.RecommendSpaceFragment
import com.brivarel.project.ux.viewholder.LeaveMessageSearchViewHolder

class LeaveMessageAdapter(private val recommendSpaceEventHandler: RecommendSpaceFragment.RecommendSpaceEventHandler): RecyclerView.Adapter<LeaveMessageSearchViewHolder>() {

    private var dataList: ArrayList<RecommendSpaceBean.DataBean> = arrayListOf()

    /**
     * Appends rather than replaces, so calling it once per page builds the list up. A null
     * argument adds nothing but still redraws every row through notifyDataSetChanged.
     */
    fun setDatas(datas: List<RecommendSpaceBean.DataBean>?) {
        datas?.let {
            dataList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveMessageSearchViewHolder {
        val binding = ItemLeaveMessageSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaveMessageSearchViewHolder(binding, recommendSpaceEventHandler)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: LeaveMessageSearchViewHolder, position: Int) {
        val data = dataList?.get(position)
        data?.let {
            // Only the bean at the final index is marked last; the flag is cleared on other rows, so
            // after appending more pages an earlier row loses it.
            if (position == dataList.size - 1) {
                it.apply {
                    last = true
                }
            } else {
                it.last = false
            }
            holder.bind(it)
        }
    }
}
