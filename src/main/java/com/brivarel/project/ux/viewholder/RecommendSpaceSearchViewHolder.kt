/*
 * Renders a recommended-space search result. It binds the bean to the layout, shows a type icon
 * for music, book and movie spaces and hides it for any other type, then sets the name text. When
 * the bean is flagged as highlighted, an image is appended to the name. The handler is bound once
 * in init, and bind does the rest for each item.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.search.RecommendSpaceBean
import com.brivarel.project.databinding.ItemRecommendSpaceSearchBinding
import com.brivarel.project.model.Constant
import com.brivarel.project.ux.fragment.RecommendSpaceFragment

class RecommendSpaceSearchViewHolder(
    private val binding: ItemRecommendSpaceSearchBinding,
    eventHandler: RecommendSpaceFragment.RecommendSpaceEventHandler
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.handler = eventHandler
    }

    fun bind(roomVoBean: RecommendSpaceBean.DataBean) {
        binding.model = roomVoBean
        binding.executePendingBindings()
        // Every branch sets visibility, and the visible ones also set the drawable, because the
        // holder is recycled; otherwise a previous item's icon state could remain.
        when (roomVoBean.type) {
            //音乐室
            Constant.TYPE_MUSIC -> {
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIcon.setBackgroundResource(R.drawable.icon_music)
            }
            //书苑
            Constant.TYPE_BOOK -> {
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIcon.setBackgroundResource(R.drawable.icon_readbook)
            }
            //私人影院
            Constant.TYPE_MOVIE -> {
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIcon.setBackgroundResource(R.drawable.icon_movie)
            }
            else -> {
                binding.ivIcon.visibility = View.GONE
            }
        }
        // The name is assigned after executePendingBindings, so this value replaces anything a
        // binding set on tvwNameContent.
        if (roomVoBean.isHighLight) {
            val spanUtils = SpanUtils()
            // The text is the name, then a 4dp gap converted to pixels, then the highlight
            // drawable centred on the line.
            spanUtils.append(roomVoBean.name).appendSpace(ConvertUtils.dp2px(4f))
                .appendImage(R.drawable.ic_space_highlight, SpanUtils.ALIGN_CENTER)
            binding.tvwNameContent.text = spanUtils.create()
        } else {
            binding.tvwNameContent.text = roomVoBean.name
        }
    }

}
