/*
 * Drives the audio chat room end to end under Robolectric against a backend reached over HTTP at
 * the URL in the boss7.server.url system property. Other objects play extra users, each with its
 * own API token and its own IM client, and record what they receive. Each test logs the app user
 * in, opens a space from the home screen, acts on its views, and checks both the screen and what
 * the other users hear or the backend reports. Screens go into the shared shown list so goHome can
 * stop them. tearDown empties that list and resets the driver singleton between tests.
 */
package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.brivarel.audioChatroom.activity.AgreementActivity;
import com.brivarel.audioChatroom.activity.ChatRoomActivity;
import com.brivarel.audioChatroom.board.BoardMessage;
import com.brivarel.audioChatroom.dialog.AudioChatRoomDialog;
import com.brivarel.audioChatroom.service.ChatRoomService;
import com.brivarel.project.receiver.NotificationReceiver;
import com.brivarel.audioChatroom.fragment.InteractionFragment;
import com.brivarel.project.home.MainFragment;
import com.brivarel.project.ux.fragment.AllMessagesFragment;
import com.brivarel.audioChatroom.ui.SeatView;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.ux.dialog.AlertFragment;
import com.brivarel.project.ux.dialog.SpaceMenuFragment;
import com.brivarel.audioChatroom.driver.ChatRoomDriver;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.ux.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** The audio chat room: entering and leaving, room chat, seats and mics, boards, small window, interactions. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        UserManager.Companion.get().clearUserInfo();
        MMKV.defaultMMKV().encode("space_ceremony", false);
    }

    /** Screens opened by the test that the user may leave with the home button. */
    private static final List<ActivityController<?>> shown = new java.util.ArrayList<>();

    /** The user goes home: the screens stop, and the app counts as in the background. */
    private static void goHome() {
        // Screens the test already destroyed itself, such as a closed room, are skipped. Only live
        // ones are paused and stopped.
        for (ActivityController<?> c : shown) {
            if (!c.get().isDestroyed()) c.pause().stop();
        }
        try { // screens left running by earlier test classes in this JVM still count for utilcode's foreground check
            // Reflection sets the private mIsBackground flag on the lifecycle singleton's INSTANCE
            // to true. A missing class or field becomes a RuntimeException, so the test fails
            // instead of going on with the app still counted as in the foreground.
            Class<?> impl = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
            java.lang.reflect.Field background = impl.getDeclaredField("mIsBackground");
            background.setAccessible(true);
            java.lang.reflect.Field instance = impl.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            background.setBoolean(instance.get(null), true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @After
    public void tearDown() {
        shown.clear();
        ChatRoomDriver.instance = null;
    }

    /** Logs in through the password form and opens the main screen, which connects IM. */
    private static MainActivity loginAndMain(String phone) {
        // Login happens before MainActivity is built, so the screen starts with a stored user. The
        // method then waits until the app's shared IM client reports CONNECTED, so callers can
        // rely on room messages arriving.
        TestBackend.passwordLogin(phone);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        shown.add(mainScreen);
        MainActivity main = mainScreen.get();
        TestBackend.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        return main;
    }

    /** Goes into a space from the home screen by its name, as a user does (search, the kind's tab, its tile). */
    static ActivityController<ChatRoomActivity> openRoom(MainActivity from, String roomId) {
        // Needs a prior login, because getUserToken supplies the header. The room is looked up to
        // learn its name and type, and only those go into the search flow; the id itself is never
        // typed into the UI.
        JsonObject room = api(UserManager.Companion.get().getUserToken(), "GET", "api/rooms/" + roomId, null).getAsJsonObject();
        return TestBackend.enterBySearch(from, room.get("name").getAsString(), room.get("type").getAsInt());
    }

    static void print(View view, String indent) {
        // Debug dump of a view tree, one line per view, indented two spaces per level. Views that
        // are not VISIBLE are marked hidden, and TextView text is quoted. A view without a
        // positive id prints an empty name, so no resource lookup is tried for it.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)") + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }


    // ---- a second user, outside the app: the backend over HTTP and its own IM client ----

    /** Calls the backend stand-in as the holder of token; returns the answer's data. */
    static JsonElement api(String token, String method, String path, String body) {
        try {
            // The URL is the property and the path joined as they are, so the property must end
            // with a slash, since every path here starts with api/. The accessToken header is sent
            // only for a non-null token, which login omits. A body switches the request to output
            // and goes out as UTF-8 JSON. An IOException, including one raised by getInputStream
            // on an HTTP error status, becomes a RuntimeException.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("boss7.server.url") + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("accessToken", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any non-zero code fails the calling test right here, with the whole answer as the
            // message. Callers therefore never check errors themselves and only read data.
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer.get("data");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Another user: logged in to the backend, connected to IM with its own client, keeping what it receives. */
    static final class Other {
        /**
         * id and name come from the login answer's user object. say attaches them to outgoing
         * messages so the app can label the sender.
         */
        final String token, id, name;
        /**
         * A client from newClient, not the app's RongIMClient.getInstance, so the app and each
         * Other stay connected side by side in one JVM.
         */
        final RongIMClient im = RongIMClient.newClient();
        /**
         * Copy-on-write because the IM listener may append while the test thread iterates in waits
         * and streams. Iteration works on a snapshot and never throws
         * ConcurrentModificationException.
         */
        final List<Message> received = new CopyOnWriteArrayList<>();

        Other(String phone) {
            // Every user here logs in with the same password. The phone is pasted into the JSON
            // unescaped, so it must contain no quotes.
            JsonObject login = api(null, "POST", "api/login/password", "{\"phone\":\"" + phone + "\",\"password\":\"pass1234\"}").getAsJsonObject();
            token = login.get("accessToken").getAsString();
            id = login.getAsJsonObject("user").get("id").getAsString();
            name = login.getAsJsonObject("user").get("name").getAsString();
            // The listener is set before connecting, so messages that arrive right after the
            // connection are kept. Every message from any conversation is added, and the second
            // argument is ignored.
            im.setMessageListener((m, left) -> received.add(m));
            // The callbacks do nothing. Success is detected by waiting for CONNECTED below, so a
            // bad token shows up as that wait never succeeding rather than as an exception.
            im.connectUser(login.get("rcToken").getAsString(), new RongIMClient.ConnectCallback() {
                public void onSuccess(String s) { }
                public void onError(RongIMClient.ErrorCode e) { }
                public void onTokenIncorrect() { }
            });
            TestBackend.waitFor(() -> im.getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }

        void enter(String roomId) {
            // The backend is told first that the user is in the room. The IM chat room is then
            // joined with a message count of 0 and no callback. Idling the main looper lets the
            // app handle whatever was posted by then.
            api(token, "POST", "api/rooms/" + roomId + "/in", null);
            im.joinChatRoom(roomId, 0, null);
            ShadowLooper.idleMainLooper();
        }

        void say(String roomId, String text) {
            // The message goes out as a CHATROOM conversation with the room id as target. All send
            // callbacks are null, so the result is never checked; callers wait for the effect on
            // the app's screen instead.
            TextMessage content = TextMessage.obtain(text);
            content.setUserInfo(new io.rong.imlib.model.UserInfo(id, name, null));
            im.sendMessage(Message.obtain(roomId, Conversation.ConversationType.CHATROOM, content), null, null, null);
        }

        /** Text of the messages received in the room (text messages as their content, custom ones as their JSON). */
        boolean heard(String part) {
            // Every received message is scanned, not only the room's. Custom content is encoded to
            // UTF-8 JSON, so a test can match an event name or a field. For example,
            // heard("upgradeRoomComplete") turns true once any custom message's JSON contains that
            // text.
            for (Message m : received) {
                MessageContent c = m.getContent();
                String text = c instanceof TextMessage ? ((TextMessage) c).getContent() : new String(c.encode(), StandardCharsets.UTF_8);
                if (text.contains(part)) return true;
            }
            return false;
        }
    }

    /** A small picture in the app's files, as the gallery would hand it over. */
    static java.io.File photo() {
        // Writes a 40 by 30 ARGB_8888 bitmap as PNG to photo.png in the files dir, replacing any
        // earlier file. PNG is lossless, so the quality 100 has no effect. The file is returned
        // for use as a file Uri.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /** Ids of the users the backend counts as in the room. */
    static String online(String token, String roomId) {
        // Returns the users array as raw JSON text. Callers test membership by substring on an id
        // such as "10001".
        return api(token, "GET", "api/rooms/" + roomId + "?onlyUser=true", null).getAsJsonObject().get("users").toString();
    }

    /** Whether a shown text view under root holds the text (lists laid out tall enough to show their items). */
    static boolean shows(View root, String part) {
        // Any hidden view ends its branch, because a parent that is not VISIBLE hides its children
        // too.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof RecyclerView) {
            // A RecyclerView is measured and laid out exactly 480 by 20000 pixels before its
            // children are read, so it binds enough rows to reach the text; an unlaid list may
            // hold no rows at all. The search is depth first and stops at the first TextView whose
            // text contains part. An empty part matches any shown TextView, which callers use just
            // to force this layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 20000);
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    @Test
    public void enteringARoomChatsWithItsMembersAndLeavingTellsTheBackend() {
        Other b = new Other("13800000003");
        // The other user enters before the app user, so the later member count covers both.
        b.enter("20002");
        MainActivity main = loginAndMain("13800000001");
        ActivityController<ChatRoomActivity> room = openRoom(main, "20002");
        View screen = room.get().findViewById(R.id.rootContainer);
        // The backend must list the app user, expected as id 10001, before the screen's own
        // counter is checked.
        TestBackend.waitFor(() -> online(b.token, "20002").contains("10001"));
        TestBackend.waitFor(() -> shows(screen.findViewById(R.id.tvMoment), "此刻2人"));
        // the members hear of the newcomer, and talk
        TestBackend.waitFor(() -> b.received.size() > 0);
        b.say("20002", "晚上好，新朋友");
        TestBackend.waitFor(() -> shows(screen.findViewById(R.id.rvConversationList), "晚上好，新朋友"));
        EditText input = screen.findViewById(R.id.etText);
        input.setText("你们好");
        TestBackend.tap(screen.findViewById(R.id.tvSend));
        TestBackend.waitFor(() -> b.heard("你们好"));
        TestBackend.waitFor(() -> shows(screen.findViewById(R.id.rvConversationList), "你们好"));
        assertEquals("", input.getText().toString());
        // my message, reported sending and then sent, is listed once
        List<?> listed = ((com.brivarel.project.ux.adapter.list.ChatAdapter) ((RecyclerView) screen.findViewById(R.id.rvConversationList)).getAdapter()).getItems();
        java.util.function.Predicate<Object> mine = m -> m instanceof com.brivarel.project.common.im.message.TextMessage
                && "你们好".equals(((com.brivarel.project.common.im.message.TextMessage) m).getContent());
        // The wait for send status 2 comes before the count, so the count runs after the final
        // status update. A second entry for the same text would make the count 2.
        TestBackend.waitFor(() -> listed.stream().anyMatch(m -> mine.test(m) && ((com.brivarel.project.common.im.message.IMMessage) m).getSendStatus() == 2));
        assertEquals(1, listed.stream().filter(mine).count());
        // an emoji from the input panel goes to the room as a custom message
        TestBackend.tap(screen.findViewById(R.id.ivEmoji));
        // The size is taken after opening the emoji panel and before tapping an emoji, so only
        // messages caused by that tap raise it.
        int before = b.received.size();
        TestBackend.tap(screen.findViewById(R.id.ivEmoji1));
        TestBackend.waitFor(() -> b.received.size() > before);
        // a photo from the gallery goes to the room as an image
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        TestBackend.tap(screen.findViewById(R.id.ivInputMore));
        TestBackend.tap(screen.findViewById(R.id.ivGallery));
        ShadowLooper.idleMainLooper();
        // The gallery tap starts an activity for result. Its intent is taken and answered with
        // RESULT_OK and a file Uri of a fresh photo, as a picker would return.
        Intent pick = shadowOf(room.get()).getNextStartedActivityForResult().intent;
        shadowOf(room.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo())));
        TestBackend.waitFor(() -> b.received.stream().anyMatch(m -> m.getContent() instanceof io.rong.message.ImageMessage));
        // a held voice button records a voice message for the room
        View voice = screen.findViewById(R.id.tvVoice);
        // Down at time 0 and up at 2000 ms, with the main looper advanced two seconds in between,
        // makes a two-second hold. Both events land at (5,5) inside the button.
        voice.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        voice.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        TestBackend.waitFor(() -> b.received.stream().anyMatch(m -> m.getContent() instanceof io.rong.message.VoiceMessage));
        // leaving (back, confirmed) takes the user out of the room on the backend
        room.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        room.pause().stop().destroy();
        TestBackend.waitFor(() -> !online(b.token, "20002").contains("10001"));
    }

    /** The row, among those the list lays out in its window now, that shows the text. */
    static View listed(View list, String text) {
        // Only rows currently attached to rvUserList are searched, so a row outside the list's
        // window is not found. A miss throws AssertionError naming the text.
        ViewGroup rows = list.findViewById(R.id.rvUserList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    @Test
    public void aTeamIsMadeWithTheMembersTickedInTheOnlineList() {
        Other b = new Other("13800000003"), c = new Other("13800000002");
        // Two members enter before the app user, so the counter later reads three.
        b.enter("20002");
        c.enter("20002");
        MainActivity main = loginAndMain("13800000001");
        ChatRoomActivity screen = openRoom(main, "20002").get();
        TestBackend.waitFor(() -> shows(screen.findViewById(R.id.tvMoment), "此刻3人"));
        TestBackend.tap(screen.findViewById(R.id.flSpaceUserContainer));
        View online = shownFragment(screen, com.brivarel.project.ux.dialog.SpaceUserListFragment.class);
        TestBackend.tap(online.findViewById(R.id.tvCreateTeam)); // the rows show their boxes
        // Each tap lands on the clUser part of the row found by that member's name.
        TestBackend.tap(listed(online, b.name).findViewById(R.id.clUser));
        TestBackend.tap(listed(online, c.name).findViewById(R.id.clUser));
        TestBackend.tap(online.findViewById(R.id.tvCreateTeam)); // on to the groups
        TestBackend.tap(listed(online, "New group"));
        // the group is made for the room, and the room tells the two ticked that they are invited to it
        TestBackend.waitFor(() -> b.heard("InvitationReceivedEvent") && c.heard("InvitationReceivedEvent"));
        // Picks the group whose roomId is this room. If several match, the last one wins; if none
        // matches, group stays null and the assertion fails.
        JsonObject group = null;
        for (JsonElement g : api(UserManager.Companion.get().getUserToken(), "GET", "api/groups", null).getAsJsonArray()) {
            if ("20002".equals(g.getAsJsonObject().get("roomId").getAsString())) group = g.getAsJsonObject();
        }
        assertNotNull(group);
        assertEquals("10001", group.get("ownerId").getAsString());
        // Takes the first invitation the first member received and looks in its JSON for the group
        // id and both invited user ids.
        String invite = b.received.stream().map(m -> new String(m.getContent().encode(), StandardCharsets.UTF_8))
                .filter(t -> t.contains("InvitationReceivedEvent")).findFirst().get();
        assertTrue(invite, invite.contains(group.get("id").getAsString()) && invite.contains("10003") && invite.contains("10002"));
    }


    /** A live (upgraded) space of the logged-in user, made through the backend as its owner would. */
    static String liveRoomOfMine(String name) {
        // Needs a prior login. The app user's token makes that user the owner of a new type 0
        // room, and the PUT to live upgrades it. The name goes into JSON unescaped, so it must
        // contain no quotes.
        String token = UserManager.Companion.get().getUserToken();
        String id = api(token, "POST", "api/rooms", "{\"name\":\"" + name + "\",\"type\":0}").getAsJsonObject().get("id").getAsString();
        api(token, "PUT", "api/rooms/" + id + "/live", null);
        return id;
    }

    /** The view of the fragment of that type the screen shows now (dialogs included). */
    static View shownFragment(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        // Idling first lets pending fragment transactions commit. Only the activity's top-level
        // fragments are searched, not child fragments. The first of the type with a view wins.
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The room's IM entry as another member reads it. */
    static String entry(Other who, String roomId, String key) {
        // A one-element array lets the anonymous callback hand the value out. String.valueOf turns
        // a missing key into the text "null", which is non-null, so the wait still ends. An error
        // leaves the slot null, and the wait never succeeds.
        String[] value = new String[1];
        who.im.getChatRoomEntry(roomId, key, new RongIMClient.ResultCallback<java.util.Map<String, String>>() {
            public void onSuccess(java.util.Map<String, String> kv) { value[0] = String.valueOf(kv.get(key)); }
            public void onError(RongIMClient.ErrorCode e) { }
        });
        TestBackend.waitFor(() -> value[0] != null);
        return value[0];
    }

    @Test
    public void aSeatIsTakenAfterTheAgreementAndTheOwnerRunsTheMics() {
        MainActivity main = loginAndMain("13800000001");
        // Created after login, so the app user owns this live room.
        String roomId = liveRoomOfMine("麦上聊天");
        Other b = new Other("13800000004");
        b.enter(roomId);
        // RECORD_AUDIO is granted before the room opens, so taking a seat is not held up by a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ActivityController<ChatRoomActivity> room = openRoom(main, roomId);
        ChatRoomActivity screen = room.get();
        TestBackend.waitFor(() -> screen.findViewById(R.id.flSeat).getVisibility() == View.VISIBLE);
        // an empty seat asks for the agreement first; agreeing takes that seat and joins the audio channel
        SeatView first = screen.findViewById(R.id.seatView1);
        TestBackend.tap(first);
        ShadowLooper.idleMainLooper();
        // The agreement screen is built from the very intent the room started and agreed to. Its
        // result code and data are then passed back through receiveResult, as the system would on
        // return.
        Intent agreement = shadowOf(screen).getNextStartedActivityForResult().intent;
        AgreementActivity agree = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        TestBackend.tap(agree.findViewById(R.id.tvAgree));
        shadowOf(screen).receiveResult(agreement, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
        TestBackend.waitFor(() -> "林间小鹿".equals(((TextView) first.findViewById(R.id.tvName)).getText().toString()));
        // The seat list kept as an IM chat room entry, read through the other user's client, now
        // holds the app user's id.
        assertTrue(entry(b, roomId, "seatList").contains("\"userId\":\"10001\""));
        TestBackend.waitFor(() -> b.heard("林间小鹿已上麦"));
        // muting myself from my seat's menu shows a closed mic to everyone
        TestBackend.tap(first);
        tap(shownFragment(screen, AudioChatRoomDialog.class), "闭麦");
        TestBackend.waitFor(() -> entry(b, roomId, "micStateList").contains("\"micState\":2"));
        TestBackend.waitFor(() -> !first.getSeatModel().isMicOpen());
        // another member takes seat 2; the owner takes them off the mic
        api(b.token, "POST", "api/rooms/" + roomId + "/mic/1/hold", null);
        SeatView second = screen.findViewById(R.id.seatView2);
        TestBackend.waitFor(() -> "北岛来信".equals(((TextView) second.findViewById(R.id.tvName)).getText().toString()));
        TestBackend.tap(second);
        View menu = shownFragment(screen, AudioChatRoomDialog.class);
        // As owner, the app user sees the kick row in another occupant's menu.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.llKick).getVisibility());
        tap(menu, "下麦");
        TestBackend.waitFor(() -> !second.getSeatModel().getOnSeat());
        assertTrue(!entry(b, roomId, "seatList").contains("10004"));
        // off the mic, the owner invites them back, then kicks them out of the space
        UserInfo them = new UserInfo();
        them.id = b.id;
        them.name = "北岛来信";
        ChatRoomDriver.instance.dispatchMessage(BoardMessage.MSG_CLICK_USER_IN_AUDIO_CHAT_ROOM, them);
        tap(shownFragment(screen, AudioChatRoomDialog.class), "邀请上麦");
        TestBackend.waitFor(() -> b.heard("inviteUserOpenMic"));
        ChatRoomDriver.instance.dispatchMessage(BoardMessage.MSG_CLICK_USER_IN_AUDIO_CHAT_ROOM, them);
        tap(shownFragment(screen, AudioChatRoomDialog.class), "踢出时空");
        // Kicking asks for confirmation in an AlertFragment before it reaches the backend.
        TestBackend.tap(shownFragment(screen, AlertFragment.class).findViewById(R.id.tvConfirm));
        TestBackend.waitFor(() -> !online(UserManager.Companion.get().getUserToken(), roomId).contains("10004"));
    }

    @Test
    public void theOwnerUpgradesAFreshSpaceAfterTheAgreementAndTheRobotGreetsWhoIsAlone() {
        MainActivity main = loginAndMain("13800000001");
        String token = UserManager.Companion.get().getUserToken();
        // The new room is never made live, so it still offers the upgrade banner.
        String roomId = api(token, "POST", "api/rooms", "{\"name\":\"升级试试\",\"type\":0}").getAsJsonObject().get("id").getAsString();
        Other b = new Other("13800000002");
        // The other user joins only the IM room, not the backend room. It hears room broadcasts
        // while the app user stays alone in the space for the robot greeting.
        b.im.joinChatRoom(roomId, 0, null);
        ActivityController<ChatRoomActivity> room = openRoom(main, roomId);
        ChatRoomActivity screen = room.get();
        View root = screen.findViewById(R.id.rootContainer);
        TestBackend.waitFor(() -> shows(root.findViewById(R.id.flTitle), "升级试试"));
        // alone in the space: the robot says hello
        TestBackend.waitFor(() -> {
            // Called with an empty text only to lay the list out, so the robot row can then be
            // found by id.
            shows(root.findViewById(R.id.rvConversationList), "");
            View robot = root.findViewById(R.id.rvConversationList).findViewById(R.id.lyRobot);
            return robot != null && robot.isShown();
        });
        // its row keeps the robot's name, and its greeting stands apart from it
        View robotRow = (View) root.findViewById(R.id.rvConversationList).findViewById(R.id.lyRobot).getParent();
        assertEquals(screen.getString(R.string.robot_name), ((TextView) robotRow.findViewById(R.id.textName)).getText().toString());
        assertEquals(screen.getString(R.string.robot_local_message_hello), ((TextView) robotRow.findViewById(R.id.textTime)).getText().toString());
        // the title menu opens on the space's own menu
        TestBackend.tap(root.findViewById(R.id.ivMore));
        assertNotNull(shownFragment(screen, SpaceMenuFragment.class));
        // the upgrade banner leads through the agreement to a live space with seats
        assertEquals(View.GONE, root.findViewById(R.id.flSeat).getVisibility());
        assertTrue(root.findViewById(R.id.tvUpgrade).isShown());
        TestBackend.tap(root.findViewById(R.id.tvUpgrade));
        ShadowLooper.idleMainLooper();
        Intent agreement = shadowOf(screen).getNextStartedActivityForResult().intent;
        AgreementActivity agree = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        TestBackend.tap(agree.findViewById(R.id.tvAgree));
        shadowOf(screen).receiveResult(agreement, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
        TestBackend.waitFor(() -> b.heard("upgradeRoomComplete"));
        assertEquals(2, api(token, "GET", "api/rooms/" + roomId, null).getAsJsonObject().get("upgradeStatus").getAsInt());
        // The upgrade starts ChatRoomActivity again. Its intent is delivered to the same
        // controller by newIntent, so the same screen object is checked afterwards.
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), again.getComponent().getClassName());
        room.newIntent(again);
        TestBackend.waitFor(() -> screen.findViewById(R.id.flSeat) != null && screen.findViewById(R.id.flSeat).getVisibility() == View.VISIBLE);
        TestBackend.waitFor(() -> !screen.findViewById(R.id.tvUpgrade).isShown());
    }

    @Test
    public void theSmallWindowKeepsTheRoomAndItsNotificationLeadsBack() {
        MainActivity main = loginAndMain("13800000001");
        String roomId = liveRoomOfMine("小窗时空");
        Other b = new Other("13800000003");
        b.enter(roomId);
        ActivityController<ChatRoomActivity> room = openRoom(main, roomId);
        // someone on the mic: a listener pulls the room's stream, with the foreground service running
        api(b.token, "POST", "api/rooms/" + roomId + "/mic/0/hold", null);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestBackend.waitFor(() -> {
            // Services other than ChatRoomService are removed from the queue one per check, so the
            // wait moves past them. peek leaves ChatRoomService itself queued.
            Intent service = app.peekNextStartedService();
            if (service != null && !ChatRoomService.class.getName().equals(service.getComponent().getClassName())) app.getNextStartedService();
            return service != null && ChatRoomService.class.getName().equals(service.getComponent().getClassName());
        });
        // the small window: the screen closes, the room goes on
        TestBackend.tap(room.get().findViewById(R.id.ivSmallWindow));
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        // The room screen is already destroyed here, and goHome marks the app as in the background
        // before the next message arrives.
        goHome();
        assertNotNull(ChatRoomDriver.instance);
        assertTrue(online(b.token, roomId).contains("10001"));
        // a message meanwhile shows as a notification; tapping it opens the room again with the message
        b.say(roomId, "小窗里也能听到吗");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.waitFor(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("小窗里也能听到吗")));
        Notification note = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("小窗里也能听到吗")).findFirst().get();
        // The notification's content PendingIntent is unwrapped to its saved intent. A fresh
        // ChatRoomActivity is built from it, as tapping the notification would start.
        Intent back = shadowOf(note.contentIntent).getSavedIntent();
        ActivityController<ChatRoomActivity> again = Robolectric.buildActivity(ChatRoomActivity.class, back).setup();
        View list = again.get().findViewById(R.id.rvConversationList);
        TestBackend.waitFor(() -> shows(list, "小窗里也能听到吗"));
        // a notification click while the room is open routes back to it
        new NotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(NotificationReceiver.ACTION_CLICK));
        ShadowLooper.idleMainLooper();
        Intent routed = app.getNextStartedActivity();
        while (routed != null && !ChatRoomActivity.class.getName().equals(routed.getComponent().getClassName())) routed = app.getNextStartedActivity();
        assertNotNull(routed);
        assertTrue(routed.getBooleanExtra("fromNotification", false));
        again.newIntent(routed);
        assertTrue(shows(list, "小窗里也能听到吗"));
    }

    @Test
    public void anInvitationToResideIsAcceptedFromTheInteractionMessages() {
        Other owner = new Other("13800000002");
        String roomId = api(owner.token, "POST", "api/rooms", "{\"name\":\"常驻小屋\",\"type\":0}").getAsJsonObject().get("id").getAsString();
        // A roomvips record of type 0 from the owner for user 10003, with a memo, which the user
        // who logs in next must see among the interaction messages.
        api(owner.token, "POST", "api/roomvips", "{\"roomId\":\"" + roomId + "\",\"userId\":\"10003\",\"type\":0,\"memo\":\"来常驻吧\"}");
        MainActivity main = loginAndMain("13800000003");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Tab 3 of the home tabs, then tab 2 of the messages tabs, lead to the interaction page.
        TestBackend.tapTab(home.getView().findViewById(R.id.tabLayout), 3);
        TestBackend.tapTab(MessagesTest.find(home.getChildFragmentManager().getFragments(), com.brivarel.project.ux.fragment.AllMessagesFragment.class)
                .requireView().findViewById(R.id.tab_layout), 2);
        InteractionFragment interactions = interactions(home);
        assertNotNull(interactions);
        View list = interactions.getView().findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> shows(list, "邀请你成为时空常驻"));
        assertTrue(shows(list, "常驻小屋") && shows(list, "来常驻吧"));
        // findViewById returns the first tvState in the list, so the invitation must be the first
        // row carrying that id.
        TextView accept = list.findViewById(R.id.tvState);
        assertEquals("同意", accept.getText().toString());
        TestBackend.tap(accept);
        TestBackend.waitFor(() -> api(owner.token, "GET", "api/roomvips?roomId=" + roomId, null).toString().contains("\"userId\":\"10003\""));
        // The interaction page is looked up anew, not taken from the earlier reference.
        TestBackend.waitFor(() -> shows(interactions(home).getView().findViewById(R.id.recyclerView), "已同意"));
    }

    @Test
    public void aMemberOnTheResidentsPageSeesANewResidentWithoutReEntering() {
        Other owner = new Other("13800000002"), applicant = new Other("13800000004");
        String roomId = api(owner.token, "POST", "api/rooms", "{\"name\":\"常驻名单\",\"type\":0}").getAsJsonObject().get("id").getAsString();
        // Here the applicant files the record for itself with type 1, so the owner still has to
        // accept it.
        api(applicant.token, "POST", "api/roomvips", "{\"roomId\":\"" + roomId + "\",\"userId\":\"10004\",\"type\":1,\"memo\":\"想常驻\"}");
        ChatRoomActivity screen = openRoom(loginAndMain("13800000003"), roomId).get();
        TestBackend.tap(screen.findViewById(R.id.ivMore));
        View menu = shownFragment(screen, SpaceMenuFragment.class);
        TestBackend.tap(((com.brivarel.project.databinding.FragmentSpaceMenuBinding) androidx.databinding.DataBindingUtil.getBinding(menu)).tvSpaceResident);
        ShadowLooper.idleMainLooper();
        Intent page;
        // Started activities are drained until SpaceResidentActivity appears. If it never started,
        // the queue returns null and page.getComponent throws.
        do page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!com.brivarel.audioChatroom.activity.SpaceResidentActivity.class.getName().equals(page.getComponent().getClassName()));
        Activity residents = Robolectric.buildActivity(com.brivarel.audioChatroom.activity.SpaceResidentActivity.class, page).setup().get();
        // The page starts with its empty view, since the application is not yet accepted.
        TestBackend.waitFor(() -> residents.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        // the owner accepts the application elsewhere; the open page follows the room's news
        String record = api(owner.token, "GET", "api/me/roomvips", null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        api(owner.token, "PUT", "api/roomvips/" + record, null);
        TestBackend.waitFor(() -> shows(residents.findViewById(R.id.residentList), "北岛来信"));
    }

    /** The interaction page the messages tab shows now. */
    static InteractionFragment interactions(MainFragment home) {
        // Goes through home's child fragments to AllMessagesFragment and then through its own
        // children. Returns null when no interaction page with a view exists yet; one caller
        // asserts on that, and others dereference it directly.
        for (androidx.fragment.app.Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof AllMessagesFragment) {
                for (androidx.fragment.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof InteractionFragment && page.getView() != null) return (InteractionFragment) page;
                }
            }
        }
        return null;
    }

    /** Taps the row of a shown menu that reads the label. */
    static void tap(View menu, String label) {
        // Climbs from the label's TextView to the nearest ancestor with a click listener, since
        // the row and not its text handles taps. Fails when there is no such label or no clickable
        // ancestor.
        View row = labelled(menu, label);
        while (row != null && !row.hasOnClickListeners()) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        assertNotNull("no row reads " + label, row);
        TestBackend.tap(row);
    }

    private static View labelled(View root, String label) {
        // Depth first, with contentEquals on the whole text, so unlike shows a partial match does
        // not count, and hidden views are searched too.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = labelled(((ViewGroup) root).getChildAt(i), label);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The row of the message list that shows the text. */
    static View rowShowing(RecyclerView list, String text) {
        // This first call only lays the list out tall, and its result is ignored. Each bound row
        // is then checked, and the first that shows the text is returned.
        shows(list, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void aSendersCardLeadsToTheirProfileAndPullingDownSwitchesToAnotherSpace() {
        Other b = new Other("13800000002");
        b.enter("20001");
        MainActivity main = loginAndMain("13800000003");
        ActivityController<ChatRoomActivity> room = openRoom(main, "20001");
        ChatRoomActivity screen = room.get();
        RecyclerView list = screen.findViewById(R.id.rvConversationList);
        // tapping a sender's name opens their card; its user row opens the profile
        b.say("20001", "来听听我的故事");
        TestBackend.waitFor(() -> shows(list, "来听听我的故事"));
        // tvName in that message's row opens the sender's card.
        TestBackend.tap(rowShowing(list, "来听听我的故事").findViewById(R.id.tvName));
        View card = shownFragment(screen, AudioChatRoomDialog.class);
        assertTrue(shows(card, "夜行列车"));
        tap(card, "夜行列车");
        ShadowLooper.idleMainLooper();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivarel.project.ux.activity.UserInfoActivity", profile.getComponent().getClassName());
        // pulling the room down past the threshold takes the user to another space of the same type
        View scroller = screen.findViewById(R.id.scrollerLayout);
        // Down at y 10, then moves every 30 pixels from 40 to 400 (13 moves), then up at 400. That
        // is a 390-pixel pull, which the test relies on being past the switch threshold.
        scroller.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            scroller.dispatchTouchEvent(android.view.MotionEvent.obtain(0, y, android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        scroller.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 500, android.view.MotionEvent.ACTION_UP, 50, 400, 0));
        // A one-element array lets the lambda keep the found intent. Other activities are dropped
        // as the queue drains.
        Intent[] started = new Intent[1];
        TestBackend.waitFor(() -> { // the switch animation runs at least three seconds
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && ChatRoomActivity.class.getName().equals(i.getComponent().getClassName())) started[0] = i;
            return started[0] != null;
        });
        Intent next = started[0];
        ConversationBean other = next.getParcelableExtra("conversationBean");
        assertFalse("20001".equals(other.id));
        assertEquals(0, other.type);
        // newIntent on the same controller switches rooms in place. The backend must then list the
        // user in the new room and no longer in the old one.
        room.newIntent(next);
        TestBackend.waitFor(() -> online(b.token, other.id).contains("10003") && !online(b.token, "20001").contains("10003"));
        TestBackend.waitFor(() -> shows(screen.findViewById(R.id.flTitle), other.name));
    }

    /** Whether the seat shows its speaking wave (SeatView keeps that in its speaking flag). */
    static boolean speaking(SeatView seat) {
        try {
            // Reads SeatView's private speaking boolean by reflection. If the field is missing,
            // the test fails with a RuntimeException.
            java.lang.reflect.Field f = SeatView.class.getDeclaredField("speaking");
            f.setAccessible(true);
            return f.getBoolean(seat);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void listenersSeeWhoSpeaksOnTheMicFromTheRoomsStream() {
        MainActivity main = loginAndMain("13800000002");
        String roomId = liveRoomOfMine("谁在说话");
        Other b = new Other("13800000003");
        b.enter(roomId);
        // the other user takes seat 1 and talks into the room's audio channel
        com.netease.lava.nertc.sdk.NERtcEx engine = com.netease.lava.nertc.sdk.NERtcEx.newEngine();
        engine.init(RuntimeEnvironment.getApplication(), "", (com.netease.lava.nertc.sdk.NERtcCallback) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{com.netease.lava.nertc.sdk.NERtcCallback.class}, (proxy, method, args) -> null), null);
        // Holding mic 0 returns the token and roomName that joinChannel needs. The engine joins
        // the channel with uid 10003.
        JsonObject rtc = api(b.token, "POST", "api/rooms/" + roomId + "/mic/0/hold", null).getAsJsonObject();
        engine.setMicrophoneLevel(60);
        engine.joinChannel(rtc.get("token").getAsString(), rtc.get("roomName").getAsString(), 10003);
        ActivityController<ChatRoomActivity> room = openRoom(main, roomId);
        SeatView first = room.get().findViewById(R.id.seatView1);
        TestBackend.waitFor(() -> "海盐汽水".equals(((TextView) first.findViewById(R.id.tvName)).getText().toString()));
        // a listener hears the room through its stream, whose mix tells who is speaking
        TestBackend.waitFor(() -> speaking(first));
        // Muting the local stream must clear the seat's speaking flag, so the flag follows the
        // live stream rather than staying set.
        engine.muteLocalAudioStream(true);
        TestBackend.waitFor(() -> !speaking(first));
        engine.leaveChannel();
    }
}
