/*
 * Loads a user's profile and paged timeline, formats the timeline entries for display, and handles
 * likes, unlikes and deletions on those entries. getUserInfo fetches the profile and then starts
 * getTimeLine, which fills mDataList with header rows from assembleData and formatted records from
 * sortBy. refresh and loadMore reuse the cached profile, so they do nothing until getUserInfo has
 * succeeded. Like and unlike calls change the record at once, roll it back if the request fails,
 * and copy the final state into matching list entries through synLikeStatus.
 */
package com.brivarel.project.viewmodel

import android.app.Activity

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
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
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
import com.brivarel.project.view.UserInfoView

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.Date

class UserInfoViewModel :BaseViewModel(){

    /**
     * Last record formatted by sortBy. It carries across pages so the first record of the next
     * page is compared with the last one shown. refresh clears it.
     */
    private var prevUserRecord: UserRecord? = null
    private val paginationStrategy = PaginationStrategy()
    /**
     * Single list handed to the view on every response. It is cleared only when page 1 arrives, so
     * later pages append to it.
     */
    private val mDataList = mutableListOf<UserRecord>()
    /**
     * One shared row, reused on every refresh. This works because mDataList is cleared before
     * assembleData adds it again.
     */
    private val space2 = UserRecord()
    /**
     * Cached profile from the last successful getUserInfo; refresh, loadMore and getUserInfo_2
     * read it.
     */
    private var mUserInfo: UserInfo? = null

    var actionMenuShown: ObservableField<Boolean> = ObservableField(false)
    var userInfo: MutableLiveData<UserInfo> = MutableLiveData()

    fun getUserInfo(userId: String) {
        AppLog.d(TAG, "getUserInfo userId = $userId")
        val subscribe = UserApi.getUserInfo(userId).subscribe(Consumer { userInfo->
            run {
                AppLog.d(TAG, "getUserInfo success")
                this.mUserInfo = userInfo
                this.userInfo?.value = userInfo
                // A frozen value of 5 reports "no user" to the view, and no timeline is requested.
                if (userInfo != null && userInfo.frozen == 5) {

                    getUserView()?.onNoUser()
                } else {
                    getTimeLine(userInfo)
                }
            }

        }, Consumer { e: Throwable? ->
            run {
                AppLog.d(TAG, "getUserInfo exception = $e")
                // On failure the logged-in user's own profile builds the header rows, and the view
                // gets that list with hasMore false.
                val userInfo = UserManager.get().userInfo
                if (userInfo != null) {
                    assembleData(userInfo, null)//自己创建假数据
                }

                getUserView()?.hasMore(false)
                getUserView()?.onUserInfoResponse(mDataList, true)
            }
        })
        addDisposable(subscribe)
    }

    fun getUserInfo_2(): UserInfo? {
        return mUserInfo
    }

    fun refresh() {
        val userInfo = mUserInfo
        if (userInfo != null) {
            // Both the pagination state and prevUserRecord must be reset, or sortBy would compare
            // page 1 against a record from the old list.
            prevUserRecord = null
            paginationStrategy.resetPage()
            getTimeLine(userInfo)
        }
    }

    fun loadMore() {
        val userInfo = mUserInfo
        if (userInfo != null) {
            getTimeLine(userInfo, false)
        }
    }

    /**
     * Requests the current page. On success the records are formatted and appended, and the
     * completion action pushes hasMore and the whole list to the view. isRefresh is false only for
     * loadMore.
     */
    private fun getTimeLine(userInfo: UserInfo, isRefresh: Boolean = true) {
        AppLog.d(TAG, "getTimeLine id = " + userInfo.id)
        val pageNum = paginationStrategy.pageNum
        val pageSize = paginationStrategy.pageSize
        val subscribe = UserApi.fetchTimeLine(userInfo.id, pageNum, pageSize).subscribe(Consumer<List<UserRecord>> { userRecords: List<UserRecord> ->
           run {
               AppLog.d(TAG, "getTimeLine success")
               // Only the first page clears the list and rebuilds the header rows, so later pages
               // append after the existing records.
               if (paginationStrategy.pageNum == 1) {
                   mDataList.clear()
                   assembleData(userInfo,userRecords)
               }
               // Receives the count of records returned; hasMore in the completion action reads
               // the strategy after this call.
               paginationStrategy.callback(userRecords.size)
               // Formatting runs before the records are added, and it may also update the previous
               // page's last record already in the list.
               sortBy(userRecords)
               mDataList.addAll(userRecords)
           }

        }, Consumer {e: Throwable? -> AppLog.d(TAG, "getTimeLine exception = $e")},
        Action {
           run {
               getUserView()?.hasMore(paginationStrategy.hasMore())
               getUserView()?.onUserInfoResponse(mDataList!!, isRefresh)
           }
        })
        addDisposable(subscribe)
    }

    /**
     * Sets each record's date-display flags by comparing it with the record before it, then fills
     * the text fields. Example: the record before is month 5 day 2 and this one is month 5 day 1
     * of the same year. Then showMD is true, showYear is false, the previous record's showLine
     * becomes true, and this record's showLine is true unless it is last in the batch.
     */
    private fun sortBy(userRecords: List<UserRecord>) {
        val size = userRecords.size
        for (i in 0 until size) {
            val userRecord = userRecords[i]
            // With no earlier record, the month and day are always shown, and the year is shown
            // only when it differs from the current year.
            if (prevUserRecord == null) {
                userRecord.showMD = true
                userRecord.showYear = !TimeUtil.isSameYear(Date(), userRecord.time)
            } else {
                userRecord.showMD = !TimeUtil.isSameDay(prevUserRecord!!.time, userRecord.time)
                userRecord.showYear = !TimeUtil.isSameYear(prevUserRecord!!.time, userRecord.time)
                prevUserRecord!!.showLine = !userRecord.showYear
                // The last record of a batch never gets a line; the next page's first record can
                // set it later through prevUserRecord.
                userRecord.showLine = if(i!=userRecords.size-1) !userRecord.showYear else false
            }
            userRecord.year = TimeUtil.getYear(userRecord.time).toString()+"年"
            val month = TimeUtil.getMonth(userRecord.time)
            val day = TimeUtil.getDayOfMonth(userRecord.time)
            // Month and day are zero-padded to two digits: month 3 becomes "03月" and day 12 stays
            // "12".
            userRecord.month = if (month >= 10) "$month"+"月" else "0$month"+"月"
            userRecord.day = if (day >= 10) "$day" else "0$day"
            userRecord.formatTime = TimeUtil.getHM(userRecord.time.time)
            // Advancing prevUserRecord here is what chains the comparison through the batch and
            // into the next page.
            prevUserRecord = userRecord
        }
    }

    /**
     * Adds a header row of type -1000 built from the profile. It then adds the shared space2 row
     * (-1001) when records exist, or a new row of type -1002 when the list is null or empty.
     */
    private fun assembleData(userInfo: UserInfo, t: List<UserRecord>?) {
        val first = UserRecord()
        first.type = -1000
        first.title = userInfo.name
        first.time = userInfo.createTime
        first.action = userInfo.description
        mDataList.add(first)

        if(!t.isNullOrEmpty()){
            space2.type  =  -1001
            mDataList.add(space2)
        }else{
            val record = UserRecord()
            record.type = -1002
            mDataList.add(record)
        }
    }

    /**
     * Optimistic unlike: the record changes at once and the view is told on success or on failure.
     */
    fun unlikeSpace(userRecord: UserRecord) {
        AppLog.d(TAG, "unlikeSpace userRecord = $userRecord")
        // The original count is kept so a failure restores it exactly, even when the decrement was
        // clamped at zero.
        val prevLikeCount = userRecord.payload.likeCount
        userRecord.payload.isLike = false
        if(userRecord.payload.likeCount<=0){
            userRecord.payload.likeCount = 0
        }else{
            userRecord.payload.likeCount = userRecord.payload.likeCount.minus(1)
        }

        // Throws if the payload's roomId is null, before any request is made.
        val subscribe = FavouriteApi.unlikeSpace(userRecord.payload.roomId!!).subscribe(Consumer {
            run {
                AppLog.d(TAG, "unlikeSpace success")
                synLikeStatus(userRecord)
               getUserView()?.onDataChanged()
            }
        }, Consumer {it: Throwable ->
            run {
                AppLog.d(TAG, "unlikeSpace exception = $it")
                userRecord.payload.isLike = true
                userRecord.payload.likeCount = prevLikeCount
                getUserView()?.onDataChanged()
            }
        })

        addDisposable(subscribe)
    }
    /**
     * Optimistic like: the count goes up by one at once. A failure reverses it by subtracting one.
     * The completion action syncs the list and refreshes the view.
     */
    fun  likeSpace(userRecord: UserRecord,activity: Activity,mUserInfo: UserInfo){
        AppLog.d(TAG, "likeSpace userRecord = $userRecord")
        userRecord.payload.isLike = true
        userRecord.payload.likeCount = userRecord.payload.likeCount.plus(1)
        val subscribe = FavouriteApi.likeSpace(userRecord.payload!!.roomId!!).subscribe(Consumer {
            run {
                AppLog.d(TAG, "likeSpace success")
                val userInfo = UserManager.get().userInfo
                // Messages are sent only when the viewed profile is not the logged-in user's own.
                if ( userInfo?.id != mUserInfo.id) {
                    val leaveMsg = LeaveMsg()
                    leaveMsg.content = userRecord.content
                    leaveMsg.thumbUrl = userRecord.photo
                    leaveMsg.createTime = userRecord.time
                    leaveMsg.favouriteCount = userRecord.payload!!.likeCount
                    leaveMsg.isLike = userRecord.payload!!.isLike
                    leaveMsg.roomId = userRecord.payload!!.roomId
                    leaveMsg.creatorName = mUserInfo.name
                    leaveMsg.creatorId = mUserInfo.id
                    leaveMsg.id = userRecord.targetId



                    val conversationBean = ConversationBean()
                    conversationBean.id = mUserInfo.id
                    conversationBean.name = mUserInfo.name
                    val messageBody = ConversationHelper.obtainLikeSpaceMessage(
                            userRecord.payload!!.roomName,
                            conversationBean
                    );

                    // The target is the viewed user, taken from the creator fields copied from
                    // mUserInfo above.
                    val target = IMTarget(leaveMsg.creatorId, leaveMsg.creatorName, IMTarget.TYPE_PRIVATE);
                    IMManagerDelegate.get().sendCustomMessage(target, messageBody)
                    // 发送的语录信息
                    CorpusHelper.sendRandomCorpus(4, target)

                }
            }
        }, Consumer {it: Throwable ->
            run {
                AppLog.d(TAG, "likeSpace exception = $it")
                userRecord.payload.isLike = false
                userRecord.payload.likeCount = userRecord.payload.likeCount.minus(1)
                getUserView()?.onDataChanged()
            }
        }, Action {
            run {
                synLikeStatus(userRecord)
                getUserView()?.onDataChanged()
            }
        })
        addDisposable(subscribe)

    }
    /**
     * Same optimistic pattern as unlikeSpace, but the request uses the record's targetId instead
     * of the payload's roomId.
     */
    fun cancelLikeLike(userRecord: UserRecord){
        AppLog.d(TAG, "cancelLikeLike userRecord = $userRecord")
        val prevLikeCount = userRecord.payload.likeCount
        userRecord.payload.isLike = false
        if(userRecord.payload.likeCount<=0){
            userRecord.payload.likeCount = 0
        }else{
            userRecord.payload.likeCount = userRecord.payload.likeCount.minus(1)
        }

        val subscribe = FavouriteApi.cancelLikeSpaceMessage(userRecord.targetId.toString()).subscribe(Consumer {
           run {
               AppLog.d(TAG, "cancelLikeLike success")
               synLikeStatus(userRecord)
               getUserView()?.onDataChanged()
           }
        }, Consumer {it: Throwable ->
            run {
                AppLog.d(TAG, "cancelLikeLike exception = $it")
                userRecord.payload.isLike = true
                userRecord.payload.likeCount = prevLikeCount
                getUserView()?.onDataChanged()
            }
        })
        addDisposable(subscribe)
    }

    /**
     * Like addLike's sibling likeSpace, but for a message entry. After sending the custom message,
     * it also opens a private conversation with the viewed user through the given activity.
     */
    fun addLike(userRecord: UserRecord,activity: Activity,mUserInfo: UserInfo) {
        AppLog.d(TAG, "addLike userRecord = $userRecord")
        userRecord.payload.isLike = true

        userRecord.payload.likeCount = userRecord.payload.likeCount.plus(1)
        val subscribe = FavouriteApi.likeSpaceMessage(userRecord.targetId.toString()).subscribe(Consumer {
            run {
                AppLog.d(TAG, "addLike success")
                val userInfo = UserManager.get().userInfo
                if ( userInfo?.id != mUserInfo.id) {
                    val leaveMsg = LeaveMsg()
                    leaveMsg.content = userRecord.content
                    leaveMsg.thumbUrl = userRecord.photo
                    leaveMsg.createTime = userRecord.time
                    leaveMsg.favouriteCount = userRecord.payload!!.likeCount
                    leaveMsg.isLike = userRecord.payload!!.isLike
                    leaveMsg.roomId = userRecord.payload!!.roomId
                    leaveMsg.creatorName = mUserInfo.name
                    leaveMsg.creatorId = mUserInfo.id
                    leaveMsg.id = userRecord.targetId

                    val conversationBean = ConversationBean()
                    conversationBean.id = mUserInfo.id
                    conversationBean.name = mUserInfo.name

                    // Unlike likeSpace, the message body also carries the content, the thumbnail
                    // and the built LeaveMsg.
                    val messageBody = ConversationHelper.obtainLikeLeaveMessage(
                            userRecord.payload!!.roomName,
                            leaveMsg.content,
                            leaveMsg.thumbUrl,
                            leaveMsg,
                            conversationBean)


                    val target = IMTarget(leaveMsg.creatorId, leaveMsg.creatorName, IMTarget.TYPE_PRIVATE);
                    IMManagerDelegate.get().sendCustomMessage(target, messageBody)



                    JumpUtil.startPrivateConversation(activity, conversationBean)
                }
            }
        }, Consumer {it: Throwable ->
            run {
                AppLog.d(TAG, "addLike exception = $it")
                userRecord.payload.isLike = false
                userRecord.payload.likeCount = userRecord.payload.likeCount.minus(1)
                getUserView()?.onDataChanged()
            }
        }, Action {
            run {
                synLikeStatus(userRecord)
                getUserView()?.onDataChanged()
            }
        })
        addDisposable(subscribe)
    }

    /**
     * The record passed in may be a different object from the list entries, so every entry with
     * the same id gets its like flag and count copied.
     */
    private fun synLikeStatus(userRecord: UserRecord) {
        for (mDatum in mDataList) {
            if(mDatum.id ==  userRecord.id){
                mDatum.payload.isLike = userRecord.payload.isLike
                mDatum.payload.likeCount = userRecord.payload.likeCount
            }
        }
    }

    /**
     * Fetches a space's details and opens its conversation. On failure it shows a toast only for
     * the three recognized server message texts; any other error is just logged.
     */
    fun getRoomDetail(id: String, activity: Activity) {
        AppLog.d(TAG, "getRoomDetail id = " + id)
        val subscribe = RoomApi.fetchSpaceDetail(id, false).subscribe(Consumer<ConversationBean> { bean->
            run {
                AppLog.d(TAG, "getRoomDetail success")


                // While a call is shown as floating, entering a space of call type is refused with
                // a toast.
                if(bean.type==  Constant.TYPE_CALL &&RCloudCallManager.get().isShowFloating){
                    UIUtils.showToast(Boss7Application.getAppContext(), "当前在语音通话中，请稍后再试")
                    return@Consumer
                }

                JumpUtil.startSpaceConversation(
                        activity,
                        bean,
                        false)
            }
        }, Consumer<Throwable> { it->
            run {
                AppLog.d(TAG, "getRoomDetail exception = $it")
                val message = it.message
                if (message != null && message.contains("时空正在审核中!")) {
                    UIUtils.showToast(Boss7Application.getAppContext(), "时空正在审核中")
                }else if(message != null && message.contains("时空已经下线")){
                    UIUtils.showToast(Boss7Application.getAppContext(), "时空已经下线")
                }else if(message != null && message.contains("时空不存在")){
                    UIUtils.showToast(Boss7Application.getAppContext(), "时空不存在")
                }
            }
        })
        addDisposable(subscribe)
    }

    /**
     * Null when no view is attached or the attached view is not a UserInfoView, so every view call
     * above is skipped in that case.
     */
    fun getUserView(): UserInfoView? {
        return baseView as? UserInfoView
    }

    fun deleteTimeLine(userRecord: UserRecord) {
        AppLog.d(TAG, "deleteTimeLine userRecord = $userRecord")
        // Completion triggers refresh, which reloads from page 1 so the deleted entry disappears.
        val subscribe = FavouriteApi.deleteTimeLine(userRecord.id.toString()).subscribe(Consumer { }, Consumer { e: Throwable? -> AppLog.d(TAG, "exception = $e") }, Action { refresh() })
        addDisposable(subscribe)
    }
    fun commentsDelete(userRecord: UserRecord){
        AppLog.d(TAG, "deleteTimeLine userRecord = $userRecord")
        val payload = userRecord.payload
        // A null payload or commentsId gives a null string here, which counts as empty, so the
        // method returns without a request.
        val isNullOrEmpty = payload?.commentsId?.toString().isNullOrEmpty()
        if(isNullOrEmpty) return;

        // Like deleteTimeLine, success reloads the whole timeline from page 1.
        val subscribe = FavouriteApi.commentsDelete(payload?.commentsId.toString()).subscribe(Consumer { }, Consumer { e: Throwable? -> AppLog.d(TAG, "exception = $e") }, Action { refresh() })
        addDisposable(subscribe)
    }
}
