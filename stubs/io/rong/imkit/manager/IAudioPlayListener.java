// Stand-in for RongCloud IMKit: IAudioPlayListener, the voice-message player's callbacks.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
