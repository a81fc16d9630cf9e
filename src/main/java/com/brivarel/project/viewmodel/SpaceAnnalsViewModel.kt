/*
 * Loads one space's details into bindable fields and pages its liked-by or joined user lists into
 * one list, which it hands to the attached view. Both list kinds share userList and mPagination,
 * so switching between them needs a load or refresh call first to reset the page. The detail fetch
 * and the list fetches run independently. Failures are only logged, but the list fetches still
 * report the current list to the view.
 */
package com.brivarel.project.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.FavouriteApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.view.SpaceActionListView
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class SpaceAnnalsViewModel : BaseViewModel() {

    val loveSpace = ObservableBoolean(false)
    val isCreator = ObservableBoolean(false)
    val title = ObservableField<String>()
    val createTime = ObservableField<String>()
    val ownerSay = ObservableField<String>()
    val userIndex = ObservableField<String>()
    val visitedCount = ObservableField<String>()
    val residentCount = ObservableField<String>()
    val likedCount = ObservableField<String>()
    val messageCount = ObservableField<String>()
    val spaceUserName = ObservableField<String>()
    /**
     * Shared by the like and join lists; it is cleared only when a page-1 result arrives, so later
     * pages are appended to it.
     */
    private val userList = mutableListOf<UserInfo>()
    /**
     * Its pageNum and pageSize are sent with every list request, and it receives the size of each
     * returned page; resetPage is called before every first-page load.
     */
    private var mPagination: PaginationStrategy = PaginationStrategy()
    val blockCount = ObservableField<String>()

    private var mSpaceAnnals: ConversationBean? = null

    val spaceAnnals: ConversationBean?
        get() = mSpaceAnnals

    fun fetchSpaceAnnals(roomId: String) {
        AppLog.d(TAG, "fetchSpaceAnnals roomId = $roomId")
        addDisposable(RoomApi.fetchSpaceDetail(roomId)
                .subscribe(Consumer {
                    AppLog.d(TAG, "fetchSpaceAnnals success")
                    mSpaceAnnals = it
                    spaceUserName.set(mSpaceAnnals?.creatorName)
                    title.set(mSpaceAnnals?.name)
                    loveSpace.set(mSpaceAnnals?.isLike!!)
                    // A missing createTime is formatted as Date(0), the epoch, instead of leaving
                    // the field empty.
                    createTime.set("创建于：" + TimeUtil.getFormatTime(mSpaceAnnals?.createTime
                            ?: java.util.Date(0)))
                    // TextUtils.isEmpty also treats null as empty, so a space without an
                    // introduction shows an empty string and no prefix.
                    ownerSay.set(
                            if (TextUtils.isEmpty(mSpaceAnnals?.introduce)) "" else "TA说：" + mSpaceAnnals?.introduce)
                    userIndex.set("你是这个时空的第 ${mSpaceAnnals?.userIndex} 人")
                    visitedCount.set(mSpaceAnnals?.joinCount.toString())
                    residentCount.set(mSpaceAnnals?.residentCount.toString())
                    likedCount.set(mSpaceAnnals?.favouriteCount.toString())
                    messageCount.set(mSpaceAnnals?.commentsCount.toString())
                    // Creator status is decided by comparing the current user's name with
                    // creatorName, not by any id.
                    isCreator.set(UserManager.get().getUserInfo()?.name == mSpaceAnnals?.creatorName)
                    blockCount.set(mSpaceAnnals?.blockCount.toString())
                }, Consumer {
                    AppLog.d(TAG, "fetchSpaceAnnals exception = $it")
                }))
    }

    /**
     * Same steps as refreshLikeList; both restart from the first page so the result replaces the
     * shared list.
     */
    fun loadLikeList(roomId: String) {
        mPagination.resetPage()
        fetchLikeList(roomId, true)
    }

    fun loadJoinList(roomId: String) {
        mPagination.resetPage()
        fetchJoinList(roomId, true)
    }

    fun refreshLikeList(roomId: String) {
        mPagination.resetPage()
        fetchLikeList(roomId, true)
    }

    fun refreshJoinList(roomId: String) {
        mPagination.resetPage()
        fetchJoinList(roomId, true)
    }

    /**
     * Does not reset the page, so it requests whatever page mPagination holds after the previous
     * result.
     */
    fun loadMoreLikeList(roomId: String) {
        fetchLikeList(roomId, false)
    }

    fun loadMoreJoinList(roomId: String) {
        fetchJoinList(roomId, false)
    }

    private fun fetchLikeList(roomId: String, isRefresh: Boolean) {
        AppLog.d(TAG, "fetchLikeList roomId = $roomId")

        addDisposable(FavouriteApi.fetchLikeSpaceList(roomId, mPagination.pageNum,
                mPagination.pageSize)
                .subscribe(Consumer {
                    AppLog.d(TAG, "fetchLikeList success")
                    // Checked before callback runs, so the test sees the page number that was
                    // actually requested; a page-1 result replaces the list instead of adding to
                    // it.
                    if (mPagination.pageNum == 1) {
                        userList.clear()
                    }
                    mPagination.callback(it.size)
                    userList.addAll(it)
                }, Consumer {
                    AppLog.d(TAG, "fetchLikeList exception = $it")
                    // On error the view still gets the unchanged list, so it can end its loading
                    // state; on success the view is notified once on completion, not for each
                    // emitted page.
                    getSpaceAnnalsUserListView()?.onUserListFetched(userList, isRefresh)
                }, Action { getSpaceAnnalsUserListView()?.onUserListFetched(userList, isRefresh) }))
    }

    private fun fetchJoinList(roomId: String, isRefresh: Boolean) {
        AppLog.d(TAG, "fetchJoinList roomId = $roomId")
        addDisposable(RoomApi.fetchSpaceJoinedUserList(roomId, mPagination.pageNum,
                mPagination.pageSize)
                .subscribe(Consumer {
                    AppLog.d(TAG, "fetchJoinList success")
                    if (mPagination.pageNum == 1) {
                        userList.clear()
                    }
                    mPagination.callback(it.size)
                    userList.addAll(it)
                }, Consumer {
                    AppLog.d(TAG, "fetchJoinList exception = $it")
                    getSpaceAnnalsUserListView()?.onUserListFetched(userList, isRefresh)
                }, Action { getSpaceAnnalsUserListView()?.onUserListFetched(userList, isRefresh) }))
    }

    /**
     * Returns null when no view is attached or it is another type, and the callbacks above are
     * then skipped without notice.
     */
    private fun getSpaceAnnalsUserListView(): SpaceActionListView? {
        val view = baseView
        return if (view is SpaceActionListView) {
            view
        } else {
            null
        }
    }

}
