/*
 * Shows the home screen's spaces as a three-column pull-to-refresh grid, with a header row of
 * shortcut items above it. It asks HomeViewModel for data and receives the results through its
 * override callbacks, which pass them to SpacesAdapter. Taps on grid items return through
 * enterSpace and addRoom, and taps on header items return through HeaderEventHandler; both route
 * to screens through JumpUtil based on the item's type. The fragment registers with
 * EventBusManager in initView and unregisters in onDestroyView, and between those calls it
 * receives CreateSpaceMenuEvent. The nearby screen needs location permission, which is handled by
 * EasyPermissions with request code 130.
 */
package com.brivarel.project.ux.fragments

import android.Manifest
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Space

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.EventBusManager
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.FragmentHomeBinding
import com.brivarel.project.databinding.ItemSpaceHeaderBinding
import com.brivarel.project.event.CreateSpaceMenuEvent
import com.brivarel.project.event.HomePageEvent
import com.brivarel.project.eventhandler.HomeHeaderEventHandler
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.SpacesAdapter
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase
import com.brivarel.project.ux.recyclerview.fixed.GridLayoutManagerCompat
import com.brivarel.project.view.HomeView
import com.brivarel.project.viewmodel.HomeViewModel

import java.lang.ref.WeakReference

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * The fragment acts as the view callback for the view model, the adapter's event handler, the
 * refresh listener and the permission callback, so all of these callbacks end up on this one
 * object.
 */
class SpacesFragment : FragmentBase(), HomeView, SpaceEventHandler,
    PullToRefreshBase.OnRefreshListener2<RecyclerView?>, EasyPermissions.PermissionCallbacks {
    /**
     * Set in initView from the base class's dataBinding, so reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: FragmentHomeBinding
    /**
     * Assigned only in initViewModel, and the data fetching, click handlers and event handlers all
     * depend on it.
     */
    lateinit var viewModel: HomeViewModel
    /**
     * Stays null until initHeader runs, and onHeadListResponse does nothing while it is null.
     */
    private var headContainer: View? = null
    /**
     * Built with this fragment as its handler, so item taps come back to enterSpace and addRoom.
     */
    var spacesAdapter = SpacesAdapter(this)
    override fun initViewModel(): BaseViewModel? {
        viewModel = HomeViewModel()
        return viewModel
    }

    override fun onDataFetching() {
        viewModel.checkCurrent()
        viewModel.fetchData()
        viewModel.fetchHeadList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        mDataBinding = dataBinding as FragmentHomeBinding
        // In immersive mode the root view is padded by the status bar height so that content does
        // not sit under the status bar.
        if (enableImmersive()) {
            mDataBinding.root.setPadding(
                0, DisplayUtils.getStatusBarHeight(
                    Boss7Application.getAppContext()
                ), 0, 0
            )
        }
        startAnimation()
        // Paired with unregister in onDestroyView, so the fragment registers once for each view it
        // creates.
        EventBusManager.register(this)
        // This must run after mDataBinding is assigned, because it reads xrvHome.
        initRecyclerView()
        mDataBinding.llNewSpace.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!this@SpacesFragment.isDetached) {
                    // This swaps in the view model's additionalSpaceList, which is the same thing
                    // that pulling up does.
                    spacesAdapter.setData(viewModel.additionalSpaceList)
                    spacesAdapter.notifyDataSetChanged()
                    //add new item scroll to bottom
                    mDataBinding.xrvHome.refreshableView.postDelayed(object : Runnable {
                        override fun run() {
                            mDataBinding.xrvHome.refreshableView
                                .scrollToPosition(spacesAdapter.itemCount - 1)
                        }
                    }, 200)
                }
            }
        })
        mDataBinding.ivHomeUserAvatar.setOnClickListener {
            EventBusManager.sendEvent(HomePageEvent(0))
        }
        mDataBinding.ivHomeMessage.setOnClickListener {
            EventBusManager.sendEvent(HomePageEvent(2))
        }
        mDataBinding.ivHomeQuery.setOnClickListener {
            goToSearch()
        }
        // Binds the view model to the layout, and executePendingBindings applies it at once
        // instead of on the next frame.
        mDataBinding.setViewModel(viewModel)
        mDataBinding.executePendingBindings()
    }

    /**
     * 加入空间/创建空间
     * @param type
     */
    override fun addRoom(type: Int) {
        // Needs the fragment's view to exist, because view!! throws if it is null.
        JumpUtil.startAddSpace(
            view!!.context as Activity,
            type
        )
    }

    /**
     * 进入房间
     * @param t
     */
    override fun enterSpace(t: ConversationBean) {
        getActivity()?.let {
            // Routes by type: for example, type 12 opens the nearby list behind the permission
            // check, 11 opens my time, 15 shows the create menu, and any other type opens a
            // conversation.
            when (t.type) {
                12 -> {
                    goNearbyList()
                }
                11 -> {
                    JumpUtil.startMyTimeActivity(it)
                }
                15 -> {
                    onCreateSpace()
                }
                else -> {
                    // This sets the caller's bean to conversation type 3 before the bean is passed
                    // on.
                    t.conversationType = 3
                    JumpUtil.startConversationActivity(
                        it, t, false
                    )
                }
            }
        }
    }

    /**
     * 创建空间
     */
    private fun onCreateSpace() {
        // The createSpaceMenuShown flag prevents a second menu while one is open, and the dismiss
        // listener clears it.
        if (viewModel.createSpaceMenuShown.get() == true) return

        viewModel.createSpaceMenuShown.set(true)
        val menu = CreateSpaceMenuFragment()
        getActivity()?.let {
            menu.setOnDismissListener(object : DialogFragmentBase.OnDismissListener {
                override fun onDismiss() {
                    viewModel.createSpaceMenuShown.set(false)
                }
            })
            menu.show(it)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call goNearbyList again through
        // @AfterPermissionGranted(130) once access is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>?) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>?) {

    }

    /**
     * 获得数据的回调
     *
     * @param t
     */
    override fun onSpaceDataResponse(t: java.util.ArrayList<ConversationBean>) {
        // Only replaces the adapter's data; the grid is redrawn later, when onDataChanged calls
        // notifyDataSetChanged.
        spacesAdapter.setData(t)
    }

    /**
     * 刷新数据
     */
    override fun onDataChanged() {
        // Ends the refresh indicator first and then redraws the grid with whatever data the
        // adapter now holds.
        mDataBinding.xrvHome.onRefreshComplete()
        spacesAdapter.notifyDataSetChanged()
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView?>?) {
        viewModel.refreshData()
    }

    /**
     * Pulling up does not call the view model; it shows additionalSpaceList and ends the refresh
     * right away.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView?>?) {
        spacesAdapter.setData(viewModel.additionalSpaceList)
        spacesAdapter.notifyDataSetChanged()
        mDataBinding.xrvHome.onRefreshComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }

    /**
     * Called by the event bus. Types 0, 1 and 4 open space search in mode 1 or 3 (types 1 and 4
     * both use mode 3). Types 2 and 5 call checkAddRoomEnable with 0 or 2. Any other type is
     * ignored.
     */
    fun onEventMainThread(menuAction: CreateSpaceMenuEvent) {
        val activity: FragmentActivity? = activity
        when (menuAction.type) {
            0 -> {
                activity?.let {
                    JumpUtil.startSearchSpaceActivity(it, 1)
                }
            }
            1 -> {
                activity?.let {
                    JumpUtil.startSearchSpaceActivity(it, 3)
                }
            }
            2 -> {
                viewModel.checkAddRoomEnable(0)
            }
            4 -> {
                activity?.let {
                    JumpUtil.startSearchSpaceActivity(it, 3)
                }
            }
            5 -> {
                viewModel.checkAddRoomEnable(2)
            }
        }
    }
    /**
     * The 130 matches the request code passed below, so after the permission is granted
     * EasyPermissions calls this method again and it opens the screen.
     */
    @AfterPermissionGranted(130)
    fun goNearbyList() {
        getActivity()?.let {
            val perms = arrayOf<String>(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // The check passes only if both the fine and the coarse location permissions are held.
            if (EasyPermissions.hasPermissions(it, *perms)) {
                viewModel.requestLocationUpdates()
                JumpUtil.startNearbyActivity(it)
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    "允许“0305”在您使用期间访问您的位置",
                    130,
                    *perms
                )
            }
        }
    }

    /**
     * Holds the fragment through a WeakReference so that header bindings do not keep it alive.
     * Once the fragment is collected, clicks on types 12 and 13 do nothing. Type 12 opens the
     * nearby list, 13 opens the Siri activity, and any other type shows a toast.
     */
    class HeaderEventHandler(spaceFragment: SpacesFragment, private val type: Int) :
        HomeHeaderEventHandler {
        private val weakReference = WeakReference(spaceFragment)

        override fun onClick() {
            val spaceFragment = weakReference.get()
            when (type) {
                12 -> {
                    spaceFragment?.goNearbyList()
                }
                13 -> {
                    spaceFragment?.activity?.let {
                        JumpUtil.startSiriActivity(
                            it
                        )
                    }
                }
                else -> {
                    UIUtils.showToast(Boss7Application.getAppContext(), "尽情期待")
                }
            }
        }

    }

    override fun onHeadListResponse(headList: List<ConversationBean>) {
        // Rebuilds the header row from scratch: each item is followed by a 10 dp Space, so three
        // items produce six children, including a trailing spacer.
        headContainer?.let { headView ->
            val containerLayout = headView.findViewById<LinearLayout>(R.id.llContainer)
            containerLayout.removeAllViews()
            for (item in headList) {
                val binding = ItemSpaceHeaderBinding.inflate(
                    LayoutInflater.from(activity),
                    containerLayout,
                    false
                )
                containerLayout.addView(binding.root)
                val space = Space(activity)
                containerLayout.addView(space)
                // A Space has no layoutParams until addView gives it default ones, so its width
                // can only be set after it has been added.
                space.layoutParams.width = UIUtils.dpToPx(activity, 10)
                binding.bean = item
                // Each header item gets its own handler, keyed by that item's type.
                binding.eventHandler = HeaderEventHandler(this, item.type)
                binding.executePendingBindings()
            }
        }
    }

    override fun hasCurrentRoom(conversationBean: ConversationBean) {
        // Offers to re-enter or leave the room given by the view model, but only while the
        // fragment is attached to an activity.
        getActivity()?.let { context ->
            showUnLeavedSpaceDialog(context, conversationBean)
        }
    }

    private fun initRecyclerView() {
        // The header has to exist before the adapter is attached, so that the adapter gets it
        // through setHeader.
        initHeader()
        val layoutManager = GridLayoutManagerCompat(
            activity,
            3
        )
        mDataBinding.xrvHome.refreshableView.layoutManager = layoutManager
        mDataBinding.xrvHome.refreshableView.setHasFixedSize(true)
        // BOTH turns on pull-down, which reloads through the view model, and pull-up, which swaps
        // in additionalSpaceList.
        mDataBinding.xrvHome.mode = PullToRefreshBase.Mode.BOTH
        mDataBinding.xrvHome.setOnRefreshListener(this)
        mDataBinding.xrvHome.refreshableView.adapter = spacesAdapter
    }

    private fun initHeader() {
        // The list view is passed as the parent so the header gets layout params from it, while
        // false leaves attaching it to the adapter.
        headContainer = layoutInflater.inflate(
            R.layout.view_space_header,
            mDataBinding.xrvHome,
            false
        )
        spacesAdapter.setHeader(headContainer)
    }

    /**
     * 跳转搜索介面
     */
    private fun goToSearch() {
        getActivity()?.let {
            JumpUtil.startSearchActivity(it)
        }
    }

    /**
     * 启动动画
     */
    private fun startAnimation() {
        // The safe cast means the animation runs only when the avatar's drawable is an
        // AnimationDrawable; any other drawable is left alone.
        val frameAnimation = mDataBinding.ivHomeUserAvatar.drawable as? AnimationDrawable
        if (frameAnimation != null) {
            frameAnimation.start()
        }
    }

    /**
     * 显示警告对话框
     */
    private fun showUnLeavedSpaceDialog(context: Activity, conversationBean: ConversationBean) {
        // Confirming re-enters the conversation with type 3, and cancelling asks the view model to
        // quit the room with the bean's id.
        AlertFragment
            .Builder(context)
            .setTitle("你有未退出的时空")
            .setContent(
                "系统检测到你上次在 " + conversationBean.name +
                        " 没有正常退出"
            )
            .setConfirm("重新进入") { view ->
                conversationBean.conversationType = 3
                JumpUtil.startConversationActivity(
                    context, conversationBean, false
                )
            }
            .setCancel("退出时空") { view -> viewModel.quitRoom(conversationBean.id) }
            .show()
    }

}
