/*
 * Shows a list of system notices in a recycler view and reloads it whenever an IM message event
 * arrives. onCreate builds the list and asks NoticeViewModel for data. The view model's results
 * come back through the NoticeView callback onResponse, which replaces the adapter's contents. An
 * incoming message is first marked read in RongIMClient, then the shared unread count is lowered
 * before the list is fetched again.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle

import com.brivarel.project.R
import com.brivarel.project.bean.SystemMessage
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.SimpleListBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.NoticeAdapter
import com.brivarel.project.ux.decorations.FABSpaceDecoration
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.NoticeView
import com.brivarel.project.viewmodel.NoticeViewModel

import io.rong.imlib.RongIMClient

class NoticeActivity : ActivityBase(), NoticeView {

	private lateinit var mDataBinding: SimpleListBinding

	private lateinit var viewModel: NoticeViewModel
	private lateinit var noticeAdapter: NoticeAdapter

	override fun initViewModel(): BaseViewModel? {
		viewModel = NoticeViewModel()
		return viewModel
	}

	override fun getLayoutId(): Int {
		return R.layout.simple_list
	}

	override fun withActionBar(): Boolean {
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The cast relies on getLayoutId returning simple_list, so the generated binding type is
		// SimpleListBinding.
		mDataBinding = getDataBinding() as SimpleListBinding

		var mActionBar = getMActionBar()
		mActionBar?.setTitle("通知")

		noticeAdapter = NoticeAdapter()

		mDataBinding.rvList.adapter = noticeAdapter
		mDataBinding.rvList.layoutManager = LinearLayoutManagerCompat(this)
		var decoration = FABSpaceDecoration()
		// Each row is separated by 1dp, converted to pixels for the current screen density.
		decoration.setSpace(UIUtils.dpToPx(this, 1))
		mDataBinding.rvList.addItemDecoration(decoration)

		// The first load happens here, and the rows appear only when onResponse is called back.
		viewModel.fetchNoticeMessages()
	}

	fun onEventMainThread(messageWrapper: IMMessageWrapper?) {

		var message = messageWrapper?.message

		// Both the wrapper and its inner message must be present, so a null event is ignored.
		if (messageWrapper != null && message != null) {
			RongIMClient.getInstance().clearMessagesUnreadStatus(message.conversationType, message.targetId, null)
			// Lowers the stored count by one for the message just cleared, for example 5 becomes
			// 4.
			var unreadMsgNum =
				IMManagerDelegate.get().queryUnreadMessageCount() - 1
			IMManagerDelegate.get().setUnreadMessageCount(unreadMsgNum)
			viewModel.fetchNoticeMessages()
		}
	}

	override fun onResponse(list: ArrayList<SystemMessage>) {
		// The whole list is replaced and fully redrawn on every response, with no diff.
		noticeAdapter.setList(list)
		noticeAdapter.notifyDataSetChanged()
	}

	/**
	 * Left empty, so this activity does nothing for this base-class hook.
	 */
	override fun disposeTouchEventFromRight() {
	}
}
