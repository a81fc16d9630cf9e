/*
 * Shows the moments feed in a paged RecyclerView inside a refresh layout, loading pages through
 * MomentsViewModel. Pull-to-refresh sets refresh to true and load-more sets it to false. The
 * single momentsList observer reads that flag to decide whether a delivered page replaces the rows
 * or is appended. An empty page ends paging with a footer. From onCreate to onDestroy the fragment
 * is registered on the default EventBus. Its like, discuss, delete, refresh and scroll-to-top
 * events find the affected row by id and edit it in place.
 */
package com.brivarel.project.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.R
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.event.MomentDeleteEvent
import com.brivarel.project.event.MomentDiscussEvent
import com.brivarel.project.event.MomentLikeEvent
import com.brivarel.project.event.MomentListRefreshEvent
import com.brivarel.project.event.MomentListScrollTopRefreshEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.home.adapter.MomentsAdapter
import com.brivarel.project.home.viewmodel.MomentsViewModel
import com.brivarel.project.moments.listener.IMomentViewListener
import com.brivarel.project.utils.Utils
import com.brivarel.project.ux.fragment.FragmentBase
import io.rong.eventbus.EventBus
import kotlinx.android.synthetic.main.fragment_moments.*

class MomentsFragment : FragmentBase(), IMomentViewListener {
    private lateinit var momentsAdapter: MomentsAdapter

    private lateinit var viewModel: MomentsViewModel

    companion object {

        @JvmStatic
        fun newInstance(): MomentsFragment {
            return MomentsFragment()
        }
    }

    // Both initView and onViewCreated read viewModel. It is lateinit, so reading it before this
    // assignment throws.
    override fun initViewModel(): BaseViewModel? {
        viewModel = MomentsViewModel()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, which is longer than the view lives. For that
        // reason the refresh-event branch checks the synthetic view references for null before
        // using them.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        momentsAdapter = MomentsAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = momentsAdapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener {
            refresh = true
            // Removes the no-more footer and turns load-more back on, undoing what an earlier
            // empty page did. Only then does it ask for the first page.
            momentsAdapter.removeAllFooterView()
            refreshLayout.setEnableLoadMore(true)
            viewModel.fetchMoments(true)
        }
        refreshLayout.setOnLoadMoreListener {
            // Keeps the existing rows and fetches the next page. The flag makes the observer
            // append the result.
            refresh = false
            viewModel.fetchMoments()
        }
    }

    // Records which request the next momentsList value answers: true for refresh, false for
    // load-more. There is only one flag, so it reflects the latest request.
    private var refresh = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission first ends both the refresh and the load-more spinners, whichever one was
        // running.
        viewModel.momentsList.observe(viewLifecycleOwner, Observer {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // An empty page means there is no more data. On a refresh it also clears the list. A
            // footer is then added and load-more stays off until the next pull-to-refresh.
            if (it.isEmpty()) {
                if (refresh) {
                    momentsAdapter.setNewInstance(ArrayList(it))
                }
                addNoMoreView()
                refreshLayout.setEnableLoadMore(false)
                return@Observer
            }
            if (refresh) {
                // Copied into a new ArrayList so the adapter holds its own mutable list. The
                // delete handler later removes from that list directly.
                momentsAdapter.setNewInstance(ArrayList(it))
                recyclerView.scrollToPosition(0)
            } else {
                momentsAdapter.addData(it)
            }
        })
        // Starts the first load as soon as the view exists, through the refresh listener set in
        // initView.
        refreshLayout.autoRefresh()

        // 发动态
        fab_create.setOnClickListener {
            ARouter.getInstance().build("/jump/post/moment").navigation()
        }

        // Shrink the title from 30sp to 16sp over the first 500px of scrolling
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                // Example: an offset of 250px gives 30 − 250/500 × 14 = 23sp. Offsets past 500
                // stay at 16sp, and an offset of 0 gives 30sp.
                when {
                    computeVerticalScrollOffset > 500 -> tvTitle.textSize = 16f
                    computeVerticalScrollOffset <= 0 -> tvTitle.textSize = 30f
                    else -> tvTitle.textSize = 30f - computeVerticalScrollOffset / 500f * 14
                }
            }
        })
    }

    // Any existing footer makes this return, so repeated empty pages never stack more than one
    // no-more footer.
    private fun addNoMoreView() {
        if (momentsAdapter.footerLayoutCount > 0) {
            return
        }
        if (recyclerView != null) {
            val noMore = LayoutInflater.from(context).inflate(R.layout.common_no_more_view, null)
            momentsAdapter.addFooterView(noMore)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_moments
    }

    // Reached through the listener given to MomentsAdapter. The row is not changed here: isLike
    // and favouriteCount change only in the MomentLikeEvent branch below.
    override fun onLike(momentBean: MomentBean) {
        if (momentBean.isLike) {
            viewModel.unLikeMoment(momentBean)
        } else {
            viewModel.likeMoment(momentBean)
        }
    }

    // Discuss taps do nothing here. discussCount changes only through MomentDiscussEvent.
    override fun onDiscuss(momentBean: MomentBean) {}

    // Dispatches on the runtime type of the event. Event types not listed below are ignored.
    fun onEventMainThread(event: Any) {

        when (event) {
            is MomentLikeEvent -> {
                // The scan keeps the last matching index, so with duplicate ids only the final row
                // changes. If the index stays −1, the moment is not loaded and the event is
                // dropped.
                var position = -1
                for ((index, moment) in momentsAdapter.data.withIndex()) {
                    if (moment.id == event.id) {
                        position = index
                    }
                }
                if (position >= 0) {
                    val momentBean = momentsAdapter.data[position]
                    momentBean.isLike = event.isLike
                    // The count is adjusted from its current value rather than taken from the
                    // event. Example: 7 becomes 8 when isLike is true and 6 when false.
                    momentBean.favouriteCount = if (event.isLike) momentBean.favouriteCount + 1 else momentBean.favouriteCount - 1
                    // Change animations are turned off in initView, so this rebinds the card
                    // without a crossfade.
                    momentsAdapter.notifyItemChanged(position)
                }
            }
            is MomentDiscussEvent -> {
                var position = -1
                for ((index, moment) in momentsAdapter.data.withIndex()) {
                    if (moment.id == event.momentId) {
                        position = index
                    }
                }
                if (position >= 0) {
                    val momentBean = momentsAdapter.data[position]
                    // Example: a count of 3 becomes 4 when isDiscuss is true and 2 when it is
                    // false.
                    momentBean.discussCount = if (event.isDiscuss) momentBean.discussCount + 1 else momentBean.discussCount - 1
                    momentsAdapter.notifyItemChanged(position)
                }
            }
            is MomentListRefreshEvent -> {
                if (refreshLayout != null && recyclerView != null) {
                    refreshLayout.autoRefresh()
                    recyclerView.scrollToPosition(0)
                }
            }
            is MomentDeleteEvent -> {
                var position = -1
                for ((index, moment) in momentsAdapter.data.withIndex()) {
                    if (moment.id == event.id) {
                        position = index
                    }
                }
                if (position >= 0) {
                    // Removes the row straight from the adapter's backing list and notifies only
                    // that position, so other rows keep their state.
                    momentsAdapter.data.removeAt(position)
                    momentsAdapter.notifyItemRemoved(position)
                }
            }
            is MomentListScrollTopRefreshEvent -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // When the last visible row is index 5 or later, the list first jumps to row 5.
                // This way the smooth scroll to row 0 crosses only a few rows.
                if (layoutManager.findLastVisibleItemPosition() >= 5) {
                    recyclerView.scrollToPosition(5)
                }
                recyclerView.smoothScrollToPosition(0)
                // The refresh is queued through Utils.postDelayed with 200 rather than started at
                // once, after the scroll toward the top begins.
                Utils.postDelayed({
                    refreshLayout.autoRefresh()
                }, 200)
            }
        }
    }
}
