/*
 * isDiscuss defaults to true, and momentId and discussBean stay null until they are set.
 */
package com.brivarel.project.event

import com.brivarel.project.bean.DiscussBean

class MomentDiscussEvent {
    var isDiscuss: Boolean = true

    var momentId: Long? = null

    var discussBean: DiscussBean? = null
}
