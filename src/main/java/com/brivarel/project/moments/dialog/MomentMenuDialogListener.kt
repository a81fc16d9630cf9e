package com.brivarel.project.moments.dialog

/**
 * One callback per menu item; cancel only dismisses the dialog.
 */
interface MomentMenuDialogListener {

    fun onCopyClicked()

    fun onDeleteClicked()

    fun onReportClicked()

    fun onShareClicked()
}
