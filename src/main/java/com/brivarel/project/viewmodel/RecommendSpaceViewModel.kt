/*
 * Loads recommended spaces on each getRecommendSpaceData call and hands them to a
 * RecommendSpaceView; on error the view hides its recommendation area instead.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.RecommendSpaceView
import io.reactivex.functions.Consumer

class RecommendSpaceViewModel: BaseViewModel(){

    fun getRecommendSpaceData(){
        AppLog.d(TAG,"getRecommendSpaceData")
        val disposable = SearchApi.recommendSpace()
                .subscribe(Consumer{
                    AppLog.d(TAG,"getRecommendSpaceData success")
                    getUserView()?.setData(it)
                },Consumer{
                    AppLog.d(TAG,"getRecommendSpaceData exception = $it")
                    getUserView()?.hideRecommendView()
                })
        addDisposable(disposable)
    }

    /**
     * The as? cast gives null when no RecommendSpaceView is attached, so both callbacks then do
     * nothing.
     */
    private fun getUserView() = baseView as? RecommendSpaceView
}
