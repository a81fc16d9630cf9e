/*
 * Callback contract for receiving a click on an ActionBean item.
 */
package com.brivarel.project.eventhandler

import com.brivarel.project.common.network.bean.search.ActionBean

interface  ActionEventHandler {

    fun onItemClick(bean: ActionBean)
}
