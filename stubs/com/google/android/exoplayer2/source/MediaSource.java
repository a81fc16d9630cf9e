// Stand-in for ExoPlayer 2.12: a media item ready to be prepared.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
