// Stand-in for Matisse (media picker): picking goes through the platform's own picker (ACTION_GET_CONTENT), and
// the paths are read back from the uris of its result intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private static Context appContext;
    static SelectionCreator lastSelection;

    final Activity activity;
    final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.requireActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * The chosen files' paths (file uris give their path, content uris the path the resolver knows), up to the
     * last selection's maximum, leaving out the items one of its filters refuses.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = PhotoMetadataUtils.getPath(appContext.getContentResolver(), uri);
            if (path == null || (lastSelection != null && !lastSelection.accepts(appContext, uri, path))) continue;
            if (lastSelection != null && paths.size() >= lastSelection.maxSelectable) break;
            paths.add(path);
        }
        return paths;
    }
}
