/*
 * Scales an image to a fixed 150dp height and keeps its original aspect ratio.
 */
package com.brivarel.project.common.image

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.UIUtils

class MessageBoardImageStrategy : ResizeStrategy{
    override fun resize(origWidth: Int, origHeight: Int): Size {
        val height = UIUtils.dpToPx(Boss7Application.getAppContext(), 150)
        // Integer math, so origHeight must be nonzero: 400x200 at 300px gives width 600.
        val width = origWidth * height / origHeight
        return Size(width, height)
    }


}
