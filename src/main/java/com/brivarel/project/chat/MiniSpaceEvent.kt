/*
 * Event object pairing a ConversationBean with an isMySpace flag.
 */
package com.brivarel.project.chat

import com.brivarel.project.common.network.bean.ConversationBean

class MiniSpaceEvent(val bean: ConversationBean, val isMySpace: Boolean)
