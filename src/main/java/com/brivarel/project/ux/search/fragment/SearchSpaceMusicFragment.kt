/*
 * Shows music search results in a pull-to-refresh list and lets a tap join that music's space. The
 * lazily created model searches when the view is created, on each pull-down and whenever new text
 * arrives, and pull-up asks it for more. Results arrive in onMusicSearch, which sets the adapter
 * data and closes the matching indicator. A tapped row reaches the model through EventHandler.
 * onJoinSpace, called through SearchSpaceMusicView, opens the space conversation.
 */
package com.brivarel.project.ux.search.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.eventhandler.MusicEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.SearchMusicAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.ux.search.viewmodels.SearchSpaceMusicModel
import com.brivarel.project.ux.search.views.SearchSpaceMusicView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.lang.ref.WeakReference

class SearchSpaceMusicFragment : SearchDoFragment(), SearchSpaceMusicView {
    private val mViewModel : SearchSpaceMusicModel by lazy {
        SearchSpaceMusicModel()
    }

    /**
     * Nullable, so the safe calls skip updates that arrive before initView, or after initView ran
     * with no attached activity.
     */
    private var searchMusicAdapter: SearchMusicAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.simple_refresh_list
    }

    override fun initViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.setOnRefreshListener {
            mViewModel.searchMusic()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.setOnLoadMoreListener {
            mViewModel.loadMoreMusic()
        }

        activity?.let {
            // The handler wraps this fragment rather than the activity, because clicks must reach
            // the fragment's view model.
            searchMusicAdapter = SearchMusicAdapter(EventHandler(this))
            // Tells RecyclerView that changes to the items do not change its own size.
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = LinearLayoutManagerCompat(it)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter = searchMusicAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel.searchMusic()
    }

    /**
     * Skipped when the fragment is not attached to an activity.
     */
    override fun onJoinSpace(conversationBean: ConversationBean) {
        activity?.let {
            JumpUtil.startSpaceConversation(it, conversationBean, true)
        }
    }

    /**
     * The term goes to the model before the search call, so that call can use the new content.
     */
    override fun setSearchContent(content: String) {
        mViewModel.setSearchContent(content)
        mViewModel.searchMusic()
    }

    /**
     * isRefresh picks the indicator to close: true ends the pull-down refresh and false ends the
     * load-more footer.
     */
    override fun onMusicSearch(musicSpaceList: ArrayList<MusicBean>, isRefresh: Boolean) {
        searchMusicAdapter?.setData(musicSpaceList)
        if(isRefresh){
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.finishRefresh()
        }else{
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.finishLoadMore()
        }
    }

    /**
     * Reaches the fragment only through a weak reference, so clicks that arrive after that
     * reference is cleared are ignored.
     */
    class EventHandler(fragment: SearchSpaceMusicFragment) : MusicEventHandler {
        private var weakRef: WeakReference<SearchSpaceMusicFragment>
        init {
            weakRef = WeakReference(fragment)
        }

        /**
         * Only the tapped item's id goes to the model, and then the soft keyboard is hidden.
         */
        override fun onItemClick(bean: MusicBean) {
            weakRef.get()?.let { fragment ->
                fragment.mViewModel.joinMusicSpace(bean.id)
                CommonUtil.hideImm(fragment.activity)
            }
        }
    }
}
