package com.brivarel.project.moments.dialog

import android.view.View
import android.widget.FrameLayout
import com.brivarel.project.R

class MomentDiscussDialog : MomentMenuDialog() {

    private var isMomentAuthor = false

    override fun initVisibility() {
        // Own discuss: copy, delete and share stay; report is hidden.
        if (isMine) {
            requireView().findViewById<FrameLayout>(R.id.flReport).visibility = View.GONE
        } else if (isMomentAuthor) {
            requireView().findViewById<FrameLayout>(R.id.flCopy).visibility = View.GONE
        } else {
            // Anyone else keeps only report.
            requireView().findViewById<FrameLayout>(R.id.flCopy).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.flDelete).visibility = View.GONE
        }
        // Share is hidden for every discuss, whichever branch ran above.
        requireView().findViewById<FrameLayout>(R.id.flShare).visibility = View.GONE
    }

    companion object {

        /**
         * @param isMine         whether the discuss belongs to the current user
         * @param isMomentAuthor whether the current user is the moment's author
         */
        @JvmStatic
        fun newInstance(
            listener: MomentMenuDialogListener,
            isMine: Boolean,
            isMomentAuthor: Boolean
        ) = MomentDiscussDialog().apply {
            // Set as plain fields, not arguments, so after the fragment is recreated the listener
            // is null and the menu closes itself.
            this.listener = listener
            this.isMine = isMine
            this.isMomentAuthor = isMomentAuthor
        }
    }

}
