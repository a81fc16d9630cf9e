/*
 * Shows a bottom dialog that lists the users passed in its arguments and can step into creating a
 * group from them. onCreate reads the user list and conversation from the arguments and passes the
 * conversation id to the view model as the room id. onCreateView then builds the list, so initView
 * depends on onCreate having run first. The create-team button works in two taps: the first shows
 * checkboxes, and the second sends the checked users to viewModel.next and, on success, swaps the
 * list for groups. The dialog closes on cancel, on the GroupView callbacks, or on a
 * CloseOnlineDialogEvent received through EventBus.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.FragmentSpaceUserListBinding
import com.brivarel.project.event.CloseOnlineDialogEvent
import com.brivarel.project.ux.adapter.list.SpaceUserListAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.GroupView
import com.brivarel.project.viewmodel.GroupViewModel
import io.rong.eventbus.EventBus

class SpaceUserListFragment : DialogFragmentBase(), GroupView {
    private var mDataBinding: FragmentSpaceUserListBinding? = null
    private var userList: List<UserInfo>? = null
    private var conversationBean: ConversationBean? = null
    private lateinit var mAdapter: SpaceUserListAdapter
    private var viewModel: GroupViewModel = GroupViewModel()

    override fun hideProgress() {

    }

    override fun showProgress() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_space_user_list, container, false)
        initView()
        // Groups are fetched before this fragment is attached as the view, so the GroupView
        // callbacks createGroupSuccess and onBack can dismiss the dialog.
        viewModel.fetchGroups()
        viewModel.setView(this)
        // If the binding is null, an empty View is returned so that the dialog still has a root.
        return mDataBinding?.root ?: View(context)
    }

    override fun createGroupSuccess(response: Group) {
        dismiss()
    }

    override fun onBack() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Either argument may be missing; initView treats a null list as zero users and the
            // adapter receives a null conversation.
            userList = bundle.getParcelableArrayList(USERS_LIST)
            conversationBean = bundle.getParcelable(CONVERSATION_BEAN)
            conversationBean?.let {
                viewModel.setRoomId(it.id)
            }
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.onDestroy()
    }

    private fun initView() {

        mDataBinding?.let {
            // Team creation is offered only for two or more users; with one user or a null list
            // the button is INVISIBLE, which still keeps its layout space.
            if (userList?.size ?: 0 > 1) {
                it.tvCreateTeam.visibility = View.VISIBLE
            } else {
                it.tvCreateTeam.visibility = View.INVISIBLE
            }

            it.tvCancel.setOnClickListener {
                dismiss()
            }

            // The layout manager is set only while attached to an activity.
            activity?.let {
                mDataBinding!!.rvUserList.layoutManager = LinearLayoutManagerCompat(it)
            }


            mAdapter = SpaceUserListAdapter(viewModel, conversationBean)
            mDataBinding!!.rvUserList.adapter = mAdapter
            // The raw list is sorted inside the view model, and the adapter receives the view
            // model's wrapped copy rather than userList itself.
            userList?.let {
                viewModel.sortUserList(it)
                mAdapter.setUserList(viewModel.users2Wrapper())
            }
            mDataBinding!!.tvCreateTeam.setOnClickListener {
                // Whether checkboxes are showing decides the stage: hidden means the first tap,
                // shown means members are being confirmed.
                if (mAdapter.isCheckBoxShown()) {// 创建群组
                    // When viewModel.next rejects the adapter's current list, a toast asks for
                    // members and the checkbox stage stays as it is.
                    if (viewModel.next(mAdapter.getUserList())) {
                        mDataBinding!!.tvSpaceUser.text = "选择群组"
                        mDataBinding!!.tvCreateTeam.visibility = View.INVISIBLE
                        mAdapter.setUserList(viewModel.group2Wrapper())
                        mAdapter.notifyDataSetChanged()
                    } else {
                        UIUtils.showToast(Boss7Application.getAppContext(), "请选择组队成员！")
                    }
                } else {
                    next(this@SpaceUserListFragment.mDataBinding!!)
                }
            }
            mDataBinding?.tvSpaceUser?.let {
                // The header count comes from the argument list size, or 0 when there is none.
                it.text = "在线人数·${userList?.size ?: 0}"
            }
        }
    }

    /**
     * Called through the EventBus registration in onCreate, which is removed in onDestroy.
     */
    fun onEventMainThread(event: CloseOnlineDialogEvent) {
        dismiss()
    }

    /**
     * After this runs, isCheckBoxShown switches the button's next tap to the member-confirmation
     * branch.
     */
    private fun next(binding: FragmentSpaceUserListBinding) {
        binding.tvCreateTeam.setRoundedButtonIcon(null)
        binding.tvCreateTeam.setRoundedButtonName("下一步")
        mAdapter.showCheckBox()
    }

    companion object {
        const val USERS_LIST = "space_user_list"
        const val CONVERSATION_BEAN = "space_conversation"
    }
}
