/*
 * Requests the next space of a given type and passes the first returned item, or the error, to the
 * attached view when it implements SpaceView. Success and failure are both logged.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GridApi
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.SpaceView
import io.reactivex.functions.Consumer

class SpaceViewModel : BaseViewModel() {

    fun fetchNextSpace(spaceType: Int = 0) {
        AppLog.d(TAG, "fetch New Space")
        addDisposable(GridApi.fetchNextSpace(spaceType)
                .subscribe(Consumer {
                    AppLog.d(TAG, "fetch Next Space success")
                    val view = userView
                    // Only element 0 of the result is used; a null result passes null to the view.
                    view?.fetchSpaceSuccess(it?.get(0))
                }, Consumer {
                    val view = userView
                    view?.fetchSpaceFailed(it)
                    AppLog.d(TAG, "fetchData exception = $it")
                }))
    }

    /**
     * Re-evaluated on each access, so callbacks use whatever view is attached when they run.
     */
    private val userView: SpaceView?
        get() = if (baseView is SpaceView) baseView as SpaceView else null
}
