/*
 * Hosts the main screen: a drawer layout with a profile pane on the left, the main fragment in the
 * center and a message pane on the right. Startup loads go through MainViewModel, and the IM
 * connection opens in onCreate. Tab indices come in through router-injected fields and are passed
 * to MainFragment on creation or on a new intent. As the drawer listener, the activity tracks the
 * open drawer in mDrawerView, which the back press closes first, and scales the center content
 * while a drawer slides. Bus handlers refresh groups, open drawers, offer the next lianmai match
 * and log out for phone binding.
 */
package com.brivarel.project.ux.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.AccountApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.base.BaseEmptyObserver
import com.brivarel.project.common.network.bean.common.Version
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityMainBinding
import com.brivarel.project.event.HomeBindPhoneEvent
import com.brivarel.project.event.HomePageEvent
import com.brivarel.project.event.LianmaiInfoEvent
import com.brivarel.project.event.OutGroupEvent
import com.brivarel.project.event.RefreshMyGroupsEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.home.MainFragment
import com.brivarel.project.home.TAB_SPACE
import com.brivarel.project.ux.component.DrawerLayoutHelper
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.DialogFragmentBase
import com.brivarel.project.ux.dialog.UpdateDialog
import com.brivarel.project.ux.fragment.MessageFragment
import com.brivarel.project.ux.fragment.ProfileFragment
import com.brivarel.project.ux.fragment.router.FragmentRouter
import com.brivarel.project.ux.fragment.router.FragmentRouterImpl
import com.brivarel.project.ux.fragment.transaction.ReplaceTransaction
import com.brivarel.project.view.MainView
import com.brivarel.project.viewmodel.MainViewModel
import io.reactivex.disposables.Disposable
import kotlin.system.exitProcess

class MainActivity : ActivityBase(), MainView, DrawerLayout.DrawerListener {

    override fun getLayoutId(): Int = R.layout.activity_main

    private lateinit var fragmentRouter: FragmentRouter

    /**
     * ARouter fills these from the intent extras under the given names in both onCreate and
     * onNewIntent; when an extra is missing, the default stays.
     */
    @Autowired(name = "spaceTabIndex")
    @JvmField var spaceTabIndex = 0
    @Autowired(name = "tabIndex")
    @JvmField var tabIndex = TAB_SPACE
    @Autowired(name = "messagesIndex")
    @JvmField var messagesIndex = 0

    /**
     * Built from the injected indices in initView, so onNewIntent checks isInitialized before
     * using it.
     */
    private lateinit var mainFragment: MainFragment

    private val profileFragment = ProfileFragment()
    private val messageFragment = MessageFragment()

    private lateinit var mDataBinding: ActivityMainBinding
    private lateinit var viewModel: MainViewModel

    /**
     * Non-null only while a lianmai prompt exists, so a second LianmaiInfoEvent shows nothing; it
     * is cleared in the prompt's dismiss listener.
     */
    private var alertBuilder: AlertFragment.Builder? = null

    /**
     * The currently open drawer, or null. It is set in onDrawerOpened and cleared in
     * onDrawerClosed and onBackPressed.
     */
    private var mDrawerView: View? = null

    companion object {
        /**
         * An intent extra KEY_FROM equal to FROM_NOTIFICATION makes handlePush open the right
         * drawer.
         */
        const val KEY_FROM = "key_from"
        const val FROM_NOTIFICATION = "from_notification"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the index fields are set before initView reads
        // them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate = $this")
        removeInserts()
        // viewModel is assigned only in initViewModel, yet it is read right after super.onCreate,
        // so that call must already have run initViewModel.
        viewModel.pullGlobalDispose("micro_blog")
        viewModel.pullRoomType()
        // Must be set before initView, which routes all three fragments through it.
        fragmentRouter = FragmentRouterImpl()
        viewModel.getMyGroups()
        viewModel.checkVersion()
        viewModel.fetchHelloDict()
        // 连接im
        IMManagerDelegate.get().connect(applicationContext)
        // initView also binds mDataBinding, which handlePush's delayed task and the drawer
        // callbacks depend on.
        initView()
        handlePush(intent)
    }

    override fun onNewIntent(intent: Intent) {
        Log.d(TAG, "onNewIntent = $this")
        super.onNewIntent(intent)
        // The new intent replaces the stored one, so the following inject reads the new extras.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        if (::mainFragment.isInitialized) {
            mDrawerView?.let { mDataBinding.myDrawerLayout.closeDrawer(it) }
            // Closes any open drawer and copies the new indices into the existing MainFragment
            // instead of recreating it.
            mainFragment.run {
                spaceTabIndex = this@MainActivity.spaceTabIndex
                tabIndex = this@MainActivity.tabIndex
                messagesIndex = this@MainActivity.messagesIndex
            }
        }
        handlePush(intent)
    }

    override fun onBackPressed() {
        // With a drawer open, back only closes it and consumes the press.
        mDrawerView?.let {
            mDrawerView?.let { mDataBinding.myDrawerLayout.closeDrawer(it) }
            mDrawerView = null
            return
        }

        // 连续点击退出app
        if (viewModel.doubleBackToExitPressedOnce()) {
            super.onBackPressed()
            // 退出app停止接收消息
            IMManagerDelegate.get().disconnect()
            // Ends the whole process after IM is disconnected, not just this activity.
            exitProcess(0)
        }
    }

    override fun onDispatchTouchEvent(ev: MotionEvent) = false

    override fun initViewModel(): BaseViewModel? {
        viewModel = MainViewModel()
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy = $this")
        EventBusManager.clear()

        // Undoes the addDrawerListener call from initView.
        mDataBinding.myDrawerLayout.removeDrawerListener(this)
    }

    override fun onNewVersionPop(version: Version) {

        // The version is handed to the dialog as a parcelable argument under "version".
        UpdateDialog().apply {
            show(this@MainActivity)
            arguments = Bundle().apply {
                putParcelable("version", version)
            }
        }
    }

    fun onEventMainThread(refreshMyGroupsEvent: RefreshMyGroupsEvent) {
        viewModel.getMyGroups()
    }

    fun onEventMainThread(outGroupEvent: OutGroupEvent) {
        viewModel.getMyGroups()
    }

    fun onEventMainThread(homePageEvent: HomePageEvent) {
        // Position 0 opens the left drawer and 2 the right one; any other position is ignored.
        if (homePageEvent.position == 0) {
            mDataBinding.myDrawerLayout.openDrawer(GravityCompat.START)
        } else if (homePageEvent.position == 2) {
            mDataBinding.myDrawerLayout.openDrawer(GravityCompat.END)
        }
    }

    fun onEventMainThread(lianmaiInfoEvent: LianmaiInfoEvent) {
        // hangUp false means the other side ended the call, so the title says so.
        val title = if (!lianmaiInfoEvent.hangUp) "对方已挂断，连接下一个？" else "连接下一个？"

        // Records whether a button caused the dismissal, so the dismiss listener does not quit the
        // room a second time.
        var isClickDismiss = false
        if (alertBuilder == null) {
            alertBuilder = AlertFragment.Builder(this)
                    .setTitle(title)
                    .setCannotDismiss(true)
                    .setContent("只是这个人不合适而已，又有什么关系.")
                    .setConfirm("连接", AlertFragment.OnConfirmListener { view ->
                        isClickDismiss = true
                        JumpUtil.startLianMaiMatch(this@MainActivity, lianmaiInfoEvent, true)
                    })
                    .setCancel("放弃", AlertFragment.OnCancelListener { view ->
                        isClickDismiss = true
                        viewModel.quitRoom(lianmaiInfoEvent.roomId)
                        RoomApi.cancelLianmai(lianmaiInfoEvent.roomId).subscribe(BaseEmptyObserver())
                    })
                    .setOnDismissListener(object : DialogFragmentBase.OnDismissListener {
                        override fun onDismiss() {
                            alertBuilder = null
                            // Dismissed without a button: still quit the room and cancel lianmai,
                            // so every way out leaves the room.
                            if (!isClickDismiss) {
                                viewModel.quitRoom(lianmaiInfoEvent.roomId)
                                RoomApi.cancelLianmai(lianmaiInfoEvent.roomId).subscribe(BaseEmptyObserver())
                            }
                            // Clearing the flag after each dismissal keeps it from carrying over
                            // into the next one.
                            isClickDismiss = false
                        }
                    })
            alertBuilder?.show()
        }

    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // The content shrinks by up to 15%. For example, offset 1 gives scale 0.85 and offset 0.5
        // gives 0.925.
        val slideX = 0.15f * slideOffset
        mDataBinding.flContent.scaleX = 1 - slideX
        mDataBinding.flContent.scaleY = 1 - slideX
    }

    override fun onDrawerStateChanged(newState: Int) {}

    fun onEventMainThread(homeBindPhoneEvent: HomeBindPhoneEvent) {
        // Acts only for a logged-in user: unregisters from the bus, drops IM, logs out, opens
        // phone binding and finishes.
        if (UserManager.get().isLogin) {
            EventBusManager.unregister(this)
            // 销毁
            IMManagerDelegate.get().disconnect()

            AppLog.d(TAG, "logout HomeBindPhoneEvent")

            AccountApi.logout().subscribe(object : BaseEmptyObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The subscription goes into the base activity's compositeDisposable. JPush is
                    // cleared as soon as the call is subscribed, without waiting for the logout
                    // response.
                    this@MainActivity.compositeDisposable.add(d)
                    JPushInterface.deleteAlias(Boss7Application.getAppContext(), 1)
                    JPushInterface.stopPush(Boss7Application.getAppContext())
                }
            })
            JumpUtil.startBindPhone(this, true)
            finish()
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        // Cleared only when the drawer that closed is the tracked one.
        if (mDrawerView == drawerView) mDrawerView = null
        if (drawerView.id == R.id.rlRight) {
            messageFragment.setUserVisibleHint(false)
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        mDrawerView = drawerView
        // Only the pane of the drawer that just opened gets a visible hint; the message pane loses
        // it again in onDrawerClosed.
        messageFragment.setUserVisibleHint(drawerView.id == R.id.rlRight)
        profileFragment.setUserVisibleHint(drawerView.id == R.id.rlLeft)
    }

    private fun initView() {
        mainFragment = MainFragment.newInstance(spaceTabIndex, tabIndex, messagesIndex)
        mDataBinding = dataBinding as ActivityMainBinding
        if (enableImmersive()) setBackgroundColor(R.color.c_000000)
        val drawerLayout = mDataBinding.myDrawerLayout
        // Drawer elevation is set to half the screen width in pixels.
        drawerLayout.drawerElevation = (DisplayUtils.getScreenWidth(this) / 2).toFloat()
        // Each pane replaces the contents of its container: profile on the left, main in the
        // center, messages on the right.
        fragmentRouter.goTo(this, profileFragment, R.id.rlLeft, ReplaceTransaction())
        fragmentRouter.goTo(this, mainFragment, R.id.flContent, ReplaceTransaction())
        fragmentRouter.goTo(this, messageFragment, R.id.rlRight, ReplaceTransaction())
        drawerLayout.addDrawerListener(this)
        // Both edges get the same drag size value, 0.4.
        DrawerLayoutHelper.setLeftDraggerSize(drawerLayout, 0.4f)
        DrawerLayoutHelper.setRightDraggerSize(drawerLayout, 0.4f)
    }

    private fun handlePush(intent: Intent?) {
        intent?.let {
            AppLog.d(TAG, "handlePush intent = $it")
            // The flag comes from the data URI's query; with no data or no such parameter it is
            // false.
            val isFromPush = intent.data?.getBooleanQueryParameter("isFromPush", false) ?: false
            val isFromNotification = intent.getStringExtra(KEY_FROM) == FROM_NOTIFICATION
            if (isFromPush || isFromNotification) {
                // The right drawer opens after a 500 ms delay.
                Handler().postDelayed({ mDataBinding.myDrawerLayout.openDrawer(GravityCompat.END) }, 500)
            }
        }
    }

}
