/*
 * Backs a profile screen: it loads a user's info, then pages through that user's timeline into one
 * list of UserRecord rows that starts with two header rows, and passes results to a ProfileView.
 * getAccountInfo must run first, because it resets paging and the date-grouping state and stores
 * the UserInfo that loadMore reuses. Like and unlike actions change a record locally before the
 * request, copy the result into matching list rows, and roll back on error; delete actions reload
 * the whole profile instead. Every request's Disposable is handed to addDisposable.
 */
package com.brivarel.project.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.FavouriteApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.view.ProfileView
import java.util.Date

class ProfileViewModel : BaseViewModel() {
    /**
     * Set only by a successful getAccountInfo; while it is null, loadMore does nothing.
     */
    private var mUserInfo: UserInfo? = null
    private val paginationStrategy = PaginationStrategy()
    /**
     * Rows shown by the view: the two header rows from assembleData, then timeline records in page
     * order.
     */
    private val mDataList: MutableList<UserRecord> = ArrayList()

    /**
     * Read only by likeSpace to address its IM message; null values become empty text there.
     */
    val creatorId = ObservableField<String>()
    val creatorName = ObservableField<String>()

    val name = MutableLiveData<String>()

    var actionMenuShown = ObservableField<Boolean>(false)

    /**
     * Last record annotated by sortBy, kept across pages so the first record of a new page is
     * grouped against the last record of the previous page; getAccountInfo clears it.
     */
    private var prevUserRecord: UserRecord? = null

    fun getAccountInfo(userId: String) {
        // An empty id returns before any state is reset.
        if (TextUtils.isEmpty(userId)) {
            return
        }

        // Both resets are needed so a new load starts at the first page and sortBy treats its
        // first record as the start of a group.
        prevUserRecord = null
        paginationStrategy.resetPage()
        AppLog.d(getTAG(), "getAccountInfo userId = $userId")

        val d = UserApi.getUserInfo(userId)
                .subscribe({ info ->

                    AppLog.d(getTAG(), "getAccountInfo success")
                    mUserInfo = info
                    getUserView()?.onUserInfoResponse(info)

                    // The timeline is fetched only after the info arrives, because it needs the
                    // user's id and builds its header rows from this info.
                    getTimeLine(info)
                }, { e ->

                    AppLog.d(getTAG(), "getAccountInfo exception = $e")

                    // On failure the header is rebuilt from the signed-in user's info held by
                    // UserManager, not from the requested userId; if none is held, the list goes
                    // to the view unchanged.
                    UserManager.get().userInfo?.let {
                        mDataList.clear()
                        assembleData(it)
                    }

                    getUserView()?.onUserInfoResponse(mDataList, true)
                })

        addDisposable(d)
    }

    fun loadMore() {
        mUserInfo?.let {
            getTimeLine(it, false)
        }
    }

    /**
     * isRefresh is only forwarded to the view; loadMore passes false.
     */
    private fun getTimeLine(userInfo: UserInfo, isRefresh: Boolean = true) {
        AppLog.d(getTAG(), "getTimeLine id = ${userInfo.id}")

        val d = UserApi.fetchTimeLine(userInfo.id, paginationStrategy.pageNum, paginationStrategy.pageSize)
                .subscribe({ list ->
                    AppLog.d(getTAG(), "getTimeLine success")
                    // On the first page the list is rebuilt, so a refresh replaces the old rows
                    // instead of appending to them.
                    if (paginationStrategy.pageNum == 1) {
                        mDataList.clear()
                        assembleData(userInfo)
                    }

                    // Annotation must run before addAll, and it can also change the previous
                    // page's last row, which is already in the list, through prevUserRecord.
                    sortBy(list)

                    mDataList.addAll(list)
                    // The returned page size is reported to the strategy, and its hasMore answer
                    // goes to the view on completion.
                    paginationStrategy.callback(list.size)
                }, { e ->
                    AppLog.d(getTAG(), "getTimeLine exception = $e")
                }, {
                    // These calls run only on completion; in RxJava an error skips this block, so
                    // a failed page leaves the view unchanged apart from the log.
                    getUserView()?.hasMore(paginationStrategy.hasMore())
                    getUserView()?.onUserInfoResponse(mDataList, isRefresh)
                })

        addDisposable(d)
    }

    /**
     * Sets display flags and date labels on each record in place, comparing each record with the
     * one before it, including the last record of the previous page.
     */
    private fun sortBy(userRecords: List<UserRecord>) {
        val size = userRecords.size
        for (i in 0 until size) {
            val record = userRecords[i]
            val prevRecord = prevUserRecord
            // Only the first record after a reset takes this branch: it always shows month and
            // day, shows the year only when it is not in the current year, and leaves showLine
            // unset.
            if (prevRecord == null) {
                record.showMD = true
                record.showYear = !TimeUtil.isSameYear(Date(), record.time)
            } else {
                // 月和日有一个不相同就分到新的一天
                record.showMD = !TimeUtil.isSameDay(prevRecord.time, record.time)

                // 是否需要显示year，只有在year不相同的时候显示
                record.showYear = !TimeUtil.isSameYear(prevUserRecord!!.time, record.time)

                // 当上一条以及当前都是同一年的时候，出现竖线，并且它不在列表的最后一位
                prevUserRecord!!.showLine = !record.showYear
                // Example: in a batch of three records from one year, the first two end with
                // showLine true and the third false; if the next page starts in that same year,
                // the third is switched to true through prevUserRecord.
                record.showLine = i != userRecords.size - 1 && !record.showYear
            }

            // 年月日
            record.year = "${TimeUtil.getYear(record.time)}年"
            val month = TimeUtil.getMonth(record.time)
            val day = TimeUtil.getDayOfMonth(record.time)
            record.month = if (month >= 10) "${month}月" else "${month}月"
            // The day is padded to two digits, so 7 gives "07" and 12 stays "12"; the month gets
            // no padding.
            record.day = if (day >= 10) "$day" else "0$day"

            record.formatTime = TimeUtil.getHM(record.time.time)

            // Updated on every pass so the next record, on this page or the next, is compared with
            // this one.
            prevUserRecord = record
        }
    }

    fun getUserView(): ProfileView? {
        // Null when the attached view is not a ProfileView, so every call made through it is
        // skipped.
        return baseView as? ProfileView
    }

    /**
     * Reads only its argument, which shadows the mUserInfo field.
     */
    private fun assembleData(mUserInfo: UserInfo) {
        // 加入user info
        val item1 = UserRecord()
        // Both header types are negative numbers; only the -1000 row carries the user's name,
        // creation time and description.
        item1.type = -1000
        item1.title = mUserInfo.name
        item1.time = mUserInfo.createTime
        item1.action = mUserInfo.description

        val item2 = UserRecord()
        item2.type = -1001

        mDataList.add(item1)
        mDataList.add(item2)
    }

    /**
     * Updates the record at once, before the server answers, and never lets the count go below
     * zero; the local change is undone if the request fails.
     */
    fun cancelLikeLike(userRecord: UserRecord) {
        AppLog.d(getTAG(), "cancelLikeLike userRecord = $userRecord")
        // Saved so that a failure restores the exact earlier count, even when that count was
        // already zero.
        val prevLikeCount = userRecord.payload.likeCount

        userRecord.payload.isLike = false
        if (userRecord.payload.likeCount <= 0) {
            userRecord.payload.likeCount = 0
        } else {
            userRecord.payload.likeCount--
        }
        val d = FavouriteApi.cancelLikeSpaceMessage(userRecord.targetId.toString())
                .subscribe({
                    AppLog.d(getTAG(), "cancelLikeLike success")

                    // Copies the new state into every list row with the same id before the view
                    // redraws.
                    synLikeStatus(userRecord)
                    getUserView()?.onDataChanged()
                }, { e ->
                    AppLog.d(getTAG(), "cancelLikeLike exception = $e")
                    userRecord.payload.isLike = true
                    userRecord.payload.likeCount = prevLikeCount
                    getUserView()?.onDataChanged()
                })

        addDisposable(d)

    }

    fun addLike(userRecord: UserRecord) {
        AppLog.d(getTAG(), "addLike userRecord = $userRecord")

        userRecord.payload.isLike = true
        // The count rises before the request and drops back if the request fails.
        userRecord.payload.likeCount++
        val d = FavouriteApi.likeSpaceMessage(userRecord.targetId.toString())
                .subscribe({
                    AppLog.d(getTAG(), "addLike success")
                    synLikeStatus(userRecord)
                    getUserView()?.onDataChanged()
                }, { e ->
                    AppLog.d(getTAG(), "addLike exception = $e")
                    // The rollback subtracts one instead of restoring a saved value, undoing the
                    // earlier increment.
                    userRecord.payload.isLike = false
                    userRecord.payload.likeCount--
                    getUserView()?.onDataChanged()
                })

        addDisposable(d)
    }

    /**
     * Matches on id and updates every matching row, not only the first; a record that is itself in
     * the list matches itself.
     */
    private fun synLikeStatus(userRecord: UserRecord) {
        for (record in mDataList) {
            if (record.id == userRecord.id) {
                record.payload.isLike = userRecord.payload.isLike
                record.payload.likeCount = userRecord.payload.likeCount
            }
        }
    }

    fun unlikeSpace(userRecord: UserRecord) {
        AppLog.d(getTAG(), "unlikeSpace userRecord = $userRecord")
        val prevLikeCount = userRecord.payload.likeCount

        userRecord.payload.isLike = false
        if (userRecord.payload.likeCount <= 0) {
            userRecord.payload.likeCount = 0
        } else {
            userRecord.payload.likeCount--
        }

        // The message-level calls use targetId, but space likes and unlikes are keyed by the
        // payload's roomId.
        val spaceId = userRecord.payload.roomId
        val d = FavouriteApi.unlikeSpace(spaceId)
                .subscribe({
                    AppLog.d(getTAG(), "unlikeSpace success")
                    synLikeStatus(userRecord)
                    getUserView()?.onDataChanged()
                }, { e ->
                    AppLog.d(getTAG(), "unlikeSpace exception = $e")
                    userRecord.payload.isLike = true
                    userRecord.payload.likeCount = prevLikeCount
                    getUserView()?.onDataChanged()
                })
        addDisposable(d)
    }

    fun getRoomDetail(id: String, activity: Activity) {
        AppLog.d(getTAG(), "getRoomDetail id = $id")

        val d = RoomApi.fetchSpaceDetail(id, false)
                .subscribe(
                        { conversationBean ->
                            AppLog.d(getTAG(), "getRoomDetail success")
                            // A call-type space is not opened while a floating call window is
                            // shown; a toast is shown instead.
                            if (conversationBean.type == Constant.TYPE_CALL && RCloudCallManager.get().isShowFloating) {
                                UIUtils.showToast(Boss7Application.getAppContext(), "当前在语音通话中，请稍后再试")
                            } else {
                                JumpUtil.startSpaceConversation(activity, conversationBean, false)
                            }
                        },
                        { e ->
                            AppLog.d(getTAG(), "getRoomDetail exception = $e")
                            // Errors are matched by their message text; any other error is only
                            // logged.
                            when {
                                e.message?.contains("时空正在审核中!") == true -> UIUtils.showToast(Boss7Application.getAppContext(), "时空正在审核中")
                                e.message?.contains("时空已经下线") == true -> UIUtils.showToast(Boss7Application.getAppContext(), "时空已经下线")
                            }
                        }
                )
        addDisposable(d)
    }

    fun likeSpace(userRecord: UserRecord, activity: Activity) {
        AppLog.d(getTAG(), "likeSpace userRecord = $userRecord")

        userRecord.payload.isLike = true
        userRecord.payload.likeCount++
        val spaceId = userRecord.payload.roomId
        val d = FavouriteApi.likeSpace(spaceId)
                .subscribe({
                    AppLog.d(getTAG(), "likeSpace success")

                    //send corpus and message
                    if (!TextUtils.equals(creatorId.get(), UserManager.get().userInfo?.id)) {
                        // Null creator fields become empty text because these vals are declared as
                        // non-null String.
                        val targetId: String = if (creatorId.get() == null) {
                            ""
                        } else {
                            creatorId.get()!!
                        }

                        val targetName: String = if (creatorName.get() == null) {
                            ""
                        } else {
                            creatorName.get()!!
                        }

                        val imTarget = IMTarget(targetId, targetName, IMTarget.TYPE_PRIVATE)

                        IMManagerDelegate.get().sendCustomMessage(imTarget,
                                ConversationHelper.obtainLikeSpaceMessage(userRecord.payload.roomName, null))

                        // Sent to the same target right after the like message.
                        CorpusHelper.sendRandomCorpus(4, imTarget)
                    }
                }, { e ->
                    AppLog.d(getTAG(), "likeSpace exception = $e")
                    userRecord.payload.isLike = false
                    userRecord.payload.likeCount--
                    getUserView()?.onDataChanged()
                }, {
                    // Syncing is done only on completion; a failed request undoes the local
                    // increment instead.
                    synLikeStatus(userRecord)
                    getUserView()?.onDataChanged()
                })

        addDisposable(d)
    }

    fun deleteTimeLine(userRecord: UserRecord) {
        AppLog.d(getTAG(), "deleteTimeLine userRecord = $userRecord")

        val d = FavouriteApi.deleteTimeLine(userRecord.id.toString())
                .subscribe({
                }, { e ->
                    AppLog.d(getTAG(), "exception = $e")
                }, {
                    // On completion the signed-in user's profile is reloaded from page one; with
                    // no signed-in user the id is empty and getAccountInfo returns at once.
                    getAccountInfo(UserManager.get().userInfo?.id ?: "")
                })

        addDisposable(d)
    }

    fun commentsDelete(userRecord: UserRecord) {
        AppLog.d(getTAG(), "deleteTimeLine userRecord = $userRecord")

        val comments = userRecord.payload
        // A null id gives empty text, so this check stops a commentsId that is null or whose
        // text is empty.
        val target = comments?.commentsId?.toString() ?: ""
        if (target.isEmpty()) return

        val d = FavouriteApi.commentsDelete(target)
                .subscribe({
                }, { e ->
                    AppLog.d(getTAG(), "exception = $e")
                }, {
                    // As in deleteTimeLine, only completion triggers a full reload; an error is
                    // only logged.
                    getAccountInfo(UserManager.get().userInfo?.id ?: "")
                })

        addDisposable(d)
    }
}
