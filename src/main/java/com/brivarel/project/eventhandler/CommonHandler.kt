/*
 * General click callback contract that receives only the clicked View.
 */
package com.brivarel.project.eventhandler

import android.view.View

interface CommonHandler {
    fun clickListener(view: View)
}
