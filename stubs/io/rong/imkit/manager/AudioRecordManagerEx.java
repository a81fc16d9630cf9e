// Stand-in for RongCloud IMKit: AudioRecordManagerEx, the kit's hold-to-talk voice recorder (a device): this plain
// stand-in writes an AMR file holding only the format's header, times the gesture, and on stopRecord sends the
// file as a voice message to the target through the kit (RongIM.sendMessage, which posts the sent message on the
// kit's event bus); a cancelled gesture (willCancelRecord without continueRecord) sends nothing.
package io.rong.imkit.manager;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.brivarel.project.common.im.IMTarget;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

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
        ConversationType type = to.type == IMTarget.TYPE_GROUP ? ConversationType.GROUP
                : to.type == IMTarget.TYPE_CHAT_ROOM ? ConversationType.CHATROOM : ConversationType.PRIVATE;
        RongIM.getInstance().sendMessage(Message.obtain(to.id, type, VoiceMessage.obtain(Uri.fromFile(file), seconds)), null, null, null);
    }
}
