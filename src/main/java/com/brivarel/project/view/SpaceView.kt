/*
 * Callbacks for loading a space: the Throwable on failure, or a possibly null ConversationBean on
 * success.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseView

interface SpaceView : BaseView {

    fun fetchSpaceFailed(throwable: Throwable)

    fun fetchSpaceSuccess(bean: ConversationBean?)

}
