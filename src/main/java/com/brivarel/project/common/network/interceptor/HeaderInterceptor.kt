/*
 * Copies each outgoing request, adds the session token, the current user id, the app version and
 * the OS type as headers, and passes it on down the chain. The token and id headers are added only
 * when UserManager has them, so requests sent before login go out without them.
 */
package com.brivarel.project.common.network.interceptor

import com.brivarel.project.common.user.UserManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
        //构建基本的header参数
        val originalWithHeader = createBasicHeaderInfo(newRequest)
        val request = originalWithHeader.build()
        //执行真实请求
        return chain.proceed(request)
    }

    private fun createBasicHeaderInfo(originalRequest: Request.Builder): Request.Builder {
        UserManager.get().userToken?.let {
            // addHeader appends rather than replaces, so a value already set on the request is
            // kept alongside this one.
            originalRequest.addHeader("accessToken", it)
        }

        //默认添加当前用户的ID，若未登录时候，为null
        UserManager.get().getUserInfo()?.let {
            it.id?.let { uId ->
                originalRequest.addHeader("u_id", uId)
            }
        }
        originalRequest.addHeader("app_version", "2.2.0")
        originalRequest.addHeader("os_type", "2")
        return originalRequest
    }

}
