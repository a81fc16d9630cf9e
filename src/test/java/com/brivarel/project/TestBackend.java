package com.brivarel.project;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.common.utils.MyActivityManager;
import com.brivarel.project.databinding.ActivityLoginBinding;
import com.brivarel.project.ux.activity.LoginActivity;
import com.brivarel.project.ux.search.activity.SearchActivity;

import io.rong.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The backend stand-in for tests: started once on 127.0.0.1 with the app pointed at it, and the
 * SMS codes it prints read back as a user would read them; what earlier tests left behind is cleared.
 */
final class TestBackend {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    private static String testClass;

    /** Starts the backend once; each test class begins with the seed data again. */
    static synchronized void start() throws Exception {
        if (backend.Backend.port() > 0) settle();
        String caller = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> name.endsWith("Test")).findFirst().orElse(""));
        // no space is left open (small window) by an earlier test, and entering a space locks further
        // entries for a second: Robolectric drops the pending unlock when a test ends, so it is released here
        com.brivarel.audioChatroom.driver.ChatRoomDriver.instance = null;
        java.lang.reflect.Field lockField = com.brivarel.project.common.utils.JumpUtil.class.getDeclaredField("conversationLock");
        lockField.setAccessible(true);
        Object lock = lockField.get(null);
        java.lang.reflect.Field locked = lock.getClass().getDeclaredField("isLock");
        locked.setAccessible(true);
        locked.setBoolean(lock, false);
        retireLeftovers();
        // what utilcode's own provider does when an app starts: track this application's activities
        // (its top activity hosts the app's sheets); its static state would otherwise keep an earlier test's
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // the tap guard keeps the last tap's time, which lies ahead of this test's fresh clock
        java.lang.reflect.Field lastTap = com.brivarel.project.utils.FastClickLimitUtil.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        boolean sameClass = caller.equals(testClass);
        testClass = caller;
        if (backend.Backend.port() > 0) {
            if (!sameClass) {
                backend.Backend.reset();
            }
            return;
        }
        PrintStream out = System.out;
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
        StartApp.pointAppAt(backend.Backend.start(0));
    }

    /**
     * Logs the phone's seed user in through the login form's password mode. The screens of the previous
     * user, which a device closes at sign-out, still poll here: the previous session stays until the new
     * one replaces it, since a poll without a token would be refused and sign the new user out. A poll
     * sent while nobody was signed in can still do so, and the login is then made once more.
     */
    static void passwordLogin(String phone) {
        int attempts = 0;
        do {
            settle();
            String before = UserManager.Companion.get().readUserToken();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ActivityLoginBinding form = (ActivityLoginBinding) login.getDataBinding();
            form.etPhone.setText(phone);
            tap(form.tvType0);
            ShadowLooper.idleMainLooper();
            form.etPassword.setText("pass1234");
            tap(form.ruleCheck);
            tap(form.tvLogin2);
            waitFor(() -> UserManager.Companion.get().isLogin()
                    && !java.util.Objects.equals(before, UserManager.Companion.get().readUserToken()));
            settle();
        } while (!UserManager.Companion.get().isLogin() && ++attempts < 3);
        assertTrue("signed out again", UserManager.Companion.get().isLogin());
    }

    /**
     * Lets the calls that earlier steps started end under the session they began with: a chain that
     * went on after its user was cleared would meet a refused token and sign the next user out.
     */
    static void settle() {
        okhttp3.Dispatcher calls;
        try {
            java.lang.reflect.Field field = com.brivarel.project.common.network.utils.RetrofitHolder.class.getDeclaredField("sBaseRetrofit$delegate");
            field.setAccessible(true);
            kotlin.Lazy<?> retrofit = (kotlin.Lazy<?>) field.get(com.brivarel.project.common.network.utils.RetrofitHolder.INSTANCE);
            if (!retrofit.isInitialized()) return;
            calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.getValue()).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) quietSince = System.currentTimeMillis();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The last code the stand-in "sent" to this phone number. */
    static String smsCodeFor(String phone) {
        waitFor(() -> printed.toString().contains(phone + ": verification code"));
        Matcher m = Pattern.compile(Pattern.quote(phone) + ": verification code (\\d+)").matcher(printed.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads), its
     * clock going no faster than the real one, which the app's timer threads follow.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /**
     * Screens that earlier tests left open still count as open (a room screen turns a notification click
     * back to its room) and still hear the event bus: they are finished and silenced.
     */
    @SuppressWarnings("unchecked")
    private static void retireLeftovers() throws Exception {
        java.lang.reflect.Field known = MyActivityManager.class.getDeclaredField("activities");
        known.setAccessible(true);
        List<java.lang.ref.WeakReference<Activity>> screens;
        synchronized (MyActivityManager.getInstance()) {
            screens = new ArrayList<>((List<java.lang.ref.WeakReference<Activity>>) known.get(MyActivityManager.getInstance()));
        }
        for (java.lang.ref.WeakReference<Activity> ref : screens) {
            Activity screen = ref.get();
            if (screen == null) continue;
            try {
                screen.finish();
            } catch (Throwable ignored) {
                // a screen of an earlier test's application
            }
            EventBus.getDefault().unregister(screen);
            if (screen instanceof FragmentActivity) silence(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
        }
        // nor are they made anew when the night mode changes (AppCompat keeps every screen it has seen)
        java.lang.reflect.Field seen = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        seen.setAccessible(true);
        ((java.util.Collection<?>) seen.get(null)).clear();
    }

    private static void silence(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            EventBus.getDefault().unregister(f);
            if (f.getHost() != null) silence(f.getChildFragmentManager().getFragments());
        }
    }

    /**
     * Taps the view as a finger would: a list or scroll view around it first scrolls it into view, and the
     * tap fails unless the view is shown, has a size and lies at least partly inside its window.
     */
    static void tap(View view) {
        reach(view).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the tab at the index of a tab row (a TabLayout or the app's sliding tab strip). */
    static void tapTab(View tabs, int index) {
        tap(tabs instanceof com.google.android.material.tabs.TabLayout
                ? ((com.google.android.material.tabs.TabLayout) tabs).getTabAt(index).view
                : ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(index));
        slide(tabs); // the pager slides to the page
    }

    /**
     * Lets the views of the window that slide (pagers, drawers) end their slide: time passes and the
     * window draws its frames, as a device's screen does (a slide moves on when a frame is drawn).
     */
    static void slide(View inWindow) {
        View root = inWindow.getRootView();
        for (int frame = 0; frame < 3; frame++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Holds a finger on the view, reached as {@link #tap} reaches it. */
    static void press(View view) {
        reach(view).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** Binds the app's music service as Android would (the host binds no service by itself); returns its player. */
    static IMusicServiceAidl musicService() {
        Intent bind = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.brivarel.project.conversation.music.MusicService.class);
        com.brivarel.project.conversation.music.MusicService service = Robolectric.buildService(
                com.brivarel.project.conversation.music.MusicService.class, bind).create().get();
        IMusicServiceAidl player = IMusicServiceAidl.Stub.asInterface(service.onBind(bind));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), player.asBinder());
        return player;
    }

    /** The settings screen, from the settings icon of the main screen's profile tab. */
    static com.brivarel.project.ux.activity.SettingActivity settingsFrom(FragmentActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        tapTab(home.requireView().findViewById(R.id.tabLayout), 0);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof com.brivarel.project.ux.fragment.ProfileFragment) {
                tap(((com.brivarel.project.databinding.FragmentProfileBinding)
                        ((com.brivarel.project.ux.fragment.ProfileFragment) f).getDataBinding()).ivSetting);
            }
        }
        return Robolectric.buildActivity(com.brivarel.project.ux.activity.SettingActivity.class,
                started(com.brivarel.project.ux.activity.SettingActivity.class)).setup().get();
    }

    /** The kinds of space in the order of the search screen's tabs: chat, call, music, film, book. */
    private static final List<Integer> SEARCH_TABS = List.of(0, 7, 1, 6, 5);

    /**
     * Goes into a space as a user does from the home screen: the search button, the space's name and the
     * search key, the tab of its kind, its tile. Returns the room screen that the app starts.
     */
    static org.robolectric.android.controller.ActivityController<com.brivarel.audioChatroom.activity.ChatRoomActivity> enterBySearch(
            FragmentActivity main, String name, int type) {
        tap(main.findViewById(R.id.fab_search));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class)).setup().get();
        android.widget.EditText words = search.findViewById(R.id.etSearch);
        tap(words);
        words.setText(name);
        words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        int tab = SEARCH_TABS.indexOf(type);
        tapTab(search.findViewById(R.id.tlSpace), tab);
        settle(); // the page shows what the search found
        ViewGroup list = ((SearchActivity.CustomViewPageAdapter) ((androidx.viewpager.widget.ViewPager) search.findViewById(R.id.vpSpace))
                .getAdapter()).getFraments().get(tab).getView().findViewById(R.id.recycler_view);
        View[] tile = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (ChatRoomTest.shows(list.getChildAt(i), name)) tile[0] = list.getChildAt(i);
            }
            return tile[0] != null;
        });
        tap(tile[0]);
        for (Fragment f : search.getSupportFragmentManager().getFragments()) { // a first visit's rules, agreed to
            if (f instanceof com.brivarel.project.ux.dialog.SpaceCeremonyFragment && f.getView() != null) tap(f.getView().findViewById(R.id.tvConfirm));
        }
        Intent room = started(com.brivarel.audioChatroom.activity.ChatRoomActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the router's one-second lock against double taps runs out
        return Robolectric.buildActivity(com.brivarel.audioChatroom.activity.ChatRoomActivity.class, room).setup();
    }

    /** The last screen of that kind that the app asked to start (other started screens are passed over). */
    static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The view as a finger finds it: scrolled into view, shown, sized and in its window. */
    static View reach(View view) {
        ShadowLooper.idleMainLooper();
        // where the view sits: a child's index, or a list's adapter position
        List<int[]> steps = new ArrayList<>();
        View root = view;
        while (root.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root.getParent();
            steps.add(0, parent instanceof RecyclerView
                    ? new int[]{1, ((RecyclerView) parent).getChildAdapterPosition(root)} : new int[]{0, parent.indexOfChild(root)});
            root = parent;
        }
        // the window lays everything out at its own size again, and each list scrolls to the row
        view.requestLayout();
        ShadowLooper.idleMainLooper();
        View at = root;
        for (int[] step : steps) {
            if (step[0] == 1 && step[1] >= 0) {
                RecyclerView list = (RecyclerView) at;
                list.scrollToPosition(step[1]);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(step[1]);
                at = holder == null ? null : holder.itemView;
            } else {
                at = at instanceof ViewGroup ? ((ViewGroup) at).getChildAt(step[1]) : null;
            }
            if (at == null) break;
        }
        if (at != null) view = at;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown() && view.isAttachedToWindow());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies outside its window", view.getGlobalVisibleRect(new Rect()));
        return view;
    }

    /** A request of another user straight to the backend stand-in (the app under test is someone else). */
    static String http(String method, String path, String token, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + backend.Backend.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("accessToken", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private TestBackend() {
    }
}
