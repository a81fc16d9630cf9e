// Stand-in for Matisse (media picker): a uri's file path.
package com.zhihu.matisse.internal.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class PhotoMetadataUtils {
    /** The path of a file uri, or the data column the resolver holds for a content uri; else null. */
    public static String getPath(ContentResolver resolver, Uri uri) {
        if (uri == null) return null;
        // a file uri or a plain path (no scheme) is its own path
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        }
    }
}
