/*
 * A Trace whose four lifecycle callbacks are empty, so adding it to TraceManager changes no
 * behaviour.
 */
package com.brivarel.project.common.trace

import android.content.Context

class FirebaseTrace : Trace {

    override fun onInit(cxt: Context) {
    }

    override fun onResume(cxt: Context) {
    }

    override fun onPause(cxt: Context) {
    }

    override fun onBackFromBackground(cxt: Context) {
    }
}
