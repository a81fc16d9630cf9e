/*
 * Mutable like flag that defaults to true, plus nullable ids; id starts at 0 and momentId at null.
 */
package com.brivarel.project.event

class DiscussLikeEvent {
    var isLike: Boolean = true
    var id: Long? = 0
    var momentId: Long? = null
}
