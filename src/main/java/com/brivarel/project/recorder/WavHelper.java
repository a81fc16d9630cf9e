/*
 * Wraps a raw 16-bit PCM recording in a WAV container. start writes a 44-byte RIFF header sized
 * from the PCM file's length, then copies the PCM bytes after it unchanged. Sample rate and
 * channel count are fixed fields, and the copy buffer is AudioRecord's minimum buffer size for
 * these settings. start needs the PCM file to be complete, because its size is read once before
 * copying.
 */
package com.brivarel.project.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavHelper {
    int sampleRate = 44100; // 16Bit采样率 这里是44.1KHz
    int channels = 1; // 输入声道，这里录制为单声道
    File filePCM;
    File fileWAV;
    int minBufferSize;

    public WavHelper(File pcmFile, File wavFile) {
        // Only the buffer size is taken from AudioRecord; nothing is recorded here.
        minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT);
        filePCM = pcmFile;
        this.fileWAV = wavFile;
    }

    void start() {
        FileInputStream in = null;
        FileOutputStream out = null;

        // 实际上每秒的数据量也就是采样率数据存储到计算机所占用的空间，而计算机的容量通常是以字节(Byte)为单位的，所以数据传输速率单位也用字节表示。
        long byteRate = sampleRate * 16 * channels / 8; // 每次数据存储的字节数(每个通道中采样格式位数*通道数/8(一个字节8位))，即 采样格式*采样率*通道数
        long totalAudioLen; // PCM数据块大小
        long totalDataLen; // 整体WAV文件的大小，PCM + WAV头的44字节 -8

        byte[] data = new byte[minBufferSize];

        if (!filePCM.exists()) {
            Log.d("TAG", "pcm file missing");
            return;
        }
        try {
            in = new FileInputStream(filePCM);
            out = new FileOutputStream(fileWAV);
            totalAudioLen = in.getChannel().size();
            // The RIFF size leaves out the 8 bytes of 'RIFF' and the size field itself, so the
            // header adds 44 - 8 = 36. For example, 1000 PCM bytes give 1036.
            totalDataLen = totalAudioLen + 36;
            // The header goes first and the PCM bytes follow it directly, so audio data starts at
            // byte 44.
            writeWaveFileHeader(out, totalAudioLen, totalDataLen, sampleRate, channels, byteRate);
            int len;
            while ((len = in.read(data)) != -1) {
                //边读边写
                out.write(data, 0, len);
            }
        } catch (IOException e) {
            // IO errors are printed and not rethrown, so the caller gets no failure signal.
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void writeWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate) {
        // Multi-byte fields are written little-endian, lowest byte first, as RIFF requires.
        byte[] header = new byte[44];
        header[0] = 'R'; // RIFF/WAVE header 资源互换文件标志 小端
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        header[4] = (byte) (totalDataLen & 0xff);// 从下个地址到文件结尾的总字节数（low）
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);// 从下个地址到文件结尾的总字节数（high）
        header[8] = 'W';// WAVE类型格式
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // 'fmt '波形格式标志
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // 16 is the length of the PCM fmt chunk body that follows, bytes 20 through 35.
        header[16] = 16; // 过滤字节（一般为00000010H），不同文本格式即占用的byte位数不同 总数据大小
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // 格式类别（PCM形式采样数据）
        header[21] = 0;
        header[22] = (byte) channels;// 通道数
        header[23] = 0;
        header[24] = (byte) (longSampleRate & 0xff);// 采样率（低位在前，高位在后）
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);// 采样率（低位在前，高位在后）
        header[28] = (byte) (byteRate & 0xff);// 音频数据传送速率, 采样率*通道数*采样深度/8（低位在前，高位在后）
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);// 音频数据传送速率, 采样率*通道数*采样深度/8（低位在前，高位在后）
        // Block align is the number of bytes per sample frame: 1 channel * 16 bits / 8 = 2.
        header[32] = (byte) (channels * 16 / 8);// 块对齐
        header[33] = 0;
        header[34] = 16;// 采样精度 采样位数
        header[35] = 0;
        header[36] = 'd'; // 'data' 数据标记符
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (totalAudioLen & 0xff);// 语音数据的长度
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        try {
            out.write(header, 0, 44);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
