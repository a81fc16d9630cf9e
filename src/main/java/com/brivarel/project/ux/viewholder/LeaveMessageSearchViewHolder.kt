/*
 * Binds a RecommendSpaceBean.DataBean into a search result row through data binding, then sets
 * views by hand. The event handler is attached once per holder. Each bind sets the model and shows
 * tvwEverydayUpdate only on the last item. It also picks an icon for the room type and draws the
 * room name, adding a highlight image when the item is flagged.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.search.RecommendSpaceBean
import com.brivarel.project.databinding.ItemLeaveMessageSearchBinding
import com.brivarel.project.model.Constant
import com.brivarel.project.ux.fragment.RecommendSpaceFragment

class LeaveMessageSearchViewHolder(
    private val binding: ItemLeaveMessageSearchBinding,
    eventHandler: RecommendSpaceFragment.RecommendSpaceEventHandler
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.handler = eventHandler
    }

    fun bind(roomVoBean: RecommendSpaceBean.DataBean) {
        binding.model = roomVoBean
        binding.executePendingBindings()
        if (roomVoBean.isLast) {
            binding.tvwEverydayUpdate.visibility = View.VISIBLE
        } else {
            binding.tvwEverydayUpdate.visibility = View.GONE
        }
        val room_type = roomVoBean.roomType
        // Visibility is reset before the type check because a recycled holder may have hidden the
        // icon for an unknown type.
        binding.ivIcon.visibility = View.VISIBLE
        when (room_type) {
            Constant.TYPE_BOOK -> {
                binding.ivIcon.setBackgroundResource(R.drawable.icon_readbook)
            }
            Constant.TYPE_MOVIE -> {
                binding.ivIcon.setBackgroundResource(R.drawable.icon_movie)
            }
            Constant.TYPE_MUSIC -> {
                binding.ivIcon.setBackgroundResource(R.drawable.icon_music)
            }
            else -> {
                binding.ivIcon.visibility = View.GONE
            }
        }
        if (roomVoBean.isHighLight) {
            // A null name becomes an empty string, so a highlighted row then shows only the 8dp
            // gap and the centered image.
            val utils = SpanUtils().append(roomVoBean.roomName ?: "")
                .appendSpace(ConvertUtils.dp2px(8F))
                .appendImage(R.drawable.ic_space_highlight, SpanUtils.ALIGN_CENTER)
            binding.tvmNum.setText(utils.create())
        } else {
            binding.tvmNum.setText(roomVoBean.roomName)
        }
    }
}
