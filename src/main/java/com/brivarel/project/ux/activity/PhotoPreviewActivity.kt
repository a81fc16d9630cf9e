/*
 * Shows one image, loaded from the URI string passed in the intent under URL_KEY, with the status
 * bar hidden. Tapping the image or pressing back closes the screen with a fade. The save button
 * downloads the same URL into the public image directory.
 */
package com.brivarel.project.ux.activity

import android.net.Uri
import android.os.Bundle

import com.brivarel.project.R
import com.brivarel.project.common.cache.file.FileManager
import com.brivarel.project.common.image.display.GlideDisplay
import com.brivarel.project.common.utils.ImageUtils
import com.brivarel.project.databinding.ActivityPhotoPreivewBinding

class PhotoPreviewActivity : ActivityBase() {

    companion object {
        const val URL_KEY = "PhotoPreviewActivity_url"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_preivew
    }

    private lateinit var mDataBinding: ActivityPhotoPreivewBinding

    /**
     * Hides the status bar and then returns false from the override.
     */
    override fun enableImmersive() = run {
        hideStatusBar()
        false
    }

    override fun onBackPressed() {
        finish()
        // Applied right after finish so that the closing uses the fade animations.
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDataBinding = dataBinding as ActivityPhotoPreivewBinding

        mDataBinding.pvPreview.setOnClickListener { onBackPressed() }
        val url = intent.getStringExtra(URL_KEY)
        // Without the extra, no image is loaded and the save button does nothing.
        url?.let { GlideDisplay.display(this@PhotoPreviewActivity, Uri.parse(it), mDataBinding.pvPreview) }

        mDataBinding.tvSave.setOnClickListener { v ->
            url?.let {
                ImageUtils.downloadImage(this@PhotoPreviewActivity, it, FileManager.getPublicImageDir())
            }
        }
    }
}
