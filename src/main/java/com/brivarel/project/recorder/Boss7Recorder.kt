/*
 * Records microphone audio as 16-bit PCM at 44100 Hz into a timestamped cache file on a writer
 * thread, then converts it to a WAV file with the same prefix. startRecord creates the AudioRecord
 * and starts the writer thread; if a callback is given, it also starts a 100 ms timer that reports
 * volume and elapsed time. stopRecord stops and releases the AudioRecord, which ends the writer
 * loop, and then joins the thread. The writer thread writes volume and the timer thread reads it.
 * clear deletes both files and should come after stopRecord.
 */
package com.brivarel.project.recorder

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import com.blankj.utilcode.util.FileUtils
import com.brivarel.project.common.utils.LogUtil
import com.brivarel.project.event.MusicEvent
import io.rong.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class Boss7Recorder {
    var isRecording = false

    private var mAudioRecord: AudioRecord? = null
    private var writeThread: Thread? = null

    /**
     * Written by the writer thread and read by the timer thread, hence volatile.
     */
    @Volatile
    var volume = 0
    var startMs = 0L
    var duration = 0L
    var mPcmPath: String = ""
    var mWavPath: String = ""

    private var timer: Timer? = null
    private val mAudioManager: AudioManager

    private val minBufferSize = AudioRecord.getMinBufferSize(
        SAMPLE_RATE_IN_HZ,
        CHANNEL,
        AUDIO_FORMAT
    )
    val context: Context

    constructor(context: Context) {
        this.context = context
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun startRecord(dbCallback: IAudioDBCallback? = null) {
        duration = 0L
        //录制音频之前切换回正常模式
        mAudioManager.mode = AudioManager.MODE_NORMAL
        // One timestamp names both files, so each PCM file and its WAV file share a prefix.
        val cacheTime = System.currentTimeMillis().toString()
        mPcmPath = File(context.cacheDir, "${cacheTime}temp.pcm").path
        mWavPath = File(context.cacheDir, "${cacheTime}temp.wav").path

        mAudioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
            CHANNEL, AUDIO_FORMAT, minBufferSize
        )
        // On failure nothing starts: isRecording stays false, the callback is not told and no
        // thread or timer runs.
        if (mAudioRecord == null || mAudioRecord!!.state == AudioRecord.STATE_UNINITIALIZED) {
            LogUtil.e("Boss7Recorder", "AudioRecord init error")
            mAudioRecord?.release()
            mAudioRecord = null
            return
        }

        isRecording = true
        startMs = System.currentTimeMillis()
        dbCallback?.onStartRecord()
        volume = 0
        writeThread = object : Thread() {
            override fun run() {
                val file = File(mPcmPath)
                val fos = FileOutputStream(file)
                try {
                    //创建byte[]缓存区
                    val buffer = ByteArray(minBufferSize)
                    if (mAudioRecord != null) {
                        //开始录制
                        mAudioRecord?.startRecording()
                    }
                    // The loop ends once stopRecord stops or releases the recorder and the state
                    // is no longer recording.
                    while (mAudioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                        val len = mAudioRecord?.read(buffer, 0, minBufferSize) ?: 0

                        if (len > 0) {
                            fos.write(buffer, 0, len)
                            fos.flush()
                            var sum = 0
                            // Volume is the sum of squares of the signed bytes read, divided by
                            // 100000; for example, 1000 bytes of magnitude 20 give 400000, so the
                            // volume is 4.
                            for (i in 0 until len) {
                                sum += buffer[i].toInt() * buffer[i].toInt()
                            }
                            this@Boss7Recorder.volume = sum / 100000
                        }
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    fos.close()
                }
                // Conversion runs on the writer thread after the stream is closed, so it reads the
                // whole PCM file.
                convertPCMtoWAV()
            }
        }
        writeThread?.start() // 开始边录制边写录音文件

        // Without a callback no timer is made; otherwise the first report comes after 100 ms, then
        // every 100 ms until stopRecord cancels it.
        if (dbCallback != null) {
            timer = Timer()
            timer!!.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    duration = System.currentTimeMillis() - startMs
                    dbCallback.onAudioDBChanged(volume, duration)
                }
            }, 100L, 100L)
        }

        EventBus.getDefault().post(MusicEvent(false))

    }

    /**
     * The final duration is set only if recording actually started; the recorder is released and
     * the thread joined either way.
     */
    fun stopRecord() {
        if (isRecording) {
            isRecording = false
            volume = 0
            timer?.cancel()
            duration = System.currentTimeMillis() - startMs
        }
        if (mAudioRecord != null) {
            //停止录制
            if (mAudioRecord!!.recordingState == AudioRecord.RECORDSTATE_RECORDING) mAudioRecord?.stop()
            mAudioRecord?.release()
            mAudioRecord = null
        }
        // This blocks the caller until the writer loop ends and convertPCMtoWAV has been called.
        writeThread?.join()
        writeThread = null

    }

    fun clear() {
        // Both paths are empty until the first startRecord, so nothing is deleted before then.
        if (mPcmPath.isNotEmpty() == true) {
            FileUtils.delete(mPcmPath)
        }
        if (mWavPath.isNotEmpty() == true) {
            FileUtils.delete(mWavPath)
        }
    }

    /**
     * Uses the current paths, so a later startRecord points this at the new files.
     */
    fun convertPCMtoWAV() {
        WavHelper(File(mPcmPath), File(mWavPath)).start()
    }

    companion object {
        //采样率
        private const val SAMPLE_RATE_IN_HZ = 44100
        //设置默认声道
        private const val CHANNEL = AudioFormat.CHANNEL_IN_DEFAULT
        //设置编码格式
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
    }
}
