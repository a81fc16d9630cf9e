/*
 * Shows a list of image strings, loading each into the item's ImageView center-cropped through
 * ImageLoader.
 */
package com.brivarel.project.home.adapter

import com.brivarel.project.R
import com.brivarel.project.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.moments_image_item.view.*

class MomentsImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.moments_image_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader.loadImageCenterCrop(context, holder.itemView.ivImage, item)
    }

    // True only when photos is non-null and equals the current data element by element, in order.
    // A null array never matches, even when data is empty. An empty array matches empty data.
    // Example: [a,b] against data [a,b] gives true, but [b,a] gives false.
    fun isSameData(photos: Array<String>?): Boolean {
        if (photos != null) {
            if (photos.size != data.size) {
                return false
            }
            for (i in 0 until data.size) {
                if (photos[i] != data[i]) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }
}
