/*
 * Builds a RongCloud IM Group for a group id. The name comes from UserManager's cache when it is
 * present. Otherwise the method starts a server fetch and returns a placeholder with an empty name
 * right away.
 */
package com.brivarel.project.common.im.rongcloud

import android.net.Uri
import android.text.TextUtils

import com.brivarel.project.common.network.ResponseListener
import com.brivarel.project.common.network.RetrofitApi
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.model.DataSource

import io.rong.imlib.model.Group

class RCloudConfigRepository(private var configCallBack: ConfigCallBack?) : DataSource {

    fun fetchGroupDetail(id: String, responseListener: ResponseListener<GroupDetail?>?): Group {
        val groupName = UserManager.get().getGroupName(id)
        return if (!TextUtils.isEmpty(groupName)) {
            Group(id, groupName, Uri.EMPTY)
        } else {
            // The fetched GroupDetail goes only to responseListener, so the Group returned below
            // keeps its empty name.
            RetrofitApi.get().fetchGroupDetail(id, responseListener)
            Group(id, "", Uri.EMPTY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback on destroy stops the repository from holding a reference to
        // whoever supplied it.
        configCallBack = null
    }

    interface ConfigCallBack {
        fun onTokenRefreshed(token: String)

        fun onTokenRefreshFailed()
    }
}
