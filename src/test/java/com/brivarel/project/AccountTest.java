/*
 * Runs the account screens under Robolectric against TestBackend, driving them through their
 * data-binding views and checking toasts, started activities, dialogs and the user stored in
 * UserManager. Each test starts from a cleared user, signs in through signIn or weChatLogin, and
 * follows a chain of screens by taking the intent one step started and opening the next activity
 * with it. Versions published by the update tests are withdrawn in finally blocks so later tests
 * do not see them. Shared helpers such as open, started, codeAfter and closeAll come from
 * MessagesTest.
 */
package com.brivarel.project;

import static com.brivarel.project.MessagesTest.closeAll;
import static com.brivarel.project.MessagesTest.codeAfter;
import static com.brivarel.project.MessagesTest.confirmAlert;
import static com.brivarel.project.MessagesTest.open;
import static com.brivarel.project.MessagesTest.find;
import static com.brivarel.project.MessagesTest.row;
import static com.brivarel.project.MessagesTest.signIn;
import static com.brivarel.project.MessagesTest.started;
import static com.brivarel.project.MessagesTest.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.databinding.ActivityBindPhoneBinding;
import com.brivarel.project.databinding.ActivityLoginBinding;
import com.brivarel.project.databinding.ActivityPasswordBinding;
import com.brivarel.project.databinding.ActivitySettingBinding;
import com.brivarel.project.databinding.ActivityUnsubscribeBinding;
import com.brivarel.project.ux.activity.BindPhoneActivity;
import com.brivarel.project.ux.activity.HelloGuideActivity;
import com.brivarel.project.ux.activity.LoginActivity;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.ux.activity.PasswordActivity;
import com.brivarel.project.ux.activity.SettingActivity;
import com.brivarel.project.ux.activity.UnsubscribeActivity;
import com.brivarel.project.ux.dialog.BindPhoneFragment;
import com.brivarel.project.ux.dialog.UnbindPhoneFragment;
import com.brivarel.project.ux.dialog.UpdateDialog;
import com.brivarel.project.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account screens: bind/unbind phone, password, deactivation and its undo, the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the stored user makes every test begin signed out.
        TestBackend.start();
        UserManager.Companion.get().clearUserInfo();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** WeChat answers the login form's request (through WXEntryActivity): an account without a phone. */
    static LoginActivity weChatLogin(String code) {
        LoginActivity login = open(LoginActivity.class);
        WXEntryActivity entry = open(WXEntryActivity.class);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = code;
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // ERR_OK with a non-empty code is the answer handleWXLoginResponse turns into a WeChat
        // login.
        entry.onResp(answer);
        // Waits until the session is stored; the login flow saves it before routing to the bind
        // screen.
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin());
        return login;
    }

    static BindPhoneActivity bindScreen() {
        // Uses the intent the earlier step started, so the bind screen receives its extras.
        Intent bind = started(BindPhoneActivity.class);
        assertNotNull(bind);
        return open(BindPhoneActivity.class, bind);
    }

    static void tapWhenEnabled(View button) {
        // Lets queued main-thread work run, so text changes have updated the button's enabled
        // state before the assertion.
        ShadowLooper.idleMainLooper();
        assertTrue(button.isEnabled());
        TestBackend.tap(button);
    }

    // ---- bind / unbind phone ----

    @Test
    public void aWeChatAccountBindsAPhoneNumberAndGoesOn() {
        weChatLogin("wx-bind-1");
        // Keeps the WeChat account's id to compare after signing in with the number.
        String me = UserManager.Companion.get().getUserInfo().id;
        assertNull(UserManager.Companion.get().getUserInfo().cellphone);
        BindPhoneActivity screen = bindScreen();
        ActivityBindPhoneBinding form = (ActivityBindPhoneBinding) screen.getDataBinding();
        form.etPhone.setText("13900000201");
        // Lets the phone text reach the form before a code is requested for it.
        ShadowLooper.idleMainLooper();
        form.etVerifyCode.setText(codeAfter(form.tvFetchCode, "13900000201"));
        tapWhenEnabled(form.tvLogin);
        TestBackend.waitFor(() -> "13900000201".equals(UserManager.Companion.get().getUserInfo().cellphone));
        assertNotNull(started(HelloGuideActivity.class));

        // the number now signs in to that account
        TestBackend.settle();
        // After settling, the stored user is cleared so the next sign-in starts fresh and must
        // land on the same account id.
        UserManager.Companion.get().clearUserInfo();
        assertEquals(me, signIn("13900000201"));
    }

    @Test
    public void aNumberOfAnotherAccountIsTakenOverAfterAWrongCodeIsRefused() {
        // The number first belongs to another account, which is why binding it later hits the
        // already-bound dialog.
        String owner = signIn("13900000202");
        TestBackend.settle();
        UserManager.Companion.get().clearUserInfo();
        weChatLogin("wx-bind-2");
        String me = UserManager.Companion.get().getUserInfo().id;
        BindPhoneActivity screen = bindScreen();
        ActivityBindPhoneBinding form = (ActivityBindPhoneBinding) screen.getDataBinding();
        form.etPhone.setText("13900000202");
        ShadowLooper.idleMainLooper();
        String code = codeAfter(form.tvFetchCode, "13900000202");

        MessagesTest.drain();
        // Picks a code sure to differ from the real one: a real "0000" gives "1111", anything
        // else, such as "4821", gives "0000".
        form.etVerifyCode.setText(code.equals("0000") ? "1111" : "0000");
        tapWhenEnabled(form.tvLogin);
        TestBackend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        form.etVerifyCode.setText(code);
        tapWhenEnabled(form.tvLogin);
        // The right code for a number owned elsewhere opens BindPhoneFragment instead of binding.
        TestBackend.waitFor(() -> find(screen.getSupportFragmentManager().getFragments(), BindPhoneFragment.class) != null);
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());
        // Unbinding through UnbindPhoneFragment hands the number to this account, as the sign-in
        // at the end shows.
        tapInDialog(screen, BindPhoneFragment.class, R.id.tvUnBind);
        tapInDialog(screen, UnbindPhoneFragment.class, R.id.tvConfirm);
        TestBackend.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(started(HelloGuideActivity.class));

        // the number signs in to the new account now, not to its old owner
        TestBackend.settle();
        UserManager.Companion.get().clearUserInfo();
        String now = signIn("13900000202");
        assertEquals(me, now);
        // The old owner's id no longer matches the number.
        assertFalse(owner.equals(now));
    }

    // ---- password ----

    @Test
    public void aPasswordSetInSettingsSignsInLater() {
        String me = signIn("13900000203");
        SettingActivity settings = TestBackend.settingsFrom(open(MainActivity.class));
        // The settings row at index 3 leads to PasswordActivity.
        TestBackend.tap(row(((ActivitySettingBinding) settings.getDataBinding()).rvSetting, 3));
        PasswordActivity screen = open(PasswordActivity.class, started(PasswordActivity.class));
        ActivityPasswordBinding form = (ActivityPasswordBinding) screen.getDataBinding();
        form.etPassword.setText("abc12345");
        form.etVerifyCode.setText(codeAfter(form.tvFetchCode, "13900000203"));
        tapWhenEnabled(form.tvLogin);
        // The password screen finishes once the new password is accepted.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());

        TestBackend.settle();
        UserManager.Companion.get().clearUserInfo();
        LoginActivity login = open(LoginActivity.class);
        ActivityLoginBinding loginForm = (ActivityLoginBinding) login.getDataBinding();
        loginForm.etPhone.setText("13900000203");
        TestBackend.tap(loginForm.tvType0);
        loginForm.etPassword.setText("abc12345");
        TestBackend.tap(loginForm.ruleCheck);
        TestBackend.tap(loginForm.tvLogin2);
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin());
        assertEquals(me, UserManager.Companion.get().getUserInfo().id);
    }

    @Test
    public void weakPasswordsGetNoCodeAndAnAccountWithoutPhoneIsSentToBindOne() {
        signIn("13900000206");
        TestBackend.tap(row(((ActivitySettingBinding) TestBackend.settingsFrom(open(MainActivity.class)).getDataBinding()).rvSetting, 3));
        PasswordActivity screen = open(PasswordActivity.class, started(PasswordActivity.class));
        ActivityPasswordBinding form = (ActivityPasswordBinding) screen.getDataBinding();
        // Each pair is a refused password and the toast it must produce when a code is requested;
        // the first three (six characters, only digits, only letters) share one text, and the
        // seventeen-character one gets another.
        String[][] refused = {
                {"abc123", "密码需大于8位，同时包含数字和字母"},
                {"12345678", "密码需大于8位，同时包含数字和字母"},
                {"abcdefgh", "密码需大于8位，同时包含数字和字母"},
                {"abc1234567890abcd", "密码过长，请设置少于16位"}};
        for (String[] weak : refused) {
            form.etPassword.setText(weak[0]);
            TestBackend.tap(form.tvFetchCode);
            ShadowLooper.idleMainLooper();
            // The password itself is the assertion message, so a failure names the case.
            assertEquals(weak[0], weak[1], ShadowToast.getTextOfLatestToast());
        }
        // One more second of main-looper time, after which the submit button must still be off.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(form.tvLogin.isEnabled());

        // an account without a phone: asking for a code ends the session and opens the bind screen
        TestBackend.settle();
        UserManager.Companion.get().clearUserInfo();
        weChatLogin("wx-password-1");
        started(BindPhoneActivity.class);
        TestBackend.tap(row(((ActivitySettingBinding) TestBackend.settingsFrom(open(MainActivity.class)).getDataBinding()).rvSetting, 3));
        PasswordActivity noPhone = open(PasswordActivity.class, started(PasswordActivity.class));
        ActivityPasswordBinding noPhoneForm = (ActivityPasswordBinding) noPhone.getDataBinding();
        noPhoneForm.etPassword.setText("abc12345");
        TestBackend.tap(noPhoneForm.tvFetchCode);
        // A one-element array lets the lambda keep the intent it finds; each poll takes the next
        // started activity until a BindPhoneActivity one turns up.
        Intent[] bind = {null};
        TestBackend.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && BindPhoneActivity.class.getName().equals(next.getComponent().getClassName())) bind[0] = next;
            return bind[0] != null;
        });
        // The bind screen must be opened in its from-bind mode.
        assertTrue(bind[0].getBooleanExtra(BindPhoneActivity.KEY_IS_FROM_BIND, false));
    }

    // ---- deactivate and undo ----

    @Test
    public void deactivationSignsOutAndTheNextLoginCanTakeItBack() {
        String me = signIn("13900000204");
        SettingActivity settings = TestBackend.settingsFrom(open(MainActivity.class));
        ActivitySettingBinding panel = (ActivitySettingBinding) settings.getDataBinding();
        // setOther and then flUnsubscribe lead from settings to UnsubscribeActivity.
        TestBackend.tap(panel.setOther);
        TestBackend.tap(panel.flUnsubscribe);
        UnsubscribeActivity screen = open(UnsubscribeActivity.class, started(UnsubscribeActivity.class));
        ActivityUnsubscribeBinding steps = (ActivityUnsubscribeBinding) screen.getDataBinding();
        TestBackend.tap(steps.cbAgree);
        tapWhenEnabled(steps.tvNext);
        steps.etVerifyCode.setText(codeAfter(steps.tvFetchCode, "13900000204"));
        tapWhenEnabled(steps.tvCodeNext);
        ShadowLooper.idleMainLooper();
        // After the code step the submit button stays off until cbAgree is tapped again.
        assertFalse(steps.tvSubmit.isEnabled());
        TestBackend.tap(steps.cbAgree);
        tapWhenEnabled(steps.tvSubmit);
        confirmAlert(screen);
        TestBackend.waitFor(() -> !UserManager.Companion.get().isLogin());
        assertTrue(screen.isFinishing());
        // Confirming ends the session, closes the screen and opens the login form.
        assertNotNull(started(LoginActivity.class));

        // signing in again asks whether to take the deactivation back
        LoginActivity login = open(LoginActivity.class);
        ActivityLoginBinding form = (ActivityLoginBinding) login.getDataBinding();
        form.etPhone.setText("13900000204");
        form.etVerifyCode.setText(codeAfter(form.tvFetchCode, "13900000204"));
        TestBackend.tap(form.ruleCheck);
        TestBackend.tap(form.tvLogin2);
        // The test expects an AlertFragment for the frozen-4 account, which LoginViewModel's login
        // routes to dealFrozen4.
        TestBackend.waitFor(() -> find(login.getSupportFragmentManager().getFragments(),
                com.brivarel.project.ux.dialog.AlertFragment.class) != null);
        // The stored user already carries frozen 4, since the session is saved before the view is
        // told.
        assertEquals(4, UserManager.Companion.get().getUserInfo().frozen);
        confirmAlert(login);
        // Confirming takes the deactivation back: the same account is signed in with frozen reset
        // to 0.
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin() && UserManager.Companion.get().getUserInfo().frozen == 0);
        assertEquals(me, UserManager.Companion.get().getUserInfo().id);
        assertNotNull(started(HelloGuideActivity.class));
    }

    // ---- update prompt ----

    static UpdateDialog updateShownOn(MainActivity main) {
        // Gives the dialog up to 3000 ms; the deadline ends the wait, so a screen without the
        // dialog returns null.
        long until = System.currentTimeMillis() + 3000;
        TestBackend.waitFor(() -> find(main.getSupportFragmentManager().getFragments(), UpdateDialog.class) != null
                || System.currentTimeMillis() > until);
        ShadowLooper.idleMainLooper();
        return find(main.getSupportFragmentManager().getFragments(), UpdateDialog.class);
    }

    @Test
    public void aNewVersionIsOfferedOnTheMainScreenAndLeadsToTheStore() {
        signIn("13900000205");
        // Not forced; the title and content given here must appear in the dialog.
        backend.Backend.publishVersion("2.3.0", false, "发现新版本", "修复了一些问题");
        try {
            MainActivity main = open(MainActivity.class);
            UpdateDialog update = updateShownOn(main);
            assertNotNull(update);
            assertEquals("发现新版本", ((TextView) update.requireView().findViewById(R.id.tv_title)).getText().toString());
            assertEquals("修复了一些问题", ((TextView) update.requireView().findViewById(R.id.tv_content)).getText().toString());
            TestBackend.tap(update.requireView().findViewById(R.id.tv_positive));
            ShadowLooper.idleMainLooper();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Skips other started activities until the ACTION_VIEW one that opens the store.
            while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) {
                store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull(store);
            assertEquals("a.app.qq.com", store.getData().getHost());
            // Tapping the positive button also dismisses the dialog.
            assertFalse(update.isAdded());
        } finally {
            backend.Backend.withdrawVersion("2.3.0");
        }
    }

    @Test
    public void anOptionalUpdateIsOfferedTwiceAtMostAndAForcedOneCannotBeWavedAway() {
        signIn("13900000207");
        backend.Backend.publishVersion("2.3.1", false, "小更新", "可以稍后再说");
        try {
            assertNotNull(updateShownOn(open(MainActivity.class)));
            assertNotNull(updateShownOn(open(MainActivity.class)));
            // Two offers of the optional version, then none on the third opening.
            assertNull(updateShownOn(open(MainActivity.class)));

            backend.Backend.publishVersion("2.4.0", true, "必须更新", "旧版本已停止服务");
            UpdateDialog forced = updateShownOn(open(MainActivity.class));
            assertNotNull(forced);
            // A forced update's dialog cannot be cancelled and keeps appearing on the next
            // opening.
            assertFalse(shadowOf(forced.requireDialog()).isCancelable());
            assertNotNull(updateShownOn(open(MainActivity.class)));
        } finally {
            backend.Backend.withdrawVersion("2.3.1");
            backend.Backend.withdrawVersion("2.4.0");
        }
    }

    @Test
    public void aTenthMinorVersionIsOfferedAfterTheSixth() {
        signIn("13900000208");
        backend.Backend.publishVersion("2.6.0", false, "发现新版本", "2.6.0");
        try {
            assertNotNull(updateShownOn(open(MainActivity.class)));
            // Versions must compare by number per part: 10 > 6 makes 2.10.0 newer than 2.6.0,
            // though as text "2.10" sorts before "2.6".
            backend.Backend.publishVersion("2.10.0", false, "发现新版本", "2.10.0");
            UpdateDialog update = updateShownOn(open(MainActivity.class));
            assertNotNull(update);
            // The content shows which version the dialog offers.
            assertEquals("2.10.0", ((TextView) update.requireView().findViewById(R.id.tv_content)).getText().toString());
        } finally {
            backend.Backend.withdrawVersion("2.6.0");
            backend.Backend.withdrawVersion("2.10.0");
        }
    }
}
