/*
 * Downloads images through Fresco's encoded-image pipeline into files, and converts or scales
 * bitmaps. Both downloadImage variants request the raw encoded bytes and wait for the finished
 * result. They copy the pooled buffer into memory, write it to a file named by the MD5 of the URL,
 * and release the buffer and streams in finally. Callbacks run on the delivering thread through
 * CallerThreadExecutor, so the saving variant posts its save and toasts to the main looper. The
 * bitmap helpers compress to PNG or JPEG bytes, or produce a copy scaled to about 90%.
 */
package com.brivarel.project.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.FileUtils
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    /**
     * Writes the image into dir under the URL's MD5 with no extension and passes the absolute path
     * to callBack; on any exception or pipeline failure, callBack is never called.
     */
    fun downloadImage(url: String, dir: String, callBack: (path: String) -> Unit) {
        val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build()
        val imagePipeline = Fresco.getImagePipeline()
        val dataSource = imagePipeline.fetchEncodedImage(imageRequest, null)
        dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<PooledByteBuffer?>>() {
            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer?>>) {
                // Only the finished result is written; intermediate deliveries from progressive
                // loading are ignored.
                if (!dataSource.isFinished) {
                    return
                }
                val byteBufferRef = dataSource.result
                var inputStream: PooledByteBufferInputStream? = null
                var outputStream: ByteArrayOutputStream? = null
                var fos: FileOutputStream? = null
                if (byteBufferRef != null) {
                    try {
                        val result: PooledByteBuffer = byteBufferRef.get()
                        inputStream = PooledByteBufferInputStream(result)
                        outputStream = ByteArrayOutputStream(result.size())
                        // use closes both streams, but closing a ByteArrayOutputStream has no
                        // effect, so its bytes stay readable for writeTo and toByteArray below.
                        inputStream.use { input -> outputStream.use { output -> input.copyTo(output) } }
                        val dirDir = File(dir)
                        val targetFile = File(dirDir, CryptoUtil.md5(url))
                        fos = FileOutputStream(targetFile)
                        outputStream.writeTo(fos)
                        callBack(targetFile.absolutePath)
                    } catch (e: Exception) {
                    } finally {
                        // The CloseableReference must be closed to return the pooled buffer to
                        // Fresco; the other closes do nothing when their stream is still null.
                        IOUtils.close(byteBufferRef)
                        IOUtils.close(inputStream)
                        IOUtils.close(outputStream)
                        IOUtils.close(fos)
                    }
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer?>>) {
            }
        }, CallerThreadExecutor.getInstance())
    }

    /**
     * Hands the downloaded file to CommonUtil.saveImage, shows a toast with the outcome and then
     * deletes the file in dir.
     */
    fun downloadImage(context: Context, url: String, dir: String) {
        val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build()
        val imagePipeline = Fresco.getImagePipeline()
        val dataSource = imagePipeline.fetchEncodedImage(imageRequest, null)
        dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<PooledByteBuffer>?>() {
            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                if (!dataSource.isFinished) {
                    return
                }
                val byteBufferRef = dataSource.result
                var inputStream: PooledByteBufferInputStream? = null
                var outputStream: ByteArrayOutputStream? = null
                var fos: FileOutputStream? = null
                if (byteBufferRef != null) {
                    try {
                        val result: PooledByteBuffer = byteBufferRef.get()
                        inputStream = PooledByteBufferInputStream(result)
                        outputStream = ByteArrayOutputStream(result.size())
                        inputStream.use { input -> outputStream.use { output -> input.copyTo(output) } }
                        val dirDir = File(dir)
                        val data = outputStream.toByteArray()
                        // Anything ImageType does not report as GIF, including PNG, gets a .jpeg
                        // extension; for example, a GIF from url becomes md5(url) + ".gif".
                        val name: String = if (ImageType.getType(data) != "GIF") {
                            CryptoUtil.md5(url) + ".jpeg"
                        } else {
                            CryptoUtil.md5(url) + ".gif"
                        }
                        val targetFile = File(dirDir, name)
                        fos = FileOutputStream(targetFile)
                        outputStream.writeTo(fos)
                        // Posted to the main looper because the toast must run on the UI thread
                        // while this callback may run on a pipeline thread; the runnable executes
                        // after finally has closed fos.
                        Handler(Looper.getMainLooper()).post {
                            val saved = CommonUtil.saveImage(context, targetFile, name)
                            UIUtils.showLongToast(context, if (saved) "已保存到0305/images" else "保存失败")
                            // The file in dir is removed whether or not saving succeeded, so it
                            // exists only until this runnable ends.
                            FileUtils.delete(targetFile)
                        }
                    } catch (e: Exception) {
                        Handler(Looper.getMainLooper()).post { UIUtils.showLongToast(context, "保存失败") }
                    } finally {
                        IOUtils.close(byteBufferRef)
                        IOUtils.close(inputStream)
                        IOUtils.close(outputStream)
                        IOUtils.close(fos)
                    }
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                Handler(Looper.getMainLooper()).post { UIUtils.showLongToast(context, "保存失败") }
            }
        }, CallerThreadExecutor.getInstance())
    }

    /**
     * Encodes as lossless PNG, where quality 100 has no effect; when needRecycle is true the
     * bitmap is recycled after encoding, so callers must not use it again.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * JPEG at quality 80 gives smaller bytes than the PNG from bmpToByteArray, and the bitmap is
     * not recycled.
     */
    fun bmpToByteArraySina(bitmap: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun createBitmapThumbnail(bitMap: Bitmap): Bitmap {
        val width = bitMap.width
        val height = bitMap.height
        // 设置想要的大小
        val newWidth = (bitMap.width / 10 * 9).coerceAtLeast(1)
        val newHeight = (bitMap.height / 10 * 9).coerceAtLeast(1)
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        // The scale factors are near 0.9 but not exact, for example 90/105≈0.857; createBitmap
        // applies them with filtering to the whole source area.
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true)
    }
}
