/*
 * Callbacks receiving parsed messages for an id, singly or as a list.
 */
package com.brivarel.project.common.im.parser

import com.brivarel.project.common.im.message.IMMessage

interface Observer {
    fun onReceive(id: String, imMessage: IMMessage)
    fun onReceive(id: String, imMessageList: List<IMMessage>)
}
