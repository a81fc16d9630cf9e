/*
 * Drives login by phone verification code or by WeChat authorization, and also reports WeChat
 * share results. Phone login sends a code, runs a 30-second resend countdown, then submits phone
 * and code. A successful WeChat result arrives through handleWXLoginResponse and continues in
 * startWXLogin. Both login paths store the returned user and token in UserManager before calling
 * loginSuccess. initWX must run first, because the WeChat API object it creates is used by the
 * WeChat methods.
 */
package com.brivarel.project.account.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.EditText;

import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.account.view.LoginView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.UserLoginResponse;
import com.brivarel.project.utils.CheckUtil;
import com.brivarel.project.viewmodel.TkpViewModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录相关
 */
public class LoginViewModel extends TkpViewModel<Void, LoginView> {
    private String mPhoneNum;
    private CountDownTimer mCountDownTimer;

    /**
     * Stays null until initWX runs; handleWXLoginResponse and getWXPlatformInfo call it without a
     * null check.
     */
    private IWXAPI mIwxapi;
    public void initWX(Activity activity){
        //第二个参数是指你应用在微信开放平台上的AppID
        mIwxapi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Feeds a result intent to the WeChat SDK, which calls onResp with the parsed response.
     */
    public void handleWXLoginResponse(Intent data){
        mIwxapi.handleIntent(data, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // On ERR_OK, an auth response carries the code used for server login, and a
                // send-message response counts as a shared message.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:

                        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                            String code = ((SendAuth.Resp) baseResp).code;
                            // 接下来用code获取access_token
                            startWXLogin(code);
                        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                            getView().shareSuccess();
                        }
                        break;
                    // Any other error code cancels a share. A failed or declined auth response
                    // produces no view call, so the screen gets no login callback.
                    default:
                        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                            getView().shareCancel();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 微信获取个人信息
     */
    public void getWXPlatformInfo(Activity context){
        // Starts WeChat authorization asking for the user-info scope. The answer comes back
        // through handleWXLoginResponse.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mIwxapi.sendReq(req);
    }

    /**
     * 获取验证码
     * @param phoneNumEditText
     */
    public void sendVerCode(EditText phoneNumEditText) {
        // Nothing happens and no request is sent unless the phone field passes validation.
        if (CheckUtil.checkPhoneNumValid(phoneNumEditText)) {
            getView().showLoading(false);
            mPhoneNum = phoneNumEditText.getText().toString();
            RetrofitApi.sendVerifyCode(this, mPhoneNum, new ResponseListener<String>() {
                @Override
                public void onResponse(String s) {
                    // The countdown starts only once the server confirms the code was sent.
                    startCountDownTimer();
                    getView().showContent();
                }
            });
        }
    }

    /**
     * 登录或注册
     * @param phoneNumEditText
     * @param verCodeEditText
     */
    public void startLogin(EditText phoneNumEditText, EditText verCodeEditText) {
        if (CheckUtil.checkPhoneNumValid(phoneNumEditText) && CheckUtil.checkEditTextValid(verCodeEditText, R.string.input_vercode)) {
            getView().showLoading(false);
            RetrofitApi.startLogin(this,
                                    phoneNumEditText.getText().toString(),
                                    verCodeEditText.getText().toString(),
                    new ResponseListener<UserLoginResponse>() {
                        @Override
                        public void onResponse(UserLoginResponse userLoginResponse) {
                            // loginSuccess is still called when the response is null; in that case
                            // nothing is saved.
                            if (userLoginResponse != null) {
                                UserManager.getInstance().saveUserInfo(userLoginResponse.user);
                                UserManager.getInstance().saveUserToken(userLoginResponse.token);
                            }
                            getView().loginSuccess();
                        }
                    });
        }
    }

    /**
     * 微信授权登录
     * @param code
     */
    public void startWXLogin(String code){
        // Called from onResp after a successful authorization, with the code WeChat returned.
        getView().showLoading(false);
        RetrofitApi.startWXLogin(this, code, new ResponseListener<UserLoginResponse>() {
            @Override
            public void onResponse(UserLoginResponse userLoginResponse) {
                if (userLoginResponse != null) {
                    UserManager.getInstance().saveUserInfo(userLoginResponse.user);
                    UserManager.getInstance().saveUserToken(userLoginResponse.token);
                }
                getView().loginSuccess();
            }
        });
    }

    private void startCountDownTimer() {
        // Cancels any running timer first, so repeated sends never leave two timers writing the
        // label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs for 30 s with a tick each second. The label shows whole seconds left by integer
        // division, so 29,400 ms shows 29.
        mCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer can outlive the screen, so ticks and finish reach the view only while
                // it is attached.
                if (isViewAttached()) {
                    getView().setCountDownText("重新发送" + millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().countDownFinish();
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onModelRemoved() {
        super.onModelRemoved();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Stops the countdown when the view detaches, so no callbacks run for a screen that is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
