/*
 * Binds a phone number to the account: the user picks a country code, types a number and a 4-digit
 * code, and the view model sends the code, binds and unbinds. Text watchers on both fields
 * recompute the two enable flags in the view model. The country picker's result is pushed into the
 * view model, and the view model reports back through onBindSuccess and onUnbindPhone.
 * BindPhoneEvent messages clear the fields, open the unbind dialog or trigger the unbind call. The
 * close button warns that the app cannot be used without a bound number before leaving.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.content.Intent
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.common.utils.CheckUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityBindPhoneBinding
import com.brivarel.project.event.BindPhoneEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.BindPhoneFragment
import com.brivarel.project.ux.dialog.UnbindPhoneFragment
import com.brivarel.project.view.BindPhoneView
import com.brivarel.project.viewmodel.BindPhoneViewModel

/**
 * 绑定手机号
 */
class BindPhoneActivity : ActivityBase(), BindPhoneView {

    /**
     * Set only in initViewModel, while initView and every handler read it, so initViewModel must
     * have run before initView or the lateinit access throws.
     */
    private lateinit var viewModel: BindPhoneViewModel

    /**
     * Read from KEY_IS_FROM_BIND in initView; when true, confirming the close dialog opens the
     * login screen before finishing.
     */
    private var fromBind: Boolean = false

    companion object {
        const val KEY_TOKEN = "key_token"

        const val KEY_IS_FROM_BIND = "key_is_from_bind_phone"
    }

    private var mDataBinding: ActivityBindPhoneBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun initViewModel(): BaseViewModel? {
        viewModel = BindPhoneViewModel()
        return viewModel
    }

    override fun onBindSuccess() {
        JumpUtil.startHelloActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the result code CountryActivity sets, with the countryBean extra, when a country
        // is tapped; any other result, such as a back press, leaves the country unchanged.
        if (resultCode == 100) {
            val countryBean = data?.getParcelableExtra<CountryBean>("countryBean")
            if (countryBean != null) {
                viewModel.setCountryBean(countryBean)
            }
        }
    }

    override fun onUnbindPhone() {
        val dialogFragment = BindPhoneFragment()
        dialogFragment.show(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    fun onEventMainThread(event: BindPhoneEvent) {
        // Type 1 clears both inputs, 2 opens the unbind dialog and 3 asks the view model to
        // unbind; any other type is ignored.
        if (event.type == 1) {
            mDataBinding?.etPhone?.text?.clear()
            mDataBinding?.etVerifyCode?.text?.clear()
        } else if (event.type == 2) {
            UnbindPhoneFragment().show(this)
        } else if (event.type == 3) {
            viewModel.unbindPhone()
        }
    }

    private fun initView() {
        fromBind = intent.getBooleanExtra(KEY_IS_FROM_BIND, false)
        mDataBinding = dataBinding as ActivityBindPhoneBinding?
        mDataBinding?.viewModel = viewModel
        mDataBinding?.executePendingBindings()

        mDataBinding?.llCountryCode?.setOnClickListener {
            JumpUtil.startCountry(this@BindPhoneActivity)

        }
        mDataBinding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                check()
            }
        })
        mDataBinding?.etVerifyCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                check()
            }
        })

        mDataBinding?.tvLogin?.setOnClickListener {
            val phone = mDataBinding?.etPhone?.text?.toString()
            val code = mDataBinding?.etVerifyCode?.text?.toString()
            // Here both texts only need to be non-blank before bindPhone is called; format and
            // length are checked only through bindPhoneEnable.
            if (!phone.isNullOrBlank() && !code.isNullOrBlank()) {
                viewModel.bindPhone(phone, code)
            }
        }

        mDataBinding?.ivClose?.setOnClickListener {
            AlertFragment.Builder(this)
                    .setTitle("不绑定手机号将无法使用APP")
                    .setContent("应相关部门规定，微信登录必须绑定手机号，否则将无法使用，敬请谅解。")
                    .setCancel("取消", null)
                    .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                        override fun onConfirm(view: View) {
                            if (fromBind) {
                                JumpUtil.startLoginActivity(this@BindPhoneActivity)
                            }

                            finish()
                        }
                    }).show()
        }

        mDataBinding?.tvFetchCode?.setOnClickListener {
            val phone = mDataBinding?.etPhone?.text?.toString()
            phone?.let { viewModel.sendVerCode(it) }
        }
    }

    /**
     * Phone validity alone drives countDownEnable, while binding also needs exactly 4 code
     * characters: a valid phone with code 123 gives false, and with 1234 gives true.
     */
    private fun check() {
        val phone = mDataBinding?.etPhone?.text?.toString() ?: ""
        val valid = CheckUtil.checkPhoneNumValid(phone)
        viewModel.countDownEnable.set(valid)
        viewModel.bindPhoneEnable.set(mDataBinding?.etVerifyCode?.text?.length == 4 && valid)
    }

}
