package com.brivarel.project.common.image

/**
 * A width and height in pixels.
 */
data class Size(val width: Int, val height: Int)
