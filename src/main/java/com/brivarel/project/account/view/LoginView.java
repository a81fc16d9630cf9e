/*
 * Callbacks a login screen implements so the login view model can update the resend countdown and
 * report login and share results.
 */
package com.brivarel.project.account.view;

import com.brivarel.project.view.TkpView;

public interface LoginView extends TkpView<Void>{

    /**
     * 修改倒计时
     */
    void setCountDownText(String countDownText);

    /**
     * 倒计时完成
     */
    void countDownFinish();

    /**
     * 登录成功
     */
    void loginSuccess();

    void shareSuccess();
    void shareCancel();
}
