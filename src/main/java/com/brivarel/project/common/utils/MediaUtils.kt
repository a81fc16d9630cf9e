/*
 * Inspects media files. checkType decides whether a URI string belongs to a set of extensions,
 * getVideoExtra reads a video's size and length, and the two extension properties supply sets to
 * check against. Each property getter builds a new set on every access.
 */
package com.brivarel.project.common.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils
import java.io.IOException
import java.util.Locale

object MediaUtils {

    /**
     * First compares the extension derived from the resolver's MIME type. Failing that, it
     * resolves a path once, lower-cases it when it is not empty, and tests whether it ends with
     * any extension. For example, a path ending in .JPG becomes .jpg and matches jpg.
     */
    fun checkType(context: Context, mExtensions: Set<String>, file: String): Boolean {
        val uri = Uri.parse(file)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))

        var type: String? = null
        var checkedType = false
        for (ext in mExtensions) {
            if (ext == extension) return true
            if (!checkedType) {
                type = PhotoMetadataUtils.getPath(context.contentResolver, uri)
                if (!TextUtils.isEmpty(type)) {
                    type = type?.toLowerCase(Locale.US)
                }
                checkedType = true
            }

            if (type?.endsWith(ext) == true) {
                return true
            }
        }
        return false
    }

    class VideoExtra(val w: Int, val h: Int, val duration: Int)

    @Throws(IOException::class)
    fun getVideoExtra(file: String): VideoExtra {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(file)
            val s = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Duration metadata is in milliseconds, and integer division keeps whole seconds, so
            // 2500 ms becomes 2.
            val duration = s.toInt() / 1000
            val w = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            val h = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
            return VideoExtra(w, h, duration)
        } finally {
            mmr.release()
        }
    }

    val videoExtensions: Set<String>
        get() {
            val set = mutableSetOf<String>();
            set.add("mp4")
            set.add("avi")
            set.add("mkv")
            return set
        }
    val imageExtensions: Set<String>
        get() {
            val set = mutableSetOf<String>()
            set.add("jpg")
            set.add("jpeg")
            set.add("png")
            set.add("gif")
            set.add("bmp")
            set.add("webp")
            return set
        }
}
