/*
 * Sets a SimpleDraweeView's image from a URL string and skips null or empty URLs, so the view
 * keeps what it already shows.
 */
package com.brivarel.project.common.utils;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片加载
 */

public class FrescoConvenience {
    public static void loadImage(SimpleDraweeView draweeView, String url) {
        if (!TextUtils.isEmpty(url)) {
            draweeView.setImageURI(url);
        }
    }
}
