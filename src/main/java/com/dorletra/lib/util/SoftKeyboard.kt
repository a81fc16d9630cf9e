/*
 * Hides the soft keyboard for an activity, using the focused view's window token or, when nothing
 * has focus, the decor view's.
 */
package com.dorletra.lib.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers.
 */
object SoftKeyboard {

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
