/*
 * Starts camera capture or the Matisse gallery and reads their results back. The capture overloads
 * store a MediaStoreCompat in this object's one shared field. obtainCaptureResult later reads the
 * photo path from it, so call it after a capture and before the next capture replaces it. The
 * picker overloads only open the gallery with the request code. The chosen paths come back in the
 * caller's result Intent and are read with obtainResult.
 */
package com.brivarel.project.common.image.picker

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo

import androidx.fragment.app.Fragment

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.cache.file.FileManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat

import java.util.EnumSet

object PhotoPicker {
    /**
     * Stays null until the first capture, and is shared by every caller because the holder is a
     * singleton object.
     */
    private var mediaStoreCompat: MediaStoreCompat? = null

    fun capture(activity: Activity, code: Int) {
        // Each capture gets a MediaStoreCompat bound to its own caller; currentPhotoPath reflects
        // the latest capture.
        mediaStoreCompat = MediaStoreCompat(activity)
        // The authority string must match a FileProvider declared for the app, or no content Uri
        // can be made for the camera to write to.
        mediaStoreCompat?.setCaptureStrategy(CaptureStrategy(true, "com.brivarel.project" + ".FileProvider"))
        mediaStoreCompat?.dispatchCaptureIntent(activity, code)
    }

    /**
     * The fragment must be attached, because activity.activity is null otherwise. Both the host
     * activity and the fragment are passed to MediaStoreCompat.
     */
    fun capture(activity: Fragment, code: Int) {
        mediaStoreCompat = MediaStoreCompat(activity.activity, activity)
        mediaStoreCompat?.setCaptureStrategy(CaptureStrategy(true, "com.brivarel.project" + ".FileProvider"))
        mediaStoreCompat?.dispatchCaptureIntent(activity.activity, code)
    }

    /**
     * Lists still images plus MP4, AVI and MKV videos. The user picks up to 9, numbered in the
     * order chosen, and MediaFilter rejects items that are too large.
     */
    fun picker(activity: Activity, code: Int) {
        Matisse.from(activity)
                .choose(
                        EnumSet.of(
                                MimeType.JPEG,
                                MimeType.PNG,
                                MimeType.GIF,
                                MimeType.BMP,
                                MimeType.WEBP,
                                MimeType.MP4,
                                MimeType.AVI,
                                MimeType.MKV
                        )
                )//照片视频全部显示
                .countable(true)//有序选择图片
                .maxSelectable(9)//最多选择9张图片
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏显示
                .imageEngine(GlideEngine())
                .thumbnailScale(0.85f)//缩略图的比例
                .theme(R.style.Matisse_Dracula)//主题  暗色主题 R.style.Matisse_Dracula
                .imageEngine(GlideEngineV1())
                .addFilter(MediaFilter())
                .forResult(code)//打开
    }

    /**
     * Uses the same settings as the overload above, but the caller chooses which MIME types are
     * listed.
     */
    fun picker(activity: Activity, code: Int, mimeTypes: Set<MimeType>) {
        Matisse.from(activity)
                .choose(mimeTypes)//显示指定类型
                .countable(true)//有序选择图片
                .maxSelectable(9)//最多选择9张图片
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏显示
                .imageEngine(GlideEngine())
                .thumbnailScale(0.85f)//缩略图的比例
                .theme(R.style.Matisse_Dracula)//主题  暗色主题 R.style.Matisse_Dracula
                .imageEngine(GlideEngineV1())
                .addFilter(MediaFilter())
                .forResult(code)//打开
    }

    /**
     * Allows one JPEG or PNG and offers the camera inside the picker. The app's image directory is
     * created if missing before the picker opens.
     */
    fun picker(fragment: Fragment, code: Int) {
        FileManager.ensureExist(FileManager.getImageDir(Boss7Application.getAppContext()))
        Matisse.from(fragment)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))//仅显示 JPEG 和 PNG 图片
                .countable(true)//有序选择图片
                .maxSelectable(1)//最多选择1张图片
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏显示

                        .imageEngine(GlideEngine())
                        .thumbnailScale(0.85f)//缩略图的比例
                        .theme(R.style.Matisse_Dracula)//主题  暗色主题 R.style.Matisse_Dracula
                        .capture(true)//是否启用摄像头
                        .captureStrategy(CaptureStrategy(true, "com.brivarel.project" + ".FileProvider"))
                        .imageEngine(GlideEngineV1())
                .addFilter(MediaFilter())
                .forResult(code)//打开
    }

    /**
     * Any exception from Matisse is swallowed, so a bad result Intent gives null instead of a
     * crash. Callers must handle null as well as an empty list.
     */
    fun obtainResult(data: Intent?): MutableList<String>? {
        var result: MutableList<String>? = null
        try {
            result = Matisse.obtainPathResult(data)
        } catch (e: java.lang.Exception) {
        }
        return result
    }

    /**
     * Null if no capture has started since this object was created. Otherwise it is the path of
     * the file that the latest MediaStoreCompat prepared.
     */
    fun obtainCaptureResult(): String? {
        return mediaStoreCompat?.currentPhotoPath
    }
}
