/*
 * Callback contract for receiving a click on a MusicBean item.
 */
package com.brivarel.project.eventhandler

import com.brivarel.project.common.network.bean.search.MusicBean

interface  MusicEventHandler {

    fun onItemClick(bean: MusicBean)
}
