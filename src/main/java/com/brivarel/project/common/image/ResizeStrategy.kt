package com.brivarel.project.common.image

/**
 * Decides the size an image is shown at from its own size.
 */
interface ResizeStrategy {
    fun resize(origWidth: Int, origHeight: Int): Size
}
