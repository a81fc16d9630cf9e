/*
 * Robolectric tests that drive a space's features through its screens: info and visitor counts,
 * likes and bookmarks, the message board, residents and their rights, the blacklist, reports and
 * blocking. Each test logs a seed account in through TestBackend, opens a room from a freshly
 * built MainActivity, taps an item in the room's title menu and then builds whatever screen the
 * app asked to start. Results are checked on views, view models and toasts, and often again by
 * calling the app's API objects directly so that stored state is verified. State shared between
 * steps is the open room's controller, the click limiter's static timestamp (reset before each
 * menu tap and after each test), and a static buffer of console lines that report checks search.
 * Tests that change seed texts write them back at the end, and a test must log in before it opens
 * a room.
 */
package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.audioChatroom.activity.ChatRoomActivity;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.databinding.FragmentSpaceMenuBinding;
import com.brivarel.project.databinding.ActivitySpaceAnnalsBinding;
import com.brivarel.project.databinding.ActivitySpaceAnnouncementEditBinding;
import com.brivarel.project.ux.activity.SpaceAnnalsActivity;
import com.brivarel.project.ux.activity.SpaceAnnalsUserListActivity;
import com.brivarel.project.ux.activity.SpaceAnnouncementEditActivity;
import com.brivarel.project.ux.dialog.AlertFragment;
import com.brivarel.project.ux.dialog.SpaceMenuFragment;
import com.brivarel.project.ux.dialog.ShareSpaceMessageFragment;
import com.brivarel.project.ux.component.MoreFragment;
import com.brivarel.project.ux.activity.ActivityBase;
import com.brivarel.audioChatroom.activity.SpaceResidentActivity;
import com.brivarel.audioChatroom.activity.BlackListActivity;
import com.brivarel.audioChatroom.activity.BlockUserActivity;
import com.brivarel.audioChatroom.activity.ResidentPermissionsActivity;
import com.brivarel.project.ux.activity.FragmentContainerActivity;
import com.brivarel.project.ux.activity.UserInfoActivity;
import com.brivarel.project.ux.activity.MessageBoardActivity;
import com.brivarel.audioChatroom.api.ResidentApi;
import com.brivarel.audioChatroom.bean.InteractionBean;
import com.brivarel.audioChatroom.bean.resident.ResidentPrivileges;
import com.brivarel.audioChatroom.dialog.BlockUserDialog;
import com.brivarel.audioChatroom.dialog.ReportSpaceDialog;
import com.brivarel.audioChatroom.dialog.ReportUserDialog;
import com.brivarel.audioChatroom.dialog.ReportUserStartDialog;
import com.brivarel.project.ux.fragment.InputMoreFragment;
import com.brivarel.project.ux.fragment.MessageBoardFragment;
import com.brivarel.project.ux.adapter.MessageBoardAdapter;
import com.brivarel.project.common.network.bean.comment.LeaveMsg;
import com.brivarel.project.databinding.FragmentMessageBoardBinding;
import com.brivarel.project.databinding.FragmentInputMoreBinding;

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

/** Space info, likes and bookmarks, the message board, residents, blacklist and reports, reached from a room's menu. */
@RunWith(RobolectricTestRunner.class)
public class SpaceInfoTest {

    /**
     * Controller of the room opened last by openRoom; tearDown and closeRoom destroy it, and
     * closeRoom sets it to null so the room is never destroyed twice.
     */
    private ActivityController<ChatRoomActivity> room;

    /**
     * Runs before every test: starts TestBackend, drops any logged-in user so each test starts
     * logged out, and stores false under the space_ceremony key of the default MMKV store before
     * any room opens.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        UserManager.Companion.get().clearUserInfo();
        com.tencent.mmkv.MMKV.defaultMMKV().encode("space_ceremony", false);
    }

    /**
     * Destroys a room still open, stepping through pause, stop and destroy in lifecycle order,
     * then clears the tap clock so the next test's first tap is not dropped.
     */
    @After
    public void tearDown() throws Exception {
        if (room != null) room.pause().stop().destroy();
        forgetLastTap();
    }

    /**
     * Sets the static lastClickTime of FastClickLimitUtil to 0 by reflection; with 0 stored, the
     * current time is always far more than 350 ms later, so the next tap passes the limiter. If
     * the field cannot be found or written, the test fails with an AssertionError rather than
     * going on with taps silently dropped.
     */
    private static void forgetLastTap() {
        try {
            java.lang.reflect.Field lastTap = com.brivarel.project.utils.FastClickLimitUtil.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            // The receiver is null because the field is static.
            lastTap.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a seed user in through the login form's password mode. */
    private static void login(String phone) {
        TestBackend.passwordLogin(phone);
    }

    /** Goes into a space from a home screen of the logged-in user by its name, as a user does (search, the kind's tab, its tile). */
    private static ActivityController<ChatRoomActivity> enter(String roomId) {
        // setup() takes MainActivity through create, start and resume, so ChatRoomTest.openRoom
        // starts from a home screen that has been shown.
        return ChatRoomTest.openRoom(Robolectric.buildActivity(MainActivity.class).setup().get(), roomId);
    }

    /**
     * Keeps the controller in the field so tearDown or closeRoom destroys it, and returns only
     * once the title view exists and shows non-empty text.
     */
    private ChatRoomActivity openRoom(String roomId) {
        room = enter(roomId);
        ChatRoomActivity activity = room.get();
        TestBackend.waitFor(() -> activity.<TextView>findViewById(R.id.tvTitle) != null
                && activity.<TextView>findViewById(R.id.tvTitle).getText().length() > 0);
        TestBackend.settle(); // the room's residents and privileges have loaded, as when a user looks at it
        return activity;
    }

    /**
     * Idles the main looper first so pending fragment transactions commit, then returns the first
     * fragment of the given type among the activity's support-manager fragments. Fragments nested
     * inside other fragments are not searched, and the check does not wait: if none is present
     * yet, it fails at once.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens the room's title menu and taps one of its items. */
    private static void roomMenu(ChatRoomActivity activity, java.util.function.Function<FragmentSpaceMenuBinding, View> item) {
        forgetLastTap(); // a user pauses between menus: the menu button ignores taps closer than 350 ms
        TestBackend.tap(activity.findViewById(R.id.ivMore));
        SpaceMenuFragment menu = shown(activity, SpaceMenuFragment.class);
        // The menu's binding is read back from its root view with DataBindingUtil, so the caller
        // picks the item as a field of FragmentSpaceMenuBinding.
        TestBackend.tap(item.apply(DataBindingUtil.getBinding(menu.getView())));
        ShadowLooper.idleMainLooper();
    }

    /** Builds the screen of the given kind that the app asked to start last, skipping other started screens. */
    private static <T extends Activity> T next(Class<T> type) {
        // The screen is built with the exact intent the app started it with, so its extras are the
        // app's own; setup() runs it through to resumed.
        return Robolectric.buildActivity(type, TestBackend.started(type)).setup().get();
    }

    /**
     * Taps the confirm button of the AlertFragment currently shown, whatever that dialog asks, and
     * lets its callbacks run.
     */
    private static void confirm(FragmentActivity activity) {
        TestBackend.tap(shown(activity, AlertFragment.class).getView().findViewById(R.id.tvConfirm));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts 0 while no adapter is attached, so polling conditions can run before a list has
     * loaded.
     */
    private static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void spaceInfoFromTheRoomMenuShowsCountsVisitorsAndSavesTheAnnouncement() {
        login("13800000001");
        ChatRoomActivity activity = openRoom("20001");
        roomMenu(activity, m -> m.tvSpaceInfo);
        SpaceAnnalsActivity info = next(SpaceAnnalsActivity.class);
        ActivitySpaceAnnalsBinding page = info.mDataBinding;
        // The view model fills asynchronously; the title is set once the space's details have
        // arrived.
        TestBackend.waitFor(() -> "深夜聊天室".equals(page.getViewModel().getTitle().get()));
        String introduce = page.getViewModel().getSpaceAnnals().introduce;
        // The owner's line is the fixed prefix followed by the introduce text, so the two are
        // compared exactly.
        assertEquals("TA说：" + introduce, page.getViewModel().getOwnerSay().get());
        // The visited count is held as a string; parseInt fails the test if it is not numeric.
        int visited = Integer.parseInt(page.getViewModel().getVisitedCount().get());
        assertTrue(visited >= 1);

        TestBackend.tap(page.llVisited);
        SpaceAnnalsUserListActivity visitors = next(SpaceAnnalsUserListActivity.class);
        RecyclerView list = visitors.findViewById(R.id.recycler_view);
        // The visitor list must hold exactly as many rows as the count shown on the info page.
        TestBackend.waitFor(() -> items(list) == visited);

        // The info page stays alive while the visitor list is open, so its binding can still be
        // tapped.
        TestBackend.tap(page.llAnnouncement);
        SpaceAnnouncementEditActivity edit = next(SpaceAnnouncementEditActivity.class);
        ActivitySpaceAnnouncementEditBinding form = (ActivitySpaceAnnouncementEditBinding) edit.getDataBinding();
        // The editor is pre-filled with the current introduce text.
        assertEquals(introduce, form.etSpaceAnnouncement.getText().toString());
        form.etSpaceAnnouncement.setText("欢迎夜猫子");
        TestBackend.tap(edit.findViewById(R.id.tvRight));
        confirm(edit);
        // The info page's view model takes the new text without being reopened.
        TestBackend.waitFor(() -> "TA说：欢迎夜猫子".equals(page.getViewModel().getOwnerSay().get()));
        // Puts the original introduce back with whatever opening is stored now, so later tests and
        // other classes see the seed text.
        restore("20001", introduce, page.getViewModel().getSpaceAnnals().opening);
    }

    /** Puts a seed space's texts back (other test classes share the backend stand-in). */
    private static void restore(String roomId, String introduce, String opening) {
        // Both the result and an error land in the list, so the wait ends either way; a failed
        // restore is not asserted.
        java.util.List<Object> done = new java.util.ArrayList<>();
        com.brivarel.project.common.network.api.RoomApi.INSTANCE.updateSpaceInfo(roomId, introduce, opening).subscribe(done::add, done::add);
        TestBackend.waitFor(() -> !done.isEmpty());
    }

    @Test
    public void likeAndBookmarkFromTheRoomMenuReachTheBackend() {
        login("13800000002");
        ChatRoomActivity activity = openRoom("20013");
        // Two menu openings in a row: roomMenu clears the tap clock each time, so the second tap
        // is not swallowed by the 350 ms limiter.
        roomMenu(activity, m -> m.tvLikeSpace);
        roomMenu(activity, m -> m.tvCollect);
        // Only the bookmark shows a toast; the like is checked on the stored space below.
        TestBackend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<Object> got = new java.util.ArrayList<>();
        // Reads the space from the API rather than the screen, so the flags checked are those the
        // backend stored.
        com.brivarel.project.common.network.api.RoomApi.INSTANCE.fetchSpaceDetail("20013", false).subscribe(got::add, got::add);
        TestBackend.waitFor(() -> !got.isEmpty());
        // If the fetch failed, the first element is the Throwable and this cast fails the test.
        ConversationBean stored = (ConversationBean) got.get(0);
        assertTrue(stored.isLike);
        assertTrue(stored.isCollect);

        // the space info page lists the user among those who like the space
        roomMenu(activity, m -> m.tvSpaceInfo);
        SpaceAnnalsActivity info = next(SpaceAnnalsActivity.class);
        // The like count is null until the details load, and parseInt would fail on null.
        TestBackend.waitFor(() -> info.mDataBinding.getViewModel().getLikedCount().get() != null);
        int likes = Integer.parseInt(info.mDataBinding.getViewModel().getLikedCount().get());
        assertTrue(likes >= 1);
        TestBackend.tap(info.mDataBinding.llLikeSpace);
        SpaceAnnalsUserListActivity likers = next(SpaceAnnalsUserListActivity.class);
        RecyclerView list = likers.findViewById(R.id.recycler_view);
        // The list of users who like the space must match the count on the info page exactly.
        TestBackend.waitFor(() -> items(list) == likes);

        // a second tap takes both back
        roomMenu(activity, m -> m.tvLikeSpace);
        roomMenu(activity, m -> m.tvCollect);
        TestBackend.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list is reused, so it must be emptied before the new fetch or the wait would pass at
        // once.
        got.clear();
        com.brivarel.project.common.network.api.RoomApi.INSTANCE.fetchSpaceDetail("20013", false).subscribe(got::add, got::add);
        TestBackend.waitFor(() -> !got.isEmpty());
        assertFalse(((ConversationBean) got.get(0)).isLike);
        assertFalse(((ConversationBean) got.get(0)).isCollect);
    }

    /**
     * The container activity hosts the board as a top-level fragment.
     */
    private static MessageBoardFragment board(Activity container) {
        return shown((FragmentActivity) container, MessageBoardFragment.class);
    }

    /**
     * Returns the adapter's rows with a positive id, in adapter order, and an empty list when the
     * adapter has no data. Rows with id 0 or below are not messages, such as the header row with
     * id -106 that the sorting test waits for.
     */
    private static java.util.List<LeaveMsg> messages(MessageBoardFragment board) {
        RecyclerView list = board.<FragmentMessageBoardBinding>getDataBinding().recyclerView;
        java.util.List<LeaveMsg> real = new java.util.ArrayList<>();
        java.util.List<LeaveMsg> all = ((MessageBoardAdapter) list.getAdapter()).getData();
        if (all != null) for (LeaveMsg m : all) if (m.id > 0) real.add(m);
        return real;
    }

    /**
     * Matches message content exactly, among real messages only.
     */
    private static boolean shows(MessageBoardFragment board, String content) {
        for (LeaveMsg m : messages(board)) if (content.equals(m.content)) return true;
        return false;
    }

    /**
     * Returns only once the posted text is a row of the board's list, so a caller can go on to act
     * on it.
     */
    private static void post(MessageBoardFragment board, String text) {
        FragmentMessageBoardBinding b = board.getDataBinding();
        b.etText.setText(text);
        TestBackend.tap(b.tvSend);
        TestBackend.waitFor(() -> shows(board, text));
    }

    @Test
    public void messageBoardFromTheRoomMenuPostsTextAndAPickedImage() throws Exception {
        // Grants the permissions up front so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        login("13800000002");
        ChatRoomActivity activity = openRoom("20002");
        roomMenu(activity, m -> m.tvMessageBoard);
        Activity container = next(FragmentContainerActivity.class);
        MessageBoardFragment board = board(container);
        FragmentMessageBoardBinding b = board.getDataBinding();
        // The adapter gets rows even for a space with no messages, so rows appearing only marks
        // the load; the next line checks that none of them is a real message.
        TestBackend.waitFor(() -> b.recyclerView.getAdapter().getItemCount() > 0);
        assertTrue(messages(board).isEmpty());

        post(board, "周末去爬山吧");

        // the photo comes from the picker opened by the input panel's gallery button
        TestBackend.tap(b.ivInputMore);
        // The gallery button lives in InputMoreFragment, which the more button opens.
        InputMoreFragment more = shown((FragmentActivity) container, InputMoreFragment.class);
        TestBackend.tap(more.<FragmentInputMoreBinding>getDataBinding().ivGallery);
        ShadowLooper.idleMainLooper();
        // Takes the picker request the app started for a result; the result below is delivered to
        // that same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(container).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.png");
        // Writes a real 64 by 48 PNG to the cache dir so the app has a readable image file to work
        // with.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(container).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();
        // The preview area shows once an image has been picked.
        assertEquals(View.VISIBLE, b.selectImageLayout.getVisibility());
        b.etText.setText("山顶的风景");
        TestBackend.tap(b.tvSend);
        TestBackend.waitFor(() -> shows(board, "山顶的风景"));
        LeaveMsg withImage = null;
        for (LeaveMsg m : messages(board)) if ("山顶的风景".equals(m.content)) withImage = m;
        assertTrue(withImage.thumbUrl, withImage.thumbUrl.startsWith("http://127.0.0.1:"));
        // After a send, the picked image is cleared from the input.
        assertEquals(View.GONE, b.selectImageLayout.getVisibility());
    }

    /** Lays a list out on a phone-sized screen and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay windows out, and a RecyclerView only creates view holders
        // during layout, so each poll measures it at 480 by 2000 px and lays it out until the row
        // at that adapter position is bound.
        TestBackend.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Measures and lays a view out on a phone-sized screen (windows here are not laid out by themselves). */
    private static void layOut(View root) {
        // The width is exactly 480 px and the height is at most 2000 px; the view is then laid out
        // at the height it measured.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
    }

    /**
     * Destroys the room now and clears the field so tearDown does not destroy it again; the idle
     * runs the callbacks that destruction posts.
     */
    private void closeRoom() {
        room.pause().stop().destroy();
        room = null;
        ShadowLooper.idleMainLooper();
    }

    /**
     * Holds every complete line printed to System.out since watchBackendOutput first ran; a single
     * leading space marks the hook as installed.
     */
    private static final StringBuilder printed = new StringBuilder();

    /** What the backend stand-in prints from here on (it prints each report it stores). */
    private static synchronized void watchBackendOutput() {
        // Installs the hook only once per JVM; the buffer is static and never cleared, so lines
        // from earlier tests stay in it.
        if (printed.length() > 0) return;
        printed.append(' ');
        // The previous stream is kept so every byte is still forwarded to the real console.
        java.io.PrintStream out = System.out;
        // Bytes are buffered until a newline and the whole line is then decoded as UTF-8, so a
        // character whose bytes arrive in separate writes is decoded in one piece.
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
            @Override
            public synchronized void write(int b) {
                out.write(b);
                line.write(b);
                if (b == '\n') {
                    // Guarded by the buffer's lock because reported reads it from the test thread
                    // while the backend may print from another.
                    synchronized (printed) { printed.append(line.toString(java.nio.charset.StandardCharsets.UTF_8)); }
                    line.reset();
                }
            }
        }, true));
    }

    /** Whether the backend stored a report from this user whose body holds all the given parts. */
    private static boolean reported(String uid, String... parts) {
        String all;
        // Takes a snapshot under the lock, then searches it without holding the lock.
        synchronized (printed) { all = printed.toString(); }
        for (String line : all.split("\n")) {
            // Unquotes any quoted all-digit value, so "targetUserId":"10004" becomes
            // "targetUserId":10004 and callers can write ids as numbers whether or not the line
            // quoted them.
            line = line.replaceAll("\"(\\d+)\"", "$1");
            // Only lines that name this user as the reporter count.
            if (!line.contains("report from " + uid + ":")) continue;
            boolean every = true;
            // Every part must occur somewhere in the same line, in any order.
            for (String part : parts) every &= line.contains(part);
            if (every) return true;
        }
        return false;
    }

    @Test
    public void messageBoardLikeReportShareAndDeleteThroughEachRowsMenu() {
        // Write permission lets the share sheet save its image later in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        watchBackendOutput();
        login("13800000004");
        ChatRoomActivity activity = openRoom("20006");
        roomMenu(activity, m -> m.tvMessageBoard);
        Activity mine = next(FragmentContainerActivity.class);
        MessageBoardFragment board = board(mine);
        post(board, "这本书读了三遍");
        // The author leaves so the next account opens the room afresh.
        closeRoom();

        // another reader likes, reports and shares it from the board opened on the space info page
        login("13800000002");
        roomMenu(openRoom("20006"), m -> m.tvSpaceInfo);
        // This time the board is reached through the info page's message-board entry rather than
        // the room menu.
        TestBackend.tap(next(SpaceAnnalsActivity.class).mDataBinding.llMessageBoard);
        Activity theirs = next(FragmentContainerActivity.class);
        MessageBoardFragment other = board(theirs);
        TestBackend.waitFor(() -> shows(other, "这本书读了三遍"));
        RecyclerView list = other.<FragmentMessageBoardBinding>getDataBinding().recyclerView;
        // Row positions are adapter positions, and the adapter also holds non-message rows, so the
        // message's index in the full data is used.
        int at = ((MessageBoardAdapter) list.getAdapter()).getData().indexOf(messages(other).get(0));
        TestBackend.tap(row(list, at).findViewById(R.id.ivLike));
        // The count of exactly 1 holds because the message was just posted and only this reader
        // likes it.
        TestBackend.waitFor(() -> messages(other).get(0).isLike && messages(other).get(0).favouriteCount == 1);

        TestBackend.tap(row(list, at).findViewById(R.id.ivMenu));
        TestBackend.tap(shown((FragmentActivity) theirs, com.brivarel.project.moments.dialog.MomentMenuDialog.class).getView().findViewById(R.id.flReport));
        ShadowLooper.idleMainLooper();
        // In the reasons list, the row at position 1 is chosen.
        TestBackend.tap(row(shown((FragmentActivity) theirs, MoreFragment.class).getView().findViewById(R.id.rvMore), 1));
        long msgId = messages(other).get(0).id;
        // The stored report must name this message, message type 3, and the author's id as target.
        TestBackend.waitFor(() -> reported("10002", "\"msgId\":" + msgId, "\"msgType\":3", "\"targetUserId\":10004"));

        TestBackend.tap(other.<FragmentMessageBoardBinding>getDataBinding().ivShare);
        ShareSpaceMessageFragment share = shown((FragmentActivity) theirs, ShareSpaceMessageFragment.class);
        // Robolectric does not lay out the dialog's window, so it is laid out before download is
        // tapped.
        layOut(share.getDialog().getWindow().getDecorView());
        TestBackend.tap(share.getView().findViewById(R.id.flDownload));
        // The toast shows once the image has been saved.
        TestBackend.waitFor(() -> "图片已保存~".equals(ShadowToast.getTextOfLatestToast()));

        // the author's chat holds the like's card, as a liker's board sends it, and the card opens the message on its own page
        ConversationBean space = new ConversationBean();
        space.id = "20006";
        space.name = "活着";
        com.brivarel.project.common.im.message.CustomizeMessage card = new com.brivarel.project.common.im.message.CustomizeMessage();
        card.setUserId("10002");
        card.setPayload(com.brivarel.project.conversation.helper.ConversationHelper.INSTANCE.obtainLikeLeaveMessage(
                "[活着]", "这本书读了三遍", null, messages(other).get(0), space, null).toString());
        login("13800000004");
        RecyclerView chats = MessagesTest.messagesTab(MessagesTest.mainScreen("10004"));
        // A client for account 10002 sends the card as a private message to 10004, reaching the
        // chat list opened above.
        MessagesTest.friend("10002").sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10004", card, null, null, null);
        TestBackend.waitFor(() -> MessagesTest.row(chats, 0) != null);
        TestBackend.tap(MessagesTest.row(chats, 0));
        RecyclerView chat = ((com.brivarel.project.databinding.ActivityConversationBinding) next(com.brivarel.project.ux.activity.ChatActivity.class).getDataBinding()).rvConversationList;
        View[] liked = new View[1];
        // Scans the chat's visible rows for one holding a space-message view, keeping the last
        // found; the one-element array lets the lambda store it.
        TestBackend.waitFor(() -> {
            for (int i = 0; i < chat.getChildCount(); i++) if (chat.getChildAt(i).findViewById(R.id.tvSpaceMessage) != null) liked[0] = chat.getChildAt(i);
            return liked[0] != null;
        });
        TestBackend.tap(liked[0].findViewById(R.id.tvSpaceMessage));
        MessageBoardActivity single = next(MessageBoardActivity.class);
        RecyclerView one = single.findViewById(R.id.rvList);
        // The single-message page must list exactly one row, the message that was liked.
        TestBackend.waitFor(() -> items(one) == 1 && "这本书读了三遍".equals(((MessageBoardAdapter) one.getAdapter()).getData().get(0).content));

        // the author deletes it
        login("13800000004");
        // Closes the room the reader opened so the author can open it again.
        closeRoom();
        roomMenu(openRoom("20006"), m -> m.tvMessageBoard);
        Activity again = next(FragmentContainerActivity.class);
        MessageBoardFragment own = board(again);
        TestBackend.waitFor(() -> shows(own, "这本书读了三遍"));
        RecyclerView ownList = own.<FragmentMessageBoardBinding>getDataBinding().recyclerView;
        int pos = ((MessageBoardAdapter) ownList.getAdapter()).getData().indexOf(messages(own).get(0));
        TestBackend.tap(row(ownList, pos).findViewById(R.id.ivMenu));
        TestBackend.tap(shown((FragmentActivity) again, com.brivarel.project.moments.dialog.MomentMenuDialog.class).getView().findViewById(R.id.flDelete));
        confirm((FragmentActivity) again);
        // The row leaves the list right after the delete.
        TestBackend.waitFor(() -> !shows(own, "这本书读了三遍"));
        // A pull-to-refresh reloads from the backend, so an empty list afterwards shows the delete
        // was stored, not only removed on screen.
        own.<FragmentMessageBoardBinding>getDataBinding().srlLayout.autoRefresh();
        TestBackend.waitFor(() -> messages(own).isEmpty());

        // the shared message, saved with the sheet's arguments or in hot comments and read back, keeps its photos, audio and replies
        String key = "ShareSpaceMessageListFragment_message_list";
        // Takes the message as the share sheet received it in its arguments, under the key it
        // stores the list with.
        LeaveMsg shared = share.requireArguments().<LeaveMsg>getParcelableArrayList(key).get(0);
        shared.photos = new String[] {"a.jpg"};
        shared.audio = new com.brivarel.project.bean.AudioBean();
        shared.audio.url = "a.mp3";
        shared.discussCount = 2;
        com.brivarel.project.common.im.message.HotCommentsMessage hot = new com.brivarel.project.common.im.message.HotCommentsMessage();
        hot.getCommentList().add(shared);
        // Both the arguments bundle and a hot-comments message holding the same comment go into
        // one Parcel; they are read back in the order written, with LeaveMsg's class loader so the
        // items can be rebuilt.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(share.requireArguments());
        parcel.writeParcelable(hot, 0);
        parcel.setDataPosition(0);
        android.os.Bundle saved = parcel.readBundle(LeaveMsg.class.getClassLoader());
        com.brivarel.project.common.im.message.HotCommentsMessage hotBack = parcel.readParcelable(LeaveMsg.class.getClassLoader());
        // The parcel goes back to its pool once both values are read.
        parcel.recycle();
        // Each copy, from the bundle and from the hot-comments message, must keep its photos,
        // audio URL and reply count.
        for (LeaveMsg back : new LeaveMsg[] {saved.<LeaveMsg>getParcelableArrayList(key).get(0), hotBack.getCommentList().get(0)}) {
            assertTrue(back.isMoment());
            assertEquals("a.jpg", back.photos[0]);
            assertEquals("a.mp3", back.audio.url);
            assertEquals(2, back.discussCount);
        }
    }

    @Test
    public void aResidentAppliesTheOwnerAcceptsAndGrantsTheBlacklistRight() {
        login("13800000003");
        ChatRoomActivity activity = openRoom("20007");
        roomMenu(activity, m -> m.tvSpaceResident);
        SpaceResidentActivity residents = next(SpaceResidentActivity.class);
        // For a user who is not yet a resident, the check-in button carries the apply label.
        TextView apply = residents.findViewById(R.id.tvPunchCard);
        assertEquals("申请常驻", apply.getText().toString());
        TestBackend.tap(apply);
        AlertFragment ask = shown(residents, AlertFragment.class);
        ((TextView) ask.getView().findViewById(R.id.etInput)).setText("想每天来看看");
        confirm(residents);
        // The button is disabled once the application has been sent.
        TestBackend.waitFor(() -> !apply.isEnabled());
        closeRoom();

        // the owner accepts the application from the interaction list and sees the new resident
        login("13800000004");
        java.util.List<InteractionBean> asks = new java.util.ArrayList<>();
        // Errors are printed rather than stored, so a failed call leaves the list empty and the
        // wait below is what fails.
        ResidentApi.INSTANCE.getInteractionList(1, 20).subscribe(asks::addAll, e -> e.printStackTrace(System.out));
        TestBackend.waitFor(() -> !asks.isEmpty());
        // The first entry carries the note the applicant wrote.
        assertEquals("想每天来看看", asks.get(0).getMemo());
        java.util.List<Boolean> done = new java.util.ArrayList<>();
        // Errors are swallowed, so a failed accept shows up only as the wait below not ending.
        ResidentApi.INSTANCE.agreeApplyResident(asks.get(0).getId()).subscribe(done::add, e -> { });
        TestBackend.waitFor(() -> !done.isEmpty());

        ChatRoomActivity owned = openRoom("20007");
        roomMenu(owned, m -> m.tvSpaceResident);
        SpaceResidentActivity list = next(SpaceResidentActivity.class);
        RecyclerView rows = list.findViewById(R.id.residentList);
        // Exactly one resident: the applicant just accepted.
        TestBackend.waitFor(() -> items(rows) == 1);
        TextView settings = list.findViewById(R.id.tvRight);
        assertEquals("设置常驻权限", settings.getText().toString());
        TestBackend.tap(settings);
        Activity permissions = next(ResidentPermissionsActivity.class);
        com.google.android.material.switchmaterial.SwitchMaterial black = permissions.findViewById(R.id.smBlackList);
        // The switch is enabled once the privileges have loaded; the page must also not have
        // closed itself.
        TestBackend.waitFor(() -> !((ActivityBase) permissions).isFinishing() && black.isEnabled());
        // Runs main-looper work posted up to one second ahead before the switch's state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(black.isChecked());
        // A touch-down reaches the switch before the tap, as a finger would give it.
        black.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        TestBackend.tap(black);
        confirm((FragmentActivity) permissions);
        // The switch stays on only once the confirmation dialog has been accepted.
        assertTrue(black.isChecked());
        TestBackend.waitFor(() -> "常驻权限设置成功".equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<ResidentPrivileges> saved = new java.util.ArrayList<>();
        ResidentApi.INSTANCE.getResidentPrivileges("20007").subscribe(saved::add, e -> e.printStackTrace(System.out));
        TestBackend.waitFor(() -> !saved.isEmpty());
        // Only the blacklist right was granted; the kick-out right stays off.
        assertTrue(saved.get(0).getBlockUser());
        assertFalse(saved.get(0).getKickOutUser());
        closeRoom();

        // the resident now finds the blacklist on the space info page
        login("13800000003");
        ChatRoomActivity back = openRoom("20007");
        roomMenu(back, m -> m.tvSpaceInfo);
        SpaceAnnalsActivity info = next(SpaceAnnalsActivity.class);
        // The blacklist entry shows for the resident only after the new right has loaded.
        TestBackend.waitFor(() -> info.mDataBinding.llBlackList.getVisibility() == View.VISIBLE);

        // and checks in from the residents page, once a day
        roomMenu(back, m -> m.tvSpaceResident);
        TextView punch = next(SpaceResidentActivity.class).findViewById(R.id.tvPunchCard);
        // The button is enabled and reads the check-in label once the resident's status has
        // loaded.
        TestBackend.waitFor(() -> punch.isEnabled() && "打卡".contentEquals(punch.getText()));
        TestBackend.tap(punch);
        TestBackend.waitFor(() -> "已打卡".contentEquals(punch.getText()));
        roomMenu(back, m -> m.tvSpaceResident);
        TextView again = next(SpaceResidentActivity.class).findViewById(R.id.tvPunchCard);
        TestBackend.settle();
        // Reopened the same day, the page shows the button as already used and disabled.
        assertEquals("已打卡", again.getText().toString());
        assertFalse(again.isEnabled());
    }

    @Test
    public void theOwnerBlocksARecentVisitorFromTheSpaceInfoBlacklistAndLetsThemBack() {
        // The owner, then another account, then the owner again visit the space, so the other
        // account is a recent visitor when the owner looks.
        login("13800000004");
        openRoom("20008");
        closeRoom();
        login("13800000001");
        ChatRoomActivity activity = openRoom("20008");
        closeRoom();
        login("13800000004");
        activity = openRoom("20008");
        roomMenu(activity, m -> m.tvSpaceInfo);
        SpaceAnnalsActivity info = next(SpaceAnnalsActivity.class);
        // For the owner the entry shows without waiting.
        assertEquals(View.VISIBLE, info.mDataBinding.llBlackList.getVisibility());
        TestBackend.tap(info.mDataBinding.llBlackList);
        Activity blackList = next(BlackListActivity.class);
        // The empty view shows: nothing is blocked yet.
        TestBackend.waitFor(() -> blackList.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        TestBackend.tap(blackList.findViewById(R.id.ivIcon2));
        Activity block = next(BlockUserActivity.class);
        RecyclerView visitors = block.findViewById(R.id.rvList);
        TestBackend.waitFor(() -> items(visitors) > 0);
        // Keeps the last row whose texts do not include the display name of account 10004, the
        // owner signed in here, so the owner never picks themselves.
        int at = -1;
        for (int i = 0; i < items(visitors); i++) {
            View v = row(visitors, i);
            if (textsOf(v).contains("北岛来信")) continue;
            at = i;
        }
        assertTrue(at >= 0);
        TestBackend.tap(row(visitors, at));
        BlockUserDialog dialog = shown((FragmentActivity) block, BlockUserDialog.class);
        // The dialog's name is kept to find the same user in the blacklist afterwards.
        String name = ((TextView) dialog.getView().findViewById(R.id.tvName)).getText().toString();
        ChatRoomTest.tap(dialog.getView(), "加入黑名单");
        TestBackend.waitFor(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // The blacklist page is still alive and its list updates from the block made on another
        // screen.
        RecyclerView blocked = blackList.findViewById(R.id.rvList);
        TestBackend.waitFor(() -> items(blocked) == 1);
        assertTrue(textsOf(row(blocked, 0)).contains(name));

        TestBackend.press(row(blocked, 0));
        confirm((FragmentActivity) blackList);
        // Accepting the confirmation removes the user, and the empty view shows again.
        TestBackend.waitFor(() -> items(blocked) == 0 && blackList.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
    }

    /**
     * Walks the view tree depth-first and joins the text of every TextView, each followed by '|';
     * a row with TextViews showing A and B gives "A|B|".
     */
    private static String textsOf(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(textsOf(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void reportsOfASpaceFromItsMenuAndOfAUserFromTheirProfile() {
        watchBackendOutput();
        // Logs account 10004 in through the raw password endpoint, then uses the returned access
        // token to enter the space, without touching the app's own session.
        ChatRoomTest.api(ChatRoomTest.api(null, "POST", "api/login/password", "{\"phone\":\"13800000004\",\"password\":\"pass1234\"}")
                .getAsJsonObject().get("accessToken").getAsString(), "POST", "api/rooms/20002/in", null); // another user is in the space
        login("13800000003");
        ChatRoomActivity activity = openRoom("20002");
        roomMenu(activity, m -> m.reportSpace);
        ReportSpaceDialog dialog = shown(activity, ReportSpaceDialog.class);
        ChatRoomTest.tap(dialog.getView(), "Sexual content");
        TestBackend.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The space report names the space as msgId, message type 8, the chosen reason and user
        // 10002 as target.
        assertTrue(reported("10003", "\"msgId\":20002", "\"msgType\":8", "\"reason\":\"Sexual content\"", "\"targetUserId\":10002"));
        // The next report shows the same success toast, so the toast is reset or the later wait
        // would pass at once.
        ShadowToast.reset();

        // their profile, from their card in the space's online list
        TestBackend.tap(activity.findViewById(R.id.flSpaceUserContainer));
        View online = shown(activity, com.brivarel.project.ux.dialog.SpaceUserListFragment.class).getView();
        TestBackend.tap(ChatRoomTest.listed(online, "北岛来信").findViewById(R.id.clUser));
        TestBackend.tap(shown(activity, com.brivarel.audioChatroom.dialog.AudioChatRoomDialog.class).getView().findViewById(R.id.llUser));
        Activity profile = next(UserInfoActivity.class);
        // Each poll lays out the profile's window while the menu button cannot be found, and waits
        // until it is visible.
        TestBackend.waitFor(() -> {
            View menu = profile.findViewById(R.id.ivMenu);
            if (menu == null) {
                View root = profile.getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 2000);
            }
            return menu != null && menu.getVisibility() == View.VISIBLE;
        });
        TestBackend.tap(profile.findViewById(R.id.ivMenu));
        ReportUserStartDialog start = shownSoon((FragmentActivity) profile, ReportUserStartDialog.class);
        ChatRoomTest.tap(start.getView(), "举报");
        ReportUserDialog report = shownSoon((FragmentActivity) profile, ReportUserDialog.class);
        ChatRoomTest.tap(report.getView(), "垃圾广告");
        TestBackend.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user report is message type 7 with the chosen reason and account 10004 as target.
        assertTrue(reported("10003", "\"msgType\":7", "\"reason\":\"垃圾广告\"", "\"targetUserId\":10004"));
        // the sheet as the system recreates it holds no user, so it closes rather than report an empty id
        ReportUserStartDialog restored = new ReportUserStartDialog();
        restored.show(((FragmentActivity) profile).getSupportFragmentManager(), "restored");
        ShadowLooper.idleMainLooper();
        // Passes when the fragment has no dialog or its dialog is not showing.
        assertFalse(restored.getDialog() != null && restored.getDialog().isShowing());
    }

    /**
     * Polls until a fragment of the type exists, since shown itself fails at once when none is
     * present.
     */
    private static <T extends Fragment> T shownSoon(FragmentActivity activity, Class<T> type) {
        TestBackend.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return true;
            return false;
        });
        return shown(activity, type);
    }

    @Test
    public void theAnnouncementEditorRefusesOverLongTextAsksBeforeDiscardingAndSavesTheGreeting() {
        login("13800000001");
        ChatRoomActivity activity = openRoom("20001");
        roomMenu(activity, m -> m.tvSpaceInfo);
        SpaceAnnalsActivity info = next(SpaceAnnalsActivity.class);
        // The title is set once the space's details have loaded, so the entries below act on
        // loaded data.
        TestBackend.waitFor(() -> info.mDataBinding.getViewModel().getTitle().get() != null);

        TestBackend.tap(info.mDataBinding.llWelcomeNew);
        SpaceAnnouncementEditActivity greeting = next(SpaceAnnouncementEditActivity.class);
        ActivitySpaceAnnouncementEditBinding form = (ActivitySpaceAnnouncementEditBinding) greeting.getDataBinding();
        // The current greeting is kept so it can be put back at the end.
        String opening = form.etSpaceAnnouncement.getText().toString();
        // A char array of 151 zero chars with each replaced gives 151 characters, one over the 150
        // limit, which the counter shows as 151/150.
        form.etSpaceAnnouncement.setText(new String(new char[151]).replace('\0', '长'));
        assertEquals("151/150", form.tvCount.getText().toString());
        TestBackend.tap(greeting.findViewById(R.id.tvRight));
        ShadowLooper.idleMainLooper();
        assertEquals(greeting.getString(R.string.space_announcement_over_count_toast), ShadowToast.getTextOfLatestToast());
        // The save is refused with the over-count toast, and the editor stays open.
        assertFalse(greeting.isFinishing());

        greeting.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Going back with unsaved text asks first instead of closing.
        assertEquals(greeting.getString(R.string.space_announcement_back_title),
                ((TextView) shown(greeting, AlertFragment.class).getView().findViewById(R.id.tvTitle)).getText().toString());
        confirm(greeting); // goes on editing
        assertFalse(greeting.isFinishing());

        form.etSpaceAnnouncement.setText("欢迎新朋友");
        TestBackend.tap(greeting.findViewById(R.id.tvRight));
        confirm(greeting);
        TestBackend.waitFor(() -> greeting.getString(R.string.space_announcement_update_success).equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<ConversationBean> got = new java.util.ArrayList<>();
        com.brivarel.project.common.network.api.RoomApi.INSTANCE.fetchSpaceDetail("20001", false).subscribe(got::add, e -> { });
        TestBackend.waitFor(() -> !got.isEmpty());
        // The stored space's opening field holds the new greeting.
        assertEquals("欢迎新朋友", got.get(0).opening);
        // Puts the original greeting back and keeps the introduce as stored.
        restore("20001", got.get(0).introduce, opening);
    }

    @Test
    public void theBoardRefusesAnEmptyPostAndShowsOnlyTheOwnersOrOnlyMyMessages() {
        login("13800000003");
        TestBackend.musicService(); // the music space plays its song
        ChatRoomActivity activity = openRoom("20003");
        roomMenu(activity, m -> m.tvMessageBoard);
        Activity container = next(FragmentContainerActivity.class);
        MessageBoardFragment board = board(container);
        FragmentMessageBoardBinding b = board.getDataBinding();
        // Rows in the adapter mark the board as loaded; the checks below look only at real
        // messages.
        TestBackend.waitFor(() -> b.recyclerView.getAdapter().getItemCount() > 0);
        // an empty post can't be sent: the send button shows only once something is written
        b.etText.setText("");
        ShadowLooper.idleMainLooper();
        // The send button is hidden while the input is empty.
        assertEquals(View.GONE, b.tvSend.getVisibility());
        post(board, "听了一整晚");
        post(board, "又听了一遍");

        sortBy(container, b, 2); // only the space's owner (10001), who wrote nothing here
        TestBackend.waitFor(() -> messages(board).isEmpty());
        sortBy(container, b, 1); // oldest first
        TestBackend.waitFor(() -> shows(board, "听了一整晚"));
        sortBy(container, b, 3); // only mine, newest first again
        // the list has loaded once the "only mine" header row (id -106) is in it
        TestBackend.waitFor(() -> ((MessageBoardAdapter) b.recyclerView.getAdapter()).getData().stream().anyMatch(m -> m.id == -106));
        // With newest first, the later post comes first.
        assertEquals("又听了一遍", messages(board).get(0).content);
        // Every real message in the filtered list was written by this account.
        for (LeaveMsg m : messages(board)) assertEquals("10003", m.creatorId);
    }

    /**
     * Opens the sort menu and taps the row at the given position of its list.
     */
    private static void sortBy(Activity container, FragmentMessageBoardBinding b, int position) {
        TestBackend.tap(b.ivSort);
        TestBackend.tap(row(shown((FragmentActivity) container, MoreFragment.class).getView().findViewById(R.id.rvMore), position));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aBlockedUserIsTurnedAwayFromTheSpaceUntilUnblocked() {
        login("13800000002");
        java.util.List<Object> done = new java.util.ArrayList<>();
        // Account 10002 blocks account 10001 in this space directly through the API.
        com.brivarel.audioChatroom.api.AudioChatRoomApi.INSTANCE.blockUser("20002", "10001").subscribe(done::add, done::add);
        TestBackend.waitFor(() -> !done.isEmpty());

        login("13800000001");
        // Uses enter rather than openRoom, because the room closes itself and its title may never
        // load; the controller is not kept in the field.
        ActivityController<ChatRoomActivity> refused = enter("20002");
        TestBackend.waitFor(() -> refused.get().isFinishing());
        assertEquals("你已被移出该时空，暂时无法进入", ShadowToast.getTextOfLatestToast());
        // Destroyed here since tearDown only destroys the controller held in the field.
        refused.pause().stop().destroy();

        login("13800000002");
        done.clear();
        com.brivarel.audioChatroom.api.AudioChatRoomApi.INSTANCE.unBlockUser("20002", "10001").subscribe(done::add, done::add);
        TestBackend.waitFor(() -> !done.isEmpty());
        login("13800000001");
        ChatRoomActivity back = openRoom("20002");
        // Runs main-looper work posted up to two seconds ahead, so a delayed close would already
        // have happened before the check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(back.isFinishing());
    }
}
