/*
 * Drives the app end to end under Robolectric: each test signs in through the login form, opens
 * the main screen once the IM client is connected, then has another user, the IM server or a push
 * broadcast deliver something and checks the lists, notices, routes and screens that follow. The
 * static `opened` list is the one piece of state shared across tests: open() fills it and
 * closeAll() destroys and empties it after every test. The app answers asynchronously, so the
 * helpers poll with TestBackend.waitFor or idle the main looper instead of asserting at once.
 * started() pops the application's queue of started intents, so a test reading several intents
 * must read them in the order they were started.
 */
package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.brivarel.project.bean.MomentBean;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.common.utils.MyActivityManager;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.databinding.ActivityMainBinding;
import com.brivarel.project.databinding.ActivityMessageBinding;
import com.brivarel.project.databinding.SimpleListBinding;
import com.brivarel.project.jpush.OpenClickActivity;
import com.brivarel.project.moments.MomentsDetailActivity;
import com.brivarel.project.router.Boss7RouterParser;
import com.brivarel.project.ux.activity.MessageActivity;
import com.brivarel.project.ux.activity.NoticeActivity;
import com.brivarel.project.ux.activity.UserInfoActivity;
import com.brivarel.project.ux.activity.WebFragmentActivity;
import com.brivarel.project.ux.dialog.SpaceCeremonyFragment;
import com.brivarel.project.ux.fragment.AllMessagesFragment;
import com.brivarel.project.ux.fragment.NotificationsFragment;
import com.brivarel.audioChatroom.activity.ChatRoomActivity;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import io.rong.eventbus.EventBus;
import io.rong.imlib.IMServer;
import io.rong.push.notification.PushMessageReceiver;
import com.brivarel.project.databinding.ActivityLoginBinding;
import com.brivarel.project.databinding.FragmentMessagsBinding;
import com.brivarel.project.databinding.FragmentMessagsTabBinding;
import com.brivarel.project.ux.activity.ChatActivity;
import com.brivarel.project.ux.activity.LoginActivity;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.ux.dialog.AlertFragment;
import com.brivarel.project.ux.fragment.MessageFragment;
import com.brivarel.project.ux.fragment.MessageTabFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Messages: the conversation list, system notices, the notification centre, its routes and push. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the stored user makes every test begin signed out, so signIn always goes
        // through the whole login form.
        TestBackend.start();
        UserManager.Companion.get().clearUserInfo();
    }

    @After
    public void tearDown() {
        // Runs after failed tests too, so a test that throws still leaves no screen resumed for
        // the next one.
        closeAll();
    }

    /**
     * Controllers in the order they were opened; closeAll walks the list backwards and then
     * empties it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type) {
        // A null intent makes the other overload build the activity with Robolectric's default
        // intent.
        return open(type, null);
    }

    /** Opens a screen as the system would; closeAll() ends it after the test. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        opened.add(screen);
        // setup() takes the activity through create, start, resume and visible, so callers get a
        // resumed screen with its views inflated.
        return screen.setup().get();
    }

    /** Ends the screens a test opened, so that they stop listening to the event bus of the next test. */
    static void closeAll() {
        // delayed work still due (e.g. the one-second lock taken when a space opens) runs first
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        // Destroys the newest screen first, the way a back stack unwinds.
        for (int k = opened.size() - 1; k >= 0; k--) {
            try {
                // An activity the test already finished or destroyed can throw on these calls; the
                // catch keeps that from skipping the screens still open.
                opened.get(k).pause().stop().destroy();
            } catch (Throwable ended) {
                // finished or ended by the test itself
            }
        }
        // Emptied so the next test does not try to destroy these controllers a second time.
        opened.clear();
    }

    // ---- helpers ----

    /** Signs in through the login form with the SMS code (a new number makes a new user); the user's id. */
    static String signIn(String phone) {
        // Built directly rather than through open() because the login screen is torn down right
        // after sign-in instead of at the end of the test.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityLoginBinding form = (ActivityLoginBinding) screen.get().getDataBinding();
        form.etPhone.setText(phone);
        // The phone field is filled before the code is fetched, because codeAfter reads the code
        // sent to that same number.
        form.etVerifyCode.setText(codeAfter(form.tvFetchCode, phone));
        // The rules checkbox is ticked before the login tap so the form is complete when it is
        // submitted.
        TestBackend.tap(form.ruleCheck);
        TestBackend.tap(form.tvLogin2);
        // Login finishes asynchronously; this blocks until UserManager reports a signed-in user.
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin());
        screen.pause().stop().destroy();
        // Idling runs the work the login posted; drain then drops the screens it started, so a
        // later started() sees only intents caused by the test itself.
        ShadowLooper.idleMainLooper();
        drain();
        // Returned id is what other users send to and what the IM client must report as its
        // current user in mainScreen.
        return UserManager.Companion.get().getUserInfo().id;
    }

    /** Forgets the screens started so far. */
    static void drain() {
        // Each call pops one intent from the queue, so the loop ends exactly when the queue is
        // empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Taps a "send code" button and reads the code the stand-in sent, once the app says it was sent. */
    static String codeAfter(View fetch, String phone) {
        // Counted before the tap so the wait below only accepts a toast shown after it, not one
        // left over from earlier.
        int toasts = ShadowToast.shownToastCount();
        TestBackend.tap(fetch);
        // Both a new toast and its exact text are required, so an error toast from the tap does
        // not end the wait as if the code had been sent.
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts
                && "验证码已发送~".equals(ShadowToast.getTextOfLatestToast()));
        return TestBackend.smsCodeFor(phone);
    }

    /** The main screen, once its IM client is connected as the signed-in user. */
    static MainActivity mainScreen(String me) {
        MainActivity main = open(MainActivity.class);
        // The global client must be connected and must report `me` as its user; a connection still
        // held by an earlier user does not count.
        TestBackend.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId())
                && RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // a message counts as unread (and is notified) only once the screen's group list has set the checker
        TestBackend.settle();
        return main;
    }

    /** Another user talking to the app through the IM stand-in. */
    static RongIMClient friend(String id) {
        // newClient gives a second client alongside getInstance(), so the message arrives from
        // another user rather than from the app's own session.
        RongIMClient client = RongIMClient.newClient();
        // For example friend("10002") connects as "im_10002_friend", and the tests then look for a
        // private conversation whose target is "10002".
        client.connectUser("im_" + id + "_friend", null);
        return client;
    }

    /**
     * Depth-first search: each fragment is tested before its children, and only added fragments
     * are searched into, so the first instance found is the outermost one in list order.
     */
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Lays the list out and gives the row at position, or null while it has none. */
    static View row(RecyclerView list, int position) {
        // Nothing draws frames here, so the list is measured and laid out by hand at a fixed 480
        // by 2000 pixels before rows can exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Gives null for a position that has not been laid out yet, which lets waitFor poll with
        // row(list, k) != null until the data arrives.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View row, int id) {
        // Assumes the view under that id is a TextView; any other view fails with a
        // ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the confirm button of the alert the activity shows. */
    static void confirmAlert(FragmentActivity activity) {
        tapInDialog(activity, AlertFragment.class, R.id.tvConfirm);
    }

    /** Taps a view of the dialog fragment of the given class that the activity shows. */
    static void tapInDialog(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        // Idling first commits the transaction that shows the dialog; without it the fragment is
        // not found yet.
        ShadowLooper.idleMainLooper();
        Fragment dialog = find(activity.getSupportFragmentManager().getFragments(), type);
        // Fails with the class name so it is clear which dialog never appeared.
        assertNotNull("no " + type.getSimpleName() + " shown", dialog);
        TestBackend.tap(dialog.requireView().findViewById(id));
        // Idles again so work posted by the tap, such as dismissing the dialog or starting a
        // screen, is done before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** A finger swiping in from the right edge of the screen. */
    static void swipeFromRightEdge(Activity activity) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        long t = SystemClock.uptimeMillis();
        // On a 320-pixel-wide screen the finger goes down at x 315, moves to 160 and lifts at 80,
        // all at y 300 within 20 ms, which reads as a fast leftward fling starting at the right
        // edge.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 5, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, width / 2f, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, width / 4f, 300, 0));
    }

    /** The next started activity of the given class (others started on the way are skipped). */
    static Intent started(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents built from a scheme or action carry no component, so they are resolved
            // through the package manager to find the activity class.
            ComponentName target = next.getComponent() != null ? next.getComponent() : next.resolveActivity(app.getPackageManager());
            // Intents of other classes are popped and lost; a later started() call cannot see
            // them.
            if (target != null && type.getName().equals(target.getClassName())) return next;
        }
        // Null means the queue ran out without a match, and the queue is empty afterwards.
        return null;
    }

    /** The list of the main screen's messages tab, first page. */
    static RecyclerView messagesTab(MainActivity main) {
        // The home fragment in flContent holds the tab layout; index 3 is the tab the messages
        // route also selects (tabIndex 3 in schemeRoutesOpenTheirScreens).
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        TestBackend.tapTab(home.getView().findViewById(R.id.tabLayout), 3);
        ShadowLooper.idleMainLooper();
        MessageTabFragment tab = find(home.getChildFragmentManager().getFragments(), MessageTabFragment.class);
        assertNotNull(tab);
        // MessageTabFragment is the first page of that tab, so its messageList is the conversation
        // list shown there.
        return tab.<FragmentMessagsTabBinding>getDataBinding().messageList;
    }

    static int unreadOf(String conversationTarget) {
        // -1 marks that no answer has come yet; a missing conversation counts as 0 unread, and an
        // error leaves -1, so waitFor keeps waiting until it gives up.
        int[] count = {-1};
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, conversationTarget,
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation c) {
                        count[0] = c == null ? 0 : c.getUnreadMessageCount();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // The callback may arrive later, so the count is read only after it has been set.
        TestBackend.waitFor(() -> count[0] >= 0);
        return count[0];
    }

    // ---- conversation list ----

    @Test
    public void conversationListShowsANewChatClearsUnreadAndOpensIt() {
        String me = signIn("13900000101");
        MainActivity main = mainScreen(me);
        // The null arguments pass no push content, push data or callback; the message is checked
        // on the receiving side only.
        friend("10002").sendMessage(Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("晚上好"), null, null, null);

        // Messages tab, first page: a first contact's row has the sender's name
        RecyclerView tabList = messagesTab(main);
        // The row can exist before the new message has been loaded into it, so the wait also
        // checks its content text.
        TestBackend.waitFor(() -> row(tabList, 0) != null && "晚上好".equals(text(row(tabList, 0), R.id.tvContent)));
        // The sender's name is awaited separately, since the title can still change after the
        // content has shown.
        TestBackend.waitFor(() -> "夜行列车".equals(text(row(tabList, 0), R.id.tvTitle)));
        // One message from a new contact gives an unread badge of exactly 1, and it must be
        // visible.
        assertEquals("1", text(row(tabList, 0), R.id.tvMessageUnreadCount));
        assertEquals(View.VISIBLE, row(tabList, 0).findViewById(R.id.tvMessageUnreadCount).getVisibility());

        // The right drawer lists it too; "all read" clears the unread count
        MessageFragment drawer = (MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.rlRight);
        // The right drawer holds a second conversation list, fed separately from the messages tab.
        FragmentMessagsBinding drawerView = drawer.getDataBinding();
        TestBackend.waitFor(() -> row(drawerView.messageList, 0) != null);
        assertEquals("晚上好", text(row(drawerView.messageList, 0), R.id.tvContent));
        swipeFromRightEdge(main); // the drawer slides in
        // Completes the drawer's slide so its buttons can be tapped.
        TestBackend.slide(drawerView.getRoot());
        TestBackend.tap(drawerView.tvResetUnreadMessages);
        confirmAlert(main);
        // The unread count is checked on the IM client itself, so "all read" must clear it there
        // and not only in the list.
        assertEquals(0, unreadOf("10002"));
        // The drawer row updates after the client does, so its badge disappearing is polled rather
        // than asserted at once.
        TestBackend.waitFor(() -> row(drawerView.messageList, 0).findViewById(R.id.tvMessageUnreadCount).getVisibility() == View.GONE);

        // A tap opens the private chat with that user, under the name
        TestBackend.tap(row(tabList, 0));
        // The chat screen gets the conversation as a ConversationBean parcel whose name is the
        // sender's name shown in the list.
        Intent chat = started(ChatActivity.class);
        assertEquals("夜行列车", chat.<ConversationBean>getParcelableExtra("conversationBean").name);
    }

    @Test
    public void aSwipeFromTheRightEdgeOpensTheMessageScreenWhereALongPressDeletesAChat() {
        String me = signIn("13900000102");
        MainActivity main = mainScreen(me);
        friend("10003").sendMessage(Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("在吗"), null, null, null);
        // Waits until the client has stored the message, so both lists below have a conversation
        // to show.
        TestBackend.waitFor(() -> unreadOf("10003") == 1);
        RecyclerView drawerList = ((MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.rlRight))
                .<FragmentMessagsBinding>getDataBinding().messageList;
        TestBackend.waitFor(() -> row(drawerList, 0) != null);

        // The swipe is made on a screen other than the main one, where it must start
        // MessageActivity rather than slide the main screen's drawer.
        Activity anyScreen = TestBackend.settingsFrom(main); // another screen than the main one
        swipeFromRightEdge(anyScreen);
        Intent open = started(MessageActivity.class);
        assertNotNull(open);
        // Opened through open() with the started intent, so closeAll also destroys it.
        MessageActivity messages = open(MessageActivity.class, open);
        ActivityMessageBinding screen = (ActivityMessageBinding) messages.getDataBinding();
        TestBackend.waitFor(() -> row(screen.messageList, 0) != null);
        assertEquals("在吗", text(row(screen.messageList, 0), R.id.tvContent));
        // The "all read" button is in the title bar, so it is found through the window's decor
        // view rather than the data binding.
        TextView allRead = messages.getWindow().getDecorView().findViewById(R.id.tvRight);
        assertEquals("全部已读", allRead.getText().toString());

        // A long press asks for confirmation; confirmAlert accepts it, and the chat is removed.
        TestBackend.press(row(screen.messageList, 0));
        confirmAlert(messages);
        TestBackend.waitFor(() -> screen.messageList.getAdapter().getItemCount() == 0);
        // The empty-state text is the first child of the screen's root and must show once no row
        // is left.
        TextView empty = (TextView) ((ViewGroup) screen.getRoot()).getChildAt(0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无消息", empty.getText().toString());
        // The conversation must be gone from the IM client's own list, not only from this adapter.
        assertEquals(-1, conversationsOf(me).indexOf("10003"));
        // the main screen's drawer list drops it too
        assertEquals(0, drawerList.getAdapter().getItemCount());
    }

    static List<String> conversationsOf(String me) {
        List<String> targets = new ArrayList<>();
        boolean[] done = {false};
        // Reads the current user's conversations from the global client and keeps only their
        // target ids; done marks that the callback ran, since an empty list is also a valid
        // answer.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                for (Conversation c : list) targets.add(c.getTargetId());
                done[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // An error never sets done, so waitFor then waits until it gives up.
        TestBackend.waitFor(() -> done[0]);
        return targets;
    }

    // ---- system notices ----

    @Test
    public void theNoticeRowShowsTheSystemMessagesAndOpensTheNoticesWhereTheReviewResultOpensItsSpace() {
        String me = signIn("13900000103");
        MainActivity main = mainScreen(me);
        TextMessage plain = TextMessage.obtain("欢迎来到这里");
        plain.setExtra("{\"title\":\"公告\"}");
        // Both notices come from sender "0" as SYSTEM messages, which the list groups into a
        // single notice row instead of a chat row.
        IMServer.send("0", Conversation.ConversationType.SYSTEM, me, plain);
        TextMessage review = TextMessage.obtain("审核结果");
        // A scene-1 notice with status true and a room name and id; the notices list turns it into
        // the approval text asserted below, with the room name inside it.
        review.setExtra("{\"msgScene\":1,\"status\":true,\"roomName\":\"深夜聊天室\",\"roomId\":\"20001\",\"title\":\"审核通知\"}");
        IMServer.send("0", Conversation.ConversationType.SYSTEM, me, review);

        // the notice row, first on the messages tab, shows the newest notice; a tap opens the notices
        RecyclerView tabList = messagesTab(main);
        TestBackend.waitFor(() -> row(tabList, 0) != null && "通知".equals(text(row(tabList, 0), R.id.tvTitle)));
        assertEquals("审核结果", text(row(tabList, 0), R.id.tvContent));
        // Two notices have arrived and neither has been read, so the row shows 2.
        assertEquals("2", text(row(tabList, 0), R.id.tvMessageUnreadCount));
        TestBackend.tap(row(tabList, 0));
        NoticeActivity notices = open(NoticeActivity.class, started(NoticeActivity.class));
        RecyclerView list = ((SimpleListBinding) notices.getDataBinding()).rvList;
        TestBackend.waitFor(() -> row(list, 1) != null);
        List<String> shown = new ArrayList<>();
        TextView reviewText = null;
        // The order of the two notices is not assumed; both texts are collected and the one
        // mentioning the room is kept for its link.
        for (int k = 0; k < 2; k++) {
            TextView msg = row(list, k).findViewById(R.id.tvMsg);
            shown.add(msg.getText().toString());
            if (msg.getText().toString().contains("深夜聊天室")) reviewText = msg;
        }
        assertTrue(shown.toString(), shown.contains("欢迎来到这里"));
        assertTrue(shown.toString(), shown.contains("YO！你创建的时空【深夜聊天室】已审核通过。"));

        // the room name is a link into the space (the first entry shows the ceremony once)
        ClickableSpan link = ((Spanned) reviewText.getText()).getSpans(0, reviewText.getText().length(), ClickableSpan.class)[0];
        link.onClick(reviewText);
        // The ceremony dialog is shown after the click, possibly asynchronously, so it is polled
        // for before being confirmed.
        TestBackend.waitFor(() -> find(notices.getSupportFragmentManager().getFragments(), SpaceCeremonyFragment.class) != null);
        tapInDialog(notices, SpaceCeremonyFragment.class, R.id.tvConfirm);
        // Confirming the ceremony must start the chat room screen for that space.
        Intent space = started(ChatRoomActivity.class);
        assertNotNull(space);
    }

    // ---- notification centre and its routes ----

    @Test
    public void notificationCentreListsTheBackendsNotificationsAndATapFollowsItsLink() {
        String me = signIn("13900000104");
        MainActivity main = mainScreen(me);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Messages tab of the home fragment, as in messagesTab.
        TestBackend.tapTab(home.getView().findViewById(R.id.tabLayout), 3);
        ShadowLooper.idleMainLooper();
        AllMessagesFragment all = find(home.getChildFragmentManager().getFragments(), AllMessagesFragment.class);
        // Second page of the inner tabs is the notification centre; the same index appears in the
        // pager check of schemeRoutesOpenTheirScreens.
        TestBackend.tapTab(all.requireView().findViewById(R.id.tab_layout), 1);
        ShadowLooper.idleMainLooper();
        NotificationsFragment centre = find(all.getChildFragmentManager().getFragments(), NotificationsFragment.class);
        RecyclerView list = centre.requireView().findViewById(R.id.recyclerView);
        // Rows come from the backend, so the first row is awaited by its title before its content
        // is checked.
        TestBackend.waitFor(() -> row(list, 0) != null && "欢迎".equals(text(row(list, 0), R.id.tvTitle)));
        assertEquals("欢迎加入，去首页看看大家的时空吧。", text(row(list, 0), R.id.tvContent));

        TestBackend.tap(row(list, 0));
        // The row's link reopens the main screen with tabIndex 1 and spaceTabIndex 1, the same
        // extras the grid/1 route gives.
        Intent grid = started(MainActivity.class);
        assertNotNull(grid);
        assertEquals(1, grid.getIntExtra("tabIndex", -1));
        assertEquals(1, grid.getIntExtra("spaceTabIndex", -1));
    }

    @Test
    public void schemeRoutesOpenTheirScreens() {
        // Routes need a signed-in user; the last block shows that without one they lead to the
        // login form.
        signIn("13900000105");
        Boss7RouterParser.INSTANCE.parseScheme("0305://app/messages");
        // The messages route gives tabIndex 3 with messagesIndex 0, the first page of the messages
        // tab.
        Intent messages = started(MainActivity.class);
        assertEquals(3, messages.getIntExtra("tabIndex", -1));
        assertEquals(0, messages.getIntExtra("messagesIndex", -1));

        Boss7RouterParser.INSTANCE.parseScheme("0305://app/profile/10002");
        UserInfo user = started(UserInfoActivity.class).getParcelableExtra("user_info");
        assertEquals("10002", user.id);

        Boss7RouterParser.INSTANCE.parseScheme("0305://app/grid/2");
        Intent grid = started(MainActivity.class);
        assertEquals(1, grid.getIntExtra("tabIndex", -1));
        assertEquals(2, grid.getIntExtra("spaceTabIndex", -1));

        Boss7RouterParser.INSTANCE.parseScheme("0305://app/webview?url=http%3A%2F%2F127.0.0.1%2Fpage.html");
        // The url query parameter arrives percent-encoded and is passed on decoded.
        assertEquals("http://127.0.0.1/page.html", started(WebFragmentActivity.class).getStringExtra("url"));

        Boss7RouterParser.INSTANCE.parseScheme("0305://app/moments/42");
        MomentBean moment = (MomentBean) started(MomentsDetailActivity.class).getSerializableExtra("momentsBean");
        // The trailing path number becomes the id of the MomentBean handed to the detail screen.
        assertEquals(Long.valueOf(42), moment.id);

        Boss7RouterParser.INSTANCE.parseScheme("0305://app/somewhere");
        // An unknown path of the app's scheme still opens the main screen, with spaceTabIndex 0.
        assertEquals(0, started(MainActivity.class).getIntExtra("spaceTabIndex", -1));

        // A link outside the app's scheme starts nothing and only shows a toast, which needs the
        // looper idled to appear.
        Boss7RouterParser.INSTANCE.parseScheme("https://example.org/page");
        ShadowLooper.idleMainLooper();
        assertEquals("暂不支持此跳转", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the notifications route opens the main screen on the notification centre
        Boss7RouterParser.INSTANCE.parseScheme("0305://app/notifications");
        // Opening the main screen from the notifications route checks that its pagers really move:
        // tab 3 outside, page 1 inside.
        MainActivity main = open(MainActivity.class, started(MainActivity.class));
        ShadowLooper.idleMainLooper();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertEquals(3, ((ViewPager) home.requireView().findViewById(R.id.viewpager)).getCurrentItem());
        AllMessagesFragment all = find(home.getChildFragmentManager().getFragments(), AllMessagesFragment.class);
        assertEquals(1, ((ViewPager) all.requireView().findViewById(R.id.viewpager)).getCurrentItem());

        // signed out, a route leads to the login form
        UserManager.Companion.get().clearUserInfo();
        // With the user cleared, the same profile route that worked above now leads to the login
        // form.
        Boss7RouterParser.INSTANCE.parseScheme("0305://app/profile/10002");
        assertNotNull(started(LoginActivity.class));
    }

    // ---- push and notification clicks ----

    @Test
    public void openingAJPushNotificationFollowsItsLinkAndAFailedAliasIsSetAgainAMinuteLater() throws Exception {
        String me = signIn("13900000106");
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage notification = new NotificationMessage();
        // The link travels in the notification's extras as JSON with a url key.
        notification.notificationExtras = "{\"url\":\"0305://app/profile/10003\"}";
        Intent opened = new Intent(JPushMessageReceiver.ACTION);
        opened.putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_OPENED, notification);
        app.sendBroadcast(opened);
        ShadowLooper.idleMainLooper();
        // Opening the notification follows the link, here to the profile of user 10003.
        UserInfo user = started(UserInfoActivity.class).getParcelableExtra("user_info");
        assertEquals("10003", user.id);

        // JPush answers an alias request with a timeout (6002): the app asks again a minute later
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        List<String> aliases = new ArrayList<>();
        // Counts only successful alias answers, so the failed one sent below is never recorded.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                JPushMessage answer = (JPushMessage) intent.getSerializableExtra(JPushMessageReceiver.EXTRA_ALIAS_RESULT);
                if (answer != null && answer.getErrorCode() == 0) aliases.add(answer.getAlias());
            }
        }, new IntentFilter(JPushMessageReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED);
        JPushMessage timeout = new JPushMessage();
        // errorCode is set through reflection to build an answer carrying the 6002 code.
        java.lang.reflect.Field code = JPushMessage.class.getDeclaredField("errorCode");
        code.setAccessible(true);
        code.setInt(timeout, 6002);
        Intent failed = new Intent(JPushMessageReceiver.ACTION);
        failed.putExtra(JPushMessageReceiver.EXTRA_ALIAS_RESULT, timeout);
        app.sendBroadcast(failed);
        // After 59 seconds the retry must not have happened yet.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(aliases.isEmpty());
        // Two more seconds take the clock past the minute, so exactly one successful retry is
        // expected, and its alias is the user's id.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of(me), aliases);
    }

    @Test
    public void aVendorChannelClickOpensTheMainScreenThenTheLink() {
        signIn("13900000107");
        Intent click = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class);
        // The extra is JSON with the link under n_extras.url.
        click.putExtra("JMessageExtra", "{\"n_extras\":{\"url\":\"0305://app/moments/9\"}}");
        OpenClickActivity trampoline = open(OpenClickActivity.class, click);
        // The activity finishes itself during setup, having started the main screen.
        assertTrue(trampoline.isFinishing());
        assertNotNull(started(MainActivity.class));
        // The link is followed only after a delay; 300 ms of clock lets the moment screen start.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        MomentBean moment = (MomentBean) started(MomentsDetailActivity.class).getSerializableExtra("momentsBean");
        assertEquals(Long.valueOf(9), moment.id);
    }

    @Test
    public void localAndRongPushNotificationClicksOpenTheMessageDrawer() throws Exception {
        String me = signIn("13900000108");
        mainScreen(me);
        friend("10004").sendMessage(Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("你好呀"), null, null, null);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification[] shown = {null};
        // A notification is shown only once the message counts as unread, so the wait scans all
        // posted notifications for the message text.
        TestBackend.waitFor(() -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("你好呀")) shown[0] = n;
            }
            return shown[0] != null;
        });
        // Sending the content intent is what a tap on the notification does.
        shown[0].contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent back = started(MainActivity.class);
        // A local notification's intent is marked as coming from a notification through key_from.
        assertEquals("from_notification", back.getStringExtra("key_from"));
        assertTrue(messageDrawerOpens(back));

        // The IM push click is a broadcast carrying the target, sender and text of the message.
        Intent click = new Intent(PushMessageReceiver.ACTION_CLICKED);
        click.putExtra("targetId", "10004");
        click.putExtra("senderId", "10004");
        click.putExtra("pushContent", "你好呀");
        app.sendBroadcast(click);
        ShadowLooper.idleMainLooper();
        Intent list = started(MainActivity.class);
        // The resulting intent carries isFromPush as a query parameter of its data URI rather than
        // as an extra.
        assertTrue(list.getData().getBooleanQueryParameter("isFromPush", false));
        assertTrue(messageDrawerOpens(list));
    }

    static boolean messageDrawerOpens(Intent intent) {
        MainActivity main = open(MainActivity.class, intent);
        DrawerLayout drawer = ((ActivityMainBinding) main.getDataBinding()).myDrawerLayout;
        // The drawer must start closed, so the check proves that the intent opens it.
        assertFalse(drawer.isDrawerVisible(GravityCompat.END));
        // no frames are drawn here: the drawer's slide is stepped as drawing would step it
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.END);
    }
}
