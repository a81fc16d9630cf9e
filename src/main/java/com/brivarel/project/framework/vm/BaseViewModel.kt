/*
 * Gives view models a shared base: an attachable BaseView for progress calls, a lazily created
 * CompositeDisposable that collects Rx subscriptions, and toast helpers for failures. setView
 * attaches the view, and onDestroy detaches it and clears every disposable added so far.
 */
package com.brivarel.project.framework.vm

import androidx.databinding.BaseObservable

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.utils.CommonUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : BaseObservable() {

    /**
     * Uses the runtime simple name, so each subclass gets its own tag.
     */
    @JvmField
    val TAG: String = javaClass.simpleName

    fun getTAG(): String = TAG

    var baseView: BaseView? = null

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    open fun onCreate() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {
        baseView = null
        // clear disposes the subscriptions but keeps the container usable, so addDisposable still
        // works afterwards.
        compositeDisposable.clear()
    }

    open fun setView(baseView: BaseView) {
        this.baseView = baseView
    }

    open fun <VIEW : BaseView> getView(): VIEW? {
        return baseView as? VIEW
    }

    fun showProgress() {
        baseView?.showProgress()
    }

    fun hideProgress() {
        baseView?.hideProgress()
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun clear() {
        compositeDisposable.clear()
    }

    /**
     * 展示默认失败的弹窗提示
     */
    fun showCommonFailToast(throwable: Throwable) {
        AppLog.d("ChatRoomResident", "agreeApplyResident failed")
        // Only a BaseException has its message shown to the user; any other throwable produces no
        // toast.
        if (throwable is BaseException) {
            CommonUtil.showToast(Boss7Application.getAppContext(), throwable.message(), 0)
        }
    }

    fun showNetworkFailToast() {
        CommonUtil.showToast(Boss7Application.getAppContext(), "网络不给力，稍后再试试吧～", 0)
    }
}
