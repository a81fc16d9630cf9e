/*
 * Shows nearby conversations in a pull-to-refresh RecyclerView. onCreate binds the view model's
 * data wrapper, sets up the adapter and layout manager, turns on pull-from-start refresh, makes
 * the second action-bar icon open POI search, and then loads. Results come back through the
 * NearbyView callbacks: onRefreshFinished replaces the list and updates the empty text, and
 * onLoadMoreFinished appends to it. Both of them end the pull state first. Item taps reach
 * NearbyHandler, which holds the activity weakly.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.NearbyConversationBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityNearbyBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.NearbyAdapter
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.NearbyView
import com.brivarel.project.viewmodel.NearbyViewModel
import java.lang.ref.WeakReference

/**
 * 附近的空间
 */
class NearbyActivity : ActivityBase(), NearbyView {

    private lateinit var mDataBinding: ActivityNearbyBinding

    private lateinit var viewModel: NearbyViewModel

    private lateinit var nearbyAdapter: NearbyAdapter

    override fun initViewModel(): BaseViewModel? {
        this.viewModel = NearbyViewModel()
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_nearby

    override fun withActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mDataBinding = getDataBinding<ActivityNearbyBinding>()
        this.mActionBar?.setTitle(getString(R.string.nearby_space))
        this.mActionBar?.setIcon2(R.drawable.ic_add_nearby)
        // The binding reads its nbWrap variable from the view model. This needs initViewModel to
        // have set viewModel before this point.
        this.mDataBinding.nbWrap = viewModel.getDataWrapper()
        this.nearbyAdapter = NearbyAdapter(NearbyHandler(this))

        this.mDataBinding.ptrNearby.refreshableView.adapter = nearbyAdapter
        this.mDataBinding.ptrNearby.refreshableView.layoutManager = LinearLayoutManagerCompat(this, RecyclerView.VERTICAL, false)
        // Only pulling from the start is enabled. The only request this class itself makes is
        // loadData, from the refresh listener and from the end of onCreate.
        this.mDataBinding.ptrNearby.mode = PullToRefreshBase.Mode.PULL_FROM_START
        this.mDataBinding.ptrNearby.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onRefresh(base: PullToRefreshBase<RecyclerView>) {
                // A refresh repeats the same loadData call as the first load.
                viewModel.loadData()
            }
        })

        this.mActionBar?.setIcon2Event(object : View.OnClickListener {
            override fun onClick(view: View?) {
                JumpUtil.startPoiSearchActivity(this@NearbyActivity)
            }
        })

        viewModel.loadData()
    }

    /**
     * This may be called before or after a refresh. A later onRefreshFinished with data hides the
     * text again.
     */
    override fun showEmpty(emptyText: String) {
        this.mDataBinding.tvEmpty.text = emptyText
        this.mDataBinding.tvEmpty.visibility = View.VISIBLE
    }

    override fun onRefreshFinished(datas: List<NearbyConversationBean>) {
        // The pull state ends before the data is checked, so an empty result still stops the
        // spinner. With an empty list, setData clears the rows and tvEmpty shows whatever text it
        // last held.
        this.mDataBinding.ptrNearby.onRefreshComplete()
        (this.mDataBinding.ptrNearby.refreshableView.adapter as NearbyAdapter).setData(datas)
        this.mDataBinding.tvEmpty.visibility = if (datas.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onLoadMoreFinished(datas: List<NearbyConversationBean>) {
        this.mDataBinding.ptrNearby.onRefreshComplete()
        // An empty or null-like page leaves the rows and the empty text as they are, and only ends
        // the pull state.
        if (!CommonUtil.isListEmpty(datas)) {
            (this.mDataBinding.ptrNearby.refreshableView.adapter as NearbyAdapter).addData(datas)
        }
    }

    /**
     * The adapter keeps this handler, and the weak reference stops it from keeping a closed
     * activity alive. A tap after the activity is collected does nothing.
     */
    class NearbyHandler(activity: NearbyActivity) {
        private var activityWeakRef: WeakReference<NearbyActivity> = WeakReference(activity)

        fun onItemClick(nbItem: NearbyConversationBean) {
            activityWeakRef.get()?.apply {
                // This changes the bean held in the adapter's list before it is passed to the
                // conversation screen.
                nbItem.conversationType = 3
                JumpUtil.startConversationActivity(this, nbItem, false)
            }
        }

    }
}
