/*
 * Closes the given resource when it is non-null; exceptions from close still propagate.
 */
package com.brivarel.project.common.utils

import java.io.Closeable

object IOUtils {
    fun close(closeable: Closeable?) {
        closeable?.close()
    }
}
