/*
 * Shows a pull-to-refresh vertical list of nearby conversations, with an action-bar icon that
 * opens a POI search and a mini conversation fragment placed in the mini_space container. onCreate
 * binds the view model's data wrapper to the layout, wires the refresh gesture to loadData and
 * starts a first load. Results come in through the NearbyView callbacks, which fill the adapter,
 * toggle the empty text and end the refresh. Item taps go through NearbyHandler.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.brivarel.project.R
import com.brivarel.project.chat.MiniConversationFragment
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityNearbyBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.NearbyAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.NearbyView
import com.brivarel.project.viewmodel.NearbyViewModel
import com.youngfeng.snake.annotations.EnableDragToClose
import java.lang.ref.WeakReference

@EnableDragToClose
class NearbyActivity : ActivityBase(), NearbyView {

    private lateinit var mDataBinding: ActivityNearbyBinding
    private lateinit var nearbyAdapter: NearbyAdapter
    private lateinit var viewModel: NearbyViewModel

    override fun getLayoutId(): Int = R.layout.activity_nearby

    /**
     * viewModel is only assigned here, so this must run before onCreate reads viewModel, or the
     * lateinit access throws.
     */
    override fun initViewModel(): BaseViewModel {
        viewModel = NearbyViewModel()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast only holds while getLayoutId returns activity_nearby; any other layout makes it
        // throw.
        mDataBinding = dataBinding as ActivityNearbyBinding
        mActionBar?.setTitle(getString(R.string.nearby_space))
        mActionBar?.setIcon2(R.drawable.ic_add_nearby)
        mDataBinding.nbWrap = viewModel.getDataWrapper()

        // The handler keeps only a weak reference, so the adapter does not keep the activity
        // alive, and a tap after the activity is collected does nothing.
        nearbyAdapter = NearbyAdapter(NearbyHandler(this))
        mDataBinding.srlLayout.setOnRefreshListener { viewModel.loadData() }
        // With load-more off, the only way to reload is a full pull-to-refresh.
        mDataBinding.srlLayout.setEnableLoadMore(false)
        mDataBinding.recyclerView.adapter = nearbyAdapter
        mDataBinding.recyclerView.layoutManager = LinearLayoutManagerCompat(this, LinearLayout.VERTICAL, false)

        mActionBar?.setIcon2Event {
            JumpUtil.startPoiSearchActivity(this)
        }
        viewModel.loadData()

        val conversationFragment = MiniConversationFragment()
        // replace removes any fragment already in mini_space, and commitAllowingStateLoss still
        // commits after the state is saved, at the risk of losing this transaction on restore.
        supportFragmentManager.beginTransaction().replace(R.id.mini_space, conversationFragment).commitAllowingStateLoss()

    }

    /**
     * This only shows the text; it neither clears the list nor ends a running refresh.
     */
    override fun showEmpty(emptyText: String) {
        mDataBinding.tvEmpty.setText(emptyText)
        mDataBinding.tvEmpty.visibility = View.VISIBLE
    }

    override fun onRefreshFinished(datas: List<NearbyConversationBean>) {
        nearbyAdapter.setData(datas)
        nearbyAdapter.notifyDataSetChanged()
        // The empty view follows the new list: shown for zero items, hidden otherwise, even if
        // showEmpty showed it earlier.
        mDataBinding.tvEmpty.visibility = if (datas.isEmpty()) View.VISIBLE else View.GONE
        // Called on every result, so the spinner stops whether or not rows arrived.
        mDataBinding.srlLayout.finishRefresh()
    }

    override fun withActionBar(): Boolean = true

    class NearbyHandler(activity: NearbyActivity) {

        private val activityWeakRef = WeakReference(activity)

        fun onItemClick(nbItem: NearbyConversationBean) {
            val activity = activityWeakRef.get()
            activity?.let {
                JumpUtil.startSpaceConversation(it, nbItem, false)
            }
        }
    }
}
