/*
 * Shows the message-center list of conversations through MessageAdapter, with MessageViewModel
 * bound to the layout for the empty state. Data is fetched again on every resume, and the view
 * model reports back through MessageView: setMessageList hands the list to the adapter and
 * onDataChanged redraws it. Event-bus handlers remove deleted conversations and forward incoming
 * IM messages to the view model.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.databinding.ActivityMessageBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.MessageAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ConversationWrapper
import com.brivarel.project.view.MessageView
import com.brivarel.project.viewmodel.MessageViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class MessageActivity : ActivityBase(), MessageView {

    private val adapter = MessageAdapter()
    private lateinit var viewModel: MessageViewModel
    private lateinit var mDataBinding: ActivityMessageBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun disposeTouchEventFromRight() {

    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBar?.setTitle(getString(R.string.message_center))
        initMessageListView()
    }

    override fun showEmpty(emptyText: String) {
        // These are fields the bound layout reads, so setting them updates the screen without
        // touching views directly.
        viewModel.showEmpty.set(true)
        viewModel.emptyText.set(emptyText)
    }

    override fun initViewModel(): BaseViewModel? {
        viewModel = MessageViewModel()
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the list each time the screen comes back
        // to the foreground.
        viewModel.fetchData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.right_slient, R.anim.right_pop_out)
    }

    override fun onDataChanged() {
        // Any data change also clears the empty state set by showEmpty.
        adapter.notifyDataSetChanged()
        viewModel.showEmpty.set(false)
    }

    override fun setMessageList(conversationWrapper: List<ConversationWrapper>) {
        adapter.setList(conversationWrapper)
    }

    fun onEventMainThread(messageDelete: ConversationWrapper.DeleteMessage) {
        adapter.removeConversationWrapper(messageDelete.conversationWrapper)
        // Deleting the last conversation switches to the empty state with fixed placeholder text.
        if (adapter.itemCount == 0) {
            showEmpty("暂无消息")
        }
    }

    fun onEventMainThread(messageWrapper: IMMessageWrapper?) {
        // Null events are ignored; any other message is passed to the view model's update.
        if (messageWrapper == null) return
        viewModel.update(messageWrapper)
    }

    private fun initMessageListView() {
        // Binding the view model lets the layout observe showEmpty and emptyText.
        // executePendingBindings applies the bindings immediately instead of waiting for the next
        // frame.
        mDataBinding = getDataBinding() as ActivityMessageBinding
        mDataBinding.also {
            it.viewModel = viewModel
            it.messageList.layoutManager = LinearLayoutManagerCompat(this)
            it.messageList.adapter = adapter
            it.executePendingBindings()
        }
    }
}
