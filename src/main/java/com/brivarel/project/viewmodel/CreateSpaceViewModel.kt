/*
 * Backs the create-space screen. check validates the name and introduction and shows a toast on
 * the first failure. createSpace sends the name, the introduction and the current spaceType,
 * showing progress while the request runs, and passes the result to the attached CreateSpaceView.
 * searchNormalSpace runs a paged space search and publishes each page only through the
 * searchSpaceList LiveData.
 */
package com.brivarel.project.viewmodel

import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.view.CreateSpaceView

class CreateSpaceViewModel : BaseViewModel() {
    private val spaceType = ObservableInt(0)
    /**
     * Starts at 0/150, matching the 150-character introduction limit enforced in check.
     */
    val wordsLimit = ObservableField<String>("0/150")
    val isOverLimit = ObservableBoolean(false)
    var spaceTypeSingle = ObservableField<Boolean>(false)

    /**
     * 搜索普通空间的分页策略
     */
    private var mNormalSpacePaginationStrategy = PaginationStrategy()

    var searchSpaceList: MutableLiveData<List<ConversationBean>> = MutableLiveData()

    fun getSpaceType(): ObservableInt {
        return spaceType
    }

    fun check(spaceName: String?, desc: String): Boolean {
        if (spaceName != null) {
            // 判断是否全是空格
            val spaceNameNoSpace = spaceName.trim { it <= ' ' }
            if (TextUtils.isEmpty(spaceNameNoSpace)) {
                UIUtils.showToast(Boss7Application.appContext, "请填写一下时空名称～")
                return false
            }
        }
        // A 150-character introduction passes and a 151-character one fails.
        if (desc.length > 150) {
            UIUtils.showToast(Boss7Application.appContext, "字数超过限制了~")
            return false
        }
        return true
    }

    fun createSpace(spaceName: String, introduce: String) {
        AppLog.d(TAG, "createSpace spaceName = $spaceName, introduce = $introduce")
        // The four lambdas are onNext, onError, onComplete and onSubscribe, so progress appears on
        // subscription and is hidden on either error or completion.
        val subscribe = RoomApi.createSpace(spaceName, introduce, spaceType.get())
            .subscribe({
                AppLog.d(TAG, "createSpace success")
                userView?.onRoomCreate(it)
            }, {
                AppLog.d(TAG, "createSpace exception = $it")
                hideProgress()
            }, {
                hideProgress()
            }, {
                showProgress()
            })
        addDisposable(subscribe)
    }

    val userView: CreateSpaceView?
        get() {
            return baseView as? CreateSpaceView
        }

    fun searchNormalSpace(searchContent: String, reset: Boolean = true) {
        AppLog.d(TAG, "searchNormalSpace content = $searchContent")
        //刷新时重置页码
        if (reset) {
            mNormalSpacePaginationStrategy.resetPage()
        }
        val subscribe = SearchApi
            .querySpaceData(
                searchContent,
                mNormalSpacePaginationStrategy.pageNum,
                mNormalSpacePaginationStrategy.pageSize
            )
            .subscribe({ dataList ->
                AppLog.d(TAG, "searchNormalSpace success")
                // The page size is reported to the strategy, and then the LiveData value is
                // replaced by this page alone rather than appended to earlier pages.
                mNormalSpacePaginationStrategy.callback(dataList.size)
                searchSpaceList.value = dataList
            }, {
                AppLog.d(TAG, "searchNormalSpace exception = $it")
            })
        addDisposable(subscribe)
    }
}
