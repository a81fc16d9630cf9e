// Stand-in for ExoPlayer 2.12: what to play.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    /**
     * The library keeps this as playbackProperties.uri.
     */
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}
