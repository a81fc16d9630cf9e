/*
 * Shows the annals of a space for the conversation passed in the intent under CONVERSATION.
 * onCreate binds the layout to SpaceAnnalsViewModel, then asks it to fetch the annals by the
 * conversation's id. Click handlers read the fetched annals or the stored conversation to open the
 * creator's account, the message board and the visitor or liker lists. onRoomLiked, the
 * SpaceAnnalsView callback, opens the private conversation it is given.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivitySpaceAnnalsBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.SpaceAnnalsView
import com.brivarel.project.viewmodel.SpaceAnnalsViewModel

/**
 *@Description: 空间档案活动
 **/
class SpaceAnnalsActivity : ActivityBase(), SpaceAnnalsView {
    /**
     * Bound layout, assigned in initUI by casting dataBinding; it is lateinit, so reading it
     * before initUI throws.
     */
    private lateinit var mDataBinding: ActivitySpaceAnnalsBinding
    /**
     * Created in initViewModel; both initUI and onDataFetching read it, so initViewModel must have
     * run before them or the lateinit access throws.
     */
    private lateinit var viewModel: SpaceAnnalsViewModel
    /**
     * Space conversation taken from the intent; it stays null when the extra is missing, and then
     * no fetch is sent and the message-board and user-list clicks do nothing.
     */
    private var conversationBean: ConversationBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are set up before the fetch; they read conversationBean and the annals at
        // click time, not at setup, so they see the values filled in later.
        initUI()

        onDataFetching()
    }

    /**
     * 空间被喜欢后进入会话
     *
     * @param privateConversation 私密会话
     */
    override fun onRoomLiked(privateConversation: ConversationBean) {
        // Opens the private conversation passed in, not the conversationBean taken from the
        // intent.
        JumpUtil.startConversationActivity(
            this,
            privateConversation, false
        )
    }

    /**
     * 初始视图模型
     * @return BaseViewModel?
     */
    override fun initViewModel(): BaseViewModel? {
        viewModel = SpaceAnnalsViewModel()
        return viewModel
    }

    /**
     * 数据提取
     */
    private fun onDataFetching() {
        // The conversation's id is sent as the space id for the annals request; with no extra, no
        // request is sent.
        conversationBean = intent.getParcelableExtra(CONVERSATION)
        if (conversationBean != null) {
            val spaceId = conversationBean!!.id
            viewModel.fetchSpaceAnnals(spaceId)
        }
    }

    private fun initUI() {
        supportActionBar?.hide()
        mDataBinding = dataBinding as ActivitySpaceAnnalsBinding
        mDataBinding.tvUser.setOnClickListener {
            // The annals are read when the click happens, so a tap before they exist is ignored;
            // the creator id and the annals' name fill the UserInfo passed to the account page.
            if (viewModel.getSpaceAnnals() != null) {
                val userInfo = UserInfo()
                userInfo.id = viewModel.getSpaceAnnals()!!.creatorId
                userInfo.name = viewModel.getSpaceAnnals()!!.name
                JumpUtil.startAccountInfoActivity(
                    this@SpaceAnnalsActivity,
                    userInfo
                )
            }
        }
        // Same target as tvUser, so tapping either the name row or the user label opens the
        // creator's account page.
        mDataBinding.llName.setOnClickListener {
            if (viewModel.getSpaceAnnals() != null) {
                val userInfo = UserInfo()
                userInfo.id = viewModel.getSpaceAnnals()!!.creatorId
                userInfo.name = viewModel.getSpaceAnnals()!!.name
                JumpUtil.startAccountInfoActivity(
                    this@SpaceAnnalsActivity,
                    userInfo
                )
            }
        }
        // Hands the view model to the layout so its binding expressions can read from it.
        mDataBinding.setViewModel(viewModel)
        mDataBinding.ivLeft.setOnClickListener { onBackPressed() }
        mDataBinding.llMessageBoard.setOnClickListener {
            // Returns only from the lambda, so the click is ignored when the intent carried no
            // conversation.
            val bean = conversationBean ?: return@setOnClickListener
            JumpUtil.startMessageBoardActivity(
                this@SpaceAnnalsActivity,
                bean
            )
        }
        mDataBinding.llVisited.setOnClickListener {
            val bean = conversationBean ?: return@setOnClickListener
            // The third argument picks which list SpaceAnnalsUserListActivity loads: JOIN_LIST
            // here for visitors, LIKE_LIST below for users who liked the space.
            JumpUtil.startSpaceAnnalsUsersActivity(
                this@SpaceAnnalsActivity, bean,
                SpaceAnnalsUserListActivity.JOIN_LIST
            )
        }
        mDataBinding.llLikeSpace.setOnClickListener {
            val bean = conversationBean ?: return@setOnClickListener
            JumpUtil.startSpaceAnnalsUsersActivity(
                this@SpaceAnnalsActivity, bean,
                SpaceAnnalsUserListActivity.LIKE_LIST
            )
        }
    }

    /**
     * 页面布局
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_space_annals
    }

    companion object {
        /**
         * Intent extra key for the ConversationBean; SpaceAnnalsUserListActivity reads the
         * conversation under this same key.
         */
        const val CONVERSATION = "SpaceAnnalsActivity_CONVERSATION"
    }
}
