/*
 * Shows a list of ConversationBean items and lets the user open one or remove it. onCreate binds
 * the layout, builds the adapter around a handler that holds the activity weakly, and asks the
 * view model to load. The view model answers through the MySpacesView callbacks onResponse,
 * showEmpty and cancelCollect. A removal starts in showDeleteItemDialog, goes through the view
 * model's cancelCollectRoom and comes back as cancelCollect. viewModel is lateinit and set only in
 * initViewModel, so the loadData call in onCreate needs that to have run first.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.View
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.SimpleListBinding
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.MyTimeAdapter
import com.brivarel.project.ux.fragments.AlertFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.MySpacesView
import com.brivarel.project.viewmodel.MySpacesViewModel
import java.lang.ref.WeakReference

/**
 * 我的时空
 */
class MySpacesActivity : ActivityBase(), MySpacesView {

    private lateinit var mDataBinding: SimpleListBinding
    private lateinit var myTimeAdapter: MyTimeAdapter
    private lateinit var viewModel: MySpacesViewModel

    override fun initViewModel(): BaseViewModel? {
        viewModel = MySpacesViewModel()
        return viewModel
    }

    override fun showEmpty(emptyText: String) {
        mDataBinding.tvIndicator.visibility = View.VISIBLE
        mDataBinding.tvIndicator.text = emptyText
    }

    override fun getLayoutId(): Int = R.layout.simple_list

    override fun withActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every callback below reads mDataBinding, so none of them may run before this assignment.
        this.mDataBinding = getDataBinding<SimpleListBinding>()
        this.mActionBar?.setTitle(getString(R.string.my_time))
        this.mDataBinding.rvList.layoutManager = LinearLayoutManagerCompat(this)
        this.myTimeAdapter = MyTimeAdapter(MyTimeHandler(this))
        mDataBinding.rvList.adapter = myTimeAdapter
        viewModel.loadData()
    }

    override fun cancelCollect(homeItem: ConversationBean) {
        // Removal depends on ConversationBean equality. An item not in the list leaves it
        // unchanged, and notifyDataSetChanged still redraws every row.
        myTimeAdapter.datas.remove(homeItem)
        myTimeAdapter.notifyDataSetChanged()
    }

    override fun onResponse(homeItems: List<ConversationBean>?) {
        (mDataBinding.rvList.adapter as MyTimeAdapter).setDatas(homeItems)
        // Hides any text that showEmpty put up, even when the list handed to the adapter is empty
        // or null.
        mDataBinding.tvIndicator.visibility = View.GONE
    }

    fun onEventMainThread(data: CollectData) {
        // Events with dataChanged set to false are ignored, so no reload happens.
        if (data.dataChanged) {
            viewModel.loadData()
        }
    }

    fun showDeleteItemDialog(homeItem: ConversationBean) {
        AlertFragment.Builder(this)
                .setTitle("你确定要删除该时空?")
                .setCancel("取消", null)
                .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        viewModel.cancelCollectRoom(homeItem)
                    }
                }).show()
    }

    /**
     * The adapter keeps this handler, and the weak reference stops it from keeping a closed
     * activity alive. A tap after the activity is collected does nothing.
     */
    class MyTimeHandler(mySpacesActivity: MySpacesActivity) : SpaceEventHandler {
        private val activityWeakRef: WeakReference<MySpacesActivity>

        init {
            activityWeakRef = WeakReference(mySpacesActivity)
        }

        override fun enterSpace(t: ConversationBean) {
            activityWeakRef.get()?.apply {
                // This changes the bean that the adapter's list also holds, before it is passed
                // on.
                t.conversationType = 3
                JumpUtil.startConversationActivity(this, t, false)
            }
        }
    }

    /**
     * Event payload read by onEventMainThread. Only its flag decides whether a reload happens.
     */
    class CollectData(var dataChanged: Boolean)
}
