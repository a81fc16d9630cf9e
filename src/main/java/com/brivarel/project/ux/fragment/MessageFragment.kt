package com.brivarel.project.ux.fragment

import android.os.Bundle
import android.view.View
import com.brivarel.project.R
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.databinding.FragmentMessagsBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.MessageAdapter
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ConversationWrapper
import com.brivarel.project.view.MessageView
import com.brivarel.project.viewmodel.MessageViewModel

const val KEY_IS_EMBADED = "key_is_embeded"
class MessageFragment : FragmentBase(), MessageView {

    private lateinit var mDataBinding: FragmentMessagsBinding
    private lateinit var viewModel: MessageViewModel
    /**
     * The adapter outlives views, so its list stays the same across view recreation.
     */
    private var adapter = MessageAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data is fetched both here and in onResume, so the first display triggers two fetches.
        viewModel.fetchData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchData()
    }

    override fun showEmpty(emptyText: String) {
        viewModel.emptyText.set(emptyText)
        viewModel.showEmpty.set(true)
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = MessageViewModel()
        return viewModel
    }


    override fun initView() {
        mDataBinding = getDataBinding<FragmentMessagsBinding>()
        mDataBinding.tvResetUnreadMessages.setOnClickListener(resetMessageListener)
        mDataBinding.fResetUnreadMessages.setOnClickListener(resetMessageListener)

        mDataBinding.viewModel = viewModel
        activity?.apply {
            // The layout manager is set only while attached. Without one, the RecyclerView lays
            // out no items.
            mDataBinding.messageList.layoutManager = LinearLayoutManagerCompat(this)
        }
        mDataBinding.messageList.adapter = adapter
        mDataBinding.executePendingBindings()
    }

    override fun onDataChanged() {
        viewModel.showEmpty.set(false)
        val list = adapter.getList()
        // Sorts the adapter's own list in place using the natural ordering of ConversationWrapper.
        list.sort()
        adapter.notifyDataSetChanged()
    }

    override fun setMessageList(conversationWrapper: List<ConversationWrapper>) {
        // Copying into a fresh list keeps the caller's list untouched when onDataChanged sorts it
        // later.
        val list = arrayListOf<ConversationWrapper>()
        list.addAll(conversationWrapper)
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }


    /**
     * 一键全部已读点击事件
     */
    val resetMessageListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            activity?.apply {
                val builder = AlertFragment.Builder(this)
                builder.setTitle("全部已读?")
                    .setContent("消息红点会全部消失，但消息内容不会消失")
                    .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                        override fun onConfirm(view: View) {
                            viewModel.resetAllUnreadMessages()
                            // Refreshing the adapter redraws rows whose unread state the view
                            // model has just cleared.
                            adapter.notifyDataSetChanged()
                        }
                    })
                    .setCancel("取消", object : AlertFragment.OnCancelListener {
                        override fun onCancel(view: View) {

                        }
                    })
                    .show()
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering here pairs with unregistering in onDestroyView. Re-registering on each new
        // view is balanced by that unregistration.
        EventBusManager.register(this)
    }
    /**
     * Event handlers are matched by parameter type, so each overload receives a different event.
     */
    fun onEventMainThread(messageWrapper: IMMessageWrapper?) {
        viewModel.update(messageWrapper = messageWrapper)
    }

    fun onEventMainThread(messageDelete: ConversationWrapper.DeleteMessage) {
        adapter.removeConversationWrapper(messageDelete.conversationWrapper)
        // Switches to the empty state when the deletion removed the last row.
        if (adapter.itemCount == 0) {
            showEmpty("暂无消息")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_messags
    }

}
