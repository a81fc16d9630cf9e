/*
 * Shows a single image, given as a URL string in the launching intent, full screen without the
 * status bar. The image can be saved to the public image directory. Tapping the image or pressing
 * back closes the screen with a fade.
 */
package com.brivarel.project.ux.activities

import android.net.Uri
import android.os.Bundle

import com.brivarel.project.R
import com.brivarel.project.common.cache.file.FileManager
import com.brivarel.project.common.image.display.GlideDisplay
import com.brivarel.project.common.utils.ImageUtils
import com.brivarel.project.databinding.ActivityPhotoPreivewBinding

class PhotoPreviewActivity : ActivityBase() {
    override fun getLayoutId(): Int {
        return R.layout.activity_photo_preivew
    }

    companion object {
        /**
         * Intent extra key under which callers pass the image URL string.
         */
        const val URL_KEY = "PhotoPreviewActivity_url"
    }

    private lateinit var mDataBinding: ActivityPhotoPreivewBinding

    override fun enableImmersive(): Boolean {
        // Hides the status bar as a side effect while reporting that immersive mode is off.
        hideStatusBar()
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the back handling, replacing the default exit animation with a fade.
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDataBinding = getDataBinding() as ActivityPhotoPreivewBinding

        mDataBinding.pvPreview.setOnClickListener {
            onBackPressed()
        }

        // When the extra is missing, nothing is displayed and the save button does nothing.
        var url: String? = intent.getStringExtra(URL_KEY)
        if (url != null) {
            GlideDisplay.display(
                this,
                Uri.parse(url),
                mDataBinding.pvPreview
            )
        }

        mDataBinding.tvSave.setOnClickListener {
            // Downloads the same URL that was displayed into the directory given by FileManager.
            url?.apply {
                ImageUtils.downloadImage(this@PhotoPreviewActivity, this, FileManager.getPublicImageDir())
            }
        }
    }
}
