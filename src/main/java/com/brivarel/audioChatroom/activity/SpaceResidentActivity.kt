/*
 * Shows the residents of one chat room and lets the current user apply for residency, check in,
 * give up residency, or, as the room's creator, open permission settings and remove members. A
 * load goes from fetchResidentList to ResidentViewModel.getRoomResidentList, whose residentList
 * LiveData is handled in initObservers. On success that handler puts a new RoomResidentModel into
 * the observable kept by ChatRoomDriver. The IObserver registered in onCreate then refills the
 * adapter and recomputes the top-right and punch-card buttons. Other views watching the same model
 * receive the same updates. The registration lasts from onCreate until onDestroy.
 */
package com.brivarel.audioChatroom.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.adapter.ResidentAdapter
import com.brivarel.audioChatroom.bean.resident.RoomResidentModel
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isResident
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.audioChatroom.viewmodel.ResidentViewModel
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.DialogFragmentBase
import com.brivarel.project.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class SpaceResidentActivity : ActivityBase() {

    /**
     * Filled from the "conversationBean" intent extra by ARouter injection. While null, every room
     * id sent to the view model becomes "".
     */
    @JvmField
    var conversationBean: ConversationBean? = null

    private var viewModel: ResidentViewModel? = null

    private val residentAdapter = ResidentAdapter()

    /**
     * Text typed in the apply dialog. It is cleared each time the dialog opens and sent as the
     * reason by performApply.
     */
    private var reason: String? = null

    /**
     * Runs for every change to the shared RoomResidentModel. The work is posted with runOnUiThread
     * so the views are touched on the main thread, whatever thread calls onChanged. An empty list
     * switches to the empty state and leaves the adapter's old data in place.
     */
    private val observer: IObserver<RoomResidentModel> = object : IObserver<RoomResidentModel> {
        override fun onChanged(model: RoomResidentModel) {
            runOnUiThread {
                updateResidentButtons()

                if (model.residentList.isEmpty()) {
                    showEmpty()
                } else {
                    residentAdapter.setNewInstance(model.residentList)
                    showNormal()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so conversationBean is already set when base setup
        // and the code below read it.
        ARouter.getInstance().inject(this)

        super.onCreate(savedInstanceState)

        // This registration is undone in onDestroy.
        ChatRoomDriver.instance?.observe(RoomResidentModel::class.java)?.addObserver(observer)

        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.residentList).run {
            layoutManager = LinearLayoutManager(this@SpaceResidentActivity, RecyclerView.VERTICAL, false)
            // The adapter gets the room before it is attached, so the first bind can already use
            // it.
            residentAdapter.conversationBean = conversationBean
            adapter = residentAdapter
        }

        //进行请求的发送响应的处理
        initObservers()

        // The first load shows the progress state. Pull-to-refresh passes false because the
        // refresh layout shows its own indicator, which the residentList observer closes with
        // finishRefresh.
        fetchResidentList()

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            fetchResidentList(false)
        }

        findViewById<TextViewWrapper>(R.id.tvError).setOnClickListener {
            fetchResidentList()
        }

        updateResidentButtons()

        // Opens the tapped member's profile. The index is range-checked in case the data changed
        // under the click.
        residentAdapter.setOnItemClickListener { _, _, position ->
            if (position in 0 until residentAdapter.data.size) {
                JumpUtil.jumpProfile(residentAdapter.data[position].userId)
            }
        }

    }

    override fun onDestroy() {
        ChatRoomDriver.instance?.observe(RoomResidentModel::class.java)?.removeObserver(observer)

        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_space_permanent
    }

    /**
     * Keeps the created instance so the rest of the activity can reach the same view model.
     */
    override fun initViewModel(): BaseViewModel {
        viewModel = ResidentViewModel()
        return viewModel!!
    }

    /**
     * 解除常驻
     */
    private fun cancelResident(uid: String? = UserManager.get().userInfo?.id) {
        AlertFragment.Builder(this)
                .setTitle("解除常驻？")
                .setContent("其实每次相遇都并不容易")
                .setCancel("取消", null)
                .setConfirm("确认", AlertFragment.OnConfirmListener {
                    //要解除常驻的人是谁
                    viewModel?.cancelResident(uid ?: "", conversationBean?.id ?: "")
                })
                .show()

    }

    /**
     * 常驻权限设置
     */
    private fun setResidentPermissions() {
        ARouter.getInstance().build("/jump/resident/permissions")
                .withParcelable("conversationBean", conversationBean)
                .navigation()
    }

    /**
    在弹窗确定后的时候进行常驻的申请
     */
    private fun performApply() {
        //接下来进行的是申请常驻
        viewModel?.let {
            //房间编号，申请人id，申请理由
            it.applyResident(conversationBean?.id ?: "", UserManager.get().userInfo?.id ?: "", reason)
        }
    }

    /**
     * 获取常驻列表
     */
    private fun fetchResidentList(showLoading: Boolean = true) {
        // Does nothing beyond the loading state while viewModel is null.
        if (showLoading) {
            showLoading()
        }

        viewModel?.let {
            it.getRoomResidentList(conversationBean?.id ?: "")
        }
    }

    /**
     * showNormal, showEmpty, showError and showLoading each leave at most one of the list, empty
     * view and error view visible. Loading leaves all three hidden and shows progress.
     */
    internal fun showNormal() {
        hideProgress()

        findViewById<RecyclerView>(R.id.residentList).visibility = View.VISIBLE
        findViewById<TextViewWrapper>(R.id.tvEmpty).visibility = View.GONE
        findViewById<TextViewWrapper>(R.id.tvError).visibility = View.GONE
    }


    internal fun showEmpty() {
        hideProgress()

        findViewById<RecyclerView>(R.id.residentList).visibility = View.GONE
        findViewById<TextViewWrapper>(R.id.tvEmpty).visibility = View.VISIBLE
        findViewById<TextViewWrapper>(R.id.tvError).visibility = View.GONE
    }

    private fun showError() {
        hideProgress()

        findViewById<RecyclerView>(R.id.residentList).visibility = View.GONE
        findViewById<TextViewWrapper>(R.id.tvEmpty).visibility = View.GONE
        findViewById<TextViewWrapper>(R.id.tvError).visibility = View.VISIBLE
    }

    private fun showLoading() {
        showProgress()

        findViewById<RecyclerView>(R.id.residentList).visibility = View.GONE
        findViewById<TextViewWrapper>(R.id.tvEmpty).visibility = View.GONE
        findViewById<TextViewWrapper>(R.id.tvError).visibility = View.GONE
    }

    /**
     * 更新按钮，右上角
     */
    internal fun updateResidentButtons() {
        // There are three cases. The creator gets the settings link and long-press removal. A
        // resident who is not the creator gets the cancel action. Anyone else gets the apply
        // button. The method runs on create and after every shared-model change, so residency is
        // checked again whenever the list changes.
        if (conversationBean?.creatorId != UserManager.get().userInfo?.id) {
            if (ChatRoomDriver.instance?.isResident(UserManager.get().userInfo?.id) == true) {
                //是常驻
                findViewById<TextView>(R.id.tvRight).text = "解除常驻"
                findViewById<TextView>(R.id.tvRight).setOnClickListener {
                    cancelResident()
                }
            } else {
                findViewById<TextView>(R.id.tvRight).text = null
                findViewById<TextView>(R.id.tvRight).setOnClickListener(null)

                //特别提醒下去判断一下是申请常驻还是打卡
                findViewById<TextView>(R.id.tvPunchCard).text = "申请常驻"
                // The button stays enabled unless applyResult already holds true. Null or false
                // both leave it enabled.
                findViewById<TextView>(R.id.tvPunchCard).isEnabled = viewModel?.applyResult?.value != true
                findViewById<TextView>(R.id.tvPunchCard).setOnClickListener {
                    applyForResident()
                }
            }
        } else {
            findViewById<TextView>(R.id.tvRight).text = "设置常驻权限"
            findViewById<TextView>(R.id.tvRight).setOnClickListener {
                setResidentPermissions()
            }
            findViewById<FrameLayout>(R.id.flHint).visibility = View.VISIBLE
            // Returning false for a null user id lets the long-press pass through. The creator's
            // own row is consumed but never removed.
            residentAdapter.setOnItemLongClickListener { adapter, view, position ->
                if (position in 0 until residentAdapter.data.size) {
                    val residentUserId = residentAdapter.data[position].userId

                    if (residentUserId == null) {
                        return@setOnItemLongClickListener false
                    }

                    if (residentUserId != conversationBean?.creatorId) {
                        cancelResident(residentUserId)
                    }
                }

                return@setOnItemLongClickListener true
            }
        }
    }

    /**
     * 初始化观察者
     */
    private fun initObservers() {
        // The residency check below runs only once, at this call, so it decides for the life of
        // the activity whether canCheck or applyResult is observed.
        viewModel?.residentList?.observe(this, Observer { residenList ->

            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()

            //更新常驻成员的列表
            if (residenList == null) {
                showError()
            } else {
                // Builds a fresh model rather than editing the current one, so every observer gets
                // the whole new list.
                ChatRoomDriver.instance?.observe(RoomResidentModel::class.java)?.update(object : Setter<RoomResidentModel> {
                    override fun update(model: RoomResidentModel?): RoomResidentModel {
                        val newModel = RoomResidentModel()
                        newModel.residentList.addAll(residenList)
                        return newModel
                    }
                })
            }
        })

        viewModel?.cancelResidentUid?.observe(this, Observer {
            // The loop keeps the last index whose userId matches the cancelled uid.
            var deleteResident = -1 //需要删除的常驻成员,仅当前adapter之内

            for ((position, resident) in residentAdapter.data.withIndex()) {
                if (resident.userId == it) {
                    //找到了,进行删除
                    deleteResident = position
                }
            }

            if (deleteResident >= 0) {
                //adapter里面删除
                residentAdapter.notifyItemRemoved(deleteResident)
                residentAdapter.notifyDataSetChanged()

                //兄弟组件进行更新
                ChatRoomDriver.instance?.observe(RoomResidentModel::class.java)?.update(object : Setter<RoomResidentModel> {
                    override fun update(model: RoomResidentModel?): RoomResidentModel? {
                        // Removes the same position from the shared model. This assumes the shared
                        // list and the adapter data are in the same order.
                        model?.residentList?.removeAt(deleteResident)
                        return model
                    }
                })
            }
        })

        //如果当前是常驻成员，进行打卡的处理
        if (ChatRoomDriver.instance?.isResident(UserManager.get().userInfo?.id) == true) {

            viewModel?.canCheck?.observe(this, Observer {
                if (it == true) {
                    //能够打卡了
                    findViewById<TextView>(R.id.tvPunchCard).isEnabled = true
                    findViewById<TextView>(R.id.tvPunchCard).text = "打卡"
                    findViewById<TextView>(R.id.tvPunchCard).setOnClickListener {
                        performCheckIn()
                    }
                } else {
                    findViewById<TextView>(R.id.tvPunchCard).isEnabled = false
                    findViewById<TextView>(R.id.tvPunchCard).text = "已打卡"
                }
            })

            //需要获取一下考勤信息
            viewModel?.getResidentCheckInInfo(conversationBean?.id ?: "")

        } else {
            //不是常驻成员，申请结果响应
            viewModel?.applyResult?.observe(this, Observer {
                //申请提交过去了
                if (it == true) {
                    //申请成功
                    findViewById<TextView>(R.id.tvPunchCard).text = "申请常驻"
                    //申请常驻,只能申请一次
                    findViewById<TextView>(R.id.tvPunchCard).isEnabled = false

                } else {
                    //申请失败,重新接入
                    findViewById<TextView>(R.id.tvPunchCard).text = "申请常驻"
                    findViewById<TextView>(R.id.tvPunchCard).isEnabled = true
                    findViewById<TextView>(R.id.tvPunchCard).setOnClickListener {
                        applyForResident()
                    }
                }
            })
        }

        //打卡结果响应
        viewModel?.punchCardResult?.observe(this, Observer {
            //打卡成功,已打卡

            findViewById<TextView>(R.id.tvPunchCard).isEnabled = false

            // Finds the current user's row and raises its count in place instead of reloading the
            // list. For example, a count of 3 becomes 4, and only that row is rebound.
            var checkCountAdapterIndex = -1
            val userId = UserManager.get().userInfo?.id

            for ((index, resident) in residentAdapter.data.withIndex()) {
                if (resident.userId == userId) {
                    checkCountAdapterIndex = index
                }
            }

            if (checkCountAdapterIndex >= 0) {
                residentAdapter.data[checkCountAdapterIndex]?.run {
                    checkInCount = checkInCount + 1
                }
                //这里进行元素的刷新
                residentAdapter.notifyItemChanged(checkCountAdapterIndex)
            }

            findViewById<TextView>(R.id.tvPunchCard).text = "已打卡"
        })

    }

    /**
     * 打卡
     */
    private fun performCheckIn() {
        viewModel?.residentCheckIn(conversationBean?.id ?: "")
    }

    /**
     * 申请常驻
     */
    private fun applyForResident() {

        // Clears text left over from an earlier dialog so it is not resent.
        reason = null

        AlertFragment.Builder(this)
                .setTitle("申请常驻")
                .setContent("申请后需等待空主同意")
                .setHint("告诉空主你为什么申请常驻吧")
                .setInputMaxSize(160)
                .showInput(AlertFragment.OnInputListener {
                    // A null input is ignored, so reason keeps its last value, which is null right
                    // after the reset.
                    if (it != null) {
                        reason = it
                    }
                })
                .setConfirm("确定", AlertFragment.OnConfirmListener {
                    // Hides the soft keyboard for the confirm target before the request is sent.
                    KeyboardUtil.hideKeyboard(it)
                    performApply()
                })
                .setOnDismissListener(object : DialogFragmentBase.OnDismissListener {
                    override fun onDismiss() {
                        // After the dialog closes, waits 150 ms, then moves focus to the list and
                        // passes it to onScreenTouched.
                        Utils.postDelayed(object : Runnable {
                            override fun run() {
                                findViewById<RecyclerView>(R.id.residentList).requestFocus()
                                onScreenTouched(findViewById<RecyclerView>(R.id.residentList))
                            }
                        }, 150)
                    }
                })
                .setCancel("取消", null)
                .show()

    }
}
