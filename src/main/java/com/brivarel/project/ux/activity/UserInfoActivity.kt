/*
 * Shows one user's profile and their timeline records in a pull-to-refresh list, and lets the
 * viewer chat with that user, daily-like them, and act on their records. The target user arrives
 * in mUserInfo through ARouter injection before super.onCreate. fetchUserInfo and loadMore ask
 * UserInfoViewModel for data, which returns through the UserInfoView callbacks hasMore,
 * onUserInfoResponse, onDataChanged and onNoUser. Row clicks reach the activity through
 * UserInfoItemHandler, which opens the action menu, the share dialogs or the like calls. Moment
 * events handled in onEventMainThread patch single rows of the adapter's list in place.
 */
package com.brivarel.project.ux.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.R
import com.brivarel.project.common.network.api.FavouriteApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.ActivityAccountInfoBinding
import com.brivarel.project.event.MomentDeleteEvent
import com.brivarel.project.event.MomentDiscussEvent
import com.brivarel.project.event.MomentLikeEvent
import com.brivarel.project.event.MomentListRefreshEvent
import com.brivarel.project.eventhandler.UserInfoItemEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.DailyLoveMessageCreator
import com.brivarel.project.ux.adapter.AccountInfoAdapter
import com.brivarel.project.ux.dialog.ActionMenuFragment
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.DialogFragmentBase
import com.brivarel.project.ux.dialog.ShareSpaceFragment
import com.brivarel.project.ux.dialog.ShareSpaceMessageFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.UserInfoView
import com.brivarel.project.viewmodel.UserInfoViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

import io.reactivex.Observer as RxObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

@EnableDragToClose
class UserInfoActivity : ActivityBase(), UserInfoView {
    private lateinit var mDataBinding: ActivityAccountInfoBinding
    private lateinit var mViewModel: UserInfoViewModel
    /**
     * The handler keeps only a weak reference to this activity, so adapter callbacks stop reaching
     * it once the activity is collected.
     */
    private val mAdapter = AccountInfoAdapter(UserInfoItemHandler(this))
    /**
     * This field is public and a JvmField so the ARouter injector can assign it. The empty
     * UserInfo is replaced from the intent at the start of onCreate.
     */
    @JvmField
    var mUserInfo: UserInfo = UserInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first, because every later step here reads mUserInfo.id.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        mDataBinding = dataBinding as ActivityAccountInfoBinding
        // Pull-to-refresh refetches the profile, and load-more asks the view model for more
        // records. onUserInfoResponse then stops whichever indicator is running, chosen by
        // isRefresh.
        mDataBinding.srlLayout.setOnRefreshListener {
            fetchUserInfo()
        }
        mDataBinding.srlLayout.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManagerCompat(this)
        mDataBinding.recyclerView.adapter = mAdapter
        // Change animations are turned off so the per-row notifyItemChanged calls in
        // onEventMainThread redraw a row without a cross-fade. The nullable cast allows for a null
        // animator.
        val animator = mDataBinding.recyclerView.itemAnimator as SimpleItemAnimator?
        animator?.supportsChangeAnimations = false

        // A viewer on their own profile gets no chat button. TextUtils.equals also counts two null
        // ids as equal, so with no id and no signed-in user the button is hidden too.
        if (TextUtils.equals(mUserInfo.id, UserManager.get().userInfo?.id)) {
            mDataBinding.tvChat.visibility = View.GONE
        } else {
            mDataBinding.tvChat.setOnClickListener {
                val bean = ConversationBean()
                bean.id = mUserInfo.id
                bean.name = mUserInfo.name
                JumpUtil.startPrivateConversation(this, bean)
            }
        }
        // fetchUserInfo and observeUserInfo both use the lateinit mViewModel, so initViewModel
        // must have assigned it by this point.
        fetchUserInfo()

        observeUserInfo()
    }

    /**
     * On the viewer's own profile this hides the daily-like button and returns before any observer
     * or click listener is attached. Otherwise the icon follows the isLike flag of the view
     * model's user, and a click sends dailyLikeUser.
     */
    private fun observeUserInfo() {
        if (mUserInfo.id == UserManager.get().userInfo?.id){
            mDataBinding.ivDailyLove.visibility = View.GONE;
            return
        }
        val liveData = mViewModel.userInfo

        if (liveData != null) {
            liveData.observe(this, object : Observer<UserInfo> {
                override fun onChanged(userInfo: UserInfo?) {
                    // A null user shows the unliked icon.
                    if (userInfo != null && userInfo.isLike) {
                        mDataBinding.ivDailyLove.setImageResource(R.drawable.ic_liked)
                    }else{
                        mDataBinding.ivDailyLove.setImageResource(R.drawable.ic_like)
                    }
                }

            })
        }


        mDataBinding.ivDailyLove.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This reads the view model's loaded user rather than mUserInfo. When it is null,
                // the click does nothing.
                val userInfo = mViewModel.getUserInfo_2()
                if (userInfo != null) {
                    AppLog.d(TAG, "dailyLikeUser id = " + userInfo.id);
                    FavouriteApi.dailyLikeUser(userInfo.id).subscribe(object : RxObserver<Any> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        // On success this sends the daily-love message and marks the icon liked
                        // without waiting for the LiveData. It then opens the private
                        // conversation, casting the root view's context to Activity for the jump.
                        override fun onNext(t: Any) {
                            AppLog.d(TAG, "dailyLikeUser success");
                            var bean = ConversationBean()
                            bean.id = userInfo.id;
                            bean.name = userInfo.name;
                            DailyLoveMessageCreator(bean.id, bean.name).sendMessage()
                            mDataBinding.ivDailyLove.setImageResource(R.drawable.ic_liked)
                            JumpUtil.startPrivateConversation(mDataBinding.root.context as Activity, bean)
                        }

                        // Failures are only logged, and the icon keeps its previous state.
                        override fun onError(e: Throwable) {
                            AppLog.d(TAG, "dailyLikeUser exception = " + e);
                        }

                        override fun onComplete() {
                        }

                    })
                }
            }
        })
    }

    /**
     * A null id sends no request.
     */
    private fun fetchUserInfo() {
        mUserInfo.id?.let {
            mViewModel.getUserInfo(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_info
    }

    /**
     * Load-more stays enabled only while the view model reports more records.
     */
    override fun hasMore(hasMore: Boolean) {
        mDataBinding.srlLayout.setEnableLoadMore(hasMore)
    }

    /**
     * The header data prefers the user loaded by the view model and falls back to the injected
     * mUserInfo. The whole list is redrawn, then isRefresh picks which indicator to stop.
     */
    override fun onUserInfoResponse(response: List<UserRecord>, isRefresh: Boolean) {
        mAdapter.setData(mViewModel.getUserInfo_2() ?: mUserInfo, response)
        mAdapter.notifyDataSetChanged()
        if (isRefresh) {
            mDataBinding.srlLayout.finishRefresh()
        } else {
            mDataBinding.srlLayout.finishLoadMore()
        }
    }

    override fun initViewModel(): BaseViewModel {
        mViewModel = UserInfoViewModel()
        return mViewModel
    }

    override fun onDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Called when the requested user cannot be found: it shows a toast and closes the screen.
     */
    override fun onNoUser() {
        UIUtils.showToast(this, "用户不存在")
        finish()
    }

    override fun withActionBar(): Boolean {
        return false
    }

    /**
     * Routes adapter row clicks to the activity through a weak reference, and each callback does
     * nothing once the activity has been collected.
     */
    class UserInfoItemHandler(activity: UserInfoActivity) : UserInfoItemEventHandler {
        private var activityWeakRef: WeakReference<UserInfoActivity> = WeakReference(activity)
        override fun onItemTitleClick(recordBean: UserRecord) {
            val activity = activityWeakRef.get()
            // A row with no payload opens nothing.
            val payload = recordBean.payload ?: return
            if (activity != null) {
                activity.mViewModel.getRoomDetail(payload.roomId, activity)
            }
        }

        override fun onItemLikeClick(recordBean: UserRecord) {
            val activity = activityWeakRef.get()
            if (activity != null) {
                val creator = activity.mViewModel.getUserInfo_2()
                // Type 1 records toggle a space like, type 3 records toggle a like, and other
                // types are ignored. Undoing a like needs only the record, but adding one also
                // needs the loaded creator, so with no loaded user a like on an unliked row does
                // nothing.
                if (recordBean.type == 1) {
                    if (recordBean.payload.isLike) {
                        activity.mViewModel.unlikeSpace(recordBean)
                    } else {
                        creator?.let {
                            activity.mViewModel.likeSpace(recordBean, activity, it)
                        }
                    }
                } else if (recordBean.type == 3) {
                    if (recordBean.payload.isLike) {
                        activity.mViewModel.cancelLikeLike(recordBean)
                    } else {
                        creator?.let {
                            activity.mViewModel.addLike(recordBean, activity, it)
                        }
                    }
                }
            }
        }

        override fun onItemActionClick(recordBean: UserRecord) {
            val activity = activityWeakRef.get() ?: return
            activity.goToActionMenu(recordBean)
        }
    }

    /**
     * Asks before deleting, and the deletion runs in onCancel. For type 3 records the comment is
     * deleted before the timeline entry; other types delete only the timeline entry.
     */
    private fun sureDialog(recordBean: UserRecord) {
        AlertFragment.Builder(this)
                .setTitle("\n删除这个瞬间？")
                .setConfirm("取消", null)
                .setCancel("删除", object : AlertFragment.OnCancelListener {
                    override fun onCancel(view: View) {
                        if (3 == recordBean.type) {
                            mViewModel.commentsDelete(recordBean)
                            mViewModel.deleteTimeLine(recordBean)
                        } else {
                            mViewModel.deleteTimeLine(recordBean)
                        }
                    }
                })
                .show()
    }

    private fun goToActionMenu(recordBean: UserRecord) {
        // actionMenuShown stops rapid taps from opening a second menu. Only the dismiss listener
        // below clears it, so every path that closes the menu must go through dismiss.
        if (mViewModel.actionMenuShown.get() == true) {
            return
        }
        mViewModel.actionMenuShown.set(true)
        // Record types 0 and 2 use menu type 1, type 1 uses menu type 2, all others menu type 3
        val menuType: Int
        if (recordBean.type == 0 || 2 == recordBean.type) {
            menuType = 1
        } else if (1 == recordBean.type) {
            menuType = 2
        } else {
            menuType = 3
        }

        val fragment = ActionMenuFragment(menuType)
        fragment.setOnDismissListener(object : DialogFragmentBase.OnDismissListener {
            override fun onDismiss() {
                mViewModel.actionMenuShown.set(false)
            }
        })
        fragment.setActionMenuDialogListener(object : ActionMenuFragment.ActionMenuDialogListener {
            // Each action dismisses the menu first, which clears actionMenuShown, before starting
            // its follow-up.
            override fun deleteOnClick() {
                fragment.dismiss()
                sureDialog(recordBean)
            }

            override fun copyOnClick() {
                fragment.dismiss()
                Utils.copy(recordBean.content)
            }

            override fun shareOnClick() {
                fragment.dismiss()
                // The share is made as the signed-in user, not as the profile owner.
                goToMessageBoard(recordBean, UserManager.get().userInfo)
            }
        })
        fragment.show(this)
    }

    /**
     * Needs both a payload and a roomId. It fetches the space detail, then builds a LeaveMsg from
     * the record's payload and the sharer, with an empty id and name when nobody is signed in.
     * Type 1 shares the space and type 3 shares the message with it; other types and fetch errors
     * show nothing.
     */
    private fun goToMessageBoard(accountRecord: UserRecord, userInfo: UserInfo?) {
        val payload = accountRecord.payload ?: return
        val roomId = payload.roomId ?: return
        RoomApi.fetchSpaceDetail(roomId).subscribe(Consumer { bean ->
            val msg = LeaveMsg()
            msg.id = payload.commentsId
            msg.creatorId = userInfo?.id ?: ""
            msg.creatorName = userInfo?.name ?: ""
            msg.content = payload.content
            msg.roomId = bean.id
            msg.thumbUrl = payload.photo
            if (1 == accountRecord.type) {
                showShareSpaceDialog(bean)
            } else if (3 == accountRecord.type) {
                showShareMsgDialog(bean, msg)
            }
        }, Consumer {
        })

    }

    /**
     * The single message is wrapped in a list because the fragment takes a message list together
     * with the space.
     */
    private fun showShareMsgDialog(conversation: ConversationBean, leaveMsg: LeaveMsg) {
        val dialogFragment = ShareSpaceMessageFragment()

        val args = Bundle()
        val msgs = ArrayList<LeaveMsg>()
        msgs.add(leaveMsg)
        args.putParcelableArrayList("ShareSpaceMessageListFragment_message_list", msgs)
        args.putParcelable("ShareSpaceMessageListFragment_space", conversation)
        dialogFragment.arguments = args
        dialogFragment.show(this)
    }

    private fun showShareSpaceDialog(conversation: ConversationBean) {
        val dialogFragment = ShareSpaceFragment()

        val args = Bundle()
        args.putParcelable("space", conversation)
        dialogFragment.arguments = args
        dialogFragment.show(this)
    }
    /**
     * Handles four moment event types, and each branch ends with return so only one runs. Every
     * item is cast to UserRecord, but only view-type-5 rows are matched, comparing
     * payload.commentsId with the event id as a Long; if several rows match, the last index wins.
     * Example: a like event with isLike true on a row with likeCount 4 sets it to 5 and redraws
     * only that row.
     */
    fun onEventMainThread(event: Any) {
        val likeEvent = event as? MomentLikeEvent
        if (likeEvent != null) {
            var needNotifyPosition = -1
            mAdapter.getData()?.forEachIndexed { index: Int, any: Any? ->
                val momentRecord = any as UserRecord
                if (mAdapter.getItemViewType(index) == 5) {
                    if (momentRecord.payload.commentsId == likeEvent.id?.toLong()) {
                        needNotifyPosition = index
                    }
                }
            }
            if (needNotifyPosition >= 0) {
                val originData = mAdapter.getData()?.get(needNotifyPosition)
                originData?.payload?.let { payload ->
                    payload.isLike = likeEvent.isLike
                    payload.likeCount =
                        if (likeEvent.isLike) payload.likeCount + 1 else payload.likeCount - 1
                }
                mAdapter.notifyItemChanged(needNotifyPosition)
            }

            return
        }
        val discussEvent = event as? MomentDiscussEvent
        if (discussEvent != null) {
            var needNotifyPosition = -1
            mAdapter.getData()?.forEachIndexed { index: Int, any: Any? ->
                val momentRecord = any as UserRecord
                if (mAdapter.getItemViewType(index) == 5) {
                    if (momentRecord.payload.commentsId == discussEvent.momentId?.toLong()) {
                        needNotifyPosition = index
                    }
                }
            }
            // This uses the same lookup as the like branch. isDiscuss false lowers discussCount by
            // one, for example from 3 to 2.
            if (needNotifyPosition >= 0) {
                val originData = mAdapter.getData()?.get(needNotifyPosition)
                originData?.payload?.let { payload ->
                    payload.discussCount =
                        if (discussEvent.isDiscuss) payload.discussCount + 1 else payload.discussCount - 1
                }
                mAdapter.notifyItemChanged(needNotifyPosition)
            }
            return
        }
        val refreshEvent = event as? MomentListRefreshEvent
        if (refreshEvent != null) {
            // autoRefresh shows the indicator and fires the refresh listener set in onCreate,
            // which calls fetchUserInfo.
            mDataBinding.srlLayout.autoRefresh()
            return
        }
        val deleteEvent = event as? MomentDeleteEvent
        if (deleteEvent != null) {
            var needNotifyPosition = -1
            mAdapter.getData()?.forEachIndexed { index: Int, any: Any? ->
                val momentRecord = any as UserRecord
                if (mAdapter.getItemViewType(index) == 5) {
                    if (momentRecord.payload.commentsId == deleteEvent.id?.toLong()) {
                        needNotifyPosition = index
                    }
                }
            }
            if (needNotifyPosition >= 0) {
                // The row is removed from the adapter's list before notifyItemRemoved so positions
                // stay in step with the data.
                mAdapter.getData()?.removeAt(needNotifyPosition)
                mAdapter.notifyItemRemoved(needNotifyPosition)
            }
            return
        }
    }

}
