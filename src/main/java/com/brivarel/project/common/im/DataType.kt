/*
 * Integer codes naming which media kind a message carries.
 */
package com.brivarel.project.common.im

object DataType {
    const val TEXT_TYPE = 1
    const val IMAGE_TYPE = 2
    const val AUDIO_TYPE = 3
    const val VIDEO_TYPE = 4
}
