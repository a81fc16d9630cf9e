/*
 * A blank view whose height is always the status bar height, read through QMUIStatusBarHelper.
 */
package com.brivarel.project.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.brivarel.project.Boss7Application
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class Boss7StatusBar : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored, even an exact one, and the height is read again
        // from the application context on every measure pass. The width follows normal View
        // measuring.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(QMUIStatusBarHelper.getStatusbarHeight(Boss7Application.getAppContext()), MeasureSpec.EXACTLY))
    }
}
