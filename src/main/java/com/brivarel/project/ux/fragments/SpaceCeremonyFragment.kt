/*
 * A frameless, full-screen confirmation dialog. Cancel only dismisses, while confirm calls the
 * listener given to setListener with the clicked view and then dismisses. The listener is cleared
 * in onDestroyView, so it must be set again for each new view.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivarel.project.databinding.FragmentSpaceCeremonyBinding

class SpaceCeremonyFragment : DialogFragmentBase() {

    private var onSpaceCeremonyListener: OnSpaceCeremonyListener? = null

    interface OnSpaceCeremonyListener {
        fun onConfirm(view: View)
    }

    override fun fullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSpaceCeremonyBinding.inflate(inflater, container, false)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The listener runs before dismiss; with no listener set, confirm just closes the
            // dialog.
            onSpaceCeremonyListener?.onConfirm(it)
            dismiss()
        }
        return binding.root
    }

    fun setListener(onSpaceCeremonyListener: OnSpaceCeremonyListener) {
        this.onSpaceCeremonyListener = onSpaceCeremonyListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super.onActivityCreated has set up the dialog; the value passed to the base
        // class is zero.
        setDimAmount(0f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onSpaceCeremonyListener = null
    }
}
