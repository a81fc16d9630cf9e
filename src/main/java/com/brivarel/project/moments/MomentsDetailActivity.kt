/*
 * Shows one moment with its paged comment list, lets the user comment, like and open a menu for
 * each comment, and keeps both in step with events from elsewhere in the app. Routing fills
 * momentsBean, triggerComment and conversationBean at the start of onCreate, before the rest of
 * the screen reads them. The view model's momentsBean and discussList live data drive the header
 * and the list. The refresh flag decides whether each discussList result replaces the adapter or
 * is appended to it. onEventMainThread patches the cached moment and adapter rows in place when
 * like, comment or delete events name the same moment id.
 */
package com.brivarel.project.moments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.brivarel.project.R
import com.brivarel.project.bean.DiscussBean
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.event.DiscussLikeEvent
import com.brivarel.project.event.MomentDeleteEvent
import com.brivarel.project.event.MomentDiscussEvent
import com.brivarel.project.event.MomentLikeEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.home.viewmodel.MomentsViewModel
import com.brivarel.project.moments.adapter.DiscussAdapter
import com.brivarel.project.moments.dialog.MomentDiscussDialog
import com.brivarel.project.moments.dialog.MomentMenuDialogListener
import com.brivarel.project.moments.helper.MomentReportHelper
import com.brivarel.project.moments.listener.IMomentViewListener
import com.brivarel.project.player.AudioPlayer
import com.brivarel.project.utils.Utils
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.dialog.ShareMomentDiscussFragment
import com.brivarel.project.view.MomentView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MomentsDetailActivity : ActivityBase(), IMomentViewListener {

    /**
     * Filled from the launching intent; when it or its id is null, no fetch starts and the header
     * is never filled.
     */
    @JvmField
    var momentsBean: MomentBean? = null

    /**
     * When true, onResume opens the keyboard on the comment box once and then clears the flag, so
     * later resumes leave it closed.
     */
    @JvmField
    var triggerComment = false

    /**
     * Optional group context passed to the moment view, likes, comments and sharing; its creatorId
     * also feeds the second permission flag of the comment menu.
     */
    @JvmField
    var conversationBean: ConversationBean? = null

    private lateinit var momentsViewModel: MomentsViewModel

    /**
     * Replaced with a fresh instance on every refresh result, so handleDiscussList must run again
     * each time to attach click handling.
     */
    private var discussAdapter = DiscussAdapter()

    /**
     * True when the next discussList result comes from the first load or pull-to-refresh and
     * should replace the list; false after a load-more, so results are appended.
     */
    private var refresh = true

    override fun getLayoutId(): Int = R.layout.activity_moments

    override fun initViewModel(): BaseViewModel {
        momentsViewModel = MomentsViewModel()
        return momentsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Routed extras are injected first so momentsBean and the other fields are set before the
        // rest of onCreate reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextViewWrapper>(R.id.tv_title).text = "详情"

        findViewById<MomentView>(R.id.momentView).momentListener = this
        findViewById<MomentView>(R.id.momentView).showAllContent(true)
        // The passed-in moment is shown at once; the fetch below then replaces it with fresh data
        // through the observer.
        momentsBean?.let {
            findViewById<MomentView>(R.id.momentView).setMoment(it, false, conversationBean)
        }
        if (momentsBean?.id != null) {
            momentsViewModel.fetchMoment(momentsBean?.id!!)
            findViewById<TextView>(R.id.tvDiscussCount).text = "${momentsBean?.discussCount ?: 0}条评论"
        }
        // Each fetched moment replaces the cached one, so later like and comment events adjust the
        // fresh copy.
        momentsViewModel.momentsBean.observe(this) {
            momentsBean = it
            findViewById<MomentView>(R.id.momentView).setMoment(it, false, conversationBean)
            findViewById<TextView>(R.id.tvDiscussCount).text = "${momentsBean?.discussCount ?: 0}条评论"
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        // Load-more clears refresh before fetching so the observer appends the next page instead
        // of replacing the list.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            refresh = false
            momentsBean?.id?.let { id ->
                momentsViewModel.fetchDiscussList(id, false)
            }
        }
        // Reloads the moment and the first page, drops the no-more footer and turns paging back on
        // after an empty or complete list had switched it off.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            momentsBean?.id?.let { id ->
                refresh = true
                momentsViewModel.fetchMoment(id)
                momentsViewModel.fetchDiscussList(id, true)
                discussAdapter.removeAllFooterView()
                showNormalState()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            }
        }
        momentsBean?.id?.let {
            momentsViewModel.fetchDiscussList(it, true)
        }

        // Both spinners are stopped on every result, whichever one started the request.
        momentsViewModel.discussList.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (refresh) {
                if (it.isEmpty()) {
                    // 空页面
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    showEmptyState()
                } else {
                    discussAdapter = DiscussAdapter()
                    discussAdapter.setNewInstance(it.toMutableList())
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = discussAdapter
                    // Paging ends when the first page already holds every comment, e.g. 8 rows
                    // against a discussCount of 8; with 8 rows out of 20, load-more stays on.
                    if (it.size == momentsBean?.discussCount) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                        addNoMoreView()
                    }
                    handleDiscussList()
                }
            } else {
                // An empty page after load-more means the list is exhausted: paging stops and the
                // footer is shown, while adding the empty list changes no rows.
                if (it.isEmpty()) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    addNoMoreView()
                }
                discussAdapter.addData(it)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = discussAdapter
            (it.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
        // Wires clicks on the initial adapter; the refresh branch repeats this for each
        // replacement adapter.
        handleDiscussList()
        handleEditText()
        handleKeyboard()
        // Touches on the list area take focus off the comment box before the touch is passed on.
        KeyboardUtil.registerHideKeyboardTouchEvent(findViewById<SmartRefreshLayout>(R.id.refreshLayout)) {
            findViewById<EditText>(R.id.edDiscuss).clearFocus()
            onScreenTouched(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before posting so a second resume doesn't open the keyboard again;
        // the request itself waits 300 ms.
        if (triggerComment) {
            triggerComment = false
            Utils.postDelayed({
                KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.edDiscuss))
            }, 300)
        }
    }

    /**
     * Registers the child views that report clicks and routes each one by view id; the row's bean
     * is read from the adapter at the clicked position.
     */
    private fun handleDiscussList() {
        discussAdapter.addChildClickViewIds(R.id.civAvatar, R.id.tvName, R.id.ivMenu,
            R.id.ivLike, R.id.tvName)
        discussAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as DiscussBean
            when (view.id) {
                R.id.civAvatar,
                R.id.tvName -> {
                    // Only the creator id is set on the profile target; every other field keeps
                    // the UserInfo default.
                    val userInfo = UserInfo().apply {
                        id = bean.creatorId?.toString()
                    }
                    JumpUtil.jumpProfile(userInfo)
                }
                R.id.ivLike -> {
                    // Chooses the call by the row's current like state; the row itself changes
                    // only in onEventMainThread when a matching DiscussLikeEvent arrives.
                    if (bean.isLike) {
                        momentsViewModel.unLikeDiscuss(bean, momentsBean)
                    } else {
                        momentsViewModel.likeDiscuss(bean, momentsBean, conversationBean)
                    }
                }
                R.id.ivMenu -> {
                    // Both flags compare against the signed-in user id: the first is true for the
                    // comment's author, the second for the owner of the moment or of the
                    // conversation.
                    val momentMenuDialog = MomentDiscussDialog.newInstance(object : MomentMenuDialogListener {
                        override fun onShareClicked() {
                            ShareMomentDiscussFragment.newInstance(bean, conversationBean)
                                .show(this@MomentsDetailActivity)
                        }

                        override fun onDeleteClicked() {
                            momentsViewModel.deleteMomentDiscuss(momentsBean, bean)
                        }

                        override fun onCopyClicked() {
                            com.brivarel.project.common.utils.Utils.copy(bean.content ?: "")
                        }

                        override fun onReportClicked() {
                            MomentReportHelper().showDiscussReportDialog(bean)
                        }

                    }, bean.creatorId?.toString() == UserManager.get().userInfo?.id,
                        momentsBean?.creatorId?.toString() == UserManager.get().userInfo?.id ||
                        conversationBean?.creatorId == UserManager.get().userInfo?.id)
                    momentMenuDialog.show(this)
                }
            }
        }
    }

    private fun handleEditText() {
        // Send posts at most 150 characters: 151 shows a toast and keeps the text, while 150 shows
        // progress, posts, hides the keyboard and clears the box.
        findViewById<EditText>(R.id.edDiscuss).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (findViewById<EditText>(R.id.edDiscuss).text.length > 150) {
                    ToastUtils.showShort("最多150个字噢~")
                } else {
                    showProgress()
                    momentsViewModel.discussMoment(momentsBean, conversationBean, findViewById<EditText>(R.id.edDiscuss).text.toString())
                    KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.edDiscuss))
                    findViewById<EditText>(R.id.edDiscuss).clearFocus()
                    findViewById<EditText>(R.id.edDiscuss).text.clear()
                }
            }
            return@setOnEditorActionListener true
        }
        // The progress shown on send is hidden when the view model publishes the posted comment.
        momentsViewModel.discussBean.observe(this) {
            hideProgress()
        }
    }

    @Suppress("DEPRECATION")
    private fun handleKeyboard() {
        // Sets the comment box's bottom margin to the reported keyboard height, so it sits just
        // above the keyboard while it is open.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            val layoutParams = findViewById<EditText>(R.id.edDiscuss).layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = height
            findViewById<EditText>(R.id.edDiscuss).layoutParams = layoutParams
        }
    }

    private fun showEmptyState() {
        findViewById<TextViewWrapper>(R.id.tvEmpty).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
    }

    private fun showNormalState() {
        findViewById<TextViewWrapper>(R.id.tvEmpty).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE

    }

    private fun addNoMoreView() {
        // Checking the footer count keeps a second no-more view from being added when both the
        // full-first-page path and the empty load-more path fire.
        if (discussAdapter.footerLayoutCount <= 0 && findViewById<RecyclerView>(R.id.recyclerView) != null) {
            val noMoreView = LayoutInflater.from(this).inflate(R.layout.common_no_more_view, null)
            discussAdapter.addFooterView(noMoreView)
        }
    }

    override fun onDiscuss(momentBean: MomentBean) {
        KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.edDiscuss))
    }

    /**
     * The like state isn't changed here; the header updates when a MomentLikeEvent for this id
     * arrives.
     */
    override fun onLike(momentBean: MomentBean) {
        if (momentBean.isLike) {
            momentsViewModel.unLikeMoment(momentBean)
        } else {
            momentsViewModel.likeMoment(momentBean)
        }
    }

    fun onEventMainThread(event: MomentDiscussEvent) {

    }

    /**
     * Each event is ignored unless its moment id matches the moment on screen.
     */
    fun onEventMainThread(event: Any) {
        if (event is MomentLikeEvent) {
            if (momentsBean?.id == event.id) {
                momentsBean?.let {
                    it.isLike = event.isLike
                    // Counts move by one per event, e.g. 5 likes become 6 on a like and 4 on an
                    // unlike.
                    it.favouriteCount = if (event.isLike) {
                        it.favouriteCount.plus(1)
                    } else {
                        it.favouriteCount.minus(1)
                    }
                }
                // Redraws the header so the new like state and count appear.
                updateDiscussCount()
            }
        } else if (event is MomentDiscussEvent) {
            if (momentsBean?.id == event.momentId) {
                momentsBean?.let {
                    it.discussCount = if (event.isDiscuss) {
                        it.discussCount.plus(1)
                    } else {
                        it.discussCount.minus(1)
                    }
                }
                updateDiscussCount()
                // A new comment goes to the top of the list and hides the empty state; a removed
                // one is looked up by comment id.
                if (event.isDiscuss) {
                    event.discussBean?.let {
                        discussAdapter.addData(0, it)
                        showNormalState()
                    }
                } else {
                    var index = -1
                    // The scan keeps the last match, so when ids repeat only the later row is
                    // removed.
                    for ((discussBeanIndex, discussBean) in discussAdapter.data.withIndex()) {
                        if (discussBean.id == event.discussBean?.id) {
                            index = discussBeanIndex
                        }
                    }
                    if (index >= 0) {
                        // Removes the row from the data and notifies that single position, so only
                        // that row is updated; if the list becomes empty, the empty view is shown.
                        discussAdapter.data.removeAt(index)
                        discussAdapter.notifyItemRemoved(index)
                        if (discussAdapter.data.isEmpty()) {
                            showEmptyState()
                        }
                    }
                }
            }
        } else if (event is MomentDeleteEvent) {
            if (momentsBean?.id == event.id) {
                // Closes this screen when the moment it shows is deleted elsewhere.
                finish()
            }
        } else if (event is DiscussLikeEvent) {
            if (event.momentId == momentsBean?.id) {
                var index = -1
                for ((discussBeanIndex, discussBean) in discussAdapter.data.withIndex()) {
                    if (discussBean.id == event.id) {
                        index = discussBeanIndex
                    }
                }
                if (index >= 0) {
                    val discussBean = discussAdapter.data.get(index)
                    discussBean.isLike = event.isLike
                    // The count follows the new state with the same plus or minus one as for
                    // moments, and only that row is redrawn.
                    discussBean.favouriteCount = if (discussBean.isLike) {
                        discussBean.favouriteCount.plus(1)
                    } else {
                        discussBean.favouriteCount.minus(1)
                    }
                    discussAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Re-renders the header and the comment count label from the cached moment; does nothing when
     * it is null.
     */
    private fun updateDiscussCount() {
        momentsBean?.let {
            findViewById<MomentView>(R.id.momentView).setMoment(it, false, conversationBean)
            findViewById<TextView>(R.id.tvDiscussCount).text = "${momentsBean?.discussCount ?: 0}条评论"
        }
    }
    /**
     * After leaving, an audio clip that is still playing gets its last listener back along with a
     * start callback; otherwise the saved listener is dropped.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.lastAudioListener?.let {
                AudioPlayer.setAudioListener(it)
                it.onAudioPlayStart()
            }
        } else {
            // clear
            AudioPlayer.lastAudioListener = null
        }
    }
}
