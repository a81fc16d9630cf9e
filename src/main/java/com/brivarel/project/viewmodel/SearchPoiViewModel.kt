/*
 * Searches for points of interest near the device and joins a room by map id, reporting both to a
 * SearchPoiView. The first searchPoi call creates a LocationUtil and requests updates. Each fix
 * stores the coordinates and runs an empty-query search; later calls search with the stored
 * keyword instead. A search reverse-geocodes the stored coordinates, then queries suggestions in
 * the resolved city and maps them to NearbyBean entries on the main thread.
 */
package com.brivarel.project.viewmodel

import android.location.Location

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.baidu.LocationApi
import com.brivarel.project.common.network.bean.NearbyBean
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.utils.LocationUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.SearchPoiView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchPoiViewModel: BaseViewModel() {

    private var keyWord: String? = null

    private var lat: Double = 0.0

    private var lng: Double = 0.0

    /**
     * Holds the coordinates as "lat,lng" and stays null until the first fix;
     * fetchSuggestionPoiList does nothing while it is null.
     */
    private var code: String? = null

    private var locationUtil: LocationUtil? = null

    /**
     * Becomes true after the first successful fix, which switches searchPoi from requesting a
     * location to searching directly.
     */
    private var isLocationReady: Boolean = false

    fun setKeyWord(input: String) {
        this.keyWord = input
    }

    /**
     * Before the first fix, keyWord is ignored, because the callback searches with an empty query.
     */
    fun searchPoi() {
        if (locationUtil == null) {
            locationUtil = LocationUtil(Boss7Application.getAppContext(), object : LocationUtil.LocationCallback {
                override fun onUpdate(location: Location?) {
                    if (location == null) {
                        UIUtils.showToast(Boss7Application.getAppContext(), "获取定位失败")
                        return
                    }

                    lat = location.latitude
                    lng = location.longitude
                    // For example, lat 39.9 and lng 116.4 give "39.9,116.4".
                    code = "$lat,$lng"
                    // The empty query makes the search use the geocoded business area as its
                    // keyword.
                    fetchSuggestionPoiList("")
                    isLocationReady = true
                }

                // Progress is hidden here because no search will run to hide it.
                override fun onGPSDiabaled() {
                    hideProgress()
                    UIUtils.showToast(Boss7Application.getAppContext(), "请打开GPS定位")
                }
            })
        }

        if (!isLocationReady) {
            locationUtil!!.requestLocationUpdates()
        } else {
            fetchSuggestionPoiList(keyWord ?: "")
        }

    }

    fun getRoomMsgByMapId(mapId: String) {
        AppLog.d(TAG, "getRoomMsgByMapId mapId = $mapId")
        // Failures are only logged, so the view gets no callback on error.
        val disposable = RoomApi.joinByMapId(mapId).subscribe({
            AppLog.d(TAG, "getRoomMsgByMapId success")
            userView?.onJoinRoom(it)
        }, {
            AppLog.d(TAG, "getRoomMsgByMapId exception = $it")
        })

        addDisposable(disposable)
    }

    private fun fetchSuggestionPoiList(query: String) {

        code?.let { currentCode ->
            // Reverse-geocode the current location, then search suggestions around it
            LocationApi.getGeoCoder(currentCode)
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        if (it.status == 0) {
                            // A blank query such as "  " falls back to the business name, or to ""
                            // when that is null.
                            val searchKey = if (query.isBlank()) it.result?.business ?: "" else query
                            val city = it.result?.addressComponent?.city ?: ""
                            LocationApi.getSuggestions(searchKey, city, currentCode)
                        } else {
                            // A non-zero status becomes a BaseException, which the error handler
                            // below receives.
                            Observable.error(BaseException(it.status, it.message ?: "", ""))
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideProgress()
                        val tempList = ArrayList<NearbyBean>()
                        val data = it.result
                        if (data != null && data.isNotEmpty()) {
                            for (i in data.indices) {
                                val bean = NearbyBean()
                                bean.name = data[i].name
                                // City and district are joined with no separator.
                                bean.address = data[i].city + data[i].district
                                bean.mapId = data[i].uid
                                tempList.add(bean)
                            }
                        }

                        // A null result, an empty result and no mapped entries all lead to the
                        // same empty state.
                        if (tempList.isEmpty()) {
                            userView?.showEmpty("暂无数据")
                        } else {
                            userView?.onResponse(tempList)
                        }
                    }, {
                        // Errors are logged, progress is hidden and the empty state is shown.
                        AppLog.e("fetchSuggestionPoiList exception = $it")
                        hideProgress()
                        userView?.showEmpty("暂无数据")
                    })
        }


    }

    /**
     * This is null when baseView is not a SearchPoiView, in which case every view callback is
     * skipped.
     */
    private val userView: SearchPoiView?
        get() = this.baseView as? SearchPoiView
}
