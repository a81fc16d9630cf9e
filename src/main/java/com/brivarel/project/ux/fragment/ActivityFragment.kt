/*
 * Shows a zoomable full-size image with a title, both taken from the fragment arguments under
 * KEY_IMG_URL and KEY_TITLE. FragmentBase calls initView once the activity is created, and it
 * binds both values, downloads the image and wires the back and share buttons.
 */
package com.brivarel.project.ux.fragment

import android.app.Activity
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentActivitiesBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.dialog.ShareActivityFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import java.io.File

class ActivityFragment : FragmentBase() {

    companion object {
        const val KEY_IMG_URL = "key_img_url"
        const val KEY_TITLE = "key_title"
    }

    private var dataBinding: FragmentActivitiesBinding? = null

    override fun initViewModel(): BaseViewModel? {
        return null
    }

    override fun initView() {
        dataBinding = getDataBinding()
        val url = arguments?.getString(KEY_IMG_URL)
        val title = arguments?.getString(KEY_TITLE)
        // Title and URL may be null when the arguments lack them, and they are passed to the
        // binding as they are.
        dataBinding?.setTitle(title)
        dataBinding?.setUrl(url)
        dataBinding?.ivBigimg?.run {
            minScale = 1F
            // Glide downloads the URL to a local file, and the file's URI is then given to the
            // scale view.
            Glide.with(activity as Activity).load(url).downloadOnly(object : SimpleTarget<File>() {

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // The start state sets scale 1, centre point (0,0) and orientation 0. Because
                    // minScale is also 1, the image cannot be zoomed out below this size.
                    setImage(
                        ImageSource.uri(Uri.fromFile(resource)),
                        ImageViewState(1F, PointF(0F, 0F), 0)
                    )
                }
            })
        }
        dataBinding?.ivLeft?.setOnClickListener {
            activity?.onBackPressed()
        }
        dataBinding?.ivShare?.setOnClickListener {
            // The share dialog gets the same image URL under its own string key.
            ShareActivityFragment().apply {
                arguments = Bundle().apply {
                    putString("ShareActivityFragment_space", url)
                }
            }.show(activity as Activity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_activities
    }
}
