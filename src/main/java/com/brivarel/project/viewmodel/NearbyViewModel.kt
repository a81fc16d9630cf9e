/*
 * Loads nearby conversations for the current location and passes them to a NearbyView. loadData()
 * uses LocationUtil's stored location when there is one; otherwise it requests updates, and
 * onUpdate starts the fetch once a location arrives. The fetched list is filtered to entries with
 * a name, and showLoaded reports it whether the request completes or fails. onDestroy also tears
 * down the location helper.
 */
package com.brivarel.project.viewmodel

import android.location.Location
import android.text.TextUtils
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.utils.LocationUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.NearbyItemWrapper
import com.brivarel.project.view.NearbyView

class NearbyViewModel : BaseViewModel() {

    /**
     * onUpdate ignores a null location; if GPS is off, the progress indicator is hidden and a
     * toast asks the user to turn it on.
     */
    private val mLocationUtil = LocationUtil(Boss7Application.getAppContext(), object : LocationUtil.LocationCallback {
        override fun onUpdate(location: Location?) {
            location?.run {
                loadData(latitude, longitude)
            }
        }

        override fun onGPSDiabaled() {
            hideProgress()
            UIUtils.showToast(Boss7Application.getAppContext(), "请打开GPS定位")
        }

    })

    private val mDataWrap = NearbyItemWrapper()

    fun getDataWrapper(): NearbyItemWrapper {
        return mDataWrap
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationUtil.onDestroy()
    }

    /**
     * With no stored location the data load is deferred to the location callback rather than done
     * here.
     */
    fun loadData() {
        if (mLocationUtil.location == null) {
            mLocationUtil.requestLocationUpdates()
        } else {
            val location: Location = mLocationUtil.location
            loadData(location.latitude, location.longitude)
        }
    }

    /**
     * datas is created fresh on each call and filled by onNext, so a new request never carries
     * over results from an earlier one.
     */
    private fun loadData(lat: Double, lng: Double) {
        AppLog.d(TAG, "loadData lat = $lat, lng = $lng")
        val datas = ArrayList<NearbyConversationBean>()
        val disposable = SearchApi.getNearbyListData(lat, lng, 10).subscribe({ result ->
            AppLog.d(TAG, "loadData success")
            result.let {
                val size = it.size
                (0 until size).forEach { place ->
                    if (!TextUtils.isEmpty(it[place].name)) {
                        datas.add(it[place])
                    }
                }
            }
        }, { throwable ->
            AppLog.d(TAG, "loadData exception = $throwable")
            // On error onComplete does not run, so the error callback shows what was loaded itself.
            showLoaded(datas)
        }, {
            // Reached only after a successful stream; the error callback calls showLoaded itself
            // with whatever was collected before the failure.
            showLoaded(datas)
        })

        addDisposable(disposable)
    }

    /**
     * An empty list first shows the no_nearby_txt message, and onRefreshFinished is still called
     * with that empty list so the view can end its refresh state.
     */
    private fun showLoaded(datas: List<NearbyConversationBean>) {
        if (datas.size == 0) {
            getUserView()?.run {
                val string: String = Boss7Application.getAppContext().getString(R.string.no_nearby_txt)
                this.showEmpty(string)
            }
        }
        getUserView()?.onRefreshFinished(datas)
    }

    private fun getUserView(): NearbyView? {
        return baseView as? NearbyView
    }
}
