/*
 * Lists users from the view model's recent-visit list for a room and lets the user pick one to
 * block. The room id comes in through ARouter injection. A pull to refresh, or the opening
 * autoRefresh, asks the view model for a fresh list, and load-more asks for the next page. The
 * shared refresh flag tells the one list observer whether to replace the list or append to it.
 * Tapping a row opens BlockUserDialog, whose callback shows progress and asks the view model to
 * block that user; the blockResult observer hides progress again.
 */
package com.brivarel.audioChatroom.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.adapter.BlackListAdapter
import com.brivarel.audioChatroom.dialog.BlockUserDialog
import com.brivarel.audioChatroom.viewmodel.BlackListViewModel
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.youngfeng.snake.annotations.EnableDragToClose
import kotlinx.android.synthetic.main.activity_space_block_user.*

@EnableDragToClose
class BlockUserActivity : ActivityBase() {
    private var viewModel: BlackListViewModel? = null
    // filled in from the "roomId" intent extra by BlockUserActivity$$ARouter$$Autowired
    @JvmField
    var roomId = ""
    // Each listener sets this before fetching, and the list observer reads it. A result is
    // therefore handled as whichever kind of request was made last.
    private var refresh = true  //是否刷新
    private var recentVisitAdapter: BlackListAdapter = BlackListAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so roomId is already set before anything the base
        // class does.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        ivClose.setOnClickListener {
            flHint.visibility = View.GONE
        }
        iv_left.setOnClickListener { finish() }
        tv_title.setText("新增黑名单")
        rvList.layoutManager = LinearLayoutManager(this)

        rvList.adapter = recentVisitAdapter
        // Hides the progress shown by the block callback in handleAdapter.
        viewModel?.blockResult?.observe(this, Observer {
            hideProgress()
        })

        swipeRefreshLayout.setEnableLoadMore(true)
        swipeRefreshLayout.setEnableRefresh(true)
        swipeRefreshLayout.setOnLoadMoreListener {
            refresh = false
            viewModel?.fetchRecentVisitList(roomId, refresh)
        }
        swipeRefreshLayout.setOnRefreshListener {
            refresh = true
            viewModel?.fetchRecentVisitList(roomId, refresh)
            recentVisitAdapter.removeAllFooterView()
            showNormalState()
        }
        viewModel?.recentVisitList?.observe(this, Observer {
            swipeRefreshLayout.finishRefresh()
            swipeRefreshLayout.finishLoadMore()
            if (refresh) {
                if (it.isEmpty()) {
                    // An empty result means there is nothing more to page, so load-more stays off
                    // until a later refresh brings data and turns it back on.
                    swipeRefreshLayout.setEnableLoadMore(false)
                    showEmptyState()
                } else {
                    // A fresh adapter is made on every non-empty refresh, so handleAdapter must
                    // run again to attach the row click listener to the new instance.
                    recentVisitAdapter = BlackListAdapter()
                    rvList.adapter = recentVisitAdapter
                    recentVisitAdapter.setNewInstance(it.toMutableList())
                    handleAdapter()
                    swipeRefreshLayout.setEnableLoadMore(true)
                    showNormalState()
                }
            } else {
                if (it.isEmpty()) {
                    swipeRefreshLayout.setEnableLoadMore(false)
                }
                // On load-more the page is appended even when it is empty. In that case only
                // load-more is turned off.
                recentVisitAdapter.addData(it)
            }
        })
        // Fires the refresh listener, so the first page loads with refresh set to true.
        swipeRefreshLayout.autoRefresh()
    }

    interface IBlockListener {
        fun blockUser(userInfo: UserInfo)
    }

    private fun handleAdapter() {
        // The position indexes the data of the adapter that was clicked, which is the current one.
        recentVisitAdapter.setOnItemClickListener { adapter, _, position ->
            val userInfo = (adapter.data[position] as UserInfo)
            BlockUserDialog.newInstance(userInfo, object : IBlockListener {
                override fun blockUser(userInfo: UserInfo) {
                    viewModel?.apply {
                        showProgress()
                        blockUser(roomId, userInfo)
                    }
                }
            }).show(this@BlockUserActivity)
        }
    }

    private fun showEmptyState() {
        tvEmpty.visibility = View.VISIBLE
        rvList.visibility = View.GONE
    }

    private fun showNormalState() {
        tvEmpty.visibility = View.GONE
        rvList.visibility = View.VISIBLE
    }

    // viewModel stays null until this runs. Until then every viewModel?. call above does nothing.
    override fun initViewModel(): BaseViewModel = BlackListViewModel().also {
        viewModel = it
    }

    override fun getLayoutId(): Int = R.layout.activity_space_block_user
}
