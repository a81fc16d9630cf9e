// Stand-in for Matisse (media picker): one media item.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    /**
     * Takes the uri as given; Matisse derives it from the id.
     */
    public Item(long id, String mimeType, Uri uri, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    public Uri getContentUri() {
        return uri;
    }
}
