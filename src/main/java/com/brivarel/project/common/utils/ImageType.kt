/*
 * Guesses an image format from header bytes: "PNG" at indexes 1–3, "GIF" at 0–2, or "JFIF" at 6–9.
 * Anything else defaults to JPG, and an array shorter than an index being tested throws.
 */
package com.brivarel.project.common.utils

object ImageType {
    fun getType(data: ByteArray): String {
        // 利用GIF、PNG、JPEG各自固定位置的前几位来判断
        return if (data[1] == 'P'.toByte() && data[2] == 'N'.toByte() && data[3] == 'G'.toByte()) { // 当输入的字节数组满足以下条件返回的是PNG
            "PNG"
        } else if (data[0] == 'G'.toByte() && data[1] == 'I'.toByte() && data[2] == 'F'.toByte()) {
            "GIF"
        } else if (data[6] == 'J'.toByte() && data[7] == 'F'.toByte() && data[8] == 'I'.toByte() && data[9] == 'F'.toByte()) {
            "JPG"
        } else {
            "JPG"
        }
    }
}
