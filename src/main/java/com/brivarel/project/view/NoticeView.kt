/*
 * Single callback that hands a notice screen its SystemMessage list.
 */
package com.brivarel.project.view

import com.brivarel.project.bean.SystemMessage
import com.brivarel.project.framework.vm.BaseView
import java.util.ArrayList

interface NoticeView : BaseView {

    fun onResponse(list: ArrayList<SystemMessage>)
}
