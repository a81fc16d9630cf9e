/*
 * Shows a bottom-anchored menu offering camera, gallery and cancel. The first two choices go to a
 * MomentImageDialogListener, and any tap closes the menu. The listener lives only in a field set
 * by newInstance, so each callback reaches it through a safe call.
 */
package com.brivarel.project.moments.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivarel.project.R
import com.brivarel.project.ux.dialog.DialogFragmentBase

class MomentImageDialog : DialogFragmentBase() {

    private var listener: MomentImageDialogListener? = null

    companion object {

        @JvmStatic
        fun newInstance(
            listener: MomentImageDialogListener
        ) = MomentImageDialog().apply {
            this.listener = listener
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the pop animation style is applied here; the
        // safe calls skip it when no dialog or window is present.
        dialog?.window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Bottom gravity is requested before the base setup runs.
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_moment_image_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each choice notifies the listener first, then dismisses.
        requireView().findViewById<TextView>(R.id.tvCamera).setOnClickListener {
            listener?.onCameraClicked()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvGallery).setOnClickListener {
            listener?.onGalleryClicked()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
