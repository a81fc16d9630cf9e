/*
 * Downloads lyrics as JSON and turns them into timed lines. requestLyric reads the body over GET
 * and maps it to a LyricBean. It then runs parse on both the main and translated text. parse
 * splits LRC-style text into LyricLine entries with millisecond start times and skips metadata
 * tags.
 */
package com.brivarel.project.conversation.music

import android.text.TextUtils
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.utils.JsonUtils
import java.net.HttpURLConnection
import java.net.URL

object LyricUtils {
    fun requestLyric(lyricUrl: String): LyricBean? {
        var lyricBean: LyricBean? = null
        try {
            // Three outcomes: a parsed bean with status true, null when the response is not 200 or
            // the body is empty, or an empty bean with status false when any exception is thrown.
            URL(lyricUrl).openConnection().run {
                this as HttpURLConnection
                doInput = true
                useCaches = false
                requestMethod = "GET"
                val inputStream = inputStream
                if (200 == responseCode) {
                    val text: String = inputStream.bufferedReader().use { it.readText() }
                    if (!TextUtils.isEmpty(text)) {
                        lyricBean = JsonUtils.fromJson(text, LyricBean::class.java)?.apply {
                            mainLyricList = parse(this.lrc)
                            tLyricList = parse(this.tlyric)
                        }
                    }
                }
                // The safe call leaves a null result as null, so only a successfully deserialized
                // bean is marked true.
                lyricBean?.status = true
            }
        } catch (e: Exception) {
            // Returning a bean instead of null on an exception lets callers tell a failed request
            // apart from an empty response.
            lyricBean = LyricBean()
            lyricBean?.status = false
        }
        return lyricBean
    }


    fun parse(textLine: String?): List<LyricLine>? {
        if (textLine.isNullOrEmpty()) {
            return null
        }
        // Text that is only whitespace or control characters has no lines to parse and yields
        // null, the same as null or empty input.
        if (textLine.trim { it <= ' ' }.isEmpty()) {
            return null
        }
        // Trailing empty entries from a final newline are dropped, but blank lines in the middle
        // remain and reach the checks below.
        val srcLineArr = textLine.split("\n".toRegex()).dropLastWhile {
            it.isEmpty()
        }.toTypedArray()
        val lineList = ArrayList<LyricLine>()
        srcLineArr.forEach {
            try {
                val key = it.substring(1)
                when {
                    it == null || it.isEmpty() || it == "null" -> {
                        return@forEach
                    }
                    it.trim { c -> c <= ' ' }.isEmpty() -> {
                        return@forEach
                    }
                    // key is the line without its first character, so tags such as "[ti:" or
                    // "[offset:" match here and are skipped as metadata.
                    key.startsWith("al") || key.startsWith("ar") || key.startsWith("by")
                            || key.startsWith("au") || key.startsWith("length") || key.startsWith("ti")
                            || key.startsWith("offset") -> {
                        return@forEach
                    }
                }

                var startIndex = it.indexOf("[")
                val endIndex = it.indexOf("]")
                // A line lacking either bracket makes the whole call return null instead of a
                // partial list.
                if (startIndex < 0 || endIndex < 0) {
                    return null
                }
                LyricLine().run {
                    // Only the first bracketed timestamp on a line is used; everything after the
                    // first ']' becomes the text.
                    text = it.substring(endIndex + 1)
                    startIndex++
                    // the end index is exclusive, so the timestamp ends right before "]"
                    it.substring(startIndex, endIndex).split(":|\\.".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray().run {
                        if (size == 2) {
                            time = (get(0).toInt() * 60 + get(1).toInt()) * 1000
                        } else if (size == 3) {
                            // Fractions are padded or cut to three digits. For example,
                            // "[01:23.45]Hi" splits into 01, 23 and 45, giving (60 + 23) * 1000 +
                            // 450 = 83450 ms with text "Hi". A two-part "[01:23]" gives 83000 ms.
                            time = (get(0).toInt() * 60 + get(1).toInt()) * 1000 + get(2).padEnd(3, '0').take(3).toInt()
                        }
                    }
                    lineList.add(this)
                }
            } catch (e: Exception) {
                // A line whose time parts are not numbers is logged and skipped, so one bad line
                // does not discard the rest.
                AppLog.e(e.toString())
            }

        }
        return lineList
    }
}
