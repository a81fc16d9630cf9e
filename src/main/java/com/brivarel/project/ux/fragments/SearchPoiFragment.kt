/*
 * Drives a place-search screen: the view model loads results on start, on Enter and when the
 * search field is cleared, then reports back through the SearchPoiView callbacks, which fill the
 * list or show an empty-state message. Typing alone only updates the view model's keyword, so a
 * search runs only on those three triggers. List clicks and the cancel button go through
 * EventHandler. Picking a place asks the view model for that place's room, and the answer arrives
 * in onJoinRoom, which opens the conversation screen.
 */
package com.brivarel.project.ux.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.NearbyBean
import com.brivarel.project.common.network.bean.NearbyConversationBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.FragmentSearchPoiBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.SearchPoiAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.SearchPoiView
import com.brivarel.project.viewmodel.SearchPoiViewModel
import java.lang.ref.WeakReference

class SearchPoiFragment : FragmentBase(), SearchPoiView {

    /**
     * Created with the fragment and given to both the adapter and the layout binding, so item
     * clicks and the cancel button reach the same handler.
     */
    private val handler: EventHandler = EventHandler(this)
    private val mAdapter: SearchPoiAdapter = SearchPoiAdapter(handler)

    private lateinit var mDataBinding: FragmentSearchPoiBinding
    private lateinit var viewModel: SearchPoiViewModel

    /**
     * Sets the lateinit viewModel that initView, both listeners and EventHandler read; reading it
     * before this runs throws.
     */
    override fun initViewModel(): BaseViewModel? {
        viewModel = SearchPoiViewModel()
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_poi
    }

    override fun initView() {
        mDataBinding = dataBinding as FragmentSearchPoiBinding
        mDataBinding.recyclerview.adapter = mAdapter
        // The layout manager is set only when an activity is attached; without one the list has an
        // adapter but no layout manager.
        activity?.let {
            mDataBinding.recyclerview.layoutManager = LinearLayoutManagerCompat(it)
        }
        mDataBinding.handler = handler
        setKeyListener()
        // Runs a search as soon as the view is set up, before the user has entered anything.
        viewModel.searchPoi()
    }

    private fun setKeyListener() {
        mDataBinding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // 点击的是Enter键不是删除键
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Trimming with it <= ' ' drops leading and trailing spaces and control
                    // characters, so "  cafe " searches for "cafe"; returning true consumes the
                    // key.
                    viewModel.keyWord = mDataBinding.etSearch.text.toString().trim { it <= ' ' }
                    viewModel.searchPoi()
                    return true
                }
                return false
            }
        })
        mDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only stores the keyword, so the next Enter searches the latest text.
                viewModel.keyWord = s.toString().trim { it <= ' ' }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field sets the keyword to empty here, before afterTextChanged, and
                // reloads the default list.
                if (s.isEmpty()) {
                    viewModel.keyWord = ""
                    viewModel.searchPoi()
                }
            }
        })
    }

    override fun onResponse(nearbyBeanList: ArrayList<NearbyBean>) {
        mAdapter.setData(nearbyBeanList)
        mDataBinding.tvIndicator.visibility = View.GONE
    }

    /**
     * The message stays visible until the next response reaches onResponse and hides it.
     */
    override fun showEmpty(emptyText: String) {
        mDataBinding.tvIndicator.visibility = View.VISIBLE
        mDataBinding.tvIndicator.text = emptyText
    }

    override fun onJoinRoom(t: NearbyConversationBean) {
        activity?.let {
            t.conversationType = 3
            JumpUtil.startConversationActivity(it, t, true)
        }
    }

    class EventHandler(fragment: SearchPoiFragment) {
        /**
         * Held weakly so the adapter and binding do not keep the fragment reachable; each method
         * does nothing once the reference is cleared.
         */
        private val fragmentWeakRef: WeakReference<SearchPoiFragment> = WeakReference(fragment)

        fun onClickCancel(view: View) {
            val fragment = fragmentWeakRef.get()
            fragment?.let {
                it.activity?.finish()
            }
        }

        fun onItemClick(bean: NearbyBean) {
            val fragment = fragmentWeakRef.get()
            fragment?.let {
                // The room arrives later through onJoinRoom; the keyboard is hidden right away
                // without waiting for it.
                it.viewModel.getRoomMsgByMapId(bean.mapId)
                CommonUtil.hideImm(it.activity)
            }
        }
    }
}
