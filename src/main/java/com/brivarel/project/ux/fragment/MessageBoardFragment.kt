/*
 * Shows the message board of one space (homeItem, read from the arguments) as a RecyclerView of
 * LeaveMsg items, with pull-to-refresh, load-more and an input bar that can carry text plus one
 * attached image. The fragment is the MessageBoardView for MessageBoardViewModel: clicks and menus
 * call the view model's fetch, send, like, delete and report methods, and results come back
 * through onResponse, onDeleteMsgSuccess, onScrollToPosition and onMore. Input state is shared
 * through view-model flags (isKeyBoardShown, showInputMenu, showInputMenuDelay, showSend), which
 * are changed by click handlers, a global-layout listener that measures the keyboard, and back
 * presses. Event-bus events from elsewhere update likes, discussion counts and deletions in place,
 * and start photo picking. homeItem must be set in onCreate before initViewModel reads it, or the
 * lateinit access throws.
 */
package com.brivarel.project.ux.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.image.display.FrescoDisplay
import com.brivarel.project.common.image.picker.PhotoPicker
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.FragmentMessageBoardBinding
import com.brivarel.project.event.ConversationMenuEvent
import com.brivarel.project.event.MomentDeleteEvent
import com.brivarel.project.event.MomentDiscussEvent
import com.brivarel.project.event.MomentLikeEvent
import com.brivarel.project.event.MomentListRefreshEvent
import com.brivarel.project.event.SpaceNewMessage
import com.brivarel.project.eventhandler.MessageBoardItemEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.MessageBoardAdapter
import com.brivarel.project.ux.component.MenuItem
import com.brivarel.project.ux.component.MoreFragment
import com.brivarel.project.ux.component.OnItemClickListener
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.ShareSpaceMessageFragment
import com.brivarel.project.ux.fragment.router.FragmentRouter
import com.brivarel.project.ux.fragment.router.FragmentRouterImpl
import com.brivarel.project.ux.fragment.transaction.ReplaceTransaction
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.MessageBoardView
import com.brivarel.project.viewmodel.MessageBoardViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.lang.ref.WeakReference
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MessageBoardFragment : FragmentBase(), MessageBoardView {
    /**
     * Last measured keyboard height in pixels (window height minus the visible frame bottom minus
     * the navigation bar). onGlobalLayout compares against it, so the keyboard flags change only
     * when this height changes.
     */
    private var diff: Int = 0
    private lateinit var mDataBinding: FragmentMessageBoardBinding
    private lateinit var viewModel: MessageBoardViewModel
    /**
     * Space this board belongs to. It is read by initViewModel, the adapter, the long-press owner
     * check, the share dialog and the new-post route.
     */
    private lateinit var homeItem: ConversationBean
    /**
     * Built lazily on first use. Its item handler holds the fragment only weakly.
     */
    private val mAdapter: MessageBoardAdapter by lazy { MessageBoardAdapter(MessageBoardItemHandler(this)) }
    /**
     * Local file path of the attached image, or null when there is none. A non-null value keeps
     * Send visible even when the text is empty, and it is passed to addLeaveMsg with the text.
     */
    private var mUrl: String? = null
    /**
     * Set to true when a message is sent, and cleared again by onClickUnLock.
     */
    private var doubleClick: Boolean = false
    private val fragmentRouter: FragmentRouter = FragmentRouterImpl()
    /**
     * Index (0 to 3) of the last sort option chosen. showSortMenu puts the selected mark on the
     * row with this index.
     */
    private var menuPosition: Int = 0
    /**
     * 1 means gallery and 2 means camera. It must be set before calling a wrapper, because each
     * wrapper returns early unless this matches its own action.
     */
    private var photoPickType: Int = 0

    companion object{
        const val KEY_SPACE_MODE = "key_space_mode"
        /**
         * Permission request code shared by both photo wrappers.
         */
        const val PRC_PHOTO_PICKER = 1
        /**
         * Activity request code used by both the gallery picker and the camera capture.
         * onActivityResult tells them apart by whether the picker returned any paths.
         */
        const val RC_CHOOSE_PHOTO = 2
    }


    override fun getLayoutId(): Int = R.layout.fragment_message_board

    override fun setData(leaveMsg: LeaveMsg) {}

    override fun initViewModel(): BaseViewModel {
        viewModel = MessageBoardViewModel(homeItem)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments are missing or lack a parcelable under KEY_SPACE_MODE.
        homeItem = arguments?.getParcelable(KEY_SPACE_MODE)!!
    }

    override fun initView() {
        // Registered here and unregistered in onDestroyView, so the onEventMainThread handlers
        // only run while the view exists.
        EventBusManager.register(this)
        mDataBinding = getDataBinding()
        mDataBinding.viewModel = viewModel
        mDataBinding.handler = MessageBoardHandler(this)
        mAdapter.setConversationBean(homeItem)
        activity?.let {
            val layoutManager = LinearLayoutManagerCompat(it).apply {
                // Item prefetch is turned off on this layout manager.
                this.isItemPrefetchEnabled = false
            }
            mDataBinding.recyclerView.layoutManager = layoutManager
            mDataBinding.recyclerView.adapter = mAdapter
            (mDataBinding.recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
                false
            // isScrolling becomes true when a drag starts and false once scrolling is idle. The
            // settling state leaves the flag unchanged, so a fling still counts as scrolling until
            // it stops.
            mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        viewModel.isScrolling.set(true)
                    else if (newState == RecyclerView.SCROLL_STATE_IDLE)
                        viewModel.isScrolling.set(false)
                }
            })
        }

        // Pull-to-refresh reloads in whatever mode viewModel.type records: 1 is owner-only, 2 is
        // self-only, 3 is ascending order, and any other value is the default fetch.
        mDataBinding.srlLayout.setOnRefreshListener { _ ->
            when (viewModel.type) {
                1 -> viewModel.fetchSpaceOwnerMessages()
                2 -> viewModel.fetchSelfMessages()
                3 -> viewModel.fetchAscData()
                else -> viewModel.fetchData(false)
            }
        }
        mDataBinding.srlLayout.setOnLoadMoreListener { _ -> viewModel.loadMoreMsg() }
        // The first load always uses the default order.
        viewModel.fetchData(false)

        mDataBinding.ivLeft.setOnClickListener { activity?.onBackPressed() }
        mDataBinding.ivShare.setOnClickListener {
            // The safe cast passes null if the layout manager is not a LinearLayoutManager.
            viewModel.share(mDataBinding.recyclerView.layoutManager as? LinearLayoutManager)
        }
        mDataBinding.ivSort.setOnClickListener {
            showSortMenu()
        }

        // Toggles the input menu in three cases. If the keyboard is up, a delayed open is flagged
        // and the keyboard is hidden, and the global-layout listener opens the menu once the
        // keyboard height drops to zero. If the menu is already open, a back press closes it and
        // the keyboard comes back. Otherwise the menu opens right away.
        mDataBinding.ivInputMore.setOnClickListener {
            if (viewModel.isKeyBoardShown) {
                viewModel.showInputMenuDelay = true
                KeyboardUtil.hideKeyboard(mDataBinding.etText)
            } else if (viewModel.showInputMenu) {
                activity?.onBackPressed()
                KeyboardUtil.showKeyboard(mDataBinding.etText)
            } else {
                showMoreMenu()
            }
        }

        mDataBinding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Send shows when there is any text or an attached image. For example, empty text
                // with mUrl set still gives true. Whitespace counts as text here.
                viewModel.showSend.set((s?.length ?: 0) > 0 || !TextUtils.isEmpty(mUrl))
            }
        })

        //点击空白区域关闭键盘
        KeyboardUtil.registerHideKeyboardTouchEvent(mDataBinding.root, {
            // Tapping outside the input hides the keyboard. If the input menu is open, it clears
            // the flag and closes the menu with a back press.
            KeyboardUtil.hideKeyboard(it)
            if (viewModel.showInputMenu) {
                viewModel.showInputMenu = false
                activity?.onBackPressed()
            }

        })
        KeyboardUtil.removeRegisterHideKeyboardTouchEvent(mDataBinding.tvSend, mDataBinding.ivInputMore)

        // The navigation bar height is read once and subtracted from every later measurement.
        val barHeight = DisplayUtils.getNavigationBarHeight(activity)
        val r = Rect()
        mDataBinding.etText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
                val root = activity?.window?.decorView?.rootView?.height ?: 0
                // Example: with a root height of 2340, a visible bottom of 1500 and a bar of 120,
                // h is 720, so the keyboard is up. With the keyboard gone the visible bottom is
                // 2220, so h is 0.
                val h = root - r.bottom - barHeight
                if (diff != h) {
                    diff = h
                    if (diff > 0) {
                        viewModel.isKeyBoardShown = true
                        // If the keyboard opens while the input menu is showing, the menu is
                        // closed so the two do not stack.
                        if (viewModel.showInputMenu) {
                            activity?.onBackPressed()
                        }
                    } else {
                        // This finishes the deferred open from the more button. showMoreMenu
                        // clears showInputMenuDelay, so the menu opens only once.
                        if (viewModel.showInputMenuDelay) {
                            showMoreMenu()
                        }
                        viewModel.isKeyBoardShown = false

                    }
                }
            }

        })

        mDataBinding.tvSend.setOnClickListener { performSendMessage() }
        mDataBinding.fabCreate.setOnClickListener {
            // Opens the post-moment route and passes the current space under "conversationBean".
            ARouter.getInstance().build("/jump/post/moment").withParcelable("conversationBean",homeItem).navigation()
        }
    }

    override fun onDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onBackPressed(): Boolean {
        // The flag is cleared on every back press, including the ones this fragment triggers
        // itself to close the menu, so the next toggle starts from a closed state.
        viewModel.showInputMenu = false
        return super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the current attachment is kept.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_CHOOSE_PHOTO -> {
                    val paths = PhotoPicker.obtainResult(data)
                    // A non-empty picker result means a gallery pick, and only the first path is
                    // used. Otherwise the result is treated as a camera capture, and nothing
                    // changes if no capture path is stored.
                    if (paths?.isNotEmpty() == true) {
                        mUrl = paths[0]
                        viewModel.showSend.set(true)
                        mDataBinding.selectImageLayout.visibility = View.VISIBLE
                        val size = UIUtils.dpToPx(Boss7Application.getAppContext(), 30)
                        FrescoDisplay.display(
                            mDataBinding.selectImage,
                            "file://$mUrl",
                            size,
                            size
                        )
                    } else {
                        val path = PhotoPicker.obtainCaptureResult()
                        if (path != null) {
                            mUrl = path
                            viewModel.showSend.set(true)
                            mDataBinding.selectImageLayout.visibility = View.VISIBLE
                            val size = UIUtils.dpToPx(Boss7Application.getAppContext(), 30)
                            FrescoDisplay.display(
                                mDataBinding.selectImage,
                                "file://$mUrl",
                                size,
                                size
                            )
                        }
                    }
                }
            }
        }
    }

    fun onEventMainThread(event: ConversationMenuEvent) {
        // Only menu events sent from the message board are handled, so other screens that use the
        // input menu do not trigger picking here.
        if (ConversationMenuEvent.FROM_MESSAGE_BOARD == event.from) {
            when (event.type) {
                ConversationMenuEvent.TYPE_GALLERY -> {
                    photoPickType = 1
                    choicePhotoWrapper()
                }
                ConversationMenuEvent.TYPE_CAMERA -> {
                    photoPickType = 2
                    capturePhotoWrapper()
                }
            }
        }
    }

    fun onEventMainThread(event: MomentListRefreshEvent){
        // This overload is more specific than the Any handler below, so it may be the one that
        // takes MomentListRefreshEvent. Both handlers reach the same refresh layout.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_layout).autoRefresh()
    }

    override fun onDeleteMsgSuccess(data: List<LeaveMsg>) {
        mAdapter.setData(data)
    }

    /**
     * Clears the typed text and the attached image, then scrolls so the adapter's newestTop row
     * sits at the top with no offset. The cast holds because initView installs a
     * LinearLayoutManagerCompat.
     */
    override fun onScrollToPosition(position: Int) {
        mDataBinding.etText.setText("")
        closeImage()
        val layoutManager = mDataBinding.recyclerView.layoutManager as LinearLayoutManagerCompat
        layoutManager.scrollToPositionWithOffset(mAdapter.newestTop, 0)
    }

    /**
     * Finishes the refresh spinner or the load-more footer, depending on isRefresh.
     */
    override fun onResponse(data: List<LeaveMsg>, isRefresh: Boolean) {
        mDataBinding.srlLayout.finishRefresh()
        mAdapter.setData(data)
        if (isRefresh) {
            mDataBinding.srlLayout.finishRefresh()
        } else {
            mDataBinding.srlLayout.finishLoadMore()
        }
    }

    override fun onClickUnLock() {
        doubleClick = false
    }

    override fun onMore(hasMore: Boolean) {
        // Load-more stays enabled only while the view model reports more pages.
        mDataBinding.srlLayout.setEnableLoadMore(hasMore)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }

    /**
     * Catch-all bus handler that branches on the runtime type of the event.
     */
    fun onEventMainThread(event: Any) {
        if (event is SpaceNewMessage) {
            // Adds one to the new-message counter.
            viewModel.messageCount.set(viewModel.messageCount.get() + 1)
        } else if (event is MomentLikeEvent) {
            // Collects every index whose id equals the event id. Items with a null id are skipped.
            val posList = mutableListOf<Int>()
            mAdapter.data.forEachIndexed { index, item ->
                val id = item.id
                if (id != null && id == event.id) posList.add(index)
            }
            posList.forEach {
                if (it >= 0) {
                    val like = mAdapter.data[it]
                    // Copies the new like state and moves the count by one. For example, 5 becomes
                    // 6 on a like and 4 on an unlike. Only the changed rows are redrawn.
                    like.isLike = event.isLike
                    if (event.isLike)
                        like.favouriteCount++
                    else
                        like.favouriteCount--
                    mAdapter.notifyItemChanged(it)
                }
            }
        } else if (event is MomentDiscussEvent) {
            val posList = mutableListOf<Int>()
            mAdapter.data.forEachIndexed { index, item ->
                if (item.id == event.momentId) posList.add(index)
            }
            posList.forEach {
                val like = mAdapter.data[it]
                if (event.isDiscuss)
                    like.discussCount++
                else
                    like.discussCount--
                mAdapter.notifyItemChanged(it)
            }
        } else if (event is MomentListRefreshEvent) {
            // Starts a refresh and jumps back to the first row.
            mDataBinding.srlLayout.autoRefresh()
            mDataBinding.recyclerView.scrollToPosition(0)
        } else if (event is MomentDeleteEvent) {
            val posList = mutableListOf<Int>()
            mAdapter.data.forEachIndexed { index, item ->
                val id = item.id
                if (id != null && id == event.id) posList.add(index)
            }
            // Removed from the last match back, so each removal leaves the earlier indices valid
            // (a liked message stands both in the hot list and among the newest).
            posList.asReversed().forEach {
                mAdapter.data.removeAt(it)
                mAdapter.notifyItemRemoved(it)
            }
        }
    }

    /**
     * Handles taps on list items. It holds the fragment through a WeakReference, so each callback
     * does nothing once the fragment has been collected.
     */
    class MessageBoardItemHandler(fragment: MessageBoardFragment) :
        MessageBoardItemEventHandler {
        private val fragmentWeakRef: WeakReference<MessageBoardFragment> = WeakReference(fragment)

        override fun onItemUserHeaderClick(data: LeaveMsg) {
            fragmentWeakRef.get()?.let { fragment ->
                fragment.activity?.let {
                    // Only the id is filled in on this UserInfo before it is handed to the profile
                    // screen.
                    val tmpUserInfo = UserInfo()
                    tmpUserInfo.id = data.creatorId
                    JumpUtil.startAccountInfoActivity(it, tmpUserInfo)
                }
            }
        }

        /**
         * Picks the long-press menu. An author of their own message gets share, delete and copy.
         * The space's creator gets report, share and delete on others' messages. Anyone else gets
         * share and report.
         */
        override fun onItemLongClick(data: LeaveMsg) {
            fragmentWeakRef.get()?.let {
                if (TextUtils.equals(data.creatorId, UserManager.get().userInfo?.id)) {
                    it.showDeleteDialog(data)
                } else if (TextUtils.equals(
                        it.homeItem.creatorId,
                        UserManager.get().userInfo?.id
                    )
                ) {
                    it.showOwnerMenu(data)
                } else {
                    it.showReportShareDialog(data)
                }
            }
        }

        override fun onItemLikeClick(data: LeaveMsg) {
            fragmentWeakRef.get()?.let {
                // Sends an unlike or a like depending on the item's current isLike.
                if (data.isLike) {
                    it.viewModel.cancelLikeLike(data)
                } else {
                    it.viewModel.addLike(data)
                }
            }
        }

        override fun onItemImageClick(data: LeaveMsg) {
            fragmentWeakRef.get()?.activity?.let {
                // Opens the preview with the item's thumbUrl.
                JumpUtil.startToPreview(it, data.thumbUrl)
            }
        }
    }

    /**
     * Click handler bound into the layout through data binding. It also holds the fragment weakly.
     */
    class MessageBoardHandler(fragment: MessageBoardFragment) {

        private val fragmentWeakRef: WeakReference<MessageBoardFragment> =
            WeakReference(fragment)

        fun onClickCloseImage(v: View) {
            fragmentWeakRef.get()?.closeImage()
        }

        fun onItemCloseGuide(v:View){
            fragmentWeakRef.get()?.let {
                // Sets showLeaveMsgGuide to true and saves true under "leaveMsgGuide" in shared
                // preferences.
                it.viewModel.showLeaveMsgGuide.set(true)
                SharePreferenceUtils.keepContent(Boss7Application.getAppContext(),"leaveMsgGuide",true)
            }
        }
    }

    /**
     * Removes the attachment and hides its preview, then recomputes Send from the trimmed text. So
     * text of only spaces hides Send here, although the text watcher would show it.
     */
    private fun closeImage() {
        mUrl = null
        viewModel.showSend.set(false)
        mDataBinding.selectImageLayout.visibility = View.GONE
        val text = mDataBinding.etText.text.toString()
        viewModel.showSend.set(text.trim().isNotEmpty())
    }

    private fun showDeleteDialog(data: LeaveMsg) {
        activity?.let {
            MoreFragment.Builder(it)
                .addItem(R.drawable.ic_share, R.string.share)
                .addItem(R.drawable.ic_delete, R.string.delete)
                .addItem(R.drawable.ic_copy, R.string.copy)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        // Each position matches the order of addItem above: 0 is share, 1 is
                        // delete and 2 is copy.
                        when (position) {
                            0 -> showShareDialog(data)
                            1 -> showDeleteConfirm(data)
                            2 -> Utils.copy(data.content)
                        }
                    }
                })
                .build()
        }
    }

    private fun showDeleteConfirm(item: LeaveMsg) {
        activity?.let {
            AlertFragment.Builder(it)
                .setTitle("删除留言")
                .setCancel("取消", object : AlertFragment.OnCancelListener {
                    override fun onCancel(view: View) {

                    }
                })
                .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        // Runs only on confirm. Cancel does nothing.
                        viewModel.deleteMsg(item)
                    }
                })
                .show()
        }

    }

    private fun showReportShareDialog(data: LeaveMsg) {
        activity?.let {
            MoreFragment.Builder(it)
                .addItem(R.drawable.ic_share, R.string.share)
                .addItem(R.drawable.ic_report, R.string.report)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        // Position 0 is share and 1 is report, in the order the items were added.
                        when (position) {
                            0 -> showShareDialog(data)
                            1 -> showReportDialog(data)
                        }
                    }
                })
                .build()
        }
    }

    private fun showReportDialog(item: LeaveMsg) {
        activity?.let {
            MoreFragment.Builder(it)
                .addItem(null, R.string.ad_or_other)
                .addItem(null, R.string.eyi)
                .addItem(null, R.string.seqing)
                .addItem(null, R.string.weifa)
                .addItem(null, R.string.other)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        val reportParameter = ReportParameter().apply {
                            // toLong throws NumberFormatException if creatorId is not numeric.
                            targetUserId = item.creatorId.toLong()
                            msgType = 3
                            reason = when (position) {
                                0 -> getString(R.string.ad_or_other)
                                1 -> getString(R.string.eyi)
                                2 -> getString(R.string.seqing)
                                3 -> getString(R.string.weifa)
                                else -> getString(R.string.other)
                            }
                            // The reason that gets sent is the tapped row's content text. If that
                            // is null, it falls back to the R.string.eyi label.
                            reason = menuItem.content ?: it.getString(R.string.eyi)
                            msgId = item.id
                        }
                        viewModel.reportMsg(reportParameter)
                    }
                })
                .build()
        }

    }

    private fun showOwnerMenu(data: LeaveMsg) {
        activity?.let {
            MoreFragment.Builder(it)
                .addItem(R.drawable.ic_report, R.string.report)
                .addItem(R.drawable.ic_share, R.string.share)
                .addItem(R.drawable.ic_delete, R.string.delete)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        // The owner menu lists report first, so its positions differ from the
                        // author menu.
                        when (position) {
                            0 -> showReportDialog(data)
                            1 -> showShareDialog(data)
                            2 -> showDeleteConfirm(data)
                        }
                    }
                }).build()
        }
    }

    /**
     * The dialog receives a one-item message list and the space, under the keys it reads from its
     * arguments.
     */
    private fun showShareDialog(data: LeaveMsg) {
        val dialog = ShareSpaceMessageFragment()
        val bundle = Bundle()
        val list = arrayListOf(data)
        bundle.putParcelableArrayList("ShareSpaceMessageListFragment_message_list", list)
        bundle.putParcelable("ShareSpaceMessageListFragment_space", homeItem)
        dialog.arguments = bundle
        activity?.let {
            dialog.show(it)
        }
    }

    /**
     * When the permission request succeeds, EasyPermissions calls back into a method annotated
     * with this code. Both wrappers share PRC_PHOTO_PICKER, so after a grant both are called and
     * only the one matching the last requested action proceeds.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun capturePhotoWrapper() {
        // Returns unless the camera was the requested action. After a permission grant, the
        // gallery wrapper is called as well and makes the same check.
        if (photoPickType != 2) return
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // Both the storage and camera permissions are required before capture starts. Otherwise
        // they are requested under PRC_PHOTO_PICKER.
        if (EasyPermissions.hasPermissions(requireActivity(), *permissions)) {
            PhotoPicker.capture(this, RC_CHOOSE_PHOTO)
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                PRC_PHOTO_PICKER,
                *permissions
            )
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun choicePhotoWrapper() {
        // Returns unless the gallery was the requested action. It asks for the same two
        // permissions as capture.
        if (photoPickType != 1) return
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        if (EasyPermissions.hasPermissions(requireActivity(), *permissions)) {
            PhotoPicker.picker(this, RC_CHOOSE_PHOTO)
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                PRC_PHOTO_PICKER,
                *permissions
            )
        }
    }

    private fun performSendMessage() {
        // Marks a send in progress and asks the view model to lock against repeat taps before
        // sending the text and image path. activity!! throws if the fragment is detached.
        doubleClick = true
        viewModel.lockDoubleClick()
        viewModel.addLeaveMsg(mDataBinding.etText.text.toString(), mUrl)
        CommonUtil.hideImm(activity!!)
    }

    private fun showMoreMenu() {
        // Sets showInputMenu before the menu is shown, so back presses and keyboard changes know
        // to close it. It also clears the delayed-open request.
        viewModel.showInputMenu = true
        viewModel.showInputMenuDelay = false
        val fragment = InputMoreFragment.newInstance(ConversationMenuEvent.FROM_MESSAGE_BOARD, 1)
        // Replaces whatever is in the flMenu container with a new input-more fragment.
        fragmentRouter.goTo(activity, fragment, R.id.flMenu, ReplaceTransaction())
        // Asks for a new layout so the list area resizes around the menu.
        mDataBinding.srlLayout.requestLayout()
    }

    private fun showSortMenu() {
        activity?.let {
            MoreFragment.Builder(it)
                .showTitle("选择留言排序")
                .addItem(R.drawable.ic_sort_desc,if (menuPosition == 0) R.drawable.ic_user_selected else null, "默认排序", null)
                .addItem(R.drawable.ic_sort_asc,if (menuPosition == 1) R.drawable.ic_user_selected else null, "时间顺序", null)
                .addItem(R.drawable.ic_space_owner_only,if (menuPosition == 2) R.drawable.ic_user_selected else null, "只看时空主人", null)
                .addItem(R.drawable.ic_space_self_only,if (menuPosition == 3) R.drawable.ic_user_selected else null, "只看自己", null)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(menuItem: MenuItem, position: Int) {
                        // Stores the chosen index before fetching, so the next time the menu opens
                        // it marks this row.
                        menuPosition = position
                        when (position) {
                            0 -> viewModel.fetchData(false)
                            1 -> viewModel.fetchAscData()
                            2 -> viewModel.fetchSpaceOwnerMessages()
                            3 -> viewModel.fetchSelfMessages()
                        }
                    }
                })
                .build()
        }
    }

}
