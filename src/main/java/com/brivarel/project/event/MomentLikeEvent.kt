/*
 * Mutable like flag that defaults to true, with a nullable id that starts at 0.
 */
package com.brivarel.project.event

class MomentLikeEvent {
    var isLike: Boolean = true
    var id: Long? = 0
}
