package com.brivarel.project.common.image.display

import android.graphics.drawable.Animatable
import android.net.Uri
import androidx.annotation.DrawableRes
import com.brivarel.project.R
import com.brivarel.project.common.image.ResizeStrategy
import com.brivarel.project.ux.component.ImageComponent
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Shows images in Fresco drawee views: from a URL, a URI or a drawable, at full or reduced size.
 */
object FrescoDisplay {

    fun display(view: SimpleDraweeView, url: String?) {
        view.setImageURI(url)
    }

    fun display(view: SimpleDraweeView, @DrawableRes resId: Int) {
        view.setImageURI(Uri.Builder().scheme("res").path(resId.toString()).build(), null)
    }

    /**
     * Decodes the image at the given size, for small previews of large files.
     */
    fun display(view: SimpleDraweeView, url: String, width: Int, height: Int) {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setResizeOptions(ResizeOptions(width, height))
            .build()
        view.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(view.controller)
            .setImageRequest(request)
            .build()
    }

    /**
     * Shows the image in the component's drawee and, once its size is known, sizes the component
     * as the strategy says.
     */
    fun display(component: ImageComponent, uri: Uri, resizeStrategy: ResizeStrategy) {
        val view = component.findViewById<SimpleDraweeView>(R.id.sdComponent) ?: return
        view.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(view.controller)
            .setUri(uri)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (imageInfo == null) return
                    val size = resizeStrategy.resize(imageInfo.width, imageInfo.height)
                    component.layoutParams?.let {
                        it.width = size.width
                        it.height = size.height
                        component.layoutParams = it
                    }
                }
            })
            .build()
    }
}
