/*
 * Shows a list of system notices and keeps it in step with incoming IM messages. The activity
 * registers with EventBusManager in onCreate and unregisters in onDestroy, and between those the
 * two onEventMainThread methods receive events. One clears the unread status of the incoming
 * message's conversation, lowers the stored unread count by one and refetches the notices; the
 * other asks the view model for a room's detail. Fetched lists arrive through onResponse, which
 * replaces the adapter's content.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.bean.SystemMessage
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.SimpleListBinding
import com.brivarel.project.event.NoticeEnterSpace
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.NoticeAdapter
import com.brivarel.project.ux.decoration.FABSpaceDecoration
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.NoticeView
import com.brivarel.project.viewmodel.NoticeViewModel
import com.youngfeng.snake.annotations.EnableDragToClose
import io.rong.imlib.RongIMClient

@EnableDragToClose
class NoticeActivity : ActivityBase(), NoticeView {

    private lateinit var viewModel: NoticeViewModel
    private lateinit var noticeAdapter: NoticeAdapter
    private lateinit var mDataBinding: SimpleListBinding

    override fun getLayoutId(): Int = R.layout.simple_list

    override fun initViewModel(): BaseViewModel {
        viewModel = NoticeViewModel()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
        mDataBinding = dataBinding as SimpleListBinding
        mActionBar?.setTitle("通知")

        noticeAdapter = NoticeAdapter()
        mDataBinding.rvList.adapter = noticeAdapter
        mDataBinding.rvList.layoutManager = LinearLayoutManagerCompat(this)
        // One dp converted to pixels for the screen's density separates the rows.
        mDataBinding.rvList.addItemDecoration(FABSpaceDecoration().apply { setSpace(UIUtils.dpToPx(this@NoticeActivity, 1)) })

        viewModel.fetchNoticeMessages()
    }

    fun onEventMainThread(messageWrapper: IMMessageWrapper?) {
        val message = messageWrapper?.message
        // Both the wrapper and its message must be present; otherwise the event changes nothing.
        if (messageWrapper == null || message == null) return
        // The null callback means no success or failure is reported back.
        RongIMClient.getInstance().clearMessagesUnreadStatus(message.conversationType, message.targetId, null)
        // The stored count drops by one per event, e.g. 5 becomes 4, whatever number the cleared
        // conversation held.
        val messageCount = IMManagerDelegate.get().queryUnreadMessageCount() - 1
        IMManagerDelegate.get().setUnreadMessageCount(messageCount)
        viewModel.fetchNoticeMessages()
    }

    fun onEventMainThread(noticeEnterSpace: NoticeEnterSpace) {
        // The activity itself is handed over along with the room id from the event.
        viewModel.getRoomDetail(noticeEnterSpace.roomId, this)
    }

    override fun onResponse(list: java.util.ArrayList<SystemMessage>) {
        noticeAdapter.setList(list)
        noticeAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events reaching the activity once it is destroyed.
        EventBusManager.unregister(this)
    }

    override fun withActionBar(): Boolean = true

    /**
     * The empty body leaves this hook with no action for this screen.
     */
    override fun disposeTouchEventFromRight() {}
}
