/*
 * Shows a pull-to-refresh list of users for one conversation, either its join list or its like
 * list, depending on an int passed in the intent. onCreate reads the conversation and the list
 * type, wires the views, then requests the first page. Refresh and load-more gestures call the
 * matching view model methods with the conversation id. Results come back through
 * onUserListFetched, which updates the empty label and the adapter and ends whichever gesture is
 * pending.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.view.View

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.databinding.LayoutSimpleRefreshBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.SpaceAnnalsUserAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.SpaceActionListView
import com.brivarel.project.viewmodel.SpaceAnnalsViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

/**
 * 来过，喜欢这个时空
 */

@EnableDragToClose()
class SpaceAnnalsUserListActivity: ActivityBase(), SpaceActionListView {

    /**
     * Intent extra keys that callers use to pass the conversation and the list type.
     */
    companion object {
        const val KEY_CONVERSATION = "key_conversation"
        const val KEY_TYPE = "key_type"

        /**
         * Any type value other than these two matches no branch below, so no title is set and
         * nothing is ever loaded.
         */
        const val JOIN_LIST = 1

        const val LIKE_LIST = 2
    }

    private var mDataBinding: LayoutSimpleRefreshBinding? = null

    private var conversationBean: ConversationBean? = null

    /**
     * Stays JOIN_LIST when the caller omits KEY_TYPE, because of the default given in onCreate.
     */
    private var type = JOIN_LIST

    private lateinit var mAdapter: SpaceAnnalsUserAdapter

    private lateinit var spaceAnnalsViewModel: SpaceAnnalsViewModel

    override fun initViewModel(): BaseViewModel {
        spaceAnnalsViewModel = SpaceAnnalsViewModel()
        return spaceAnnalsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this extra is missing, conversationBean stays null and every let block below skips
        // its request, so the list stays empty.
        conversationBean = intent.getParcelableExtra(KEY_CONVERSATION)
        type = intent.getIntExtra(KEY_TYPE, JOIN_LIST)
        initView()
        onFetchingData()
    }

    private fun initView() {
        // The two checks are separate ifs, but only one can match, since type holds a single
        // value.
        if (type == JOIN_LIST) {
            mActionBar?.setTitle("来过")
        }
        if (type == LIKE_LIST) {
            mActionBar?.setTitle("喜欢这个时空")
        }

        mDataBinding = dataBinding as LayoutSimpleRefreshBinding?

        mAdapter = SpaceAnnalsUserAdapter()

        mDataBinding?.recyclerView?.layoutManager = LinearLayoutManagerCompat(this)
        mDataBinding?.recyclerView?.adapter = mAdapter

        mDataBinding?.srlLayout?.setOnRefreshListener {
            refresh()
        }

        mDataBinding?.srlLayout?.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun onFetchingData() {
        if (type == JOIN_LIST) {
            conversationBean?.let {
                spaceAnnalsViewModel?.loadJoinList(it.id)
            }
        }
        if (type == LIKE_LIST) {
            conversationBean?.let {
                spaceAnnalsViewModel?.loadLikeList(it.id)
            }
        }
    }

    private fun refresh() {
        if (type == JOIN_LIST) {
            conversationBean?.let {
                spaceAnnalsViewModel?.refreshJoinList(it.id)
            }
        }
        if (type == LIKE_LIST) {
            conversationBean?.let {
                spaceAnnalsViewModel?.refreshLikeList(it.id)
            }
        }
    }

    private fun loadMore() {
        if (type == JOIN_LIST) {
            conversationBean?.let {
                spaceAnnalsViewModel?.loadMoreJoinList(it.id)
            }
        }
        if (type == LIKE_LIST) {
            conversationBean?.let {
                spaceAnnalsViewModel?.loadMoreLikeList(it.id)
            }
        }
    }

    /**
     * The same callback serves the first load, refresh and load-more. isRefresh decides which
     * indicator is finished, and the empty label shows for a null list as well as an empty one.
     */
    override fun onUserListFetched(userList: List<UserInfo>?, isRefresh: Boolean) {
        if (userList.isNullOrEmpty()) {
            mDataBinding?.tvEmpty?.visibility = View.VISIBLE
        } else {
            mDataBinding?.tvEmpty?.visibility = View.GONE
        }
        mAdapter.setUserList(userList)
        if (isRefresh) {
            mDataBinding?.srlLayout?.finishRefresh()
        } else {
            mDataBinding?.srlLayout?.finishLoadMore()
        }
    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_simple_refresh
    }
}
