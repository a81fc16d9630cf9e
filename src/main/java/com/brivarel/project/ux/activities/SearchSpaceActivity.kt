/*
 * Searches either music spaces or action spaces and lets the user join one from the results. The
 * search type comes from the launching Intent and decides four things: the view model's hint,
 * which adapter fills the pull-to-refresh list, which nested click handler is built, and the type
 * passed on every search and load-more call. The SearchSpaceView callbacks end the refresh and
 * hand results to whichever adapter exists. Item clicks go through a handler that holds the
 * activity, asks the view model to join, and hides the keyboard. onJoinSpace then opens the
 * conversation screen, and onDestroy clears both handlers' activity references.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ActionBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.MusicBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivitySearchSpaceBinding
import com.brivarel.project.eventhandler.ActionEventHandler
import com.brivarel.project.eventhandler.MusicEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.SearchActionAdapter
import com.brivarel.project.ux.adapters.list.SearchMusicAdapter
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.SearchSpaceView
import com.brivarel.project.viewmodel.SearchSpaceViewModel

class SearchSpaceActivity : ActivityBase(), SearchSpaceView {

    private lateinit var mDataBinding: ActivitySearchSpaceBinding
    private lateinit var mViewModel: SearchSpaceViewModel

    /**
     * Starts as MUSIC_SPACE and is replaced in initView from the Intent extra; every later search
     * and loadMore call passes this value.
     */
    private var searchType = MUSIC_SPACE

    /**
     * Only one adapter is created in initView, depending on searchType; the other stays null, so
     * the safe calls in the search callbacks skip it.
     */
    private var searchMusicAdapter: SearchMusicAdapter? = null
    private var searchActionAdapter: SearchActionAdapter? = null

    /**
     * Built alongside the matching adapter, so at most one of these two is non-null.
     */
    private var handler: EventHandler? = null
    private var actionHandler: ActionHandler? = null

    companion object {

        /**
         * Any search type other than MUSIC_SPACE, including VIDEO_SPACE, selects the action
         * adapter and ActionHandler.
         */
        const val MUSIC_SPACE = 1

        const val VIDEO_SPACE = 3

        /**
         * If this extra is absent, initView falls back to 1, which is MUSIC_SPACE.
         */
        const val KEY_SEARCH_TYPE = "SearchActivity_SEARCH"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        //设置Activity退出动画
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
    }

    override fun initViewModel(): BaseViewModel? {
        // mViewModel is lateinit and set only here, so initView and both handlers rely on this
        // having run first.
        mViewModel = SearchSpaceViewModel()
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_space
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads dataBinding and mViewModel, so it has to run after super.onCreate.
        initView()
    }

    override fun onMusicSpaceSearched(musicSpaceList: List<MusicBean>) {
        // Ends the refresh indicator whether a pull-down search or a pull-up loadMore produced the
        // list.
        mDataBinding.ptrSearch.onRefreshComplete()
        searchMusicAdapter?.setData(musicSpaceList)
    }

    override fun onActionSpaceSearched(actionSpaceList: List<ActionBean>) {
        mDataBinding.ptrSearch.onRefreshComplete()
        searchActionAdapter?.setData(actionSpaceList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the handlers' activity makes later item clicks do nothing and stops the
        // adapters' handlers from keeping this activity reachable.
        handler?.onDestroy()
        actionHandler?.onDestroy()
    }

    override fun onJoinSpace(conversationBean: ConversationBean) {
        // The incoming bean itself is changed before it is passed to the conversation screen.
        conversationBean.conversationType = 3
        JumpUtil.startConversationActivity(this@SearchSpaceActivity, conversationBean, true)
    }

    private fun initView() {
        mDataBinding = dataBinding as ActivitySearchSpaceBinding
        mDataBinding.viewModel = mViewModel
        searchType = intent.getIntExtra(KEY_SEARCH_TYPE, 1)
        mViewModel.searchHint(searchType)
        mDataBinding.ptrSearch.refreshableView.layoutManager = LinearLayoutManagerCompat(this)
        // The search key copies the current text into searchContent before searching; returning
        // true consumes the action, and other actions return false to leave them unhandled here.
        mDataBinding.etSearch.setOnEditorActionListener { _, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    mViewModel.searchContent = mDataBinding.etSearch.text.toString()
                    mViewModel.search(searchType)
                    CommonUtil.hideImm(this@SearchSpaceActivity)
                    true
                }
                else -> false
            }
        }
        // Pull-down reruns search with the last stored searchContent; pull-up asks for more with
        // the same type.
        mDataBinding.ptrSearch.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView>{
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                mViewModel.search(searchType)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                mViewModel.loadMore(searchType)
            }
        })
        mDataBinding.tvCancelSearch.setOnClickListener {
            onBackPressed()
        }
        if (searchType != MUSIC_SPACE) {
            actionHandler = ActionHandler(this)
            searchActionAdapter = SearchActionAdapter(actionHandler!!)
            mDataBinding.ptrSearch.refreshableView.adapter = searchActionAdapter
        } else {
            handler = EventHandler(this)
            searchMusicAdapter = SearchMusicAdapter(handler!!)
            mDataBinding.ptrSearch.refreshableView.adapter = searchMusicAdapter
        }
    }

    class EventHandler(activity: SearchSpaceActivity?) : MusicEventHandler {
        private var activity: SearchSpaceActivity? = null

        init {
            this.activity = activity
        }

        override fun onItemClick(musicBean: MusicBean) {
            activity?.let {
                val viewModel = it.mViewModel
                // Joins by id only, whereas ActionHandler passes the whole ActionBean.
                viewModel.joinMusicSpace(musicBean.id)
                CommonUtil.hideImm(it)
            }
        }

        fun onDestroy() {
            activity = null
        }
    }

    class ActionHandler(activity: SearchSpaceActivity?) : ActionEventHandler {


        /**
         * Nullable so onDestroy can drop it; onItemClick does nothing after that.
         */
        private var activity: SearchSpaceActivity? = null

        init {
            this.activity = activity
        }

        override fun onItemClick(actionBean: ActionBean) {
            activity?.let {
                it.mViewModel.joinsActionSpace(actionBean)
                CommonUtil.hideImm(it)
            }
        }

        fun onDestroy() {
            activity = null
        }
    }

}
