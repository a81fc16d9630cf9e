/*
 * Shows a space's information page and routes its rows to related screens. The ConversationBean
 * comes from the launching intent, and its id drives the view model's fetch, whose results reach
 * the layout through data binding. Some rows pass on this intent copy, while others pass the bean
 * currently held by ChatRoomDriver. Announcement and welcome events patch the intent copy so that
 * later navigation carries the edited text. An observer on ResidentPrivileges is registered in
 * onCreate and removed in onDestroy, and keeps the blacklist row's visibility current while the
 * page is open.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.bean.resident.ResidentPrivileges
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.getResidentCount
import com.brivarel.audioChatroom.extension.hasBlockUserPrivilege
import com.brivarel.audioChatroom.extension.isMyRoom
import com.brivarel.audioChatroom.extension.isResident
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivitySpaceAnnalsBinding
import com.brivarel.project.event.AnnouncementChangeEvent
import com.brivarel.project.event.WelcomeNewEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.view.SpaceAnnalsView
import com.brivarel.project.viewmodel.SpaceAnnalsViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

/**
 * 频道信息页面
 */
@EnableDragToClose
class SpaceAnnalsActivity : ActivityBase(), SpaceAnnalsView {

    override fun getLayoutId(): Int {
        return R.layout.activity_space_annals
    }

    companion object {
        const val KEY_CONVERSATION = "key_conversation"
    }

    lateinit var mDataBinding: ActivitySpaceAnnalsBinding

    private lateinit var viewModel: SpaceAnnalsViewModel
    private var conversationBean: ConversationBean? = null

    /**
     * The intent is read before super.onCreate. viewModel is assigned only in initViewModel, which
     * this class never calls itself, so initUI and onDataFetching run after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        handleIntent()
        super.onCreate(savedInstanceState)
        initUI()
        onDataFetching()
        ChatRoomDriver.instance?.observe(ResidentPrivileges::class.java)?.addObserver(observer)
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = SpaceAnnalsViewModel()
        return viewModel
    }

    /**
     * A blank introduce clears the owner line. Otherwise it is prefixed, so "hello" becomes
     * "TA说：hello". The intent bean is updated too, so the message board and user-list screens
     * receive the new text.
     */
    fun onEventMainThread(event: AnnouncementChangeEvent) {
        viewModel.ownerSay.set(if (!TextUtils.isEmpty(event.introduce)) "TA说：${event.introduce}" else "")
        conversationBean?.run {
            introduce = event.introduce
        }
    }

    /**
     * A null greeting is stored as an empty string, never as null.
     */
    fun onEventMainThread(event: WelcomeNewEvent) {
        conversationBean?.run {
            opening = event.hi ?: ""
        }
    }

    private fun handleIntent() {
        conversationBean = intent.getParcelableExtra<ConversationBean>(KEY_CONVERSATION)
    }

    /**
     * The local copy lets the null check smart-cast. With no bean or no id, nothing is fetched and
     * spaceAnnals stays null.
     */
    private fun onDataFetching() {
        val conversationBean = conversationBean
        if (conversationBean?.id != null) {
            viewModel.fetchSpaceAnnals(conversationBean.id)
        }
    }

    /**
     * 初始化控件
     */
    private fun initUI() {
        supportActionBar?.hide()
        mDataBinding = dataBinding as ActivitySpaceAnnalsBinding
        // Does nothing until the fetch has set spaceAnnals. The profile opened is the creator's,
        // built only from the creatorId and name.
        mDataBinding.tvUser.setOnClickListener {
            if (viewModel.spaceAnnals != null) {
                val user = UserInfo().apply {
                    id = viewModel.spaceAnnals!!.creatorId
                    name = viewModel.spaceAnnals!!.name
                }
                JumpUtil.startAccountInfoActivity(this, user)
            }
        }
        // Same handler as the user label, so a tap on either opens the same profile.
        mDataBinding.llName.setOnClickListener {
            if (viewModel.spaceAnnals != null) {
                val user = UserInfo().apply {
                    id = viewModel.spaceAnnals!!.creatorId
                    name = viewModel.spaceAnnals!!.name
                }
                JumpUtil.startAccountInfoActivity(this, user)
            }
        }
        mDataBinding.viewModel = viewModel
        mDataBinding.ivLeft.setOnClickListener { onBackPressed() }
        // Passes the bean held by ChatRoomDriver, not the intent copy, with request code 100.
        // Nothing happens if the driver has no bean.
        mDataBinding.llAnnouncement.setOnClickListener {
            ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.let { conversationBean ->
                JumpUtil.startSpaceAnnouncementEditActivity(this, conversationBean, 100)
            }
        }
        // The room type is checked on the intent copy. For Constant.TYPE_CALL a notice is shown
        // instead of the editor. Otherwise the editor opens with request code 101.
        mDataBinding.llWelcomeNew.setOnClickListener {
            ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.let { conversationBean ->
                if (this.conversationBean?.type == Constant.TYPE_CALL) {
                    showIknowDialog()
                } else {
                    JumpUtil.startSpaceAnnouncementEditActivity(this, conversationBean, 101)
                }
            }
        }
        mDataBinding.llMessageBoard.setOnClickListener {
            conversationBean?.run {
                JumpUtil.startMessageBoardActivity(this@SpaceAnnalsActivity, this)
            }
        }
        mDataBinding.llVisited.setOnClickListener {
            conversationBean?.run {
                // The trailing 1 and 2 are the only difference between the visited and liked-space
                // list screens opened here.
                JumpUtil.startSpaceAnnalsUsersActivity(this@SpaceAnnalsActivity, this, 1)
            }
        }
        mDataBinding.llLikeSpace.setOnClickListener {
            conversationBean?.run {
                JumpUtil.startSpaceAnnalsUsersActivity(this@SpaceAnnalsActivity, this, 2)
            }
        }
        // A missing bean hides the upgrade section, because null is not equal to true.
        mDataBinding.clUpgrade.visibility = if (conversationBean?.canUpgradeToAudioChatRoom() == true) View.VISIBLE else View.GONE
        // The page closes first, then MSG_START_UPGRADE_ROOM is dispatched through ChatRoomDriver.
        mDataBinding.tvUpgrade.setOnClickListener {
            finish()
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_START_UPGRADE_ROOM)
        }
        mDataBinding.llBlackList.setOnClickListener {
            ARouter.getInstance()
                .build("/jump/space/blackList")
                .withString("roomId", conversationBean?.id)
                .navigation()
        }
        // Visible for the room owner, or for a resident who holds the block privilege. Missing
        // driver state on either side hides the row.
        mDataBinding.llBlackList.visibility = if (ChatRoomDriver.instance?.isMyRoom() == true || (ChatRoomDriver.instance?.isResident(UserManager.get().getUserInfo()?.id) == true && ChatRoomDriver.instance?.hasBlockUserPrivilege() == true)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mDataBinding.llSpaceResident.setOnClickListener {
            ARouter.getInstance()
                .build("/jump/space/resident")
                .withParcelable("conversationBean", ChatRoomDriver.instance?.acquire(ConversationBean::class.java))
                .navigation()
        }
        // The resident count is read once here. The privilege observer does not refresh it.
        mDataBinding.llSpaceResident.setSubContent(ChatRoomDriver.instance.getResidentCount().toString())
    }

    override fun onDestroy() {
        ChatRoomDriver.instance?.observe(ResidentPrivileges::class.java)?.removeObserver(observer)
        super.onDestroy()
    }

    /**
     * Reapplies the blacklist visibility rule whenever ResidentPrivileges changes.
     */
    private val observer = object : IObserver<ResidentPrivileges> {
        override fun onChanged(state: ResidentPrivileges) {
            // The guard skips updates that arrive before initUI has assigned mDataBinding.
            if (this@SpaceAnnalsActivity::mDataBinding.isInitialized) {
                // Same rule as the initial check: the owner, or a resident who also holds the
                // block privilege.
                mDataBinding.llBlackList.visibility = if (ChatRoomDriver.instance?.isMyRoom() == true || (ChatRoomDriver.instance?.isResident(UserManager.get().getUserInfo()?.id) == true && ChatRoomDriver.instance?.hasBlockUserPrivilege() == true)) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Shows the call-room notice with a leading blank line. Its single neutral button has no
     * listener attached.
     */
    private fun showIknowDialog() {
        val stringBuilder = StringBuilder("\n")
                .append(getString(R.string.lianmai_edit_new))
        AlertFragment.Builder(this)
            .setContent(stringBuilder.toString())
            .setNeutral(getString(R.string.i_know), null).show()
    }
}
