/*
 * Robolectric tests of the start path against a local backend, covering splash routing, SMS-code
 * and password login, the agreement check, the unavailable login options, dial-code selection,
 * rejection of an unknown token, the one-time greeting and main-screen loading. Before each test,
 * setUp starts TestBackend and clears the stored user, so every test begins signed out. The
 * helpers build activities, fill binding fields, tap views through TestBackend.tap and read the
 * shadow's queue of started intents to check where navigation went.
 */
package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.brivarel.project.common.network.bean.common.GlobalValuesBean;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.databinding.ActivityLoginBinding;
import com.brivarel.project.databinding.FragmentHomeRecommendBinding;
import com.brivarel.project.common.utils.SharePreferenceUtils;
import com.brivarel.project.databinding.ActivityCountryBinding;
import com.brivarel.project.databinding.ActivityHelloGuideBinding;
import com.brivarel.project.home.MainFragment;
import com.brivarel.project.ux.activity.CountryActivity;
import com.brivarel.project.ux.activity.HelloGuideActivity;
import com.brivarel.project.ux.activity.LoginActivity;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.ux.activity.SplashActivity;
import com.brivarel.project.ux.fragment.HomeRecommendFragment;
import com.brivarel.project.ux.fragment.MessageFragment;
import com.brivarel.project.ux.fragment.ProfileFragment;

import io.rong.imlib.RongIMClient;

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
        // Tests that need a session save one themselves after this reset.
        UserManager.Companion.get().clearUserInfo();
    }

    private static String nextScreen(Activity activity) {
        // Each call removes the oldest queued intent, so a second call on the same activity
        // returns a later intent or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String splashThenNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash may route after a delay, so ten seconds of virtual time are idled before the
        // next screen is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return nextScreen(splash);
    }

    @Test
    public void splashOpensLoginWhenNobodyIsLoggedIn() {
        assertEquals(LoginActivity.class.getName(), splashThenNext());
    }

    @Test
    public void splashOpensMainScreenForALoggedInUser() {
        // A user is counted as logged in here through the saved info together with the real token
        // below, not through the id alone.
        UserInfo user = new UserInfo();
        user.id = "10001";
        UserManager.Companion.get().saveUserInfo(user);
        // with the session's own token: earlier tests' screens still poll here, and a poll without a valid
        // token is refused and signs the user out
        UserManager.Companion.get().saveUserToken(ChatRoomTest.api(null, "POST", "api/login/password",
                "{\"phone\":\"13800000001\",\"password\":\"pass1234\"}").getAsJsonObject().get("accessToken").getAsString());
        assertEquals(MainActivity.class.getName(), splashThenNext());
    }

    /**
     * The phone number is set on the binding field directly, not typed key by key.
     */
    private static LoginActivity loginForm(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        form(login).etPhone.setText(phone);
        return login;
    }

    private static ActivityLoginBinding form(LoginActivity login) {
        // getDataBinding is cast to the login layout's binding class to reach its named views.
        return (ActivityLoginBinding) login.getDataBinding();
    }

    @Test
    public void smsCodeLoginGreetsANewUser() {
        LoginActivity login = loginForm("13900000011");
        TestBackend.tap(form(login).tvFetchCode);
        // The code is read from the backend only after the fetch tap has asked for one for this
        // phone.
        String code = TestBackend.smsCodeFor("13900000011");
        form(login).etVerifyCode.setText(code);
        // Ticking the agreement is required; the test below shows that a login without it is
        // refused.
        TestBackend.tap(form(login).ruleCheck);
        TestBackend.tap(form(login).tvLogin2);
        // Login completes asynchronously, so the assertions wait for the session to be saved
        // first.
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin());
        assertEquals("13900000011", UserManager.Companion.get().getUserInfo().cellphone);
        // A first login leads to the greeting screen, not to the main screen.
        assertEquals(HelloGuideActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void loginIsRefusedWithoutTheAgreementTicked() {
        LoginActivity login = loginForm("13900000012");
        // No code was fetched for this phone; the test only checks the agreement refusal, which
        // comes before any code check.
        form(login).etVerifyCode.setText("123456");
        TestBackend.tap(form(login).tvLogin2);
        // A single idle is enough to show the toast raised by the tap.
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.please_agree_protocol), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.Companion.get().isLogin());
        assertNull(nextScreen(login));
    }

    @Test
    public void aWrongCodeKeepsTheUserOnTheForm() {
        LoginActivity login = loginForm("13900000013");
        TestBackend.tap(form(login).tvFetchCode);
        TestBackend.smsCodeFor("13900000013");
        // The issued code is fetched but not used, and this differing value is entered instead.
        form(login).etVerifyCode.setText("000000x");
        TestBackend.tap(form(login).ruleCheck);
        TestBackend.tap(form(login).tvLogin2);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The login failure is seen only as a toast, so the test waits for one to appear before
        // checking that nothing changed.
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(UserManager.Companion.get().isLogin());
        assertNull(nextScreen(login));
        // isShown is true only if the button and all its ancestors are visible, so the form is
        // still on screen.
        assertTrue(form(login).tvLogin2.isShown());
    }

    /** Switches the form to password login with the link and logs in a seed user. */
    private static LoginActivity passwordLogin(String phone) {
        LoginActivity login = loginForm(phone);
        // Tapping tvType0 switches the form to password mode, and the password field becoming
        // visible confirms the switch.
        TestBackend.tap(form(login).tvType0);
        ShadowLooper.idleMainLooper();
        assertTrue(form(login).etPassword.isShown());
        // "pass1234" is the seed users' password, the same one used to get a token in the splash
        // test.
        form(login).etPassword.setText("pass1234");
        TestBackend.tap(form(login).ruleCheck);
        TestBackend.tap(form(login).tvLogin2);
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin());
        return login;
    }

    @Test
    public void passwordLoginWithTheLinkSwitchedForm() {
        LoginActivity login = passwordLogin("13800000001");
        assertEquals("13800000001", UserManager.Companion.get().getUserInfo().cellphone);
        assertNotNull(UserManager.Companion.get().getUserToken());
        assertEquals(HelloGuideActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void weChatAndOneTapAreUnavailableAndTheFormStays() {
        LoginActivity login = loginForm("13900000014");
        // WeChat is not installed under Robolectric, so the tap is expected to raise the toast
        // checked below.
        TestBackend.tap(form(login).ivWeChat);
        ShadowLooper.idleMainLooper();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // One-tap login is expected to report itself as unavailable in its own toast.
        TestBackend.tap(form(login).tvType1);
        ShadowLooper.idleMainLooper();
        assertEquals("快捷登录不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.Companion.get().isLogin());
        assertNull(nextScreen(login));
        assertTrue(form(login).tvLogin2.isShown());
    }

    @Test
    public void theChosenDialCodeComesBackToTheForm() {
        LoginActivity login = loginForm("0912345678");
        TestBackend.tap(form(login).llCountryCode);
        // The for-result queue keeps the request intent, which receiveResult needs later to match
        // the reply.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(CountryActivity.class.getName(), pick.getComponent().getClassName());
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        RecyclerView list = ((ActivityCountryBinding) country.getDataBinding()).rvCountry;
        // Robolectric does not lay the list out on its own, so every check measures it and lays it
        // out in a 480x2000 area until row index 4 has a view holder, which also covers a list
        // that fills after loading.
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            return list.findViewHolderForAdapterPosition(4) != null;
        });
        // Tapping the fifth row picks it and should finish the country screen with a result.
        TestBackend.tap(list.findViewHolderForAdapterPosition(4).itemView);
        assertTrue(country.isFinishing());
        // The result is handed back by hand, because the two activities were built separately and
        // Robolectric does not carry it between them.
        shadowOf(login).receiveResult(pick, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("886", form(login).getViewModel().getCountryCode().get());
    }

    @Test
    public void aRequestWithAnUnknownTokenEndsTheSessionAndOpensLogin() {
        UserInfo user = new UserInfo();
        user.id = "10001";
        UserManager.Companion.get().saveUserInfo(user);
        // The backend does not know this token, so the first request made with it is refused.
        UserManager.Companion.get().saveUserToken("no-such-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> !UserManager.Companion.get().isLogin());
        Intent next = shadowOf(main).getNextStartedActivity();
        // MainActivity may start other screens first, so the queue is drained until the login
        // intent appears; if none comes, next is null and the test fails on the line below.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        // The login screen receives the refusal code as an extra, and the default of 0 makes a
        // missing extra fail the check.
        assertEquals(10000401, next.getIntExtra("key_error_code", 0));
    }

    @Test
    public void theGreetingLeadsToTheMainScreenOnceAndLaterLoginsSkipIt() {
        // This seed user logs in for the first time here, so the greeting is expected next.
        LoginActivity login = passwordLogin("13800000002");
        Intent greet = shadowOf(login).getNextStartedActivity();
        assertEquals(HelloGuideActivity.class.getName(), greet.getComponent().getClassName());
        HelloGuideActivity hello = Robolectric.buildActivity(HelloGuideActivity.class, greet).setup().get();
        ActivityHelloGuideBinding guide = (ActivityHelloGuideBinding) hello.getDataBinding();
        // The guide button is pressed twice; before each press the test waits, idling one second
        // per check, until the button is visible again.
        for (int pause = 0; pause < 2; pause++) {
            TestBackend.waitFor(() -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return guide.tvBtn.getVisibility() == View.VISIBLE;
            });
            TestBackend.tap(guide.tvBtn);
        }
        TestBackend.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return hello.isFinishing();
        });
        // Finishing the guide stores the showedGuide flag, and the second login below depends on
        // that flag.
        assertTrue(SharePreferenceUtils.readBoolean(hello, "showedGuide"));
        assertEquals(MainActivity.class.getName(), nextScreen(hello));
        // clearUserInfo signs the user out, while the guide flag stays in preferences and makes
        // the next login skip the greeting.
        UserManager.Companion.get().clearUserInfo(); // signed out, the user logs in again
        LoginActivity later = passwordLogin("13800000002");
        assertEquals(MainActivity.class.getName(), nextScreen(later));
    }

    @Test
    public void mainScreenLoadsFromTheBackendAndConnectsIm() {
        // Logging in stores the token that the main screen's requests use.
        passwordLogin("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The IM client has to report CONNECTED, which shows the session token reached the IM
        // connection.
        TestBackend.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        FragmentManager fragments = main.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.rlLeft) instanceof ProfileFragment);
        assertTrue(fragments.findFragmentById(R.id.flContent) instanceof MainFragment);
        assertTrue(fragments.findFragmentById(R.id.rlRight) instanceof MessageFragment);
        Fragment home = fragments.findFragmentById(R.id.flContent);
        // The home fragment's tab bar is expected to hold four tabs.
        assertEquals(4, ((TabLayout) home.getView().findViewById(R.id.tabLayout)).getTabCount());
        // Both the greeting dictionary and the global settings model arrive from the backend
        // asynchronously, so the test waits until they are set.
        TestBackend.waitFor(() -> UserManager.Companion.get().getHelloDict() != null
                && GlobalValuesBean.getInstance().getGlobalDisposeModel() != null);
        TestBackend.waitFor(() -> roomsShown(home) > 0);
    }

    /** Rooms listed by the first space page (HomeRecommendFragment) under the given fragment. */
    private static int roomsShown(Fragment parent) {
        // Child fragments are searched depth-first. The first HomeRecommendFragment found ends the
        // search with its count, even if that count is 0, while a nested result is passed up only
        // when it is positive.
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (child instanceof HomeRecommendFragment) {
                RecyclerView rooms = ((HomeRecommendFragment) child).<FragmentHomeRecommendBinding>getDataBinding().recyclerView;
                // A list with no adapter yet counts as zero rooms, so waitFor keeps checking.
                return rooms.getAdapter() == null ? 0 : rooms.getAdapter().getItemCount();
            }
            int inner = roomsShown(child);
            if (inner > 0) return inner;
        }
        return 0;
    }
}
