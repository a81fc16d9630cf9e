/*
 * Shows RecommendSpaceBean.DataBean items as ranked search rows, each in a
 * RecommendSpaceSearchViewHolder that shares one RecommendSpaceEventHandler. setDatas appends and
 * redraws the whole list. onBindViewHolder writes display state onto the bean itself before
 * handing it to the holder.
 */
package com.brivarel.project.ux.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.search.RecommendSpaceBean
import com.brivarel.project.databinding.ItemRecommendSpaceSearchBinding
import com.brivarel.project.ux.fragment.RecommendSpaceFragment
import com.brivarel.project.ux.viewholder.RecommendSpaceSearchViewHolder

class RecommendSpaceAdapter (private val recommendSpaceEventHandler: RecommendSpaceFragment.RecommendSpaceEventHandler): RecyclerView.Adapter<RecommendSpaceSearchViewHolder>() {

    private var dataList: ArrayList<RecommendSpaceBean.DataBean> = arrayListOf()

    fun setDatas(datas: List<RecommendSpaceBean.DataBean>?) {
        datas?.let {
            dataList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendSpaceSearchViewHolder {
        val binding = ItemRecommendSpaceSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendSpaceSearchViewHolder(binding, recommendSpaceEventHandler)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecommendSpaceSearchViewHolder, position: Int) {
        val data = dataList?.get(position)
        data?.let {
            // The first three positions (0, 1 and 2) are flagged red and every later one is
            // cleared, so a bean never keeps a flag from an earlier bind.
            if (position <= 2) {
                it.red = true
            } else {
                it.red = false
            }
            // position stores a 1-based rank: adapter index 0 becomes 1, and index 3 becomes 4.
            it.position = (position + 1)
            holder.bind(it)
        }
    }

}
