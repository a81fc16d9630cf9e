/*
 * Single-action callback contract that receives the View that triggered it.
 */
package com.brivarel.project.eventhandler

import android.view.View

interface DescriptionEventHandler {
    fun go(view: View)
}
