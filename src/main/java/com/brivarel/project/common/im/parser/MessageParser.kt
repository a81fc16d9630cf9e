/*
 * Declares turning raw message wrappers into IMMessage objects, one at a time (null allowed either
 * way) or as a list, plus a teardown hook.
 */
package com.brivarel.project.common.im.parser

import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.IMMessageWrapper

interface MessageParser {
    fun parse(id: String, imMessageWrapper: IMMessageWrapper?): IMMessage?
    fun parse(id: String, messages: MutableList<IMMessageWrapper>): ArrayList<IMMessage>
    fun onDestroy()
}
