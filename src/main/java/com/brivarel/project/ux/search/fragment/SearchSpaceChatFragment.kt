/*
 * Shows chat-space search results in a pull-to-refresh list backed by SearchSpaceChatModel. A
 * search starts when the view is created, on pull-to-refresh and on every setSearchContent call,
 * and load-more calls loadMoreNorm. The model reports back through onNormalSearch, which hands the
 * list to the adapter, redraws it and stops the matching spinner. The adapter is built with a
 * CreateSpaceActivity.EventHandler made from the host activity.
 */
package com.brivarel.project.ux.search.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.CreateSpaceActivity
import com.brivarel.project.ux.adapter.list.NormalSearchAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.ux.search.viewmodels.SearchSpaceChatModel
import com.brivarel.project.ux.search.views.SearchSpaceView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SearchSpaceChatFragment : SearchDoFragment(), SearchSpaceView {
    private val mViewModel: SearchSpaceChatModel by lazy { SearchSpaceChatModel() }

    override fun initViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel.searchChatSpace()
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.setOnRefreshListener {
            mViewModel.searchChatSpace()
        }
        requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.setOnLoadMoreListener {
            mViewModel.loadMoreNorm()
        }

        activity?.let {
            val handler = CreateSpaceActivity.EventHandler(it)
            normalSearchAdapter = NormalSearchAdapter(handler)
            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.layoutManager = LinearLayoutManagerCompat(it)
            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.adapter = normalSearchAdapter
        }
    }

    /**
     * Assigned only inside initView when activity is non-null. If onNormalSearch runs before that,
     * reading this lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var normalSearchAdapter: NormalSearchAdapter

    /**
     * Stores the query and then searches straight away, so each new query refreshes this list at
     * once.
     */
    override fun setSearchContent(content: String) {
        mViewModel.setSearchContent(content)
        mViewModel.searchChatSpace()
    }

    /**
     * notifyDataSetChanged redraws every row after setDatas, and isRefresh picks finishRefresh or
     * finishLoadMore. requireView() throws if the view is gone when the results arrive.
     */
    override fun onNormalSearch(normalSpaceList: ArrayList<ConversationBean>, isRefresh: Boolean) {
        normalSearchAdapter.setDatas(normalSpaceList)
        normalSearchAdapter.notifyDataSetChanged()
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.finishRefresh()
        } else {
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.finishLoadMore()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.simple_refresh_list
    }
}
