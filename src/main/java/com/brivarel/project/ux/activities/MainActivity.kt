/*
 * Hosts the home screen as a DrawerLayout with three panes: a profile fragment in the left drawer,
 * a spaces fragment in the centre and a message fragment in the right drawer. On creation it
 * requests the user's groups, checks for a new version and connects the IM client. The view model
 * answers through MainView, for example to pop the update dialog. Event-bus handlers reload groups
 * or open a drawer, and drawer callbacks shrink the centre content and switch the message
 * fragment's visibility hint.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.network.bean.Version
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.databinding.ActivityNmainBinding
import com.brivarel.project.event.HomePageEvent
import com.brivarel.project.event.OutGroupEvent
import com.brivarel.project.event.RefreshMyGroupsEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.components.DrawerLayoutHelper
import com.brivarel.project.ux.dialogs.UpdateDialog
import com.brivarel.project.ux.fragments.MessageFragment
import com.brivarel.project.ux.fragments.ProfileFragment
import com.brivarel.project.ux.fragments.SpacesFragment
import com.brivarel.project.ux.fragments.router.FragmentRouter
import com.brivarel.project.ux.fragments.router.FragmentRouterImpl
import com.brivarel.project.ux.fragments.transaction.ReplaceTransaction
import com.brivarel.project.view.MainView
import com.brivarel.project.viewmodel.MainViewModel

class MainActivity : ActivityBase(), MainView, DrawerLayout.DrawerListener {

    private lateinit var viewModel: MainViewModel
    private lateinit var mDataBinding: ActivityNmainBinding

    private lateinit var fragmentRouter: FragmentRouter

    /**
     * Kept as a field so the drawer callbacks change the visibility hint of the same instance that
     * initView places in rlRight.
     */
    private val messageFragment = MessageFragment()

    override fun getLayoutId(): Int {
        return R.layout.activity_nmain
    }

    /**
     * viewModel is lateinit and assigned only in initViewModel, so that hook must have run before
     * these calls or they throw. fragmentRouter must be set before initView, which uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeInserts()
        fragmentRouter = FragmentRouterImpl()
        viewModel.getMyGroups()
        viewModel.checkVersion()
        IMManagerDelegate.get().connect(applicationContext)
        initView()
    }

    override fun onDispatchTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onBackPressed() {
        // The activity exits only when doubleBackToExitPressedOnce returns true; otherwise the
        // press is swallowed. On exit the IM connection opened in onCreate is closed and the
        // process is ended.
        if (viewModel.doubleBackToExitPressedOnce()) {
            super.onBackPressed()
            IMManagerDelegate.get().disconnect()
            System.exit(0)
        }
    }

    override fun initViewModel(): BaseViewModel? {
        viewModel = MainViewModel()
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initView; mDataBinding is lateinit, so this relies on
        // initView having run.
        mDataBinding.dlLayout.removeDrawerListener(this)
    }

    override fun onNewVersionPop(version: Version) {
        val updateDialog = UpdateDialog()
        updateDialog.show(this)
        val bundle = Bundle()
        // Hands the version to the dialog as a parcelable under the key "version".
        bundle.putParcelable("version", version)
        updateDialog.arguments = bundle
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    fun onEventMainThread(refreshMyGroupsEvent: RefreshMyGroupsEvent) {
        viewModel.getMyGroups()
    }

    fun onEventMainThread(outGroupEvent: OutGroupEvent) {
        viewModel.getMyGroups()
    }

    fun onEventMainThread(homePageEvent: HomePageEvent) {
        // Position 0 opens the start drawer holding the profile pane and 2 opens the end drawer
        // holding messages; any other position does nothing.
        if (homePageEvent.position == 0) {
            mDataBinding.dlLayout.openDrawer(Gravity.START)
        } else if (homePageEvent.position == 2) {
            mDataBinding.dlLayout.openDrawer(Gravity.END)
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Shrinks the centre content linearly as a drawer opens: offset 0 keeps scale 1, offset
        // 0.5 gives 1 - 0.075 = 0.925, and fully open gives 0.85.
        val scale = 1 - 0.15f * slideOffset
        mDataBinding.rlContent.scaleX = scale
        mDataBinding.rlContent.scaleY = scale
    }

    override fun onDrawerClosed(drawerView: View) {
        // The message fragment is marked visible only while the right drawer is open; closing it
        // clears the hint.
        if (drawerView.id == R.id.rlRight) {
            messageFragment.userVisibleHint = false
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        if (drawerView.id == R.id.rlRight) {
            messageFragment.userVisibleHint = true
        } else {
            messageFragment.userVisibleHint = false
        }
    }

    private fun initView() {
        // Every later use of mDataBinding, including onDestroy, depends on this assignment running
        // first.
        mDataBinding = getDataBinding() as ActivityNmainBinding
        if (this.enableImmersive()) {
            this.setBackgroundColor(R.color.c_000000)
        }
        // Elevation is half the screen width, e.g. 540 for a width of 1080.
        mDataBinding.dlLayout.setDrawerElevation((DisplayUtils.getScreenWidth(this) / 2).toFloat())
        fragmentRouter.goTo(this as FragmentActivity, ProfileFragment(), R.id.rlLeft, ReplaceTransaction())
        fragmentRouter.goTo(this as FragmentActivity, SpacesFragment(), R.id.rlContent, ReplaceTransaction())
        fragmentRouter.goTo(this as FragmentActivity, messageFragment, R.id.rlRight, ReplaceTransaction())
        // The listener is registered only after all three panes are filled.
        mDataBinding.dlLayout.addDrawerListener(this)
        DrawerLayoutHelper.setLeftDraggerSize(mDataBinding.dlLayout, 0.2f)
        DrawerLayoutHelper.setRightDraggerSize(mDataBinding.dlLayout, 0.2f)
    }

}
