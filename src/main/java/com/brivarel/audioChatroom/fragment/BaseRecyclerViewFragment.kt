/*
 * Shows a vertical list fed by a view model's data stream, with pull-to-refresh and load-more
 * switched on or off by the subclass. Subclasses supply the adapter, the view model, the empty
 * text and two capability flags. onViewCreated wires these into the layout, attaches the observer,
 * then shows the loading state and asks for the first page. Each emission of dataList is read
 * against the view model's refresh flag: a refresh result replaces the list or switches to the
 * empty or error view, while a load-more result appends rows or stops paging.
 */
package com.brivarel.audioChatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brivarel.audioChatroom.viewmodel.BaseRecyclerViewModel
import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.fragment.FragmentBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.common_recycler_layout.*

abstract class BaseRecyclerViewFragment<T> : FragmentBase() {

    abstract fun initAdapter(): BaseQuickAdapter<T, BaseViewHolder>
    abstract fun initRecyclerViewModel(): BaseRecyclerViewModel<T>

    abstract fun canRefresh(): Boolean
    abstract fun canLoadMore(): Boolean

    abstract fun getEmptyString(): String

    private var mAdapter: BaseQuickAdapter<T,BaseViewHolder>? = null
    // Both stay null until their init methods run, and every later use goes through safe calls.
    private var mViewModel: BaseRecyclerViewModel<T>? = null

    override fun initViewModel(): BaseViewModel? {
        mViewModel = initRecyclerViewModel()
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.common_recycler_layout
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvEmpty.text = getEmptyString()
        // Tapping the error text retries from the first page. It re-enables load more and drops
        // any no-more footer first, the same steps as pull-to-refresh.
        tvError.setOnClickListener {
            showLoadingUI()
            if (canLoadMore()) {
                smartRefreshLayout.setEnableLoadMore(true)
            }
            mAdapter?.removeAllFooterView()
            mViewModel?.fetchData(true)
        }

        (recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        mAdapter = initAdapter()
        recyclerView.adapter = mAdapter

        if (canLoadMore()) {
            smartRefreshLayout.setEnableLoadMore(true)
            smartRefreshLayout.setOnLoadMoreListener {
                mViewModel?.fetchData(false)
            }
        } else {
            smartRefreshLayout.setEnableAutoLoadMore(false)
        }

        if (canRefresh()) {
            smartRefreshLayout.setEnableRefresh(true)
            smartRefreshLayout.setOnRefreshListener {
                if (canLoadMore()) {
                    smartRefreshLayout.setEnableLoadMore(true)
                }
                mAdapter?.removeAllFooterView()
                mViewModel?.fetchData(true)
            }
        } else {
            smartRefreshLayout.setEnableRefresh(false)
        }

        // The first page is requested only after the observer is attached and the loading state is
        // shown.
        initObserver()

        showLoadingUI()
        refresh()

    }

    fun refresh() {
        mViewModel?.fetchData(true)
    }

    open fun initObserver() {
        mViewModel?.dataList?.observe(viewLifecycleOwner, Observer {
            // The view model's refresh flag tells a first-page result from a next-page one. For
            // example, a refresh giving null shows the error view, and one giving an empty list
            // shows the empty text. Both turn off load more.
            if (mViewModel?.refresh == true) {
                smartRefreshLayout.finishRefresh()

                if (it == null) {
                    showErrorUI()
                    smartRefreshLayout.setEnableLoadMore(false)
                } else if (it.isEmpty()) {
                    showEmptyUI()
                    smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    showNormalUI()
                    // The adapter gets a mutable copy of the list. Load more is re-enabled only if
                    // the subclass allows it.
                    mAdapter?.setNewInstance(it.toMutableList())
                    smartRefreshLayout.setEnableLoadMore(canLoadMore())

                    mAdapter?.removeAllFooterView()
                }

            } else {
                // In the load-more branch a null result only stops paging, with no error view. An
                // empty result stops paging and may add the no-more footer. Rows from a non-empty
                // result are appended.
                smartRefreshLayout.finishLoadMore()

                if (it == null) {
                    smartRefreshLayout.setEnableLoadMore(false)
                } else if (it.isEmpty()) {
                    smartRefreshLayout.setEnableLoadMore(false)
                    addNoMoreView()
                } else {
                    showNormalUI()
                    mAdapter?.addData(it)
                    smartRefreshLayout.setEnableLoadMore(true)
                }
            }
        })
    }

    // Each of these helpers leaves exactly one of the progress indicator, the list, the empty text
    // and the error text visible.
    private fun showLoadingUI() {
        showProgress()
        recyclerView.visibility = View.GONE
        tvEmpty.visibility = View.GONE
        tvError.visibility = View.GONE
    }

    private fun showErrorUI() {
        hideProgress()
        recyclerView.visibility = View.GONE
        tvEmpty.visibility = View.GONE
        tvError.visibility = View.VISIBLE
    }

    private fun showEmptyUI() {
        hideProgress()
        recyclerView.visibility = View.GONE
        tvEmpty.visibility = View.VISIBLE
        tvError.visibility = View.GONE
    }

    private fun showNormalUI() {
        hideProgress()
        recyclerView.visibility = View.VISIBLE
        tvEmpty.visibility = View.GONE
        tvError.visibility = View.GONE
    }

    // Subclasses return true to get the no-more footer when paging runs out.
    open fun needAddNoMoreView(): Boolean {
        return false
    }

    private fun addNoMoreView() {
        // The footer-count check keeps the footer from being added twice. Refresh and retry remove
        // it again.
        if (needAddNoMoreView() && (mAdapter?.footerLayoutCount?:0) <= 0 && recyclerView != null) {
            val noMoreView = LayoutInflater.from(requireContext()).inflate(R.layout.common_no_more_view, null)
            mAdapter?.addFooterView(noMoreView)
        }

    }

}
