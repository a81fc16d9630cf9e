/*
 * Shows the signed-in user's profile: a header with their info and a paged list of their records,
 * loaded through ProfileViewModel, which answers through the ProfileView callbacks. initView wires
 * the list, pull-to-refresh and load-more to the view model, and onDataFetching starts the first
 * fetch. The response callbacks fill the adapter and stop the refresh or load-more spinner. Row
 * taps go through UserInfoItemHandler, which opens an action menu, share dialogs or like calls,
 * while EventBus events patch a row's counts, remove it, or trigger a refresh.
 */
package com.brivarel.project.ux.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.SimpleItemAnimator

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.FragmentProfileBinding
import com.brivarel.project.event.MomentDeleteEvent
import com.brivarel.project.event.MomentDiscussEvent
import com.brivarel.project.event.MomentLikeEvent
import com.brivarel.project.event.MomentListRefreshEvent
import com.brivarel.project.eventhandler.UserInfoItemEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.ProfileAdapter
import com.brivarel.project.ux.dialog.ActionMenuFragment
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.DialogFragmentBase
import com.brivarel.project.ux.dialog.ShareSpaceFragment
import com.brivarel.project.ux.dialog.ShareSpaceMessageFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ProfileView
import com.brivarel.project.viewmodel.ProfileViewModel

import io.rong.eventbus.EventBus

import java.lang.ref.WeakReference

class ProfileFragment : FragmentBase(), ProfileView {

  private lateinit var mDataBinding: FragmentProfileBinding
  private lateinit var viewModel: ProfileViewModel
  /**
   * The adapter is built when the fragment is constructed, before initView runs. Its handler holds
   * this fragment only through a weak reference.
   */
  private val mAdapter = ProfileAdapter(UserInfoItemHandler(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered for the whole fragment lifetime so onEventMainThread keeps receiving events while
    // the view is rebuilt. It must stay balanced by the unregister in onDestroy.
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_profile
  }

  override fun onDataFetching() {
    super.onDataFetching()
    // An empty id is sent when no user is signed in.
    viewModel.getAccountInfo(UserManager.get().userInfo?.id ?: "")
  }

  override fun onUserInfoResponse(userInfo: UserInfo) {
    mAdapter.setUserInfo(userInfo)
    viewModel.creatorId.set(userInfo.id)
    viewModel.creatorName.set(userInfo.name)
    mDataBinding.name = userInfo.name
  }

  override fun initViewModel(): BaseViewModel {
    viewModel = ProfileViewModel()
    return viewModel
  }

  override fun initView() {
    mDataBinding = getDataBinding() as FragmentProfileBinding

    activity?.let {
      // Change animations are switched off so that notifyItemChanged from like and comment events
      // redraws a row in place instead of cross-fading it.
      mDataBinding.recyclerView.apply {
        layoutManager = LinearLayoutManagerCompat(it)
        adapter = mAdapter
        (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
      }
    }

    // Pull-to-refresh repeats the initial account fetch.
    mDataBinding.srlLayout.setOnRefreshListener {
      viewModel.getAccountInfo(UserManager.get().userInfo?.id ?: "")
    }

    mDataBinding.srlLayout.setOnLoadMoreListener {
      viewModel.loadMore()
    }

    mDataBinding.ivSetting.setOnClickListener {
      JumpUtil.startToSetting(context!!)
    }
  }

  /**
   * Load-more stays enabled only while the view model reports further pages.
   */
  override fun hasMore(hasMore: Boolean) {
    mDataBinding.srlLayout.setEnableLoadMore(hasMore)
  }

  /**
   * Both branches replace the adapter's data with the received list. isRefresh only decides which
   * spinner is stopped.
   */
  override fun onUserInfoResponse(response: List<UserRecord>, isRefresh: Boolean) {
    if (isRefresh) {
      mAdapter.setData(response)
      mDataBinding.srlLayout.finishRefresh()
    } else {
      mAdapter.setData(response)
      mDataBinding.srlLayout.finishLoadMore()
    }
  }

  override fun onDataChanged() {
    mAdapter.notifyDataSetChanged()
  }

  /**
   * Asks before deleting a record, and the deletion runs from the listener given to setCancel. A
   * type 3 record calls commentsDelete and then deleteTimeLine, while any other type calls only
   * deleteTimeLine.
   */
  private fun sureDialog(userRecord: UserRecord) {
    AlertFragment.Builder(activity!!)
      .setTitle("\n删除这个瞬间？")
      .setConfirm("取消", null)
      .setCancel("删除", object : AlertFragment.OnCancelListener {
        override fun onCancel(view: View) {
          if (3 == userRecord.type) {
            viewModel.commentsDelete(userRecord)
            viewModel.deleteTimeLine(userRecord)
          } else {
            viewModel.deleteTimeLine(userRecord)
          }
        }
      })
      .show()
  }

  /**
   * Shows at most one action menu at a time. actionMenuShown is set before the menu opens and
   * cleared by its dismiss listener, so taps while it is open are ignored. The menu type comes
   * from the record type: type 0 or 2 gives 1, type 1 gives 2, and any other type, including 3,
   * gives 3.
   */
  private fun goToActionMenu(fragmentWeakRef: WeakReference<ProfileFragment>, userRecord: UserRecord) {
    val fragment = fragmentWeakRef.get()
    fragment?.let {
      if (fragment.viewModel.actionMenuShown.get() != true) {
        fragment.viewModel.actionMenuShown.set(true)
        val menuType: Int
        if (0 == userRecord.type || 2 == userRecord.type) { //朋友圈
          menuType = 1
        } else if (1 == userRecord.type) { //自己创建的空间
          menuType = 2
        } else {  //评论
          menuType = 3
        }
        val actionMenuFragment = ActionMenuFragment(menuType)
        fragment.context?.run {
          actionMenuFragment.setOnDismissListener(object : DialogFragmentBase.OnDismissListener {
            override fun onDismiss() {
              it.viewModel.actionMenuShown.set(false)
            }
          })
          actionMenuFragment.setActionMenuDialogListener(object : ActionMenuFragment.ActionMenuDialogListener {
            override fun shareOnClick() {
              // Dismisses the menu before sharing the record as the currently signed-in user.
              actionMenuFragment.dismiss()
              goToMessageBoard(userRecord, UserManager.get().userInfo)
            }

            override fun copyOnClick() {
              actionMenuFragment.dismiss()
              // Copies the text content if there is any, otherwise the photo value. With neither,
              // only a toast is shown.
              if (!userRecord.content.isNullOrEmpty()) {
                Utils.copy(userRecord.content)
              } else if (!userRecord.photo.isNullOrEmpty()) {
                Utils.copy(userRecord.photo)
              } else {
                UIUtils.showToast(Boss7Application.getAppContext(), Boss7Application.getAppContext().getString(R.string.copied))
              }
            }

            override fun deleteOnClick() {
              actionMenuFragment.dismiss()
              sureDialog(userRecord)
            }
          })
          actionMenuFragment.show(this)
        }
      }
    }
  }

  /**
   * Shares a record only when it has a payload with a room id. The space is fetched first, then a
   * type 1 record opens the space share dialog and a type 3 record opens the message share dialog.
   * For type 3 the dialog holds a LeaveMsg built from the payload, the current user and the
   * fetched space id.
   */
  private fun goToMessageBoard(accountRecord: UserRecord, userInfo: UserInfo?) {
    accountRecord.payload?.let { payload ->
      payload.roomId?.let { roomId ->
        RoomApi.fetchSpaceDetail(roomId)
            .subscribe({ space ->
              val msg = LeaveMsg()
              msg.id = payload.commentsId
              // Missing user fields become empty strings.
              msg.creatorId = userInfo?.id ?: ""
              msg.creatorName = userInfo?.name ?: ""
              msg.content = payload.content
              msg.roomId = space.id
              msg.thumbUrl = payload.photo

              // The space is fetched for every type, but only types 1 and 3 open a share dialog.
              // A fetch error is toasted by fetchSpaceDetail's transformer.
              if (1 == accountRecord.type) {  //群空间
                showShareSpaceDialog(space)
              } else if (3 == accountRecord.type) {  //整个评论
                showShareMsgDialog(space, msg)
              }
            }, { _ -> })
      }
    }
  }

  /**
   * Wraps the single message in a one-element list and passes it, together with the space, as
   * Parcelable arguments. The dialog is shown only if the fragment still has a context.
   */
  private fun showShareMsgDialog(conversation: ConversationBean, leaveMsg: LeaveMsg) {
    val fragment = ShareSpaceMessageFragment()
    val bundle = Bundle()
    val list = mutableListOf<LeaveMsg>()
    list.add(leaveMsg)
    bundle.putParcelableArrayList("ShareSpaceMessageListFragment_message_list", ArrayList(list))
    bundle.putParcelable("ShareSpaceMessageListFragment_space", conversation)
    fragment.arguments = bundle
    context?.let { fragment.show(it) }
  }

  private fun showShareSpaceDialog(conversation: ConversationBean) {
    val fragment = ShareSpaceFragment()
    val bundle = Bundle()
    bundle.putParcelable("space", conversation)
    fragment.arguments = bundle
    context?.let { fragment.show(it) }
  }

  /**
   * Handles events posted on EventBus while the fragment is registered. Like, comment and delete
   * events look for the row whose payload commentsId matches, checking only rows of view type 5.
   * If several rows match, the last one wins, and with no match the list is left untouched.
   */
  fun onEventMainThread(event: Any) {
    if (event is MomentLikeEvent) {
      var index = -1
      mAdapter.getData()?.apply {
        this.forEachIndexed { pos, item ->
          if (mAdapter.getItemViewType(pos) == 5) {
            if (item.payload.commentsId == event.id) {
              index = pos
            }
          }
        }
      }
      if (index >= 0) {
        mAdapter.getData()?.get(index)?.payload?.apply {
          isLike = event.isLike
          // For example, likeCount 4 becomes 5 when isLike is true, or 3 when it is false.
          likeCount = if (event.isLike) likeCount + 1 else likeCount - 1
        }
        mAdapter.notifyItemChanged(index)
      }
    } else if (event is MomentDiscussEvent) {
      var index = -1
      mAdapter.getData()?.apply {
        this.forEachIndexed { pos, item ->
          if (mAdapter.getItemViewType(pos) == 5) {
            if (item.payload.commentsId == event.momentId) {
              index = pos
            }
          }
        }
      }
      if (index >= 0) {
        mAdapter.getData()?.get(index)?.payload?.apply {
          // discussCount moves by one in the direction the event gives.
          discussCount = if (event.isDiscuss) discussCount + 1 else discussCount - 1
        }
        mAdapter.notifyItemChanged(index)
      }
    } else if (event is MomentListRefreshEvent) {
      // Starts the layout's refresh, which runs the refresh listener set in initView and refetches
      // the account.
      mDataBinding.srlLayout.autoRefresh()
    } else if (event is MomentDeleteEvent) {
      var index = -1
      mAdapter.getData()?.apply {
        this.forEachIndexed { pos, item ->
          if (mAdapter.getItemViewType(pos) == 5) {
            if (item.payload.commentsId == event.id) {
              index = pos
            }
          }
        }
      }
      if (index >= 0) {
        // Removing the item from the adapter's own list and notifying only that position leaves
        // the other rows bound as they are.
        mAdapter.getData()?.removeAt(index)
        mAdapter.notifyItemRemoved(index)
      }
    }
  }

  /**
   * Receives row clicks from ProfileAdapter. Each callback resolves the weak reference first and
   * does nothing once the fragment is gone.
   */
  class UserInfoItemHandler(fragment: ProfileFragment) : UserInfoItemEventHandler {
    private var fragmentWeakRef: WeakReference<ProfileFragment>

    init {
      fragmentWeakRef = WeakReference<ProfileFragment>(fragment)
    }

    override fun onItemTitleClick(userRecord: UserRecord) {
      userRecord.payload?.apply {
        fragmentWeakRef.get()?.let {
          // Fetches the room detail for the tapped record's payload room. activity!! requires the
          // fragment to still be attached.
          it.viewModel.getRoomDetail(roomId, it.activity!!)
        }
      }
    }

    /**
     * Type 1 records use the space like calls and type 3 records use the comment like calls,
     * chosen by the payload's current isLike. Other types are ignored.
     */
    override fun onItemLikeClick(userRecord: UserRecord) {
      fragmentWeakRef.get()?.also {
        if (userRecord.type == 1) {
          userRecord.payload?.apply {
            if (isLike) {
              it.viewModel.unlikeSpace(userRecord)
            } else {
              it.viewModel.likeSpace(userRecord, it.activity!!)
            }
          }
        } else if (userRecord.type == 3) {
          userRecord.payload.apply {
            if (isLike) {
              it.viewModel.cancelLikeLike(userRecord)
            } else {
              it.viewModel.addLike(userRecord)
            }
          }
        }
      }
    }

    /**
     * Hands the weak reference itself on, so goToActionMenu resolves it again.
     */
    override fun onItemActionClick(userRecord: UserRecord) {
      fragmentWeakRef.get()?.run {
        goToActionMenu(fragmentWeakRef, userRecord)
      }
    }
  }
}
