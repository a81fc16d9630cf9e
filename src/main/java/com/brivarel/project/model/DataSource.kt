/*
 * Lifecycle hooks with empty defaults; implementers override only what they need.
 */
package com.brivarel.project.model

interface DataSource {
    fun onCreate() {}
    fun onDestroy() {}
}
