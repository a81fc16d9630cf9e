/*
 * Resolves the app's public and private storage folders, each with an images subfolder, and copies
 * bundled assets into the private one. Public getters create their folder whenever they are
 * called. Private getters only build path strings, so init, ensureExist or copyAssetAndWrite must
 * create those folders.
 */
package com.brivarel.project.common.cache.file

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileManager {

    const val ROOT = "0305"
    const val IMAGE_ROOT = "images"

    fun getPublicDir(): String {
        val parent = Environment.getExternalStorageDirectory()
        val root = File(parent.absolutePath, ROOT)
        if (!root.exists()) {
            root.mkdir()
        }
        return root.absolutePath
    }

    /**
     * Going through getPublicDir first makes the parent folder, since mkdir creates only one
     * level.
     */
    fun getPublicImageDir(): String {
        val root = File(getPublicDir(), IMAGE_ROOT)
        if (!root.exists()) {
            root.mkdir()
        }
        return root.absolutePath
    }

    /**
     * Returns a fixed URL prefix rather than a filesystem path, so it cannot be used with File.
     */
    fun getAssetsDir(context: Context): String {
        return "file:///android_asset/"
    }

    fun getPrivateDir(context: Context): String {
        val files = context.filesDir
        return "${files}${File.separator}$ROOT"
    }

    fun getImageDir(context: Context): String {
        return "${getPrivateDir(context)}${File.separator}$IMAGE_ROOT"
    }

    /**
     * mkdirs also creates missing parents. Call this before writing under getImageDir from
     * elsewhere.
     */
    fun init(context: Context) {
        File(getPrivateDir(context)).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        File(getImageDir(context)).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    /**
     * Returns true after a copy, or when a file over 10 bytes already exists. A shorter existing
     * file, such as one of 4 bytes, is overwritten. An IOException or a failed createNewFile gives
     * false.
     */
    fun copyAssetAndWrite(context: Context, fileName: String): Boolean {
        var result = false
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        return try {
            val cacheDir = getImageDir(context)
            if (!File(cacheDir).exists()) {
                File(cacheDir).mkdirs()
            }
            val outFile = File(cacheDir, fileName)
            if (!outFile.exists()) {
                result = outFile.createNewFile()
                if (!result) return false
            } else {
                // An existing file larger than a few bytes counts as already copied
                if (outFile.length() > 10)
                    return true
            }
            inputStream = context.assets.open(fileName)
            outputStream = FileOutputStream(outFile)
            inputStream.copyTo(outputStream)
            result = true
            result
        } catch (e: IOException) {
            e.printStackTrace()
            result = false
            result
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * mkdirs creates every missing level, and its result is not checked.
     */
    fun ensureExist(dir: String) {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
    }
}
