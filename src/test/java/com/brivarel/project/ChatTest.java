/*
 * Robolectric tests that drive the chat screens end to end. Every test first logs a seed user in
 * through TestBackend, and all but the robot test connect a second IM client as the other user.
 * The tests then tap through real activities, checking what that client receives, what the screen
 * shows, which toasts appear and what the backend prints. Helpers find views by their exact text,
 * search dialog fragments, collect visible texts after forcing a layout, and take the next started
 * activity intent so that the following screen can be built from it. Call tests give the other
 * user a RongCallClient, and match tests pair two users through the backend's phone match
 * endpoint.
 */
package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.common.im.IMManagerDelegate;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.databinding.ActivityConversationBinding;
import com.brivarel.project.ux.activity.ChatActivity;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.common.network.api.GroupApi;
import org.robolectric.shadows.ShadowToast;
import com.brivarel.project.ux.activity.UserInfoActivity;
import com.brivarel.project.ux.activity.GroupDetailActivity;
import com.brivarel.project.common.network.bean.CreateGroup;

import com.brivarel.project.common.im.rongcloud.RCloudCallManager;
import com.brivarel.project.ux.activity.AudioCallActivity;
import com.brivarel.project.ux.activity.LianMaiMatchActivity;

import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.IMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Chat: private and group conversations, the robot, blocking and reporting, groups, calls and the call match. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        IMServer.reset();
        // The list is static, so without clearing it would keep detail-screen controllers left
        // over from an earlier test.
        closed.clear();
        // Dropping the stored user info makes each test's login start with no user signed in.
        UserManager.Companion.get().clearUserInfo();
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the phone's seed user in through the password form and opens the main screen, which connects IM. */
    private static MainActivity login(String phone) {
        TestBackend.passwordLogin(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for both the IM connection and the hello dictionary means the test's first
        // message or tap comes only after the main screen has finished what it does after login.
        TestBackend.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && UserManager.Companion.get().getHelloDict() != null);
        // One more second of main-looper time lets UI work posted during connection run before the
        // test goes on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** Clicks the view showing the text (or its nearest clickable parent) in any dialog of the activity. */
    private static void clickInDialogs(androidx.fragment.app.FragmentActivity activity, String text) {
        // A one-element array lets the lambda record the tap. Once it is set, later polls return
        // at once instead of tapping again.
        boolean[] done = new boolean[1];
        TestBackend.waitFor(() -> {
            if (done[0]) return true;
            ShadowLooper.idleMainLooper();
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only dialog fragments whose view already exists are searched. Other fragments,
                // such as the activity's tabs, are skipped.
                if (!(f instanceof androidx.fragment.app.DialogFragment) || f.getView() == null) continue;
                View root = f.getView();
                View hit = find(root, text);
                while (hit != null && !hit.hasOnClickListeners()) hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
                if (hit != null) {
                    done[0] = true;
                    TestBackend.tap(hit);
                    ShadowLooper.idleMainLooper();
                    return true;
                }
            }
            // Returning false makes waitFor poll again, which covers a dialog that has not been
            // attached yet.
            return false;
        });
    }

    /**
     * Depth-first search in child index order that returns the first TextView whose whole text
     * equals the given string, or null. An empty string therefore matches any empty text view.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    /** Lines the backend stand-in prints while the action runs. */
    private static String printedDuring(Runnable action) {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
        // The replacement stream tees every byte to the real stdout, so the log stays visible. It
        // also keeps a copy under a lock, because the writes and the final read may happen on
        // different threads.
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (seen) {
                    seen.write(b);
                }
            }
        }, true));
        try {
            action.run();
        } finally {
            // The real stdout is restored in finally, so a failing action does not leave output
            // captured for later tests.
            System.setOut(out);
        }
        synchronized (seen) {
            return seen.toString();
        }
    }

    /** Another user connected to the IM stand-in; what it receives lands in the list. */
    private static RongIMClient peer(String userId, List<Message> received) {
        RongIMClient client = RongIMClient.newClient();
        // The token is built from the id, for example "10002" gives "im_10002_test".
        client.connectUser("im_" + userId + "_test", null);
        // Each incoming message is appended to the caller's list. Tests poll that list with lastOf
        // or isEmpty.
        client.setMessageListener((message, left) -> {
            received.add(message);
            return true;
        });
        return client;
    }

    private static void say(RongIMClient from, Conversation.ConversationType type, String to, String text) {
        // Sent with no push content, push data or callback, so the result of the send is never
        // checked. Tests wait for its effect on screen instead.
        from.sendMessage(type, to, TextMessage.obtain(text), null, null, null);
    }

    /** The other user's profile, opened by their name on a moment of theirs in the moments tab, with its chat button tapped: the chat screen. */
    private static ChatActivity chatFromProfile(MainActivity main, String uid, String name) throws Exception {
        // The nanoTime suffix makes the moment's text unique. The row lookup then finds this post
        // even when the same user is opened twice in one test, as the block test does.
        String words = name + " 今天也在 " + System.nanoTime();
        // The poster's phone is derived from the user id: "10002" drops its first digit to give
        // "0002", which is appended to "1380000" to make "13800000002". That user's token posts
        // the moment.
        TestBackend.http("POST", "api/moments", tokenOf("1380000" + uid.substring(1)), "{\"content\":\"" + words + "\"}");
        RecyclerView feed = MomentsTest.momentsTab(main);
        View tab = ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).view;
        TestBackend.tap(tab); // a quick second tap on the tab brings the newest moments
        TestBackend.tap(tab);
        View moment = MomentsTest.row(feed, MomentsTest.showing(words)).itemView;
        TestBackend.tap(moment.findViewById(R.id.tvUser));
        // The profile screen is built from the intent that tapping the name started, since
        // Robolectric does not launch it by itself.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, started(null, UserInfoActivity.class)).setup().get();
        TestBackend.tap(activity.findViewById(R.id.tvChat));
        // The chat screen likewise comes from the intent the profile's chat button started.
        Intent chat = started(null, ChatActivity.class);
        return Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
    }

    /** The next started screen of the given class, skipping others started before it (login's greeting, ...). */
    private static Intent started(org.robolectric.shadows.ShadowActivity from, Class<?> screen) {
        // Started intents are taken from the application's queue in order. Those of other classes
        // are consumed and discarded, so a later call cannot see them.
        Intent[] found = new Intent[1];
        TestBackend.waitFor(() -> {
            Intent next;
            // The loop stops as soon as a match is stored. An empty queue leaves found unset and
            // makes waitFor poll again.
            while (found[0] == null && (next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Taps the text field and types: the screen shows its send button while the soft keyboard is up,
     * which it learns from its window shrinking; the host has no keyboard, so its flag is raised here.
     */
    private static void type(ActivityConversationBinding ui, String text) {
        TestBackend.tap(ui.etText);
        ui.getViewModel().isKeyboardShown().set(true);
        ui.etText.setText(text);
    }

    /** The soft keyboard goes down (a tap outside the field): what the screen records once its window grows. */
    private static void keyboardDown(ActivityConversationBinding ui) {
        ui.getViewModel().isKeyboardShown().set(false);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The data binding gives direct access to the chat screen's views and its view model.
     */
    private static ActivityConversationBinding binding(ChatActivity chat) {
        return (ActivityConversationBinding) chat.getDataBinding();
    }

    /** Every text the message list shows, after laying it out. */
    private static List<String> shown(ChatActivity chat) {
        // A fixed 480-wide, 20000-tall layout makes the RecyclerView create rows for as much
        // history as fits in that height. Rows beyond it would not be collected.
        RecyclerView list = binding(chat).rvConversationList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only each view's own visibility is checked, and the walk goes into every child of every
        // group.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /**
     * The match is exact, so a text only contained in a longer bubble does not count.
     */
    private static boolean shows(ChatActivity chat, String text) {
        return shown(chat).contains(text);
    }

    /**
     * Scans from the newest message back and returns the first whose content is of the given
     * class, or null. Tests poll until it is not null.
     */
    private static Message lastOf(List<Message> received, Class<?> type) {
        for (int i = received.size() - 1; i >= 0; i--) if (type.isInstance(received.get(i).getContent())) return received.get(i);
        return null;
    }

    private static File picture() throws Exception {
        // The same cache file name is used each time, so every call overwrites the previous
        // picture. The bitmap is 40 by 30 pixels, saved as PNG.
        File file = new File(app().getCacheDir(), "photo.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- private chat ----

    @Test
    public void privateChatFromAProfile() throws Exception {
        // Logged in as user 10001, the id the peer addresses below.
        MainActivity main = login("13800000001");
        List<Message> atPeer = Collections.synchronizedList(new ArrayList<>());
        RongIMClient peer = peer("10002", atPeer);
        say(peer, Conversation.ConversationType.PRIVATE, "10001", "在吗？");
        say(peer, Conversation.ConversationType.PRIVATE, "10001", "周末一起看书");
        // Both messages must count as unread before the chat opens. The zero count asserted after
        // opening then shows that the chat screen cleared them.
        TestBackend.waitFor(() -> RongIMClient.getInstance().getUnreadCount(
                Collections.singletonList(Conversation.ConversationType.PRIVATE)) == 2);

        ChatActivity chat = chatFromProfile(main, "10002", "夜行列车");
        ActivityConversationBinding ui = binding(chat);
        // history, the peer's name from the backend, unread cleared
        TestBackend.waitFor(() -> shows(chat, "在吗？") && shows(chat, "周末一起看书"));
        TestBackend.waitFor(() -> "夜行列车".equals(String.valueOf(ui.tvTitle.getText())));
        // Opening the conversation marked it read.
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(Collections.singletonList(Conversation.ConversationType.PRIVATE)));

        // text both ways
        type(ui, "好呀，去哪儿？");
        TestBackend.tap(ui.tvSend);
        TestBackend.waitFor(() -> lastOf(atPeer, TextMessage.class) != null);
        assertEquals("好呀，去哪儿？", ((TextMessage) lastOf(atPeer, TextMessage.class).getContent()).getContent());
        // Sending empties the text field.
        assertEquals("", ui.etText.getText().toString());
        say(peer, Conversation.ConversationType.PRIVATE, "10001", "图书馆");
        TestBackend.waitFor(() -> shows(chat, "图书馆") && shows(chat, "好呀，去哪儿？"));
        // A message that arrives while the chat is open is read at once and adds no unread count.
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(Collections.singletonList(Conversation.ConversationType.PRIVATE)));

        // a photo from the picker behind the "more" panel
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // The keyboard flag is lowered before the more panel is opened.
        keyboardDown(ui);
        TestBackend.tap(ui.ivInputMore);
        ShadowLooper.idleMainLooper();
        TestBackend.tap(chat.findViewById(R.id.ivGallery));
        ShadowLooper.idleMainLooper();
        // The picker is started for a result, so its intent is read from the chat activity's own
        // queue rather than the application's.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A file URI to the generated picture is delivered as the picker's result. The screen is
        // expected to send it as an image message.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        TestBackend.waitFor(() -> lastOf(atPeer, ImageMessage.class) != null);

        // hold-to-talk voice
        View talk = ui.tvAudio;
        // Down and up share the down time t, and the up is stamped 1500 ms later. The looper idles
        // one second between them so the recording can run, and the duration is asserted to be at
        // least 1.
        long t = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, 10, 0));
        TestBackend.waitFor(() -> lastOf(atPeer, VoiceMessage.class) != null);
        assertTrue(((VoiceMessage) lastOf(atPeer, VoiceMessage.class).getContent()).getDuration() >= 1);
    }

    // ---- block and report from the chat ----

    @Test
    public void blockAndReportFromThePrivateChat() throws Exception {
        MainActivity main = login("13800000001");
        List<Message> atPeer = Collections.synchronizedList(new ArrayList<>());
        RongIMClient peer = peer("10003", atPeer);
        // The peer's message must be in the history before the chat is opened, so it can be
        // long-pressed.
        say(peer, Conversation.ConversationType.PRIVATE, "10001", "加我领红包");
        ChatActivity chat = chatFromProfile(main, "10003", "海盐汽水");
        TestBackend.waitFor(() -> shows(chat, "加我领红包"));

        // long press on the other's message: report, with the first reason
        View message = find(binding(chat).rvConversationList, "加我领红包");
        while (!message.isLongClickable()) message = (View) message.getParent();
        // Copied into a final local so the lambda below can use it.
        View pressed = message;
        // The whole report flow runs inside printedDuring, so the backend's log of the report
        // request is captured.
        String printed = printedDuring(() -> {
            TestBackend.press(pressed);
            clickInDialogs(chat, chat.getString(R.string.report));
            clickInDialogs(chat, chat.getString(R.string.ad_or_other));
            TestBackend.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Passing the printed text as the assertion message shows the full log when the check
        // fails.
        assertTrue(printed, printed.contains("[backend] report from 10001"));
        // The report body must name the target user and carry the reported message's text.
        assertTrue(printed, printed.contains("\"targetUserId\":\"10003\"") && printed.contains("\"msgType\":\"9\"")
                && printed.contains("加我领红包"));

        // the title bar's menu: block; sending is then refused and the peer's messages bounce
        TestBackend.tap(binding(chat).ivRight);
        clickInDialogs(chat, "加入黑名单");
        TestBackend.waitFor(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        type(binding(chat), "还在吗");
        TestBackend.tap(binding(chat).tvSend);
        // After a second of looper time the refusal toast must be the latest one, and nothing may
        // have reached the peer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("该用户已被你拉黑~", ShadowToast.getTextOfLatestToast());
        assertTrue(atPeer.isEmpty());
        RongIMClient.ErrorCode[] bounced = new RongIMClient.ErrorCode[1];
        // The peer's send uses a callback only to capture the error code that the block produces.
        peer.sendMessage(Conversation.ConversationType.PRIVATE, "10001", TextMessage.obtain("再加我"), null, null,
                new io.rong.imlib.IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message m) {
                    }

                    @Override
                    public void onSuccess(Message m) {
                    }

                    @Override
                    public void onError(Message m, RongIMClient.ErrorCode code) {
                        bounced[0] = code;
                    }
                });
        TestBackend.waitFor(() -> bounced[0] != null);
        assertEquals(RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST, bounced[0]);

        // a new chat screen reads the block back; the menu now offers to undo it
        ChatActivity again = chatFromProfile(main, "10003", "海盐汽水");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.tap(binding(again).ivRight);
        clickInDialogs(again, "取消黑名单");
        TestBackend.waitFor(() -> "取消拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        type(binding(again), "误会一场");
        TestBackend.tap(binding(again).tvSend);
        // atPeer has been empty since the block, so any text arriving now is the message sent
        // after unblocking.
        TestBackend.waitFor(() -> lastOf(atPeer, TextMessage.class) != null);
    }

    // ---- group chat ----

    @Test
    public void groupChatWithTwoMembers() throws Exception {
        // Logged in as user 10002, who owns the group created next.
        MainActivity main = login("13800000002");
        com.brivarel.project.common.network.bean.CreateGroup create = new com.brivarel.project.common.network.bean.CreateGroup();
        create.roomId = "20002";
        create.userIdList = new ArrayList<>(java.util.Arrays.asList("10002", "10004"));
        com.brivarel.project.common.network.bean.group.Group[] made = new com.brivarel.project.common.network.bean.group.Group[1];
        // Errors are ignored, and the test waits for the created group to arrive in the array.
        GroupApi.INSTANCE.createGroup(create).subscribe(g -> made[0] = g, e -> { });
        TestBackend.waitFor(() -> made[0] != null);
        String groupId = made[0].id;

        List<Message> atPeer = Collections.synchronizedList(new ArrayList<>());
        RongIMClient peer = peer("10004", atPeer);
        ChatActivity chat = groupChat(main, peer, groupId, "大家好");
        TestBackend.waitFor(() -> shows(chat, "大家好"));
        // The chat title is expected to show the group name returned by the create call.
        TestBackend.waitFor(() -> made[0].name.equals(String.valueOf(binding(chat).tvTitle.getText())));

        type(binding(chat), "欢迎");
        TestBackend.tap(binding(chat).tvSend);
        TestBackend.waitFor(() -> lastOf(atPeer, TextMessage.class) != null);
        // A group message reaches the member with the group id as its target.
        assertEquals(groupId, lastOf(atPeer, TextMessage.class).getTargetId());
        say(peer, Conversation.ConversationType.GROUP, groupId, "周末见");
        TestBackend.waitFor(() -> shows(chat, "周末见") && shows(chat, "欢迎"));

        // the title bar's button opens the group's detail
        TestBackend.tap(binding(chat).ivRight);
        // The detail screen is started for a result and carries the group id under GROUP_ID.
        Intent detail = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(groupId, detail.getStringExtra("GROUP_ID"));
    }

    // ---- group detail: members, mute, kick, rename, quit ----

    /** A group of the logged-in user with the given others, made through the app's group API. */
    private static com.brivarel.project.common.network.bean.group.Group newGroup(String roomId, String... others) {
        // Same creation as in the group-chat test. The logged-in user becomes owner, with the
        // given ids as the other members.
        CreateGroup create = new CreateGroup();
        create.roomId = roomId;
        create.userIdList = new ArrayList<>(java.util.Arrays.asList(others));
        com.brivarel.project.common.network.bean.group.Group[] made = new com.brivarel.project.common.network.bean.group.Group[1];
        GroupApi.INSTANCE.createGroup(create).subscribe(g -> made[0] = g, e -> { });
        TestBackend.waitFor(() -> made[0] != null);
        return made[0];
    }

    /** The group's chat, opened from its row in the messages tab once a member has said something in it. */
    private static ChatActivity groupChat(MainActivity main, RongIMClient member, String groupId, String words) {
        // Sending first gives the conversation a row in the messages tab that shows these words.
        say(member, Conversation.ConversationType.GROUP, groupId, words);
        RecyclerView chats = MessagesTest.messagesTab(main);
        View[] row = new View[1];
        TestBackend.waitFor(() -> {
            // Each poll rescans every adapter item, and an adapter that is still null counts as no
            // items. The last row whose content contains the words is kept.
            for (int i = 0; chats.getAdapter() != null && i < chats.getAdapter().getItemCount(); i++) {
                View r = MessagesTest.row(chats, i);
                if (r != null && MessagesTest.text(r, R.id.tvContent).contains(words)) row[0] = r;
            }
            return row[0] != null;
        });
        TestBackend.tap(row[0]);
        // The chat is built from the intent that tapping the row started.
        return Robolectric.buildActivity(ChatActivity.class, started(null, ChatActivity.class)).setup().get();
    }

    /** Detail screens opened so far; one that finished is destroyed as the system would. */
    private static final List<org.robolectric.android.controller.ActivityController<GroupDetailActivity>> closed = new ArrayList<>();

    /**
     * The detail screen comes from the intent that the chat's title button started for a result.
     */
    private static GroupDetailActivity detailFrom(ChatActivity chat) {
        TestBackend.tap(binding(chat).ivRight);
        Intent detail = shadowOf(chat).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<GroupDetailActivity> screen =
                Robolectric.buildActivity(GroupDetailActivity.class, detail).setup();
        // The controller is kept so the test can later destroy a detail screen after it has
        // finished.
        closed.add(screen);
        return screen.get();
    }

    /**
     * Uses the same forced layout as shown. It returns the row among the list's direct children
     * that contains a view with exactly this text, or null, and a kicked member is checked by that
     * null.
     */
    private static View rowShowing(GroupDetailActivity detail, String text) {
        RecyclerView list = detail.findViewById(R.id.rvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        return null;
    }

    /** A finger dragging the row from its right end to its left end. */
    private static void swipeLeft(View row) {
        // The finger moves in 10 ms steps from 5 px inside the right edge, to the middle, to 5 px
        // from the left. For a row 480 wide, x goes 475, 240 and then 5.
        long t = android.os.SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 5, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, row.getWidth() / 2f, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 5, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 5, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static View inList(GroupDetailActivity detail, int id) {
        // Called with an empty string only for its layout side effect, so the list's rows exist.
        // Its result is ignored.
        rowShowing(detail, "");
        // Returns the first view with this id anywhere in the laid-out rows.
        return detail.findViewById(R.id.rvList).findViewById(id);
    }

    /**
     * Works like clickInDialogs, but searches every fragment with a view, not only dialog
     * fragments, for the input field, and sets its text once.
     */
    private static void typeInDialog(androidx.fragment.app.FragmentActivity activity, String text) {
        boolean[] done = new boolean[1];
        TestBackend.waitFor(() -> {
            if (done[0]) return true;
            ShadowLooper.idleMainLooper();
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                View input = f.getView() == null ? null : f.getView().findViewById(R.id.etInput);
                if (input != null) {
                    done[0] = true;
                    ((TextView) input).setText(text);
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void groupDetailMutesKicksRenamesAndQuits() throws Exception {
        // Logged in as the owner, 10002, so the member rows allow the kick below.
        MainActivity main = login("13800000002");
        com.brivarel.project.common.network.bean.group.Group group = newGroup("20002", "10003", "10004");
        List<Message> atPeer = Collections.synchronizedList(new ArrayList<>());
        RongIMClient peer = peer("10004", atPeer);
        ChatActivity chat = groupChat(main, peer, group.id, "新群好");
        GroupDetailActivity detail = detailFrom(chat);
        // All three names must appear: the owner's and the two members'.
        TestBackend.waitFor(() -> rowShowing(detail, "海盐汽水") != null && rowShowing(detail, "北岛来信") != null
                && rowShowing(detail, "夜行列车") != null);

        // mute the group's notifications
        TestBackend.tap(inList(detail, R.id.kaiguan));
        // The switch's effect is read back from the IM client rather than from the screen.
        Conversation.ConversationNotificationStatus[] status = new Conversation.ConversationNotificationStatus[1];
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, group.id,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus s) {
                        status[0] = s;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                    }
                });
        TestBackend.waitFor(() -> status[0] != null);
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, status[0]);

        // the owner kicks a member out
        View member = TestBackend.reach(rowShowing(detail, "海盐汽水").findViewById(R.id.swipe));
        swipeLeft(member); // its delete button slides in
        TestBackend.tap(member.findViewById(R.id.btnDelete));
        // The kick waits for its confirm dialog before anything changes.
        clickInDialogs(detail, "确定");
        // The kicked member's row must be gone while the other member's row remains.
        TestBackend.waitFor(() -> rowShowing(detail, "北岛来信") != null && rowShowing(detail, "海盐汽水") == null);

        // rename: the chat's title follows
        TestBackend.tap(inList(detail, R.id.llRename));
        typeInDialog(detail, "读书小组");
        clickInDialogs(detail, "确定");
        // Confirming the rename finishes the detail screen. The chat behind it must then show the
        // new title.
        TestBackend.waitFor(detail::isFinishing);
        TestBackend.waitFor(() -> "读书小组".equals(String.valueOf(binding(chat).tvTitle.getText())));
        // The finished screen is the controller added by the latest detailFrom. It is destroyed as
        // the system would before the next detail screen opens.
        closed.get(closed.size() - 1).pause().stop().destroy();

        // quit: the others hear of it and the group no longer lists this user
        GroupDetailActivity again = detailFrom(chat);
        TestBackend.waitFor(() -> rowShowing(again, "北岛来信") != null);
        TestBackend.tap(inList(again, R.id.out));
        clickInDialogs(again, "确定");
        TestBackend.waitFor(again::isFinishing);
        // The remaining member receives some message when the user quits.
        TestBackend.waitFor(() -> !atPeer.isEmpty());
        List<com.brivarel.project.common.network.bean.group.Group> mine = new ArrayList<>();
        boolean[] done = new boolean[1];
        // The group list is fetched again from the API, and the quit group must not be in it.
        GroupApi.INSTANCE.fetchGroupList().subscribe(l -> { mine.addAll(l); done[0] = true; }, e -> { });
        TestBackend.waitFor(() -> done[0]);
        for (com.brivarel.project.common.network.bean.group.Group g : mine) assertFalse(group.id.equals(g.id));
    }

    // ---- the robot: a question goes to the robot service and its text answer comes back ----

    @Test
    public void theRobotAnswersAQuestion() throws Exception {
        login("13800000001");
        com.brivarel.project.common.network.bean.turing.RobotResponse[] answer = new com.brivarel.project.common.network.bean.turing.RobotResponse[1];
        // Subscribed on the io scheduler, so waitFor polls the array from the test thread. Errors
        // are ignored.
        com.brivarel.project.conversation.helper.RobotHelper.INSTANCE.sendRobotTextMessage("今天天气怎么样", "20001")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(r -> answer[0] = r, e -> { });
        TestBackend.waitFor(() -> answer[0] != null);
        // The first result must be plain text carrying the expected answer.
        assertEquals("text", answer[0].results.get(0).resultType);
        assertEquals("我看不到窗外，不过希望今天是晴天。", answer[0].results.get(0).values.text);
    }

    // ---- an invitation to a group made in a space ----

    @Test
    public void anInvitationLetsTheUserJoinTheGroupChat() throws Exception {
        MainActivity main = login("13800000001");
        // A separate password login as the owner gives the token used for the group request below.
        String owner = TestBackend.http("POST", "api/login/password", null, "{\"phone\":\"13800000002\",\"password\":\"pass1234\"}");
        String token = com.google.gson.JsonParser.parseString(owner).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        // the group as the space's create-group panel makes it: the owner alone, the others invited
        String made = TestBackend.http("POST", "api/groups", token, "{\"roomId\":\"20002\",\"userIdList\":[\"10002\"]}");
        // Only the response's data field is parsed into a Group.
        com.brivarel.project.common.network.bean.group.Group group = new com.google.gson.Gson().fromJson(
                com.google.gson.JsonParser.parseString(made).getAsJsonObject().get("data"), com.brivarel.project.common.network.bean.group.Group.class);
        List<Message> atOwner = Collections.synchronizedList(new ArrayList<>());
        RongIMClient ownerIm = peer("10002", atOwner);

        // in the space, the owner's app tells its chat of the invitation; the user taps the invitation's bubble
        ownerIm.joinChatRoom("20002", 0, null);
        com.tencent.mmkv.MMKV.defaultMMKV().encode("space_ceremony", false);
        Activity room = TestBackend.enterBySearch(main, "周末去哪儿", 0).get();
        TestBackend.waitFor(() -> !atOwner.isEmpty()); // the room hears of the newcomer
        // Cleared so that the next message the owner receives is the one caused by the join.
        atOwner.clear();
        com.brivarel.project.common.im.message.CustomizeMessage told = new com.brivarel.project.common.im.message.CustomizeMessage();
        told.setUserId("10002");
        // groupId is put into the JSON without quotes and the user id as a number. The invitation
        // names user 10001, the logged-in user.
        told.setPayload("{\"type\":\"InvitationReceivedEvent\",\"groupId\":" + group.id + ",\"groupName\":\"" + group.name
                + "\",\"userIds\":[10001]}");
        ownerIm.sendMessage(Conversation.ConversationType.CHATROOM, "20002", told, null, null, null);
        RecyclerView list = room.findViewById(R.id.rvConversationList);
        String text = "邀请你加入「" + group.name + "」";
        TestBackend.waitFor(() -> ChatRoomTest.shows(list, text));
        View bubble = ChatRoomTest.rowShowing(list, text).findViewById(R.id.llContent);
        // The bubble must really be on screen and have a size, not only be present in the list.
        assertTrue(ChatRoomTest.shows(bubble, text) && bubble.isShown() && bubble.getWidth() > 0 && bubble.getHeight() > 0);
        TestBackend.tap(bubble);
        com.brivarel.project.ux.activity.GroupInvitationActivity invitation = Robolectric.buildActivity(
                com.brivarel.project.ux.activity.GroupInvitationActivity.class,
                started(null, com.brivarel.project.ux.activity.GroupInvitationActivity.class)).setup().get();
        RecyclerView members = invitation.findViewById(R.id.users);
        // The member list is laid out on each poll, because its rows arrive after the screen loads
        // them.
        TestBackend.waitFor(() -> {
            members.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            members.layout(0, 0, 480, 4000);
            return find(members, "夜行列车") != null;
        });

        TestBackend.tap(invitation.findViewById(R.id.tvJoin));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started(null, ChatActivity.class)).setup().get();
        // Since the list was cleared, the first message the owner hears after joining must be a
        // group message for this group.
        TestBackend.waitFor(() -> !atOwner.isEmpty());
        assertEquals(Conversation.ConversationType.GROUP, atOwner.get(0).getConversationType());
        assertEquals(group.id, atOwner.get(0).getTargetId());
        say(ownerIm, Conversation.ConversationType.GROUP, group.id, "欢迎加入");
        // A message from the owner now appears in the group chat that the join opened.
        TestBackend.waitFor(() -> shows(chat, "欢迎加入"));
    }

    // ---- voice call from the private chat ----

    @Test
    public void voiceCallFromThePrivateChat() throws Exception {
        // Logged in as 10001, who places the call.
        MainActivity main = login("13800000001");
        List<Message> atPeer = Collections.synchronizedList(new ArrayList<>());
        RongIMClient peer = peer("10002", atPeer);
        // The peer accepts every incoming call at once.
        RongCallClient peerCalls = answeringPeer(peer);
        grantCallPermissions();
        ChatActivity chat = chatFromProfile(main, "10002", "夜行列车");
        TestBackend.tap(binding(chat).ivInputMore);
        ShadowLooper.idleMainLooper();
        TestBackend.tap(chat.findViewById(R.id.ivAudioCall));
        ShadowLooper.idleMainLooper();
        // The call screen comes from the application's queue of started intents.
        Intent call = started(shadowOf(chat), AudioCallActivity.class);
        AudioCallActivity calling = Robolectric.buildActivity(AudioCallActivity.class, call).setup().get();
        // A positive active time on the peer's session means the call was answered.
        TestBackend.waitFor(() -> peerCalls.getCallSession() != null && peerCalls.getCallSession().getActiveTime() > 0);
        assertEquals("10001", peerCalls.getCallSession().getInviterUserId());
        TestBackend.waitFor(() -> RongCallClient.getInstance().getCallSession() != null
                && RongCallClient.getInstance().getCallSession().getActiveTime() > 0);
        // Two seconds of looper time move the call clock to the text asserted next.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull("the call clock shows two seconds", find(calling.getWindow().getDecorView(), "00:02"));

        // The peer hangs up, and the user's call screen must finish on its own.
        peerCalls.hangUpCall(peerCalls.getCallSession().getCallId());
        TestBackend.waitFor(calling::isFinishing);
        assertEquals(-1, RCloudCallManager.Companion.get().getStatus());
        Message[] last = new Message[1];
        // Only the newest message of the private conversation is fetched. It must be the
        // call-termination record.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10002", -1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        last[0] = messages.get(0);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                    }
                });
        TestBackend.waitFor(() -> last[0] != null);
        assertTrue(last[0].getContent() instanceof CallSTerminateMessage);
    }

    // ---- random voice match from a call space ----

    private static void grantCallPermissions() {
        // The permissions are granted on the application, so every later screen in the test sees
        // them.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
    }

    /** The peer's call client, answering every call it receives. */
    private static RongCallClient answeringPeer(RongIMClient peer) {
        RongCallClient peerCalls = RongCallClient.of(peer);
        // The listener accepts each received call by its id and does nothing on the permission
        // check.
        peerCalls.receivedCallListener = new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession session) {
                peerCalls.acceptCall(session.getCallId());
            }

            @Override
            public void onCheckPermission(RongCallSession session) {
            }
        };
        return peerCalls;
    }

    private static String tokenOf(String phone) throws Exception {
        // Every seed login here uses the same password. The token is read from data.accessToken of
        // the response.
        String login = TestBackend.http("POST", "api/login/password", null, "{\"phone\":\"" + phone + "\",\"password\":\"pass1234\"}");
        return com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** The call space 20008 opened as its tile does, its hint closed and match button clicked past the tip: the match screen. */
    private static LianMaiMatchActivity matchFromTheCallSpace(MainActivity main) {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("space_ceremony", false);
        // The space is entered through the search helper, and the test waits for its match button.
        Activity room = TestBackend.enterBySearch(main, "随便聊聊电话", 7).get();
        TestBackend.waitFor(() -> room.findViewById(R.id.tvMatch) != null);
        View board = room.findViewById(R.id.flAudioCall);
        TestBackend.tap(board.findViewById(R.id.ivClose)); // the hint goes, the match button stays
        assertEquals(View.GONE, board.findViewById(R.id.rlHint).getVisibility());
        assertTrue(board.findViewById(R.id.tvMatch).isShown());
        TestBackend.tap(board.findViewById(R.id.tvMatch));
        // Confirming the tip dialog starts the match screen, which is built from its intent.
        clickInDialogs((androidx.fragment.app.FragmentActivity) room, "确认");
        return Robolectric.buildActivity(LianMaiMatchActivity.class, started(null, LianMaiMatchActivity.class)).setup().get();
    }

    @Test
    public void theCallSpaceMatchesTwoWaitingUsersIntoAVoiceCall() throws Exception {
        MainActivity main = login("13800000001");
        grantCallPermissions();
        RongCallClient peerCalls = answeringPeer(peer("10002", new ArrayList<>()));
        String token = tokenOf("13800000002");

        // alone, the user waits
        LianMaiMatchActivity matching = matchFromTheCallSpace(main);
        // With no one else asking, the match screen stays open after the background work settles.
        TestBackend.settle();
        assertFalse(matching.isFinishing());

        // the other user asks in the same space: paired with the waiting user, whose app calls and is answered
        String paired = TestBackend.http("POST", "api/rooms/phone/match", token, "{\"roomId\":\"20008\"}");
        assertTrue(paired, paired.contains("\"id\":10001"));
        AudioCallActivity calling = Robolectric.buildActivity(AudioCallActivity.class, started(null, AudioCallActivity.class)).setup().get();
        TestBackend.waitFor(() -> peerCalls.getCallSession() != null && peerCalls.getCallSession().getActiveTime() > 0);
        assertEquals("10001", peerCalls.getCallSession().getInviterUserId());
        // Once the call is answered, the match screen closes.
        TestBackend.waitFor(matching::isFinishing);
        assertNotNull(find(calling.getWindow().getDecorView(), "夜行列车"));
        // The call screen shows the partner's name and the match success hint.
        assertEquals(View.VISIBLE, calling.findViewById(R.id.llLianMaiSuccessHint).getVisibility());

        // the other hangs up: the main screen offers the next match
        peerCalls.hangUpCall(peerCalls.getCallSession().getCallId());
        TestBackend.waitFor(calling::isFinishing);
        // After the peer hangs up, a dialog on the main screen offers the next match, and the test
        // declines it.
        clickInDialogs(main, "放弃");
    }

    @Test
    public void joiningAWaitingUserTheirCallOpensAndIsAnsweredByItself() throws Exception {
        MainActivity main = login("13800000001");
        grantCallPermissions();
        RongCallClient peerCalls = RongCallClient.of(peer("10002", new ArrayList<>()));
        String token = tokenOf("13800000002");
        // The other user asks first with nobody waiting, so the response reports no match.
        assertTrue(TestBackend.http("POST", "api/rooms/phone/match", token, "{\"roomId\":\"20008\"}").contains("\"isMatch\":false"));

        // the user's ask pairs them; the other's app hears it on its next poll and calls
        LianMaiMatchActivity matching = matchFromTheCallSpace(main);
        boolean[] told = new boolean[1];
        // Polls the match status as that user until it reports being matched. told latches the
        // result, and checked exceptions are rethrown unchecked for the lambda.
        TestBackend.waitFor(() -> {
            try {
                return told[0] || (told[0] = TestBackend.http("GET", "api/rooms/phone/match", token, null).contains("\"isBeMatched\":true"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The peer calls the user, as the other app does once it hears of the pairing.
        peerCalls.startCall(Conversation.ConversationType.PRIVATE, "10001", Collections.singletonList("10001"), null,
                io.rong.calllib.RongCallCommon.CallMediaType.AUDIO, null);

        // the call screen opens on its own, answers, and the match screen closes
        AudioCallActivity calling = Robolectric.buildActivity(AudioCallActivity.class, started(null, AudioCallActivity.class)).setup().get();
        TestBackend.waitFor(() -> peerCalls.getCallSession() != null && peerCalls.getCallSession().getActiveTime() > 0);
        TestBackend.waitFor(matching::isFinishing);
        com.brivarel.project.databinding.ActivityAudioCallBinding screen =
                (com.brivarel.project.databinding.ActivityAudioCallBinding) calling.getDataBinding();
        // The accept button is hidden because the call screen answered the incoming call itself.
        assertEquals(View.GONE, screen.ivAccept.getVisibility());

        TestBackend.tap(screen.ivRefused);
        // Refusing ends the call for both sides: the peer's session clears and the call screen
        // finishes.
        TestBackend.waitFor(() -> peerCalls.getCallSession() == null && calling.isFinishing());
        clickInDialogs(main, "放弃");
    }
}
