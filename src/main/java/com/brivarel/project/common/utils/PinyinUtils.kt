package com.brivarel.project.common.utils

import net.sourceforge.pinyin4j.PinyinHelper

/**
 * First letter of a name for alphabetical indexes: the pinyin initial of a Chinese character,
 * the letter itself otherwise.
 */
object PinyinUtils {

    @JvmStatic
    fun getFirstLetter(text: String?): String? {
        if (text.isNullOrEmpty()) return null
        val first = text.trim().firstOrNull() ?: return null
        val pinyin = PinyinHelper.toHanyuPinyinStringArray(first)
        if (!pinyin.isNullOrEmpty() && pinyin[0].isNotEmpty()) {
            return pinyin[0].substring(0, 1).uppercase()
        }
        return if (first.isLetter()) first.toString().uppercase() else null
    }
}
