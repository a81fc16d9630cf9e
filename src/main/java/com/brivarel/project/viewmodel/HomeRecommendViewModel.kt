/*
 * Drives a home grid of rooms: it loads the list, inserts fixed nearby, ad and random entries,
 * then polls for user counts and new rooms while the screen is visible. fetchData or refreshData
 * build spaceList through assembleData, which also records the known room ids and since; fetchData
 * then starts the polling worker. refresh sends those ids and since to the server, updates counts
 * in place and keeps unseen rooms in additionalSpaceList, exposing their number through
 * newSpaceCount until getAdditionalSpaceList merges them. Location updates fill lat and lng, which
 * gate getNearbyCount, and onUserVisible pauses and resumes polling.
 */
package com.brivarel.project.viewmodel

import android.Manifest
import android.app.Activity
import android.location.Location
import android.os.Looper
import androidx.databinding.ObservableInt
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.api.GridApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.LocationUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.work.Worker
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.view.RecommendView
import io.reactivex.functions.Action
import java.lang.ref.WeakReference
import pub.devrel.easypermissions.EasyPermissions

class HomeRecommendViewModel(val roomType: Int) : BaseViewModel() {

    /**
     * Number of polled rooms not yet merged into the list; refreshData and getAdditionalSpaceList
     * reset it to zero.
     */
    val newSpaceCount = ObservableInt(0)

    /**
     * List last handed to the view; refresh changes userCount on its items in place rather than
     * replacing them.
     */
    private var spaceList: ArrayList<ConversationBean>? = null
    /**
     * Rooms from the latest poll whose ids are not in ids; each check replaces the whole list.
     */
    private var additionalSpaceList: ArrayList<ConversationBean>? = null

    internal var worker: Worker? = null
    private var isDataInit: Boolean = false
    /**
     * While true, refresh returns before calling the server, so polling stays idle until
     * onUserVisible(true).
     */
    private var isInBackground: Boolean = false

    /**
     * One instance reused by every assembleData call, placed at index 7 or at the end.
     */
    private val randomSpace = ConversationBean().apply {
        name = "时空任意门"
        type = ConversationBean.RANDOM
    }

    /**
     * Its name is overwritten by the type-1 banner entry in getHomeBannerData.
     */
    private val adSpace = ConversationBean().apply {
        name = "广告运营位"
        type = ConversationBean.AD
    }

    // 附近
    private var lng: Double = -1.0
    /**
     * -1.0 in either coordinate means no fix yet; getNearbyCount does nothing until both are set.
     */
    private var lat: Double = -1.0
    private var mLocationUtils = LocationUtil(Boss7Application.getAppContext(), LocationCallBack(this))
    /**
     * The nearby entry is mutated in place (permission flag, summed userCount), so the same object
     * already in spaceList shows the new values.
     */
    private var mLbsItem = NearbyConversationBean().apply {
        name = "附近"
        type = ConversationBean.NB_TYPE
    }

    init {
        // Permission is checked only here and in later explicit calls; a grant made afterwards has
        // no effect until requestLocationUpdates runs again.
        requestLocationUpdates()
    }

    /**
     * successCallback runs before the success toast; on failure the error is only logged and
     * toasted.
     */
    fun quitRoom(id: String, successCallback: (() -> Unit)? =null){
        AppLog.d(TAG, "quitRoom id = $id")
        RoomApi.quitRoom(id).subscribe({
            AppLog.d(TAG, "quitRoom success")

            successCallback?.invoke()

            UIUtils.showToast(Boss7Application.getAppContext(), "退出时空成功~")
        }, {
            AppLog.d(TAG, "quitRoom exception = $it")

            UIUtils.showToast(Boss7Application.getAppContext(), "退出时空失败/(ㄒoㄒ)/~~")
        }).apply { addDisposable(this) }

    }
    /**
     * 获取首页轮播图数据
     */
    fun getHomeBannerData() {
        AppLog.d(TAG, "getHomeBannerData")
        CommonApi.getHomeBannerData().subscribe({
            AppLog.d(TAG, "getHomeBannerData success")
            // If several entries have type 1, the last one's name wins.
            it.forEach {
                if (it.type == 1){
                    adSpace.name = it.name
                }
            }
        }, {
            AppLog.d(TAG, "getHomeBannerData exception = $it")
        }).apply { addDisposable(this) }
    }


    fun onUserVisible(isUserVisibleHint: Boolean) {
        if (isUserVisibleHint) {
            // The flag is cleared first because startLongPolling refuses to start while in
            // background.
            isInBackground = false
            startLongPolling()
        } else {
            // If a request is still in flight, its completion restarts the worker, but that next
            // refresh returns at once because of this flag.
            worker?.stop()
            isInBackground = true
        }
    }

    fun requestLocationUpdates() {
        val locationPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // EasyPermissions reports true only when both permissions are granted.
        mLbsItem.hasLbsPermission = EasyPermissions.hasPermissions(Boss7Application.getAppContext(), *locationPermission)
        if (mLbsItem.hasLbsPermission) {
            mLocationUtils.requestLocationUpdates()
        }
    }

    fun fetchData() {
        AppLog.d(TAG, "fetchData")
        GridApi.fetchSpaceList(roomType).subscribe({
            AppLog.d(TAG, "fetchData success")
            // Order matters: isDataInit must be set before startLongPolling, which checks it.
            assembleData(it)
            isDataInit = true
            startLongPolling()
        }, {
            AppLog.d(TAG, "fetchData exception = $it")
        }, {
            // The view is notified from the completion callback, not the success one.
            notifySpaceListChanged()
        }).apply { addDisposable(this) }
    }

    fun startHomeAd(activity: Activity) {
        AppLog.d(TAG, "startHomeAd")
        CommonApi.getHomeBannerData().subscribe({
            AppLog.d(TAG, "startHomeAd success")
            // One screen is opened for each type-1 entry.
            it.forEach {
                if (it.type == 1){
                    val shareVO = it.payload.image
                    JumpUtil.startAcitvitiesFragmentActivity(activity,shareVO,it.name)
                }
            }
        }, {
            AppLog.d(TAG, "startHomeAd exception = $it")
        }).apply { addDisposable(this) }

    }

    fun refreshData() {
        AppLog.d(TAG, "refreshData")
        GridApi.refreshHome(roomType).subscribe({
            AppLog.d(TAG, "refreshData success")
            // Pending new rooms and their count are dropped before rebuilding; unlike fetchData,
            // polling is not restarted here.
            additionalSpaceList?.clear()
            newSpaceCount.set(0)
            assembleData(it)
            isDataInit = true
        }, {
            AppLog.d(TAG, "refreshData exception = $it")
        }, {
            notifySpaceListChanged()
        }).apply { addDisposable(this) }
    }

    fun getAdditionalSpaceList(): ArrayList<ConversationBean> {
        since = TimeUtil.getCurrentDate()
        //复制一份数据源 给Adapter
        val newData = ArrayList<ConversationBean>()
        // Pending rooms are appended to the current list and copied into a new list. For example,
        // 10 current and 3 pending give 13 items and 3 more ids. If spaceList is null, pending
        // rooms are cleared without being merged.
        spaceList?.let {
            additionalSpaceList?.takeIf { additionalSpaceList ->
                additionalSpaceList.isNotEmpty()
            }?.let {
                for (bean in it) {
                    spaceList?.add(bean)
                    //加入新的Conversation的id
                    ids.add(bean.id)
                }
            }
            newData.addAll(it)
        }

        newSpaceCount.set(0)
        //更新数据源
        spaceList = newData
        additionalSpaceList?.clear()
        return newData
    }

    fun getNearbyCount() {
        AppLog.d(TAG, "getNearbyCount permission = ${mLbsItem.hasLbsPermission}, lat = $lat, lng = $lng")
        // For example, nearby rooms with 4, 0 and 2 users set mLbsItem.userCount to 6.
        if (mLbsItem.hasLbsPermission && lat != -1.0 && lng != -1.0) {
            val page = 10
            SearchApi.getNearbyListData(lat, lng, page,false).subscribe({
                AppLog.d(TAG, "getNearbyCount success")
                var nearbyCount = 0
                for (nearbyConversationBean in it) {
                    nearbyCount += nearbyConversationBean.userCount
                }
                mLbsItem.userCount = nearbyCount
            }, {
                AppLog.d(TAG, "getNearbyCount exception = $it")
            }).apply { addDisposable(this) }


        }
    }

    /**
     * Ids of the server rooms in the current list, without the inserted entries; sent to
     * fetchNewestSpace and used to spot new rooms.
     */
    private val ids = HashSet<String>()
    private var since = ""

    internal fun refresh() {
        AppLog.d(TAG, "refresh isInBackground = $isInBackground, ids.size = ${ids.size}")
        // With no ids, before the first load or after an empty result, nothing is requested and no
        // next poll is scheduled.
        if (isInBackground || ids.size == 0) {
            return
        }
        GridApi.fetchNewestSpace(roomType, ids.toList(), since).subscribe({ newest ->
            AppLog.d(TAG, "refresh success")
            spaceList?.takeIf { spaceList ->
                spaceList.isNotEmpty()
            }?.let {
                for (bean in it) {
                    // Only rooms present in the returned count map are updated.
                    newest.userCount[bean.id]?.let { userCount ->
                        bean.userCount = userCount
                    }
                    checkNewSpace(newest.rooms)
                }
                getUserView()?.onDataChanged()
            }
        }, {
            AppLog.d(TAG, "refresh exception = $it")
        }, Action {
            worker?.start({
                refresh()
            }, 5000)
        }).apply { addDisposable(this) }

    }

    private fun checkNewSpace(spaceList: List<ConversationBean>) {
        var additionalSpaceList = ArrayList<ConversationBean>()
        // For example, 5 returned rooms of which 3 are already in ids set the count to 2.
        if (spaceList.isNotEmpty()) {
            for (conversationBean in spaceList) {
                if (!ids.contains(conversationBean.id)) {
                    additionalSpaceList.add(conversationBean)
                }
            }
        }
        newSpaceCount.set(additionalSpaceList.size)
        this.additionalSpaceList = additionalSpaceList
    }

    private fun assembleData(t: List<ConversationBean>?) {
        spaceList = ArrayList<ConversationBean>()
        val docs = ArrayList<ConversationBean>()
        since = TimeUtil.getCurrentDate()
        // A null result leaves docs empty, so the list holds only randomSpace and ids keep their
        // old values.
        t?.let {
            if (roomType == Constant.TYPE_NORMAL) {
                docs.add(mLbsItem)
            }
            docs.addAll(it)
            // Pads a short list with the ad slot at index 2. With fewer than 14 entries (the
            // nearby item included) the ad goes third; longer lists get no ad. A list with fewer
            // than two items gets the ad appended at its end.
            if (docs.size < 14) {
                docs.add(minOf(2, docs.size), adSpace)
            }
            ids.clear()
            //把全部的Conversation的id记录下来
            for (bean in it) {
                ids.add(bean.id)
            }
        }
        // For example, a normal-type list with 10 rooms: nearby plus 10 gives 11, the ad at index
        // 2 makes 12, and randomSpace inserted at 7 makes 13.
        if (docs.size > 7) {
            docs.add(7, randomSpace)
        } else {
            docs.add(randomSpace)
        }

        spaceList = docs
    }

    private fun startLongPolling() {
        if (isDataInit && !isInBackground) {
            // The old worker is stopped before a new one is made, so two polling loops don't run
            // together; the first tick comes after 3000 ms.
            worker?.stop()
            worker = Worker(Looper.getMainLooper())
            worker?.start({
                refresh()
                getNearbyCount()
            }, 3000)

        }
    }

    private fun notifySpaceListChanged() {
        spaceList?.let {
            getUserView()?.onSpaceDataResponse(it, false)
        }
        getUserView()?.onDataChanged()
    }

    private fun getUserView(): RecommendView? {
        baseView?.let {
            // Null when there is no view or it is not a RecommendView, so callers skip their
            // updates.
            return if (it is RecommendView) it else null
        }
        return null
    }



    class LocationCallBack(homeRecommendViewModel: HomeRecommendViewModel) : LocationUtil.LocationCallback {

        /**
         * Held weakly so the location helper does not keep the view model alive; each get may
         * return null, and then that update is dropped.
         */
        private val homeRecommendViewModelWeakRef: WeakReference<HomeRecommendViewModel> = WeakReference<HomeRecommendViewModel>(homeRecommendViewModel)

        override fun onUpdate(location: Location) {
            homeRecommendViewModelWeakRef.get()?.lat = location.latitude
            homeRecommendViewModelWeakRef.get()?.lng = location.longitude
            homeRecommendViewModelWeakRef.get()?.getNearbyCount()
        }
        override fun onGPSDiabaled() {
        }
    }



    var existedSpaceDialog: AlertFragment? = null

}
