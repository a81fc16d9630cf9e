/*
 * Runs the main screen's background work: timing the exit double-press, and loading groups,
 * greeting dictionary, version info and global settings through RxJava calls whose subscriptions
 * go to addDisposable. Results go to shared singletons (IM delegate, user manager, global values,
 * room config) or to the attached MainView through userView. A failed request is only logged and
 * changes no state. pullGlobalDispose must succeed before pullNewType runs, because pullNewType
 * writes into the model that pullGlobalDispose stored.
 */
package com.brivarel.project.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils
import android.os.SystemClock
import com.brivarel.audioChatroom.config.ChatRoomConfig
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.rongcloud.RCloudUnreadMessageChecker
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.api.GroupApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.base.BaseEmptyObserver
import com.brivarel.project.common.network.bean.common.GlobalValuesBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.MainView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class MainViewModel : BaseViewModel() {
    /***

     * 第一次按下時 return false ，並記錄時間，若在 2 秒内按了第二次則 return true

     */

    private var time: Long = 0

    /**
     * Both readings use elapsedRealtime, so with time starting at 0 the first press is true only
     * within 2000 ms of boot. For example, a press at 10000 stores 10000, and a press at 11500
     * gives 1500 < 2000 and returns true. A true result leaves time unchanged.
     */
    fun doubleBackToExitPressedOnce(): Boolean {
        return if (SystemClock.elapsedRealtime() - time < WAIT_TIME) true else {
            UIUtils.showToast(Boss7Application.getAppContext(), Boss7Application.getAppContext().getString(R.string.doubleClickExit))
            time = SystemClock.elapsedRealtime()
            false
        }
    }

    /**
     * 拉取我的群組列表
     */
    fun getMyGroups() {
        AppLog.d(TAG, "getMyGroups")
        // On success the fetched group list is wrapped in a checker and installed into the IM
        // delegate, replacing any earlier checker.
        val disposable = GroupApi.fetchGroupList().subscribe(Consumer {
            AppLog.d(TAG, "getMyGroups success")
            val checker = RCloudUnreadMessageChecker(it)
            IMManagerDelegate.get().setUnreadMessageChecker(checker)
        }, Consumer<Throwable> { e -> AppLog.d(TAG, "getMyGroups exception = $e") })
        addDisposable(disposable)
    }

    /**
     * 拉取打招呼字典
     */
    fun fetchHelloDict() {
        AppLog.d(TAG, "fetchHelloDict")
        val disposable = CommonApi.fetchHelloDict().subscribe(Consumer { response ->
            AppLog.d(TAG, "fetchHelloDict success")
            UserManager.get().setHelloDict(response)
        }, Consumer<Throwable> { e -> AppLog.d(TAG, "fetchHelloDict exception = $e") })
        addDisposable(disposable)
    }

    /**
     * 检查版本更新
     */
    @SuppressLint("CheckResult")
    fun checkVersion() {
        AppLog.d(TAG, "checkVersion")
        val disposable = CommonApi.checkVersion().subscribe(Consumer { version ->
            AppLog.d(TAG, "checkVersion success")
            // An empty version name means no update, so no dialog is shown and nothing is stored.
            if (!TextUtils.isEmpty(version.version)) {
                if (version.force) { // 强制升级
                    // A forced update shows the dialog on every check and bypasses the skip
                    // bookkeeping.
                    userView?.onNewVersionPop(version)
                } else { // 非强制升级
                    val skipVersion: String =
                        SharePreferenceUtils.readString(Boss7Application.getAppContext(), "skipVersion") ?: ""
                    // Version names are compared number by number, so "2.10.0" is above "2.9.0".
                    if (TextUtils.isEmpty(skipVersion) || compareVersion(version.version, skipVersion) > 0) {
                        userView?.onNewVersionPop(version)
                        // The shown version becomes the stored mark, so the same version passes
                        // this branch only once.
                        SharePreferenceUtils.keepContent(
                            Boss7Application.getAppContext(),
                            "skipVersion",
                            version.version
                        )
                    } else if (compareVersion(version.version, "2.2.0") > 0) {
                        // Here the names must match exactly as strings, so "2.2" against a stored
                        // "2.2.0" compares equal numerically but gives no second showing. Once the
                        // showTwice flag is true, the code here never clears it.
                        if (skipVersion.compareTo(version.version) == 0 && !SharePreferenceUtils.readBoolean(
                                Boss7Application.getAppContext(),
                                "showTwice"
                            )
                        ) {
                            userView?.onNewVersionPop(version)
                            SharePreferenceUtils.keepContent(Boss7Application.getAppContext(), "showTwice", true)
                        }
                    }
                }
            }
        }, Consumer<Throwable> { e ->
            AppLog.d(
                TAG,
                "checkVersion exception = $e"
            )
        })
        addDisposable(disposable)
    }


    /**
     * Null whenever the attached view is not a MainView, so every userView?. call above then
     * silently does nothing.
     */
    val userView: MainView?
        get() = if (baseView !is MainView) null else baseView as MainView?

    /**
     * 拉取全局属性(第一次)
     */
    @SuppressLint("CheckResult")
    fun pullGlobalDispose(tag: String) {
        AppLog.d(TAG, "pullGlobalDispose tag = $tag")
        val disposable = CommonApi.pullGlobalDispose(tag)
            .subscribe(Consumer { globalDisposeBean ->
                AppLog.d(TAG, "pullGlobalDispose success")
                val globalValuesBean: GlobalValuesBean = GlobalValuesBean.getInstance()
                globalValuesBean.setGlobalDisposeModel(globalDisposeBean)
                // This runs only after the first model is stored, and it requests again with the
                // literal "tag", not the tag parameter.
                pullNewType("tag")
            }, Consumer<Throwable> { e ->
                AppLog.d(
                    TAG,
                    "pullGlobalDispose exception = $e"
                )
            })
        addDisposable(disposable)
    }

    @SuppressLint("CheckResult")
    private fun pullNewType(tag: String) {
        AppLog.d(TAG, "pullNewType tag = $tag")
        val disposable = CommonApi.pullGlobalDispose(tag)
            .subscribe(Consumer { bean ->
                AppLog.d(TAG, "pullNewType success")
                // Each field overwrites the stored model only when the response carries it, so a
                // null keeps the value from the first pull.
                if (bean.newTagPhoneRoom != null) {
                    GlobalValuesBean.getInstance().globalDisposeModel.newTagPhoneRoom =
                        bean.newTagPhoneRoom
                }
                if (bean.newTagRandomRoom != null) {
                    GlobalValuesBean.getInstance().globalDisposeModel.newTagRandomRoom =
                        bean.newTagRandomRoom
                }
                if (bean.newTagActivityRoom != null) {
                    GlobalValuesBean.getInstance().globalDisposeModel.newTagActivityRoom =
                        bean.newTagActivityRoom
                }
            }, Consumer<Throwable> { e -> AppLog.d(TAG, "pullNewType exception = $e") })
        addDisposable(disposable)
    }

    /**
     * 拉取房间类型
     */
    @SuppressLint("CheckResult")
    fun pullRoomType() {
        val disposable = CommonApi.pullGlobalDispose("room")
            .subscribe(Consumer { globalDisposeBean ->
                AppLog.d(TAG, "pullRoomType success")
                // Only a value of exactly 1 enables it. Any other value, including 0, disables it,
                // and a failed request leaves the previous setting.
                ChatRoomConfig.musicRoomEnabled = (globalDisposeBean.musicEnable == 1) // 是否启用音乐播放房间
            }, Consumer<Throwable> { e ->
                AppLog.d(
                    TAG,
                    "pullRoomType exception = $e"
                )
            })
        addDisposable(disposable)
    }
    fun quitRoom(roomId: String) {
        AppLog.d(TAG, "quitRoom roomId = $roomId")
        // The subscription is handed to addDisposable in onSubscribe, because subscribe with an
        // observer returns nothing to collect.
        RoomApi.quitRoom(roomId).subscribe(object : BaseEmptyObserver<Any?>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                addDisposable(d)
            }
        })
    }

}


/**
 * Milliseconds allowed between the two back presses.
 */
private val WAIT_TIME: Long = 2000

/** Compares two version names number by number: below zero, zero or above zero. */
private fun compareVersion(a: String, b: String): Int {
    // Parts that are not numbers count as 0, and missing parts count as 0, so "2.2" equals
    // "2.2.0".
    val x = a.split(".").map { it.toIntOrNull() ?: 0 }
    val y = b.split(".").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        // This returns the first nonzero difference itself, not just its sign. For example,
        // "2.10.0" against "2.9" gives [2,10,0] and [2,9], which are equal at index 0 and then
        // give 10-9=1.
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d
    }
    return 0
}
