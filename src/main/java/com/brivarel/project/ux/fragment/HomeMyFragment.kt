/*
 * Shows the user's spaces in a three-column grid with pull-to-refresh and load-more, and places a
 * MiniConversationFragment in the mini_space container. HomeMyViewModel fetches the data, and the
 * RecommendView callbacks here push results into SpacesAdapter and stop the SmartRefreshLayout
 * indicators. onResume, onPause and setUserVisibleHint pass visibility to the view model. The
 * event bus registration made in initView is undone in onDestroy. Taps on spaces reach the
 * SpaceEventHandler methods, which open the conversation through JumpUtil.
 */
package com.brivarel.project.ux.fragment

import android.os.Bundle
import android.view.View
import com.brivarel.project.R
import com.brivarel.project.chat.MiniConversationFragment
import com.brivarel.project.common.FragmentWrapperActivity
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.FragmentHomeMyBinding
import com.brivarel.project.event.SpaceCollectSuccess
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.SpacesAdapter
import com.brivarel.project.ux.recyclerview.fixed.GridLayoutManagerCompat
import com.brivarel.project.ux.view.RefreshHeaderView
import com.brivarel.project.view.RecommendView
import com.brivarel.project.viewmodel.HomeMyViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import pub.devrel.easypermissions.EasyPermissions

class HomeMyFragment :FragmentBase(),RecommendView,SpaceEventHandler {

    private lateinit var mDataBinding : FragmentHomeMyBinding

    private lateinit var homeMyViewModel: HomeMyViewModel

    /**
     * Built with this fragment as its event handler, and reused for the fragment's whole life;
     * initRecyclerView attaches it to the RecyclerView.
     */
    private var spacesAdapter : SpacesAdapter = SpacesAdapter(this)

    protected val miniFragment: MiniConversationFragment = MiniConversationFragment()

    override fun initViewModel(): BaseViewModel? {
        // Until this runs, reading the lateinit homeMyViewModel throws
        // UninitializedPropertyAccessException, so callers that may run earlier must check
        // isInitialized.
        homeMyViewModel = HomeMyViewModel()
        return homeMyViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The action bar is hidden only when the host is a FragmentWrapperActivity; other hosts
        // keep theirs.
        if (getActivity() is FragmentWrapperActivity) {
            (getActivity() as FragmentWrapperActivity).supportActionBar?.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, which reports false, so the view model sees the fragment as visible
        // only while it is resumed.
        homeMyViewModel.onUserVisible(true)
    }

    override fun onDataFetching() {
        homeMyViewModel.getMySpace(false)
    }

    /**
     * This can be called before initViewModel has set homeMyViewModel, so the view model is only
     * used once it has been set.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (::homeMyViewModel.isInitialized) {
            homeMyViewModel.onUserVisible(isVisibleToUser)
        }
    }

    override fun initView() {

        // Registered here and unregistered in onDestroy, so SpaceCollectSuccess events are
        // delivered for that whole span.
        EventBusManager.register(this)
        mDataBinding = this.getDataBinding() as FragmentHomeMyBinding

        initRecyclerView()

        // Refresh the list and scroll to its last item shortly afterwards
        mDataBinding.llNewSpace.setOnClickListener {
            if(!isDetached){
                spacesAdapter.notifyDataSetChanged()
                // The 200 ms delay lets the list settle after notifyDataSetChanged before
                // scrolling. The count is checked again when the callback runs so an empty list is
                // never scrolled; with 7 items it scrolls to position 6.
                mDataBinding.recyclerView.postDelayed({
                    if(spacesAdapter.itemCount>0)
                        mDataBinding.recyclerView.smoothScrollToPosition(spacesAdapter.itemCount-1)
                },200)
            }
        }

        mDataBinding.executePendingBindings()

        // commitAllowingStateLoss does not throw if the fragment state is already saved, but then
        // this replacement may be lost if the state is restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.mini_space, miniFragment)
            .commitAllowingStateLoss()
    }

    override fun enterSpace(t: ConversationBean) {
        // Same call as onJoinSpace plus two more flags.
        activity?.let { JumpUtil.startSpaceConversation(it,t,false,false,true) }
    }

    /**
     * Each SpaceCollectSuccess event reloads the space list.
     */
    fun onEventMainThread(spaceCollectSuccess: SpaceCollectSuccess) {
        homeMyViewModel.refreshSpaceData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onJoinSpace(conversationBean: ConversationBean) {
        activity?.let { JumpUtil.startSpaceConversation(it,conversationBean,false) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions lets it call back to this fragment as the
        // permission callback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onSpaceDataResponse(t: ArrayList<ConversationBean>, isRefresh: Boolean) {
            // The whole list is replaced and redrawn. isRefresh chooses whether the refresh or the
            // load-more indicator is stopped.
            spacesAdapter.setData(t)
            spacesAdapter.notifyDataSetChanged()
            if (isRefresh) {
                mDataBinding.srlLayout.finishRefresh()
            } else {
                mDataBinding.srlLayout.finishLoadMore()
            }
    }

    override fun onDataChanged() {
            mDataBinding.srlLayout.finishRefresh()
            spacesAdapter.notifyDataSetChanged()
            mDataBinding.recyclerView.requestLayout()
    }

    override fun onPause() {
        super.onPause()
        homeMyViewModel.onUserVisible(false)
    }

    private fun initRecyclerView() {
        // The header, footer, layout manager and adapter are set only when a context exists, but
        // the listeners below are always set.
        context?.let { context ->
            mDataBinding.srlLayout.setRefreshHeader(RefreshHeaderView(context))
            mDataBinding.srlLayout.setRefreshFooter(ClassicsFooter(context))
            var gridLayoutManagerCompat = GridLayoutManagerCompat(context, 3)
            mDataBinding.recyclerView.layoutManager = gridLayoutManagerCompat
            mDataBinding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            mDataBinding.recyclerView.adapter = spacesAdapter
        }
        mDataBinding.srlLayout.setEnableOverScrollDrag(true)
        mDataBinding.srlLayout.setOnRefreshListener { homeMyViewModel.refreshSpaceData() }
        mDataBinding.srlLayout.setOnLoadMoreListener { homeMyViewModel.loadMore() }
    }

    override fun hasMore(hasMore: Boolean) {
        // Load-more stays enabled only while the view model reports more data.
        mDataBinding.srlLayout.setEnableLoadMore(hasMore)
    }

    override fun hasCurrentRoom(conversationBean: ConversationBean) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_my
}
