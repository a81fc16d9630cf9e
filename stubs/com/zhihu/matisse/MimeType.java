// Stand-in for Matisse (media picker): the media types it can offer, by MIME name and file extension.
package com.zhihu.matisse;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Offers only eight types, so ofAll and ofVideo lack several video types Matisse defines, such as
 * MPEG, QuickTime and WebM.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MP4("video/mp4", "mp4", "m4v"),
    AVI("video/avi", "avi"),
    MKV("video/x-matroska", "mkv");

    private final String mimeTypeName;
    private final Set<String> extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = new HashSet<>(Arrays.asList(extensions));
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, AVI, MKV);
    }

    /** True when the resolver's type for the uri, or the extension of its path, is this type. */
    public boolean checkType(ContentResolver resolver, Uri uri) {
        if (uri == null) return false;
        String type = resolver.getType(uri);
        if (mimeTypeName.equals(type)) return true;
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension != null && extensions.contains(extension)) return true;
        String path = PhotoMetadataUtils.getPath(resolver, uri);
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        return dot >= 0 && extensions.contains(path.substring(dot + 1).toLowerCase(Locale.US));
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
