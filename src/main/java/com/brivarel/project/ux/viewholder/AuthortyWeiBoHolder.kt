/*
 * Opens a Weibo profile when the list row is tapped, using the Weibo app if it is installed and a
 * web page otherwise. The click listener first sends a one-time analytics event, guarded by a
 * stored boolean flag. It then reads the profile id from the global settings model and hands it to
 * jumpToWeiBo. If that model is null, the tap records the event at most but opens nothing.
 */
package com.brivarel.project.ux.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.common.GlobalValuesBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.PackageUtils
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.ux.component.FunctionItemLayout
import com.umeng.analytics.MobclickAgent

class AuthortyWeiBoHolder(
    functionItemLayout:FunctionItemLayout
) : RecyclerView.ViewHolder(functionItemLayout){

    companion object{
        /**
         * Preference key for the "already reported" flag. It is stored as true before the event is
         * sent, so later taps never send the event again.
         */
        private const val visitSina = "VISIT_SINA"
    }

    init {
        functionItemLayout.setOnClickListener{
            val visited = SharePreferenceUtils.readBoolean(it.context, visitSina, false)
            if (!visited){
                SharePreferenceUtils.keepContent(it.context, visitSina, true)
                val map = mutableMapOf<String, String>()
                // With no user info, the ?. chain gives null, and toString turns it into the text
                // "null", so the event is still sent.
                map["u_id"] = (UserManager.get().getUserInfo()?.id).toString()
                MobclickAgent.onEvent(it.context, "wb_profile", map)
            }
            GlobalValuesBean.getInstance().getGlobalDisposeModel()?.let { bean ->
                jumpToWeiBo(it.context,bean.microBlogSinaId)
            }
        }
    }

    private fun jumpToWeiBo(context: Context, uid: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)

        val isInstalled = PackageUtils.mInstance.isSinaWeiboinstalled(context, "com.sina.weibo")
        // The app's own URI scheme is used only when the package check succeeds. Otherwise the web
        // URL is used, which the BROWSABLE category lets a browser handle.
        if (isInstalled) {
            intent.data = Uri.parse("sinaweibo://userinfo?uid=$uid")
        } else {
            intent.data = Uri.parse("http://weibo.cn/qr/userinfo?uid=$uid")
        }

        context.startActivity(intent)
    }
}
