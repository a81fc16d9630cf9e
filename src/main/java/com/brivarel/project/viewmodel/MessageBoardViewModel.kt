/*
 * Backs a space's message board screen: it loads pages of board messages into one shared list,
 * mixes in placeholder rows with negative ids (section headers, an empty state, an end marker) and
 * pushes that list to a MessageBoardView. fetchData loads the hottest messages first and then
 * chains into fetchMsg for the newest page. The other fetch methods set the user filter, sort
 * order and type, then call fetchMsg directly, and loadMoreMsg appends further pages. Likes change
 * the row before the request and are rolled back on failure; deletes and reports show progress
 * while in flight. A new post may compress and upload an image before sending, then reloads the
 * board. Every Rx subscription is registered with addDisposable, and the view is reached only
 * through the nullable userView, so view callbacks are skipped when no matching view is attached.
 */
package com.brivarel.project.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.cache.file.FileManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommentApi
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.api.FavouriteApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.oss.OssManager
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.event.MessageBoardEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.ux.dialog.ShareSpaceMessageFragment
import com.brivarel.project.view.MessageBoardView
import io.rong.eventbus.EventBus
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * homeItem is the space whose board is shown. Its id keys every list, hot-list and post request,
 * and the object itself goes to the share dialog and the like notification.
 */
class MessageBoardViewModel(private val homeItem: ConversationBean) : BaseViewModel() {


    /**
     * Selects which header placeholder fetchMsg adds on a refresh that returns messages: 0
     * addNewest, 1 addSpaceOnly, 2 addSelf, 3 addAsc. Any other value adds no header.
     */
    var type = 0

    private val handler: Handler

    private var paginationStrategy = PaginationStrategy()
    /**
     * Passed as the sort argument of every list request. Only fetchAscData switches it to
     * ascending; every other fetch entry point restores descending.
     */
    private var sort = "createTime,desc"


    val messageCount = ObservableInt(0)
    /**
     * Set only when a fetchMsg request completes, to whether any real, non-placeholder rows
     * remain.
     */
    val hasMessages = ObservableBoolean(false)
    val showSend = ObservableBoolean(false)

    /**
     * Blocks a second addLeaveMsg while one is running. Every failure path and the post's
     * completion clear it.
     */
    private var commenting = false

    val isScrolling = ObservableBoolean(false)
    var isKeyBoardShown = false
    var showInputMenu: Boolean = false
    var showInputMenuDelay: Boolean = false


    init {

        // Runs on the main looper, so onClickUnLock reaches the view on the UI thread. Returning
        // false lets the message continue to the Handler's own handleMessage.
        handler = Handler(
            Looper.getMainLooper()
        ) { msg ->
            if (msg.what == 10) {
                val view = userView
                view?.onClickUnLock()


            }
            false
        }
    }

    fun lockDoubleClick() {
        // Unlocks the view's click after 500 ms. A second call queues another message rather than
        // restarting the delay, so each call produces its own onClickUnLock.
        handler.sendEmptyMessageDelayed(10, 500)
    }

    /**
     * Read from shared preferences once, when the view model is built; later changes to the stored
     * flag do not show up here.
     */
    var showLeaveMsgGuide = ObservableBoolean(
        SharePreferenceUtils.readBoolean(
            Boss7Application.getAppContext(),
            "leaveMsgGuide"
        )
    )
    /**
     * Backing list for the adapter. It is handed to the view by reference through onResponse and
     * onDeleteMsgSuccess, so the view sees every later mutation. Because the list is
     * copy-on-write, forEach iterates a snapshot while response callbacks add or clear rows.
     */
    private val roomMsgList = CopyOnWriteArrayList<LeaveMsg>()

    /**
     * User filter sent with each list request. The fetch entry points set it before fetchMsg runs,
     * and loadMoreMsg reuses whatever value was set last.
     */
    private var userId: String? = null

    private var fakeCount: Int = 0

    /**
     * Last real message of the most recent page. When the next page arrives, this message gets its
     * divider back, so only the final row of the whole list hides its divider.
     */
    private var lastMessage: LeaveMsg? = null

    /**
     * Shares the visible real messages, together with the space, through
     * ShareSpaceMessageFragment. Nothing happens without a layout manager or visible real rows, or
     * when the view is not a Fragment attached to an activity.
     */
    fun share(layoutManager: LinearLayoutManager?) {
        if (layoutManager != null) {
            val list = findVisibleItems(layoutManager)
            if (list.isNotEmpty()) {
                val fragment = (userView as? Fragment)
                val activity: FragmentActivity? = fragment?.activity
                if (activity != null) {
                    val shareSpaceMessageFragment = ShareSpaceMessageFragment()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "ShareSpaceMessageListFragment_message_list",
                        list
                    )
                    bundle.putParcelable("ShareSpaceMessageListFragment_space", homeItem)
                    shareSpaceMessageFragment.arguments = bundle
                    shareSpaceMessageFragment.show(activity)
                }
            }
        }
    }

    /**
     * Optimistic update: the flag and count change before the request and are rolled back if it
     * fails. In onComplete the same values are copied onto the matching list rows.
     */
    fun addLike(leaveMsg: LeaveMsg) {
        AppLog.d(TAG, "addLike leaveMsg = $leaveMsg")
        leaveMsg.isLike = true
        leaveMsg.favouriteCount++
        val addDisposable = FavouriteApi.likeSpaceMessage(leaveMsg.id.toString())
            .subscribe(
                {
                    AppLog.d(TAG, "addLike success")
                    // Only when the liker is not the author does it send a custom IM like message
                    // to the author and open a private conversation with them. Liking your own
                    // message sends nothing.
                    val userId = leaveMsg.creatorId
                    val currentUserId = UserManager.get().userInfo?.id
                    if (currentUserId != userId) {
                        val message = ConversationHelper.obtainLikeLeaveMessage(
                            "[${homeItem.name}]",
                            leaveMsg.content,
                            leaveMsg.thumbUrl,
                            leaveMsg,
                            homeItem
                        )
                        val target = IMTarget(userId, leaveMsg.creatorName, IMTarget.TYPE_PRIVATE)
                        IMManagerDelegate.get().sendCustomMessage(target, message)
                        val fragment = userView as? Fragment
                        val conversationBean = ConversationBean()
                        conversationBean.name = leaveMsg.creatorName
                        conversationBean.id = userId
                        if (fragment != null) {
                            fragment.activity?.let {
                                JumpUtil.startPrivateConversation(it, conversationBean)
                            }
                        }
                    }
                },
                {
                    AppLog.d(TAG, "addLike exception = $it")
                    leaveMsg.isLike = false
                    leaveMsg.favouriteCount--
                    userView?.onDataChanged()
                },
                {
                    // Matters when leaveMsg is a different instance from the matching row. If it
                    // is the row itself, the copy changes nothing.
                    synLikeStatus(leaveMsg)
                    val view = userView
                    view?.onDataChanged()


                })
        addDisposable(addDisposable)
    }

    /**
     * Matches by id rather than by identity and updates every row with that id. A message shown
     * both in the hot section and in the newest section therefore ends with the same state in
     * both.
     */
    private fun synLikeStatus(leaveMsg: LeaveMsg) {
        roomMsgList.forEach { msg ->
            if (msg.id == leaveMsg.id) {
                msg.isLike = leaveMsg.isLike
                msg.favouriteCount = leaveMsg.favouriteCount
            }
        }
    }

    /**
     * Owner-only view: filters by the space creator and replaces the list with a type-1 header
     * plus the first page.
     */
    fun fetchSpaceOwnerMessages() {
        userId = homeItem?.creatorId
        sort = "createTime,desc"
        type = 1
        fetchMsg(clear = true, refresh = true, scrollToNewest = false)
    }

    /**
     * Filters by the current user; if no user info is present, userId becomes null.
     */
    fun fetchSelfMessages() {
        userId = UserManager.get().userInfo?.id
        sort = "createTime,desc"
        type = 2
        fetchMsg(clear = true, refresh = true, scrollToNewest = false)
    }

    /**
     * Full reload: the hottest messages first, then the newest through fetchMsg with clear =
     * false, which keeps the hot rows on top. Example: 3 hot messages and a 5-message first page
     * give [hot header, 3 hot, newest header, 5 newest]. That is size 10 with fakeCount 2, or 11
     * with fakeCount 3 once an end row is added because no more pages exist.
     */
    fun fetchData(scrollToNewest: Boolean) {
        userId = ""
        sort = "createTime,desc"
        type = 0
        AppLog.d(TAG, "fetchData scrollToNewest = $scrollToNewest")
        val addDisposable = CommentApi.getHottestMessageList(homeItem.id).subscribe({
            AppLog.d(TAG, "fetchData success")
            // The list is cleared here rather than in fetchMsg, and the view is notified of the
            // cleared list before the new rows go in.
            roomMsgList.clear()
            fakeCount = 0
            userView?.onDataChanged()
            if (it.isNotEmpty()) {
                addHot()
                // The hot header is added only when hot messages exist, and the last hot message
                // hides its divider to close the section.
                it[it.size - 1].hideDivider = true
            }
            roomMsgList.addAll(it)
            fetchMsg(false, true, scrollToNewest)
        }, {
            // On failure the newest page is never requested; the view just receives the current
            // list as a refresh.
            userView?.onResponse(roomMsgList, true)
            AppLog.d(TAG, "fetchData exception = $it")
        })
        addDisposable(addDisposable)
    }

    /**
     * Type 3 makes fetchMsg add the addAsc header, and the list is ordered by ascending creation
     * time.
     */
    fun fetchAscData() {
        userId = ""
        type = 3
        sort = "createTime,asc"
        fetchMsg(clear = true, refresh = true, scrollToNewest = false)
    }

    /**
     * When the page arrives, clear empties the list. refresh restarts paging from the first page
     * and adds the header or empty placeholder chosen by type. scrollToNewest scrolls to the last
     * real row once the request completes. The view is updated in onComplete or onError, not per
     * page.
     */
    private fun fetchMsg(clear: Boolean, refresh: Boolean, scrollToNewest: Boolean) {
        AppLog.d(TAG, "fetchMsg clear = $clear, refresh = $refresh, scrollToNewest = $scrollToNewest")
        var scrollPosition = 0
        if (refresh) {
            // Placeholder rows get a negative id, and each add* helper increments fakeCount when
            // it adds one. So roomMsgList.size - fakeCount is the number of real messages.
            // The tally is reset together with the list, so rows kept from before stay counted.
            paginationStrategy.resetPage()
        }
        val addDisposable = CommentApi.fetchMessageBoardMessageList(
            userId,
            homeItem.id,
            paginationStrategy.pageNum,
            paginationStrategy.pageSize,
            sort
        )
            .subscribe({ list ->
                AppLog.d(TAG, "fetchMsg success")
                if (clear) {
                    roomMsgList.clear()
                    fakeCount = 0
                }
                // Fed the received page size before hasMore() is read below.
                paginationStrategy.callback(list.size)
                if (refresh) {
                    // An empty refreshed page gets the empty placeholder instead of a header. An
                    // empty later page adds nothing.
                    if (list.isEmpty()) {
                        addEmpty()
                    } else {
                        when (type) {
                            0 -> addNewest()
                            1 -> addSpaceOnly()
                            2 -> addSelf()
                            3 -> addAsc()
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    lastMessage?.hideDivider = false
                    list[list.size - 1].hideDivider = true
                    lastMessage = list[list.size - 1]
                }
                roomMsgList.addAll(list)
                // Captured before addBottom, so it points at the last message row, not at the end
                // row. Example: 10 rows followed by the end row scroll to position 9.
                scrollPosition = roomMsgList.size - 1
                // Requires at least one real row, so an empty board shows only the empty
                // placeholder and never an end row.
                if (roomMsgList.size - fakeCount > 0 && !paginationStrategy.hasMore()) {
                    addBottom()
                }
            }, {
                AppLog.d(TAG, "fetchMsg exception = $it")
                // Errors report the unchanged list and paging state just as completion does, but
                // leave hasMessages and scrolling untouched.
                userView?.onMore(paginationStrategy.hasMore())
                userView?.onResponse(roomMsgList, refresh)
            },
                {
                    userView?.onMore(paginationStrategy.hasMore())
                    userView?.onResponse(roomMsgList, refresh)
                    hasMessages.set(roomMsgList.size - fakeCount > 0)
                    if (scrollToNewest) {
                        userView?.onScrollToPosition(scrollPosition)
                    }
                })
        addDisposable(addDisposable)
    }

    /**
     * Null when no view is attached or the view is not a MessageBoardView. Every caller uses ?.,
     * so the update is skipped in that case.
     */
    private val userView get() = baseView as? MessageBoardView?

    private fun findVisibleItems(layoutManager: LinearLayoutManager): ArrayList<LeaveMsg> {
        val visibleItemList: ArrayList<LeaveMsg> = ArrayList<LeaveMsg>()
        // With nothing laid out, both positions are -1, itemCount is 1 and an empty list is
        // returned. A single visible row also returns empty.
        val minPos = layoutManager.findFirstVisibleItemPosition()
        val maxPos = layoutManager.findLastVisibleItemPosition()
        val itemCount = maxPos - minPos + 1 //总共可见的item个数
        if (itemCount > 1) {
            for (i in minPos..maxPos) {
                // Adapter positions index roomMsgList directly, so the adapter must show this list
                // in the same order. The ids tested below are exactly the placeholder ids from the
                // add helpers.
                val item = roomMsgList[i]
                if (
                    item.id != -100L
                    && item.id != -101L
                    && item.id != -102L
                    && item.id != -103L
                    && item.id != -104L
                    && item.id != -105L
                    && item.id != -106L
                ) {
                    visibleItemList.add(item)
                }
            }
        }
        return visibleItemList
    }

    /**
     * Loads one message by id and hands it to setData. Failures are only logged, and the view gets
     * no callback.
     */
    fun getSingleBoard(commentsId: String) {
        AppLog.d(TAG, "getSingleBoard commentsId = $commentsId")
        val addDisposable = CommentApi.getSingleLeaveMsg(commentsId)
            .subscribe({
                AppLog.d(TAG, "getSingleBoard success")
                userView?.setData(it)
            }, {
                AppLog.d(TAG, "getSingleBoard exception = $it")
            })
        addDisposable(addDisposable)
    }

    /**
     * Mirror of addLike: the unlike is applied at once. The list rows are synced only on success,
     * and the flag and count are restored on error.
     */
    fun cancelLikeLike(leaveMsg: LeaveMsg) {
        AppLog.d(TAG, "cancelLikeLike leaveMsg = $leaveMsg")
        leaveMsg.isLike = false
        leaveMsg.favouriteCount--
        val addDisposable = FavouriteApi.cancelLikeSpaceMessage(leaveMsg.id.toString())
            .subscribe(
                {
                    AppLog.d(TAG, "cancelLikeLike success")
                    synLikeStatus(leaveMsg)
                    val view = userView
                    view?.onDataChanged()

                }, {
                    AppLog.d(TAG, "cancelLikeLike exception = $it")
                    leaveMsg.isLike = true
                    leaveMsg.favouriteCount++
                    userView?.onDataChanged()
                })
        addDisposable(addDisposable)
    }

    /**
     * The row is removed only after the server confirms. Progress shows on subscribe and is hidden
     * on error or completion.
     */
    fun deleteMsg(leaveMsg: LeaveMsg) {
        AppLog.d(TAG, "deleteMsg leaveMsg id = ${leaveMsg.id}")
        val addDisposable = CommentApi.deleteSpaceMessage(leaveMsg.id.toString())
            .subscribe({
                AppLog.d(TAG, "deleteMsg success")
                roomMsgList.remove(leaveMsg)
                // If only placeholders remain, the headers are dropped too and the list becomes a
                // single empty row. Example: [newest header, msg] becomes [empty] with fakeCount
                // 1.
                if (roomMsgList.size - fakeCount == 0) {
                    roomMsgList.clear()
                    fakeCount = 0
                    addEmpty()
                }
                userView?.onDeleteMsgSuccess(roomMsgList)
            }, {
                AppLog.d(TAG, "deleteMsg exception = $it")
                hideProgress()
            }, {
                hideProgress()
            }, {
                showProgress()
            })
        addDisposable(addDisposable)
    }

    /**
     * Shows progress and a toast only; a report does not change the list.
     */
    fun reportMsg(reportParameter: ReportParameter) {
        AppLog.d(TAG, "reportMsg reportParameter = $reportParameter")
        val addDisposable = CommonApi.report(reportParameter)
            .subscribe({
                AppLog.d(TAG, "reportMsg success")
                UIUtils.showToast(Boss7Application.getAppContext(), "举报成功")
            }, {
                AppLog.d(TAG, "reportMsg exception = $it")
                hideProgress()
            }, {
                hideProgress()
            }, {
                showProgress()
            })
        addDisposable(addDisposable)
    }

    /**
     * A .gif path is posted as given, without compression or upload. Other images are compressed
     * with Luban, uploaded through OssManager and posted with the returned URL. With no image, the
     * text is posted directly.
     */
    fun addLeaveMsg(content: String?, imageUrl: String?) {
        if (commenting) return
        commenting = true

        // Rejected only when both are empty. commenting is cleared first so the next attempt is
        // allowed.
        if (TextUtils.isEmpty(content).and(TextUtils.isEmpty(imageUrl))) {
            commenting = false
            UIUtils.showToast(Boss7Application.getAppContext(), "留言内容不能为空")
            return
        }
        showProgress()
        // Tells the code below whether the image branch has already taken over posting. Without
        // it, text-only posts would never be sent and image posts would be sent twice.
        var isImage = false
        imageUrl?.also {
            isImage = true
            if (it.toLowerCase().endsWith(".gif")) {
                postComment(it, content)
            } else {
                // ignoreBy(100) leaves files under 100 KB uncompressed, and the output goes to the
                // app's image directory. Luban reports the result through the listener, so posting
                // happens later, from those callbacks.
                Luban.with(Boss7Application.getAppContext())
                    .load(imageUrl)
                    .ignoreBy(100)
                    .setTargetDir(FileManager.getImageDir(Boss7Application.getAppContext()))
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}

                        override fun onSuccess(file: File?) {
                            // A null file ends the attempt quietly: progress is hidden and
                            // commenting cleared, with no toast.
                            if (file == null) {
                                hideProgress()
                                commenting = false
                                return
                            }
                            file.absolutePath.also {
                                OssManager.postImage(it, object : OssManager.Callback() {
                                    override fun onSuccess(url: String) {
                                        postComment(url, content)
                                    }

                                    override fun onFailed() {
                                        hideProgress()
                                        commenting = false
                                        UIUtils.showToast(
                                            Boss7Application.getAppContext(),
                                            "发送图片失败！"
                                        )
                                    }
                                })
                            }
                        }

                        override fun onError(e: Throwable) {
                            AppLog.e(e.toString())
                            hideProgress()
                            commenting = false
                        }
                    }).launch()
            }
        }
        if (!isImage) {
            postComment(imageUrl, content)
        }
    }

    /**
     * Each placeholder helper appends one row with a fixed negative id and increments fakeCount.
     * findVisibleItems excludes exactly these ids, -100 through -106.
     */
    private fun addEmpty() {
        fakeCount++
        val leaveMsg = LeaveMsg()
        leaveMsg.id = -101
        roomMsgList.add(leaveMsg)
    }

    private fun addHot() {
        fakeCount++
        val leaveMsg = LeaveMsg()
        leaveMsg.id = -100
        roomMsgList.add(leaveMsg)
    }

    private fun addNewest() {
        fakeCount++
        val leaveMsg = LeaveMsg()
        leaveMsg.id = -103
        roomMsgList.add(leaveMsg)
    }

    private fun addSpaceOnly() {
        fakeCount++
        val leaveMsg = LeaveMsg()
        leaveMsg.id = -104
        roomMsgList.add(leaveMsg)
    }

    private fun addAsc() {
        fakeCount++
        val leaveMsg = LeaveMsg()
        leaveMsg.id = -105
        roomMsgList.add(leaveMsg)
    }

    private fun addSelf() {
        fakeCount++
        val leaveMsg = LeaveMsg()
        leaveMsg.id = -106
        roomMsgList.add(leaveMsg)
    }

    /**
     * End-of-list row, appended by fetchMsg only after the last page.
     */
    private fun addBottom() {
        fakeCount++
        val leaveMsg = LeaveMsg()
        leaveMsg.id = -102
        roomMsgList.add(leaveMsg)
    }

    /**
     * Appends the next page using the current userId, sort and type. Paging is not reset, and no
     * header is added.
     */
    fun loadMoreMsg() {
        fetchMsg(clear = false, refresh = false, scrollToNewest = false)
    }

    /**
     * On success it broadcasts a MessageBoardEvent over EventBus and reloads the whole board
     * scrolled to the newest message. commenting stays set until the request errors or completes.
     */
    internal fun postComment(imageUrl: String?, content: String?) {
        AppLog.d(TAG, "postComment imageUrl = $imageUrl, content = $content")
        val addDisposable =
            CommentApi.addSpaceMsg(homeItem.id, content, imageUrl)
                .subscribe({
                    AppLog.d(TAG, "postComment success")
                    EventBus.getDefault().post(MessageBoardEvent(it))
                    fetchData(true)
                }, {
                    AppLog.d(TAG, "postComment exception = $it")
                    commenting = false
                    hideProgress()
                }, {
                    commenting = false
                    hideProgress()
                })
        addDisposable(addDisposable)
    }
}
