/*
 * Lets the user set a new password and confirm it with a verification code. initView connects the
 * layout to one PasswordViewModel. Every edit in the code or password field recomputes
 * setPasswordEnable through check. The fetch-code button calls sendVerCode only after the password
 * passes checkPassword. tvLogin passes both texts to setPassword, and onSetPassword closes the
 * screen.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ActivityPasswordBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.PasswordView
import com.brivarel.project.viewmodel.PasswordViewModel

class PasswordActivity : ActivityBase(), PasswordView {

    private var mDataBinding: ActivityPasswordBinding? = null
    override fun getLayoutId() = R.layout.activity_password
    /**
     * Returned from initViewModel and also set on the binding in initView, so both refer to the
     * same instance.
     */
    private var viewModel: PasswordViewModel = PasswordViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun initViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onSetPassword() {
        finish()
    }

    private fun initView() {
        // The cast result is nullable, so each later access goes through ?. and does nothing if
        // the binding is null.
        mDataBinding = dataBinding as ActivityPasswordBinding?
        mDataBinding?.passwordSwitcher?.setOnClickListener {
            viewModel.let {
                // Flips passwordOpen first, so the next line reads the new state: true shows the
                // text plainly and false masks it.
                it.passwordOpen.set(!it.passwordOpen.get())
                if (viewModel.passwordOpen.get()) {
                    mDataBinding?.etPassword?.transformationMethod = HideReturnsTransformationMethod()
                } else {
                    mDataBinding?.etPassword?.transformationMethod = PasswordTransformationMethod()
                }
                // Puts the cursor back at the end of the text after the switch, or at 0 when the
                // text is null.
                mDataBinding?.etPassword?.setSelection(mDataBinding?.etPassword?.text?.length ?: 0)
            }
        }
        mDataBinding?.setViewModel(viewModel)
        mDataBinding?.executePendingBindings()
        mDataBinding?.etVerifyCode?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Both watchers set the same flag, so the flag always reflects the latest contents
                // of both fields.
                viewModel.setPasswordEnable.set(check())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mDataBinding?.etPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setPasswordEnable.set(check())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mDataBinding?.tvLogin?.setOnClickListener {
            viewModel.setPassword(mDataBinding?.etPassword?.text?.toString(), mDataBinding?.etVerifyCode?.text?.toString())
        }
        mDataBinding?.ivClose?.setOnClickListener {
            finish()
        }
        mDataBinding?.tvFetchCode?.setOnClickListener {
            if (checkPassword()) {
                viewModel.sendVerCode()
            }
        }
        mDataBinding?.textViewWrapper22?.setText(CommonUtil.sendPhone())
    }

    private fun check(): Boolean {
        mDataBinding?.let {
            // Because && short-circuits, checkPassword and its toasts run only when the code is
            // exactly 4 characters. With 3 or 5 characters this returns false with no message.
            if (it.etVerifyCode.text?.length == 4 && checkPassword()) {
                return true
            }
        }
        return false
    }

    private fun checkPassword(): Boolean {
        // 8 to 16 letters and digits, neither only digits nor only letters
        val matchPassword = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}\$"
        // A missing binding or text becomes an empty string, which then fails the length < 8
        // branch.
        val value = mDataBinding?.etPassword?.text ?: ""
        // Length is tested before the pattern so that each bound gets its own toast: 17 characters
        // gives the too-long message, and 7 gives the short one.
        if (value.length > 16) {
            UIUtils.showToast(Boss7Application.getAppContext(), "密码过长，请设置少于16位")
            return false
        } else if (value.length < 8) {
            UIUtils.showToast(Boss7Application.getAppContext(), "密码需大于8位，同时包含数字和字母")
            return false
        } else if (value.matches(matchPassword.toRegex())) {
            return true
        }
        UIUtils.showToast(Boss7Application.getAppContext(), "密码需大于8位，同时包含数字和字母")
        return false
    }
}
