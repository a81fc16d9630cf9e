/*
 * Shows a paged notification list with pull-to-refresh and load-more. Both gestures call
 * fetchNotificationList, and a single LiveData observer handles every result. The refresh flag,
 * set by whichever listener fired, tells it whether to replace the list or append to it. A refresh
 * builds a fresh adapter, while a page appends to the current one. An empty or short result
 * disables load-more and adds a single "no more" footer. Tapping a row routes that item's action
 * through the scheme parser.
 */
package com.brivarel.project.ux.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.notification.NotificationBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.router.Boss7RouterParser
import com.brivarel.project.ux.adapter.NotificationsAdapter
import com.brivarel.project.viewmodel.NotificationViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_notifications.view.*

class NotificationsFragment : FragmentBase() {
    private lateinit var mViewModel: NotificationViewModel
    private lateinit var mAdapter: NotificationsAdapter
    // True means the next emission is a first page that replaces the list; it starts true so the
    // initial autoRefresh result is treated that way.
    private var refresh = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_notifications
    }

    override fun initViewModel(): BaseViewModel {
        mViewModel = NotificationViewModel()
        return mViewModel
    }

    override fun initView() {
        requireView().recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = NotificationsAdapter()
        requireView().recyclerView.adapter = mAdapter
        // The click listener belongs to one adapter instance, so it is reattached whenever a
        // refresh replaces the adapter.
        handleNotifcationList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        mViewModel.notificationList.observe(viewLifecycleOwner, object : Observer<ArrayList<NotificationBean>> {
            override fun onChanged(list: ArrayList<NotificationBean>?) {
                // Both spinners are stopped because the observer cannot tell which gesture
                // produced this emission.
                requireView().refreshLayout?.finishLoadMore()
                requireView().refreshLayout?.finishRefresh()
                if (refresh) {
                    // The !! throws if the LiveData ever emits null.
                    if (list!!.isEmpty()) {
                        requireView().refreshLayout?.setEnableLoadMore(false)
                        showEmptyState()
                    } else {
                        // A new adapter discards the old rows and any footer, and reassigning
                        // mAdapter makes later appends and clicks use it.
                        mAdapter = NotificationsAdapter()
                        mAdapter.setNewInstance(list.toMutableList())
                        requireView().recyclerView.adapter = mAdapter
                        // A first page of 7 items turns load-more off and adds the footer, while
                        // 10 or more keep load-more enabled.
                        if (list.size < 10) {
                            requireView().refreshLayout?.setEnableLoadMore(false)
                            addNoMoreView()
                        }
                        handleNotifcationList()
                    }
                } else {
                    // An empty later page marks the end; addData below then adds nothing.
                    if (list!!.isEmpty()) {
                        requireView().refreshLayout?.setEnableLoadMore(false)
                        addNoMoreView()
                    }
                    mAdapter.addData(list)
                }
            }
        })
        requireView().refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refresh = true
                showNormalState()
                // Clears a footer left by an earlier end-of-list so it is not shown above fresh
                // data.
                mAdapter.removeAllFooterView()
                requireView().refreshLayout?.setEnableLoadMore(true)
                mViewModel.fetchNotificationList(true)
            }
        })
        requireView().refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                refresh = false
                mViewModel.fetchNotificationList(false)
            }
        })
        requireView().refreshLayout?.setEnableLoadMore(true)
        // Starts a refresh through the layout, which runs the onRefresh listener above and so the
        // first fetch.
        requireView().refreshLayout?.autoRefresh()
    }

    private fun handleNotifcationList() {
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Items with a null action do nothing when tapped.
                mAdapter.data[i].action?.let { Boss7RouterParser.parseScheme(it) }
            }

        })
    }

    private fun showEmptyState() {
        requireView().tvEmpty?.visibility = View.VISIBLE
        requireView().recyclerView?.visibility = View.GONE
    }

    private fun showNormalState() {
        requireView().tvEmpty?.visibility = View.GONE
        requireView().recyclerView?.visibility = View.VISIBLE
    }

    private fun addNoMoreView() {
        // The footer count check keeps at most one "no more" footer on the adapter.
        if (mAdapter.footerLayoutCount <= 0 && requireView().recyclerView != null) {
            val viewNoMore =
                LayoutInflater.from(context).inflate(R.layout.common_no_more_view, null)
            mAdapter.addFooterView(viewNoMore)
        }
    }
}
