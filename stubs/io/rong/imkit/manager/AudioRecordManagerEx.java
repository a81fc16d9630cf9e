// Stand-in for RongCloud IMKit: AudioRecordManagerEx, the hold-to-talk voice recorder (a device): this plain
// stand-in writes an AMR file holding only the format's header, times the gesture, and on stopRecord sends the
// file through the app's IM layer as a voice message (dropped when the gesture was cancelled).
package io.rong.imkit.manager;

import android.os.SystemClock;
import android.view.View;

import com.brivarel.project.common.im.IMManagerDelegate;
import com.brivarel.project.common.im.IMTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AudioRecordManagerEx {
    private static final AudioRecordManagerEx INSTANCE = new AudioRecordManagerEx();
    private IMTarget target;
    private File file;
    private long startedAt;
    private boolean cancel;

    public static AudioRecordManagerEx getInstance() { return INSTANCE; }

    public void startRecord(View rootView, IMTarget imTarget) {
        File dir = new File(rootView.getContext().getCacheDir(), "voice");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            throw new IllegalStateException("cannot record to " + file, e);
        }
        target = imTarget;
        startedAt = SystemClock.elapsedRealtime();
        cancel = false;
    }

    public void willCancelRecord() { cancel = true; }

    public void continueRecord() { cancel = false; }

    public void stopRecord() {
        if (target == null) return;
        IMTarget to = target;
        target = null;
        if (cancel) {
            file.delete();
            return;
        }
        int seconds = (int) Math.max(1, (SystemClock.elapsedRealtime() - startedAt + 999) / 1000);
        IMManagerDelegate.Companion.get().sendAudioMessage(to, file.getAbsolutePath(), seconds);
    }
}
