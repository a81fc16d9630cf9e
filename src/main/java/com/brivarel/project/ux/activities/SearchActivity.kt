/*
 * Search screen with a tabbed pager that shows several categories of results. Pressing the
 * keyboard's search action hands the typed text to SearchViewModel and starts a search. The view
 * model then reports each category through its own SearchView callback, and each callback updates
 * one list in SearchPageAdapter. Clicking a music result asks the view model to join that space. A
 * successful join calls onJoinSpace, which opens the conversation screen.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.inputmethod.EditorInfo

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ActionBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.MusicBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivitySearchBinding
import com.brivarel.project.eventhandler.MusicEventHandler
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.pager.SearchPageAdapter
import com.brivarel.project.view.SearchView
import com.brivarel.project.viewmodel.SearchViewModel

import java.lang.ref.WeakReference

class SearchActivity : ActivityBase(), SearchView {
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
    }

    override fun withActionBar(): Boolean {
        return false
    }

    private lateinit var mDataBinding: ActivitySearchBinding

    private lateinit var pageAdapter: SearchPageAdapter

    /**
     * Created together with the activity, and held only through a weak reference so the pager's
     * items never keep the activity alive.
     */
    private val handler = EventHandler(this)

    lateinit var mViewModel: SearchViewModel

    /**
     * mViewModel must be set before initView runs, because the page adapter is built with it.
     */
    override fun initViewModel(): BaseViewModel? {
        mViewModel = SearchViewModel()
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    /**
     * enterSpace is left empty, so a click routed through this handler has no effect.
     */
    class NormalSpaceEventHandler : SpaceEventHandler {
        override fun enterSpace(t: ConversationBean) {
        }
    }

    class EventHandler(activity: SearchActivity) : MusicEventHandler {

        private val weakRef = WeakReference<SearchActivity>(activity)

        override fun onItemClick(bean: MusicBean) {
            // If the activity has already been collected, the click is dropped.
            weakRef.get()?.apply {
                mViewModel.joinMusicSpace(bean.id)
                CommonUtil.hideImm(this)
            }
        }
    }

    /**
     * Each search callback replaces one category and refreshes the whole pager.
     */
    override fun onNormalSearch(normalSpaceList: ArrayList<ConversationBean>) {
        pageAdapter.onNormalListChanged(normalSpaceList)
        pageAdapter.notifyDataSetChanged()
    }

    override fun onMusicSearch(musicSpaceList: ArrayList<MusicBean>) {
        pageAdapter.onMusicListChanged(musicSpaceList)
        pageAdapter.notifyDataSetChanged()
    }

    override fun onActionSpaceSearched(actionList: ArrayList<ActionBean>) {
        // Action results are passed to the adapter's movie list.
        pageAdapter.onMovieListChanged(actionList)
        pageAdapter.notifyDataSetChanged()
    }

    override fun onJoinSpace(t: ConversationBean) {
        // The conversation type is set to 3 on the bean itself before it is passed to the
        // conversation screen.
        t.conversationType = 3
        JumpUtil.startConversationActivity(this, t, true)
    }

    private fun initView() {
        mDataBinding = getDataBinding() as ActivitySearchBinding

        mDataBinding.tvCancelSearch.setOnClickListener {
            onBackPressed()
        }

        pageAdapter = SearchPageAdapter(this, handler, mViewModel)

        mDataBinding.vpSpace.adapter = pageAdapter
        // The tabs take their titles and their count from the pager adapter.
        mDataBinding.tlSpace.setupWithViewPager(mDataBinding.vpSpace)

        mDataBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Only the search action is consumed, by returning true, and every other editor
                // action returns false so the default handling still runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The text is stored first because searchContent takes no argument and reads
                    // what was set.
                    mViewModel.setSearchContent(mDataBinding.etSearch.text.toString())
                    mViewModel.searchContent()

                    CommonUtil.hideImm(this)

                    true
                }
                else -> false
            }
        }
    }
}
