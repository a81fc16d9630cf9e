/*
 * Builds the settings screen: an action bar title, a fixed version label, a list built from
 * SettingViewModel's menu and a logout button. Logout first shows a confirmation AlertFragment.
 * Confirming clears the stored user info and opens the login screen, while cancel is given no
 * listener.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivarel.project.R
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivitySettingBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.SettingAdapter
import com.brivarel.project.ux.fragments.AlertFragment
import com.brivarel.project.viewmodel.SettingViewModel

class SettingActivity : ActivityBase() {

    private var mDataBinding: ActivitySettingBinding? = null
    /**
     * Created with the activity, so initViewModel returns the same instance that supplies the menu
     * in onCreate.
     */
    private val viewModel = SettingViewModel()

    override fun initViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun withActionBar(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBar?.title = "设置"

        // The cast keeps the binding nullable; every later use is a safe call, so setup is skipped
        // if it is null.
        mDataBinding = getDataBinding() as ActivitySettingBinding?
        mDataBinding?.let {
            it.tvVersion.text = "Ver 1.0.0"
            it.rvSetting.layoutManager = LinearLayoutManager(this)
            it.rvSetting.adapter = SettingAdapter(viewModel.getSettingMenu())
        }
        //退出登录
        mDataBinding?.tvLogout?.setOnClickListener {
            showLogoutDialog()
        }
    }

    private fun showLogoutDialog() {
        AlertFragment.Builder(this).setTitle("退出")
                .setContent("你是否要退出的你的账户？")
                .setConfirm("确定", object : AlertFragment.OnConfirmListener {

                    override fun onConfirm(view: View) {
                        // User info is cleared before the login screen starts, so that screen
                        // begins signed out.
                        UserManager.get().clearUserInfo()
                        JumpUtil.startLoginActivity(this@SettingActivity)
                    }

                }).setCancel("取消", null).show()
    }

}
