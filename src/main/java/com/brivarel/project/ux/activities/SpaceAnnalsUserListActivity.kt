/*
 * Lists the users tied to a space, either those who visited it or those who liked it, depending on
 * the TYPE extra, inside a pull-to-refresh RecyclerView. onCreate reads the conversation and type
 * from the intent. initView sets the title, adapter and refresh listener, and onFetchingData
 * starts the first load through SpaceAnnalsViewModel. Pulling down calls the view model's refresh
 * method and pulling up its load-more method for the current type. Each result arrives in
 * onUserListFetched, which toggles the empty label, passes the list to the adapter and ends the
 * refresh indicator.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.databinding.LayoutSimpleRefreshBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.SpaceAnnalsUserAdapter
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.SpaceActionListView
import com.brivarel.project.viewmodel.SpaceAnnalsViewModel

/**
 *@Description: 空间档案用户列表页(访问列表、点赞列表)
 **/
class SpaceAnnalsUserListActivity : ActivityBase(), SpaceActionListView {
    companion object {
        /**
         * Intent extra key holding the list kind, read in onCreate.
         */
        const val TYPE = "SpaceUserListActivity_Type"
        /**
         * Values for TYPE: 1 picks the visit list and 2 the like list; any other value sets no
         * title and turns every load into a no-op.
         */
        const val JOIN_LIST = 1
        const val LIKE_LIST = 2
    }

    private var mDataBinding: LayoutSimpleRefreshBinding? = null
    private var mAdapter: SpaceAnnalsUserAdapter? = null

    private var conversationBean: ConversationBean? = null
    private lateinit var spaceAnnalsViewModel: SpaceAnnalsViewModel

    /**
     * Stays JOIN_LIST when the intent has no TYPE extra, since getIntExtra returns that default.
     */
    private var type = JOIN_LIST

    /**
     * 初始视图模型
     *
     * @return VM
     */
    override fun initViewModel(): BaseViewModel? {
        spaceAnnalsViewModel = SpaceAnnalsViewModel()
        return spaceAnnalsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read with SpaceAnnalsActivity's key, so the conversation passed from that screen arrives
        // here; if it is absent, no list request is ever made.
        conversationBean =
            intent.getParcelableExtra(
                SpaceAnnalsActivity.Companion.CONVERSATION
            )
        type = intent.getIntExtra(
            TYPE, JOIN_LIST
        )

        // 视图创建
        initView()

        // 数据获取和显示
        onFetchingData()
    }

    /**
     * 用户列表提取
     *
     * @param userList 用户信息
     */
    override fun onUserListFetched(userList: List<UserInfo>?) {
        // Null and empty results both show tvEmpty: an empty like list shows the label, while a
        // list of three users hides it.
        if (userList == null || userList.isEmpty()) {
            if (mDataBinding != null) {
                if (mDataBinding!!.tvEmpty != null) {
                    mDataBinding!!.tvEmpty!!.visibility = View.VISIBLE
                }
            }
        } else {
            if (mDataBinding != null) {
                if (mDataBinding!!.tvEmpty != null) {
                    mDataBinding!!.tvEmpty!!.visibility = View.GONE
                }
            }
        }
        // The list is passed to the adapter unchanged, null included; whether a load-more page is
        // appended to earlier rows or replaces them is up to SpaceAnnalsUserAdapter.
        mAdapter!!.setUserList(userList)

        if (mDataBinding != null) {
            if (mDataBinding!!.ptrSample != null) {
                // Stops the refresh indicator after each result, whether it came from the first
                // load, a pull down or a pull up.
                mDataBinding!!.ptrSample!!.onRefreshComplete()
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // The title follows the type; an unknown type leaves the action bar title as it was.
        if (type == JOIN_LIST) {
            if (getMActionBar() != null) {
                getMActionBar()!!.setTitle("来过")
            }
        }
        if (type == LIKE_LIST) {
            if (getMActionBar() != null) {
                getMActionBar()!!.setTitle("喜欢这个时空")
            }
        }
        mDataBinding = dataBinding as LayoutSimpleRefreshBinding

        mAdapter = SpaceAnnalsUserAdapter()

        if (mDataBinding != null) {
            if (mDataBinding!!.ptrSample != null) {
                // BOTH allows pulling down and pulling up; the listener below maps these to
                // refresh and loadMore.
                mDataBinding!!.ptrSample!!.setMode(PullToRefreshBase.Mode.BOTH)
            }
        }

        if (mDataBinding != null) {
            if (mDataBinding!!.ptrSample != null) {
                if (mDataBinding!!.ptrSample!!.refreshableView != null) {
                    mDataBinding!!.ptrSample!!.refreshableView!!.layoutManager = LinearLayoutManagerCompat(
                        this
                    )
                }
            }
        }

        if (mDataBinding != null) {
            if (mDataBinding!!.ptrSample != null) {
                if (mDataBinding!!.ptrSample!!.refreshableView != null) {
                    mDataBinding!!.ptrSample!!.refreshableView!!.adapter = mAdapter
                }
            }
        }

        if (mDataBinding != null) {
            if (mDataBinding!!.ptrSample != null) {
                // OnRefreshListener2 reports the two directions separately: a pull down goes to
                // refresh() and a pull up to loadMore().
                mDataBinding!!.ptrSample!!.setOnRefreshListener(object :
                    PullToRefreshBase.OnRefreshListener2<RecyclerView?> {
                    override fun onPullDownToRefresh(
                        refreshView: PullToRefreshBase<RecyclerView?>?
                    ) {
                        refresh()
                    }

                    override fun onPullUpToRefresh(
                        refreshView: PullToRefreshBase<RecyclerView?>?
                    ) {
                        loadMore()
                    }
                })
            }
        }
    }

    /**
     * 数据获取和显示
     */
    private fun onFetchingData() {
        // Initial load, keyed by the conversation's id: for type 2 this calls loadLikeList with
        // that id, and for type 1 it calls loadJoinList.
        if (type == JOIN_LIST) {
            if (conversationBean != null) {
                spaceAnnalsViewModel.loadJoinList(conversationBean!!.id)
            }
        }
        if (type == LIKE_LIST) {
            if (conversationBean != null) {
                spaceAnnalsViewModel.loadLikeList(conversationBean!!.id)
            }
        }
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // refresh and loadMore repeat this dispatch with the refresh and load-more variants; all
        // three do nothing when there is no conversation.
        if (type == JOIN_LIST) {
            if (conversationBean != null) {
                spaceAnnalsViewModel.refreshJoinList(conversationBean!!.id)
            }
        }
        if (type == LIKE_LIST) {
            if (conversationBean != null) {
                spaceAnnalsViewModel.refreshLikeList(conversationBean!!.id)
            }
        }
    }

    /**
     * 装载更多
     */
    private fun loadMore() {
        if (type == JOIN_LIST) {
            if (conversationBean != null) {
                spaceAnnalsViewModel.loadMoreJoinList(conversationBean!!.id)
            }
        }
        if (type == LIKE_LIST) {
            if (conversationBean != null) {
                spaceAnnalsViewModel.loadMoreLikeList(conversationBean!!.id)
            }
        }
    }

    /**
     * 页面布局
     *
     * @return int
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_simple_refresh
    }

    /**
     * 是否需要ActionBar
     *
     * @return boolean
     */
    override fun withActionBar(): Boolean {
        // Asks for an action bar, which initView then titles by type.
        return true
    }
}
