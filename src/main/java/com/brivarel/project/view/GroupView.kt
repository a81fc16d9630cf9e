/*
 * BaseView callbacks for going back and for a group that was created successfully.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.framework.vm.BaseView

/**
 * @description: 群聊
 */
interface GroupView : BaseView {
    fun onBack()

    fun createGroupSuccess(response: Group)
}
