package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.databinding.ActivityLoginBinding;
import com.brivarel.project.ux.activity.HelloGuideActivity;
import com.brivarel.project.ux.activity.LoginActivity;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.ux.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start path: splash, then the login form or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        UserManager.Companion.get().clearUserInfo();
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String splashThenNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return nextScreen(splash);
    }

    @Test
    public void splashOpensLoginWhenNobodyIsLoggedIn() {
        assertEquals(LoginActivity.class.getName(), splashThenNext());
    }

    @Test
    public void splashOpensMainScreenForALoggedInUser() {
        UserInfo user = new UserInfo();
        user.id = "10001";
        UserManager.Companion.get().saveUserInfo(user);
        assertEquals(MainActivity.class.getName(), splashThenNext());
    }

    private static LoginActivity loginForm(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        form(login).etPhone.setText(phone);
        return login;
    }

    private static ActivityLoginBinding form(LoginActivity login) {
        return (ActivityLoginBinding) login.getDataBinding();
    }

    @Test
    public void smsCodeLoginGreetsANewUser() {
        LoginActivity login = loginForm("13900000011");
        form(login).tvFetchCode.performClick();
        String code = TestBackend.smsCodeFor("13900000011");
        form(login).etVerifyCode.setText(code);
        form(login).ruleCheck.setChecked(true);
        form(login).tvLogin2.performClick();
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin());
        assertEquals("13900000011", UserManager.Companion.get().getUserInfo().cellphone);
        assertEquals(HelloGuideActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void loginIsRefusedWithoutTheAgreementTicked() {
        LoginActivity login = loginForm("13900000012");
        form(login).etVerifyCode.setText("123456");
        form(login).tvLogin2.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.please_agree_protocol), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.Companion.get().isLogin());
        assertNull(nextScreen(login));
    }

    @Test
    public void aWrongCodeKeepsTheUserOnTheForm() {
        LoginActivity login = loginForm("13900000013");
        form(login).tvFetchCode.performClick();
        TestBackend.smsCodeFor("13900000013");
        form(login).etVerifyCode.setText("000000x");
        form(login).ruleCheck.setChecked(true);
        form(login).tvLogin2.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(UserManager.Companion.get().isLogin());
        assertNull(nextScreen(login));
        assertTrue(form(login).tvLogin2.isShown());
    }
}
