/*
 * Wraps Glide requests for a few common image styles: rounded corners, center-crop or fit-center
 * with a placeholder, and resource GIFs. Each method first checks whether the context is a
 * destroyed or finishing Activity and returns without loading if so, since Glide rejects requests
 * for a destroyed Activity.
 */
package com.brivarel.project.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.brivarel.project.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageLoader {

    fun loadRoundImage(context: Context, radius: Float, url: String, imageView: ImageView) {
        if (activityIsDestroyed(context)) return

        // The radius goes through ViewUtils.dpToPx and is truncated with toInt(). CenterCrop runs
        // before RoundedCorners, so the corners are cut on the already cropped image.
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(ViewUtils.dpToPx(context, radius).toInt())
                )
            )
            .into(imageView)
    }

    fun loadImageCenterCrop(context: Context, imageView: ImageView, url: String) {
        if (activityIsDestroyed(context)) return

        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.default_image)
            .apply(RequestOptions().transforms(CenterCrop()))
            .into(imageView)
    }

    fun loadImageFitCenter(context: Context, imageView: ImageView, url: String) {
        if (activityIsDestroyed(context)) return

        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.default_image)
            .apply(RequestOptions().transforms(FitCenter()))
            .into(imageView)
    }

    fun loadGif(context: Context, resId: Int, imageView: ImageView) {
        if (activityIsDestroyed(context)) return

        Glide.with(context)
            .load(resId)
            .into(imageView)
    }

    /**
     * Only Activity contexts are checked; an application or other non-Activity context always
     * counts as alive.
     */
    private fun activityIsDestroyed(context: Context): Boolean {
        return if (context is Activity) {
            context.isDestroyed || context.isFinishing
        } else {
            false
        }
    }
}
