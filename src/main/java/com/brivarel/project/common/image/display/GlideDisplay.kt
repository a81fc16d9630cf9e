package com.brivarel.project.common.image.display

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows images with Glide, for views that are not Fresco drawees.
 */
object GlideDisplay {

    fun display(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }
}
