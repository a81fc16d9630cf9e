/*
 * Shows a bottom-aligned dialog that lists the users passed in and runs a two-step flow, driven by
 * GroupViewModel, that picks members and then a group. onCreate reads the user list and
 * conversation from the arguments and gives the conversation id to the view model. onCreateView
 * then builds the adapter from both, starts fetching groups and registers this fragment as the
 * view model's GroupView. Calls to createGroupSuccess or onBack close the dialog, and onDestroy
 * releases the view model.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.Group
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.FragmentSpaceUserListBinding
import com.brivarel.project.ux.adapters.list.SpaceUserListAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.GroupView
import com.brivarel.project.viewmodel.GroupViewModel

class SpaceUserListFragment : DialogFragmentBase(), GroupView {

    override fun createGroupSuccess(response: Group) {
        dismiss()
    }

    /**
     * Progress callbacks are accepted but show nothing.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun onBack() {
        dismiss()
    }


    private var mDataBinding: FragmentSpaceUserListBinding? = null
    private var userList: MutableList<UserInfo>? = null
    private var conversationBean: ConversationBean? = null
    /**
     * Created along with the fragment; the same instance is passed to the adapter and released in
     * onDestroy.
     */
    private var viewModel = GroupViewModel()

    /**
     * Assigned in initView; the create-team click and next both use it, so initView must run
     * before either.
     */
    private lateinit var mAdapter: SpaceUserListAdapter


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_space_user_list,
                container,
                false
            )
        initView()
        viewModel.fetchGroups()
        viewModel.setBaseView(this@SpaceUserListFragment)
        return mDataBinding?.root ?: View(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read here, before onCreateView, because initView and the adapter constructor both
            // use these values.
            userList = it.getParcelableArrayList(USERS_LIST)
            conversationBean = it.getParcelable(CONVERSATION_BEAN)
            conversationBean?.let { bean ->
                viewModel.setRoomId(bean.id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()

    }

    companion object {
        const val CONVERSATION_BEAN = "space_conversation"
        const val USERS_LIST = "space_user_list"
    }

    private fun initView() {
        mDataBinding?.apply {
            clSpaceUser.setOnClickListener {
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            activity?.let {
                rvUserList.layoutManager = LinearLayoutManagerCompat(it)

            }
            mAdapter = SpaceUserListAdapter(viewModel, conversationBean)
            rvUserList.adapter = mAdapter

            userList?.let {
                // The list is sorted inside the view model first, and the adapter shows the
                // wrapped form returned by users2Wrapper.
                viewModel.sortUserList(it)
                mAdapter.setUserList(viewModel.users2Wrapper())
            }

            // Two-step button: while checkboxes are hidden, a press only calls next to show them.
            // A later press passes the adapter's list to viewModel.next; on true it changes the
            // title, hides the button and shows groups, otherwise it shows a toast asking for
            // members.
            tvCreateTeam.setOnClickListener {
                if (mAdapter.isCheckBoxShown) {
                    if (viewModel.next(mAdapter.userList)) {
                        tvSpaceUser.text = "选择群组"
                        tvCreateTeam.visibility = View.INVISIBLE
                        mAdapter.setUserList(viewModel.group2Wrapper())
                        mAdapter.notifyDataSetChanged()
                    } else {
                        UIUtils.showToast(Boss7Application.getAppContext(), "请选择组队成员！")
                    }
                } else {
                    next(this)
                }
            }

            // The title shows the passed count, e.g. 12 users gives 在线人数·12, and 0 when no list
            // was passed.
            mDataBinding?.tvSpaceUser?.text = "在线人数·${userList?.size ?: 0}"

        }

    }

    /**
     * Relabels the button and shows the checkboxes, so the next press of the same button takes the
     * selection branch.
     */
    private fun next(binding: FragmentSpaceUserListBinding) {
        binding.tvCreateTeam.setRoundedButtonIcon(null)
        binding.tvCreateTeam.setRoundedButtonName("下一步")
        mAdapter.showCheckBox()
    }
}
