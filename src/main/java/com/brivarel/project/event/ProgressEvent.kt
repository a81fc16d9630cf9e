/*
 * The constructor flag only seeds show, which stays mutable afterwards.
 */
package com.brivarel.project.event

class ProgressEvent(showProgress: Boolean) {
    var show: Boolean = showProgress
}
