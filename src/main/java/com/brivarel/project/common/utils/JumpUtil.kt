/*
 * Starts the app's screens from one shared object, either by building explicit Intents with extras
 * or by asking ARouter to navigate to the string route paths declared near the end of the object.
 * Space (chat room) entry goes through checkInAnotherSpace first, which may ask the user to leave
 * a space that is still running in a small window before the callback opens the new one. The only
 * mutable state is conversationLock, which innerStartSpaceConversation consults and sets before
 * routing into a room. Music rooms and video playback are refused while RCloudCallManager reports
 * a call status other than IDLE. The Activity-based helpers also pick the enter and exit
 * animations and, for login and the guide, clear the existing task.
 */
package com.brivarel.project.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.R
import com.brivarel.project.bean.InviteGroup
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.FragmentWrapperActivity
import com.brivarel.project.common.im.AudioCall
import com.brivarel.project.common.im.CallStatusEnum
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.event.LianmaiInfoEvent
import com.brivarel.project.home.TAB_MESSAGE
import com.brivarel.project.home.TAB_SPACE
import com.brivarel.project.strategy.LockStrategy
import com.brivarel.project.ux.activity.AudioCallActivity
import com.brivarel.project.ux.activity.BindPhoneActivity
import com.brivarel.project.ux.activity.CountryActivity
import com.brivarel.project.ux.activity.CreateSpaceActivity
import com.brivarel.project.ux.activity.CreateSpaceRuleActivity
import com.brivarel.project.ux.activity.FragmentContainerActivity
import com.brivarel.project.ux.activity.GroupDetailActivity
import com.brivarel.project.ux.activity.GroupInvitationActivity
import com.brivarel.project.ux.activity.HelloGuideActivity
import com.brivarel.project.ux.activity.LianMaiMatchActivity
import com.brivarel.project.ux.activity.LoginActivity
import com.brivarel.project.ux.activity.MainActivity
import com.brivarel.project.ux.activity.MessageActivity
import com.brivarel.project.ux.activity.NearbyActivity
import com.brivarel.project.ux.activity.NewGuideActivity
import com.brivarel.project.ux.activity.NoticeActivity
import com.brivarel.project.ux.activity.PasswordActivity
import com.brivarel.project.ux.activity.PhotoPreviewActivity
import com.brivarel.project.ux.activity.RandomSpaceActivity
import com.brivarel.project.ux.activity.SearchSpaceActivity
import com.brivarel.project.ux.activity.SettingActivity
import com.brivarel.project.ux.activity.SpaceAnnalsActivity
import com.brivarel.project.ux.activity.SpaceAnnalsUserListActivity
import com.brivarel.project.ux.activity.SpaceAnnouncementEditActivity
import com.brivarel.project.ux.activity.SpaceRuleActivity
import com.brivarel.project.ux.activity.UnsubscribeActivity
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.fragment.ActivityFragment
import com.brivarel.project.ux.fragment.MessageBoardFragment
import com.brivarel.project.ux.fragment.OperationFragment
import com.brivarel.project.ux.fragment.SearchPoiFragment
import com.brivarel.project.ux.search.activity.SearchActivity
import com.brivarel.project.viewmodel.LianMaiFilterModel

/**
 * 公共跳转工具类
 *
 */
object JumpUtil {

  /**
   * Shared by every caller of innerStartSpaceConversation: while isLocked() reports true, further
   * room entries are dropped without navigating.
   */
  private val conversationLock = LockStrategy()

  /**
   * Public entry for opening a space; finishSelf, openBoard and isMyBookmarkedSpace are passed
   * through to innerStartSpaceConversation unchanged.
   */
  fun startSpaceConversation(
    activity: Activity,
    conversationBean: ConversationBean,
    finishSelf: Boolean = false,
    openBoard: Boolean = false,
    isMyBookmarkedSpace: Boolean = false
  ) {

    // The actual navigation runs only as the callback, so it happens at once or after the user
    // confirms leaving the current small-window space.
    checkInAnotherSpace(activity, conversationBean) {
      innerStartSpaceConversation(activity, conversationBean, finishSelf, openBoard, isMyBookmarkedSpace)
    }
  }

  /**
   * 当前已在其他空间（小窗）时，先确认退出再执行 callback
   */
  fun checkInAnotherSpace(activity: Activity, conversationBean: ConversationBean?, callback: () -> Unit) {
    // Reads the id of the ConversationBean held by the running chat room driver; it is null when
    // no driver instance exists, when it holds no bean, or when the bean has no id, and in each of
    // those cases the callback runs directly.
    val currentSpace = ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.id
    // The dialog is needed when a space is active and either no target is given or
    // Utils.isEqualsNotNull does not match the ids; for example, active id "a" with target "a"
    // runs the callback at once, while target "b" or a null target shows the dialog.
    if (currentSpace != null && (conversationBean == null || !com.brivarel.project.utils.Utils.isEqualsNotNull(conversationBean.id, currentSpace))) {
      // Cancel is given a null listener, so dismissing the dialog leaves the small-window space
      // running and the callback is not run.
      AlertFragment.Builder(activity)
        .setTitle(activity.getString(R.string.exit_mini_title))
        .setContent(activity.getString(R.string.exit_mini_confirm))
        .setConfirm(activity.getString(R.string.confirm), object : AlertFragment.OnConfirmListener {
          override fun onConfirm(view: View) {
            // The small window is hidden and the driver released before the callback, so the old
            // room is shut down before the new screen opens.
            ChatRoomDriver.instance?.hideSmallWindow()
            ChatRoomDriver.instance?.release()
            callback()
          }
        })
        .setCancel(activity.getString(R.string.cancel), null)
        .show()
    } else {
      // With no active space, or a target equal to the active one, nothing is asked and the
      // callback runs on the caller's thread.
      callback()
    }
  }

  /**
   * Performs the routing into a space once the small-window check has passed.
   */
  private fun innerStartSpaceConversation(
    activity: Activity,
    conversationBean: ConversationBean,
    finishSelf: Boolean = false,
    openBoard: Boolean = false,
    isMyBookmarkedSpace: Boolean = false
  ) {
    // Music rooms are refused while RCloudCallManager reports a status other than IDLE, so a room
    // and a call never start together; other room types skip this check.
    if(conversationBean.isMusicRoom() && RCloudCallManager.get().status != CallStatusEnum.IDLE) {
      // The toast uses a literal string rather than a resource, and the method returns before the
      // lock is touched, so a refused attempt does not hold the lock.
      UIUtils.showToast(activity, "正在语音通话，请稍后再试")
      return
    }

    // A call that arrives while the lock is already held returns silently, so a repeated tap does
    // not push a second room screen.
    if (conversationLock.isLocked()) {
      return
    }
    // The lock is taken before navigation so that any call arriving after this point is dropped by
    // the check above.
    conversationLock.lock()
    // ChatType.CHAT_ROOM marks a space; private chats use ChatType.PRIVATE and groups use
    // ChatType.GROUP, so the receiving screen can tell them apart from the same
    // "conversationBean" extra.
    conversationBean.setConversationType(ChatType.CHAT_ROOM)
    // The receiving screen reads "conversationBean" and "fromMyCollections" from the route extras,
    // so these keys must match what the registered chat room screen expects.
    ARouter.getInstance().build(audioChatRoom)
      .withParcelable("conversationBean", conversationBean)
      .withBoolean("fromMyCollections", isMyBookmarkedSpace)
      .navigation()

  }

  /**
   * 跳转到单聊
   */
  fun startPrivateConversation(
    activity: Activity,
    conversationBean: ConversationBean
  ) {
    // ChatType.PRIVATE marks a private chat before routing to the shared chat path.
    conversationBean.setConversationType(ChatType.PRIVATE)
    // Private and group chats share chatPath and differ only in the type set on the bean.
    ARouter.getInstance().build(chatPath)
      .withParcelable("conversationBean", conversationBean)
      .navigation()
  }

  /**
   * 跳转到单聊
   */
  fun startPrivateConversation2(
    isLianmai: Boolean,
    activity: Activity,
    conversationBean: ConversationBean,
    lianMaiFilterModel: LianMaiFilterModel?
  ) {
    // Same routing as startPrivateConversation, but it also passes the filter model (may be null)
    // and the isLianmai flag for the chat screen.
    conversationBean.setConversationType(ChatType.PRIVATE)
    // lianMaiFilterModel goes through withSerializable, so LianMaiFilterModel must be Serializable
    // for the extra to be stored.
    ARouter.getInstance().build(chatPath)
      .withParcelable("conversationBean", conversationBean)
      .withSerializable("lianMaiFilterModel", lianMaiFilterModel)
      .withBoolean("isLianmai", isLianmai)
      .navigation()
  }

  /**
   * Opens the match screen directly; a null event is still put under "key_lianmai_info_event" and
   * the receiver must allow for it.
   */
  fun startLianMaiMatch(
    activity: Activity,
    lianmaiInfoEvent: LianmaiInfoEvent?,
    isFromHomeactivity: Boolean
  ) {
    val intent = Intent(activity, LianMaiMatchActivity::class.java)
    intent.putExtra("key_lianmai_info_event", lianmaiInfoEvent)
    intent.putExtra("key_is_from_home", isFromHomeactivity)
    activity.startActivity(intent)
  }

  fun startGroupConversation(
    activity: Activity,
    conversationBean: ConversationBean,
    finishSelf: Boolean
  ) {
    // ChatType.GROUP marks a group chat on the shared chat path.
    conversationBean.setConversationType(ChatType.GROUP)
    // Navigation is requested before the back press, so with finishSelf the current screen is
    // closed after the chat screen has been asked for.
    ARouter.getInstance().build(chatPath)
      .withParcelable("conversationBean", conversationBean)
      .navigation()
    // onBackPressed is used rather than finish(), so any back handling the calling activity
    // overrides also runs here.
    if (finishSelf) {
      activity.onBackPressed()
    }
  }

  fun startNearbyActivity(activity: Activity) {
    activity.startActivity(Intent(activity, NearbyActivity::class.java))
  }

  fun startHelloActivity(activity: Activity) {
    // After the "showedGuide" flag is set, the guide is skipped and the main screen opens without
    // clearing the task.
    if (SharePreferenceUtils.readBoolean(activity, "showedGuide")) {
      startMainActivity(activity)
    } else {
      val helloGuide = Intent(activity, HelloGuideActivity::class.java)
      // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back from
      // the guide does not return to the caller.
      helloGuide.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      activity.startActivity(helloGuide)
    }
  }

  fun startSearchActivity(activity: Activity) {
    activity.startActivity(Intent(activity, SearchActivity::class.java))
    // The fade transition must be set right after startActivity to apply to this transition;
    // search and space search both use it.
    activity.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
  }

  fun startSearchSpaceActivity(activity: Activity, spaceType: Int) {
    val intent = Intent(activity, SearchSpaceActivity::class.java)
    intent.putExtra("space_type", spaceType)
    activity.startActivity(intent)
    activity.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
  }

  fun startCheckCreateSpace(activity: Activity) {
    val intent = Intent(activity, CreateSpaceRuleActivity::class.java)
    activity.startActivity(intent)
  }

  fun startAddSpace(activity: Activity, type: Int) {
    val intent = Intent(activity, CreateSpaceActivity::class.java)
    // SINGLE_TOP reuses an existing CreateSpaceActivity at the top of the stack instead of
    // stacking a second one, which then gets the type through onNewIntent.
    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    intent.putExtra("CreateSpaceActivity_CREATE_SPACE", type)
    activity.startActivity(intent)
    activity.overridePendingTransition(R.anim.bottom_pop_in, R.anim.bottom_slient)
  }

  fun startPoiSearchActivity(activity: Activity) {
    val intent = Intent(activity, FragmentContainerActivity::class.java)
    // FragmentContainerActivity receives the fragment's class name as a string, so renaming or
    // moving SearchPoiFragment changes this extra too.
    intent.putExtra(
      "fragmentClass", SearchPoiFragment::class.java.name)
    // The same "ACTION_ENABLE" false extra is passed by each FragmentContainerActivity launch in
    // this object.
    intent.putExtra("ACTION_ENABLE", false)
    activity.startActivity(intent)
  }

  /**
   * Without showAnim the transition is overridden with 0, 0, which turns off the default window
   * animation.
   */
  fun startMainActivity(activity: Activity, showAnim: Boolean = false) {
    activity.startActivity(Intent(activity, MainActivity::class.java))
    if (showAnim) {
      activity.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
    } else {
      activity.overridePendingTransition(0, 0)
    }
  }

  fun startLoginActivity(activity: Activity) {
    val intent = Intent(activity, LoginActivity::class.java)
    // Login clears the whole task, so back from login cannot return to screens of the previous
    // session.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(intent)
    activity.overridePendingTransition(0, 0)
  }

  fun startLoginActivityForOut(activity: Activity, errorCode: Int) {
    val intent = Intent(activity, LoginActivity::class.java)
    intent.putExtra("key_error_code", errorCode)
    // Unlike startLoginActivity, this path carries the error code for the login screen and keeps
    // the default transition.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(intent)
  }

  fun startInviteGroupDetail(
    activity: Activity,
    inviteGroup: InviteGroup,
    conversationBean: ConversationBean
  ) {
    val intent = Intent(activity, GroupInvitationActivity::class.java)
    intent.putExtra("INVITE_GROUP", inviteGroup)
    intent.putExtra("key_conversation_bean", conversationBean)
    activity.startActivity(intent)
  }

  fun startGroupDetail(activity: Activity, id: String) {
    val intent = Intent(activity, GroupDetailActivity::class.java)
    intent.putExtra("GROUP_ID", id)
    // Started for a result, so the calling activity receives the outcome in onActivityResult under
    // request code 100.
    activity.startActivityForResult(intent, 100)
  }

  fun startSpaceRule(activity: Activity) {
    activity.startActivity(Intent(activity, SpaceRuleActivity::class.java))
  }

  fun startMessageActivity(activity: Activity) {
    activity.startActivity(Intent(activity, MessageActivity::class.java))
    activity.overridePendingTransition(R.anim.right_pop_in, R.anim.bottom_slient)
  }

  /**
   * 跳转NoticeActivity
   */
  fun startNoticeActivity(context: Context) {
    context.startActivity(Intent(context, NoticeActivity::class.java))
  }

  fun startAccountInfoActivity(context: Context, userInfo: UserInfo) {
    jumpProfile(userInfo)
  }

  fun startMessageBoardActivity(
    context: Context,
    homeItem: ConversationBean
  ) {
    // Arguments are packed into a Bundle under "fragmentArguments" for the container to hand to
    // MessageBoardFragment; the bean goes in under "key_space_mode".
    val args = Bundle()
    args.putParcelable("key_space_mode", homeItem)
    val intent = Intent(context, FragmentContainerActivity::class.java)
    intent.putExtra(
      "fragmentClass", MessageBoardFragment::class.java.name)
    intent.putExtra("actionBarTitle",
      context.getString(R.string.rc_cs_leave_message))
    // The action bar title is read from a string resource through the passed Context, so the
    // Context must have resources available.
    intent.putExtra("fragmentArguments", args)
    intent.putExtra("ACTION_ENABLE", false)
    context.startActivity(intent)
  }

  fun startAcitvitiesFragmentActivity(context: Context, url: String, title: String) {
    val args = Bundle()
    args.putString("key_img_url", url)
    args.putString("key_title", title)
    val intent = Intent(context, FragmentContainerActivity::class.java)
    intent.putExtra(
      "fragmentClass", ActivityFragment::class.java.name)
    intent.putExtra("actionBarTitle", "titleaa")
    intent.putExtra("fragmentArguments", args)
    intent.putExtra("ACTION_ENABLE", false)
    context.startActivity(intent)
  }

  fun startSpaceAnnalsActivity(
    context: Context,
    conversationBean: ConversationBean
  ) {
    val intent = Intent(context, SpaceAnnalsActivity::class.java)
    intent.putExtra("key_conversation", conversationBean)
    context.startActivity(intent)
  }

  fun startSpaceAnnouncementEditActivity(
    context: Context,
    conversationBean: ConversationBean,
    type: Int = 100
  ) {
    val intent = Intent(context, SpaceAnnouncementEditActivity::class.java)
    intent.putExtra("key_conversation", conversationBean)
    intent.putExtra("key_conversation_type", type)
    context.startActivity(intent)
  }

  fun startSpaceAnnalsUsersActivity(
    context: Context,
    conversationBean: ConversationBean,
    type: Int
  ) {
    val intent = Intent(context, SpaceAnnalsUserListActivity::class.java)
    intent.putExtra("key_conversation", conversationBean)
    intent.putExtra("key_type", type)
    context.startActivity(intent)
  }

  fun startToUpgrade(context: Context) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    val url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.brivarel.project"
    intent.data = Uri.parse(url)
    context.startActivity(intent)
  }

  fun startToSetting(context: Context) {
    context.startActivity(Intent(context, SettingActivity::class.java))
  }

  fun startToPreview(
    context: Context,
    url: String
  ) {
    val intent = Intent(context, PhotoPreviewActivity::class.java)
    intent.putExtra("PhotoPreviewActivity_url", url)
    context.startActivity(intent)
    // overridePendingTransition exists only on Activity, so the fade is applied only when the
    // Context is one.
    if (context is Activity) {
      context.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
    }
  }

  fun startMessageBoardActivity(
    context: Context,
    conversationBean: ConversationBean,
    leaveMsg: LeaveMsg
  ) {
    // Despite its name, this overload routes to momentPath with the bean and the message rather
    // than opening the message board fragment.
    jumpMoments(conversationBean, leaveMsg)
  }

  fun startPlayVideo(context: Context, url: String) {
    // Video playback is refused while any call status other than IDLE is reported, matching the
    // music room rule.
    if(RCloudCallManager.get().status != CallStatusEnum.IDLE) {
      UIUtils.showToast(context, "正在语音通话，请稍后再试")
      return
    }
    val intent = Intent(Intent.ACTION_VIEW)
    val uri = Uri.parse(url)
    intent.setDataAndType(uri, "video/*")
    context.startActivity(intent)
  }
  /**
   * Both overloads start AudioCallActivity with the call under "audio_call"; the second also
   * passes the lianmai flag.
   */
  fun startAudioCall(context: Context, audioCall: AudioCall) {
    val intent = Intent(context, AudioCallActivity::class.java)
    intent.putExtra("audio_call", audioCall)
    context.startActivity(intent)
  }
  fun startAudioCall(context: Context, audioCall: AudioCall, isLianMai: Boolean) {
    val intent = Intent(context, AudioCallActivity::class.java)
    intent.putExtra("audio_call", audioCall)
    intent.putExtra("key_is_lianmai", isLianMai)
    context.startActivity(intent)
  }
  fun startAudioCall2(context: Context, audioCall: AudioCall, isLianMai: Boolean) {
    // Uses an implicit action limited by setPackage to this app, so only a component of this
    // package that declares the action can receive it.
    val intent = Intent("com.brivarel.intent.action.AudioCall")
    intent.setPackage(context.packageName)
    intent.putExtra("audio_call", audioCall)
    intent.putExtra("key_is_lianmai", isLianMai)
    // NEW_TASK is required by Android when startActivity is called from a Context that is not an
    // Activity, so this variant can be used from such contexts.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }
  fun startCountry(context: Activity) {
    // The country pick comes back to the caller's onActivityResult with request code 1.
    context.startActivityForResult(Intent(context, CountryActivity::class.java), 1)
  }

  fun startBindPhone(
    context: Context,
    bind: Boolean
  ) {
    val intent = Intent(context, BindPhoneActivity::class.java)
    intent.putExtra("key_is_from_bind_phone", bind)
    context.startActivity(intent)
  }

  fun startPassword(context: Context) {
    context.startActivity(Intent(context, PasswordActivity::class.java))
  }

  fun startNewGuide(context: Context) {
    context.startActivity(Intent(context, NewGuideActivity::class.java))
  }

  fun startUnsubscribe(context: Context) {
    context.startActivity(Intent(context, UnsubscribeActivity::class.java))
  }

  fun startRandomSpaceActivity(activity: Activity, type: Int) {
    // A null target makes checkInAnotherSpace ask for confirmation whenever any space is active,
    // since a random space is never treated as the current one.
    checkInAnotherSpace(activity, null) {
      innerStartRandomSpaceActivity(activity, type)
    }
  }

  private fun innerStartRandomSpaceActivity(context: Context, type: Int) {
    val intent = Intent(context, RandomSpaceActivity::class.java).apply {
      putExtra("space_type", type)
    }
    context.startActivity(intent)
  }

  /**
   * Shared by the startMessageBoardActivity overload that takes a LeaveMsg; both objects go
   * through as Parcelable extras.
   */
  private fun jumpMoments(conversationBean: ConversationBean, leaveMsg: LeaveMsg) {
    ARouter.getInstance().build(momentPath)
      .withParcelable("conversationBean", conversationBean)
      .withParcelable("leaveMsg", leaveMsg)
      .navigation()
  }

  /**
   * JvmStatic exposes these functions as static methods to Java callers, so no INSTANCE reference
   * is needed there.
   */
  @JvmStatic
  fun jumpWebView(url: String) {
    ARouter.getInstance().build(webViewPath)
      .withString("url", url)
      .withTransition(R.anim.bottom_pop_in, R.anim.bottom_slient)
      .navigation()
  }

  @JvmStatic
  fun jumpProfile(userInfo: UserInfo) {
    ARouter.getInstance()
      .build(profilePath)
      .withParcelable("user_info", userInfo)
      .navigation()
  }

  /**
   * Builds a UserInfo with only its id set (which may be null) and routes through the UserInfo
   * overload, so the profile screen must cope with an otherwise empty object.
   */
  @JvmStatic
  fun jumpProfile(uid: String?) {
    UserInfo().also {
      it.id = uid
      jumpProfile(it)
    }
  }

  @JvmStatic
  fun jumpGrid(tabIndex: Int) {
    // The top tab is always TAB_SPACE; the argument chooses the inner tab through "spaceTabIndex".
    ARouter.getInstance()
      .build(gridPath)
      .withInt("tabIndex",
        TAB_SPACE)
      .withInt("spaceTabIndex",
        tabIndex)
      .navigation()
  }

  @JvmStatic
  fun jumpMessages() {
    // jumpMessages and jumpNotifications both open TAB_MESSAGE and differ only in "messagesIndex",
    // 0 here and 1 in jumpNotifications.
    ARouter.getInstance()
      .build(gridPath)
      .withInt("tabIndex",
        TAB_MESSAGE)
      .withInt("messagesIndex",
        0)
      .navigation()
  }

  @JvmStatic
  fun jumpNotifications() {
    ARouter.getInstance()
      .build(gridPath)
      .withInt("tabIndex",
        TAB_MESSAGE)
      .withInt("messagesIndex",
        1)
      .navigation()
  }

  /**
   * 跳转登录
   */
  fun jumpLogin() {
    // Same task clearing as startLoginActivity, but routed by path, so it needs no Activity and
    // works from any caller.
    ARouter.getInstance()
      .build(loginPath)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      .navigation()
  }

  /**
   * 跳转动态详情
   */
  fun jumpMomentsDetail(momentBean: MomentBean?) {
    // The bean is nullable and is passed through withSerializable as it stands, so the detail
    // screen must allow for a missing "momentsBean".
    ARouter.getInstance().build(momentsDetail)
      .withSerializable("momentsBean", momentBean)
      .navigation()
  }


  /**
   * Route paths handed to ARouter build(); each must equal the path registered by its target
   * screen, or navigation finds no destination.
   */
  const val audioChatRoom = "/jump/chatroom/audio"
  const val chatPath = "/jump/chat"
  const val gridPath = "/jump/grid"
  const val loginPath = "/jump/login"
  const val momentPath = "/jump/moments"
  const val momentsDetail = "/jump/moments/detail"
  const val postMoment = "/jump/post/moment"
  const val profilePath = "/jump/profile"
  const val residentPermissions = "/jump/resident/permissions"
  const val spaceResident = "/jump/space/resident"
  const val webViewPath = "/jump/webview"


  /**
   * The Intent comes from FragmentWrapperActivity.intent and is started on the given Context with
   * no flags or transition added here.
   */
  fun startOperationIntro(activity: Context) {
    activity.startActivity(FragmentWrapperActivity.intent(OperationFragment::class.java))
  }
}
