// Stand-in for ExoPlayer 2.12: where media bytes come from (the platform player here reads them itself).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
