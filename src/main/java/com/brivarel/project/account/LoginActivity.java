/*
 * Handles login by phone number with a verification code, and by WeChat. The handler forwards each
 * click to the view model. The view model calls back setCountDownText during the code countdown,
 * countDownFinish when it ends, and loginSuccess when login completes. A WeChat response can
 * arrive as the launching intent, checked in initView, or later through onNewIntent. A boolean
 * extra "out" triggers a delayed dialog about the account being signed in elsewhere.
 */
package com.brivarel.project.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.account.view.LoginView;
import com.brivarel.project.account.viewmodel.LoginViewModel;
import com.brivarel.project.databinding.ActivityLoginBinding;
import com.brivarel.project.rong.RongUtils;
import com.brivarel.project.utils.JumpUtil;
import com.brivarel.project.utils.UIUtils;
import androidx.appcompat.app.AlertDialog;

public class LoginActivity extends BaseActivity<Void, LoginView, LoginViewModel, ActivityLoginBinding> implements LoginView {

    public interface LoginHandler {
        void onClickRequestCode(View view);

        void onClickLogin(View view);

        void onClickWechatLogin(View view);

        void onClickProtocal(View view);

        void onClickprivacy(View view);
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    /**
     * Nothing to fetch; all work starts from user actions.
     */
    @Override
    public void loadData(boolean refresh) {
    }

    @Override
    protected void initView() {
        super.initView();
        mDataBinding.setHandler(createLoginHandler());
        mActivityBaseBinding.navigation.natvigationContainer.setVisibility(View.GONE);
        animateContentViewIn();
        // Prepared here, before any WeChat button click can use it.
        viewModel.initWX(this);
        //账号在其他设备登录时弹出提示
        if (getIntent().getBooleanExtra("out", false)) {
            // Posted 500 ms later on the main looper, so the dialog appears after the screen is
            // laid out.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(LoginActivity.this)
                            .setTitle("登录失效")
                            .setMessage("你的账号在其他设备登录，若非本人操作请及时更换密码")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }, 500);
        }
        //微信登陆
        Intent intent = getIntent();
        // Handles a WeChat response only when the intent's component short class name contains
        // "WXEntryActivity" and a user is already logged in. The earlier null and empty checks
        // keep getShortClassName from being dereferenced on a missing component.
        if (intent != null && intent.getComponent() != null && !TextUtils.isEmpty(intent.getComponent().getShortClassName()) && intent.getComponent().getShortClassName().contains("WXEntryActivity") && UserManager.getInstance().isUserLogged()) {
            viewModel.handleWXLoginResponse(intent);
        }
    }

    private LoginHandler createLoginHandler() {
        return new LoginHandler() {
            @Override
            public void onClickRequestCode(View view) {
                // Passes the EditText itself; the view model reads and checks the number.
                viewModel.sendVerCode(mDataBinding.phoneNumEdit);
            }

            @Override
            public void onClickLogin(View view) {
                viewModel.startLogin(mDataBinding.phoneNumEdit, mDataBinding.vercodeEdit);
            }

            @Override
            public void onClickWechatLogin(View view) {
                viewModel.getWXPlatformInfo(LoginActivity.this);
            }

            @Override
            public void onClickProtocal(View view) {
                JumpUtil.startWebViewActivity(LoginActivity.this, "http://app.example/userProtocol.html");
            }

            @Override
            public void onClickprivacy(View view) {
                JumpUtil.startWebViewActivity(LoginActivity.this, "http://app.example/userProtocol.html");
            }
        };
    }

    @Override
    public void setCountDownText(String text) {
        mDataBinding.sendCode.setText(text);
        // Disabled during the countdown so the code cannot be requested again; countDownFinish
        // re-enables it and restores the green color.
        mDataBinding.sendCode.setEnabled(false);
        mDataBinding.sendCode.setTextColor(ContextCompat.getColor(this, R.color.color_default_text));
    }

    @Override
    public void countDownFinish() {
        mDataBinding.sendCode.setText(R.string.send_verification_code);
        mDataBinding.sendCode.setEnabled(true);
        mDataBinding.sendCode.setTextColor(ContextCompat.getColor(this, R.color.color_txt_green));
    }

    @Override
    public void loginSuccess() {
        // Connects before leaving the login screen.
        RongUtils.connect();

        JumpUtil.startHelloActivity(this);
        finish();
    }

    @Override
    public void shareSuccess() {
        UIUtils.showToast(getApplicationContext(), "分享成功");
        finish();
    }

    @Override
    public void shareCancel() {
        UIUtils.showToast(getApplicationContext(), "用户取消");
        finish();
    }

    /**
     * Unlike the check in initView, this one does not require a logged-in user before passing the
     * intent to the view model.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //微信登陆
        if (intent != null && intent.getComponent() != null && !TextUtils.isEmpty(intent.getComponent().getShortClassName()) && intent.getComponent().getShortClassName().contains("WXEntryActivity")) {
            viewModel.handleWXLoginResponse(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean isNetError) {
        // No custom error text; the base class gets null.
        return null;
    }
}
