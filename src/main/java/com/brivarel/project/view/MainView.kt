/*
 * Callback contract for the main screen that receives a Version for a new-version popup.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.common.Version
import com.brivarel.project.framework.vm.BaseView

interface MainView : BaseView {

    fun onNewVersionPop(version: Version)
}
