/*
 * Runs each task on a new single-thread executor; shutdown lets the task finish and then frees the
 * thread.
 */
package com.brivarel.project.common.utils

import java.util.concurrent.Executors

object ExecutorsUtils {
    fun newSingleThreadRun(runnable: Runnable) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(runnable)
        executor.shutdown()
    }
}
