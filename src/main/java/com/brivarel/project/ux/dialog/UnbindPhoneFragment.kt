/*
 * Shows a dialog with three choices for a bound phone number. Confirm posts BindPhoneEvent(3) and
 * the new-number button posts BindPhoneEvent(1), each before closing the dialog. Cancel only
 * closes it.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.databinding.DialogPhoneUnbindBinding
import com.brivarel.project.event.BindPhoneEvent

class UnbindPhoneFragment : DialogFragmentBase() {
    private var mDataBinding: DialogPhoneUnbindBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mDataBinding = DialogPhoneUnbindBinding.inflate(inflater, container, false)
        initView()
        // If the binding is null, the base class's view is used.
        return mDataBinding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView() {
        mDataBinding?.let {
            it.tvConfirm?.setOnClickListener {
                // The event is sent before dismiss, so the receiver learns the choice from the
                // code even though this dialog is gone.
                EventBusManager.sendEvent(BindPhoneEvent(3))
                dismiss()
            }
        }

        mDataBinding?.let {
            it.tvNewNumber?.setOnClickListener {
                //更换手机号
                EventBusManager.sendEvent(BindPhoneEvent(1))
                dismiss()
            }
        }

        mDataBinding?.let {
            it.tvCancel?.setOnClickListener {
                //取消更换
                dismiss()
            }
        }

    }
}
