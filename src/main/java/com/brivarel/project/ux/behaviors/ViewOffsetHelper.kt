/*
 * Applies a stored horizontal offset to a view as its translationX.
 */
package com.brivarel.project.ux.behaviors

import android.view.View

class ViewOffsetHelper(private val mView: View) {
    var offsetX = 0
        private set


    fun onViewLayout() {

        updateOffsets()
    }

    private fun updateOffsets() {

        mView.translationX = offsetX.toFloat()
    }
}
