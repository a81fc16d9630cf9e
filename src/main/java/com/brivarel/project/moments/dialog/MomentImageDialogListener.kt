/*
 * Receives which image source the user picked in MomentImageDialog.
 */
package com.brivarel.project.moments.dialog

interface MomentImageDialogListener {

    fun onCameraClicked()

    fun onGalleryClicked()

}
