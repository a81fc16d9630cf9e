/*
 * Uploads local image, video, AMR audio and WAV files to OSS with temporary STS credentials and
 * reports a URL made of ENDPOINT plus the object key. Each post method checks the shared ossSts;
 * when it is null, initOssAndPostMedia fetches credentials, stores them, builds or refreshes the
 * single client, then calls the same post method again on the main thread. With credentials
 * present, a method names the object by an MD5 hash, uploads asynchronously and retries on
 * failure. After the last retry it clears ossSts so the next upload fetches fresh credentials.
 */
package com.brivarel.project.common.oss

import android.os.SystemClock
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.bean.common.OssSts
import com.brivarel.project.common.utils.CryptoUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

@Suppress("DEPRECATION")
object OssManager {
    private val TAG = OssManager::class.java.simpleName
    /**
     * Base of every URL handed to callers; it comes from the boss7.media.url system property, with
     * a fallback when the property is unset.
     */
    private val ENDPOINT = System.getProperty("boss7.media.url", "https://media.example/")
    /**
     * Created once by initOss and shared by every upload; its credentials are replaced in place on
     * each STS fetch.
     */
    private var oss: OSSClient? = null
    /**
     * Non-null means credentials were fetched; each post method tests only this field to decide
     * whether to upload or fetch first.
     */
    private var ossSts: OssSts? = null

    // 上传类型，用于获取STS后重新上传
    private const val TYPE_IMAGE = 2
    private const val TYPE_AUDIO = 3
    private const val TYPE_VIDEO = 4
    private const val TYPE_WAV = 5

    /**
     * Adds an OSS video snapshot query asking for the frame at the 1000 ms mark with automatic
     * rotation, giving a thumbnail URL without downloading the video.
     */
    fun getFirstOfFrame(videoUrl: String): String {
        return "$videoUrl?x-oss-process=video/snapshot,t_1000,ar_auto"
    }

    /**
     * Public entry point that starts the retry count at 0; JvmStatic lets Java callers call it on
     * OssManager directly.
     */
    @JvmStatic
    fun postImage(path: String, callback: Callback?) {
        postImage(path, callback, 0)
    }

    internal fun postImage(path: String, callback: Callback?, turn: Int) {
        AppLog.d(TAG, "postImage path = $path")
        var hasSts = false
        if (ossSts != null) {
            hasSts = true
            // Hashing the path together with the thread's CPU time gives each attempt a fresh key,
            // so a retry or a repeat upload of the same file does not reuse an earlier key.
            val fileKey = "photos/" + CryptoUtil.md5(path + SystemClock.currentThreadTimeMillis())
            val put = PutObjectRequest("0305", fileKey, path)
            oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    AppLog.d(TAG, "postImage success, fileKey = $fileKey")
                    callback?.onSuccess(ENDPOINT + fileKey)
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    AppLog.d(TAG, "postImage failed, fileKey = $fileKey")
                    // Turns 0, 1, 2 and 3 each upload once, so a file gets four attempts before
                    // onFailed. Clearing ossSts here makes the next call fetch new credentials, in
                    // case expired ones caused the failures.
                    if (turn >= 3) {
                        ossSts = null
                        callback?.onFailed()
                    } else {
                        postImage(path, callback, turn + 1)
                    }
                }
            })
        }
        // When ossSts is null nothing was uploaded above, so the fetch path runs the upload later;
        // it never runs after a started upload.
        if (!hasSts) {
            initOssAndPostMedia(TYPE_IMAGE, path, callback)
        }
    }

    @JvmStatic
    fun postVideo(path: String, callback: Callback?) {
        postVideo(path, callback, 0)
    }

    /**
     * Same flow as postImage but under the videos/ prefix and with progress reporting.
     */
    internal fun postVideo(path: String, callback: Callback?, turn: Int) {
        AppLog.d(TAG, "postVideo path = $path")
        var hasSts = false
        if (ossSts != null) {
            hasSts = true
            val fileKey = "videos/" + CryptoUtil.md5(path + SystemClock.currentThreadTimeMillis())
            val put = PutObjectRequest("0305", fileKey, path)
            put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                    // Converts bytes to a whole percentage, for example 512 of 2048 gives 25. A
                    // zero totalSize yields NaN, which Kotlin's toInt turns into 0.
                    callback?.onProgress((currentSize.toDouble() / totalSize.toDouble() * 100.0).toInt())
                }
            }
            oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    AppLog.d(TAG, "postVideo success, fileKey = $fileKey")
                    callback?.onSuccess(ENDPOINT + fileKey)
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    AppLog.d(TAG, "postVideo failed, fileKey = $fileKey")
                    if (turn >= 3) {
                        ossSts = null
                        callback?.onFailed()
                    } else {
                        postVideo(path, callback, turn + 1)
                    }
                }
            })
        }
        if (!hasSts) {
            initOssAndPostMedia(TYPE_VIDEO, path, callback)
        }
    }

    @JvmStatic
    fun postAudio(path: String, callback: Callback?) {
        postAudio(path, callback, 0)
    }
    @JvmStatic
    fun postWAV(path: String, callback: Callback?) {
        postWAV(path, callback, 0)
    }
    /**
     * WAV variant that appends a .wav suffix and sets the audio/wav content type, so OSS serves
     * the file with that type.
     */
    private fun postWAV(path: String, callback: Callback?, turn: Int) {
        AppLog.d(TAG, "postAudio path = $path")
        var hasSts = false
        if (ossSts != null) {
            hasSts = true
            val fileKey =
                "audios/wav/" + CryptoUtil.md5(path + SystemClock.currentThreadTimeMillis())  + ".wav"
            val put = PutObjectRequest("0305", fileKey, path)
            val metadata = ObjectMetadata()
            metadata.contentType = "audio/wav"
            put.metadata = metadata
            put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                    callback?.onProgress((currentSize.toDouble() / totalSize.toDouble() * 100.0).toInt())
                }
            }
            oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    callback?.onSuccess(ENDPOINT + fileKey)
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    AppLog.d(TAG, "postAudio failed, fileKey = $fileKey")
                    if (turn >= 3) {
                        ossSts = null
                        callback?.onFailed()
                    } else {
                        postWAV(path, callback, turn + 1)
                    }
                }
            })
        }
        if (!hasSts) {
            initOssAndPostMedia(TYPE_WAV, path, callback)
        }
    }
    /**
     * AMR audio upload; the file is stored under audios/amr/ with the audio/amr content type.
     */
    internal fun postAudio(path: String, callback: Callback?, turn: Int) {
        AppLog.d(TAG, "postAudio path = $path")
        var hasSts = false
        if (ossSts != null) {
            hasSts = true
            // One hash is shared by two keys so that the uploaded object and the URL returned to
            // the caller can be matched by name.
            val tempKey =
                CryptoUtil.md5(path + SystemClock.currentThreadTimeMillis())
            val fileKey = "audios/amr/$tempKey.amr"
            // Success hands back this .mp3 key, not the .amr key that was uploaded; nothing in
            // this method writes an object under it.
            val serverKey =
                "audios/$tempKey.mp3"
            val put = PutObjectRequest("0305", fileKey, path)
            val metadata = ObjectMetadata()
            metadata.contentType = "audio/amr"
            put.metadata = metadata
            put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                    callback?.onProgress((currentSize.toDouble() / totalSize.toDouble() * 100.0).toInt())
                }
            }
            oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    AppLog.d(TAG, "postAudio success, fileKey = $fileKey, serverKey = $serverKey")
                    callback?.onSuccess(ENDPOINT + serverKey)
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    AppLog.d(TAG, "postAudio failed, fileKey = $fileKey")
                    if (turn >= 3) {
                        ossSts = null
                        callback?.onFailed()
                    } else {
                        postAudio(path, callback, turn + 1)
                    }
                }
            })
        }
        if (!hasSts) {
            initOssAndPostMedia(TYPE_AUDIO, path, callback)
        }
    }

    /**
     * Fetches STS credentials, then replays the upload chosen by type from the start with a retry
     * count of 0.
     */
    private fun initOssAndPostMedia(type: Int, url: String, callback: Callback?) {
        AppLog.d(TAG, "initOssAndPostMedia url = $url")
        CommonApi.fetchOssConfig()
            .observeOn(Schedulers.io())
            .doOnNext { sts ->
                AppLog.d(TAG, "initOssAndPostMedia doOnNext")
                ossSts = sts
                val credentialProvider = OSSStsTokenCredentialProvider(sts.accessKeyId, sts.accessKeySecret, sts.securityToken)
                initOss(credentialProvider)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OssSts> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: OssSts) {
                    AppLog.d(TAG, "initOssAndPostMedia success")
                    // A type with no branch here fetches credentials but uploads nothing and never
                    // calls the callback.
                    when (type) {
                        TYPE_IMAGE -> postImage(url, callback)
                        TYPE_AUDIO -> postAudio(url, callback)
                        TYPE_VIDEO -> postVideo(url, callback)
                        TYPE_WAV -> postWAV(url, callback)
                    }
                }

                // A failed credential fetch leaves ossSts unchanged and ends the upload with a
                // single onFailed call, without any retry.
                override fun onError(e: Throwable) {
                    AppLog.d(TAG, "initOssAndPostMedia exception = $e")
                    callback?.onFailed()
                }
            })
    }

    /**
     * Network limits are set only when the client is first built; later calls change only the
     * credentials.
     */
    internal fun initOss(credentialProvider: OSSStsTokenCredentialProvider) {
        // 首次使用时创建OSS客户端
        if (oss == null) {
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时15秒
            // These SDK retries happen inside a single asyncPutObject call, before the turn-based
            // retries in the post methods begin.
            conf.maxErrorRetry = 3 // 失败后最大重试次数
            conf.socketTimeout = 15 * 1000 // socket超时15秒
            oss = OSSClient(Boss7Application.getAppContext(), System.getProperty("boss7.oss.url", "https://oss-cn-hangzhou.aliyuncs.com/"), credentialProvider, conf)
        }
        // 已有客户端时也要更新为新的STS凭证
        oss?.updateCredentialProvider(credentialProvider)
    }

    /**
     * Results arrive on whatever thread the OSS SDK uses for its callbacks, except onFailed after
     * a failed fetch, which arrives on the main thread.
     */
    abstract class Callback {
        abstract fun onSuccess(url: String)
        /**
         * Optional because image uploads never report progress; the other three upload types call
         * it during upload.
         */
        open fun onProgress(percent: Int) {}
        abstract fun onFailed()
    }
}
