/*
 * Provides a place search: a text box, a list of nearby places, and an indicator text for empty
 * results. initView binds the list and handler, installs the key and text listeners, and runs a
 * first search. Enter stores the trimmed keyword and searches. Emptying the box searches with an
 * empty keyword, and any other edit only stores the keyword. Results come back through onResponse
 * or showEmpty. Tapping an item asks the view model for the room by map id, and onJoinRoom opens
 * that conversation.
 */
package com.brivarel.project.ux.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.NearbyBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.FragmentSearchPoiBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.SearchPoiAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.SearchPoiView
import com.brivarel.project.viewmodel.SearchPoiViewModel
import java.lang.ref.WeakReference

class SearchPoiFragment : FragmentBase(), SearchPoiView {
    private lateinit var mDataBinding: FragmentSearchPoiBinding
    private lateinit var viewModel: SearchPoiViewModel
    /**
     * Built at construction, before the binding exists, so that the adapter can take the handler
     * right away.
     */
    private val handler: EventHandler = EventHandler(this)
    private val mAdapter: SearchPoiAdapter = SearchPoiAdapter(handler)

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_poi
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = SearchPoiViewModel()
        return viewModel
    }

    /**
     * The indicator is reused for the empty message; onResponse hides it again.
     */
    override fun showEmpty(emptyText: String) {
        mDataBinding.tvIndicator.visibility = View.VISIBLE
        mDataBinding.tvIndicator.text = emptyText
    }

    /**
     * Does nothing when the fragment is detached.
     */
    override fun onJoinRoom(t: NearbyConversationBean) {
        activity?.let { activity ->
            JumpUtil.startSpaceConversation(activity, t, true)
        }
    }

    /**
     * Hides the indicator whatever the list size, so an empty list shows neither items nor a
     * message unless showEmpty is called.
     */
    override fun onResponse(nearbyBeanList: ArrayList<NearbyBean>) {
        mAdapter.setData(nearbyBeanList)
        mDataBinding.tvIndicator.visibility = View.GONE
    }

    override fun initView() {
        mDataBinding = getDataBinding<FragmentSearchPoiBinding>()
        mDataBinding.recyclerview.adapter = mAdapter
        activity?.let { activity ->
            mDataBinding.recyclerview.layoutManager = LinearLayoutManagerCompat(activity)
        }
        // Exposes the handler to the layout, which calls onClickCancel and onItemClick.
        mDataBinding.handler = handler

        setKeyListener()
        // The first search runs with whatever keyword the view model starts with.
        viewModel.searchPoi()
    }

    private fun setKeyListener() {
        mDataBinding.etSearch.setOnKeyListener(View.OnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                // Returning true for Enter stops further handling of that key; other keys return
                // false and fall through to default handling.
                KeyEvent.KEYCODE_ENTER -> {
                    // Trims leading and trailing characters whose code is at or below a space; for
                    // example, "  cafe \n" becomes "cafe".
                    viewModel.setKeyWord(mDataBinding.etSearch.text.toString().trim { it <= ' ' })
                    viewModel.searchPoi()
                    return@OnKeyListener true
                }
                else -> {
                    false
                }
            }
        })
        mDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field re-runs the search; onTextChanged fires before
                // afterTextChanged, so the empty keyword is stored here before this search starts.
                if (s.isEmpty()) {
                    viewModel.setKeyWord("")
                    viewModel.searchPoi()
                }
            }

            // Stores the keyword on every edit without searching; searches start only on Enter or
            // when the field is emptied.
            override fun afterTextChanged(s: Editable) {
                viewModel.setKeyWord(s.toString().trim { it <= ' ' })
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
    }

    class EventHandler(fragment: SearchPoiFragment) {
        private val fragmentWeakRef = WeakReference(fragment)

        /**
         * Finishes the hosting activity, which closes the whole screen and not only this fragment.
         */
        fun onClickCancel(view: View) {
            fragmentWeakRef.get()?.let {
                it.activity?.finish()
            }
        }

        fun onItemClick(bean: NearbyBean) {
            fragmentWeakRef.get()?.let {
                // Starts the room lookup for this place, then hides the soft keyboard.
                it.viewModel.getRoomMsgByMapId(bean.mapId)
                CommonUtil.hideImm(it.activity)
            }
        }
    }
}
