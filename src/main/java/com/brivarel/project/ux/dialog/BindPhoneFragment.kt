/*
 * Shows a three-button dialog. Cancel only closes it, while the other two buttons post a
 * BindPhoneEvent with code 1 or 2 through EventBusManager and then close, so whoever receives the
 * event takes the action.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.databinding.DialogPhoneAlreadyBindBinding
import com.brivarel.project.event.BindPhoneEvent

class BindPhoneFragment : DialogFragmentBase() {

    private var mDataBinding: DialogPhoneAlreadyBindBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DialogPhoneAlreadyBindBinding.inflate(inflater, container, false)
        initView()
        // The fallback to the base view is reached only when mDataBinding is null.
        return mDataBinding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView() {
        mDataBinding?.tvCancel?.setOnClickListener {
            this.dismiss()
        }
        mDataBinding?.tvNewNumber?.setOnClickListener {
            EventBusManager.sendEvent(BindPhoneEvent(1))
            this.dismiss()
        }
        mDataBinding?.tvUnBind?.setOnClickListener {
            EventBusManager.sendEvent(BindPhoneEvent(2))
            this.dismiss()
        }
    }
}
