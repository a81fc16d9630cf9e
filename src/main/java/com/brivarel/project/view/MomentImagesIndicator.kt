/*
 * Draws a horizontal row of dots centred in the view, one per count, with the dot at selectedIndex
 * in the selected paint and the rest in the unselected paint. Every setter calls invalidate, so
 * changing count, selectedIndex, size or colours triggers a repaint through draw.
 */
package com.brivarel.project.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils

class MomentImagesIndicator : View {
    constructor(context: Context) : super(context) {
        selectPaint.color = Color.parseColor("#4A4A4A")
        selectPaint.isAntiAlias = true
        unSelectPaint.color = Color.parseColor("#DBDBDB")
        unSelectPaint.isAntiAlias = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        selectPaint.color = Color.parseColor("#4A4A4A")
        selectPaint.isAntiAlias = true
        unSelectPaint.color = Color.parseColor("#DBDBDB")
        unSelectPaint.isAntiAlias = true
    }

    constructor(context: Context, attrs: AttributeSet,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        selectPaint.color = Color.parseColor("#4A4A4A")
        selectPaint.isAntiAlias = true
        unSelectPaint.color = Color.parseColor("#DBDBDB")
        unSelectPaint.isAntiAlias = true
    }

    /**
     * Property initializers run before each secondary constructor body, so these paints already
     * exist when the constructors assign their default colours.
     */
    private val selectPaint: Paint = Paint()
    private val unSelectPaint: Paint = Paint()

    var count: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var selectedIndex: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Dot radius in pixels; setSize takes pixels with no dp conversion, and neighbouring centres
     * sit distance + 2 * size apart.
     */
    private var size: Float = ConvertUtils.dp2px(2f).toFloat()

    private val distance = ConvertUtils.dp2px(6f).toFloat()

    fun setSize(size: Float) {
        this.size = size
        invalidate()
    }

    fun setColor(selectedColor: Int, unSelectColor: Int) {
        selectPaint.color = selectedColor
        unSelectPaint.color = unSelectColor
        invalidate()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas ?: return
        // A selectedIndex outside 0 until count leaves every dot unselected, and a count of 0
        // draws nothing.
        for (i in 0 until count) {
            val currentPaint = if (selectedIndex == i) selectPaint else unSelectPaint
            // With an odd count the middle dot sits at the centre; for example, count 3, size 2
            // and distance 6 give centres at width/2 - 10, width/2 and width/2 + 10.
            if (count % 2 == 1) {
                canvas.drawCircle(width / 2 - (count / 2 - i).toFloat() * (distance + size * 2),
                                  height / 2f, size, currentPaint)
            } else {
                // With an even count the centres sit at odd multiples of size + distance/2 from
                // the middle; count 2 with the same numbers gives width/2 - 5 and width/2 + 5.
                canvas.drawCircle(width / 2 - ((count / 2 - i) * 2 - 1).toFloat() * (size + distance / 2),
                                  height / 2f, size, currentPaint)
            }
        }
    }
}
