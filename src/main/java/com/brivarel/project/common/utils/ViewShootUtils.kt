/*
 * Renders a ScrollView or a RecyclerView's full content into one tall ARGB_8888 bitmap, and writes
 * a bitmap into the system gallery. The ScrollView path measures and draws the live view inside a
 * main-looper post, then hands the bitmap to the callback through a handler message. The
 * RecyclerView path creates and binds a fresh view holder for each adapter item, caches each
 * item's drawing, and stitches them top to bottom on the caller's thread. Callbacks run only with
 * a non-null bitmap. saveBitmap writes a PNG to app-specific storage, copies it into MediaStore,
 * then deletes that file.
 */
package com.brivarel.project.common.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ScrollView
import androidx.collection.LruCache
import androidx.recyclerview.widget.RecyclerView
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 *@desc 将内容区域视图转成bitmap
 */
object ViewShootUtils {

    /**
     * 获得ScrollView的截屏
     */
    fun getBitmapFromView(view: ScrollView, callback: (Bitmap) -> Unit) {
        // Receives the message sent at the end of the drawing block and forwards its bitmap;
        // anything other than a Bitmap in obj means the callback is not invoked.
        val handler = Handler(Looper.getMainLooper()) {
            val obj = it.obj
            notify(if (obj is Bitmap) obj else null, callback)
            false
        }
        // Measuring and drawing run on the main looper, since the view is live; the finished
        // bitmap is then delivered through the handler.
        handler.post {
            // 累加所有子视图的高度
            var height = 0
            // Height is the sum of the direct children's heights, so a 2400px content child inside
            // an 800px-tall ScrollView yields a 2400px-tall bitmap, not just the visible area.
            for (i in 0 until view.childCount) {
                view.getChildAt(i).let { v ->
                    height += v.height
                }
            }
            // If the view has not been laid out yet, width or height is 0 and createBitmap throws
            // IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(
                view.width,
                height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The background, or white when there is none, is painted first so uncovered areas are
            // not left transparent.
            view.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            handler.obtainMessage().let {
                it.obj = bitmap
                handler.sendMessage(it)
            }
        }
    }

    /**
     * 截取RecyclerView快照
     */
    fun getBitmapFromView(view: RecyclerView, callback: (Bitmap) -> Unit) {
        // Unlike the ScrollView overload, this runs synchronously and calls the callback before
        // returning; without an adapter nothing is delivered.
        shotRecyclerView(view)?.let {
            notify(it, callback)
        }
    }

    private fun notify(bitmap: Bitmap?, callback: (Bitmap) -> Unit) {
        bitmap?.let {
            callback.invoke(it)
        }
    }


    /**
     * 截取RecyclerView快照
     */
    private fun shotRecyclerView(view: RecyclerView): Bitmap? {
        val adapter = view.adapter ?: return null
        val size: Int = adapter.itemCount
        var height = 0
        val paint = Paint()
        var iHeight = 0
        // maxMemory is converted to kilobytes; because sizeOf is not overridden, the LruCache
        // capacity counts entries, e.g. a 256 MB heap gives 262144 / 8 = 32768 items.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()

        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = maxMemory / 8
        val lruCache: LruCache<String, Bitmap> = LruCache<String, Bitmap>(cacheSize)
        // 测式一下viewHolder 根据返回的holder可以提供ItemView的高度
        for (i in 0 until size) {
            // Each position gets its own newly created and bound holder, so items that are off
            // screen are rendered too.
            val holder = adapter.createViewHolder(view, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            // Width is forced to the RecyclerView's width, while an UNSPECIFIED height lets each
            // item take its natural height.
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.width,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            holder.itemView.layout(
                0, 0, holder.itemView.measuredWidth,
                holder.itemView.measuredHeight
            )
            holder.itemView.isDrawingCacheEnabled = true
            holder.itemView.buildDrawingCache()
            val drawingCache = holder.itemView.drawingCache
            // An item with no drawing cache is left out of the composite, yet its height is still
            // added to iHeight below.
            if (drawingCache != null) {
                lruCache.put(i.toString(), drawingCache)
            }
            iHeight += holder.itemView.measuredHeight
        }
        // 合成大图
        val bigBitmap = Bitmap.createBitmap(view.measuredWidth, iHeight, Bitmap.Config.ARGB_8888)
        val bigCanvas = Canvas(bigBitmap)
        val background: Drawable? = view.background
        // Only a ColorDrawable background is painted; any other background leaves the canvas
        // transparent behind the items.
        if (background is ColorDrawable) bigCanvas.drawColor(background.color)
        // Items are drawn in adapter order, each offset by the heights already drawn, e.g. heights
        // 100 and 150 put the second item at y = 100.
        for (i in 0 until size) {
            val bitmap = lruCache.get(i.toString())
            if (bitmap != null) {
                bigCanvas.drawBitmap(bitmap, 0f, height.toFloat(), paint)
                height += bitmap.height
                bitmap.recycle()
            }
        }
        return bigBitmap
    }

    /**
     * 保存bitmap 并通过MediaStore写入系统相册
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, imageName: String): String? {
        var fileOutputStream: FileOutputStream? = null
        var outputStream: OutputStream? = null
        var bis: BufferedInputStream? = null
        var f: File? = null
        try {
            // The directory lives under the app-specific external Pictures folder, nested by
            // package name and a photo subfolder.
            val saveImgDir =
                File("${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${context.packageName}/photo/")
            if (!saveImgDir.exists()) {
                saveImgDir.mkdirs()
            }
            f = File(saveImgDir, imageName)
            fileOutputStream = FileOutputStream(f)
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            //通过MediaStore把文件存储到相册
            val insertImg = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val values = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an image")
                put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.TITLE, "Image.png")
            }
            val external = insertImg
            val resolver = context.contentResolver
            // insert returns null when the row cannot be created; then outputStream stays null and
            // no bytes are copied.
            val insertUri = resolver.insert(external, values)
            bis = BufferedInputStream(FileInputStream(f))
            insertUri?.let {
                outputStream = resolver.openOutputStream(it)
            }
            outputStream?.let {
                val buffer = ByteArray(1024 * 4)
                var len: Int
                // Copies the temporary PNG into the MediaStore entry in 4 KB chunks until read
                // returns -1.
                while (bis.read(buffer).also { read -> len = read } != -1) {
                    it.write(buffer, 0, len)
                }
                it.flush()
            }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)))
            return f.path
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // After the streams are closed the temporary file is deleted, whether saving succeeded
            // or failed.
            try {
                fileOutputStream?.close()
                outputStream?.close()
                bis?.close()
                f?.delete()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an exception was caught.
        return null
    }
}
