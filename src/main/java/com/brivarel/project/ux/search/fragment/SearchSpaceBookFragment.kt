/*
 * Shows book search results in a pull-to-refresh list and lets the user join a book's space.
 * SearchSpaceBookModel does the searching and reports back through SearchSpaceBookView.
 * onBookSearch fills the adapter and stops the refresh or load-more spinner, and onJoinSpace opens
 * the space conversation. A tap on a row reaches BookHandler, which passes the book to the view
 * model's joinsBookSpace. Query text from setSearchContent is only stored, so it takes effect on
 * the next searchBooks call.
 */
package com.brivarel.project.ux.search.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.BookBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.ux.search.adapter.SearchBookAdapter
import com.brivarel.project.ux.search.handler.BookEventHandler
import com.brivarel.project.ux.search.viewmodels.SearchSpaceBookModel
import com.brivarel.project.ux.search.views.SearchSpaceBookView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.lang.ref.WeakReference

class SearchSpaceBookFragment : SearchDoFragment(), SearchSpaceBookView {
    private val mViewModelBook: SearchSpaceBookModel by lazy { SearchSpaceBookModel() }

    override fun initViewModel(): BaseViewModel {
        return mViewModelBook
    }

    /**
     * Row click handler given to SearchBookAdapter; it reads the fragment through weakRef and does
     * nothing if that reference returns null.
     */
    class BookHandler(val fragment: SearchSpaceBookFragment) : BookEventHandler {
        private var weakRef: WeakReference<SearchSpaceBookFragment> = WeakReference<SearchSpaceBookFragment>(fragment)

        override fun onItemClick(bookBean: BookBean) {
            val fragment = weakRef.get()
            fragment?.let {
                it.mViewModelBook.joinsBookSpace(bookBean)
                CommonUtil.hideImm(it.activity)
            }
        }
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.setOnRefreshListener {
            mViewModelBook.searchBooks()
        }
        requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.setOnLoadMoreListener {
            mViewModelBook.loadMoreBooks()
        }

        // The adapter and layout manager are only created when the fragment has an activity;
        // otherwise searchBookAdapter stays null and results cannot be shown.
        activity?.let {
            val handler = BookHandler(this)
            searchBookAdapter = SearchBookAdapter(handler)

            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.setHasFixedSize(true)
            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.layoutManager = LinearLayoutManagerCompat(it)
            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.adapter = searchBookAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModelBook.searchBooks()
    }

    /**
     * Nullable because it is only set in initView; onBookSearch uses a safe call, so results
     * arriving before then are ignored instead of throwing.
     */
    private var searchBookAdapter: SearchBookAdapter? = null

    /**
     * The list is handed to the adapter whole, and isRefresh picks which SmartRefreshLayout
     * animation to end: finishRefresh for a refresh, finishLoadMore for a paged load.
     * requireView() throws if the view has been destroyed when results arrive.
     */
    override fun onBookSearch(bookSpaceList: ArrayList<BookBean>, isRefresh: Boolean) {
        searchBookAdapter?.setData(bookSpaceList)
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.finishRefresh()
        } else {
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.finishLoadMore()
        }
    }

    /**
     * Only stores the query; unlike the other search fragments, no search starts here, so the list
     * changes only when searchBooks next runs, such as on pull-to-refresh.
     */
    override fun setSearchContent(content: String) {
        mViewModelBook.setSearchContent(content)
    }

    override fun onJoinSpace(conversationBean: ConversationBean) {
        activity?.let { JumpUtil.startSpaceConversation(it, conversationBean, true) }
    }

    override fun getLayoutId(): Int {
        return R.layout.simple_refresh_list
    }
}
