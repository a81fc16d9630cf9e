/*
 * Resolves a remote image to a local path named by the MD5 of its url under the image directory.
 * It downloads the image only when that file is absent, then passes the path to the callback.
 */
package com.brivarel.project.model

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.cache.file.FileManager
import com.brivarel.project.common.utils.CryptoUtil
import com.brivarel.project.common.utils.ImageUtils
import java.io.File

class HelloDictModel {
    fun sendImage(url: String, callBack: (String) -> Unit) {
        val md5 = CryptoUtil.md5(url);
        val filePath = FileManager.getImageDir(Boss7Application.getAppContext()) + "/${md5}";
        val file = File(filePath);
        if (file.exists()) {
            callBack.invoke(filePath);
        } else {
            ImageUtils.downloadImage(url, FileManager.getImageDir(Boss7Application.getAppContext())) {
                // The callback receives the MD5-based path, not a path reported by the download.
                callBack.invoke(filePath);
            }
        }
    }
}
