/*
 * Bottom-anchored dialog that lists the users from the USERS_LIST argument so that one can be
 * picked. A pick arrives as MentionedClickUserEvent and is relayed as MentionedEvent carrying that
 * user. Cancel posts MentionedEvent(null). Both paths then dismiss. EventBusManager registration
 * lasts from onCreateView to onDestroyView.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.brivarel.project.R
import com.brivarel.project.common.EventBusManager
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.databinding.FragmentMentionedUserListBinding
import com.brivarel.project.ux.adapters.list.MentionedUserListAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import io.rong.eventbus.EventBus

class MentionedUserListFragment : DialogFragmentBase() {

    companion object {
        const val USERS_LIST = "mentioned_users"
    }

    private lateinit var mAdapter: MentionedUserListAdapter
    private var mDataBinding: FragmentMentionedUserListBinding? = null
    private var userList: List<UserInfo>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mentioned_user_list, null, false)
        initView()
        EventBusManager.register(this)
        // Falls back to an empty View if inflation gave no binding.
        return mDataBinding?.root ?: View(inflater.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before onCreateView builds the adapter from it; a missing argument
        // leaves the list null.
        userList = arguments?.getParcelableArrayList(USERS_LIST)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Moves the window to the bottom of the screen after the base class has sized it.
        setGravity(Gravity.BOTTOM)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }

    fun onEventMainThread(e: MentionedClickUserEvent) {
        EventBus.getDefault().post(MentionedEvent(e.u))
        dismiss()
    }

    private fun initView() {
        mDataBinding?.also { v ->
            v.rcList.layoutManager = LinearLayoutManagerCompat(v.root.context)
            mAdapter = MentionedUserListAdapter(userList)
            v.rcList.adapter = mAdapter
            v.tvCancel.setOnClickListener {
                // A null user tells MentionedEvent listeners that nothing was picked. Dismissing
                // by any route other than these two posts no event.
                EventBus.getDefault().post(MentionedEvent(null))
                dismiss()
            }
        }

    }

    class MentionedClickUserEvent(val u: UserInfo)

    class MentionedEvent(val u: UserInfo?)
}
