/*
 * Gives layout code the sizes of the system bars and the screen: status bar and screen height come
 * from DisplayUtils, the action bar height from the current theme.
 */
package com.brivarel.project.utils

import android.content.Context
import android.util.TypedValue
import com.brivarel.project.common.utils.DisplayUtils

/**
 * Sizes of the status bar, the action bar and the screen, and dp conversion.
 */
object ViewUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = DisplayUtils.getStatusBarHeight(context)

    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        val typedValue = TypedValue()
        // A theme that doesn't define actionBarSize gives 0.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        }
        return 0
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int = DisplayUtils.getScreenHeight(context)

    /**
     * The result is not rounded: 8 dp at density 2.75 gives 22.0 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Float = dp.toFloat() * context.resources.displayMetrics.density
}
