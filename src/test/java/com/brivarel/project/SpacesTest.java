/*
 * Robolectric tests that drive the app's space tab through its real activities and fragments while
 * TestBackend answers the network calls. Each test logs a seed user in through AccountApi and
 * builds MainActivity. It then walks the fragment managers to reach the screen it needs, lays out
 * lists at a fixed size so their view holders exist, and taps tiles, tabs or buttons. Each screen
 * change is checked on the Intent queued by the current activity, and the test builds the next
 * activity from that Intent itself. setUp clears the stored user, the chat room driver and
 * JumpUtil's open-space lock, and tearDown lets that lock expire, so tests do not depend on their
 * order. The MMKV flag "space_ceremony" is set to false before some taps so that a space opens
 * without the ceremony dialog.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.api.AccountApi;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.databinding.ActivityRandomSpaceBinding;
import com.brivarel.project.databinding.FragmentHomeRecommendBinding;
import com.brivarel.project.databinding.ActivitySearchBinding;
import com.brivarel.project.ux.search.activity.SearchActivity;
import com.brivarel.project.ux.search.fragment.SearchSpaceChatFragment;
import com.brivarel.project.ux.search.fragment.SearchSpaceMicFragment;
import com.brivarel.project.databinding.FragmentSearchPoiBinding;
import com.brivarel.project.ux.activity.FragmentContainerActivity;
import com.brivarel.project.ux.fragment.SearchPoiFragment;
import android.view.KeyEvent;
import android.widget.EditText;
import com.brivarel.project.databinding.ActivityNearbyBinding;
import com.brivarel.project.ux.activity.NearbyActivity;
import android.location.Location;
import android.location.LocationManager;
import org.robolectric.RuntimeEnvironment;
import com.brivarel.project.databinding.ActivitySearchSpaceBinding;
import com.brivarel.project.ux.activity.SearchSpaceActivity;
import android.view.inputmethod.EditorInfo;
import com.brivarel.project.databinding.ActivityCreateRuleBinding;
import com.brivarel.project.databinding.ActivityCreateSpaceBinding;
import com.brivarel.project.ux.activity.CreateSpaceActivity;
import com.brivarel.project.ux.activity.CreateSpaceRuleActivity;
import com.brivarel.project.ux.activity.SpaceRuleActivity;
import com.brivarel.project.ux.dialog.AlertFragment;
import com.brivarel.project.ux.dialog.CreateSpaceMenuFragment;
import com.brivarel.project.databinding.FragmentHomeMyBinding;
import com.brivarel.project.common.FragmentWrapperActivity;
import com.brivarel.project.common.network.api.RoomApi;
import com.brivarel.project.ux.fragment.HomeMyFragment;
import com.tencent.mmkv.MMKV;
import com.brivarel.project.home.fragment.SpaceTabFragment;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.ux.activity.RandomSpaceActivity;
import com.brivarel.project.ux.fragment.HomeRecommendFragment;
import com.brivarel.audioChatroom.driver.ChatRoomDriver;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.strategy.LockStrategy;
import com.brivarel.project.ux.fragment.ActivityFragment;
import com.brivarel.project.ux.dialog.SpaceCeremonyFragment;
import com.brivarel.audioChatroom.activity.ChatRoomActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The home tab: spaces by type, opening a space, random, bookmarked, created, media, nearby and search. */
@RunWith(RobolectricTestRunner.class)
public class SpacesTest {

    @Before
    public void setUp() throws Exception {
        // Starts TestBackend before any API call, since the account and room APIs used below send
        // their requests to it.
        TestBackend.start();
        // Clears the stored user so that login's wait, which checks isLogin, cannot pass on a user
        // left by an earlier test before the new login has been saved.
        UserManager.Companion.get().clearUserInfo();
        // a new start of the app holds no room and no open-space lock (tests before may have left both)
        ChatRoomDriver.instance = null;
        // conversationLock is a static field, so get(null) reads it; its isLock flag is then reset
        // on the LockStrategy instance it holds, so the first tap of this test is not held back by
        // a lock from the test before.
        java.lang.reflect.Field lock = JumpUtil.class.getDeclaredField("conversationLock");
        lock.setAccessible(true);
        java.lang.reflect.Field locked = LockStrategy.class.getDeclaredField("isLock");
        locked.setAccessible(true);
        locked.setBoolean(lock.get(null), false);
    }

    /** Lets the one-second lock JumpUtil takes when a space opens run out before the next test. */
    @After
    public void tearDown() {
        // 1100 ms is one second plus a 100 ms margin, so the lock has run out when the next test's
        // setUp runs.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /** Logs a seed user in through the app's account API, as the login form does. */
    private static void login(String phone) {
        // The login result arrives asynchronously; the subscriber saves the user first and the
        // access token second, in two separate calls.
        AccountApi.INSTANCE.loginByPassword(phone, "pass1234").subscribe(response -> {
            UserManager.Companion.get().saveUserInfo(response.user);
            UserManager.Companion.get().saveUserToken(response.accessToken);
        });
        // Blocks until both parts are stored. Checking only isLogin could return between the two
        // saves and leave later requests without a token.
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin() && UserManager.Companion.get().getUserToken() != null);
    }

    /**
     * Searches the fragment tree breadth first. The list starts with the activity's top fragments
     * and grows while the index loop walks it, because the child fragments of each added fragment
     * are appended. It returns the first fragment of the requested type, or null when none
     * matches. Child managers of fragments that are not added are never read.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            if (all.get(i).isAdded()) all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The space page (HomeRecommendFragment) of the given room type once it lists rooms. */
    private static RecyclerView spacePage(FragmentActivity activity, int roomType) {
        // A one-element array so the lambda below can hand back the list it finds.
        RecyclerView[] found = new RecyclerView[1];
        // Polls until a HomeRecommendFragment whose "key_room_type" argument equals roomType has a
        // view and an adapter with more than one item. The walk through child fragments is the
        // same one find uses.
        TestBackend.waitFor(() -> {
            List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
            for (int i = 0; i < all.size(); i++) {
                Fragment f = all.get(i);
                // Every HomeRecommendFragment met here must carry arguments, because
                // getArguments() is dereferenced before the room type is compared.
                if (f instanceof HomeRecommendFragment && f.getArguments().getInt("key_room_type") == roomType && f.getView() != null) {
                    RecyclerView list = ((HomeRecommendFragment) f).<FragmentHomeRecommendBinding>getDataBinding().recyclerView;
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() > 1) {
                        found[0] = list;
                        return true;
                    }
                }
                if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
            }
            return false;
        });
        // Lays the list out once it has data; before a layout pass
        // findViewHolderForAdapterPosition returns null for every position.
        layout(found[0]);
        return found[0];
    }

    /**
     * Measures and lays out at exactly 1080 by 6000 pixels. The tall height lets a whole space
     * page bind its tiles at once, so tiles() and tap() can see holders below the first screen.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** The first text a tile shows (its name). */
    private static String tileName(View item) {
        // Depth first and in child order, returns the first non-empty text found. For a tile
        // holding an empty TextView followed by one reading "A", the empty one is skipped and "A"
        // comes back. It returns null when no text is found.
        if (item instanceof TextView && ((TextView) item).getText().length() > 0) return ((TextView) item).getText().toString();
        if (item instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) item).getChildCount(); i++) {
                String name = tileName(((android.view.ViewGroup) item).getChildAt(i));
                if (name != null) return name;
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity takes the Intent off the shadow's queue, so a later call sees only
     * activities started after this one. It returns null when nothing was started.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Logs in first so MainActivity starts with a signed-in user.
     */
    private static MainActivity mainScreen(String phone) {
        login(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tab index 2 holds the room-type-1 pages. The page lists music tiles with view type 1, a
     * banner tile with view type 18 at position 2 and the random door tile with view type 17 last.
     * Tapping the banner opens a fragment container with ActivityFragment.
     */
    @Test
    public void musicTabListsMusicSpacesWithTheBannerTileAndTheRandomDoor() {
        MainActivity main = mainScreen("13800000001");
        SpaceTabFragment tabs = find(main, SpaceTabFragment.class);
        TestBackend.tapTab(tabs.dataBinding.tabLayout, 2);
        RecyclerView list = spacePage(main, 1);
        // The banner tile can arrive after the rooms, so each poll advances the clock one second
        // and lays the list out again until it shows.
        TestBackend.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            layout(list);
            return tiles(list).contains("18:周末读书会");
        });
        List<String> tiles = tiles(list);
        assertTrue(tiles.toString(), tiles.containsAll(List.of("1:晴天", "1:夜曲")));
        // Removes the banner at index 2 first. Indices after it shift down, but size() - 1 still
        // points at the last tile, the door. After both removals only type-1 tiles may remain.
        assertEquals("18:周末读书会", tiles.remove(2));
        assertEquals("17:时空任意门", tiles.remove(tiles.size() - 1));
        for (String tile : tiles) assertTrue(tile, tile.startsWith("1:"));

        tap(list, "周末读书会");
        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent banner = shadowOf(main).getNextStartedActivity();
        // The banner's Intent names the fragment class as a string extra and its arguments as a
        // bundle. Building FragmentContainerActivity from it must host that fragment.
        assertEquals(ActivityFragment.class.getName(), banner.getStringExtra("fragmentClass"));
        assertEquals("周末读书会", banner.getBundleExtra("fragmentArguments").getString("key_title"));
        FragmentContainerActivity page = Robolectric.buildActivity(FragmentContainerActivity.class, banner).setup().get();
        assertNotNull(find(page, ActivityFragment.class));
    }

    /** "viewType:name" of every tile of a space page. */
    private static List<String> tiles(RecyclerView list) {
        // Each entry is the adapter's view type, a colon and the tile's name, for example "1:"
        // followed by a song name. A position with no bound holder shows "?".
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            tiles.add(list.getAdapter().getItemViewType(i) + ":" + (holder == null ? "?" : tileName(holder.itemView)));
        }
        return tiles;
    }

    /** Clicks the tile of the page that shows this name. */
    private static void tap(RecyclerView list, String name) {
        // Clicks the first tile whose name matches, then idles the main looper so the work the
        // click posts runs before the caller checks for a started activity.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && name.equals(tileName(holder.itemView))) {
                TestBackend.tap(holder.itemView);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Failing with the current tile list shows which names the page did offer.
        throw new AssertionError("no tile " + name + " in " + tiles(list));
    }

    /** A request to the backend stand-in as another seed user (a second phone), answered as text. */
    private static String other(String phone, String method, String path, String json) throws Exception {
        // Logs in over HTTP as the seed user with this phone and the shared password, and reads
        // data.accessToken from the JSON reply. It sends the request with that token and returns
        // the raw response body. UserManager is not touched, so the app's own signed-in user stays
        // the same.
        String login = TestBackend.http("POST", "api/login/password", null, "{\"phone\":\"" + phone + "\",\"password\":\"pass1234\"}");
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        return TestBackend.http(method, path, token, json);
    }

    /**
     * Waits in real time, unlike ShadowLooper, which only advances the looper's clock. An
     * interrupt is rethrown unchecked.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The room a ChatRoomActivity Intent opens travels as the parcelable extra "conversationBean".
     */
    private static ConversationBean roomOf(Intent intent) {
        return intent.getParcelableExtra("conversationBean");
    }

    /**
     * The first tap on a room tile shows the ceremony dialog and starts nothing. Confirming it
     * opens room 20002 with conversation type 3. A second tap, two clock seconds later so the
     * one-second lock has expired, opens room 20001 at once with no dialog.
     */
    @Test
    public void aSpaceTileOpensTheChatRoomAfterTheCeremonyShownOnlyTheFirstTime() {
        MainActivity main = mainScreen("13800000002");
        RecyclerView list = spacePage(main, 0);
        tap(list, "周末去哪儿");
        assertNull(shadowOf(main).getNextStartedActivity());
        SpaceCeremonyFragment ceremony = find(main, SpaceCeremonyFragment.class);
        assertNotNull(ceremony);
        TestBackend.tap(ceremony.getView().findViewById(R.id.tvConfirm));
        ShadowLooper.idleMainLooper();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20002", roomOf(room).id);
        assertEquals(3, roomOf(room).getConversationType());
        assertNull(find(main, SpaceCeremonyFragment.class));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap(list, "深夜聊天室");
        room = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", roomOf(room).id);
        assertNull(find(main, SpaceCeremonyFragment.class));
    }

    @Test
    public void theRandomDoorMatchesTwoTravellersIntoOneSpaceOfTheTabsType() throws Exception {
        // The partner asks for a type-7 match first and is told it is not yet matched, so it waits
        // for the user who opens the door.
        String partner = other("13800000004", "POST", "api/v2/rooms/random?type=7", null);
        assertTrue(partner, partner.contains("\"isMatch\":false"));
        MainActivity main = mainScreen("13800000003");
        // Tab index 1 holds the type-7 pages.
        TestBackend.tapTab(find(main, SpaceTabFragment.class).dataBinding.tabLayout, 1);
        tap(spacePage(main, 7), "时空任意门");
        Intent random = shadowOf(main).getNextStartedActivity();
        assertEquals(RandomSpaceActivity.class.getName(), random.getComponent().getClassName());
        assertEquals(7, random.getIntExtra("space_type", -1));
        // Building the door screen starts the match. The ceremony dialog shows only once a room
        // has been found, so the test waits for it.
        RandomSpaceActivity door = Robolectric.buildActivity(RandomSpaceActivity.class, random).setup().get();
        SpaceCeremonyFragment[] ceremony = new SpaceCeremonyFragment[1];
        TestBackend.waitFor(() -> (ceremony[0] = find(door, SpaceCeremonyFragment.class)) != null);
        TestBackend.tap(ceremony[0].getView().findViewById(R.id.tvConfirm));
        ShadowLooper.idleMainLooper();
        Intent room = shadowOf(door).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7, roomOf(room).type);
        assertTrue(door.isFinishing());
        // The matched partner's name is shown on the door screen, and the partner's own GET
        // reports the same room id that the app entered.
        assertEquals("北岛来信", ((ActivityRandomSpaceBinding) door.getDataBinding()).tvUserHer.getText().toString());
        partner = other("13800000004", "GET", "api/v2/rooms/random?type=7", null);
        assertTrue(partner, partner.contains("\"roomId\":" + roomOf(room).id));
    }

    /**
     * With no partner waiting, the door keeps polling until it gives up. It then still shows the
     * ceremony, and confirming enters the type-7 room it was given.
     */
    @Test
    public void theRandomDoorGivesUpWhenNobodyKnocksAndEntersTheSpaceItWasGiven() throws Exception {
        MainActivity main = mainScreen("13800000002");
        TestBackend.tapTab(find(main, SpaceTabFragment.class).dataBinding.tabLayout, 1);
        tap(spacePage(main, 7), "时空任意门");
        RandomSpaceActivity door = Robolectric.buildActivity(RandomSpaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SpaceCeremonyFragment[] ceremony = new SpaceCeremonyFragment[1];
        // its polls run out after about 17 s of the screen's clock
        for (int i = 0; i < 100 && (ceremony[0] = find(door, SpaceCeremonyFragment.class)) == null; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            sleep(30);
        }
        assertNotNull(ceremony[0]);
        assertEquals("正在穿越时空...", ((ActivityRandomSpaceBinding) door.getDataBinding()).tvwEnterSpace.getText().toString());
        TestBackend.tap(ceremony[0].getView().findViewById(R.id.tvConfirm));
        ShadowLooper.idleMainLooper();
        assertEquals(7, roomOf(shadowOf(door).getNextStartedActivity()).type);
    }

    /**
     * Bookmarks two rooms through RoomApi, and the bookmark button then lists exactly those two
     * with view type 5. Opening one starts the chat room flagged as coming from the user's
     * collections.
     */
    @Test
    public void theBookmarkButtonListsMyBookmarkedSpacesAndOpensOne() {
        MainActivity main = mainScreen("13800000004");
        int[] done = new int[1];
        for (String room : new String[]{"20006", "20013"}) {
            // Only completions are counted; the error handler ignores failures, so the wait below
            // passes only once both calls complete.
            RoomApi.INSTANCE.collectSpace(room).subscribe(x -> { }, e -> { }, () -> done[0]++);
        }
        TestBackend.waitFor(() -> done[0] == 2);
        TestBackend.tap(find(main, SpaceTabFragment.class).dataBinding.fabBookmark);
        Intent wrapper = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        FragmentWrapperActivity mine = Robolectric.buildActivity(FragmentWrapperActivity.class, wrapper).setup().get();
        HomeMyFragment page = find(mine, HomeMyFragment.class);
        RecyclerView list = ((FragmentHomeMyBinding) page.getDataBinding()).recyclerView;
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertTrue(tiles(list).toString(), tiles(list).containsAll(List.of("5:活着", "5:小王子")));

        // Turns the ceremony off so the tap opens the room directly.
        MMKV.defaultMMKV().encode("space_ceremony", false);
        tap(list, "小王子");
        Intent room = shadowOf(mine).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20013", roomOf(room).id);
        assertTrue(room.getBooleanExtra("fromMyCollections", false));
    }

    /** Clicks the confirm button of the alert on screen and returns its title. */
    private static String confirmAlert(FragmentActivity activity) {
        // Idles first so that a dialog whose show is still pending gets attached to the activity.
        // The title is read before the confirm tap, because the tap closes the alert. The second
        // idle runs the work the confirm posts.
        ShadowLooper.idleMainLooper();
        AlertFragment alert = find(activity, AlertFragment.class);
        assertNotNull("no alert shown", alert);
        String title = text(alert.getView(), R.id.tvTitle);
        TestBackend.tap(alert.getView().findViewById(R.id.tvConfirm));
        ShadowLooper.idleMainLooper();
        return title;
    }

    /**
     * The create menu's custom option leads to the rule check, then the form, then a rules alert,
     * and finally the new room. A second seed user then reads the stored room to see its creator
     * and description.
     */
    @Test
    public void aCustomSpaceIsCreatedAfterTheRuleCheckAndOpened() throws Exception {
        MainActivity main = mainScreen("13800000001");
        // on a notched screen the menu still wraps its content at the bottom
        org.robolectric.shadows.ShadowBuild.setManufacturer("Xiaomi");
        org.robolectric.shadows.ShadowSystemProperties.override("ro.miui.notch", "1");
        TestBackend.tap(find(main, SpaceTabFragment.class).dataBinding.fabCreate);
        ShadowLooper.idleMainLooper();
        CreateSpaceMenuFragment menu = find(main, CreateSpaceMenuFragment.class);
        assertEquals(android.view.WindowManager.LayoutParams.WRAP_CONTENT, menu.getDialog().getWindow().getAttributes().height);
        // Sends real touch events at the option's position instead of calling performClick.
        touch(menu.getView(), R.id.llCustom);
        Intent check = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateSpaceRuleActivity.class.getName(), check.getComponent().getClassName());

        CreateSpaceRuleActivity rules = Robolectric.buildActivity(CreateSpaceRuleActivity.class, check).setup().get();
        ActivityCreateRuleBinding ruleView = (ActivityCreateRuleBinding) rules.getDataBinding();
        // Two rules are listed, and the create button is enabled because this user is still below
        // the creation limit.
        TestBackend.waitFor(() -> ruleView.rvRules.getAdapter().getItemCount() == 2);
        assertTrue(ruleView.tvCreateSpace.isEnabled());
        TestBackend.tap(ruleView.tvCreateSpace);
        Intent create = shadowOf(rules).getNextStartedActivity();
        assertEquals(CreateSpaceActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(rules.isFinishing());

        CreateSpaceActivity form = Robolectric.buildActivity(CreateSpaceActivity.class, create).setup().get();
        ActivityCreateSpaceBinding fields = (ActivityCreateSpaceBinding) form.getDataBinding();
        TestBackend.tap(fields.tvRule);
        // nextScreen takes the rule-page Intent off the queue, so the Intent read after submitting
        // is the room alone.
        assertEquals(SpaceRuleActivity.class.getName(), nextScreen(form));
        fields.etSpaceTitle.setText("阳台种花");
        fields.etSpaceDesc.setText("分享阳台上的花草");
        // Advances the clock one second after entering the text and before submitting.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MMKV.defaultMMKV().encode("space_ceremony", false);
        TestBackend.tap(form.findViewById(R.id.tvRight));
        // Submitting first shows the rules alert. The room opens only after it is confirmed, so
        // the test waits for the Intent.
        assertEquals("时空创建规则", confirmAlert(form));
        TestBackend.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent room = shadowOf(form).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("阳台种花", roomOf(room).name);
        String stored = other("13800000002", "GET", "api/rooms/" + roomOf(room).id, null);
        // The stored room names the creator id 10001 and keeps the description typed into the
        // form.
        assertTrue(stored, stored.contains("\"creatorId\":\"10001\"") && stored.contains("分享阳台上的花草"));
    }

    /** Picks a space kind in the create menu of the main screen and opens the screen it leads to. */
    private static Intent createMenu(MainActivity main, int option) {
        // Opens the create menu, idles so the dialog is shown, touches the option with this id,
        // and returns the Intent it started, or null if none was started.
        TestBackend.tap(find(main, SpaceTabFragment.class).dataBinding.fabCreate);
        ShadowLooper.idleMainLooper();
        touch(find(main, CreateSpaceMenuFragment.class).getView(), option);
        return shadowOf(main).getNextStartedActivity();
    }

    /** A finger tapping the middle of the view with this id where the laid-out root shows it. */
    private static void touch(View root, int id) {
        // Lays the root out first so the target has a size and a place. The target's own rectangle
        // is moved into the root's coordinates. For a target at (40, 300) that is 200 by 100, the
        // rectangle becomes (40, 300, 240, 400) and the touch lands at (140, 350). root must be a
        // ViewGroup.
        layout(root);
        View target = root.findViewById(id);
        android.graphics.Rect at = new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight());
        ((android.view.ViewGroup) root).offsetDescendantRectToMyCoords(target, at);
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart form one tap. Idling afterwards runs the
        // click the up posts.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** Searches in a SearchSpaceActivity with the keyboard's search key and waits for this many results. */
    private static RecyclerView searchMedia(SearchSpaceActivity search, String words, int results) {
        // Waits for the page's first load before typing. Fires the keyboard's search action, waits
        // until the adapter holds exactly this many results, and lays the list out so result
        // holders exist.
        ActivitySearchSpaceBinding bar = (ActivitySearchSpaceBinding) search.getDataBinding();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // the page's first load (all of its kind) is shown first, so its answer cannot come after the search's
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        bar.etSearch.setText(words);
        bar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == results);
        layout(list);
        return list;
    }

    /**
     * Searching a song from the music menu finds one result; tapping it opens the existing music
     * space 20009 of type 1.
     */
    @Test
    public void aSongFoundFromTheMusicMenuOpensItsMusicSpace() {
        MainActivity main = mainScreen("13800000002");
        Intent open = createMenu(main, R.id.llMusic);
        assertEquals(SearchSpaceActivity.class.getName(), open.getComponent().getClassName());
        SearchSpaceActivity search = Robolectric.buildActivity(SearchSpaceActivity.class, open).setup().get();
        RecyclerView songs = searchMedia(search, "夜曲", 1);
        assertEquals("夜曲", tileName(songs.findViewHolderForAdapterPosition(0).itemView));
        MMKV.defaultMMKV().encode("space_ceremony", false);
        TestBackend.tap(songs.findViewHolderForAdapterPosition(0).itemView);
        TestBackend.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent room = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20009", roomOf(room).id);
        assertEquals(1, roomOf(room).type);
    }

    /** What the device's player finds at an address: a sound, or nothing it can play. */
    private static boolean sound(String address) throws Exception {
        // Fetches the address and reports true only for status 200, a content type starting with
        // "audio/" and a non-empty body.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
        return c.getResponseCode() == 200 && c.getContentType().startsWith("audio/") && c.getInputStream().readAllBytes().length > 0;
    }

    /**
     * A seed song that has no space gets a new one whose musicUrl is served as audio, and opening
     * the room starts the music service playing.
     */
    @Test
    public void aNewMusicSpaceOfASeedSongPlaysThatSong() throws Exception {
        MainActivity main = mainScreen("13800000002");
        SearchSpaceActivity search = Robolectric.buildActivity(SearchSpaceActivity.class, createMenu(main, R.id.llMusic)).setup().get();
        RecyclerView songs = searchMedia(search, "平凡之路", 1);
        MMKV.defaultMMKV().encode("space_ceremony", false);
        TestBackend.tap(songs.findViewHolderForAdapterPosition(0).itemView);
        TestBackend.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent room = shadowOf(search).getNextStartedActivity();
        String song = roomOf(room).musicUrl;
        boolean playable = sound(song);
        // The media player shadow knows only this exact source, and only if it was found playable:
        // a 60000 ms duration with a 10 ms preparation delay. Any other source gets null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> playable && source.equals(DataSource.toDataSource(song))
                ? new ShadowMediaPlayer.MediaInfo(60000, 10) : null);
        IMusicServiceAidl player = TestBackend.musicService();
        Robolectric.buildActivity(ChatRoomActivity.class, room).setup();
        // isPlaying is an AIDL call, so its checked RemoteException is rethrown as an assertion
        // failure.
        TestBackend.waitFor(() -> {
            try {
                return player.isPlaying();
            } catch (android.os.RemoteException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The device's location service reports this fix (network provider on, location permission granted). */
    private static void deviceAt(double lat, double lng) {
        // Grants both location permissions, turns on the network provider and simulates a fix at
        // these coordinates through the location manager's shadow.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
    }

    /**
     * The nearby tile lists the two place spaces around the fix in a fixed order, and one opens
     * room 20012. The place search then shows places around the user, a typed search replaces them
     * with one match whose space opens with type 4, and clearing the words brings the first list
     * back.
     */
    @Test
    public void theNearbyTileListsPlaceSpacesAroundTheUserAndThePlaceSearchJoinsOne() {
        MainActivity main = mainScreen("13800000003");
        deviceAt(39.93, 116.45);
        tap(spacePage(main, 0), "附近");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NearbyActivity.class.getName(), open.getComponent().getClassName());
        // The fix is reported again after the screen is built, so that listeners it registers
        // while starting also receive one.
        NearbyActivity nearby = Robolectric.buildActivity(NearbyActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        deviceAt(39.93, 116.45);
        RecyclerView places = ((ActivityNearbyBinding) nearby.getDataBinding()).recyclerView;
        TestBackend.waitFor(() -> places.getAdapter().getItemCount() == 2);
        layout(places);
        assertEquals(List.of("0:三里屯", "0:国贸商城"), tiles(places));
        MMKV.defaultMMKV().encode("space_ceremony", false);
        tap(places, "国贸商城");
        Intent room = shadowOf(nearby).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20012", roomOf(room).id);
        // Lets the one-second lock from opening the room run out before the next tap.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);

        TestBackend.tap(nearby.findViewById(R.id.ivIcon2));
        Intent poi = shadowOf(nearby).getNextStartedActivity();
        FragmentContainerActivity container = Robolectric.buildActivity(FragmentContainerActivity.class, poi).setup().get();
        SearchPoiFragment search = find(container, SearchPoiFragment.class);
        // Reported once more for the place search fragment, which has just been created.
        deviceAt(39.93, 116.45);
        RecyclerView found = ((FragmentSearchPoiBinding) search.getDataBinding()).recyclerview;
        TestBackend.waitFor(() -> found.getAdapter().getItemCount() > 0);
        layout(found);
        assertEquals(List.of("0:三里屯"), tiles(found));
        EditText words = ((FragmentSearchPoiBinding) search.getDataBinding()).etSearch;
        words.setText("中关村");
        // Only the key-down of Enter is sent, and it starts the search.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestBackend.waitFor(() -> {
            layout(found);
            return tiles(found).equals(List.of("0:中关村图书大厦"));
        });
        TestBackend.tap(found.findViewHolderForAdapterPosition(0).itemView);
        TestBackend.waitFor(() -> shadowOf(container).peekNextStartedActivity() != null);
        room = shadowOf(container).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("中关村图书大厦", roomOf(room).name);
        assertEquals(4, roomOf(room).type);
        // Clearing the words shows the places around again.
        words.setText("");
        TestBackend.waitFor(() -> {
            layout(found);
            return tiles(found).equals(List.of("0:三里屯"));
        });
    }

    /**
     * The search button shows six recommended spaces and five kind tabs. A keyword search hides
     * the recommendations and filters each tab's list. The match in the second tab opens room
     * 20015.
     */
    @Test
    public void theSearchButtonRecommendsSpacesAndSearchesEachKindInItsTab() {
        MainActivity main = mainScreen("13800000004");
        TestBackend.tap(find(main, SpaceTabFragment.class).dataBinding.fabSearch);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        ActivitySearchBinding screen = (ActivitySearchBinding) search.getDataBinding();
        RecyclerView recommended = search.findViewById(R.id.rv_space_recommend);
        TestBackend.waitFor(() -> recommended.getAdapter().getItemCount() == 6);
        assertEquals(5, screen.tlSpace.getTabCount());

        RecyclerView chat = find(search, SearchSpaceChatFragment.class).getView().findViewById(R.id.recycler_view);
        RecyclerView mic = find(search, SearchSpaceMicFragment.class).getView().findViewById(R.id.recycler_view);
        // Both tabs must have finished their first load before the search, or a late first answer
        // could overwrite the filtered lists.
        TestBackend.waitFor(() -> chat.getAdapter().getItemCount() > 1 && mic.getAdapter().getItemCount() > 1);
        screen.etSearch.setText("睡前");
        screen.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checked right after the search action, before any results arrive.
        assertEquals(View.INVISIBLE, screen.flSearchRecommend.getVisibility());
        TestBackend.waitFor(() -> mic.getAdapter().getItemCount() == 1 && chat.getAdapter().getItemCount() == 0);
        layout(mic);
        assertEquals(List.of("0:睡前电话"), tiles(mic));

        MMKV.defaultMMKV().encode("space_ceremony", false);
        // Switches to the second tab before tapping its result.
        TestBackend.tapTab(screen.tlSpace, 1);
        tap(mic, "睡前电话");
        Intent room = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20015", roomOf(room).id);
    }

    /** Opens the space of the first search result; returns the room the app goes to. */
    private static ConversationBean joinFirst(SearchSpaceActivity search, RecyclerView results) {
        // Taps the first result, waits for the Intent and then lets the one-second lock run out,
        // so a second join in the same test is not held back.
        TestBackend.tap(results.findViewHolderForAdapterPosition(0).itemView);
        TestBackend.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent room = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        return roomOf(room);
    }

    /**
     * A film with a space joins room 20007. A book with no space gets a new room named after the
     * book, with type 5 and an id above 200000, well above seed room ids such as 20007.
     */
    @Test
    public void aFilmJoinsItsSpaceAndABookWithoutOneGetsANewSpace() {
        MainActivity main = mainScreen("13800000001");
        // Set once, so neither join shows the ceremony dialog.
        MMKV.defaultMMKV().encode("space_ceremony", false);
        SearchSpaceActivity films = Robolectric.buildActivity(SearchSpaceActivity.class, createMenu(main, R.id.llMovie)).setup().get();
        ConversationBean film = joinFirst(films, searchMedia(films, "星际", 1));
        assertEquals("20007", film.id);

        SearchSpaceActivity books = Robolectric.buildActivity(SearchSpaceActivity.class, createMenu(main, R.id.llRead)).setup().get();
        RecyclerView found = searchMedia(books, "百年", 1);
        assertEquals("百年孤独", tileName(found.findViewHolderForAdapterPosition(0).itemView));
        ConversationBean book = joinFirst(books, found);
        assertEquals("百年孤独", book.name);
        assertEquals(5, book.type);
        assertTrue(book.id, Long.parseLong(book.id) > 200000);
    }

    /**
     * A user at the five-space limit finds the create button disabled. For a user below it, a
     * title of only spaces is rejected with a toast and no alert. A name that already exists
     * leads, after two alerts, into that room, and the room count stays the same.
     */
    @Test
    public void creatingIsClosedAfterFiveSpacesAndABlankOrTakenNameIsNotCreated() throws Exception {
        login("13800000002");
        // the seed user makes spaces until the backend's limit of five is reached
        for (int i = 1; other("13800000002", "POST", "api/rooms", "{\"name\":\"小组" + i + "\",\"type\":\"0\"}").contains("\"code\":0"); i++) {
            assertTrue(i <= 5);
        }
        // Built without mainScreen because user 2 is already signed in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CreateSpaceRuleActivity rules = Robolectric.buildActivity(CreateSpaceRuleActivity.class, createMenu(main, R.id.llCustom)).setup().get();
        ActivityCreateRuleBinding ruleView = (ActivityCreateRuleBinding) rules.getDataBinding();
        TestBackend.waitFor(() -> ruleView.rvRules.getAdapter().getItemCount() == 2);
        assertFalse(ruleView.tvCreateSpace.isEnabled());

        // a user below the limit goes on to the form
        int before = other("13800000002", "GET", "api/rooms?pageSize=100", null).split("\"creatorId\"").length;
        // mainScreen signs user 4 in, replacing user 2 in the app.
        CreateSpaceRuleActivity open = Robolectric.buildActivity(CreateSpaceRuleActivity.class,
                createMenu(mainScreen("13800000004"), R.id.llCustom)).setup().get();
        ActivityCreateRuleBinding openRules = (ActivityCreateRuleBinding) open.getDataBinding();
        TestBackend.waitFor(() -> openRules.rvRules.getAdapter().getItemCount() == 2 && openRules.tvCreateSpace.isEnabled());
        TestBackend.tap(openRules.tvCreateSpace);
        CreateSpaceActivity form = Robolectric.buildActivity(CreateSpaceActivity.class, shadowOf(open).getNextStartedActivity()).setup().get();
        ActivityCreateSpaceBinding fields = (ActivityCreateSpaceBinding) form.getDataBinding();
        // Whitespace only counts as a blank name.
        fields.etSpaceTitle.setText("   ");
        TestBackend.tap(form.findViewById(R.id.tvRight));
        ShadowLooper.idleMainLooper();
        assertEquals("请填写一下时空名称～", ShadowToast.getTextOfLatestToast());
        assertNull(find(form, AlertFragment.class));

        fields.etSpaceTitle.setText("深夜聊天室");
        // Waits for the form's space list to fill after the name is typed, before submitting.
        TestBackend.waitFor(() -> fields.rvSpaces.getAdapter().getItemCount() > 0);
        MMKV.defaultMMKV().encode("space_ceremony", false);
        TestBackend.tap(form.findViewById(R.id.tvRight));
        assertEquals("时空创建规则", confirmAlert(form));
        // The second alert reports the duplicate name, and confirming it opens the existing room
        // 20001 instead of creating one.
        assertEquals("已有一模一样的时空", confirmAlert(form));
        Intent room = shadowOf(form).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", roomOf(room).id);
        assertEquals(before, other("13800000002", "GET", "api/rooms?pageSize=100", null).split("\"creatorId\"").length);
    }

    /**
     * Cancelling the ceremony at the random door closes the door screen with nothing started and
     * the ceremony flag still set. A fix where no places exist shows the no-nearby message with an
     * empty list.
     */
    @Test
    public void cancellingTheCeremonyLeavesTheRandomDoorWithoutEnteringAndNothingIsNearAnEmptyPlace() throws Exception {
        // A type-0 partner waits first, so the door finds a match and shows the ceremony.
        other("13800000004", "POST", "api/v2/rooms/random?type=0", null);
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(spacePage(main, 0), "时空任意门");
        RandomSpaceActivity door = Robolectric.buildActivity(RandomSpaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SpaceCeremonyFragment[] ceremony = new SpaceCeremonyFragment[1];
        TestBackend.waitFor(() -> (ceremony[0] = find(door, SpaceCeremonyFragment.class)) != null);
        TestBackend.tap(ceremony[0].getView().findViewById(R.id.tvCancel));
        ShadowLooper.idleMainLooper();
        assertTrue(door.isFinishing());
        assertNull(shadowOf(door).getNextStartedActivity());
        // The default passed is true, so this passes both when the flag is true and when it was
        // never written; cancel did not store false.
        assertTrue(MMKV.defaultMMKV().getBoolean("space_ceremony", true));

        // The fix is reported before the tap and again after the screen is built, as in the nearby
        // test above.
        deviceAt(0.5, 0.5);
        tap(spacePage(main, 0), "附近");
        NearbyActivity nearby = Robolectric.buildActivity(NearbyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        deviceAt(0.5, 0.5);
        ActivityNearbyBinding list = (ActivityNearbyBinding) nearby.getDataBinding();
        TestBackend.waitFor(() -> list.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(nearby.getString(R.string.no_nearby_txt), list.tvEmpty.getText().toString());
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }
}
