/*
 * Login screen for phone number plus verification code, or for WeChat login. Taps reach the
 * LoginHandler bound into the layout and are passed on to LoginViewModel. The view model answers
 * through the LoginView callbacks, which update the send-code button, show the re-login alert or
 * leave the screen. A WeChat SendAuth.Resp arriving at onEventMainThread goes back to the view
 * model. initView runs after super.onCreate and relies on dataBinding and viewModel being set by
 * then.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ActivityLoginBinding
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.fragments.AlertFragment
import com.brivarel.project.view.LoginView
import com.brivarel.project.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth

class LoginActivity : ActivityBase(), LoginView {

    private lateinit var mDataBinding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun initViewModel(): BaseViewModel? {
        viewModel = LoginViewModel()
        return viewModel
    }

    override fun withActionBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * On each countdown tick the label is replaced, and the button stays disabled and grey until
     * countDownFinish restores it.
     */
    override fun setCountDownText(txt: String) {
        mDataBinding.sendCode.text = txt
        mDataBinding.sendCode.isEnabled = false
        mDataBinding.sendCode.setTextColor(ContextCompat.getColor(this, R.color.color_default_text))
    }

    override fun countDownFinish() {
        mDataBinding.sendCode.setText(R.string.send_verification_code)
        mDataBinding.sendCode.isEnabled = true
        mDataBinding.sendCode.setTextColor(ContextCompat.getColor(this, R.color.primaryGreen))
    }

    override fun loginSuccess() {
        // A successful login goes to HelloActivity, and finishing keeps back navigation from
        // returning to the login screen.
        JumpUtil.startHelloActivity(this)
        finish()
    }

    override fun onThirdPartComplete() {
        // Third-party completion only closes this screen and opens nothing else.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0) //禁用退出动画
    }

    override fun showReLogin() {
        // The alert says the account was signed in on another device, and its single button has no
        // listener.
        AlertFragment.Builder(this)
                .setTitle("登录失效")
                .setContent("你的账号在其他设备登录，若非本人操作请及时更换密码")
                .setNeutral("确定", null)
                .show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun disposeTouchEventFromRight() {

    }

    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean {
        return true
    }

    /**
     * Receives the WeChat auth response and hands it to the view model unchanged.
     */
    fun onEventMainThread(resp: SendAuth.Resp) {
        viewModel.handleWXLoginResponse(resp)
    }

    /**
     * Held as a property so initView can bind this instance. Its methods pass the edit views
     * themselves, not their text, so the view model reads the values at tap time.
     */
    private val loginHandler = object : LoginHandler {
        override fun onClickRequestCode(view: View) {
            viewModel.sendVerCode(mDataBinding.phoneNumEdit)
        }

        override fun onClickLogin(view: View) {
            viewModel.startLogin(mDataBinding.phoneNumEdit, mDataBinding.vercodeEdit)
        }

        override fun onClickWechatLogin(view: View) {
            // The install check comes first; without the WeChat client only a toast is shown,
            // using the application context.
            if (viewModel.isWxAppInstalled()) {
                viewModel.getWXPlatformInfo()
            } else {
                UIUtils.showToast(Boss7Application.getAppContext(), "未安装微信客户端")
            }
        }

        override fun onClickProtocal(view: View) {
            // Protocol and privacy taps both open the same fixed page in the in-app web view.
            JumpUtil.startWebViewActivity(this@LoginActivity, "https://app.example/userProtocol.html")
        }

        override fun onClickprivacy(view: View) {
            JumpUtil.startWebViewActivity(this@LoginActivity, "https://app.example/userProtocol.html")
        }
    }

    private fun initView() {
        mDataBinding = dataBinding as ActivityLoginBinding
        mDataBinding.handler = loginHandler
        viewModel.initWX(this)
        // The "out" extra defaults to false. When it is true, the view model is asked to trigger
        // showReLogin.
        if (intent.getBooleanExtra("out", false)) {
            viewModel.showReLogin()
        }
    }

    /**
     * One method per clickable element in the layout, each taking the clicked View in the form
     * data binding listeners use.
     */
    interface LoginHandler {
        fun onClickRequestCode(view: View)

        fun onClickLogin(view: View)

        fun onClickWechatLogin(view: View)

        fun onClickProtocal(view: View)

        fun onClickprivacy(view: View)
    }
}
