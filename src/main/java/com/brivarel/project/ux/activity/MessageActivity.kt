/*
 * Shows the message center: the activity creates MessageViewModel in initViewModel, binds it and a
 * MessageAdapter to the layout's list, and asks the view model for data on every onResume. The
 * view model reports back through the MessageView callbacks setMessageList, onDataChanged and
 * showEmpty, which refresh the adapter, the empty state and the action bar's right-hand text. The
 * onEventMainThread handlers remove deleted conversations and pass incoming messages to the view
 * model.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brivarel.audioChatroom.notification.OpenNotificationHelper
import com.brivarel.project.R
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.databinding.ActivityMessageBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.MessageAdapter
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ConversationWrapper
import com.brivarel.project.view.MessageView
import com.brivarel.project.viewmodel.MessageViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class MessageActivity : ActivityBase(), MessageView {

    /**
     * Assigned in initViewModel; initMessageListView and the click handlers read it, so it must be
     * set before onCreate reaches initMessageListView.
     */
    private lateinit var viewModel: MessageViewModel
    private lateinit var mDataBinding: ActivityMessageBinding

    /**
     * Created with the activity so setMessageList and the event handlers can use it before any
     * data arrives.
     */
    private var adapter = MessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBar?.setTitle(getString(R.string.message_center))

        initMessageListView()
        mActionBar?.setRightTextEvent(View.OnClickListener {
            // The right text is only non-empty while unread messages exist (see onDataChanged), so
            // taps at other times do nothing.
            if (viewModel.hasUnreadMessages.get()) {
                AlertFragment.Builder(this)
                        .setTitle("全部已读?")
                        .setContent("消息红点会全部消失，但消息内容不会消失")
                        .setConfirm("确定", AlertFragment.OnConfirmListener {
                            viewModel.resetAllUnreadMessages()
                            // Rows are redrawn and the right text cleared here so the unread marks
                            // disappear at once.
                            adapter.notifyDataSetChanged()
                            mActionBar?.setRightText("")
                        })
                        .setCancel("取消", AlertFragment.OnCancelListener {

                        }).show()
            }

        })

        findViewById<ImageView>(R.id.ivOpenNotification).setOnClickListener {
            OpenNotificationHelper.goToNotificationSetting()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }


    override fun showEmpty(emptyText: String) {
       viewModel.showEmpty.set(true)
       viewModel.emptyText.set(emptyText)
    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = MessageViewModel()
        return viewModel
    }

    override fun disposeTouchEventFromRight() {
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchData()
        // Checked on each resume, so returning from the system notification settings hides or
        // shows the banner.
        findViewById<ConstraintLayout>(R.id.clNotification).visibility = if (OpenNotificationHelper.isNotificationOpen()) View.GONE else View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.right_slient, R.anim.right_pop_out)
    }


    override fun onDataChanged() {
        adapter.notifyDataSetChanged()
        // Any data change clears an empty state set earlier by showEmpty.
        viewModel.showEmpty.set(false)
        if (viewModel.hasUnreadMessages.get()) {
            mActionBar?.setRightText("全部已读")
        } else {
            mActionBar?.setRightText("")
        }
    }

    override fun setMessageList(conversationWrapper: List<ConversationWrapper>) {
        adapter.setList(conversationWrapper)
    }

    fun onEventMainThread(messageDelete: ConversationWrapper.DeleteMessage) {
        adapter.removeConversationWrapper(messageDelete.conversationWrapper)
        // When the last conversation is removed, the empty state is shown locally without fetching
        // again.
        if (adapter.itemCount == 0)
            showEmpty("暂无消息")
    }

    fun onEventMainThread(messageWrapper: IMMessageWrapper?) {
        if (messageWrapper == null) return
        viewModel.update(messageWrapper)
    }

    private fun initMessageListView() {
        // Relies on the base class having inflated getLayoutId's layout through data binding;
        // executePendingBindings applies the viewModel binding immediately.
        mDataBinding = dataBinding as ActivityMessageBinding
        mDataBinding.viewModel = viewModel
        mDataBinding.messageList.layoutManager = LinearLayoutManagerCompat(this)
        mDataBinding.messageList.adapter = adapter
        mDataBinding.executePendingBindings()
    }

}
