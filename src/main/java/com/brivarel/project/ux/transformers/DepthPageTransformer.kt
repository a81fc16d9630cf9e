package com.brivarel.project.ux.transformers

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brivarel.project.common.log.AppLog

/**
 * Pages at position (0,1] fade and shrink in place while the left page stays put. minScale is the
 * scale a page reaches at position 1.
 */
class DepthPageTransformer(private val minScale: Float) : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        AppLog.e(position.toString())
        val pageWidth = view.width
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
        } else if (position <= 0) { // [-1,0]
            view.alpha = 1f
            view.translationX = 0f
            view.scaleX = 1f
            view.scaleY = 1f
        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            AppLog.e(" position <= 1$view")
            // At position 0.5 with minScale 0.75: alpha is 0.5, translationX is -0.5 * pageWidth,
            // and scale is 0.75 + 0.25 * 0.5 = 0.875.
            view.alpha = 1 - position

            // Counteract the default slide transition
            view.translationX = pageWidth * -position

            // Scale the page down (between minScale and 1)
            val scaleFactor = (minScale
                    + (1 - minScale) * (1 - Math.abs(position)))
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else { // (1,Infinity]
            // Alpha is reset when a page moves past 1. Pages beyond -1 keep whatever values they
            // were last given.
            view.alpha = 0f
            // This page is way off-screen to the right.
        }
    }
}
