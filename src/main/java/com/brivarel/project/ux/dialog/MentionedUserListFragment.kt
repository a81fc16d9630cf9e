/*
 * A bottom-aligned dialog that lists the users passed in its arguments, so that one can be chosen
 * for a mention. onCreate reads the arguments before onCreateView builds the adapter from them,
 * and a non-empty space id adds one extra entry to the list. While the view exists,
 * MentionedClickUserEvent arrives through the event bus. The fragment then posts a MentionedEvent
 * with the chosen user, hands the user to the chat room driver and dismisses itself. Cancel posts
 * a MentionedEvent with a null user.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.databinding.FragmentMentionedUserListBinding
import com.brivarel.project.ux.adapter.list.MentionedUserListAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat

import io.rong.eventbus.EventBus

class MentionedUserListFragment : DialogFragmentBase() {
    private var mDataBinding: FragmentMentionedUserListBinding? = null
    private lateinit var mAdapter: MentionedUserListAdapter
    private var userList: MutableList<UserInfo>? = null
    /**
     * An empty value means no extra entry is added, and the adapter gets it as is.
     */
    private var spaceId = ""

    companion object {
        /**
         * These are the argument keys. The user list must be stored as a parcelable ArrayList
         * under USERS_LIST.
         */
        const val USERS_LIST = "mentioned_users"
        const val SPACE_ID = "space_id"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setGravity(Gravity.BOTTOM)
        // The layout is inflated without a parent, so its root gets no layout params from a
        // container.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mentioned_user_list, null, false)
        initView()
        EventBusManager.register(this)
        // If the binding is missing, an empty View is returned so the dialog still has a content
        // view.
        return if (mDataBinding != null && mDataBinding!!.getRoot() != null) {
            mDataBinding!!.getRoot()
        } else View(inflater.context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // This is null when the key is absent. The extra entry is then skipped, and the
            // adapter receives null.
            userList = bundle.getParcelableArrayList(USERS_LIST)
            spaceId = bundle.getString(SPACE_ID, "")
            if (!spaceId.isNullOrEmpty()) {
                val info = UserInfo()
                info.name = "03\u9171"
                if (userList != null) {

                    // Worked example: with 5 users the extra entry goes in at index 2 and becomes
                    // the third row, while with 3 users it is appended last. The cast relies on
                    // the list being an ArrayList.
                    if (userList!!.size > 3) {
                        (userList as ArrayList<UserInfo>).add(2, info)
                    } else {
                        (userList as ArrayList<UserInfo>).add(info)
                    }

                }
            }

        }
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the register call in onCreateView, so events stop once the
        // view is gone.
        EventBusManager.unregister(this)
    }
    class MentionedEvent(userInfo: UserInfo?) {
        /**
         * This is null when the user pressed cancel instead of choosing someone.
         */
        val u: UserInfo? = userInfo
    }
    class MentionedClickUserEvent(userInfo: UserInfo) {
        val u: UserInfo = userInfo
    }
    /**
     * Listeners receive MentionedEvent first, then the driver, if one exists, receives the same
     * user, and dismiss runs last.
     */
    fun onEventMainThread(mentionedEvent: MentionedClickUserEvent) {
        EventBus.getDefault().post(MentionedEvent(mentionedEvent.u))
        // When the driver instance is null, only the bus event is sent.
        val instance = ChatRoomDriver.instance
        instance?.dispatchMessage(BoardMessage.MSG_MENTIONED_USER, mentionedEvent.u)
        dismiss()
    }

    private fun initView() {
        if (mDataBinding != null) {
            mDataBinding!!.rcList.setLayoutManager(LinearLayoutManagerCompat(mDataBinding!!.getRoot().context))
            mAdapter = MentionedUserListAdapter(userList, spaceId)
            mDataBinding!!.rcList.adapter = mAdapter
            mDataBinding!!.tvCancel.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // The null user tells listeners that no one was mentioned.
                    EventBus.getDefault().post(MentionedEvent(null))
                    dismiss()
                }

            })
        }
    }
}
