/*
 * Shows recommended spaces in a three-column grid inside a pull-to-refresh layout and sends taps
 * on them to the matching screen. The fragment builds HomeRecommendViewModel from its KEY_TYPE int
 * argument. onDataFetching asks that model for banner and list data, and the RecommendView
 * callbacks onSpaceDataResponse and onDataChanged load the adapter and redraw it. onResume,
 * onPause and setUserVisibleHint pass visibility on to the model. Because recommendViewModel is
 * lateinit, initViewModel must run before initView and before any listener that reads it.
 */
package com.brivarel.project.ux.fragment

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.FragmentHomeRecommendBinding
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.SpacesAdapter
import com.brivarel.project.ux.recyclerview.fixed.GridLayoutManagerCompat
import com.brivarel.project.ux.view.EmptyLoadFooterView
import com.brivarel.project.ux.view.RefreshHeaderView
import com.brivarel.project.view.RecommendView
import com.brivarel.project.viewmodel.HomeRecommendViewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class HomeRecommendFragment : FragmentBase(), RecommendView, SpaceEventHandler,
    EasyPermissions.PermissionCallbacks {
    private val TAG = HomeRecommendFragment::class.java.simpleName
    private lateinit var recommendViewModel: HomeRecommendViewModel
    /**
     * The adapter is created when the fragment is constructed, before any view exists. That one
     * instance is attached in initRecyclerView and refilled through setData afterwards.
     */
    private var spacesAdapter = SpacesAdapter(this)

    private lateinit var mDataBinding: FragmentHomeRecommendBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommend
    }

    override fun initViewModel(): BaseViewModel {
        // The KEY_TYPE value chosen here is also passed to the random space screen in enterSpace.
        recommendViewModel = HomeRecommendViewModel(getIntParam(KEY_TYPE))
        return recommendViewModel
    }

    override fun onResume() {
        super.onResume()
        // This pairs with onPause, which reports false, so the model sees the fragment as visible
        // only between resume and pause.
        recommendViewModel.onUserVisible(true)
    }

    override fun onDataFetching() {
        // The banner request is issued before the list request.
        recommendViewModel.getHomeBannerData()
        recommendViewModel.fetchData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can be called before initViewModel, so the lateinit view model is only
        // used once it has been set.
        if (::recommendViewModel.isInitialized) {
            recommendViewModel.onUserVisible(isVisibleToUser)
        }
    }

    override fun initView() {
        mDataBinding = getDataBinding<FragmentHomeRecommendBinding>()
        initRecyclerView()
        // A tap replaces the adapter's content with getAdditionalSpaceList and redraws the grid.
        // It then posts a smooth scroll to the last item 200 ms later.
        mDataBinding.llNewSpace.setOnClickListener {
            if(!isDetached) {
                spacesAdapter!!.setData(recommendViewModel.getAdditionalSpaceList())
                spacesAdapter!!.notifyDataSetChanged()
                mDataBinding.recyclerView.postDelayed({
                    // This guard matters on an empty list: with 0 items, itemCount - 1 would be
                    // -1, an invalid scroll target.
                    if(spacesAdapter!!.itemCount>0) {
                        mDataBinding.recyclerView.smoothScrollToPosition(spacesAdapter!!.itemCount-1)
                    }
                }, 200)
            }
        }
        // The view model is bound after initRecyclerView. executePendingBindings applies the
        // binding at once instead of on the next frame.
        mDataBinding.viewModel = recommendViewModel
        mDataBinding.executePendingBindings()
    }

    override fun onSpaceDataResponse(t: ArrayList<ConversationBean>, isRefresh: Boolean) {
        // setData replaces the adapter content, and the grid is redrawn by notifyDataSetChanged in
        // onDataChanged.
        spacesAdapter.setData(t)
    }

    override fun enterSpace(t: ConversationBean) {
        // Nothing is opened when the fragment has no activity.
        activity?.let {
            AppLog.e("enterSpace type = ${t.type}")
            // Routing by type works like this: AD goes to the model's startHomeAd, NB_TYPE goes
            // through the location permission check, RANDOM opens the random space screen with
            // KEY_TYPE, and every other type opens the space conversation.
            when (t.type) {
                ConversationBean.AD -> {//活动
                   recommendViewModel.startHomeAd(it)
                }
                ConversationBean.NB_TYPE -> {
                    goNearbyList()
                }
                ConversationBean.RANDOM -> {
                    JumpUtil.startRandomSpaceActivity(it, getIntParam(KEY_TYPE))
                }
                else -> {
                    JumpUtil.startSpaceConversation(it, t, false)
                }
            }
        }
    }

    override fun onDataChanged() {
        AppLog.d(TAG, "onDataChanged")
        // This stops the pull-to-refresh header that the refresh listener started.
        mDataBinding.srlLayout.finishRefresh()
        spacesAdapter.notifyDataSetChanged()
    }

    override fun hasMore(hasMore: Boolean) {
    }

    private fun initRecyclerView() {

        // The header, footer, layout manager and adapter are only installed when a context exists.
        // The listeners below are registered either way.
        context?.let {
            val header  = RefreshHeaderView(it)
            header.pullToRefreshStrId = R.string.pull_down_to_refresh_space
            mDataBinding.srlLayout.setRefreshHeader(header)
            val footer  = EmptyLoadFooterView(it)
            mDataBinding.srlLayout.setRefreshFooter(footer)

            val layoutManager = GridLayoutManagerCompat(it, 3)
            mDataBinding.recyclerView .layoutManager = layoutManager
            mDataBinding.recyclerView .overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            mDataBinding.recyclerView .adapter = spacesAdapter
        }
        mDataBinding.srlLayout.setEnableLoadMore(true)
        mDataBinding.srlLayout.setEnableOverScrollDrag(true)
        mDataBinding.srlLayout.setOnRefreshListener{
            AppLog.d(TAG, "srlLayout onRefresh")
           recommendViewModel.refreshData()
        }

        // Load-more does not request anything here. It swaps in getAdditionalSpaceList, closes the
        // footer at once, then scrolls to the last item, just as the llNewSpace tap does.
        mDataBinding.srlLayout.setOnLoadMoreListener{

            AppLog.d(TAG, "srlLayout onLoadMore")
            spacesAdapter!!.setData(recommendViewModel.getAdditionalSpaceList())
            spacesAdapter!!.notifyDataSetChanged()
            it.finishLoadMore()
            mDataBinding.recyclerView.postDelayed({
                if(spacesAdapter!!.itemCount>0) {
                    mDataBinding.recyclerView.smoothScrollToPosition(spacesAdapter!!.itemCount-1)
                }
            }, 200)
        }
    }

    /**
     * Because of this annotation, EasyPermissions calls goNearbyList again once request 130 ends
     * with both location permissions granted. That second call then takes the granted branch.
     */
    @AfterPermissionGranted(130)
    fun goNearbyList() {
        activity?.let {
            val perms = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // This is true only when every permission in perms is already held.
            if (EasyPermissions.hasPermissions(it, *perms)) {
                // Already have permission, do the thing
                recommendViewModel.requestLocationUpdates()
                JumpUtil.startNearbyActivity(it)
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                    this,
                    "允许“0305”在您使用期间访问您的位置",
                    130,
                    *perms
                )
            }
        }

    }
    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions lets it report to onPermissionsGranted and
        // onPermissionsDenied and rerun goNearbyList through @AfterPermissionGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun hasCurrentRoom(conversationBean: ConversationBean) {

    }

    override fun onPause() {
        super.onPause()
        recommendViewModel.onUserVisible(false)
    }

    override fun onJoinSpace(conversationBean: ConversationBean) {
        activity?.let {
            // This opens the conversation the same way the default branch of enterSpace does.
            JumpUtil.startSpaceConversation(it, conversationBean, false)
        }
    }


    companion object {
        const val KEY_TYPE = "key_room_type"
    }
}
