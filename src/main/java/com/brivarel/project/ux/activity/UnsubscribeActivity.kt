/*
 * Runs a multi-step account deactivation flow whose current step (0 to 3) lives in the view
 * model's subNumber. switchView sets that step and updates the action bar title, the long image
 * and per-step fields. The data-bound UnsubscribeHandler moves forward through the steps, and
 * dealBack maps both the back key and the action bar's left icon to the previous step. Submitting
 * opens a confirmation dialog that passes the typed verification code to deactivateCheck. An
 * UnsubscribeEvent clears the stored user info, opens the login screen and closes this activity.
 */
package com.brivarel.project.ux.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import com.brivarel.project.R
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityUnsubscribeBinding
import com.brivarel.project.event.UnsubscribeEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.viewmodel.UnsubscribeViewModel
import com.youngfeng.snake.util.SoftKeyboardHelper

class UnsubscribeActivity : ActivityBase(), View.OnKeyListener {
    private val viewModel = UnsubscribeViewModel()

    private lateinit var mDataBinding: ActivityUnsubscribeBinding
    /**
     * Last step among 0 to 2 that was shown; step 3 never updates it, so backing out of step 3
     * returns to whichever step opened it.
     */
    private var lastSub = 0
    /**
     * Set in initView from the bound phone, falling back to userInfo's cellphone; if it is still
     * null or empty, step 1 leaves tvSendTo unchanged.
     */
    private var phoneNumber: String?= ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActionBar?.setTitle("申请注销账号")
        // Assumes the layout from getLayoutId was inflated as ActivityUnsubscribeBinding; it must
        // be assigned before initView, which reads mDataBinding.
        mDataBinding = dataBinding as ActivityUnsubscribeBinding
        mDataBinding.viewModel = viewModel
        mDataBinding.handler = unsubscribeHandler

        initView()
    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unsubscribe
    }

    override fun initViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Consumes the back key on key-up, so the default handling does not finish the activity;
     * dealBack decides between stepping back and leaving.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dealBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Clears the user info first, then opens login, then finishes this screen.
     */
    fun onEventMainThread(event: UnsubscribeEvent){
        UserManager.get().clearUserInfo()
        JumpUtil.startLoginActivity(this)
        finish()
    }

    private fun initView() {
        phoneNumber = UserManager.get().userBindPhone
        if (phoneNumber.isNullOrEmpty()){
            val info = UserManager.get().userInfo
            phoneNumber = info?.cellphone
        }
        switchView(0)

        mActionBar?.setLeftIconEvent(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dealBack()
            }
        })

        mDataBinding.cbAgree.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                viewModel.agree.set(isChecked)
            }
        })

        mDataBinding.etVerifyCode?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    viewModel.code4.set(false)
                    return
                }
                // code4 becomes true only at four or more characters, e.g. "123" gives false and
                // "1234" gives true.
                viewModel.code4.set(s.length > 3)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Hides the keyboard on every step change, because the code input is only used on step 1.
     */
    private fun switchView(sub : Int = 0){
        SoftKeyboardHelper.hideKeyboard(this)
        viewModel.subNumber.set(sub)
        if (sub == 0) {
            lastSub = 0
            mActionBar?.setTitle("申请注销账号")
            mDataBinding.ivLongPhoto.setImageResource(R.drawable.set_unsubscribe_00)
        } else if (1 == sub) {
            lastSub = 1
            mActionBar?.setTitle("申请注销账号")
            // The send-to text gets the masked number appended only when a phone number is known.
            phoneNumber?.takeIf { it.isNotEmpty() }?.let {
                mDataBinding.tvSendTo.text = resources.getString(R.string.verify_code_send_to) + CommonUtil.getMaskedPhone(it)
            }
        } else if (2 == sub) {
            lastSub = 2
            // Entering step 2 clears the consent in both the view model and the checkbox, so it
            // must be given again on each visit.
            viewModel.agree.set(false)
            mDataBinding.cbAgree.setChecked(false)
            mActionBar?.setTitle("确认注销重要提醒")
            mDataBinding.ivLongPhoto.setImageResource(R.drawable.set_unsubscribe_01)
        } else if (3 == sub) {
            // lastSub is left as it was, so dealBack can return to the step that opened these
            // rules.
            mActionBar?.setTitle("0305注销须知")
            mDataBinding.ivLongPhoto.setImageResource(R.drawable.set_unsubscribe_02)
        }
    }

    private fun showSubmitDialog(){
        val activity : Activity = this
        SoftKeyboardHelper.hideKeyboard(activity)

        val title = getString(R.string.unsubscribe_title)
        val tip = getString(R.string.unsubscribe_tip)
        val sure = getString(R.string.unsubscribe_sure)
        val cancel = getString(R.string.cancel)
        val builder = AlertFragment.Builder(activity)
        builder.setTitle(title)
        builder.setContent(tip)
        builder.setCancel(cancel, null)
        builder.setConfirm(sure, object : AlertFragment.OnConfirmListener{
            override fun onConfirm(view: View) {
                // The code is read when the user confirms, not when the dialog opens.
                val code = mDataBinding.etVerifyCode.text.toString()
                viewModel.deactivateCheck(code)
            }
        })
        builder.show()
    }

    private fun dealBack() {
        SoftKeyboardHelper.hideKeyboard(this)
        // Back mapping: 0 leaves the activity, 1 goes to 0, 2 goes to 1, and 3 goes to lastSub.
        // For example, going 2, then 3, then back returns to 2. Any other value is ignored.
        when (viewModel.subNumber.get()) {
            0 -> onBackPressed()
            1 -> switchView(0)
            2 -> switchView(1)
            3 -> switchView(lastSub)
            else -> {}
        }
    }

    /**
     * Initialised when the activity is constructed, so it already exists when onCreate binds it to
     * the layout.
     */
    private val unsubscribeHandler = object : UnsubscribeHandler{
        override fun onClickGoNext(view: View) {
            switchView(1)
        }

        override fun onClickGoRule(view: View) {
            switchView(3)
        }

        override fun onClickRequestCode(view: View) {
            viewModel.sendVerCode()
        }

        override fun onClickGoCodeNext(view: View) {
            switchView(2)
        }

        override fun onClickSubmit(view: View) {
            showSubmitDialog()
        }

        override fun onClickGiveUp(view: View) {
            switchView(1)
        }
    }

    /**
     * Click callbacks that the layout calls through its data-bound handler variable.
     */
    interface UnsubscribeHandler{
        fun onClickGoNext(view: View)
        fun onClickGoRule(view: View)
        fun onClickRequestCode(view: View)
        fun onClickGoCodeNext(view: View)
        fun onClickSubmit(view: View)
        fun onClickGiveUp(view: View)
    }
}
