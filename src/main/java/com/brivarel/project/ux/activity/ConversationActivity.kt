/*
 * Runs the chat screen for private, group and chat-room conversations, and serves as the view for
 * a ConversationController and for two space view models. The create sequence reads the
 * conversation bean and flags from the intent, builds an RCloudConversationController from them,
 * and binds the message list and input bar. It then forwards lifecycle and user actions to the
 * controller, which calls back through the ConversationView and SpaceView methods. The keyboard,
 * emoji menu and more-menu coordinate through ConversationViewModel's showInputMenu (0 none, 1
 * emoji, 2 more) and showInputMenuDelay, which a global-layout listener reads when the keyboard
 * hides. Menu and mode changes arrive through onEventMainThread handlers named for the EventBus
 * dispatch convention. A successful space fetch closes the current conversation and repeats the
 * create sequence for a chat room.
 */
package com.brivarel.project.ux.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.brivarel.project.common.network.common.RobotConst
import io.rong.eventbus.EventBus
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.bean.SpaceUser
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.image.picker.PhotoPicker
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.controller.ConversationController
import com.brivarel.project.conversation.controller.RCloudConversationController
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.conversation.helper.SendVoiceHelper
import com.brivarel.project.databinding.ActivityConversationBinding
import com.brivarel.project.common.network.bean.DailyLove
import com.brivarel.project.widgets.SwitchSpaceLayout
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
import com.brivarel.project.service.MiniSpaceService
import com.brivarel.project.ux.adapter.list.ChatAdapter
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.custom.CustomEditText
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.decoration.LastBottomDividerDecoration
import com.brivarel.project.ux.dialog.ShareSpaceFragment
import com.brivarel.project.ux.fragment.EmojiMenuFragment
import com.brivarel.project.ux.fragment.InputMoreFragment
import com.brivarel.project.ux.fragment.LianMaiFilterFragment
import com.brivarel.project.ux.fragment.router.FragmentRouter
import com.brivarel.project.ux.fragment.router.FragmentRouterImpl
import com.brivarel.project.ux.fragment.transaction.ReplaceTransaction
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.ux.view.ParticleView
import com.brivarel.project.view.ConversationView
import com.brivarel.project.view.SpaceView
import com.brivarel.project.viewmodel.ConversationViewModel
import com.brivarel.project.viewmodel.LianMaiFilterModel
import com.brivarel.project.viewmodel.MySpaceViewModel
import com.brivarel.project.viewmodel.SpaceViewModel
import com.zhihu.matisse.MimeType

import org.json.JSONException

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements both ConversationView and SpaceView, so one instance receives callbacks from the
 * controller and from the space view models created in initViewModel.
 */
class ConversationActivity : ActivityBase(), ConversationView, SpaceView {
    private var mDataBinding: ActivityConversationBinding? = null
    private lateinit var conversationViewModel: ConversationViewModel
    private lateinit var controller: ConversationController
    private var conversationBean: ConversationBean? = null
    /**
     * Index in llLizi of the next particle view that liziRunnable will animate; it only counts
     * upward.
     */
    private var viewChildCount = 0;
    private var sendVoiceHelper: SendVoiceHelper? = null
    /**
     * Created once per activity instance, so the same adapter is reused when onNewIntent or
     * fetchSpaceSuccess reruns the create steps; onDataChanged replaces its items.
     */
    private var chatAdapter = ChatAdapter()
    /**
     * Rebuilt in initMessageListView around the current controller and handed to the adapter for
     * resend taps.
     */
    private var eventHandler: EventHandler? = null
    /**
     * Comes from the intent extra in a lianmai launch, or from LianMaiFilterFragment for TYPE_CALL
     * conversations; the notice banner text is written into it.
     */
    private var lianMaiFilterModel: LianMaiFilterModel? = null
    //是否是连麦界面
    private var isLianmai = false
    /**
     * Read by fetchSpaceSuccess to decide whether a null result shows a "too few" toast.
     */
    private var isMySpace = false;
    private var isOpenBoard = false
    /**
     * Swaps the emoji and more-menu fragments into flMenu.
     */
    private val fragmentRouter: FragmentRouter = FragmentRouterImpl()
    protected var spaceViewModel: SpaceViewModel? = null
    protected var mySpace: MySpaceViewModel? = null
    /**
     * Set in initView to half the display size; moveTo2 averages the two halves to get the
     * particle travel range.
     */
    var halfScreenWidth: Int = 0
    var halfScreenHeight: Int = 0
    private var curContentMargin: Int = 0
    private var oldDragDistance: Int = 0
    private var photoPickType: Int = 0

    /**
     * The base class sets up first, and then the shared create sequence runs, which onNewIntent
     * also uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.d(TAG, "onCreate");
        super.onCreate(savedInstanceState)
        onCreate(intent)
    }

    /**
     * Reruns the whole create sequence. A non-null intent resets every flag to false and the bean
     * to null wherever its extras are missing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLog.d(TAG, "onNewIntent")
        onCreate(intent)
    }

    /**
     * Order matters here: handleIntent fills conversationBean and the flags that initController
     * reads, and a status of -1 stops before any view binding, after initController has already
     * shown its toast and gone back.
     */
    private fun onCreate(intent: Intent?) {
        handleIntent(intent)
        initController()
        if (conversationBean?.status == -1) return
        initView()
        controller.onConversationCreate()
        if (isLianmai) {
            // It may only request the microphone permission; EasyPermissions calls startAudioCall
            // again once the permission is granted.
            startAudioCall()
        }
        // The message board opens on top of this screen only when the intent asked for it and a
        // bean is present.
        if (isOpenBoard) {
            conversationBean?.run { JumpUtil.startMessageBoardActivity(this@ConversationActivity, this) }
        }
    }

    override fun disposeTouchEventFromRight() {
        controller.dispatchTouchEventFromRight()
    }

    override fun onResume() {
        super.onResume()
        controller.onConversationResume()
    }

    override fun onPause() {
        super.onPause()
        controller.onConversationPause()
    }

    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean {
        return controller.withoutNotification(unreadMessageEvent)
    }

    /**
     * A touch outside the input area while a menu is open (showInputMenu > 0) closes it through
     * onBackPressed, which also resets the menu state to 0.
     */
    override fun onScreenTouched(v: View?) {
        super.onScreenTouched(v)
        if (conversationViewModel.showInputMenu.get() > 0) {
            onBackPressed()
        }
    }

    /**
     * Detaching the controller from eventHandler turns resend taps from adapter rows that outlive
     * the activity into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventHandler?.onDestroy()
        mDataBinding = null
        sendVoiceHelper?.clearOnLongClickListener()
    }

    /**
     * A disabled Hi button is dimmed to 30% opacity and re-enabled at full opacity.
     */
    override fun onHiEnable(hiEnable: Boolean) {
        if (hiEnable) {
            mDataBinding?.ivHi?.alpha = 1f
            mDataBinding?.ivHi?.isEnabled = true
        } else {
            mDataBinding?.ivHi?.alpha = 0.3f
            mDataBinding?.ivHi?.isEnabled = false
        }
    }


    /**
     * The request code is compared with the conversation type because capture and
     * choicePhotoWrapper pass currentConversationType to PhotoPicker as the request code, so
     * cancelled results and results for other codes are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode != conversationViewModel.currentConversationType.get()) return
        val photoResult = PhotoPicker.obtainResult(data)
        // A non-empty picker result goes to the view model, which then sends videos and images
        // from it. An empty or null result is taken as a camera shot, read back through
        // obtainCaptureResult.
        if (!photoResult.isNullOrEmpty()) {
            conversationViewModel.setMediaSource(photoResult)
            sendVideos()
            sendImages()

        } else {
            //照相
            PhotoPicker.obtainCaptureResult()?.run {
                controller.sendImageMessage(this)
            }
        }
    }

    override fun onConversationDestroy(conversationType: Int) {
        // ChatType.CHAT_ROOM is given a bottom exit animation; every other type slides out to the
        // right.
        if (conversationType == ChatType.CHAT_ROOM) {
            overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_pop_out)
        } else {
            overridePendingTransition(R.anim.right_slient, R.anim.right_pop_out)
        }
        finish()
    }

    /**
     * Rebuilds the member strip from scratch. When the list holds exactly 10 users, the first slot
     * becomes an ellipsis view and the other 9 show names; with 9 users, all 9 show names. Each
     * view is shifted by the user's left value as left padding, and the create-group guide
     * animation then restarts.
     */
    override fun onSpaceUserListFetched(spaceUserList: List<SpaceUser>) {
        mDataBinding?.apply {
            flSpaceUserContainer.removeAllViews()
            val inflater = layoutInflater
            val listSize = spaceUserList.size
            var view: View
            for (i in 0 until listSize) {
                val user = spaceUserList[i]
                if (i == 0 && spaceUserList.size == 10) {
                    view = inflater.inflate(R.layout.item_space_ellipsis, null)
                } else {
                    view = inflater.inflate(R.layout.item_space_user, null)
                    val tvwUserName = view.findViewById<TextViewWrapper>(R.id.tvwUserName)
                    tvwUserName.text = user.user.name
                }
                flSpaceUserContainer.addView(view)
                view.setPadding(user.left, 0, 0, 0)
            }
            guideToCreateGroup()
        }
    }

    override fun onMusicPlaying() {
        mDataBinding?.apply {
            // Pivot is the centre of the CD view (0.5 of its own width and height). It turns once
            // every 20000 ms at constant speed and repeats forever.
            val rotateAnimation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
            sdMusicCd.animation = rotateAnimation
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.fillAfter = true
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 20000
            rotateAnimation.start()
        }
    }

    /**
     * Creates all three view models and gives the two space models this activity as their view;
     * only conversationViewModel is returned to the base class.
     */
    override fun initViewModel(): BaseViewModel {
        conversationViewModel = ConversationViewModel()
        spaceViewModel = SpaceViewModel()
        spaceViewModel?.setView(this)
        mySpace = MySpaceViewModel()
        mySpace?.setView(this)
        return conversationViewModel
    }

    /**
     * Private chats: the left icon closes the conversation, the right one opens the menu, and the
     * daily-love icon posts a DailyLove event.
     */
    override fun openPrivateConversation() {
        mDataBinding?.apply {
            ivDailyLove.setOnClickListener(DailyLoveClickListener)
            ivLeft.setOnClickListener { controller.finishConversation() }
            ivRight.setOnClickListener { controller.openMenu() }
        }
    }

    /**
     * Group chats: the right icon lists members instead of opening the menu.
     */
    override fun openGroupConversation() {
        mDataBinding?.apply {
            ivLeft.setOnClickListener { controller.finishConversation() }
            ivRight.setOnClickListener { controller.showUsers() }
        }
    }

    /**
     * Starts an interaction only if that user has none running. When the user is the current user,
     * the emoji button stays dimmed and disabled until the completion callback reports the same
     * user.
     */
    override fun onInteraction(interactionModel: SpaceInteractionModel) {

        mDataBinding?.silComponent?.run {
            if (!hasInteraction(interactionModel.userInfo.id)) {
                if (TextUtils.equals(interactionModel.userInfo.id, UserManager.get().getUserInfo()?.id)) {
                    mDataBinding?.ivEmoji?.isEnabled = false
                    mDataBinding?.ivEmoji?.alpha = 0.3f
                }
                mDataBinding?.silComponent?.startInteraction(interactionModel) {
                    if (TextUtils.equals(it.userInfo.id, UserManager.get().getUserInfo()?.id)) {
                        mDataBinding?.ivEmoji?.isEnabled = true
                        mDataBinding?.ivEmoji?.alpha = 1f
                    }
                }
            }
        }
    }

    /**
     * Chat rooms open the menu from ivMore, and both the member strip and tvMoment list the users.
     */
    override fun openChatRoomConversation() {
        mDataBinding?.apply {
            ivMore.setOnClickListener { controller.openMenu() }
            flSpaceUserContainer.setOnClickListener { controller.showUsers() }
            tvMoment.setOnClickListener { controller.showUsers() }
        }
    }

    override fun guideToCreateGroup() {
        val guideModel = GuideModel()

        mDataBinding?.ivGuideCreateSpace?.run { guideModel.startAnimation(this, "CreateGroup") }
    }

    /**
     * With a menu open, the base class handles the back press and the menu state is cleared to 0;
     * otherwise the controller closes the conversation.
     */
    override fun onBackPressed() {
        AppLog.d(TAG, "onBackPressed showInputMenu = ${conversationViewModel.showInputMenu.get()}")
        when {
            conversationViewModel.showInputMenu.get() > 0 -> {
                super.onBackPressed()
                conversationViewModel.showInputMenu.set(0)
            }
            else -> controller.finishConversation()
        }
    }

    override fun onNewMessageArrived(newMessageCount: Int) {
        conversationViewModel.checkNewMessageShown(newMessageCount)
    }

    override fun onScrollToPosition(position: Int) {
        moveToPosition(position)
    }

    /**
     * Copies the list into a new ArrayList before a full refresh. The view scrolls to the end only
     * if the last message was visible before the update.
     */
    override fun onDataChanged(imMessageList: List<ConversationMessage>) {
        chatAdapter.items = ArrayList(imMessageList)
        chatAdapter.notifyDataSetChanged()
        checkScrollToBottom()
    }

    /**
     * An introduction becomes the banner notice behind five tab characters; a null or empty one
     * clears the banner.
     */
    override fun onConversationCreated(conversationBean: ConversationBean) {
        chatAdapter.setConversationBean(conversationBean)
        if (conversationBean.introduce.isNullOrEmpty()) {
            lianMaiFilterModel?.notice?.set("")
        } else {
            lianMaiFilterModel?.notice?.set("\t\t\t\t\t${conversationBean.introduce}")
        }
    }

    /**
     * The bean travels to ShareSpaceFragment as a parcelable argument under the key "space".
     */
    override fun shareSpace(conversationBean: ConversationBean) {
        val fragment = ShareSpaceFragment()
        val bundle = Bundle()
        bundle.putParcelable("space", conversationBean)
        fragment.arguments = bundle
        fragment.show(this)
    }

    /**
     * Waits 200 ms, then opens the keyboard, fills the input and places the cursor at index.
     */
    override fun setSelection(text: String, index: Int) {
        mDataBinding?.etText?.postDelayed({
            showKeyboard()
            mDataBinding?.etText?.setText(text)
            mDataBinding?.etText?.setSelection(index)
        }, 200)
    }

    override fun onMusicProgressChanged() {
        mDataBinding?.silComponent?.setProgress(conversationViewModel.progress.get())
    }

    /**
     * A null intent leaves every field as it was.
     */
    private fun handleIntent(comingIntent: Intent?) {
        comingIntent?.run {
            isLianmai = getBooleanExtra(KEY_IS_LIAMAI, false)
            isMySpace = getBooleanExtra(KEY_IS_MY_SPACE, false)
            isOpenBoard = getBooleanExtra(KEY_CONVERSATION_OPEN_BOARD, false)
            conversationBean = getParcelableExtra(KEY_CONVERSATION_BEAN)
            if (isLianmai) {
                // The filter model is read from the intent only for lianmai launches;
                // initOneToOneFilter may replace it later.
                lianMaiFilterModel = getSerializableExtra(KEY_LIANMAI_FILTER_MODE) as LianMaiFilterModel?
            }

        }
    }

    /**
     * Only a finish event that asks to connect again closes this screen.
     */
    fun onEventMainThread(event: LianMaiFinishEvent) {
        AppLog.d(TAG, "LianMaiFinishEvent lianMainAgain = ${event.lianMainAgain}")
        if (event.lianMainAgain) {
            finish()
        }
    }

    @Throws(JSONException::class)
    fun onEventMainThread(conversationEvent: ConversationMenuEvent) {
        AppLog.d(TAG, "ConversationMenuEvent from = ${conversationEvent.from}, type = ${conversationEvent.type}")
        if (ConversationMenuEvent.FROM_CONVERSATION != conversationEvent.from) return
        when (conversationEvent.type) {
            ConversationMenuEvent.TYPE_GALLERY -> {
                photoPickType = 1
                choicePhotoWrapper()
            }
            ConversationMenuEvent.TYPE_CAMERA -> {
                photoPickType = 2
                capture()
            }
            ConversationMenuEvent.TYPE_EMOJI1 -> dispatchInteraction(1)
            ConversationMenuEvent.TYPE_EMOJI2 -> dispatchInteraction(2)
            ConversationMenuEvent.TYPE_EMOJI3 -> dispatchInteraction(3)
            ConversationMenuEvent.TYPE_EMOJI4 -> dispatchInteraction(4)
            ConversationMenuEvent.TYPE_AUDIO_CALL -> startAudioCall()
            ConversationMenuEvent.TYPE_ROBOT -> {
                if (isRobotModeOn || controller.isLastRobotHelloMessage()) {
                    UIUtils.showToast(this, R.string.robot_called_toast)
                } else {
                    showRobot()
                }
            }
            else -> {
            }
        }

    }

    /**
     * Turning robot mode on puts the robot prefix into an empty input box right away.
     */
    fun onEventMainThread(event: RobotModeEvent) {
        AppLog.d(TAG, "RobotModeEvent isOn = ${event.isOn}")
        isRobotModeOn = event.isOn
        if (isRobotModeOn) {
            addRobotPrefix()
        }
    }

    @Throws(JSONException::class)
    fun onEventMainThread(event: AnnouncementChangeEvent) {
        AppLog.d(TAG, "AnnouncementChangeEvent introduce = ${event.introduce}")
        //发送公告消息
        if (!event.introduce.isNullOrBlank()) {
            controller.sendCustomMessage(ConversationHelper.obtainAnnounceMessage(event.introduce))
            controller.sendTextMessage("@所有人 ${event.introduce}")
        }
        //更新banner
        if (event.introduce.isNullOrEmpty()) {
            lianMaiFilterModel?.notice?.set("")
        } else {
            lianMaiFilterModel?.notice?.set("\t\t\t\t\t${event.introduce}")
        }
        //更新组件里的
        controller.updateNotice(event.introduce)
    }

    /**
     * Stores the new greeting on the bean as well as passing it to the controller.
     */
    fun onEventMainThread(event: WelcomeNewEvent) {
        conversationBean?.opening = event.hi
        controller.updateWelcomeNew(event.hi)
    }

    @Throws(JSONException::class)
    private fun dispatchInteraction(type: Int) {
        AppLog.d(TAG, "dispatchInteraction type = $type")
        val userId = UserManager.get().userInfo?.id ?: ""
        if (mDataBinding?.silComponent?.hasInteraction(userId) == false) {
            controller.dispatchInteraction(type)
            onBackPressed()
        }
    }

    /**
     * EasyPermissions calls the annotated method again after PRC_PHOTO_PICKER is granted. Both
     * capture and choicePhotoWrapper share that code, so only the one matching the last requested
     * action proceeds.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun capture() {
        if (photoPickType != 2) return
        // Asks for both storage and camera access, the same set that choicePhotoWrapper requests.
        val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            // The conversation type doubles as the request code checked in onActivityResult.
            PhotoPicker.capture(this, conversationViewModel.currentConversationType.get())
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, *permissions)
        }
    }

    /**
     * Shares PRC_PHOTO_PICKER with capture, so it continues only when photoPickType is 1. Chat
     * rooms pass MimeType.ofImage() to the picker, and other conversation types use the picker's
     * default.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun choicePhotoWrapper() {
        if (photoPickType != 1) return
        val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            // ChatType.CHAT_ROOM conversations limit the picker to images.
            if (conversationViewModel.currentConversationType.get() == ChatType.CHAT_ROOM) {
                PhotoPicker.picker(this, conversationViewModel.currentConversationType.get(), MimeType.ofImage())
            } else {
                PhotoPicker.picker(this, conversationViewModel.currentConversationType.get())
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, *permissions)
        }
    }

    /**
     * After RECORD_AUDIO is granted, EasyPermissions calls this again. A lianmai call needs
     * lianMaiFilterModel set, either from the intent extra or from the one-to-one filter fragment.
     */
    @AfterPermissionGranted(PRC_AUDIO_CALL)
    private fun startAudioCall() {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            if (isLianmai) {
                controller.startAudioCall(this, lianMaiFilterModel!!)
            } else {
                controller.startAudioCall(this)
            }

        } else {
            EasyPermissions.requestPermissions(this, "连麦需要以下权限:\n\n1.录音", PRC_AUDIO_CALL,
                    *permissions)
        }
    }

    /**
     * Runs on every create pass, including the ones from onNewIntent and fetchSpaceSuccess. It
     * binds the view model to the layout, sets up the list, input and filter, attaches the drag
     * listener, and adds a fresh batch of particle views.
     */
    private fun initView() {
        if (enableImmersive()) {
            AndroidBug5497Workaround.assistActivity(findViewById<View>(android.R.id.content))
        }

        halfScreenHeight = UIUtils.getDisplayHeight(applicationContext) / 2
        halfScreenWidth = UIUtils.getDisplayWidth(applicationContext) / 2


        mDataBinding = dataBinding as ActivityConversationBinding?
        mDataBinding?.apply {
            tvTitle.isFocusable = true
            tvTitle.isSelected = true
            viewModel = conversationViewModel
            executePendingBindings()
            initMessageListView(this)
            initInputView(this)
            initOneToOneFilter(this)
        }
        // Dragging is allowed when there is no bean or its type is anything but TYPE_LOCATION.
        mDataBinding?.dragLayout?.allowDrag = conversationBean == null || conversationBean?.type != Constant.TYPE_LOCATION
        mDataBinding?.dragLayout?.dragViewListener = ContentDragListener(this, mDataBinding)

        // 加点炫酷功能
        for (i in 0 until 300) {
            val v = ParticleView(this)
            // 设置布局大小
            val lp = FrameLayout.LayoutParams(7, 7, Gravity.CENTER)
            v.layoutParams = lp
            v.alpha = 0f
            v.setBackgroundColor(colors[i % colors.size])
            mDataBinding?.llLizi?.addView(v)// 添加到容器中
        }


        // The guide hint appears only while the "conversation_guide" preference is unset, and the
        // flag is stored at once, so it shows on the first open only. A tap hides it.
        if (!SharePreferenceUtils.readBoolean(this, "conversation_guide")) {
            mDataBinding?.hint?.visibility = View.VISIBLE
            SharePreferenceUtils.keepContent(this, "conversation_guide", true)
        }
        mDataBinding?.hint?.setOnClickListener { mDataBinding?.hint?.visibility = View.GONE }
    }

    /**
     * Only TYPE_CALL conversations show the filter frame. The filter model is taken from the new
     * fragment, replacing any model read from the intent.
     */
    private fun initOneToOneFilter(binding: ActivityConversationBinding) {
        if (conversationBean?.type == Constant.TYPE_CALL) {
            binding.flOneToOneFilter.visibility = View.VISIBLE
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = LianMaiFilterFragment.newInstance(conversationBean!!)
            lianMaiFilterModel = fragment.initViewModel() as LianMaiFilterModel
            transaction.replace(R.id.flOneToOneFilter, fragment).commit()
        }
    }

    private fun initMessageListView(binding: ActivityConversationBinding) {
        binding.run {
            rvConversationList.layoutManager = LinearLayoutManagerCompat(this@ConversationActivity)
            rvConversationList.adapter = chatAdapter
            val dpToPx = UIUtils.dpToPx(this@ConversationActivity, 20)
            val decoration = LastBottomDividerDecoration(dpToPx)
            // Checking the decoration count keeps repeated create passes from stacking a second
            // divider and scroll listener on the same list.
            if (rvConversationList.itemDecorationCount == 0) {
                rvConversationList.addItemDecoration(decoration)
                rvConversationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Each scroll state change records whether the last row is visible, which
                        // checkScrollToBottom uses to decide on auto-scrolling.
                        conversationViewModel.setLastMessageShown(UIUtils.isLastChildVisible(rvConversationList))
                        controller.watchScrollState(recyclerView, newState)
                    }
                })
            }
            eventHandler = EventHandler(controller)
            chatAdapter.setEventHandler(eventHandler)
            // Tapping the new-message tip jumps to the bottom and clears the new-message count.
            tvNewMsg.setOnClickListener { scrollToBottom(this) }
        }
    }

    /**
     * The last measured keyboard height, as root height minus visible bottom minus navigation bar;
     * the layout listener acts only when it changes.
     */
    private var diff = 0
    private fun initInputView(binding: ActivityConversationBinding) {
        binding.flMenu.requestDisallowInterceptTouchEvent(true)
        binding.rlFooter.requestDisallowInterceptTouchEvent(true)
        // A tap anywhere on the screen goes to onScreenTouched, except taps on the send, Hi, emoji
        // and more buttons, which are excluded in the next step.
        KeyboardUtil.registerHideKeyboardTouchEvent(binding.root) { onScreenTouched(it) }
        KeyboardUtil.removeRegisterHideKeyboardTouchEvent(binding.tvSend, binding.ivHi, binding.ivEmoji, binding.ivInputMore)
        binding.ivHi.setOnClickListener {
            controller.sendHi()
        }
        binding.etText.requestFocus()
        sendVoiceHelper = SendVoiceHelper(binding.tvAudio as TextView, controller.getIMTarget())
        // The audio button switches to text input: it closes any menu, hides itself and opens the
        // keyboard.
        binding.tvAudio.setOnClickListener {
            if (conversationViewModel.showInputMenu.get() > 0) {
                onBackPressed()
            }
            conversationViewModel.isKeyboardShown.set(true)
            binding.tvAudio.visibility = View.INVISIBLE
            showKeyboard()
        }
        // With the keyboard up, it records showInputMenuDelay = 2 and hides the keyboard; the
        // layout listener opens the more-menu once the keyboard is gone. Otherwise states 0 and 1
        // show the more-menu, and state 2 toggles back to the keyboard.
        binding.ivInputMore.setOnClickListener {
            when {
                conversationViewModel.isKeyboardShown.get() -> {
                    //当前键盘展示，点击后需要展示更多选项菜单
                    conversationViewModel.showInputMenuDelay = 2
                    hideKeyboard()
                }
                else -> {
                    when (conversationViewModel.showInputMenu.get()) {
                        0,
                        1 -> showMoreMenu()
                        2 -> {
                            //当前更多选项菜单已经展示，点击后需要显示键盘
                            onBackPressed()
                            showKeyboard()
                        }
                    }
                }
            }
        }
        // Mirror of the more button with the roles swapped: delay 1 and state 1 mean the emoji
        // menu.
        binding.ivEmoji.setOnClickListener {
            when {
                conversationViewModel.isKeyboardShown.get() -> {
                    //当前键盘展示，点击后需要展示emoji菜单
                    conversationViewModel.showInputMenuDelay = 1
                    hideKeyboard()
                }
                else -> {
                    when (conversationViewModel.showInputMenu.get()) {
                        0,
                        2 -> showEmojiMenu()
                        1 -> {
                            //当前emoji菜单已经展示，点击后需要显示键盘
                            onBackPressed()
                            showKeyboard()
                        }
                    }
                }
            }
        }
        // The first tap sends the videos again and then replaces this listener with
        // ResendVideosClickListener, which only sends videos.
        binding.ivStatus.setOnClickListener { sendFailedVideos() }
        binding.tvSend.setOnClickListener {
            binding.tvSend.parent.requestDisallowInterceptTouchEvent(true)
            dispatchSendingText(binding)
        }

        //获得底部导航栏的高度
        val otherHeight = DisplayUtils.getNavigationBarHeight(this)

        val r = Rect()
        // Example: root height 2400, visible bottom 1500 and navigation bar 130 give 770, meaning
        // the keyboard is shown. A visible bottom of 2270 gives 0, meaning it is hidden.
        binding.etText.viewTreeObserver.addOnGlobalLayoutListener({
            window.decorView.getWindowVisibleDisplayFrame(r)
            val heightDiff = window.decorView.rootView.height - r.bottom - otherHeight
            if (diff != heightDiff) {
                diff = heightDiff
                // When the keyboard appears, an open menu is closed and the list scrolls to the
                // latest message.
                if (diff > 0) {
                    //键盘显示，底部菜单那些需要隐藏
                    if (conversationViewModel.showInputMenu.get() > 0) {
                        onBackPressed()
                    }
                    scrollToBottom(binding)
                    conversationViewModel.isKeyboardShown.set(true)
                } else {
                    //键盘隐藏，底部菜单那些需要显示的时机，主要看展示点击了哪个？

                    if (conversationViewModel.showInputMenuDelay == 2) {
                        showMoreMenu()
                    }

                    if (conversationViewModel.showInputMenuDelay == 1) {
                        showEmojiMenu()
                    }

                    conversationViewModel.isKeyboardShown.set(false)
                }
            }
        })
        binding.etText.setSelectionListener(object : CustomEditText.SelectionListener {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                controller.watchTextSelectionChanged(selStart, selEnd)
            }

            override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
                // The send button shows whenever the input has at least one character, whitespace
                // included.
                conversationViewModel.showSend.set((text?.length ?: 0) > 0)
                controller.watchTextChanged(text, start, lengthBefore, lengthAfter)
            }
        })
    }

    private fun initController() {


        // The existing spaceConversation from MiniSpaceService is handed over only when its bean
        // id equals this conversation's id; otherwise the controller receives null.
        controller = RCloudConversationController(conversationBean, isLianmai, if (MiniSpaceService.get().spaceConversation?.mConversationBean?.id == conversationBean?.id) {
            MiniSpaceService.get().spaceConversation

        } else {
            null
        }, getBoolParam(KEY_IS_MY_SPACE))

        controller.setViewModel(conversationViewModel)
        // Status -1 shows a toast and goes back. Both create sequences then return before
        // initView, so no view is bound for such a conversation.
        if (conversationBean != null && conversationBean!!.status == -1) {
            UIUtils.showToast(applicationContext, "审核中...")
            onBackPressed()
        }
    }

    private fun checkScrollToBottom() {
        if (conversationViewModel.isLastChildShown) {
            scrollToBottom(mDataBinding)
        }
    }

    /**
     * Runs after a 50 ms delay. It clears the new-message count, marks the last row as shown and
     * scrolls to the last adapter index.
     */
    private fun scrollToBottom(binding: ActivityConversationBinding?) {
        if (binding == null) return
        binding.root.postDelayed({
            conversationViewModel.setNewMessage(0)
            conversationViewModel.isLastChildShown = true
            binding.rvConversationList.scrollToPosition(chatAdapter.itemCount - 1)
        }, 50)
    }

    /**
     * A position of -1 is ignored. scrollToPositionWithOffset with offset 0 puts the target row at
     * the top of the list.
     */
    private fun moveToPosition(position: Int) {
        val binding = mDataBinding
        if (position != -1 && binding != null) {
            /*移动到指定位置*/
            binding.rvConversationList.scrollToPosition(position)
            val aa=binding.rvConversationList.layoutManager as LinearLayoutManagerCompat
            aa.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * The text is trimmed, so whitespace-only input sends nothing and stays in the box. After a
     * send, robot mode puts the prefix back into the cleared input.
     */
    private fun dispatchSendingText(binding: ActivityConversationBinding) {
        val content = binding.etText.text.toString().trim()
        if (content.isNotEmpty()) {
            controller.sendTextMessage(content)
            binding.etText.setText("")
            if (isRobotModeOn) {
                addRobotPrefix()
            }
        }
    }


    /**
     * Sets state 2, replaces flMenu with the more-menu for the current conversation type and
     * clears the pending delay. After 50 ms, the list scrolls to the last message above the menu.
     */
    private fun showMoreMenu() {
        conversationViewModel.showInputMenu.set(2)
        val fragment = InputMoreFragment.newInstance(ConversationMenuEvent.FROM_CONVERSATION, conversationViewModel.currentConversationType.get())
        fragmentRouter.goTo(this, fragment, R.id.flMenu, ReplaceTransaction())
        conversationViewModel.showInputMenuDelay = 0
        mDataBinding?.rvConversationList?.requestLayout()
        mDataBinding?.let { it.root.postDelayed(MoreMenuShownRunnable(it, this), 50) }
    }


    /**
     * Same steps as showMoreMenu, with state 1 and the emoji fragment.
     */
    private fun showEmojiMenu() {
        conversationViewModel.showInputMenu.set(1)
        val fragment = EmojiMenuFragment.newInstance(ConversationMenuEvent.FROM_CONVERSATION)
        fragmentRouter.goTo(this, fragment, R.id.flMenu, ReplaceTransaction())
        conversationViewModel.showInputMenuDelay = 0
        mDataBinding?.rvConversationList?.requestLayout()
        mDataBinding?.let { it.root.postDelayed(EmojiMenuShownRunnable(it, this), 50) }
    }

    private fun sendFailedVideos() {
        sendVideos()
        mDataBinding?.ivStatus?.setOnClickListener(ResendVideosClickListener(this))
    }

    /**
     * For each video the view model sends, the callback receives the video's url and extra data,
     * and each pair goes out as a custom video message.
     */
    fun sendVideos() {
        conversationViewModel.sendVideos { url, videoExtra ->
            val customMessage = ConversationHelper.obtainVideoMessage(url, videoExtra)
            controller.sendCustomMessage(customMessage)
        }
    }

    private fun sendImages() {
        conversationViewModel.sendImages { content ->
            controller.sendImageMessage(content)
        }
    }

    private fun showRobot() {
        controller.showHelloRobot()
    }

    /**
     * Set only by RobotModeEvent. While it is on, an empty input gets the robot prefix when the
     * keyboard opens, after a send, and when the mode turns on.
     */
    private var isRobotModeOn = false

    private fun showKeyboard() {
        AppLog.d(TAG, "hideKeyboard")
        KeyboardUtil.showKeyboard(mDataBinding?.etText)
        if (isRobotModeOn) {
            addRobotPrefix()
        }
    }

    private fun hideKeyboard() {
        AppLog.d(TAG, "hideKeyboard")
        KeyboardUtil.hideKeyboard(mDataBinding?.etText)
    }

    /**
     * Fills the prefix only into blank input, so typed text is never overwritten, and puts the
     * cursor at offset 5.
     */
    private fun addRobotPrefix() {
        AppLog.d(TAG, "addRobotPrefix")
        mDataBinding?.etText?.run {
            if (text.toString().isBlank()) {
                setText(RobotConst.ROBOT_PREFIX)
                setSelection(5)
            }
        }
    }


    /**
     * Handler() binds to the looper of the thread that constructs the activity.
     */
    private val mHandler: Handler = Handler()
    /**
     * Each run tries 11 times (i from 0 to 10) to animate the next particle. With 300 children,
     * the first run animates indexes 0 to 10 and leaves viewChildCount at 11. It reposts itself
     * after 1 s while particles remain beyond viewChildCount and flag is true.
     */
    private var liziRunnable = object : Runnable {
        override fun run() {
            AppLog.d(TAG, "liziRunnable run")
            var childCount = mDataBinding?.llLizi?.childCount ?: 0
            var i = 0
            while (i <= 10) {
                if (childCount > 0 && childCount > viewChildCount) {
                    moveTo2(mDataBinding?.llLizi?.getChildAt(viewChildCount))  // 将指点的view移动
                    viewChildCount++
                }
                i++
            }
            if (childCount > viewChildCount && flag) {
                mHandler.postDelayed(this, 1 * 1000.toLong())
            }
        }
    }

    /**
     * Particle colours, picked by index modulo 5 in initView.
     */
    val colors = arrayOf(
            Color.LTGRAY, Color.BLUE,
            Color.GREEN, Color.YELLOW, Color.RED
    )

    // 开启定时器
    private fun setTimer() {
        flag = true
        mHandler.post(liziRunnable)
    }

    /**
     * Each particle fades from 0 to 1 while moving by CommonUtil.getRandom(wh) on each axis, over
     * 6000 ms with acceleration. For a 1080x2400 display, wh is (1200 + 540) / 2 = 870.
     */
    fun moveTo2(objView: View?) {
        AppLog.d(TAG, "moveTo2 objView = $objView")
        val wh = (halfScreenHeight + halfScreenWidth) / 2
        val trX = ObjectAnimator.ofFloat(objView, "translationX", 0f, CommonUtil.getRandom(wh).toFloat()) //水平方向移动
        val trY = ObjectAnimator.ofFloat(objView, "translationY", 0f, CommonUtil.getRandom(wh).toFloat()) //垂直方向移动
        val alpha = ObjectAnimator.ofFloat(objView, "alpha", 0f, 1.0f)
        val mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(trX, trY, alpha)
        mAnimatorSet.duration = 6000
        mAnimatorSet.interpolator = AccelerateInterpolator()
        mAnimatorSet.addListener(object : Animator.AnimatorListener {
            var trX1 = trX
            var trY1 = trY
            var alpha1 = alpha
            var objView1 = objView
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // A finished particle is removed from llLizi. While flag is false, the end handler
            // also cancels pending liziRunnable posts and clears the container through
            // CommonUtil.clearUi.
            override fun onAnimationEnd(animation: Animator?) {
                trX1 = null
                trY1 = null
                alpha1 = null
                if (!flag) {
                    flag = false
                    mHandler.removeCallbacks(liziRunnable)
                    CommonUtil.clearUi(mDataBinding?.llLizi)
                }
                objView1?.let {
                    mDataBinding?.llLizi?.removeView(it)
                    objView1 = null
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        mAnimatorSet.start()
    }

    /**
     * True while liziRunnable may keep rescheduling itself; stopTimer clears it.
     */
    private var flag: Boolean = true

    // 关闭定时器
    private fun stopTimer() {
        flag = false
    }

    /**
     * A failed fetch shows the network error toast and springs the dragged content back.
     */
    override fun fetchSpaceFailed(throwable: Throwable) {
        Toast.makeText(this, R.string.net_work_error, Toast.LENGTH_SHORT).show()
        resetTranslationY()
    }

    /**
     * A null result shows a toast only for my-space launches, with separate text for call
     * conversations, and then springs back. A bean switches this screen to that space as a chat
     * room: it stops particles, closes the old conversation, rebuilds the controller and repeats
     * the create steps.
     */
    override fun fetchSpaceSuccess(conversationBean: ConversationBean?) {
        if (conversationBean == null) {
            if (isMySpace) {
                if (this.conversationBean?.type == Constant.TYPE_CALL) {
                    CommonUtil.showToast(this, R.string.my_space_too_less_call, Toast.LENGTH_SHORT)
                } else {
                    CommonUtil.showToast(this, R.string.my_space_too_less, Toast.LENGTH_SHORT)
                }
            }
            resetTranslationY()
            return
        }
        mDataBinding?.tvwEnterSpace?.visibility = View.VISIBLE
        mDataBinding?.tvwEnterSpace?.text = this.getString(R.string.entering)
        stopTimer()
        this.conversationBean = conversationBean
        this.conversationBean?.conversationType = ChatType.CHAT_ROOM
        controller.finishConversation(false)
        conversationViewModel.notifyConversationCreated(conversationBean)
        initController()
        if (conversationBean.status == -1) return
        initView()
        controller.notifyConversationChange(conversationBean)
        controller.onConversationCreate()
        // The resume step is called directly because onResume does not run again for an activity
        // that is already in the foreground.
        controller.onConversationResume()
        // The "entering" label switches to its second text only once the content has slid back to
        // 0.
        resetTranslationY {
            mDataBinding?.tvwEnterSpace?.text = this.getString(R.string.entering_befor)
        }
    }

    /**
     * Animates contentLayout's translationY over 400 ms, starting from the layout's y and ending
     * at 0. Without a binding, the start is 0 and the target is null. onEnd runs after the
     * animation ends.
     */
    fun resetTranslationY(onEnd: (() -> Unit)? = null) {
        val resetTranslationY = ObjectAnimator.ofFloat(mDataBinding?.contentLayout, "translationY", mDataBinding?.contentLayout?.y
                ?: 0f, 0f)
        resetTranslationY.duration = 400
        resetTranslationY.addListener(ResetTranslationListener(onEnd))
        resetTranslationY.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_conversation
    }

    /**
     * Forwards resend taps from adapter rows to the controller until onDestroy drops the
     * reference; resends after that do nothing.
     */
    class EventHandler(conversationController: ConversationController) {
        private var controller: ConversationController? = conversationController

        fun onResend(imMessage: IMMessage) {
            controller?.resendMessage(imMessage)
        }

        fun onDestroy() {
            controller = null
        }
    }

    /**
     * The daily love button: the open private conversation sends the love.
     */
    private object DailyLoveClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventBus.getDefault().post(DailyLove())
        }
    }

    /**
     * Moves the content with a downward drag of the space; letting go springs it back.
     */
    private class ContentDragListener(
        private val activity: ConversationActivity,
        private val binding: ActivityConversationBinding?
    ) : SwitchSpaceLayout.DragViewListener {
        override fun onBeginDrag() {}

        override fun onDragViewDragged(x: Float, y: Float, distanceX: Float, distanceY: Float) {
            // Upward drags are clamped, so the content only moves down: a distanceY of -30 gives 0
            // and 120 gives 120.
            binding?.contentLayout?.translationY = Math.max(0f, distanceY)
        }

        override fun onDragViewRelease() {
            activity.resetTranslationY()
        }

        override fun onDragViewReset() {
            activity.resetTranslationY()
        }
    }

    /**
     * Once an input menu has opened, the newest message is scrolled back into view above it.
     */
    private open class MenuShownRunnable(private val binding: ActivityConversationBinding) : Runnable {
        override fun run() {
            // An empty list is left alone, since there is no last row to show.
            val count = binding.rvConversationList.adapter?.itemCount ?: 0
            if (count > 0) binding.rvConversationList.scrollToPosition(count - 1)
        }
    }

    private class MoreMenuShownRunnable(binding: ActivityConversationBinding, activity: ConversationActivity) : MenuShownRunnable(binding)

    private class EmojiMenuShownRunnable(binding: ActivityConversationBinding, activity: ConversationActivity) : MenuShownRunnable(binding)

    /**
     * A tap on the failed mark sends the picked videos again.
     */
    private class ResendVideosClickListener(private val activity: ConversationActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.sendVideos()
        }
    }

    /**
     * Calls the optional callback when the animation ends; a null callback does nothing.
     */
    private class ResetTranslationListener(private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    }

    companion object {
        const val KEY_CONVERSATION_BEAN = "key_conversation_bean"
        const val KEY_CONVERSATION_OPEN_BOARD = "key_conversation_open_board"
        const val KEY_IS_LIAMAI = "key_is_lianmai"
        const val KEY_IS_MY_SPACE = "key_is_my_space"
        const val KEY_LIANMAI_FILTER_MODE = "key_lianmai_filter_mode"
        const val PRC_PHOTO_PICKER = 1
        const val PRC_AUDIO_CALL = 2
        const val PRC_PHOTO_CAPTURE = 3
    }
}
