/*
 * Manages the soft keyboard across a view tree. Touch listeners run a callback on views that are
 * not EditText, and two helpers show or hide the keyboard through InputMethodManager. Registration
 * walks a layout recursively, while removal clears listeners only on the views passed in.
 */
package com.brivarel.project.common.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtil {

    /**
     * Clears only the given views and not their children, so undoing a recursive registration
     * needs each affected view listed.
     */
    fun removeRegisterHideKeyboardTouchEvent(vararg views: View) {
        for (view in views) {
            view.setOnTouchListener(null)
        }
    }

    fun registerHideKeyboardTouchEvent(view: View?, callBack: (view: View) -> Unit) {
        if (view == null) return

        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    callBack(v)
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // scroll handling still runs after the callback.
                    return false
                }
            })
        }

        // If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                registerHideKeyboardTouchEvent(view.getChildAt(i), callBack)
            }
        }
    }

    fun showKeyboard(view: View?) {
        view?.requestFocus()
        val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, 0)
    }

    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
