/*
 * Turns Retrofit callbacks for HttpResult replies into ResponseListener calls. A transport failure
 * becomes onError with INTERNAL_UNKNOWN codes. An HTTP 200 body is split by its business code.
 * Success goes to onSuccess. Forced logout, suspension and blocking post a ForceLogoutEvent, with
 * a toast for the last two. Any other code gives an optional toast plus onError. HTTP 401 also
 * posts a forced-logout event. onComplete follows every outcome, after any onSuccess or onError.
 */
package com.brivarel.project.common.network

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.network.StatusCode.Companion.HTTP_AUTHORIZED_ERROR
import com.brivarel.project.common.network.StatusCode.Companion.HTTP_OK
import com.brivarel.project.common.network.StatusCode.Companion.INTERNAL_BLOCKED
import com.brivarel.project.common.network.StatusCode.Companion.INTERNAL_FORCE_LOGOUT
import com.brivarel.project.common.network.StatusCode.Companion.INTERNAL_SUSPEND
import com.brivarel.project.common.network.StatusCode.Companion.SUCCESS
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.event.ForceLogoutEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * T is the payload type inside HttpResult. The listener is nullable, and every call on it is
 * skipped when it is null.
 */
class NetCallBack<T>(listener: ResponseListener<*>?) : Callback<HttpResult<T>> {
    // Listeners are typed X? or MutableList<X> where the service declares X or List<X>: the same type once erased.
    @Suppress("UNCHECKED_CAST")
    var listener = listener as ResponseListener<T>?

    override fun onFailure(call: Call<HttpResult<T>>, t: Throwable) {
        // No response exists here, so both codes are INTERNAL_UNKNOWN and the Throwable carries
        // the cause.
        listener?.onError(StatusCode(StatusCode.INTERNAL_UNKNOWN, StatusCode.INTERNAL_UNKNOWN, null, t))
        listener?.onComplete()
    }

    override fun onResponse(call: Call<HttpResult<T>>, response: Response<HttpResult<T>>) {
        val result = response.body()
        // The HTTP status is checked first; the body's business code matters only under HTTP 200.
        when (response.code()) {
            HTTP_OK -> {
                // A null body on HTTP 200 skips every branch, so only onComplete reaches the
                // listener.
                result?.apply {
                    when (code) {
                        // data may itself be null; onSuccess accepts T? and receives it unchanged.
                        SUCCESS ->
                            listener?.onSuccess(data)
                        // The logout branches post an event but never call onError, so the
                        // listener sees only onComplete.
                        INTERNAL_FORCE_LOGOUT -> {
                            EventBusManager.sendEvent(ForceLogoutEvent(INTERNAL_FORCE_LOGOUT))
                        }
                        // Shows the server's message, or a built-in fallback text when it is null,
                        // before the logout event.
                        INTERNAL_SUSPEND -> {
                            UIUtils.showToast(Boss7Application.getAppContext(), message
                                    ?: "已被临时封号，待审核后会解封或者关小黑屋。")
                            EventBusManager.sendEvent(ForceLogoutEvent(INTERNAL_SUSPEND))
                        }
                        INTERNAL_BLOCKED -> {
                            UIUtils.showToast(Boss7Application.getAppContext(), message
                                    ?: "干坏事被举报，关小黑屋了。")
                            EventBusManager.sendEvent(ForceLogoutEvent(INTERNAL_BLOCKED))
                        }
                        else -> {
                            // showToast() defaults to true; a listener overrides it to suppress
                            // this message.
                            if (listener?.showToast() == true)
                                UIUtils.showToast(Boss7Application.getAppContext(), message ?: "系统错误")
                            // A business code such as 1011005 under HTTP 200 yields
                            // StatusCode(200, 1011005, message, null).
                            listener?.onError(StatusCode(response.code(), code, message, null))
                        }
                    }
                }
            }
            // Posts the same INTERNAL_FORCE_LOGOUT event as the business-code case, without
            // onError.
            HTTP_AUTHORIZED_ERROR -> //HTTP 401 UnAuthorized
                EventBusManager.sendEvent(ForceLogoutEvent(INTERNAL_FORCE_LOGOUT))
        }
        // This runs after every branch, including statuses such as 500 that match none and deliver
        // nothing else.
        listener?.onComplete()
    }

}
