/*
 * Provides shared sending helpers that pass text and images to the IM delegate for a given target.
 * Local images other than GIFs are first compressed with Luban into the app's image directory. If
 * compression fails, the original file is sent instead. Remote images are sent by URL unchanged,
 * and sendTextMessage is open so subclasses can replace it.
 */
package com.brivarel.audioChatroom.helper

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.cache.file.FileManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.log.AppLog
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

abstract class BaseHelper {

    open fun sendTextMessage(imTarget: IMTarget, text: String) {
        IMManagerDelegate.get().sendTextMessage(imTarget, text)
    }

    fun sendLocalImageMessage(imTarget: IMTarget, path: String) {
        if (path.toLowerCase().endsWith(".gif")) {
            IMManagerDelegate.get().sendImageMessage(imTarget, "file://$path")
        } else {
            // Compression runs asynchronously and the message is sent from the listener, so this
            // method returns before anything is sent.
            Luban.with(Boss7Application.getAppContext())
                .load(path)
                .ignoreBy(100)  // 忽略 100kb 以下的图片
                .setTargetDir(FileManager.getImageDir(Boss7Application.getAppContext()))
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File?) {
                        AppLog.e(file!!.absolutePath)
                        val filePath = "file://${file.absolutePath}"
                        IMManagerDelegate.get().sendImageMessage(imTarget, filePath)
                    }

                    override fun onError(e: Throwable) {
                        AppLog.e(e.toString())
                        // On compression failure the uncompressed original is sent, so the image
                        // still goes out.
                        IMManagerDelegate.get().sendImageMessage(imTarget, "file://$path")
                    }
                }).launch()
        }
    }

    fun sendRemoteImageMessage(imTarget: IMTarget, url: String) {
        IMManagerDelegate.get().sendImageMessage(imTarget, url)
    }
}
