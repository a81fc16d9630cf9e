/*
 * Sends an edited introduction and welcome text for a space in one update request, then tells the
 * edit view which of the two was saved, chosen by a type code. Failures are only logged.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableField
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.SpaceAnnouncementEditView
import io.reactivex.functions.Consumer

class SpaceAnnouncementEditViewModel : BaseViewModel() {

    val hideTip = ObservableField<String>("")
    /**
     * Starts at 150 until the view sets it.
     */
    val allTextCount = ObservableField<Int>(150)


    fun saveAnnouncement(roomId: String, introduce: String?, hi: String?, type: Int) {
        addDisposable(RoomApi.updateSpaceInfo(roomId, introduce, hi)
                .subscribe(Consumer {
                    AppLog.d(TAG, "saveAnnouncement success")
                    // Type 100 reports the introduction and type 101 the welcome text; any other
                    // type succeeds without notifying the view.
                    if (100 == type) {
                        getSpaceAnnouncementEditView()?.onUpdateSuccess(introduce)
                    } else if (101 == type) {
                        getSpaceAnnouncementEditView()?.onUpdateWelcomeNewSuccess(hi)
                    }
                }, Consumer {
                    AppLog.d(TAG, "saveAnnouncement exception = $it")
                }))
    }

    private fun getSpaceAnnouncementEditView(): SpaceAnnouncementEditView? {
        return if (baseView is SpaceAnnouncementEditView) baseView as SpaceAnnouncementEditView else null
    }
}
