/*
 * Runs one chat conversation screen and acts as the ConversationView that a ConversationController
 * reports back to. onCreate builds the controller from the ConversationBean in the launching
 * intent, then wires the message list and input views, then tells the controller the conversation
 * exists. After that, user actions (send, pick photo, scroll, back, header buttons) go to the
 * controller. The controller calls back through the overridden view methods to fill the
 * ChatAdapter, scroll, rebuild the member strip and pick header handlers per conversation kind.
 * Scroll and keyboard state is kept in conversationViewModel, which the data binding reads.
 */
package com.brivarel.project.ux.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.bean.SpaceUser
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.image.picker.PhotoPicker
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.DailyLove
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.controller.ConversationController
import com.brivarel.project.conversation.controller.RCloudConversationController
import com.brivarel.project.conversation.helper.SendVoiceHelper
import com.brivarel.project.databinding.ActivityConversationBinding
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.ChatAdapter
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.custom.CustomEditText
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.decorations.LastBottomDividerDecoration
import com.brivarel.project.ux.fragments.ShareSpaceFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ConversationView
import com.brivarel.project.viewmodel.ConversationViewModel

import io.rong.eventbus.EventBus

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ConversationActivity : ActivityBase(), ConversationView {

    /**
     * Set in initView and nulled in onDestroy, so callbacks arriving after destroy pass through ?.
     * or let and do nothing.
     */
    private var mDataBinding: ActivityConversationBinding? = null
    /**
     * One adapter for the activity's lifetime; onConversationMessageListDispatched gives it its
     * items and onConversationMessageListUpdated refreshes its rows.
     */
    private var chatAdapter: ChatAdapter = ChatAdapter()
    /**
     * Assigned in initController, which onCreate runs before anything else touches it.
     */
    private lateinit var conversationController: ConversationController
    /**
     * Assigned in initViewModel; it must already be set when initController and initView run,
     * since both read it.
     */
    private lateinit var conversationViewModel: ConversationViewModel
    /**
     * Built in initInputView with the controller's IM target; onDestroy clears its long-click
     * listener.
     */
    private var sendVoiceHelper: SendVoiceHelper? = null
    /**
     * Last keyboard height in pixels seen by the global layout listener; only a change of this
     * value triggers a scroll or keyboard flag update.
     */
    private var diff = 0

    /**
     * EasyPermissions calls this method again once every permission asked for under
     * PRC_PHOTO_PICKER is granted, so the picker opens after the grant without extra code.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun choicePhotoWrapper() {
        val perms = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
        // With both permissions held, the picker opens and its result comes back to
        // onActivityResult under RC_CHOOSE_PHOTO; otherwise a rationale is shown and the
        // permissions are requested.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            PhotoPicker.picker(this, RC_CHOOSE_PHOTO)
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER,
                    *perms
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initController must come first: initView reads the controller's IM target and the view
        // model the controller was given.
        initController()
        initView()
        conversationController.onConversationCreate()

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

    /**
     * Returns the controller's decision on whether this unread event should be shown as a
     * notification.
     */
    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean {
        return conversationController.withoutNotification(unreadMessageEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the handler's activity reference so resend clicks routed through the adapter no
        // longer reach the controller.
        eventHandler.onDestroy()
        mDataBinding = null
        sendVoiceHelper?.clearOnLongClickListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the photo request are handled; a null or empty path list is
        // ignored and only the first path is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            val paths = PhotoPicker.obtainResult(data)
            if (paths != null && paths.isNotEmpty()) {
                val path = paths[0]
                conversationController.sendImageMessage(path)
            }
        }

    }

    override fun onConversationDestroy(conversationType: Int) {
        // Calls the superclass directly because this class's onBackPressed goes back to
        // finishConversation, which would start the exit again.
        super.onBackPressed()
        // conversation type 3 leaves with the bottom transition, all others with the right one
        if (conversationType == 3) {
            overridePendingTransition(
                    R.anim.bottom_slient,
                    R.anim.bottom_pop_out
            )
        } else {
            overridePendingTransition(
                    R.anim.right_slient,
                    R.anim.right_pop_out
            )
        }

    }

    override fun onSpaceUserListFetched(spaceUserList: List<SpaceUser>) {
        mDataBinding?.let {

            // Cleared first so repeated fetches replace the strip rather than append to it.
            it.flSpaceUserContainer.removeAllViews()
            // Example: with 10 users, index 0 becomes the ellipsis view and indices 1–9 show
            // names; with 9 users all nine show names. Each view is left-padded by that user's
            // left value.
            for (index in spaceUserList.indices) {
                val spaceUser = spaceUserList[index]
                // a full list of 10 shows an ellipsis in place of the first user
                if (index == 0 && spaceUserList.size == 10) {
                    val view = layoutInflater.inflate(R.layout.view_space_ellipsis, null)
                    it.flSpaceUserContainer.addView(view)
                    view.setPadding(spaceUser.left, 0, 0, 0)

                } else {
                    val view = layoutInflater.inflate(R.layout.view_space_user, null)
                    it.flSpaceUserContainer.addView(view)
                    val textViewWrapper = view.findViewById<TextViewWrapper>(R.id.tvUser)
                    view.setPadding(spaceUser.left, 0, 0, 0)
                    textViewWrapper.text = spaceUser.user.name
                }

            }

        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_conversation
    }


    /**
     * Gives the adapter a way to request a resend without keeping the activity itself; once
     * onDestroy clears ref, onResend does nothing.
     */
    class EventHandler(conversationActivity: ConversationActivity) {


        private var ref: ConversationActivity? = conversationActivity

        fun onResend(imMessage: IMMessage) {
            if (ref?.conversationController != null) {
                ref?.conversationController?.resendMessage(imMessage)
            }
        }

        fun onDestroy() {
            ref = null
        }
    }

    /**
     * Created with this instance at construction, before onCreate runs; initMessageListView hands
     * it to the adapter.
     */
    private val eventHandler = EventHandler(this)

    /**
     * Builds the view model and keeps it in conversationViewModel for the controller and binding
     * to use.
     */
    override fun initViewModel(): BaseViewModel? {
        conversationViewModel = ConversationViewModel()
        return conversationViewModel
    }

    /**
     * Header wiring for a private chat: the daily-love icon posts a DailyLove event on the default
     * EventBus, left leaves through the controller, right opens the menu.
     */
    override fun openPrivateConversation() {
        mDataBinding?.let {


            it.ivDailyLove.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    EventBus.getDefault().post(DailyLove())

                }
            })
            it.ivLeft.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    conversationController.finishConversation()

                }
            })

            it.ivRight.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    conversationController.openMenu()
                }
            })
        }
    }

    override fun onMusicPlaying() {

        mDataBinding?.let {
            // Rotates around the view's own center; one turn takes 20 s with a linear
            // interpolator, so the speed stays steady and the turn repeats without end.
            val rotateAnimation = RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            )

            it.sdMusicCd.animation = rotateAnimation
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.fillAfter = true
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 20 * 1000
            rotateAnimation.start()
        }
    }

    /**
     * Group chat header: left leaves, right shows the member list.
     */
    override fun openGroupConversation() {

        mDataBinding?.let {

            it.ivLeft.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    conversationController.finishConversation()

                }
            })

            it.ivRight.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    conversationController.showUsers()
                }
            })
        }
    }

    /**
     * Chat room header: the more button opens the menu, while the member strip and the moment text
     * both show the member list.
     */
    override fun openChatRoomConversation() {
        mDataBinding?.let {
            it.ivMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    conversationController.openMenu()
                }
            })

            it.flSpaceUserContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    conversationController.showUsers()
                }
            })

            it.tvMoment.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    conversationController.showUsers()
                }
            })
        }
    }


    override fun onBackPressed() {
        // Back is routed through the controller, which ends by calling onConversationDestroy.
        conversationController.finishConversation()
    }

    override fun onConversationMessageListUpdated(
            newMessageCount: Int,
            lastMessageShown: Boolean
    ) {
        chatAdapter.notifyDataSetChanged()
        // If the last message was on screen, the list follows to the bottom. Otherwise the view
        // model weighs the new message count and the list scrolls only if the view model says the
        // last child is shown.
        if (lastMessageShown) {
            conversationViewModel.lastMessageShown = true
            scrollToBottom(mDataBinding)
        } else {
            conversationViewModel.checkNewMessageShown(newMessageCount)
            checkScrollToBottom()
        }

    }

    override fun onMoveToPosition(position: Int) {
        // An index of -1 is ignored by moveToPosition.
        moveToPosition(position)
    }

    override fun onConversationMessageListDispatched(imMessageList: List<ConversationMessage>) {
        chatAdapter.setItems(imMessageList)
    }

    override fun onConversationCreated(conversationBean: ConversationBean) {
        chatAdapter.setConversationBean(conversationBean)
    }

    override fun shareSpace(conversationBean: ConversationBean) {
        showBottomSheet(conversationBean)
    }

    /**
     * Passes the bean as a Parcelable under the key "space" and lets the fragment show itself as a
     * bottom sheet.
     */
    private fun showBottomSheet(conversationBean: ConversationBean) {
        val bundle = Bundle()
        val shareSpaceFragment = ShareSpaceFragment()
        bundle.putParcelable("space", conversationBean)
        shareSpaceFragment.arguments = bundle
        shareSpaceFragment.show(this)
    }


    override fun showKeyboard() {
        // The 200 ms delay lets pending layout finish; the binding is read again when the runnable
        // runs.
        mDataBinding?.etInput?.postDelayed((object : Runnable {
            override fun run() {
                KeyboardUtil.showKeyboard(mDataBinding?.etInput)
            }


        }), 200)
    }


    override fun setSelection(selection: Int) {
        // Shows the keyboard first, then puts the cursor at the given offset, after the same 200
        // ms delay.
        mDataBinding?.etInput?.postDelayed((object : Runnable {
            override fun run() {
                KeyboardUtil.showKeyboard(mDataBinding?.etInput)
                mDataBinding?.etInput?.setSelection(selection)
            }


        }), 200)
    }

    private fun initView() {
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        // The base class's binding is cast to this screen's type; the cast only holds while
        // getLayoutId returns activity_conversation.
        mDataBinding = dataBinding as ActivityConversationBinding
        mDataBinding?.let {


            it.tvTitle.isFocusable = true
            it.tvTitle.isSelected = true
            it.viewModel = conversationViewModel
            // Applies the view model binding at once, before the list and input views are set up.
            it.executePendingBindings()


            initMessageListView(it)

            initInputView(it)
        }


    }

    private fun initMessageListView(binding: ActivityConversationBinding) {
        binding.rvConversationList.let {

            it.layoutManager = LinearLayoutManagerCompat(this)
            it.adapter = chatAdapter
        }

        // Adds 20 dp of space through the item decoration.
        val decoration = LastBottomDividerDecoration(UIUtils.dpToPx(this, 20))
        binding.rvConversationList.addItemDecoration(decoration)
        binding.rvConversationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each scroll state change records whether the last row is visible, and
                // checkScrollToBottom relies on this when new messages arrive; the event is then
                // forwarded to the controller.
                conversationViewModel.lastMessageShown =
                    UIUtils.isLastChildVisible(binding.rvConversationList)
                conversationController.watchScrollState(recyclerView, newState)
            }

        })


        // The adapter shares eventHandler, which onDestroy clears.
        chatAdapter.setEventHandler(eventHandler)

        // The new-message tip jumps straight to the newest row.
        binding.tvNewMsg.setOnClickListener((object : View.OnClickListener {
            override fun onClick(p0: View?) {
                scrollToBottom(binding)
            }
        }))

    }

    private fun initInputView(binding: ActivityConversationBinding) {
        // SendVoiceHelper binds voice sending on tvAudio to this target, so the controller must
        // already hold a conversation here.
        val iMTarget =
            conversationController.getIMTarget()
        sendVoiceHelper =
            SendVoiceHelper(binding.tvAudio, iMTarget)
        binding.tvAudio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                KeyboardUtil.showKeyboard(binding.etInput)
            }
        })

        binding.tvSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Stops the parent from intercepting this touch so the tap reaches the send
                // button.
                binding.tvSend.parent.requestDisallowInterceptTouchEvent(true)
                dispatchSendingText(binding)

            }


        })
        binding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                // The keyboard's send action sends the text the same way the send button does.
                if (p1 == EditorInfo.IME_ACTION_SEND) {
                    dispatchSendingText(binding)
                    return true
                }
                return true
            }

        })
        // The navigation bar height is subtracted so only the keyboard counts. Example: root 2340,
        // visible bottom 1500, bar 126 gives 714 (shown); visible bottom 2214 gives 0 (hidden).
        val otherHeight = DisplayUtils.getNavigationBarHeight(this)
        val r = Rect()
        // tracks the keyboard height from the visible window frame
        binding.etInput.viewTreeObserver.addOnGlobalLayoutListener {

            window.decorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = window.decorView.rootView.height

            val keyboardHeight = screenHeight - r.bottom - otherHeight
            // Acting only on a change avoids scrolling again on every layout pass while the
            // keyboard stays open.
            if (diff != keyboardHeight) {
                diff = keyboardHeight
                if (diff > 0) {
                    scrollToBottom(binding)
                    conversationViewModel.isKeyboardShown().set(true)
                } else {
                    conversationViewModel.isKeyboardShown().set(false)

                }
            }


        }

        // Cursor and text edits are forwarded to the controller as they happen.
        binding.etInput.setSelectionListener(object : CustomEditText.SelectionListener {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                conversationController.watchTextSelectionChanged(selStart, selEnd)
            }

            override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    lengthBefore: Int,
                    lengthAfter: Int
            ) {
                conversationController.watchTextChanged(
                        text,
                        start,
                        lengthBefore,
                        lengthAfter
                )
            }
        })

        // The select-image control and the image icon below both lead to the same permission check
        // and picker.
        binding.selectImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.selectImage.parent.requestDisallowInterceptTouchEvent(true)
                choicePhotoWrapper()
            }

        })

        binding.ivImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.ivImage.parent.requestDisallowInterceptTouchEvent(true)
                choicePhotoWrapper()
            }

        })

    }


    private fun initController() {

        // The extra may be missing; the nullable bean is passed on to the controller as is.
        val conversationBean: ConversationBean? =
                intent.getParcelableExtra(CONVERSATION_BEAN)

        conversationController = RCloudConversationController()
        conversationController.createConversation(conversationBean)
        // Gives the controller the view model that initViewModel created, so both share the same
        // state.
        conversationController.setViewModel(conversationViewModel)
    }

    private fun checkScrollToBottom() {
        // Follows new messages only when the view model reports the last child as shown, so a user
        // reading older rows keeps their place.
        if (conversationViewModel.isLastChildShown()) {
            scrollToBottom(mDataBinding)

        }
    }

    private fun scrollToBottom(binding: ActivityConversationBinding?) {
        if (binding == null) {
            return
        }

        // The 200 ms delay lets the adapter and keyboard layout settle. It then clears the
        // new-message count, marks the last child shown and scrolls to the last item.
        binding.tvAudio.postDelayed(object : Runnable {
            override fun run() {
                conversationViewModel.setNewMessage(0)
                conversationViewModel.lastChildShown = true
                binding.rvConversationList.scrollToPosition(chatAdapter.itemCount - 1)
            }

        }, 200)

    }

    private fun moveToPosition(index: Int) {
        // -1 means no position to move to.
        if (index == -1) {
            return
        }
        mDataBinding?.let {
            it.rvConversationList.scrollToPosition(index)
            (it.rvConversationList.layoutManager as LinearLayoutManagerCompat).scrollToPositionWithOffset(
                    index,
                    0
            )

        }


    }

    private fun dispatchSendingText(binding: ActivityConversationBinding) {
        val text = binding.etInput.text.toString()
        // The field is cleared before the check, so it empties even when nothing is sent.
        binding.etInput.setText("")

        // Only zero-length text shows the toast; whitespace-only text is still sent.
        if (TextUtils.isEmpty(text)) {
            UIUtils.showToast(this, "请输入内容")
        } else {
            conversationController.sendTextMessage(text)
        }

    }


    companion object {


        /**
         * Request code that onActivityResult matches for picker results; PRC_PHOTO_PICKER is the
         * separate code for the permission request, and CONVERSATION_BEAN is the intent extra key
         * read in initController.
         */
        private const val RC_CHOOSE_PHOTO = 100
        const val CONVERSATION_BEAN = "CONVERSATION_BEAN"
        private const val PRC_PHOTO_PICKER = 1
    }


}
