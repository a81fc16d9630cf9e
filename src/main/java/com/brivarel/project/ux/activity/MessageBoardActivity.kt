/*
 * Shows one message-board entry in a list and handles the actions a user can take on it. The
 * launching intent supplies leaveMsg and conversation through ARouter injection. initViewModel
 * builds the view model from conversation, and initView wires the RecyclerView and asks that view
 * model for the entry by leaveMsg's id. The view model reports back through the MessageBoardView
 * callbacks (setData, onDeleteMsgSuccess, onDataChanged), which replace or refresh the adapter
 * data. Taps and long presses on items reach EventHandler, which either navigates away or opens
 * menus whose choices call back into the view model to like, delete or report.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.SimpleListBinding
import com.brivarel.project.eventhandler.MessageBoardItemEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.MessageBoardAdapter
import com.brivarel.project.ux.component.MenuItem
import com.brivarel.project.ux.component.MoreFragment
import com.brivarel.project.ux.component.OnItemClickListener
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.ShareSpaceMessageFragment
import com.brivarel.project.view.MessageBoardView
import com.brivarel.project.viewmodel.MessageBoardViewModel
import com.youngfeng.snake.annotations.EnableDragToClose
import java.lang.ref.WeakReference

@EnableDragToClose()
class MessageBoardActivity : ActivityBase(), MessageBoardView {

    companion object {
        const val CONVERSATION = "MessageBoardActivity_conversation"
        const val LEAVE_MESSAGE = "MessageBoardActivity_leave_message"
    }

    @Volatile
    @JvmField
    var leaveMsg: LeaveMsg? = null

    /**
     * Board the message belongs to; initViewModel needs it to build the view model, and the
     * long-press menu compares its creatorId with the logged-in user.
     */
    @Volatile
    @JvmField
    var conversation: ConversationBean? = null

    override fun withActionBar(): Boolean = true

    private var simpleListBinding: SimpleListBinding? = null
    private var viewModel: MessageBoardViewModel? = null
    /**
     * The handler holds the activity only weakly, so the adapter it is given does not keep the
     * activity alive.
     */
    private var mAdapter = MessageBoardAdapter(EventHandler(this))
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because initViewModel reads conversation, and the
        // fields must be filled before whatever setup calls it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        mActionBar?.setTitle("留言板")
        initView()
    }

    override fun getLayoutId(): Int = R.layout.simple_list

    /**
     * When conversation is null no view model is created, and every later viewModel?. call (load,
     * like, delete, report) silently does nothing.
     */
    override fun initViewModel(): BaseViewModel? {
        leaveMsg?.hideDivider = true;
        conversation?.let {
            viewModel = MessageBoardViewModel(it)
        }
        return viewModel
    }

    override fun onDeleteMsgSuccess(data: List<LeaveMsg>) {
        mAdapter.data = data
    }

    override fun onClickUnLock() {
    }

    override fun onDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onMore(hasMore: Boolean) {
    }

    override fun onResponse(data: List<LeaveMsg>, isRefresh: Boolean) {

    }

    override fun onScrollToPosition(position: Int) {

    }

    private fun initView() {
        // The binding comes from the base class's inflation of R.layout.simple_list, so initView
        // must run after super.onCreate.
        simpleListBinding = dataBinding as SimpleListBinding?
        simpleListBinding?.let {
            it.rvList.layoutManager = LinearLayoutManager(this)
        }
        simpleListBinding?.let {
            it.rvList.adapter = mAdapter
        }
        // The adapter receives the board before any data arrives, so items shown later can use it.
        mAdapter.setConversationBean(conversation)
        // The board entry is loaded only when a message was passed in; setData then receives the
        // result.
        leaveMsg?.let {
            viewModel?.getSingleBoard(leaveMsg?.id.toString())
        }
    }

    /**
     * Routes item gestures from the adapter to the activity; each callback does nothing once the
     * activity has been collected.
     */
    class EventHandler(activity: MessageBoardActivity) : MessageBoardItemEventHandler {

        private val weakActivity: WeakReference<MessageBoardActivity> = WeakReference(activity)

        override fun onItemUserHeaderClick(leaveMsg: LeaveMsg) {
            weakActivity.get()?.let {
                val info = UserInfo()
                info.id = leaveMsg.creatorId
                JumpUtil.startAccountInfoActivity(it, info)
            }
        }

        /**
         * Menu choice depends on who is pressing, checked in this order: the message's author gets
         * delete/share/copy; otherwise the board's creator gets report/share/delete; anyone else
         * gets report/share/copy. A user who wrote the message on their own board falls into the
         * first branch.
         */
        override fun onItemLongClick(leaveMsg: LeaveMsg) {
            weakActivity.get()?.let {
                if (TextUtils.equals(leaveMsg.creatorId, UserManager.get().userInfo?.id)) {
                    it.showDeleteDialog(leaveMsg)
                } else if (TextUtils.equals(it.conversation?.creatorId, UserManager.get().userInfo?.id ?: null)) {
                    it.showOwnerMenu(leaveMsg)
                } else {
                    it.showReportShareDialog(leaveMsg)
                }
            }
        }

        override fun onItemLikeClick(leaveMsg: LeaveMsg) {
            weakActivity.get()?.let {
                // Liking toggles: an already-liked message has its like cancelled, and any other
                // message gets one added.
                if (leaveMsg.isLike) {
                    it.viewModel?.cancelLikeLike(leaveMsg)
                } else {
                    it.viewModel?.addLike(leaveMsg)
                }
            }
        }

        override fun onItemImageClick(leaveMsg: LeaveMsg) {
            weakActivity.get()?.let {
                JumpUtil.startToPreview(it, leaveMsg.thumbUrl)
            }
        }
    }

    /**
     * Menu for the author's own message; the when positions follow the addItem order (0 delete, 1
     * share, 2 copy), so reordering the items means updating the branches too.
     */
    private fun showDeleteDialog(leaveMsg: LeaveMsg) {
        MoreFragment.Builder(this)
                .addItem(R.drawable.ic_delete, R.string.delete)
                .addItem(R.drawable.ic_share, R.string.share)
                .addItem(R.drawable.ic_copy, R.string.copy)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        when (position) {
                            0 -> {
                                showDeleteConfirm(leaveMsg)
                            }
                            1 -> {
                                showShareDialog(leaveMsg)
                            }
                            2 -> {
                                Utils.copy(leaveMsg.content)
                            }
                        }
                    }
                })
                .build()
    }

    private fun showShareDialog(leaveMsg: LeaveMsg) {
        val shareSpaceMessageFragment = ShareSpaceMessageFragment()
        val bundle = Bundle()
        val list: MutableList<LeaveMsg> = mutableListOf()
        list.add(leaveMsg)
        // mutableListOf yields an ArrayList on the JVM, so the cast succeeds; the single message
        // is wrapped in a list because the share fragment takes a message list plus the board
        // under these argument keys.
        bundle.putParcelableArrayList("ShareSpaceMessageListFragment_message_list", list as ArrayList<out Parcelable>)
        bundle.putParcelable("ShareSpaceMessageListFragment_space", conversation)
        shareSpaceMessageFragment.arguments = bundle
        shareSpaceMessageFragment.show(this)
    }

    /**
     * The view model's deleteMsg is the only effect of confirming; cancelling just closes the
     * dialog.
     */
    private fun showDeleteConfirm(leaveMsg: LeaveMsg) {
        AlertFragment.Builder(this)
                .setTitle("删除留言")
                .setCancel("取消", object : AlertFragment.OnCancelListener {
                    override fun onCancel(view: View) {
                    }
                })
                .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        viewModel?.deleteMsg(leaveMsg)
                    }
                })
                .show()
    }

    /**
     * Menu for the board's creator on someone else's message: 0 report, 1 share, 2 delete, in
     * addItem order.
     */
    private fun showOwnerMenu(leaveMsg: LeaveMsg) {
        MoreFragment.Builder(this)
                .addItem(R.drawable.ic_report, R.string.report)
                .addItem(R.drawable.ic_share, R.string.share)
                .addItem(R.drawable.ic_delete, R.string.delete)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        when (position) {
                            0 -> {
                                showReportDialog(leaveMsg)
                            }
                            1 -> {
                                showShareDialog(leaveMsg)
                            }
                            2 -> {
                                showDeleteConfirm(leaveMsg)
                            }
                        }
                    }
                })
                .build()
    }

    /**
     * Menu for a reader who neither wrote the message nor owns the board: 0 report, 1 share, 2
     * copy.
     */
    private fun showReportShareDialog(leaveMsg: LeaveMsg) {
        MoreFragment.Builder(this)
                .addItem(R.drawable.ic_report, R.string.report)
                .addItem(R.drawable.ic_share, R.string.share)
                .addItem(R.drawable.ic_copy, R.string.copy)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        when (position) {
                            0 -> {
                                showReportDialog(leaveMsg)
                            }
                            1 -> {
                                showShareDialog(leaveMsg)
                            }
                            2 -> {
                                Utils.copy(leaveMsg.content)
                            }
                        }
                    }
                })
                .build()
    }

    /**
     * Replaces the adapter contents with a list holding only this message, so the screen shows
     * exactly one entry.
     */
    override fun setData(leaveMsg: LeaveMsg) {
        val list: MutableList<LeaveMsg> = mutableListOf();
        list.add(leaveMsg);
        mAdapter.data = list;
    }

    /**
     * Report reasons are listed without icons; any tap builds and sends a report immediately, with
     * no further confirmation.
     */
    private fun showReportDialog(leaveMsg: LeaveMsg) {
        MoreFragment.Builder(this)
                .addItem(null, R.string.ad_or_other)
                .addItem(null, R.string.eyi)
                .addItem(null, R.string.seqing)
                .addItem(null, R.string.weifa)
                .addItem(null, R.string.other)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        val reportParameter = ReportParameter()
                        // The author's id is converted to a Long for the report target.
                        reportParameter.targetUserId = leaveMsg.creatorId.toLong();
                        reportParameter.msgType = 3
                        reportParameter.reason = when (position) {
                            0 -> {
                                getString(R.string.ad_or_other)
                            }
                            1 -> {
                                getString(R.string.eyi)
                            }
                            2 -> {
                                getString(R.string.seqing)
                            }
                            3 -> {
                                getString(R.string.weifa)
                            }
                            else -> {
                                getString(R.string.other)
                            }
                        }
                        // The reason actually sent is the tapped item's content text, with
                        // R.string.eyi used when that content is null.
                        reportParameter.reason = menuItem.content ?: getString(R.string.eyi)
                        // The report ties the author, the message id and the reason together
                        // before handing it to the view model.
                        reportParameter.msgId = leaveMsg.id
                        viewModel?.reportMsg(reportParameter)
                    }
                })
                .build()
    }

}
