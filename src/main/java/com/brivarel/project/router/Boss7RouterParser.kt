/*
 * Turns a deep-link string into an in-app jump through JumpUtil. Only links using the Boss7Scheme
 * scheme are accepted; the first path segment picks the target, and the last segment or the url
 * query parameter supplies an id, tab or address. An unknown first segment opens grid tab 0. Any
 * exception ends the call silently.
 */
package com.brivarel.project.router

import android.net.Uri
import android.widget.Toast
import com.brivarel.project.Boss7Application
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil

object Boss7RouterParser {

    private const val Boss7Scheme = "0305"
    private const val gridPath = "grid"
    private const val messagesPath = "messages"
    private const val notificationsPath = "notifications"
    private const val webViewPath = "webview"
    private const val profilePath = "profile"
    private const val momentsPath = "moments"

    @Suppress("SwallowedException")
    fun parseScheme(scheme: String){
        // The catch below swallows every Throwable, so an empty path or a non-numeric id leaves
        // the user where they are, with no toast.
        try {
            val uri = Uri.parse(scheme)
            // Any other scheme shows a toast and stops.
            if (uri.scheme != Boss7Scheme) {
                AppLog.e("unSupported scheme $scheme")
                Toast.makeText(Boss7Application.getAppContext(), "暂不支持此跳转", Toast.LENGTH_SHORT).show()
                return
            }
            when (uri.pathSegments.first()) {
                messagesPath -> {//短信
                    JumpUtil.jumpMessages()
                }
                profilePath -> {//用户信息
                    val userBean = UserInfo()
                    // The id is the last segment; for segments [profile, 42] it is "42", but with
                    // one segment it is "profile" itself.
                    userBean.id = uri.pathSegments.last()
                    JumpUtil.jumpProfile(userBean)
                }
                gridPath -> {//广场
                    val tabPos = uri.pathSegments.last()
                    // For [grid, 2] the tab is 2; a non-numeric segment throws and is swallowed.
                    JumpUtil.jumpGrid(tabPos.toInt())
                }
                webViewPath -> {//webView
                    // A missing url parameter passes an empty string.
                    val url = uri.getQueryParameter("url")?:""
                    JumpUtil.jumpWebView(url)
                }
                momentsPath->{//动态
                    val bean = MomentBean()
                    // The id must parse as a Long; otherwise the jump is skipped by the catch.
                    bean.id = uri.pathSegments.last().toLong()
                    JumpUtil.jumpMomentsDetail(bean)
                }
                notificationsPath->{//消息中心
                    JumpUtil.jumpNotifications()
                }
                else -> {
                    JumpUtil.jumpGrid(0)
                }
            }
        } catch (t : Throwable) {
        }
    }
}
