/*
 * Robolectric tests that drive the app's screens against a local test backend: settings and its
 * panels, night mode, cache clearing, logout, the web page's JS bridge, sharing a space, music
 * with lyrics, voice messages and moments voice clips. Each test logs a seed user in, builds real
 * activities and taps their views, then checks toasts, preferences, started intents, the clipboard
 * and shadow state. The helpers share the application's queue of started activities, which
 * started() drains, and the logged-in user, which setUp clears. Most steps idle the main looper
 * before checking, because the app posts its work to it.
 */
package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.FragmentWrapperActivity;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.brivarel.project.bean.AudioBean;
import com.brivarel.project.bean.MomentBean;
import com.brivarel.project.common.network.api.MomentsApi;
import com.brivarel.project.player.AudioPlayer;
import com.brivarel.project.view.AudioView;
import com.brivarel.project.conversation.music.LyricLine;
import com.brivarel.project.conversation.music.LyricUtils;
import com.brivarel.audioChatroom.activity.ChatRoomActivity;
import com.brivarel.audioChatroom.driver.ChatRoomDriver;
import com.brivarel.project.ux.dialog.ShareSpaceFragment;
import com.brivarel.project.ux.dialog.SpaceMenuFragment;
import com.brivarel.project.databinding.FragmentShareSpaceBinding;
import com.brivarel.project.databinding.FragmentSpaceMenuBinding;
import com.brivarel.project.common.utils.SharePreferenceUtils;
import com.brivarel.project.webview.CCJsBridgeWebViewFragment;
import com.brivarel.project.databinding.ActivityNewGuideBinding;
import com.brivarel.project.databinding.ActivitySettingBinding;
import com.brivarel.project.databinding.FragmentAlertBinding;
import com.brivarel.project.databinding.ItemSettingNightModeBinding;
import com.brivarel.project.ux.activity.LoginActivity;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.ux.activity.NewGuideActivity;
import com.brivarel.project.ux.activity.SettingActivity;
import com.brivarel.project.ux.activity.WebFragmentActivity;
import com.brivarel.project.ux.component.FunctionItemLayout;
import com.brivarel.project.ux.dialog.AlertFragment;
import com.brivarel.project.ux.fragment.OperationFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import com.brivarel.project.common.im.message.AudioMessage;
import com.brivarel.project.ux.adapter.list.ChatAdapter;
import com.brivarel.project.ux.viewholder.OtherVoiceViewHolder;
import io.rong.message.VoiceMessage;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** Settings, sharing, the web page with its JS bridge, music and voice. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts the backend and clears the stored user, so it begins logged out
        // whatever the previous test left behind.
        TestBackend.start();
        UserManager.Companion.get().clearUserInfo();
    }

    @After
    public void tearDown() {
        // The chat-room driver is kept in a static field that outlives one test's activities;
        // clearing it makes the next test create a new driver rather than reuse one bound to
        // destroyed screens.
        ChatRoomDriver.instance = null;
    }

    /** Logs a seed user in through the login form's password mode. */
    private static void login(String phone) {
        // The phone number picks which seed account the backend logs in.
        TestBackend.passwordLogin(phone);
    }

    /** The next started screen of the given class, skipping others (from any context of this test). */
    private static Intent started(Class<?> screen) {
        Intent next;
        // Intents are taken off the application's shared queue one at a time. Non-matching ones
        // are dropped for good, so a later call for their class will not find them. Two starts of
        // the same class need two calls, and an empty queue returns null.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // A list in a Robolectric activity may not be laid out yet, and RecyclerView only creates
        // view holders during layout. Each check measures the list at exactly 480 by 4000 pixels
        // and lays it out, so enough rows exist for the requested position, then reports whether
        // that holder is there.
        TestBackend.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Read again after the wait, because the holder only exists once layout has bound its
        // position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read, which is where a single copied text
        // lands.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String subText(View row) {
        return ((android.widget.TextView) row.findViewById(R.id.tvSubContent)).getText().toString();
    }

    /** Opens the settings icon of the main screen's profile tab and returns the settings screen. */
    private static SettingActivity openSettings() {
        login("13800000004");
        // The settings screen is reached from a fully set-up main screen, so the path from the
        // profile tab is part of what each settings test covers.
        return TestBackend.settingsFrom(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void settingsOpenFromTheProfileAndTheOtherPanelLeadsToItsPages() {
        SettingActivity settings = openSettings();
        ActivitySettingBinding screen = (ActivitySettingBinding) settings.getDataBinding();
        // The other panel starts out invisible (still laid out), not gone; row 7 of the settings
        // list opens it.
        assertEquals(View.INVISIBLE, screen.llOther.getVisibility());

        TestBackend.tap(row(screen.rvSetting, 7));
        assertEquals(View.VISIBLE, screen.llOther.getVisibility());

        TestBackend.tap(screen.flJoinUs);
        // The join-us entry copies its address to the clipboard rather than opening a screen.
        assertEquals("jobs@example.invalid", clipboard());

        TestBackend.tap(screen.flOperation);
        Intent operation = started(FragmentWrapperActivity.class);
        assertNotNull(operation);
        // The wrapper is built from the captured intent, so the extras carried by the operation
        // entry decide which fragment it shows; the tag "fragment" is where the wrapper puts it.
        FragmentWrapperActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, operation).setup().get();
        Fragment shown = wrapper.getSupportFragmentManager().findFragmentByTag("fragment");
        assertTrue(shown instanceof OperationFragment);
        // The check passes when there is no action bar or when it is hidden.
        assertFalse(wrapper.getSupportActionBar() != null && wrapper.getSupportActionBar().isShowing());

        TestBackend.tap(screen.flPrivate);
        // The web screen start is posted, so the looper must run before the intent is in the
        // queue.
        ShadowLooper.idleMainLooper();
        Intent web = started(WebFragmentActivity.class);
        assertEquals("https://api.app.example/privacy.html", web.getStringExtra("url"));
        TestBackend.tap(screen.flUserProtocol);
        ShadowLooper.idleMainLooper();
        assertEquals("https://api.app.example/userProtocol.html", started(WebFragmentActivity.class).getStringExtra("url"));

        // Back closes the panel first, then the screen.
        settings.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The first back press only hides the panel and keeps the screen; the second finishes it.
        assertEquals(View.INVISIBLE, screen.llOther.getVisibility());
        assertFalse(settings.isFinishing());
        settings.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
    }

    /** Whether the next screen opens in the night theme (the app's theme, dark). */
    private static boolean opensDark() {
        // Switching night mode applies through posted work, so the looper runs before a new screen
        // is built to read its configuration.
        ShadowLooper.idleMainLooper();
        Activity next = Robolectric.buildActivity(NewGuideActivity.class).setup().get();
        android.util.TypedValue light = new android.util.TypedValue();
        // isLightTheme resolves to a boolean whose data is 0 when false, so a value of 0 marks a
        // dark theme.
        next.getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        boolean night = (next.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        // Both must hold: the configuration's night bits must equal UI_MODE_NIGHT_YES and the
        // theme must not be light. Either one alone means the screen does not open dark.
        return night && light.data == 0;
    }

    @Test
    public void settingsRowsSwitchNightModeClearTheCacheCopyTheContactAndOpenTheGuide() throws Exception {
        // A 1536-byte file under the cache directory gives the cache row a known size: 1536 / 1024
        // = 1.5, shown as "1.50KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        SettingActivity settings = openSettings();
        RecyclerView list = ((ActivitySettingBinding) settings.getDataBinding()).rvSetting;

        TestBackend.tap(row(list, 0));
        Intent guide = started(NewGuideActivity.class);
        assertNotNull(guide);
        NewGuideActivity guideScreen = Robolectric.buildActivity(NewGuideActivity.class, guide).setup().get();
        ActivityNewGuideBinding pages = (ActivityNewGuideBinding) guideScreen.getDataBinding();
        assertEquals(View.VISIBLE, pages.fl1.getVisibility());
        // The guide's two pages swap visibility on a tap: page one becomes GONE and page two
        // VISIBLE, and a tap on page two brings page one back.
        TestBackend.tap(pages.fl1); // a tap on the first page turns to the second, and back
        assertEquals(View.GONE, pages.fl1.getVisibility());
        assertEquals(View.VISIBLE, pages.fl2.getVisibility());
        TestBackend.tap(pages.fl2);
        assertEquals(View.VISIBLE, pages.fl1.getVisibility());

        // Row 1 is the night-mode row; its switch is reached through the row's data binding, since
        // the row view itself is not the switch.
        ImageView nightSwitch = ((ItemSettingNightModeBinding) androidx.databinding.DataBindingUtil.getBinding(row(list, 1))).switchMode;
        assertFalse(SharePreferenceUtils.readBoolean(settings, "nightModeOpen"));
        TestBackend.tap(nightSwitch);
        assertTrue(SharePreferenceUtils.readBoolean(settings, "nightModeOpen"));
        // The switch's drawable is checked by the resource it was created from, which shows the
        // row redrew itself in the on state.
        assertEquals(R.drawable.ic_switcher_on, shadowOf(nightSwitch.getDrawable()).getCreatedFromResId());
        assertTrue(opensDark());
        // the switch made the screen anew in the night theme: its switch turns the mode off again
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        list = ((ActivitySettingBinding) settings.getDataBinding()).rvSetting;
        TestBackend.tap(((ItemSettingNightModeBinding) androidx.databinding.DataBindingUtil.getBinding(row(list, 1))).switchMode);
        assertFalse(opensDark());
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        list = ((ActivitySettingBinding) settings.getDataBinding()).rvSetting;

        View cache = row(list, 2);
        // The size is read from the row's sub-text; after the tap the file is deleted and the size
        // reads "0.0Byte".
        assertEquals("1.50KB", subText(cache));
        TestBackend.tap(cache);
        assertFalse(cached.exists());
        assertEquals("0.0Byte", subText(cache));

        TestBackend.tap(row(list, 6));
        // The row is fetched again after the tap, and whatever its sub-content shows is what must
        // be on the clipboard.
        assertEquals(((FunctionItemLayout) row(list, 6)).getSubContent(), clipboard());
    }

    @Test
    public void loggingOutAsksFirstThenClearsTheUserAndOpensLogin() {
        SettingActivity settings = openSettings();
        // Logout first shows an AlertFragment; the looper runs so the fragment transaction commits
        // before the fragment is looked up.
        TestBackend.tap(((ActivitySettingBinding) settings.getDataBinding()).tvLogout);
        ShadowLooper.idleMainLooper();
        AlertFragment ask = (AlertFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertFragment).findFirst().orElse(null);
        assertNotNull(ask);
        FragmentAlertBinding dialog = androidx.databinding.DataBindingUtil.getBinding(ask.getView());
        TestBackend.tap(dialog.tvCancel);
        ShadowLooper.idleMainLooper();
        // Cancel leaves the user logged in and starts no login screen; started() returns null here
        // because the queue holds no LoginActivity intent.
        assertTrue(UserManager.Companion.get().isLogin());
        assertNull(started(LoginActivity.class));

        TestBackend.tap(((ActivitySettingBinding) settings.getDataBinding()).tvLogout);
        ShadowLooper.idleMainLooper();
        // A second logout tap shows a new dialog, so the fragment is looked up again rather than
        // reusing the cancelled one.
        ask = (AlertFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertFragment).findFirst().orElse(null);
        dialog = androidx.databinding.DataBindingUtil.getBinding(ask.getView());
        TestBackend.tap(dialog.tvConfirm);
        assertFalse(UserManager.Companion.get().isLogin());
        Intent login = started(LoginActivity.class);
        assertNotNull(login);
        // The login intent must clear the task, so back from login cannot return to screens of the
        // logged-out user.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The web screen that was started, with its JS-bridge fragment. */
    private static CCJsBridgeWebViewFragment webPage() {
        ShadowLooper.idleMainLooper();
        Intent web = started(WebFragmentActivity.class);
        assertNotNull(web);
        WebFragmentActivity page = Robolectric.buildActivity(WebFragmentActivity.class, web).setup().get();
        // The bridge fragment sits in the web screen's content container, found by id and not by
        // tag.
        return (CCJsBridgeWebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_content);
    }

    /** What the page's script would send through the bridge's JavaScript interface. */
    private static void pageSends(WebView web, String json) throws Exception {
        // The shadow WebView keeps the objects added with addJavascriptInterface by name. "send"
        // is invoked through reflection because the interface's type is not named here, and it
        // stands in for the page's script calling the app.
        Object bridge = shadowOf(web).getJavascriptInterface("NativeBridge");
        bridge.getClass().getMethod("send", String.class).invoke(bridge, json);
        // Bridge handlers run their work on the main looper, so it is idled before the caller
        // checks the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aWebPageTalksToTheAppThroughTheJsBridge() throws Exception {
        // the user agreement, from the settings' other panel
        ActivitySettingBinding settings = (ActivitySettingBinding) openSettings().getDataBinding();
        TestBackend.tap(row(settings.rvSetting, 7));
        TestBackend.tap(settings.flUserProtocol);
        String url = "https://api.app.example/userProtocol.html";
        CCJsBridgeWebViewFragment fragment = webPage();
        WebView web = fragment.mHXWebView;
        // Only the last loaded URL is checked: Robolectric's WebView records the request but does
        // not fetch or render it.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing: the test reports the page as loaded, as the engine would.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Once the page reports it has finished, the fragment evaluates script that sets up the
        // bridge on the page and hides the progress bar.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("WebViewJavascriptBridge"));
        assertEquals(View.GONE, fragment.mProgressBar.getVisibility());

        // The page renames the screen through the app's "nativeAPI" handler.
        pageSends(web, new JSONObject().put("handlerName", "nativeAPI")
                .put("data", new JSONObject().put("method", "updateNavigation").put("title", "Help").toString()).toString());
        // The new title is read from the action bar's custom view, where the web screen shows its
        // title.
        TextView title = ((WebFragmentActivity) fragment.requireActivity()).getSupportActionBar().getCustomView().findViewById(R.id.tv_title);
        assertEquals("Help", title.getText().toString());

        // It asks for a native dialog and gets the chosen button back.
        JSONObject alert = new JSONObject().put("method", "alertDialog").put("title", "Leave?")
                .put("content", "Really").put("positiveButtonLabel", "Yes").put("negativeButtonLabel", "No");
        // A callbackId makes the handler answer: after a dialog button is chosen, the app
        // evaluates script carrying that id and the clicked button, read back as the last
        // evaluated JavaScript.
        pageSends(web, new JSONObject().put("handlerName", "nativeAPI").put("data", alert.toString())
                .put("callbackId", "js_cb_1").toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestBackend.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("js_cb_1") && answer.contains("clickId") && answer.contains("1"));

        // Back goes back in the page's history first.
        shadowOf(web).setCanGoBack(true);
        // onBackPress returns true and calls goBack once while the page has history; with no
        // history it returns false, leaving back to the screen.
        assertTrue(fragment.onBackPress());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        assertFalse(fragment.onBackPress());

        // A link given without its scheme (here in a pushed route) is loaded over http.
        String bare = "127.0.0.1:" + backend.Backend.port() + "/pages/faq.html";
        com.brivarel.project.router.Boss7RouterParser.INSTANCE.parseScheme("0305://app/webview?url=" + android.net.Uri.encode(bare));
        assertEquals("http://" + bare, shadowOf(webPage().mHXWebView).getLastLoadedUrl());
    }

    /** A dialog fragment of the given class shown by the activity, after the looper ran. */
    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        // The looper runs first so pending show() transactions have committed. The first fragment
        // of the type is returned, or null when none is shown, which later checks that the share
        // sheet was dismissed.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void aSpaceIsSharedFromItsMenuWhereWeChatAndWeiboAreMissingAndTheCardIsSaved() {
        login("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search term names the seed space to enter; the second argument picks the search
        // result.
        ChatRoomActivity room = TestBackend.enterBySearch(main, "深夜聊天室", 0).get();

        TestBackend.tap(room.findViewById(R.id.ivMore));
        SpaceMenuFragment menu = shown(room, SpaceMenuFragment.class);
        TestBackend.tap(((FragmentSpaceMenuBinding) androidx.databinding.DataBindingUtil.getBinding(menu.getView())).tvShareSpace);
        ShareSpaceFragment share = shown(room, ShareSpaceFragment.class);
        assertNotNull(share);
        FragmentShareSpaceBinding card = androidx.databinding.DataBindingUtil.getBinding(share.getView());
        assertTrue(card.getName().toString().contains("深夜聊天室"));

        TestBackend.tap(card.ivWeChat);
        ShadowLooper.idleMainLooper();
        // The test device has neither client installed, so each share target reports it with a
        // toast instead of sharing. The WeChat friends circle gives the same message as WeChat.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        TestBackend.tap(card.ivFriend);
        ShadowLooper.idleMainLooper();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        TestBackend.tap(card.ivWeibo);
        ShadowLooper.idleMainLooper();
        assertEquals("请安装微博客户端", ShadowToast.getTextOfLatestToast());

        File photos = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                main.getPackageName() + "/photo");
        // The system gallery (MediaStore) stands in as one stream for the next inserted picture.
        java.io.ByteArrayOutputStream gallery = new java.io.ByteArrayOutputStream();
        // With the next insert id set to 0, the picture row inserted into MediaStore gets id 0.
        // The same stream is registered for ids 0 and 1, so the bytes written to the inserted row
        // land in gallery.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setNextDatabaseIdForInserts(0);
        for (int id = 0; id < 2; id++) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                    android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), gallery);
        }
        // Saving asks for storage first, and goes on by itself once the user allows it.
        TestBackend.tap(card.flDownload);
        // Download first requests WRITE_EXTERNAL_STORAGE and inserts nothing yet.
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(room).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
        // Robolectric does not answer permission requests by itself, so the grant is recorded and
        // the result is handed to the activity with the request's own code and permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        room.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // Saving ends with the saved toast, which may only appear once the work is done, so the
        // test waits for it.
        TestBackend.waitFor(() -> "图片已保存~".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver.InsertStatement entry = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry.getUri());
        assertTrue(entry.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith("_0305"));
        // The stream must hold a decodable bitmap, and the app's own pictures folder stays empty,
        // so the card went to MediaStore only.
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()));
        assertEquals(0, photos.listFiles().length);

        // A WeChat reply reaches the app's reply screen, which hands it to the open share sheet.
        WXEntryActivity reply = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        sent.errCode = BaseResp.ErrCode.ERR_OK;
        // An ERR_OK response stands for a successful share sent back by the WeChat client.
        reply.onResp(sent);
        ShadowLooper.idleMainLooper();
        assertTrue(reply.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The reply screen finishes itself, shows the success toast and dismisses the open share
        // sheet, so no ShareSpaceFragment is left.
        assertNull(shown(room, ShareSpaceFragment.class));
    }

    /** Stores a file with the upload stand-in, as an upload would. */
    private static void upload(String path, String text) throws Exception {
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + backend.Backend.port() + "/oss/" + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        put.getOutputStream().write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Reading the response code completes the request; anything other than 200 fails the test.
        assertEquals(200, put.getResponseCode());
    }

    @Test
    public void aMusicSpacePlaysItsSongInTheMusicServiceAndFollowsItWithTheLyrics() throws Exception {
        // The lyric file is JSON with an "lrc" field and a "tlyric" translation, timed at 0, 2, 4
        // and 6 seconds, plus a title tag that is not a line.
        upload("music/m1.lrc", new JSONObject().put("lrc",
                "[ti:Sunny]\n[00:00.00]first line\n[00:02.00]second line\n[00:04.00]third line\n[00:06.00]end")
                .put("tlyric", "[00:00.00]第一行\n[00:02.00]第二行\n[00:04.00]第三行\n[00:06.00]完").toString());
        String song = "http://127.0.0.1:" + backend.Backend.port() + "/oss/music/m1.mp3";
        // The shadow MediaPlayer plays only sources it has info for: this gives the song a 60000
        // ms length and a 10 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60000, 10));
        IMusicServiceAidl player = TestBackend.musicService();

        login("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.android.controller.ActivityController<ChatRoomActivity> screen = TestBackend.enterBySearch(main, "晴天", 1);
        ChatRoomActivity room = screen.get();
        TextView lyric = room.findViewById(R.id.tvLyric), translation = room.findViewById(R.id.tvTranslationLyric);
        // The first line shows once the song starts, at time 0.
        TestBackend.waitFor(() -> "first line".contentEquals(lyric.getText()));
        // the translation follows on its own line
        TestBackend.waitFor(() -> {
            // Each poll moves the clock 500 ms, so reaching the third line at 4 s takes about
            // eight polls, and the translation must change with it.
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            return "third line".contentEquals(lyric.getText()) && "第三行".contentEquals(translation.getText());
        });
        // the last line shows too, in both
        TestBackend.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The last line, at 6 s, must show too, in both languages.
            return "end".contentEquals(lyric.getText()) && "完".contentEquals(translation.getText());
        });
        // The lyric seek bar moves with playback, so its progress is above 0 by now.
        assertTrue(((android.widget.SeekBar) room.findViewById(R.id.sbLyric)).getProgress() > 0);

        // Another member of the space hears a voice message held down on the voice button.
        List<Message> heard = new ArrayList<>();
        RongIMClient other = RongIMClient.newClient();
        // A second IM client connects as another user and joins the same chat room, so it receives
        // whatever the room sends.
        other.connectUser("im_10001_t", null);
        other.setMessageListener((message, left) -> heard.add(message));
        other.joinChatRoom("20003", 0, null);
        ShadowLooper.idleMainLooper();
        // Recording is granted before the press so the voice button does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        TextView voice = room.findViewById(R.id.tvVoice);
        long down = android.os.SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // While the button is held, 2 s pass on the clock; the button shows its hover text during
        // recording.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(room.getString(R.string.rc_audio_input_hover), voice.getText().toString());
        // The up event comes 2000 ms after the down, so the sent voice message lasts at least 2
        // seconds, and the button returns to its hint text.
        voice.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(room.getString(R.string.voice_hint), voice.getText().toString());
        TestBackend.waitFor(() -> !heard.isEmpty());
        assertTrue(heard.get(0).getContent() instanceof VoiceMessage);
        assertTrue(((VoiceMessage) heard.get(0).getContent()).getDuration() >= 2);

        // A voice message from the other member plays from the room's list and is marked as heard.
        other.sendMessage(Conversation.ConversationType.CHATROOM, "20003", VoiceMessage.obtain(
                android.net.Uri.parse("http://127.0.0.1:" + backend.Backend.port() + "/oss/voice/hi.amr"), 3), null, null, null);
        RecyclerView chat = room.findViewById(R.id.rvConversationList);
        ChatAdapter messages = (ChatAdapter) chat.getAdapter();
        // The incoming voice message shows as an AudioMessage at the end of the room's list.
        TestBackend.waitFor(() -> messages.getItems().get(messages.getItemCount() - 1) instanceof AudioMessage);
        int last = messages.getItemCount() - 1;
        AudioMessage incoming = (AudioMessage) messages.getItems().get(last);
        assertFalse(incoming.isMe());
        TestBackend.tap(((OtherVoiceViewHolder) chat.getChildViewHolder(row(chat, last))).getBinding().rlAudioContent);
        // Tapping the message's audio content marks the received message as listened.
        assertTrue(incoming.getOriginalMessage().getReceivedStatus().isListened());
        ShadowLooper.idleMainLooper();
        // The looper runs before checking, and by then the message no longer reports playing.
        assertFalse(incoming.getPlaying());

        // Leaving the space stops its song.
        assertTrue(player.isPlaying());
        // Pausing, stopping and destroying the room stops the music service's song.
        screen.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    @Test
    public void aMomentsVoiceClipPlaysThroughThePlayerAndCountsDown() throws Exception {
        String clip = "http://127.0.0.1:" + backend.Backend.port() + "/oss/voice/hello.m4a";
        // The clip is given a 3000 ms length, so the card shows 3 seconds and counts down to 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 10));
        login("13800000004");
        MomentBean post = new MomentBean();
        post.content = "listen";
        post.audio = new AudioBean();
        post.audio.url = clip;
        post.audio.duration = 3;
        MomentBean[] posted = new MomentBean[1];
        // The moment is posted through the API before the feed is opened, so the feed loads it
        // from the backend.
        MomentsApi.INSTANCE.postMoment(post).subscribe(bean -> posted[0] = bean);
        TestBackend.waitFor(() -> posted[0] != null);

        // the clip's card in the moments feed
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = MomentsTest.momentsTab(main);
        // The post is also a row of the profile tab and of the profile drawer, and a card that is bound
        // while its clip plays takes the player's updates over: every list loads and is laid out first.
        TestBackend.settle();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View card = MomentsTest.row(feed, MomentsTest.showing("listen")).itemView;
        // TestBackend.reach is given the card's audio view before it is tapped.
        AudioView voice = (AudioView) TestBackend.reach(card.findViewById(R.id.audioView));
        TextView left = voice.findViewById(R.id.tvAudioDuration);
        assertEquals("3\"", left.getText().toString());
        TestBackend.tap(voice);
        assertTrue(voice.isPlaying());
        // The shown seconds count down while the clip plays.
        TestBackend.waitFor(() -> !"3\"".equals(left.getText().toString()));
        assertTrue(AudioPlayer.INSTANCE.isPlaying());
        // Partway through, the text shows 0, 1 or 2 seconds left.
        assertTrue(left.getText().toString(), left.getText().toString().matches("[012]\""));
        TestBackend.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Each poll moves the clock 500 ms until the 3-second clip ends.
            return !voice.isPlaying();
        });
        // When the clip ends, the player no longer holds its URL and the card shows the full 3
        // seconds again.
        assertFalse(AudioPlayer.INSTANCE.isSameUrl(clip));
        assertEquals("3\"", left.getText().toString());
    }

    @Test
    public void lyricLinesTakeTheirTimesSkipTagsAndUntimedTextIsRefused() {
        // Tags such as [ar:] and [ti:] are not lines, so two lines remain. [01:23.45] is 60000 +
        // 23000 + 450 = 83450 ms, and [00:05], without a fraction, is 5000 ms.
        java.util.List<LyricLine> lines = LyricUtils.INSTANCE.parse("[ar:Someone]\n[ti:Sunny]\n[01:23.45]words\n[00:05]short\n");
        assertEquals(2, lines.size());
        assertEquals(83450, lines.get(0).getTime());
        assertEquals("words", lines.get(0).getText());
        assertEquals(5000, lines.get(1).getTime());
        // A three-digit fraction is read as milliseconds: [00:01.500] gives 1500.
        assertEquals(1500, LyricUtils.INSTANCE.parse("[00:01.500]a").get(0).getTime());
        // One untimed line refuses the whole text with null rather than skipping it, and blank
        // text is refused the same way.
        assertNull(LyricUtils.INSTANCE.parse("[00:01.00]one\nno time here"));
        assertNull(LyricUtils.INSTANCE.parse("   "));
        // A lyric address that answers nothing gives a failed result, not a crash.
        assertFalse(LyricUtils.INSTANCE.requestLyric("http://127.0.0.1:" + backend.Backend.port() + "/oss/none.lrc").getStatus());
    }
}
