/*
 * Asks the server whether a room may be created, stores the answer in the bindable
 * createSpaceEnable flag and hands the returned details to the attached CreateSpaceRulesView.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableBoolean

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.CreateSpaceRulesView

class CreateSpaceRuleViewModel : BaseViewModel() {
    val createSpaceEnable = ObservableBoolean(false)

    fun checkAddRoomEnable() {
        AppLog.d(TAG, "checkRoomCreateEnable")
        val subscribe = RoomApi.checkRoomCreateEnable()
            .subscribe({
                AppLog.d(TAG, "checkRoomCreateEnable success")
                createSpaceEnable.set(it.result)
                (baseView as CreateSpaceRulesView?)?.onResponse(it.details)
            }, {
                // A failed request is only logged, so createSpaceEnable keeps its last value,
                // which is false until a success.
                AppLog.d(TAG, "checkRoomCreateEnable exception = $it")
            })
        addDisposable(subscribe)
    }
}
