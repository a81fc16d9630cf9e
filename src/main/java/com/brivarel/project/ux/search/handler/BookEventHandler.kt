/*
 * Callback that receives the BookBean of a clicked search-result book item.
 */
package com.brivarel.project.ux.search.handler

import com.brivarel.project.common.network.bean.search.BookBean

/**
 *  Description : 書單操作事件處理
 */

interface BookEventHandler {

    fun onItemClick(bookBean: BookBean)

}
