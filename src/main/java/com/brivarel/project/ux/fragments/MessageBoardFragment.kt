/*
 * Shows a message board for one conversation item, lets the user post a text message with an
 * optional picked photo, and routes long-press actions on messages to delete, report, share or
 * copy menus. The item is read from the fragment arguments in onCreate and handed to
 * MessageBoardViewModel and the adapter, so it must be set before initViewModel and initView read
 * it. Results flow back from the view model through the MessageBoardView callbacks, which feed the
 * adapter, the pull-to-refresh list and the send lock. Two nested handler classes hold the
 * fragment only weakly and forward clicks from the layout and the list items. Event bus
 * registration happens in initView and is undone in onDestroyView.
 */
package com.brivarel.project.ux.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.EventBusManager
import com.brivarel.project.common.image.display.FrescoDisplay
import com.brivarel.project.common.image.picker.PhotoPicker
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.LeaveMsg
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.FragmentMessageBoardBinding
import com.brivarel.project.event.SpaceNewMessage
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.MessageBoardAdapter
import com.brivarel.project.ux.components.MenuItem
import com.brivarel.project.ux.components.MoreFragment
import com.brivarel.project.ux.components.OnItemClickListener
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase
import com.brivarel.project.ux.decorations.PowerfulDecoration
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.MessageBoardView
import com.brivarel.project.viewmodel.MessageBoardViewModel
import java.lang.ref.WeakReference
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 留言板
 */
class MessageBoardFragment : FragmentBase(), MessageBoardView {

    /**
     * Set only in onCreate; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeItem : ConversationBean
    private lateinit var viewModel: MessageBoardViewModel
    private lateinit var mDataBinding: FragmentMessageBoardBinding

    private lateinit var mAdapter : MessageBoardAdapter
    /**
     * Local file path of the photo picked for the next message, or null when none is attached; it
     * is passed to addLeaveMsg and cleared by closeImage.
     */
    private var mUrl : String? = null;

    companion object{
        const val PRC_PHOTO_PICKER = 1
        /**
         * Request code for the photo picker activity, matched in onActivityResult.
         */
        const val RC_CHOOSE_PHOTO = 2
    }

    override fun getLayoutId(): Int = R.layout.fragment_message_board

    override fun initViewModel(): BaseViewModel? {
        // homeItem is read here, so onCreate must already have filled it.
        viewModel = MessageBoardViewModel(homeItem)
        return viewModel
    }

    override fun initView() {
        EventBusManager.register(this);
        mDataBinding = dataBinding as FragmentMessageBoardBinding
        mDataBinding.viewModel = viewModel
        viewModel.homeItem = homeItem
        mDataBinding.handler = MessageBoardHandler(this);


        activity?.apply {
            // Item prefetch is turned off on the list's layout manager; the manager is only
            // installed while the fragment is attached to an activity.
            LinearLayoutManagerCompat(this).apply {
                mDataBinding.ptrMessageBoard.refreshableView.layoutManager = this
                isItemPrefetchEnabled = false
            }

        }
         // Adds a 6 dp spacing decoration, converted to pixels for the activity's screen.
         val powerfulDecoration = PowerfulDecoration().apply {
            space = UIUtils.dpToPx(activity, 6)
        }
        mDataBinding.ptrMessageBoard.refreshableView.addItemDecoration(powerfulDecoration)

        // The adapter gets its own weakly held handler for avatar, long-press, like and image
        // clicks on items.
        mAdapter = MessageBoardAdapter(MessageBoardItemHandler(this))
        mAdapter.conversationBean = homeItem
        mDataBinding.ptrMessageBoard.refreshableView.adapter = mAdapter

        setKeyListener()

        // Pulling down reloads through fetchData(false) and pulling up asks for the next page;
        // onResponse ends the refresh animation and onMore tells the list whether pulling up can
        // load more.
        mDataBinding.ptrMessageBoard.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView>{
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.fetchData(false)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.loadMoreMsg();
            }

        })
        // Initial load, started as soon as the view is built.
        viewModel.fetchData(false)

        mDataBinding.ivLeft.setOnClickListener {
            activity?.onBackPressed()
        }
        mDataBinding.ivShare.setOnClickListener {
            // The safe cast yields null if the list uses a layout manager that is not a
            // LinearLayoutManager.
            viewModel.share(mDataBinding.ptrMessageBoard.refreshableView.layoutManager as? LinearLayoutManager)
        }
    }

    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws NullPointerException if the arguments are missing or hold no parcelable under
        // "spaceModel", so callers must always supply it.
        homeItem = arguments?.getParcelable("spaceModel")!!
    }

    private fun setKeyListener() {
        mDataBinding.tvSend.setOnClickListener {
            performSendMessage();
        }
        // A key listener receives both the down and the up event for Enter; the first one sends
        // and sets doubleClick, so the second returns false instead of sending again. While the
        // flag stays set, Enter is passed on unhandled until onClickUnLock clears it.
        mDataBinding.editQuery.setOnKeyListener { _, i, _ ->
            when (i) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (doubleClick){
                        return@setOnKeyListener false
                    }
                    performSendMessage()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }
    /**
     * Set when a send starts and cleared only by onClickUnLock; only the Enter key path checks it.
     */
    private var doubleClick = false

    private fun performSendMessage() {
        // Locks both here and in the view model before sending the current text and the attached
        // photo path. The keyboard is hidden afterwards, and activity!! throws if the fragment is
        // detached.
        doubleClick = true
        viewModel.lockDoubleClick();
        viewModel.addLeaveMsg(mDataBinding.editQuery.text.toString(),mUrl);
        CommonUtil.hideImm(activity!!)
    }

    override fun onDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Holds the fragment through a WeakReference so the adapter does not keep it alive; every
     * method does nothing once the fragment has been collected.
     */
    class MessageBoardItemHandler(fragment: MessageBoardFragment){
        private var fragmentWeakRef : WeakReference<MessageBoardFragment> = WeakReference(fragment)
        fun onItemUserHeaderClick(leaveMsg: LeaveMsg){
            val messageBoardFragment = fragmentWeakRef.get()
            if (messageBoardFragment != null) {
                messageBoardFragment.apply {
                    val activity = this.activity
                    activity?.apply {
                        val userInfo = UserInfo().apply {
                            id = leaveMsg.creatorId
                        }
                        JumpUtil.startAccountInfoActivity(this, userInfo)
                    }
                }

            }
        }

        /**
         * Picks one of three menus: the writer of the message gets delete/share/copy, the creator
         * of the board item gets report/share/delete, and everyone else gets report/share/copy.
         * With no logged-in user the id is null, and TextUtils.equals then matches only a null
         * creator id.
         */
        fun onItemLongClick(leaveMsg: LeaveMsg){
            val messageBoardFragment = fragmentWeakRef.get()
            if (messageBoardFragment != null) {
                messageBoardFragment.apply {
                    if(TextUtils.equals(leaveMsg.creatorId,UserManager.get().userInfo?.id)){
                        showDeleteDialog(leaveMsg)
                    }else {
                        if (TextUtils.equals(homeItem.creatorId,UserManager.get().userInfo?.id)){
                            showOwnerMenu(leaveMsg)
                        }else {
                            showReportShareDialog(leaveMsg)
                        }
                    }

                }

            }
        }

        fun onItemLikeClick(leaveMsg: LeaveMsg){
            val messageBoardFragment = fragmentWeakRef.get()
            if (messageBoardFragment != null) {
                messageBoardFragment.apply {
                    // Toggles the like based on the message's current isLike flag.
                    if (leaveMsg.isLike) {
                        viewModel.cancelLikeLike(leaveMsg)
                    }else {
                        viewModel.addLike(leaveMsg)
                    }
                }

            }
        }
        fun onItemImageClick(leaveMsg: LeaveMsg){
            val messageBoardFragment = fragmentWeakRef.get()
            if (messageBoardFragment != null) {
                messageBoardFragment.apply {
                    val activity = this.activity
                    activity?.apply {
                        JumpUtil.startToPreview(this,leaveMsg.thumbUrl)
                    }
                }

            }
        }

    }

    /**
     * Handler bound to the layout through data binding; like the item handler it keeps only a weak
     * reference to the fragment.
     */
    class MessageBoardHandler(fragment: MessageBoardFragment){
        private var fragmentWeakRef : WeakReference<MessageBoardFragment> = WeakReference(fragment)
        fun onClickImage(view: View){
            val messageBoardFragment = fragmentWeakRef.get()
            if (messageBoardFragment != null) {
                messageBoardFragment.apply {
                    choicePhotoWrapper()
                }

            }
        }

        fun onClickCloseImage(view: View){
            val messageBoardFragment = fragmentWeakRef.get()
            if (messageBoardFragment != null) {
                messageBoardFragment.apply {
                    closeImage()
                }

            }
        }

        fun onItemCloseGuide(view: View){
            val messageBoardFragment = fragmentWeakRef.get()
            if (messageBoardFragment != null) {
                messageBoardFragment.apply {
                    // Records the guide state both in the view model and in shared preferences
                    // under "leaveMsgGuide", so it survives beyond this screen.
                    viewModel.showLeaveMsgGuide.set(true)
                    SharePreferenceUtils.keepContent(Boss7Application.getAppContext(),"leaveMsgGuide",true);
                }

            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful photo pick is handled; cancelled results and other request codes leave
        // the current attachment untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_CHOOSE_PHOTO -> {
                    val result = PhotoPicker.obtainResult(data)
                    if (result != null && result.size > 0) {
                        mUrl = result[0]
                        mDataBinding.selectImageLayout.visibility = View.VISIBLE
                        val resultUri = "file://$mUrl"
                        val dpToPx = UIUtils.dpToPx(Boss7Application.getAppContext(), 30)
                        FrescoDisplay.display(mDataBinding.selectImage, resultUri, dpToPx, dpToPx)
                    }

                }
            }
        }
    }

    /**
     * Replaces the adapter's data with the list handed back after a delete.
     */
    override fun onDeleteMsgSuccess(@NotNull data: List<LeaveMsg>) {
        mAdapter.setData(data);
    }

    /**
     * Clears the input and the attachment, then scrolls 200 ms later through the list's message
     * queue rather than at once.
     */
    override fun onScrollToPosition(position: Int) {
        mDataBinding.editQuery.setText("");
        closeImage();
        mDataBinding.ptrMessageBoard.refreshableView.postDelayed({
            mDataBinding.ptrMessageBoard.refreshableView.scrollToPosition(position);
        },200)

    }

    /**
     * EasyPermissions calls this method again once all permissions for PRC_PHOTO_PICKER are
     * granted, so the picker opens without another tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun choicePhotoWrapper() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // If both storage and camera permissions are held, the picker starts right away with
        // RC_CHOOSE_PHOTO; otherwise they are requested with a rationale and the annotation above
        // handles the retry.
        if (EasyPermissions.hasPermissions(activity, *perms)) {
            // 已经申请过权限，做想做的事
            PhotoPicker.picker(this, RC_CHOOSE_PHOTO)
        } else {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER,
            *perms
            )
        }
    }

    /**
     * Stops the pull-to-refresh animation before replacing the adapter's data with the full list.
     */
    override fun onResponse(@NotNull data: List<LeaveMsg>) {
        mDataBinding.ptrMessageBoard.onRefreshComplete()
        mAdapter.setData(data);
    }



    /**
     * Called back by the view model to end the send lock set in performSendMessage.
     */
    override fun onClickUnLock() {
        doubleClick = false;
    }

    /**
     * Drops the attached path as well as hiding the preview, so the next send goes out without a
     * photo.
     */
    private fun closeImage(){
        mUrl = null
        mDataBinding.selectImageLayout.visibility = View.GONE;
    }

    /**
     * Menu for the user's own message; the when branches follow the order of the addItem calls, so
     * reordering the items means reordering the positions too.
     */
    private fun showDeleteDialog(leaveMsg: LeaveMsg){
        activity?.apply {
            MoreFragment.Builder(this)
                    .addItem(R.drawable.ic_delete,R.string.delete)
                    .addItem(R.drawable.ic_share,R.string.share)
                    .addItem(R.drawable.ic_copy,R.string.copy)
                    .setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(menuItem: MenuItem, position: Int) {
                            when(position){
                                0 ->{
                                    viewModel.deleteMsg(leaveMsg);
                                }
                                1 ->{
                                    showShareDialog(leaveMsg);
                                }
                                2 ->{
                                    Utils.copy(leaveMsg.content);
                                }
                            }
                        }

                    })
                    .build()
        }
    }

    private fun showReportShareDialog(leaveMsg: LeaveMsg){
        activity?.apply {
            MoreFragment.Builder(this)
                    .addItem(R.drawable.ic_report,R.string.report)
                    .addItem(R.drawable.ic_share,R.string.share)
                    .addItem(R.drawable.ic_copy,R.string.copy)
                    .setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(menuItem: MenuItem, position: Int) {
                            when(position){
                                0 ->{
                                    showReportDialog(leaveMsg);
                                }
                                1 ->{
                                    showShareDialog(leaveMsg);
                                }
                                2 ->{
                                    Utils.copy(leaveMsg.content);
                                }
                            }
                        }

                    })
                    .build()
        }

    }

    /**
     * Each report is built from the message's creator and id and sent through reportMsg.
     */
    private fun showReportDialog(leaveMsg: LeaveMsg){
        activity?.apply {
            MoreFragment.Builder(this)
                    .addItem(null, R.string.ad_or_other)
                    .addItem(null, R.string.eyi)
                    .addItem(null, R.string.seqing)
                    .addItem(null, R.string.weifa)
                    .addItem(null, R.string.other)
                    .setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(menuItem: MenuItem, position: Int) {
                            val reportParameter = ReportParameter()
                            reportParameter.targetUserId = leaveMsg.creatorId.toLong();
                            reportParameter.msgType = 3;
                            reportParameter.reason = when(position){
                                0 ->{
                                    this@MessageBoardFragment.getString(R.string.ad_or_other)
                                }
                                1 ->{
                                    this@MessageBoardFragment.getString(R.string.eyi)
                                }
                                2 ->{
                                    this@MessageBoardFragment.getString(R.string.seqing);
                                }
                                3 ->{
                                    this@MessageBoardFragment.getString(R.string.weifa)
                                }
                                else ->{
                                    this@MessageBoardFragment.getString(R.string.other)
                                }
                            }
                            // The reason sent is the tapped item's content, falling back to the
                            // R.string.eyi text when that content is null.
                            reportParameter.reason = menuItem.content?: this@apply.getString(R.string.eyi)
                            reportParameter.msgId = leaveMsg.id;
                            viewModel.reportMsg(reportParameter);
                        }

                    })
                    .build()
        }
    }

    /**
     * Menu for the board item's creator on someone else's message; position 2 deletes here, where
     * the other menus copy.
     */
    private fun showOwnerMenu(leaveMsg: LeaveMsg){
        activity?.apply {
            MoreFragment.Builder(this)
                    .addItem(R.drawable.ic_report,R.string.report)
                    .addItem(R.drawable.ic_share,R.string.share)
                    .addItem(R.drawable.ic_delete,R.string.delete)
                    .setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(menuItem: MenuItem, position: Int) {
                            when(position){
                                0 ->{
                                    showReportDialog(leaveMsg);
                                }
                                1 ->{
                                    showShareDialog(leaveMsg);
                                }
                                2 ->{
                                    viewModel.deleteMsg(leaveMsg);
                                }
                            }
                        }

                    })
                    .build()
        }
    }

    /**
     * The share sheet receives both the board item and the message under the keys "space" and
     * "leaveMsg", and is shown only while the fragment is attached.
     */
    private fun showShareDialog(leaveMsg: LeaveMsg){
        val shareSpaceMessageFragment = ShareSpaceMessageFragment()
        val bundle = Bundle()
        bundle.putParcelable("space",homeItem);
        bundle.putParcelable("leaveMsg",leaveMsg);
        shareSpaceMessageFragment.arguments = bundle
        activity?.apply {
            shareSpaceMessageFragment.show(this)
        }
    }

    /**
     * Unregisters to pair with the register call made in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }

    override fun onMore(hasMore: Boolean) {
        // Passes the view model's paging flag to the list, which governs whether pulling up can
        // load more.
        mDataBinding.ptrMessageBoard.hasMore(hasMore);
    }

    /**
     * Event handler called through the event bus; each SpaceNewMessage adds one to the view
     * model's message count.
     */
    fun onEventMainThread(spaceNewMessage: SpaceNewMessage){
        viewModel.messageCount.set(viewModel.messageCount.get().plus(1));
    }
}
