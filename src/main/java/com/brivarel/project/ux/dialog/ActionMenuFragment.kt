/*
 * Shows a bottom-anchored menu dialog offering delete, copy and share actions, with the visible
 * set chosen by the constructor type. onActivityCreated sets the gravity, and onCreateView
 * inflates the binding and wires the views. Action taps are passed to a listener the caller
 * registers.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentActionMenuBinding

/**
 * mType defaults to 3, which falls through the when in initView and leaves all three actions
 * showing.
 */
class ActionMenuFragment(val mType: Int = 3) : DialogFragmentBase() {
    private var mDataBinding: FragmentActionMenuBinding? = null
    private var menuDialogListener: ActionMenuDialogListener? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = FragmentActionMenuBinding.inflate(inflater)
        initView()
        return mDataBinding!!.root
    }

    private fun initView() {
        // Every action starts visible so the when below only has to hide rows.
        mDataBinding?.flDelete?.visibility = View.VISIBLE
        mDataBinding?.flCopy?.visibility = View.VISIBLE
        mDataBinding?.flShare?.visibility = View.VISIBLE

        // Type 1 offers only delete, type 2 hides copy, any other type shows all actions
        when (mType) {
            1 -> {
                mDataBinding?.flCopy?.visibility = View.GONE
                mDataBinding?.flShare?.visibility = View.GONE
            }

            2 -> mDataBinding?.flCopy?.visibility = View.GONE
        }


        // Tapping the backdrop or cancel dismisses; action taps only notify the listener and leave
        // the dialog open.
        mDataBinding?.root?.setOnClickListener { dismiss() }
        mDataBinding?.tvCancel?.setOnClickListener { dismiss() }
        mDataBinding?.flDelete?.setOnClickListener { menuDialogListener?.deleteOnClick() }
        mDataBinding?.flCopy?.setOnClickListener { menuDialogListener?.copyOnClick() }
        mDataBinding?.flShare?.setOnClickListener { menuDialogListener?.shareOnClick() }
    }

    /**
     * Until a listener is set, action taps do nothing.
     */
    fun setActionMenuDialogListener(listener: ActionMenuDialogListener) {
        this.menuDialogListener = listener
    }

    interface ActionMenuDialogListener {
        fun deleteOnClick()
        fun copyOnClick()
        fun shareOnClick()
    }
}
