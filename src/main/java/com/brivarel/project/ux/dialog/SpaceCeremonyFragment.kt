/*
 * Shows a frameless, full-screen confirmation dialog with a cancel button and a confirm button.
 * Cancel posts RandomEnterSpaceCancelEvent through EventBusManager and closes the dialog. Confirm
 * passes the clicked view to the listener given to setListener and closes the dialog. The listener
 * is cleared in onDestroyView, so setListener must be called again if the view is recreated.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.databinding.FragmentSpaceCeremonyBinding
import com.brivarel.project.event.RandomEnterSpaceCancelEvent

class SpaceCeremonyFragment : DialogFragmentBase() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding stays local because it is only needed to wire the two buttons.
        val mDataBinding = FragmentSpaceCeremonyBinding.inflate(inflater, container, false)
        mDataBinding.tvCancel.setOnClickListener {
            EventBusManager.sendEvent(RandomEnterSpaceCancelEvent())
            dismiss()
        }
        mDataBinding.tvConfirm.setOnClickListener {
            // With no listener set, confirm only closes the dialog.
            onSpaceCeremonyListener?.onConfirm(it)
            dismiss()
        }
        return mDataBinding.root
    }

    private var onSpaceCeremonyListener: OnSpaceCeremonyListener?=null

    fun setListener(onSpaceCeremonyListener: OnSpaceCeremonyListener) {
        this.onSpaceCeremonyListener = onSpaceCeremonyListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDimAmount(0F);
    }


    interface OnSpaceCeremonyListener {
        fun onConfirm(v: View)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listener reference once the view is gone.
        this.onSpaceCeremonyListener = null
    }

    override fun fullScreen(): Boolean {
        return true
    }
}
