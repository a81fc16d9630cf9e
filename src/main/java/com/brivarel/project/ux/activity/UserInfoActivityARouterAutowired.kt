/*
 * Fills UserInfoActivity.mUserInfo from the intent's user_info parcelable extra when ARouter
 * injects the activity.
 */
package com.brivarel.project.ux.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.common.network.bean.user.UserInfo

public class `UserInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null;

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        target as UserInfoActivity
        // The target must be a UserInfoActivity, and the extra must be present, since the !!
        // throws when it is missing.
        target.mUserInfo = target.intent.getParcelableExtra<UserInfo>("user_info")!!
    }
}
