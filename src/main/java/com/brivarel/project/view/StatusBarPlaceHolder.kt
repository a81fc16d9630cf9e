/*
 * Empty view that sizes itself to the status bar height unless its parent fixes the height
 * exactly.
 */
package com.brivarel.project.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brivarel.project.utils.ViewUtils

class StatusBarPlaceHolder : View {

    private val statusBarHeight: Int

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        statusBarHeight = ViewUtils.getStatusBarHeight(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An EXACTLY height is kept as given; AT_MOST or UNSPECIFIED, as with wrap_content,
        // becomes exactly statusBarHeight.
        super.onMeasure(widthMeasureSpec, when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> heightMeasureSpec
            else -> MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY)
        })
    }
}
