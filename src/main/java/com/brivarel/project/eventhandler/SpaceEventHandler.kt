/*
 * Callback contract that receives the ConversationBean of the space to enter.
 */
package com.brivarel.project.eventhandler

import com.brivarel.project.common.network.bean.ConversationBean

interface SpaceEventHandler {
    fun enterSpace(t: ConversationBean)
}
