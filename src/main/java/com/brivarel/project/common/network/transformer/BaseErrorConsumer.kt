/*
 * Handles stream errors by first resolving a status code and a message, then deciding between
 * forced logout, the bind-phone prompt, or a toast. The showToast flag only governs the final
 * generic toast. The blocked case shows its toast regardless of that flag.
 */
package com.brivarel.project.common.network.transformer

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.network.code.StatusCode
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.event.ForceLogoutEvent
import com.brivarel.project.event.HomeBindPhoneEvent
import com.google.gson.Gson

import io.reactivex.functions.Consumer

import java.io.IOException

import retrofit2.HttpException

class BaseErrorConsumer constructor(private val showToast: Boolean) : Consumer<Throwable> {

    @Throws(IOException::class)
    override fun accept(it: Throwable) {

        // BaseException supplies the server's business code, and HttpException supplies the HTTP
        // status. Anything else, such as an IO failure, maps to INTERNAL_UNKNOWN.
        val code = when (it) {
            is BaseException -> it.code
            is HttpException -> it.code()
            else -> StatusCode.INTERNAL_UNKNOWN.getCode()
        }

        val msg: String? = when (it) {
            is BaseException -> it.message()
            is HttpException -> try {
                // Parses the HTTP error body as a BaseException to get the server's message. A
                // missing body, bad JSON or a read failure all leave the message null.
                Gson().fromJson(it.response()?.errorBody()?.string(), BaseException::class.java)?.message()
            } catch (e: Exception) {
                null
            }
            else -> {
                it.message
            }
        }

        // An authorization error is reported as INTERNAL_FORCE_LOGOUT rather than its own code. In
        // each branch the event is sent before EventBusManager.clear() is called.
        if (code == StatusCode.HTTP_AUTHORIZED_ERROR.getCode()) {
            EventBusManager.sendEvent(ForceLogoutEvent(StatusCode.INTERNAL_FORCE_LOGOUT.getCode()))
            EventBusManager.clear()
        } else if (code == StatusCode.INTERNAL_BLOCKED.getCode()) {
            // A null message falls back to a fixed text here. An empty string is shown as is,
            // unlike the generic branch below.
            UIUtils.showToast(Boss7Application.getAppContext(), if (msg == null) "干坏事被举报，关小黑屋了。" else msg)
            EventBusManager.sendEvent(ForceLogoutEvent(StatusCode.INTERNAL_BLOCKED.getCode()))
            EventBusManager.clear()
        } else if (code == StatusCode.INTERNAL_FORCE_LOGOUT.getCode()) {
            EventBusManager.sendEvent(ForceLogoutEvent(StatusCode.INTERNAL_FORCE_LOGOUT.getCode()))
            EventBusManager.clear()
        } else if (code == StatusCode.INTERNAL_SUSPEND.getCode()) {
            // This is the only logout branch that sends its event without calling clear
            // afterwards.
            EventBusManager.sendEvent(ForceLogoutEvent(StatusCode.INTERNAL_SUSPEND.getCode()))
        } else if (code == StatusCode.NO_BIND_PHONE.getCode()) {
            EventBusManager.sendEvent(HomeBindPhoneEvent())
            EventBusManager.clear()
        } else if (showToast) {
            // Null or empty messages both fall back to a fixed text.
            UIUtils.showToast(Boss7Application.getAppContext(), if (msg.isNullOrEmpty()) "系统错误" else msg)
        }
    }
}
