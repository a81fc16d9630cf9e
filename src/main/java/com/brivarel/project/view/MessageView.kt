/*
 * Callbacks for a conversation list screen: set ConversationWrapper items, redraw after changes,
 * or show an empty-state text.
 */
package com.brivarel.project.view

import com.brivarel.project.framework.vm.BaseView

interface MessageView : BaseView {

    fun onDataChanged()

    fun showEmpty(emptyText: String)

    fun setMessageList(conversationWrapper: List<ConversationWrapper>)
}
