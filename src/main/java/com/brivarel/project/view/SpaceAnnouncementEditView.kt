/*
 * Callbacks reporting a successful update of the welcome text or the introduction, with the
 * nullable text.
 */
package com.brivarel.project.view

import com.brivarel.project.framework.vm.BaseView

interface SpaceAnnouncementEditView : BaseView {

    fun onUpdateWelcomeNewSuccess(hi: String?)

    fun onUpdateSuccess(introduce: String?)
}
