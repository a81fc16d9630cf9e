/*
 * Checks Retrofit responses for view models and hands any failure to the attached view's common
 * error handler, marking the model loaded only on success.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.network.HttpResult
import com.brivarel.project.view.TkpView
import me.bolo.android.bolome.mvvm.MvvmBaseViewModel
import retrofit2.Response

abstract class TkpViewModel<M, V : TkpView<M>>: MvvmBaseViewModel<M, V>() {

    fun checkResponseSuccess(response: Response<HttpResult<*>>?): Boolean {
        if (response == null) {
            handleCommonServerError(null, null)
            return false
        }
        // A missing body or status counts as success
        val status = response.body()?.status
        // Success needs a 2xx code and a status that is not false; for example, a 200 response
        // whose status is false goes to the error handler.
        if (response.isSuccessful && (status == null || status)) {
            setLoaded(true)
            return true
        }
        handleCommonServerError(response, null)
        return false
    }

    /**
     * This is skipped when the view is null or is not a TkpView.
     */
    fun handleCommonServerError(response: Response<HttpResult<*>>?, t:Throwable?) {
        (view as? TkpView<*>)?.handleCommonServerError(response, t)
    }

}
