/*
 * Shows the conversation list in a RecyclerView and reloads it from the view model whenever the
 * page is resumed while visible or becomes visible. The MessageView callbacks, invoked from
 * outside this class, put a new list into the adapter, sort and redraw it, or switch the bound
 * view model to its empty state. Incoming IM messages and deletions arrive as bus events while the
 * fragment is registered, between onActivityCreated and onDestroyView. Messages are passed to the
 * view model, and deletions are applied to the adapter directly.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.EventBusManager
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.databinding.FragmentMessagsBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.MessageAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ConversationWrapper
import com.brivarel.project.view.MessageView
import com.brivarel.project.viewmodel.MessageViewModel

class MessageFragment : FragmentBase(), MessageView {
    private var adapter = MessageAdapter()
    private lateinit var mDataBinding: FragmentMessagsBinding
    private lateinit var viewModel: MessageViewModel
    /**
     * Holds the last visibility hint, so onResume reloads only a page the user can see, not one
     * that is resumed in the background.
     */
    private var isVisibleToUser = false
    override fun onResume() {
        super.onResume()
        if (isVisibleToUser){
            viewModel.fetchData()
        }
    }

    /**
     * Fetches on every switch to visible, in addition to onResume, so moving back to this page
     * reloads it without a lifecycle change.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser){
            viewModel.fetchData()
        }
    }

    /**
     * Sets the two observable fields on the view model; the layout reads them through the binding
     * variable assigned in initView.
     */
    override fun showEmpty(emptyText: String) {
        viewModel.emptyText.set(emptyText)
        viewModel.showEmpty.set(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_messags
    }

    override fun initViewModel(): BaseViewModel? {
        viewModel = MessageViewModel()
        return viewModel
    }

    /**
     * The viewModel variable is assigned before executePendingBindings, so the first binding pass
     * already has it. The layout manager is attached only while an activity exists.
     */
    override fun initView() {
        mDataBinding = dataBinding as FragmentMessagsBinding
        if (enableImmersive()) {
            // In immersive mode, pads the root's top by the status bar height so the content
            // starts below the bar.
            mDataBinding.root.setPadding(0, DisplayUtils.getStatusBarHeight(Boss7Application.getAppContext()), 0, 0)
        }
        mDataBinding.viewModel = viewModel
        activity?.let { mDataBinding.messageList.layoutManager = LinearLayoutManagerCompat(it) }
        mDataBinding.messageList.adapter = adapter
        mDataBinding.executePendingBindings()
    }

    override fun onDataChanged() {
        viewModel.showEmpty.set(false)
        // Sorts the adapter's list in place by its elements' natural order, which requires them to
        // be Comparable. It then redraws every row.
        adapter.list.sort()
        adapter.notifyDataSetChanged()
    }

    override fun setMessageList(conversationWrapper: List<ConversationWrapper>) {
        // Only hands the list over; the sorting and redrawing happen in onDataChanged.
        adapter.setList(conversationWrapper)
    }

    fun onEventMainThread(imMessage: IMMessageWrapper?) {
        // Forwards each message from the bus to the view model, including null.
        viewModel.update(imMessage)
    }

    fun onEventMainThread(delete:ConversationWrapper.DeleteMessage){
        // Removes a conversation deleted elsewhere. If that empties the adapter, it shows the
        // empty state with a fixed text.
        adapter.removeConversationWrapper(delete.conversationWrapper)
        if (adapter.itemCount == 0){
            showEmpty("\u6682\u65e0\u6d88\u606f")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDestroyView, so bus events are handled only while the
        // views exist.
        EventBusManager.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }
}
