/*
 * A BaseView with one callback that receives the list of space-creation rule beans.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.room.CreateSpaceRuleBean
import com.brivarel.project.framework.vm.BaseView

/**
 * @Description:创建空间规则
 */
interface CreateSpaceRulesView : BaseView {
    fun onResponse(rules: List<CreateSpaceRuleBean>)
}
