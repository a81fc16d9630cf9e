package com.brivarel.project.common.image

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.UIUtils

/**
 * Chat pictures keep their aspect ratio within a 150dp square, e.g. 400x200 shows at 150dp x 75dp.
 */
class ChatImageReizeStrategy : ResizeStrategy {
    override fun resize(origWidth: Int, origHeight: Int): Size {
        val max = UIUtils.dpToPx(Boss7Application.getAppContext(), 150)
        if (origWidth <= 0 || origHeight <= 0) return Size(max, max)
        return if (origWidth >= origHeight) {
            Size(max, origHeight * max / origWidth)
        } else {
            Size(origWidth * max / origHeight, max)
        }
    }
}
