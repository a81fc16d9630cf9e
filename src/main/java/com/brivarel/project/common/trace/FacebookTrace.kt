/*
 * A Trace whose lifecycle callbacks all do nothing, so registering it has no effect.
 */
package com.brivarel.project.common.trace

import android.content.Context

class FacebookTrace : Trace {

    override fun onInit(cxt: Context) {
    }

    override fun onResume(cxt: Context) {
    }

    override fun onPause(cxt: Context) {
    }

    override fun onBackFromBackground(cxt: Context) {
        // nothing to do
    }
}
