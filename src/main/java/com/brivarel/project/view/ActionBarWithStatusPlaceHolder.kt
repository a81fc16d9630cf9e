/*
 * A blank view that is as tall as the status bar plus the action bar unless its parent fixes its
 * height exactly.
 */
package com.brivarel.project.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.brivarel.project.utils.ViewUtils

class ActionBarWithStatusPlaceHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        View(context, attrs) {

    /**
     * The height is computed once, at construction, so later changes to either bar height are not
     * picked up.
     */
    private val innerHeight = ViewUtils.getStatusBarHeight(context) + ViewUtils.getActionBarHeight(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST and UNSPECIFIED height specs are both replaced by the exact combined height; an
        // EXACTLY spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec,
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                else
                    heightMeasureSpec
        )
    }
}
