/*
 * Runs the settings screen: a menu list built from the view model, row clicks sent to
 * clickListener, a nested "other" panel and a logout confirmation. The activity is set as the
 * binding's handler, so clicks declared in the layout arrive in clickListener. The toolbar's left
 * icon and the hardware back key both go through dealBack. dealBack hides the other panel first if
 * it is showing, and only otherwise leaves the screen. Confirming logout clears the stored user
 * info and then opens the login screen.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brivarel.project.R
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.ActivitySettingBinding
import com.brivarel.project.eventhandler.CommonHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.SettingAdapter
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.viewmodel.SettingViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class SettingActivity : ActivityBase(),CommonHandler {

    /**
     * The instance is created with the activity and also returned from initViewModel, so the base
     * class and the menu list use the same object.
     */
    private val viewModel = SettingViewModel()
    override fun initViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun withActionBar(): Boolean {
        return true
    }

    private var mDataBinding: ActivitySettingBinding?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBar?.let {
            it.setTitle("设置")
        }

        // The binding comes from the base class for the layout returned by getLayoutId. It is kept
        // nullable, so each later use is wrapped in let.
        mDataBinding = dataBinding as ActivitySettingBinding?

        mDataBinding?.let {
            // This lets click bindings in the layout call clickListener on this activity.
            it.handler = this
        }

        mActionBar?.let {
            it.setLeftIconEvent(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    dealBack()
                }
            })
        }

        mDataBinding?.let {
            it.tvVersion.text = "Ver 2.2.0"
            it.rvSetting.layoutManager = LinearLayoutManager(this)
            // The adapter receives the menu entries from the view model together with this
            // activity.
            val settingAdapter = SettingAdapter(viewModel.getSettingMenu(), this)
            it.rvSetting.adapter = settingAdapter
        }

        mDataBinding?.let {
            it.tvLogout?.let {tvLogout ->
                tvLogout.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        showLogoutDialog()
                    }
                })
            }

        }
    }

    /**
     * Back is handled on key-up and returns true, so the default back does not also run. dealBack
     * decides whether to close the panel or leave.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if(KeyEvent.KEYCODE_BACK==keyCode){
            dealBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun clickListener(view: View) {
        view.let {
            when(it.id){
                R.id.flOperation -> {
                    JumpUtil.startOperationIntro(this)
                }
                R.id.flUnsubscribe ->{
                    JumpUtil.startUnsubscribe(this)

                }

                R.id.setOther -> {
                    // Opening the other panel only changes its visibility. dealBack reverses it on
                    // the next back.
                    mDataBinding?.llOther!!.visibility = View.VISIBLE
                }
                R.id.flJoinUs ->{
                    // This copies the join-us row's sub content text.
                    Utils.copy(mDataBinding?.flJoinUs!!.getSubContent())
                }
                R.id.flPrivate ->{ //隐私政策
                    JumpUtil.jumpWebView("https://api.app.example/privacy.html")
                }
                R.id.flUserProtocol->{ //用户协议
                    JumpUtil.jumpWebView("https://api.app.example/userProtocol.html")
                }
            }
        }
    }

    /**
     * deal back
     *
     */
    private fun dealBack() {
        // Example: with the panel visible, the first back sets it to INVISIBLE and stays on the
        // screen, and the second back leaves through onBackPressed.
        if(mDataBinding?.llOther!!.visibility == View.VISIBLE){ //如果是其他的设置界面
            mDataBinding?.llOther!!.visibility = View.INVISIBLE
        } else {
            onBackPressed()
        }
    }

    /**
     * show logout dialog
     */
    private fun showLogoutDialog() {
        AlertFragment.Builder(this)
                .setTitle("退出")
                .setContent("你是否要退出的你的账户？")
                .setConfirm("确定",object : AlertFragment.OnConfirmListener{
                    override fun onConfirm(view: View) {
                        // User info is cleared before the login screen is started, so login opens
                        // with no stored user.
                        UserManager.get().clearUserInfo()
                        JumpUtil.startLoginActivity(this@SettingActivity)
                    }
                })
                .setCancel("取消",null)
                .show()
    }


}
