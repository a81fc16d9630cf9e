/*
 * Hosts one conversation screen. onCreate injects the routed extras and builds an
 * RCloudConversationController around the ConversationBean, then binds the message list and input
 * bar. The controller drives the screen back through ConversationView callbacks such as
 * onDataChanged and onSpaceUserListFetched. User actions flow the other way: taps, typed text,
 * picked media and EventBus menu events become controller calls. Input panel state lives in
 * ConversationViewModel: showInputMenu is 0 for none, 1 for emoji and 2 for the more panel, and
 * showInputMenuDelay records which panel to open once the keyboard has finished hiding.
 */
package com.brivarel.project.ux.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.imgsel.ISNav
import com.brivarel.imgsel.config.ISCameraConfig
import com.brivarel.project.R
import com.brivarel.project.bean.SpaceUser
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.image.picker.PhotoPicker
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.DailyLove
import com.brivarel.project.common.network.common.RobotConst
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.controller.ConversationController
import com.brivarel.project.conversation.controller.RCloudConversationController
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.conversation.helper.SendVoiceHelper
import com.brivarel.project.databinding.ActivityConversationBinding
import com.brivarel.project.event.AnnouncementChangeEvent
import com.brivarel.project.event.ConversationMenuEvent
import com.brivarel.project.event.LianMaiFinishEvent
import com.brivarel.project.event.RobotModeEvent
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.event.WelcomeNewEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.model.GuideModel
import com.brivarel.project.model.SpaceInteractionModel
import com.brivarel.project.ux.adapter.list.ChatAdapter
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.custom.CustomEditText
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.decoration.LastBottomDividerDecoration
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.ShareSpaceFragment
import com.brivarel.project.ux.fragment.EmojiMenuFragment
import com.brivarel.project.ux.fragment.InputMoreFragment
import com.brivarel.project.ux.fragment.LianMaiFilterFragment
import com.brivarel.project.ux.fragment.router.FragmentRouter
import com.brivarel.project.ux.fragment.router.FragmentRouterImpl
import com.brivarel.project.ux.fragment.transaction.ReplaceTransaction
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ConversationView
import com.brivarel.project.viewmodel.ConversationViewModel
import com.brivarel.project.viewmodel.LianMaiFilterModel
import com.zhihu.matisse.MimeType
import io.rong.eventbus.EventBus
import java.util.ArrayList
import org.json.JSONException
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ChatActivity : ActivityBase(), ConversationView {

    /**
     * Assigned in initController, which onCreate runs before initView. Every listener wired in
     * initView calls into it, so that order must hold.
     */
    private lateinit var conversationController: ConversationController

    /**
     * Filled from the launching intent by ARouter injection at the start of onCreate. A status of
     * -1 stops setup.
     */
    @Autowired
    @JvmField
    var conversationBean: ConversationBean? = null

    /**
     * When true, onCreate starts an audio call at once, and startAudioCall then passes
     * lianMaiFilterModel to the controller with a non-null assertion.
     */
    @Autowired
    @JvmField
    internal var isLianmai: Boolean = false

    /**
     * Either injected from the intent or replaced in initOneToOneFilter by the filter fragment's
     * model for TYPE_CALL conversations. Announcement and introduction text is written into its
     * notice.
     */
    @JvmField
    @Autowired
    var lianMaiFilterModel: LianMaiFilterModel? = null

    /**
     * Created in initViewModel and shared with the data binding and, through setViewModel, with
     * the controller.
     */
    private lateinit var conversationViewModel: ConversationViewModel

    private var chatAdapter: ChatAdapter = ChatAdapter()
    /**
     * Built in initMessageListView around the controller and handed to the adapter. Released in
     * onDestroy.
     */
    private var eventHandler: ConversationActivity.EventHandler? = null

    /**
     * Last measured height in pixels hidden below the visible window frame. The global layout
     * listener acts only when a new measurement differs from it.
     */
    private var diff: Int = 0

    /**
     * Cleared in onDestroy, so every later use goes through a null-safe call and becomes a no-op.
     */
    private var mDataBinding: ActivityConversationBinding? = null

    private val fragmentRouter: FragmentRouter = FragmentRouterImpl()

    private var sendVoiceHelper: SendVoiceHelper? = null
    /**
     * Set by RobotModeEvent. While it is on, an empty input box is refilled with
     * RobotConst.ROBOT_PREFIX after sending and whenever the keyboard is raised.
     */
    private var isRobotModeOn: Boolean = false
    /**
     * True when the last media request went to the camera with request code 3, so onActivityResult
     * reads the camera branch instead of the picker branch.
     */
    private var pendingCapture: Boolean = false


    override fun initViewModel(): BaseViewModel {
        conversationViewModel = ConversationViewModel()
        return conversationViewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_conversation

    private var isOpenBoard: Boolean = false

    override
    fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before initController, so conversationBean and isLianmai are already set
        // when the controller is built.
        ARouter.getInstance().inject(this)
        AppLog.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        initController()
        // For a pending conversation, initController has already shown the toast and called
        // onBackPressed, so views and the controller are never started.
        if (conversationBean?.status == -1) return
        initView()
        conversationController.onConversationCreate()
        if (isLianmai) {
            startAudioCall()
        }
        if (isOpenBoard && conversationBean != null) {
            JumpUtil.startMessageBoardActivity(this, conversationBean!!)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLog.d(TAG, "onNewIntent")
    }

    override fun disposeTouchEventFromRight() {
        conversationController.dispatchTouchEventFromRight()
    }

    override fun onResume() {
        super.onResume()
        conversationController.onConversationResume()
    }

    override fun onPause() {
        super.onPause()
        conversationController.onConversationPause()
    }

    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent): Boolean {
        return conversationController.withoutNotification(unreadMessageEvent)
    }

    /**
     * A touch outside the excluded input buttons while a panel is open closes the panel through
     * onBackPressed instead of leaving the screen.
     */
    override fun onScreenTouched(v: View) {
        super.onScreenTouched(v)
        if (conversationViewModel.showInputMenu.get() > 0) {
            onBackPressed()
        }
    }

    /**
     * The binding is nulled after super.onDestroy, so posted callbacks that run later find no
     * views and do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventHandler?.onDestroy()
        mDataBinding = null
        sendVoiceHelper?.clearOnLongClickListener()
    }

    /**
     * The disabled state dims the button to 30% alpha as well as blocking taps.
     */
    override fun onHiEnable(hiEnable: Boolean) {
        if (hiEnable) {
            mDataBinding?.ivHi?.alpha = 1.0f
            mDataBinding?.ivHi?.isEnabled = true
        } else {
            mDataBinding?.ivHi?.alpha = 0.3f
            mDataBinding?.ivHi?.isEnabled = false
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3 matches capture(). The string in the "result" extra is sent as one image,
        // and an empty string is dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == 3 && pendingCapture) {
            data?.getStringExtra("result")?.run {
                if(isEmpty()) return
                conversationController.sendImageMessage(this)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == conversationViewModel.currentConversationType.get()) {
            val list = PhotoPicker.obtainResult(data)
            if (list != null && !list.isEmpty()) {
                // The list goes into the view model before both send calls, which take no
                // arguments and draw their media from there.
                conversationViewModel.setMediaSource(list)
                sendVideos()
                sendImages()
            } else {
                PhotoPicker.obtainCaptureResult()?.let { conversationController.sendImageMessage(it) }
            }
        }
    }

    override fun onConversationDestroy(conversationType: Int) {
        // ChatType.CHAT_ROOM closes with a bottom slide animation, all others slide out to the
        // right.
        if (conversationType == ChatType.CHAT_ROOM) {
            overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_pop_out)
        } else {
            overridePendingTransition(R.anim.right_slient, R.anim.right_pop_out)
        }
        finish()
    }

    /**
     * Rebuilds the avatar row from scratch and indents each item by that user's left value. When
     * the list holds exactly 10 users, slot 0 shows an ellipsis item instead of a name: 10 users
     * give an ellipsis plus 9 names, while 9 users give 9 names.
     */
    override fun onSpaceUserListFetched(spaceUserList: List<SpaceUser>) {
        mDataBinding?.let {
            it.flSpaceUserContainer.removeAllViews()
            val size = spaceUserList.size
            for (i in 0 until size) {
                val user = spaceUserList[i]
                val itemUser = if (i == 0 && spaceUserList.size == 10) {
                    layoutInflater.inflate(R.layout.item_space_ellipsis, null)
                } else {
                    val layout = layoutInflater.inflate(R.layout.item_space_user, null)
                    layout.findViewById<TextViewWrapper>(R.id.tvUserName).text = user.user.name
                    layout
                }
                it.flSpaceUserContainer.addView(itemUser)
                itemUser.setPadding(user.left, 0, 0, 0)
            }
            guideToCreateGroup()
        }
    }

    override fun onMusicPlaying() {
        mDataBinding?.let {
            // The pivot is at the centre of the disc (0.5 of its own width and height), so it
            // spins in place. One turn takes 20 s at constant speed and repeats without end.
            val animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
            it.sdMusicCd.let {
                it.animation = animation
            }
            animation.repeatCount = Animation.INFINITE
            animation.fillAfter = true
            animation.interpolator = LinearInterpolator()
            animation.duration = 20000L
            animation.start()
        }
    }

    override fun onMusicProgressChanged() {
        mDataBinding?.let {
            // Copies the view model's current progress into the interaction component, if the
            // layout has one.
            it.silComponent?.let {
                it.setProgress(conversationViewModel.progress.get())
            }
        }
    }


    /**
     * Private chat wiring: the left icon finishes the conversation, the right icon opens the menu,
     * and the daily-love icon posts a DailyLove event.
     */
    override fun openPrivateConversation() {
        mDataBinding?.let {
            it.ivDailyLove.setOnClickListener {
                EventBus.getDefault().post(DailyLove())
            }
            it.ivLeft.setOnClickListener {
                conversationController.finishConversation()
            }
            it.ivRight.setOnClickListener {
                conversationController.openMenu()
            }
        }
    }

    /**
     * Group chat wiring: the right icon shows the member list instead of the menu.
     */
    override fun openGroupConversation() {
        mDataBinding?.let {
            it.ivLeft.setOnClickListener {
                conversationController.finishConversation()
            }
            it.ivRight.setOnClickListener {
                conversationController.showUsers()
            }
        }
    }

    /**
     * Only one interaction per user runs at a time. When the current user starts one, the emoji
     * button is dimmed and disabled until the callback passed to startInteraction reports that
     * same user, which restores it.
     */
    override fun onInteraction(interactionModel: SpaceInteractionModel) {
        mDataBinding?.let {
            it.silComponent?.run {
                if (!hasInteraction(interactionModel.userInfo.id)) {
                    if (TextUtils.equals(interactionModel.userInfo.id, UserManager.get().userInfo?.id)) {
                        mDataBinding?.ivEmoji?.isEnabled = false
                        mDataBinding?.ivEmoji?.alpha = 0.3f
                    }
                    mDataBinding?.silComponent?.startInteraction(interactionModel) {
                        if (TextUtils.equals(it.userInfo.id, UserManager.get().userInfo?.id)) {
                            mDataBinding?.ivEmoji?.isEnabled = true
                            mDataBinding?.ivEmoji?.alpha = 1.0f
                        }
                    }
                }
            }
        }
    }

    /**
     * In a chat room the avatar row and the moment text both open the member list, and the more
     * icon opens the menu.
     */
    override fun openChatRoomConversation() {
        mDataBinding?.let {
            it.ivMore.setOnClickListener {
                conversationController.openMenu()
            }
            it.flSpaceUserContainer.setOnClickListener {
                conversationController.showUsers()
            }
            it.tvMoment.setOnClickListener {
                conversationController.showUsers()
            }
        }
    }

    /**
     * Uses a fresh GuideModel on each call to run the "CreateGroup" guide on the create-space
     * icon, if the layout has that icon.
     */
    override fun guideToCreateGroup() {
        val model = GuideModel()
        mDataBinding?.ivGuideCreateSpace?.let {
            model.startAnimation(it, "CreateGroup")
        }
    }

    /**
     * Back first closes an open emoji or more panel: it runs the base handling and resets
     * showInputMenu to 0. With no panel open, it asks the controller to finish the conversation.
     */
    override fun onBackPressed() {
        AppLog.d(TAG, "onBackPressed showInputMenu = " + conversationViewModel.showInputMenu.get()!!)
        if (conversationViewModel.showInputMenu.get() > 0) {
            super.onBackPressed()
            conversationViewModel.showInputMenu.set(0)
        } else {
            conversationController.finishConversation()
        }
    }

    /**
     * The view model decides from the count whether to show the new-message hint.
     */
    override fun onNewMessageArrived(newMessageCount: Int) {
        conversationViewModel.checkNewMessageShown(newMessageCount)
    }

    override fun onScrollToPosition(position: Int) {
        moveToPosition(position)
    }

    /**
     * Hands the adapter a copy of the list and redraws every row. It follows to the bottom only if
     * the last message was visible, so reading older messages is not interrupted.
     */
    override fun onDataChanged(imMessageList: List<ConversationMessage>) {
        chatAdapter.setItems(ArrayList(imMessageList))
        chatAdapter.notifyDataSetChanged()
        checkScrollToBottom()
    }

    override fun onConversationCreated(conversationBean: ConversationBean) {
        chatAdapter.setConversationBean(conversationBean)
        when {
            // A null or empty introduction clears the notice. Otherwise the notice is the
            // introduction indented by five tabs.
            conversationBean.introduce.isNullOrEmpty() -> lianMaiFilterModel?.notice?.set("")
            else ->  lianMaiFilterModel?.notice?.set("\t\t\t\t\t" + conversationBean.introduce)
        }
    }

    override fun shareSpace(conversationBean: ConversationBean) {
        val shareFragment = ShareSpaceFragment()
        val args = Bundle()
        // The whole bean goes to the share dialog as a Parcelable under the key "space".
        args.putParcelable("space", conversationBean)
        shareFragment.arguments = args
        shareFragment.show(this)
    }

    override fun setSelection(text: String, index: Int) {
        mDataBinding?.let {
            // Waits 200 ms so the keyboard request goes out before the text and cursor are set.
            // Any robot prefix that showKeyboard inserts is then overwritten by setText.
            it.etText?.postDelayed({
                showKeyboard()
                mDataBinding?.etText?.setText(text)
                mDataBinding?.etText?.setSelection(index)
            }, 200)
        }
    }

    @Suppress("unused")
    fun onEventMainThread(event: LianMaiFinishEvent) {
        // Closes this screen only when the finished call asks to connect again.
        AppLog.d(TAG, "LianMaiFinishEvent lianMainAgain = " + event.lianMainAgain)
        if (event.lianMainAgain) {
            finish()
        }
    }

    @Suppress("unused")
    @Throws(JSONException::class)
    fun onEventMainThread(conversationEvent: ConversationMenuEvent) {
        AppLog.d(TAG, "ConversationMenuEvent from = " + conversationEvent.from + ", type = " + conversationEvent.type)
        // Handles only menu events raised from this screen. InputMoreFragment and
        // EmojiMenuFragment are created here with FROM_CONVERSATION.
        if (conversationEvent.from == ConversationMenuEvent.FROM_CONVERSATION) {
            when(conversationEvent.type) {
                ConversationMenuEvent.TYPE_GALLERY -> choicePhotoWrapper()
                ConversationMenuEvent.TYPE_CAMERA -> capture()
                ConversationMenuEvent.TYPE_EMOJI1 -> dispatchInteraction(1)
                ConversationMenuEvent.TYPE_EMOJI2 -> dispatchInteraction(2)
                ConversationMenuEvent.TYPE_EMOJI3 -> dispatchInteraction(3)
                ConversationMenuEvent.TYPE_EMOJI4 -> dispatchInteraction(4)
                ConversationMenuEvent.TYPE_AUDIO_CALL -> startAudioCall()
                ConversationMenuEvent.TYPE_ROBOT -> {
                    // The robot hello is shown only when robot mode is off and the last message is
                    // not already a robot hello. Otherwise a toast says the robot has been called.
                    if (!isRobotModeOn && !conversationController.isLastRobotHelloMessage()) {
                        showRobot()
                    } else {
                        UIUtils.showToast(this, R.string.robot_called_toast)
                    }
                }
            }
        }
    }

    fun onEventMainThread(event: RobotModeEvent) {
        AppLog.d(TAG, "RobotModeEvent isOn = " + event.isOn)
        // Turning robot mode on fills the prefix at once if the input box is blank. Turning it off
        // leaves any text as it is.
        isRobotModeOn = event.isOn
        if (isRobotModeOn) {
            addRobotPrefix()
        }
    }

    @Suppress("unused")
    @Throws(JSONException::class)
    fun onEventMainThread(event: AnnouncementChangeEvent) {
        AppLog.d(TAG, "AnnouncementChangeEvent introduce = " + event.introduce)
        // A non-blank announcement is sent twice: as a custom announce message, and as a text
        // message that starts with an everyone mention.
        if (!event.introduce.isBlank()) {
            val announceMessageBody = ConversationHelper.obtainAnnounceMessage(event.introduce)
            conversationController.sendCustomMessage(announceMessageBody)
            val text = "@所有人 " + event.introduce
            conversationController.sendTextMessage(text)
        }
        when {
            event.introduce.isNullOrEmpty() -> lianMaiFilterModel?.notice?.set("")
            else -> lianMaiFilterModel?.notice?.set("\t\t\t\t\t" + event.introduce)
        }
        conversationController.updateNotice(event.introduce)
    }

    @Suppress("unused")
    fun onEventMainThread(event: WelcomeNewEvent) {
        // Stores the new greeting on the local bean as well as passing it to the controller.
        conversationBean?.opening = event.hi
        conversationController.updateWelcomeNew(event.hi)
    }

    @Throws(JSONException::class)
    private fun dispatchInteraction(type: Int) {
        AppLog.d(TAG, "dispatchInteraction type = $type")
        // Without a logged-in user, the id falls back to an empty string for the interaction
        // check.
        val userId = UserManager.get().userInfo?.id ?: ""
        mDataBinding?.let {
            // Sends emoji interaction 1 to 4 only when the current user has none running, then
            // closes the emoji panel. Without an interaction component the comparison is not
            // false, so nothing is sent.
            if (it.silComponent?.hasInteraction(userId) == false) {
                conversationController.dispatchInteraction(type)
                onBackPressed()
            }
        }
    }

    /**
     * Request code 3 ties the permission callback to this method and the result to the camera
     * branch of onActivityResult. pendingCapture is set just before launching the camera.
     */
    @AfterPermissionGranted(3)
    private fun capture() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            pendingCapture = true
            ISNav.getInstance().toCameraActivity(this, ISCameraConfig.Builder().build(), 3)
        } else {
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    3, *perms)
        }
    }

    /**
     * Permission code 1 reruns this after a grant. pendingCapture is cleared so the result goes to
     * the picker branch, where the conversation type doubles as the request code.
     */
    @AfterPermissionGranted(1)
    private fun choicePhotoWrapper() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            pendingCapture = false
            // ChatType.CHAT_ROOM limits the picker to images; other types use the picker default.
            if(conversationViewModel.currentConversationType.get() == ChatType.CHAT_ROOM) {
                PhotoPicker.picker(this,
                        conversationViewModel.currentConversationType.get(),
                        MimeType.ofImage())
            } else {
                PhotoPicker.picker(this, conversationViewModel.currentConversationType.get())
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    1, *perms)
        }
    }

    /**
     * Permission code 2 reruns this once recording is granted. In lianmai mode the filter model
     * must be non-null.
     */
    @AfterPermissionGranted(2)
    private fun startAudioCall() {
        val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            if (isLianmai) {
                conversationController.startAudioCall(this, lianMaiFilterModel!!)
            } else {
                conversationController.startAudioCall(this)
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    "连麦需要以下权限:\n\n1.录音",
                    2, *perms)
        }
    }

    private fun initView() {
        // The content resize helper is attached only when immersive mode is enabled.
        if (enableImmersive()) {
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        }
        mDataBinding = dataBinding as ActivityConversationBinding?
        mDataBinding?.let {
            it.tvTitle.isFocusable = true
            it.tvTitle.isSelected = true
            // The view model is bound and pending bindings are flushed before the list and input
            // views are set up.
            it.viewModel = conversationViewModel
            it.executePendingBindings()
            initMessageListView(it)
            initInputView(it)
            initOneToOneFilter(it)
        }
    }

    private fun initOneToOneFilter(binding: ActivityConversationBinding) {
        // Call conversations show the filter fragment and adopt its view model, replacing any
        // injected lianMaiFilterModel.
        if (conversationBean?.type == Constant.TYPE_CALL) {
            binding.flOneToOneFilter.visibility = View.VISIBLE
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = LianMaiFilterFragment.newInstance(conversationBean!!)
            lianMaiFilterModel = fragment?.initViewModel() as LianMaiFilterModel
            transaction.replace(R.id.flOneToOneFilter, fragment!!).commit()
        }
    }

    private fun initMessageListView(binding: ActivityConversationBinding) {
        binding.rvConversationList.layoutManager = LinearLayoutManagerCompat(this)//LayoutManager必须设置
        binding.rvConversationList.adapter = chatAdapter
        val offset = UIUtils.dpToPx(this, 20)
        binding.rvConversationList.addItemDecoration(LastBottomDividerDecoration(offset))
        // On each scroll state change, records whether the last message is visible; onDataChanged
        // reads this to decide on auto-scrolling. The change is also forwarded to the controller.
        binding.rvConversationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                conversationViewModel.setLastMessageShown(UIUtils.isLastChildVisible(binding.rvConversationList))
                conversationController.watchScrollState(recyclerView, newState)
            }
        })
        eventHandler = ConversationActivity.EventHandler(conversationController)
        chatAdapter.setEventHandler(eventHandler)
        // Tapping the new-message hint jumps to the bottom and clears the counter.
        binding.tvNewMsg.setOnClickListener {
            scrollToBottom(binding)
        }
    }

    private fun initInputView(binding: ActivityConversationBinding) {
        binding.flMenu.requestDisallowInterceptTouchEvent(true)
        binding.rlFooter.requestDisallowInterceptTouchEvent(true)

        // Taps anywhere on the root go to onScreenTouched. The send, hi, emoji and more buttons
        // are then taken out of that handling, so their own clicks still work.
        KeyboardUtil.registerHideKeyboardTouchEvent(binding.root, { v -> onScreenTouched(v) })
        KeyboardUtil.removeRegisterHideKeyboardTouchEvent(binding.tvSend, binding.ivHi, binding.ivEmoji, binding.ivInputMore)
        binding.ivHi.setOnClickListener { conversationController.sendHi() }
        binding.etText.requestFocus()
        sendVoiceHelper = SendVoiceHelper(binding.tvAudio, conversationController.getIMTarget())
        // Switching from voice to text closes any panel, marks the keyboard as shown, hides the
        // voice bar and raises the keyboard.
        binding.tvAudio.setOnClickListener {
            if (conversationViewModel.showInputMenu.get() > 0) {
                onBackPressed()
            }
            conversationViewModel.isKeyboardShown.set(true)
            binding.tvAudio.visibility = View.INVISIBLE
            showKeyboard()
        }
        // With the keyboard up, it is hidden and delay 2 lets the layout listener open the more
        // panel once the keyboard is gone. Otherwise states 0 and 1 open the more panel, and state
        // 2 toggles back to the keyboard.
        binding.ivInputMore.setOnClickListener {
            if (conversationViewModel.isKeyboardShown.get()) {
                conversationViewModel.showInputMenuDelay = 2
                hideKeyboard()
            } else {
                when (conversationViewModel.showInputMenu.get()) {
                    0, 1 -> showMoreMenu()
                    2 -> {
                        onBackPressed()
                        showKeyboard()
                    }
                }
            }
        }
        // Mirrors the more button with delay 1. State 1 toggles back to the keyboard, and states 0
        // and 2 open the emoji panel.
        binding.ivEmoji.setOnClickListener {
            if (conversationViewModel.isKeyboardShown.get()) {
                conversationViewModel.showInputMenuDelay = 1
                hideKeyboard()
            } else {
                when (conversationViewModel.showInputMenu.get()) {
                    0 -> showEmojiMenu()
                    1 -> {
                        onBackPressed()
                        showKeyboard()
                    }
                    2 -> showEmojiMenu()
                }
            }
        }
        binding.ivStatus.setOnClickListener { sendFailedVideos() }
        binding.tvSend.setOnClickListener {
            binding.tvSend.parent.requestDisallowInterceptTouchEvent(true)
            // Sends the typed text through dispatchSendingText.
            dispatchSendingText(binding)
        }
        // The keyboard height is the root height minus the bottom of the visible frame minus the
        // navigation bar. For example, 2200 - 1400 - 130 = 670 px means the keyboard is open, and
        // 0 means it is closed.
        val navigationHeight = DisplayUtils.getNavigationBarHeight(this)
        val r = Rect()
        binding.etText.viewTreeObserver.addOnGlobalLayoutListener {
            window.decorView.getWindowVisibleDisplayFrame(r)
            val currentDiff = window.decorView.rootView.height - r.bottom - navigationHeight
            // Layout passes that leave the height unchanged are ignored, so each open or close is
            // handled once.
            if (diff != currentDiff) {
                diff = currentDiff
            } else {
                return@addOnGlobalLayoutListener
            }
            if (diff > 0) {
                //即时隐藏底部弹出的内容
                if (conversationViewModel.showInputMenu.get() > 0) {
                    onBackPressed()
                }
                scrollToBottom(binding)
                conversationViewModel.isKeyboardShown.set(true)
            } else {
                // On close, a panel requested while the keyboard was up opens now. showMoreMenu
                // and showEmojiMenu both reset the delay to 0, so it fires only once.
                if (conversationViewModel.showInputMenuDelay == 2) {
                    showMoreMenu()
                }
                if (conversationViewModel.showInputMenuDelay == 1) {
                    showEmojiMenu()
                }
                conversationViewModel.isKeyboardShown.set(false)
            }
        }

        binding.etText.setSelectionListener(object : CustomEditText.SelectionListener {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                conversationController.watchTextSelectionChanged(selStart, selEnd)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This parses as (s?.length ?: 0) > 0, so null text counts as empty and the send
                // button is hidden.
                conversationViewModel.showSend.set(s?.length ?: 0 > 0)
                conversationController.watchTextChanged(s, start, before, count)
            }
        })
    }

    private fun initController() {
        // The controller receives the injected bean and lianmai flag, then the shared view model,
        // before any view callbacks can reach it.
        conversationController = RCloudConversationController(conversationBean,isLianmai)
        conversationController.setViewModel(conversationViewModel)
        // Status -1 shows a pending toast and leaves at once; onCreate stops setup after this
        // call.
        if (conversationBean != null && conversationBean!!.status == -1) {
            UIUtils.showToast(applicationContext, "审核中...")
            onBackPressed()
        }
    }

    private fun checkScrollToBottom() {
        // Scrolls only when the last message was visible, as last recorded by the scroll listener
        // or by scrollToBottom.
        if (conversationViewModel.isLastChildShown) {
            scrollToBottom(mDataBinding)
        }
    }

    internal fun scrollToBottom(it: ActivityConversationBinding?) {
        if (it == null) {
            return
        }
        // Waits 50 ms so new rows are laid out, then clears the new-message count and marks the
        // last item as shown before scrolling. Without a binding it returns at once.
        it.root.postDelayed({
            conversationViewModel.setNewMessage(0)
            conversationViewModel.isLastChildShown = true
            it.rvConversationList.scrollToPosition(chatAdapter.itemCount - 1)
        }, 50)
    }

    private fun moveToPosition(n: Int) {
        // -1 means there is no target. scrollToPositionWithOffset(n, 0) afterwards pins item n to
        // the top edge of the list.
        if (n == -1) {
            return
        }
        val it = mDataBinding ?: return
        it.rvConversationList.scrollToPosition(n)
        val manager = it.rvConversationList.layoutManager as LinearLayoutManagerCompat
        manager.scrollToPositionWithOffset(n, 0)
    }

    private fun dispatchSendingText(it: ActivityConversationBinding) {
        // Only trimmed, non-empty text is sent. The box is cleared and, in robot mode, the prefix
        // is put back for the next message.
        val trim = it.etText.text.toString().trim()
        if (trim.isNotEmpty()) {
            conversationController.sendTextMessage(trim)
            it.etText.setText("")
            if (isRobotModeOn) {
                addRobotPrefix()
            }
        }
    }

    private fun showMoreMenu() {
        // Sets state 2 and replaces the flMenu content with the more panel for this conversation
        // type. The extra 50 ms post plus scrollToBottom's own 50 ms means the list reaches the
        // bottom about 100 ms later, above the panel.
        conversationViewModel.showInputMenu.set(2)
        fragmentRouter.goTo(this, InputMoreFragment.newInstance(ConversationMenuEvent.FROM_CONVERSATION, conversationViewModel.currentConversationType.get()), R.id.flMenu, ReplaceTransaction())
        conversationViewModel.showInputMenuDelay = 0
        mDataBinding?.rvConversationList?.requestLayout()
        mDataBinding?.let {
            it.root.postDelayed({
                scrollToBottom(it)
            }, 50)
        }
    }

    private fun showEmojiMenu() {
        // Same sequence as showMoreMenu but for state 1 and the emoji panel, which is not told the
        // conversation type.
        conversationViewModel.showInputMenu.set(1)
        fragmentRouter.goTo(this, EmojiMenuFragment.newInstance(ConversationMenuEvent.FROM_CONVERSATION), R.id.flMenu, ReplaceTransaction())
        conversationViewModel.showInputMenuDelay = 0
        mDataBinding?.rvConversationList?.requestLayout()
        mDataBinding?.let {
            it.root.postDelayed({
                scrollToBottom(it)
            }, 50)
        }
    }

    private fun sendFailedVideos() {
        // Installs the real listener and runs it for this tap too; each tap offers resend or
        // cancel while postStatus is 2.
        mDataBinding?.ivStatus?.setOnClickListener {
            if (conversationViewModel.postStatus.get() == 2) {
                AlertFragment.Builder(this)
                        .setTitle("重新发送或者取消发送？")
                        .setConfirm("重新发送", object : AlertFragment.OnConfirmListener {
                            override fun onConfirm(view: View) {
                                sendVideos()
                            }
                        })
                        .setCancel("取消发送", object : AlertFragment.OnCancelListener {
                            override fun onCancel(view: View) {
                                conversationViewModel.resetVideoSource()
                            }
                        }).show()
            }
        }
        mDataBinding?.ivStatus?.callOnClick()
    }

    internal fun sendVideos() {
        // For each callback from the view model, wraps the video list and its extra data into a
        // custom message and sends it through the controller.
        conversationViewModel.sendVideos { videoListMessage, messageExtra ->
            val videoBody = ConversationHelper.obtainVideoMessage(videoListMessage, messageExtra)
            conversationController.sendCustomMessage(videoBody)
        }
    }

    private fun sendImages() {
        // Each image body the view model yields is sent as its own image message.
        conversationViewModel.sendImages { messageBody ->
            conversationController.sendImageMessage(messageBody)
        }
    }

    private fun showRobot() {
        conversationController.showHelloRobot()
    }

    private fun showKeyboard() {
        AppLog.d(TAG, "showKeyboard")
        KeyboardUtil.showKeyboard(mDataBinding?.etText)
        if (isRobotModeOn) {
            addRobotPrefix()
        }
    }

    private fun hideKeyboard() {
        AppLog.d(TAG, "hideKeyboard")
        KeyboardUtil.hideKeyboard(mDataBinding?.etText)
    }

    private fun addRobotPrefix() {
        AppLog.d(TAG, "addRobotPrefix")
        mDataBinding?.let {
            // Fills the prefix only into a blank box, so typed text is never replaced, and puts
            // the cursor at offset 5.
            it.etText?.let {
                if (it.text.toString().isBlank()) {
                    it.setText(RobotConst.ROBOT_PREFIX)
                    it.setSelection(5)
                }
            }
        }
    }
}
