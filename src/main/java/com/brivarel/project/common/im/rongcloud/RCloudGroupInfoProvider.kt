package com.brivarel.project.common.im.rongcloud

import android.net.Uri
import android.text.TextUtils
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GroupApi
import com.brivarel.project.common.user.UserManager
import io.rong.imkit.RongIM
import io.rong.imlib.model.Group

/**
 * 群组信息提供者
 */
internal class RCloudGroupInfoProvider(private val manager: RCloudManager) : RongIM.GroupInfoProvider {
    /**
     * Returns at once: a cached name if there is one, otherwise a group with an empty name while
     * the detail is fetched.
     */
    override fun getGroupInfo(id: String?): Group? {
        UserManager.get().apply {
            val groupName = getGroupName(id!!)
            AppLog.d(manager.TAG, "fetchGroupDetail name = $groupName, id = $id")
            if (!TextUtils.isEmpty(groupName)) {
                return Group(id, groupName, Uri.EMPTY)
            }
        }

        // On success the name is cached and the SDK cache refreshed, so later lookups hit the
        // cache. Fetch errors are only logged.
        GroupApi.fetchGroupDetail(id!!)
            .subscribe(
                { groupDetail ->
                    AppLog.d(manager.TAG, "fetchGroupDetail success")
                    UserManager.get().apply {
                        putGroupInfo(groupDetail.id, groupDetail.name)
                    }
                    RongIM.getInstance().refreshGroupInfoCache(Group(groupDetail.id, groupDetail.name, Uri.EMPTY))
                },
                { exception ->
                    AppLog.d(manager.TAG, "fetchGroupDetail exception = $exception")
                }
            )

        return Group(id, "", Uri.EMPTY)
    }
}
