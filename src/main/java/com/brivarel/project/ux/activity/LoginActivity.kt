/*
 * Runs the login screen. It binds the layout to a LoginViewModel and routes button clicks through
 * a LoginHandler object into view-model calls. It also implements LoginView, so the view model can
 * call back with success, re-login, suspension, frozen-account and help dialogs. viewModel is used
 * right after super.onCreate, and initView then assigns the binding, wires listeners and reacts to
 * an error code carried by the launching intent. Text watchers on the phone, code and password
 * fields re-check login enablement on every edit, and a successful login opens the next screen and
 * finishes this one.
 */
package com.brivarel.project.ux.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.code.StatusCode
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.ActivityLoginBinding
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.view.LoginView
import com.brivarel.project.viewmodel.CountryViewModel
import com.brivarel.project.viewmodel.LoginViewModel
import com.cmic.sso.sdk.activity.LoginAuthActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.dorletra.lib.util.SoftKeyboard

class LoginActivity : ActivityBase(), LoginView {
    override fun getLayoutId(): Int = R.layout.activity_login

    override fun withActionBar(): Boolean = false

    companion object {
        /**
         * Intent extra read in initView; its int value is compared with the force-logout and
         * suspend status codes, and an absent extra yields -1, which matches neither.
         */
        const val KEY_ERROR_CODE = "key_error_code"
    }

    /**
     * Assigned only in initView from getDataBinding(), so every listener and callback that touches
     * it must run after initView.
     */
    private lateinit var mDataBinding: ActivityLoginBinding

    /**
     * Stores the new view model in the lateinit field before returning it; onCreate calls
     * viewModel right after super.onCreate, so this must already have run or that access throws
     * UninitializedPropertyAccessException.
     */
    override fun initViewModel(): BaseViewModel {
        viewModel = LoginViewModel()
        return viewModel
    }

    override fun disposeTouchEventFromRight() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView, so this call cannot rely on mDataBinding or on the handler being
        // bound.
        viewModel.proAliLogin(this)
        initView()
    }

    /**
     * Opens the next screen, and only when a user is stored resumes push and posts the alias call
     * 5000 ms later on the main looper. finish() runs at once, so the delayed task outlives this
     * activity and uses only the application instance and the captured user.
     */
    override fun loginSuccess() {
        JumpUtil.startHelloActivity(this)
        UserManager.get().userInfo?.let { user ->
            JPushInterface.resumePush(Boss7Application.getAppContext())
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                Boss7Application.getsInstance().setJpushAlias(user)
            }, 5000)
        }
        finish()
    }

    override fun onThirdPartComplete() {
        finish()
    }

    // 重新登录
    override fun showReLogin() {
        // Shown when the launching intent carried the force-logout code; its single neutral button
        // has no listener and only closes the dialog.
        AlertFragment.Builder(this)
                .setTitle("登录失效")
                .setContent("身份信息已过期，请重新登录")
                .setNeutral("确定", null)
                .show()
    }

    // 封号登录
    override fun showTitleLogin() {
        // Shown for the suspend code; confirm copies the contact address to the clipboard, while
        // cancel has no listener.
        AlertFragment.Builder(this)
                .setTitle("你被多人举报已关小黑屋")
                .setContent("   如果需要申诉，可以发送自己的申诉内\n容、昵称ID或手机号码到官方邮箱进行申述！\nsupport@mail.example")
                .setCancel("取消", null)
                .setConfirm("复制邮箱", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        Utils.copy("support@mail.example")

                    }
                })
                .show()
    }

    override fun requestVerifyFocus() {
        // Requires initView to have set mDataBinding, or the lateinit access throws.
        mDataBinding.etVerifyCode?.requestFocus()
    }

    override fun onBindPhone(token: String) {
        // The token parameter is not passed on; the bind-phone screen is started with false as its
        // second argument.
        JumpUtil.startBindPhone(this, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any returning screen with result code 100 and a
        // countryBean extra updates the view model; a null intent or missing extra is ignored.
        if (resultCode == 100) {
            val countryBean = data?.getParcelableExtra<CountryBean>("countryBean")
            countryBean?.let {
                viewModel.setCountryBean(it)
            }
        }
    }

    override fun dealFrozen4(user: UserInfo) {
        // The title embeds the formatted deactivation time. Cancel clears the stored user info,
        // and confirm asks the view model to deactivate.
        AlertFragment.Builder(this)
                .setTitle(getString(R.string.unsubscribe_login_title, TimeUtil.getShareDate(user.deactivateTime)))
                .setContent(getString(R.string.unsubscribe_login_tip))
                .setCancel(getString(R.string.unsubscribe_login_know), object : AlertFragment.OnCancelListener {
                    override fun onCancel(view: View) {
                        UserManager.get().clearUserInfo()
                    }
                })
                .setConfirm(getString(R.string.unsubscribe_login_giveup), object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        viewModel.deactivate()
                    }
                })
                .show()
    }

    override fun showHelp(activity: Activity?) {
        // When passed either LoginAuthActivity class, a platform AlertDialog is built on that
        // activity, because AlertFragment here is built on this activity. Any other value, null
        // included, falls back to the AlertFragment dialog on this screen; both branches copy the
        // address and toast on confirm.
        if (activity is LoginAuthActivity || activity is com.mobile.auth.gatewayauth.LoginAuthActivity) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle("问题反馈").setMessage("遇到了什么问题?联系我们\nsupport@mail.example")
                .setNegativeButton("取消", null)
                .setPositiveButton("复制邮箱",
                    DialogInterface.OnClickListener { dialog, which ->
                        Utils.copy("support@mail.example")
                        UIUtils.showToast(Boss7Application.getAppContext(), "复制成功")

                    })
            val dialog = builder.create()
            dialog.show()
        } else {
            AlertFragment.Builder(this)
                .setTitle("问题反馈")
                .setContent("遇到了什么问题?联系我们\nsupport@mail.example")
                .setCancel("取消", null)
                .setConfirm("复制邮箱", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        Utils.copy("support@mail.example")
                        UIUtils.showToast(Boss7Application.getAppContext(),"复制成功")

                    }
                })
                .show()
        }
    }

    override fun preAliTokenSuccess() {
        // Makes the same configLoginTokenPort call that the quick and phone-login buttons make
        // when initAliAuth succeeds.
        viewModel.configLoginTokenPort(this)
    }


    /**
     * Click targets given to the binding's handler variable in initView; each method maps one
     * button to view-model work.
     */
    interface LoginHandler {

        fun onClickRequestCode(view: View)

        fun onClickLogin(view: View)

        fun onClickWechatLogin(view: View)

        fun onClickProtocal(view: View)

        fun onClickQuick(view: View)

        fun onClickVerificationCodePassword(view: View)

        fun onClickPhoneLogin(view: View)
    }

    /**
     * lateinit; set only by initViewModel.
     */
    private lateinit var viewModel: LoginViewModel

    private val loginHandler: LoginHandler = object : LoginHandler {
        override fun onClickRequestCode(view: View) {
            // Sends the phone field's current text as it stands.
            viewModel.sendVerCode(mDataBinding.etPhone.text.toString())
        }

        override fun onClickLogin(view: View) {
            // The keyboard is hidden before the agreement check, so it closes even when login is
            // refused.
            SoftKeyboard.hideSoftKeyboard(this@LoginActivity)
            if (!mDataBinding.ruleCheck.isChecked()) {
                UIUtils.showToast(this@LoginActivity, getString(R.string.please_agree_protocol))
                return
            }
            // The phone is read in both modes; isPasswordLogin picks whether the password field or
            // the verification-code field is sent with it.
            val phone = mDataBinding.etPhone.text.toString()
            if (viewModel.isPasswordLogin.get()) {
                val password = mDataBinding.etPassword.text.toString()
                viewModel.loginByPassword(phone, password)
            } else {
                val code = mDataBinding.etVerifyCode.text.toString()
                viewModel.startLogin(phone, code)
            }

        }

        override fun onClickWechatLogin(view: View) {
            // If the client is not installed, only a toast is shown and no auth request starts.
            if (viewModel.isWxAppInstalled()) {
                viewModel.getWXPlatformInfo()
            } else {
                UIUtils.showToast(Boss7Application.getAppContext(), "未安装微信客户端")
            }
        }

        override fun onClickProtocal(view: View) {
            JumpUtil.jumpWebView("https://api.example/userProtocol.html")
        }

        override fun onClickQuick(view: View) {
            // initAliAuth decides availability; on false only a toast is shown and no view change
            // happens.
            if (viewModel.initAliAuth(this@LoginActivity)) {
                viewModel.configLoginTokenPort(this@LoginActivity)
            } else {
                UIUtils.showToast(Boss7Application.getAppContext(), "快捷登录不可用")
            }
        }


        override fun onClickVerificationCodePassword(view: View) {
            // Toggles the view type: 100 and 102 go to 101, 101 goes to 102
            if (viewModel.titleType.get() == 100) {
                viewModel.switchViewType(101)
            } else if (viewModel.titleType.get() == 101) {
                viewModel.switchViewType(102)
            } else if (viewModel.titleType.get() == 102) {
                viewModel.switchViewType(101)
            }
        }

        override fun onClickPhoneLogin(view: View) {
            // Unlike onClickQuick, a failed initAliAuth here also switches to view type 101 before
            // the toast.
            if (viewModel.initAliAuth(this@LoginActivity)) {
                viewModel.configLoginTokenPort(this@LoginActivity)
            } else {
                viewModel.switchViewType(101)
                UIUtils.showToast(Boss7Application.getAppContext(), "当前网络不支持，请检测蜂窝网络后重试")
            }
        }

    }




    fun onEventMainThread(resp: SendAuth.Resp) {
        // Passes the SendAuth response unchanged to the view model, which handles every outcome.
        viewModel.handleWXLoginResponse(resp)
    }

    /**
     * Returns true for every event, whatever its content.
     */
    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent): Boolean = true

    private fun initView() {
        // A new CountryViewModel is created on each initView call and is used only to fetch the
        // country resource.
        var countryViewModel = CountryViewModel()
        countryViewModel.fetchCountryResource(this)

        // Must be assigned before any listener below dereferences mDataBinding.
        mDataBinding = getDataBinding() as ActivityLoginBinding
        mDataBinding.llCountryCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // 选择区号
                JumpUtil.startCountry(this@LoginActivity)
            }

        })
        mDataBinding.viewModel = viewModel
        // executePendingBindings applies the viewModel variable to the views immediately rather
        // than on the next frame.
        mDataBinding.executePendingBindings()
        mDataBinding.tvQuestion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showHelp()
            }

        })
        mDataBinding.passwordSwitcher.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Flips passwordOpen and picks the transformation from the new value: true shows
                // plain text, false masks it. Moving the selection to the text length keeps the
                // cursor at the end after the transformation changes.
                viewModel.passwordOpen.set(!viewModel.passwordOpen.get())
                if (viewModel.passwordOpen.get()) {
                    mDataBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mDataBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                mDataBinding.etPassword.setSelection(mDataBinding.etPassword.text.length)
            }
        })
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // All three watchers make the same call with all three fields, so an edit to any one
            // re-evaluates enablement from the full form state.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.checkLoginEnable(
                    mDataBinding.etPhone,
                    mDataBinding.etVerifyCode,
                    mDataBinding.etPassword
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mDataBinding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.checkLoginEnable(
                    mDataBinding.etPhone,
                    mDataBinding.etVerifyCode,
                    mDataBinding.etPassword
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.checkLoginEnable(
                    mDataBinding.etPhone,
                    mDataBinding.etVerifyCode,
                    mDataBinding.etPassword
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Clicks reach loginHandler only after this assignment, which comes after the view model
        // is attached.
        mDataBinding.handler = loginHandler
        viewModel.initWX(this)
        // With a missing extra the default -1 matches no case and no dialog is shown; the dialogs
        // are requested through the view model rather than called directly.
        when (intent.getIntExtra(KEY_ERROR_CODE, -1)) {
            StatusCode.INTERNAL_FORCE_LOGOUT.getCode() -> viewModel.showReLogin()
            StatusCode.INTERNAL_SUSPEND.getCode() -> viewModel.showTitleLogin()
        }
        // Runs last, so the rule text is set after all other bindings.
        initRuleView()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing 0 for both animations removes the exit transition after the default back
        // handling.
        overridePendingTransition(0, 0)
    }

    private fun initRuleView() {
        // Each bracketed title is six characters long, matching the +6 end offsets below. For
        // example, the first title starts at index 7 and ends at 13, and the second runs from 14
        // to 20.
        val ruleSpans = "登录即代表同意《用户协议》和《隐私策略》"
        var userProtocolStart = ruleSpans.indexOf("《用户协议》")
        var privacyStart = ruleSpans.indexOf("《隐私策略》")
        var ruleSpanSb = SpannableStringBuilder(ruleSpans)
        ruleSpanSb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpWebView("https://api.example/userProtocol.html")
            }

            // Removes the default link underline and shadow and uses the grey colour, so the link
            // looks like plain grey text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.setColor(
                    ContextCompat.getColor(
                        Boss7Application.getAppContext(),
                        R.color.primaryGrey
                    )
                )
                ds.clearShadowLayer()
            }

        }, userProtocolStart, userProtocolStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ruleSpanSb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpWebView("https://api.example/privacy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.setColor(
                    ContextCompat.getColor(
                        Boss7Application.getAppContext(),
                        R.color.primaryGrey
                    )
                )
                ds.clearShadowLayer()
            }

        }, privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan clicks only fire with LinkMovementMethod set on the TextView.
        mDataBinding.tvRule.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvRule.text = ruleSpanSb
        // A highlight colour of 0 removes the tinted background drawn on a pressed link.
        mDataBinding.tvRule.highlightColor = 0
    }
}
