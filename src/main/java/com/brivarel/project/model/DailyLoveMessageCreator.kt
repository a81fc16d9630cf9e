/*
 * Sends a private IM message pair to one target: a fixed text, then a GIF from the app's image
 * directory. When the GIF is not there yet, it is first copied from the assets, and the image is
 * sent only if that copy succeeds.
 */
package com.brivarel.project.model

import android.net.Uri
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.cache.file.FileManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import java.io.File

class DailyLoveMessageCreator(id: String, name: String) {
    private val target: IMTarget;

    init {
        target = IMTarget(id, name, IMTarget.TYPE_PRIVATE);
    }

    fun sendMessage() {
        IMManagerDelegate.get().sendTextMessage(target, "今日份喜欢你");
        val imagePath = FileManager.getImageDir(Boss7Application.getAppContext()) + "/dailyLove.gif";
        val file = File(imagePath)
        if (file.exists()) {
            val uri = Uri.parse("file://${imagePath}");
            IMManagerDelegate.get().sendImageMessage(target, uri.toString())
        } else {
            val uri = Uri.parse("file://${imagePath}");
            getImage(uri);
        }
    }

    private fun getImage(uri: Uri) {
        val copySuccess = FileManager.copyAssetAndWrite(Boss7Application.getAppContext(), "dailyLove.gif");
        if (copySuccess) {
            IMManagerDelegate.get().sendImageMessage(target, uri.toString())
        }
    }
}
