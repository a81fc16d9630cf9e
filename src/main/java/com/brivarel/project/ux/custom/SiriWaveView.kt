/*
 * Rebuilds the wave on every draw from the current width and height, reusing one Path and one
 * stroke Paint so that drawing allocates nothing.
 */
package com.brivarel.project.ux.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The wave shown while Siri listens (SiriActivity shows and hides it): one sine line across the view.
 */
class SiriWaveView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mid = height / 2f
        path.reset()
        path.moveTo(0f, mid)
        // Adds one vertex per pixel, and x*4π/width spans two full periods. With width 400 and
        // height 200, mid is 100, so x=50 gives 100+80·sin(π/2)=180. A width of 0 skips the loop.
        for (x in 1..width) {
            path.lineTo(x.toFloat(), mid + mid * 0.8f * Math.sin(x * 4 * Math.PI / width).toFloat())
        }
        canvas.drawPath(path, paint)
    }
}
