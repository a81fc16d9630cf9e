/*
 * Shows the conversation list in a RecyclerView backed by a MessageAdapter that lives as long as
 * the fragment, with a MessageViewModel bound into the layout for the empty state. initViewModel
 * must create the view model before initView binds it. Data is requested each time the view is
 * created and each time the fragment resumes. The MessageView callbacks replace, re-sort or blank
 * the list. Bus events feed new messages to the view model and remove deleted conversations from
 * the adapter, but only between onActivityCreated and onDestroyView.
 */
package com.brivarel.project.ux.fragment

import android.os.Bundle
import android.view.View
import com.brivarel.project.R
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.databinding.FragmentMessagsTabBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.MessageAdapter
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ConversationWrapper
import com.brivarel.project.view.MessageView
import com.brivarel.project.viewmodel.MessageViewModel

class MessageTabFragment : FragmentBase(), MessageView {
    /**
     * Created once per fragment instance, so it survives view recreation; setMessageList swaps the
     * list inside it, not the adapter itself.
     */
    private var adapter = MessageAdapter()
    private lateinit var mDataBinding: FragmentMessagsTabBinding
    private lateinit var viewModel: MessageViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchData()
    }


    override fun showEmpty(emptyText: String) {
        viewModel.emptyText.set(emptyText)
        viewModel.showEmpty.set(true)
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs right after the fetch in onViewCreated, so data is requested
        // twice.
        viewModel.fetchData()
    }


    override fun initViewModel(): BaseViewModel {
        // lateinit field, so initView, fetchData calls and event handlers all depend on this
        // having run first.
        viewModel = MessageViewModel()
        return viewModel
    }

    override fun initView() {
        mDataBinding = getDataBinding<FragmentMessagsTabBinding>()
        mDataBinding.viewModel = viewModel
        activity?.let {
            // With no attached activity no layout manager is set, and the RecyclerView lays out no
            // rows.
            mDataBinding.messageList.layoutManager = LinearLayoutManagerCompat(it)
        }
        mDataBinding.messageList.adapter = adapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_messags_tab


    fun resetMessage() {
        activity?.let {
            AlertFragment.Builder(it)
                .setTitle("全部已读?")
                .setContent("消息红点会全部消失，但消息内容不会消失")
                .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        viewModel.resetAllUnreadMessages()
                        // Redraws every row so cleared unread badges disappear.
                        adapter.notifyDataSetChanged()
                    }
                })
                .setCancel("取消", object : AlertFragment.OnCancelListener {
                    override fun onCancel(view: View) {
                        //to do nothing
                    }
                })
                .show()
        }
    }

    override fun onDataChanged() {
        viewModel.showEmpty.set(false)
        var list = adapter.list
        // Sorts the adapter's own list in place using ConversationWrapper's natural ordering,
        // which requires it to be Comparable.
        list.sort()
        adapter.notifyDataSetChanged()
    }

    override fun setMessageList(conversationWrapper: List<ConversationWrapper>) {
        var conversation = ArrayList<ConversationWrapper>()
        // The copy keeps the caller's list unaffected by the in-place sort in onDataChanged and by
        // later removals.
        conversation.addAll(conversationWrapper)
        adapter.setList(conversation)
        adapter.notifyDataSetChanged()
    }

    fun onEventMainThread(messageWrapper: IMMessageWrapper?) {
        // Update the latest message
        viewModel.update(messageWrapper)
    }

    // after delete message(specifically msg single), refresh the main screen
    fun onEventMainThread(messageDelete: ConversationWrapper.DeleteMessage) {
        adapter.removeConversationWrapper(messageDelete.conversationWrapper)
        // The empty state appears only once the last conversation is removed; removing one of
        // several leaves the list shown.
        if (adapter.itemCount == 0) {
            showEmpty("暂无消息")
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBusManager.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }
}
