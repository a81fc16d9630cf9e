package com.brivarel.project.common.utils

/**
 * Digests used for file names of cached and uploaded files.
 */
object CryptoUtil {

    @JvmStatic
    fun md5(source: String): String = CommonUtil.md5(source)
}
