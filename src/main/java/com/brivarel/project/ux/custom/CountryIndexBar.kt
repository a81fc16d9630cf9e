/*
 * Draws a vertical column of characters, one per CountryIndex entry passed to setCountryIndexList,
 * centred vertically and horizontally in the view. onDraw computes and stores topY, the top of the
 * column, and onTouchEvent uses it to turn a touch's y position into a row. So hit-testing matches
 * the layout of the most recent draw. Touched rows are reported through OnCountryIndexListener,
 * and lifting or cancelling the finger reports onCancel.
 */
package com.brivarel.project.ux.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.CountryIndex
import com.brivarel.project.common.utils.UIUtils

/**
 * 國家索引側欄
 *
 */

class CountryIndexBar @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private val textHeight: Float
    /**
     * Null until setCountryIndexList is called; while null, nothing is drawn and onTouchEvent
     * returns false.
     */
    private var countryIndexSource: List<CountryIndex>? = null
    /**
     * Row under the finger, or -1 when no row is selected.
     */
    private var currentIndex = -1
    /**
     * Row height in pixels, shared by drawing and hit-testing so that both use the same grid.
     */
    private var cellHeight = UIUtils.dpToPx(context, 16)
    private var letterColor: Int = 0
    private var letterSize: Int = 0
    private var cellWidth: Int = 0
    /**
     * Written on every onDraw and read by onTouchEvent; it stays 0 until the first draw with a
     * list.
     */
    private var topY: Float = 0f

    private var onCountryIndexListener: OnCountryIndexListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CountryIndexBar, defStyleAttr, 0)
        letterColor = array.getColor(R.styleable.CountryIndexBar_letter_color,
                ContextCompat.getColor(context, R.color.primaryBlack))
        // getDimensionPixelSize returns pixels, so the default of 11 is 11 px, not 11 sp.
        letterSize = array.getDimensionPixelSize(R.styleable.CountryIndexBar_letter_size, 11)
        array.recycle()
        paint.isAntiAlias = true
        val metrics = paint.fontMetrics
        textHeight = Math.ceil((metrics.descent - metrics.ascent).toDouble()).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The whole view width is one cell, so each glyph is centred across the full width.
        cellWidth = measuredWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        countryIndexSource?.let {
            val indexHeight = it.size * cellHeight
            // Example: 10 entries with cellHeight 48 px give indexHeight 480; in a 1200 px tall
            // view topY = (1200 - 480) * 0.5 = 360.
            topY = ((measuredHeight - indexHeight) * 0.5f)

            paint.textSize = letterSize.toFloat()
            for ((position, index) in it.withIndex()) {
                val textX = paint.measureText(index.alphpabet.toString())
                val left = (cellWidth - textX) * 0.5f
                // Here the baseline is placed so the glyph is vertically centred in its row,
                // inside its touch cell.
                val baseline = topY + ((cellHeight) * position) + cellHeight * 0.5f - (paint.ascent() + paint.descent()) * 0.5f

                if (position == currentIndex) {
                    paint.color = letterColor
                } else {
                    paint.color = letterColor
                }
                canvas.drawText(index.alphpabet.toString(), left, baseline, paint)
            }
        }
    }

    fun setCountryIndexList(data: List<CountryIndex>) {
        countryIndexSource = data
        // Requests a redraw, which also recomputes topY for the new list size.
        postInvalidate()
    }

    fun setCountryIndexListener(onCountryIndexListener: OnCountryIndexListener) {
        this.onCountryIndexListener = onCountryIndexListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        countryIndexSource?.let {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Example with topY 360 and cellHeight 48: y = 410 gives 50 / 48 = 1, the
                    // second entry. Integer division truncates toward zero, so y values up to 47
                    // px above topY also give 0.
                    currentIndex = ((event.y.toInt() - topY).toInt() / cellHeight)
                    // An out-of-range DOWN still returns true, so the view keeps receiving the
                    // MOVE and UP events of this gesture.
                    if (currentIndex < 0 || currentIndex > (it.size - 1)) {
                        invalidate()
                        return true
                    }
                    onCountryIndexListener?.onCountryChanged(it[currentIndex])

                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    currentIndex = ((event.y.toInt() - topY).toInt() / cellHeight)
                    // The listener is called on every in-range move event, including repeated
                    // events within the same row.
                    if (currentIndex in 0..(it.size - 1)) {
                        onCountryIndexListener?.onCountryChanged(it[currentIndex])
                    }
                    invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Resetting to -1 clears the selection. ACTION_CANCEL is handled the same way,
                    // so onCancel is also called if the gesture is cancelled.
                    currentIndex = -1
                    invalidate()
                    onCountryIndexListener?.onCancel()
                }
            }
            // Consuming every action while a list is set keeps the rest of the gesture coming to
            // this view.
            return true
        }
        return false
    }

    /**
     * Callback for the row under the finger, and for the end of the gesture.
     */
    interface OnCountryIndexListener {
        fun onCountryChanged(countryIndex: CountryIndex)
        fun onCancel()
    }
}
