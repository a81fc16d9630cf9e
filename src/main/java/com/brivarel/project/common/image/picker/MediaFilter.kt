/*
 * Rejects media items whose size is over a limit for their kind, and shows a toast when it does.
 * needFiltering decides whether an item is filtered at all. filtered matches the item's MIME type,
 * read through the content resolver, against one set of types at a time. filter then applies the
 * size limit of the first kind that matches.
 */
package com.brivarel.project.common.image.picker

import android.content.Context

import com.brivarel.project.common.utils.UIUtils
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class MediaFilter : Filter() {
    /**
     * Limits are in bytes: 15 * 1024 * 1024 = 15,728,640 for images, and 20 * 1024 * 1024 =
     * 20,971,520 for GIFs and videos.
     */
    companion object {
        /**
         * 15M 字节
         */
        private const val MAX_IMAGE_SIZE = 15 * 1024 * 1024

        /**
         * 20M 字节
         */
        private const val MAX_VIDEO_SIZE = 20 * 1024 * 1024
    }

    public override fun constraintTypes(): Set<MimeType> {
        return MimeType.ofAll()
    }

    /**
     * Returns null to accept an item and an IncapableCause to reject it. The branches are tried in
     * the order image, GIF, video, so an item in more than one set gets the first limit. For
     * example, a 16,777,216-byte JPEG is over 15,728,640 and is rejected, while an MP4 of the same
     * size passes under 20,971,520. An item that matches no set is accepted whatever its size.
     */
    override fun filter(context: Context, item: Item): IncapableCause? {
        // All three type checks run before a branch is chosen, and each one may query the content
        // resolver once per type in its set.
        val video = filtered(context, item, MimeType.ofVideo())
        val iamge = filtered(context, item, MimeType.ofImage())
        val gif = filtered(context, item, setOf(MimeType.GIF))
        return when {
            iamge -> {
                if (item.size > MAX_IMAGE_SIZE) {
                    // The user sees only this toast, because the cause that is returned has empty
                    // title and message strings.
                    UIUtils.showToast(context, "选择的图片最大不能超过15M哦~")
                    return IncapableCause(2, "", "")
                }
                null
            }
            gif -> {
                // 支持多大的 GIF? 根据图片情况写
                if (item.size > MAX_VIDEO_SIZE) {
                    UIUtils.showToast(context, "选择的GIF图片最大不能超过20M哦~")
                    return IncapableCause(2, "", "")
                }
                null
            }
            video -> {
                if (item.size > MAX_VIDEO_SIZE) {
                    UIUtils.showToast(context, "选择的视频最大不能超过20M~")
                    return IncapableCause(2, "", "")
                }
                null
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returns true when the item matches any type in constraintTypes, which covers every Matisse
     * type. So filter runs for any item whose type checkType recognises.
     */
    override fun needFiltering(context: Context, item: Item): Boolean {
        for (value: MimeType in constraintTypes()) {
            if (value.checkType(context.contentResolver, item.contentUri)) {
                return true
            }
        }
        return false
    }

    /**
     * Stops at the first type that matches; an empty set gives false.
     */
    private fun filtered(context: Context, item: Item, set: Set<MimeType>): Boolean {
        for (value: MimeType in set) {
            if (value.checkType(context.contentResolver, item.contentUri)) {
                return true
            }
        }
        return false
    }
}
