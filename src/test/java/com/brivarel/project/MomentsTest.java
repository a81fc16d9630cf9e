/*
 * Runs the app's moments screens end to end under Robolectric against the local test backend,
 * checking both what the screens show and what the backend then stores. Each test logs seed users
 * in through the real account API, and the session saved in UserManager is shared state: whoever
 * logged in last is the author of later posts and the viewer of the screens built afterwards.
 * Tests then build activities, tap views and read results back through the same APIs. The helpers
 * turn API calls into values (await), find rows in laid-out lists (row, listShows), and find
 * fragments or dialogs once their views exist (find, shown, opens). ImPeer connects a second IM
 * client as another user so messages the app sends can be checked.
 */
package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivarel.project.bean.DiscussBean;
import com.brivarel.project.bean.MomentBean;
import com.brivarel.project.common.network.api.AccountApi;
import com.brivarel.project.common.network.api.MomentsApi;
import com.brivarel.project.common.network.bean.account.UserLoginResponse;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.home.fragment.MomentsFragment;
import com.brivarel.project.moments.MomentPhotosPreviewActivity;
import com.brivarel.project.moments.MomentsDetailActivity;
import com.brivarel.project.moments.dialog.MomentMenuDialog;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.ux.dialog.AlertFragment;
import com.brivarel.project.ux.dialog.ShareMomentFragment;

import com.brivarel.project.common.network.api.UserApi;
import com.brivarel.project.moments.PostMomentActivity;
import com.brivarel.project.moments.dialog.MomentImageDialog;
import com.brivarel.project.ux.activity.ChatActivity;
import com.brivarel.project.ux.activity.UserInfoActivity;
import com.brivarel.project.ux.fragment.ProfileFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.brivarel.project.common.network.api.CommentApi;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.comment.LeaveMsg;
import com.brivarel.project.moments.dialog.MomentDiscussDialog;
import com.brivarel.project.ux.component.MoreFragment;

import com.brivarel.project.common.im.message.CustomizeMessage;

import io.reactivex.Observable;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Moments (feed, detail and comments, photo viewer, posting, sharing) and profiles. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    /**
     * Before each test the backend is started and any saved user is cleared, so every test begins
     * logged out and must log in itself.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        UserManager.Companion.get().clearUserInfo();
    }

    // ---- helpers ----

    /** Waits for one answer of an app API call; fails on an error. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> call) {
        // Success and error both land in the same reference, so a non-null value means the call
        // answered; a later emission overwrites an earlier one.
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        // Control stays here until the call has stored something; a call that finishes without
        // emitting never satisfies this check.
        TestBackend.waitFor(() -> result.get() != null);
        // An error answer is rethrown as an AssertionError, so a failing backend call fails the
        // test at the line that awaited it.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        return (T) result.get();
    }

    /** Logs a seed user in through the app's password login call and keeps the session as the app does. */
    private static UserInfo login(String phone) {
        // Only the user part of the login answer is returned; signIn is used directly when the IM
        // token is needed too.
        return signIn(phone).user;
    }

    private static UserLoginResponse signIn(String phone) {
        // Every seed phone number is logged in with the same password.
        UserLoginResponse res = await(AccountApi.INSTANCE.loginByPassword(phone, "pass1234"));
        // Saving over the previous session switches the acting user, so calls after this run as
        // this phone's user.
        UserManager.Companion.get().saveUserInfo(res.user);
        UserManager.Companion.get().saveUserToken(res.accessToken);
        // The IM token is kept with the session; ImPeer connects with the same field from the
        // login answer.
        UserManager.Companion.get().saveUserRcToken(res.rcToken);
        return res;
    }

    private static MomentBean post(String content, String... photos) {
        MomentBean bean = new MomentBean();
        bean.content = content;
        // With no photo arguments the bean carries null rather than an empty array, so a text-only
        // moment has no photo list.
        bean.photos = photos.length == 0 ? null : photos;
        return await(MomentsApi.INSTANCE.postMoment(bean));
    }

    private static MomentBean fetch(long id) {
        return await(MomentsApi.INSTANCE.getMoment(id));
    }

    private static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call yields the next started screen
        // once, and a later call sees only newer starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the app run for a while (answers that should change nothing). */
    private static void pause(long ms) {
        // The deadline is fixed once, so the wait lasts at least ms milliseconds; for example
        // pause(1500) keeps idling the main looper for 1.5 seconds.
        long end = System.currentTimeMillis() + ms;
        TestBackend.waitFor(() -> {
            // Idling inside the check lets posted main-thread work run during the pause, so any
            // late answer would already have changed the screen.
            idle();
            return System.currentTimeMillis() > end;
        });
    }

    private static void idle() {
        // Runs main-looper tasks due within the next second of the looper clock, so short delayed
        // posts fire as well as immediate ones.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Lays the list out tall enough and returns the first row whose view matches. */
    static RecyclerView.ViewHolder row(RecyclerView list, Predicate<View> match) {
        // Holds the match across check runs, since the check lambda can only return a boolean.
        AtomicReference<RecyclerView.ViewHolder> found = new AtomicReference<>();
        TestBackend.waitFor(() -> {
            // Width is exact at 720 and height at most 20000 so the list binds far more rows than
            // a screen would, making most items reachable by position.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            // Layout height is at least 20000 even when the measured height is smaller, so rows
            // below the first screen still get view holders.
            list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 20000));
            // Layout repeats on each run of the check, so rows bound after an answer arrives are
            // found; positions without a holder return null and are skipped.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                if (h != null && match.test(h.itemView)) {
                    // The first matching row in adapter order wins; if none ever matches, the
                    // method returns null.
                    found.set(h);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    static Predicate<View> showing(String text) {
        return v -> {
            // Rows without a tvContent view never match, so headers and other row kinds are passed
            // over.
            TextView content = v.findViewById(R.id.tvContent);
            // contentEquals compares the shown text as a CharSequence, so styled text still
            // matches when its characters are equal.
            return content != null && text.contentEquals(content.getText());
        };
    }

    private static boolean listShows(RecyclerView list, String text) {
        // Unlike row this makes one pass without waiting, so callers run it inside their own wait
        // after idling the looper.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Here the height is laid out at exactly 20000, enough to bind the rows these tests post.
        list.layout(0, 0, 720, 20000);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && showing(text).test(h.itemView)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        // Searches depth first: a fragment is checked before the fragments it hosts, and the first
        // match in manager order is returned.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (F) f;
            // Only added fragments are searched into, since a fragment not attached to a host
            // cannot give its child manager.
            if (f.isAdded()) {
                F inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        // Null means no fragment of this type anywhere below this manager.
        return null;
    }

    private static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        AtomicReference<F> f = new AtomicReference<>();
        // A dialog or tab fragment appears only after its transaction runs on the main looper, so
        // each run idles first.
        TestBackend.waitFor(() -> {
            idle();
            f.set(find(activity.getSupportFragmentManager(), type));
            // Waiting also for a view means callers can look up child views on the result at once.
            return f.get() != null && f.get().getView() != null;
        });
        return f.get();
    }

    /** The dialog of this type that the action brings up (the screen may show others already). */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F opens(FragmentActivity activity, Class<F> type, Runnable action) {
        // The snapshot lets the method skip dialogs of the same type already on screen, returning
        // only one the action adds.
        List<Fragment> before = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        action.run();
        AtomicReference<F> f = new AtomicReference<>();
        TestBackend.waitFor(() -> {
            idle();
            for (Fragment x : activity.getSupportFragmentManager().getFragments()) {
                // The loop keeps overwriting, so if the action adds several new matches the last
                // one in manager order is returned.
                if (type.isInstance(x) && !before.contains(x) && x.getView() != null) f.set((F) x);
            }
            return f.get() != null;
        });
        return f.get();
    }

    /** The moments tab (tab 2) of the main screen. */
    static RecyclerView momentsTab(MainActivity main) {
        // Tab index 2 of the tab layout in the fragment held by flContent is the moments tab;
        // tapping it makes the moments list appear.
        TestBackend.tapTab(main.getSupportFragmentManager().findFragmentById(R.id.flContent).requireView().findViewById(R.id.tabLayout), 2);
        MomentsFragment moments = shown(main, MomentsFragment.class);
        // The list returned is the moments feed's RecyclerView, which later checks lay out and
        // search.
        return moments.getView().findViewById(R.id.recyclerView);
    }

    // ---- feed ----

    @Test
    public void feedListsMomentsAndLikesAndDeletesThem() {
        // Another user posts first, then the test switches to the main viewer, so the feed holds
        // one moment from each.
        login("13800000002");
        MomentBean theirs = post("feed: from the night train");
        UserInfo me = login("13800000001");
        MomentBean mine = post("feed: my own moment");

        // The main screen is built after the last login, so it runs as the viewer with the saved
        // session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = momentsTab(main);

        View theirRow = row(list, showing("feed: from the night train")).itemView;
        // The creator name shown must be the seed name of the user who posted this moment.
        assertEquals("夜行列车", ((TextView) theirRow.findViewById(R.id.tvCreatorName)).getText().toString());
        TestBackend.tap(theirRow.findViewById(R.id.ivLike));
        // The like is confirmed on the backend by fetching the moment until it reports liked.
        TestBackend.waitFor(() -> fetch(theirs.id).isLike());
        // With one like from one viewer the stored count is exactly one.
        assertEquals(1, fetch(theirs.id).favouriteCount);
        // The row is found again on each run because the adapter may rebind it after the like, and
        // its like label must read 1.
        TestBackend.waitFor(() -> "1".contentEquals(((TextView) row(list, showing("feed: from the night train"))
                .itemView.findViewById(R.id.tvLike)).getText()));

        // delete my own moment through its menu and the confirmation
        TestBackend.tap(row(list, showing("feed: my own moment")).itemView.findViewById(R.id.ivMenu));
        // The menu on the viewer's own moment hides the report item.
        MomentMenuDialog menu = shown(main, MomentMenuDialog.class);
        assertEquals(View.GONE, menu.getView().findViewById(R.id.flReport).getVisibility());
        // Tapping delete opens a confirmation; opens waits for that new AlertFragment rather than
        // any already shown.
        AlertFragment confirm = opens(main, AlertFragment.class, () -> TestBackend.tap(menu.getView().findViewById(R.id.flDelete)));
        TestBackend.tap(confirm.getView().findViewById(R.id.tvConfirm));
        // Deletion reaches the list only after the answer comes back, so the main looper is idled
        // until the row is gone.
        TestBackend.waitFor(() -> {
            idle();
            return !listShows(list, "feed: my own moment");
        });
        // The first page of 20 is read back to check the backend, not just the screen.
        List<MomentBean> left = await(MomentsApi.INSTANCE.getMoments(1, 20, 0));
        // Only the viewer's own moment is gone; the other user's moment must still be stored.
        assertTrue(left.stream().noneMatch(m -> m.id.equals(mine.id)));
        assertTrue(left.stream().anyMatch(m -> m.id.equals(theirs.id)));
        assertNotNull(me);
    }

    // ---- detail and comments ----

    @Test
    public void detailOpensFromTheFeedAndTakesComments() {
        // The author posts, then the viewer logs in, so the detail screen is opened on someone
        // else's moment.
        login("13800000003");
        MomentBean theirs = post("detail: sea salt soda");
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = momentsTab(main);
        // Tapping the moment body only records a start intent, so the detail screen is built by
        // hand from that intent.
        TestBackend.tap(row(list, showing("detail: sea salt soda")).itemView.findViewById(R.id.momentView));
        Intent open = nextStarted();
        assertEquals(MomentsDetailActivity.class.getName(), open.getComponent().getClassName());

        // Building from the recorded intent gives the detail screen the same extras the feed
        // passed.
        MomentsDetailActivity detail = Robolectric.buildActivity(MomentsDetailActivity.class, open).setup().get();
        TestBackend.settle();
        // Before any comment the count label must show the zero-comment text.
        assertEquals("0条评论", ((TextView) detail.findViewById(R.id.tvDiscussCount)).getText().toString());
        EditText input = detail.findViewById(R.id.edDiscuss);
        input.setText("detail: nice one");
        // The send action goes through the text field's editor action handling, as a keyboard's
        // send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        // The row lookup waits until the new comment is bound in the comment list.
        View comment = row(comments, showing("detail: nice one")).itemView;
        assertEquals("1条评论", ((TextView) detail.findViewById(R.id.tvDiscussCount)).getText().toString());
        // The backend must hold exactly this one comment, with the text as typed.
        List<DiscussBean> stored = await(MomentsApi.INSTANCE.getMomentDiscuss(theirs.id, 1, 20));
        assertEquals(1, stored.size());
        assertEquals("detail: nice one", stored.get(0).getContent());

        // A like on the comment row is checked by polling the first stored comment until it
        // reports liked.
        TestBackend.tap(comment.findViewById(R.id.ivLike));
        TestBackend.waitFor(() -> await(MomentsApi.INSTANCE.getMomentDiscuss(theirs.id, 1, 20)).get(0).isLike());
    }

    // ---- photo viewer ----

    @Test
    public void aFeedPhotoOpensTheViewerAtThatPhoto() {
        login("13800000002");
        // Photo URLs point at the backend's oss path on the loopback address, on the port the
        // backend reports.
        String base = "http://127.0.0.1:" + backend.Backend.port() + "/oss/";
        // Two photos give the feed row a pager with two pages.
        post("photos: two of them", base + "a.jpg", base + "b.jpg");
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = momentsTab(main);
        View r = row(list, showing("photos: two of them")).itemView;
        androidx.viewpager2.widget.ViewPager2 pager = r.findViewById(R.id.vpImages);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // A ViewPager2 keeps its pages in an internal RecyclerView, which is its first child, so a
        // page's view can be reached by position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Tapping page 0 must open the viewer at that same photo.
        TestBackend.tap(pages.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        assertEquals(MomentPhotosPreviewActivity.class.getName(), open.getComponent().getClassName());

        MomentPhotosPreviewActivity viewer = Robolectric.buildActivity(MomentPhotosPreviewActivity.class, open).setup().get();
        ViewPager images = viewer.findViewById(R.id.vpImages);
        // The viewer's pager holds both photos and starts at index 0, the one tapped.
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(0, images.getCurrentItem());
        // Delete is hidden when viewing photos from the feed; the posting flow later shows it.
        assertEquals(View.GONE, viewer.findViewById(R.id.tvDelete).getVisibility());
    }

    @Test
    public void aFeedPhotoIsSavedToTheGalleryFromTheViewer() {
        login("13800000002");
        // One photo under the backend's oss path gives an image the viewer can download and save.
        post("photos: one to keep", "http://127.0.0.1:" + backend.Backend.port() + "/oss/covers/m1.png");
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View r = row(momentsTab(main), showing("photos: one to keep")).itemView;
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) r.findViewById(R.id.vpImages)).getChildAt(0);
        TestBackend.tap(pages.findViewHolderForAdapterPosition(0).itemView);
        MomentPhotosPreviewActivity viewer = Robolectric.buildActivity(MomentPhotosPreviewActivity.class, nextStarted()).setup().get();
        // the system gallery (MediaStore) stands in as one stream for the next inserted picture
        java.io.ByteArrayOutputStream gallery = new java.io.ByteArrayOutputStream();
        // Inserts into the shadow content resolver then receive ids starting at 0.
        shadowOf(viewer.getContentResolver()).setNextDatabaseIdForInserts(0);
        // Ids 0 and 1 both write into the same buffer, so the saved picture is caught whichever of
        // the two ids its insert gets.
        for (int id = 0; id < 2; id++) {
            shadowOf(viewer.getContentResolver()).registerOutputStream(
                    android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), gallery);
        }
        TestBackend.tap(viewer.findViewById(R.id.tvSave));
        // Saving ends with a toast; the wait holds until the latest toast is the saved message.
        TestBackend.waitFor(() -> "已保存到0305/images".equals(ShadowToast.getTextOfLatestToast()));
        // The first insert must target the external images collection, the shared gallery.
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(viewer.getContentResolver()).getInsertStatements().get(0).getUri());
        // The written bytes must decode as a bitmap, proving a real image reached the gallery
        // stream.
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()));
    }

    // ---- share ----

    @Test
    public void shareMenuCopiesTheMomentsLink() {
        login("13800000002");
        String base = "http://127.0.0.1:" + backend.Backend.port() + "/oss/";
        // Two photos are attached so the share sheet has a moment with images to share.
        MomentBean theirs = post("share: worth a link", base + "a.jpg", base + "b.jpg");
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = momentsTab(main);
        TestBackend.tap(row(list, showing("share: worth a link")).itemView.findViewById(R.id.ivMenu));
        MomentMenuDialog menu = shown(main, MomentMenuDialog.class);
        // Someone else's moment offers no delete in its menu.
        assertEquals(View.GONE, menu.getView().findViewById(R.id.flDelete).getVisibility());
        TestBackend.tap(menu.getView().findViewById(R.id.flShare));
        ShareMomentFragment share = shown(main, ShareMomentFragment.class);
        // The share sheet offers a copy-link action.
        assertEquals(View.VISIBLE, share.getView().findViewById(R.id.flCopyLink).getVisibility());
        // the sheet as the system recreates it gets back only its arguments, and still shows the moment
        ShareMomentFragment restored = new ShareMomentFragment();
        // The rebuilt sheet gets only the first sheet's arguments, so the moment must be read from
        // them.
        restored.setArguments(share.getArguments());
        restored.show(main.getSupportFragmentManager(), "restored");
        idle();
        assertEquals(View.VISIBLE, restored.getView().findViewById(R.id.flCopyLink).getVisibility());
        // Dismissing while allowing state loss removes the rebuilt sheet without needing saved
        // state.
        restored.dismissAllowingStateLoss();
        // The copy action is tapped on the first sheet, which is still shown.
        TestBackend.tap(share.getView().findViewById(R.id.ivLCopyLink));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        TestBackend.waitFor(() -> {
            idle();
            // The clipboard's first item must end with the moment's share path and its id.
            return clip.hasPrimaryClip() && clip.getPrimaryClip().getItemAt(0).getText().toString()
                    .endsWith("share/moments/" + theirs.id);
        });
    }
    // ---- post a moment ----

    /** A small image file standing for one the user picks from the gallery. */
    private static File pictureFile(String name) throws Exception {
        // The file goes in the app's cache directory, so Uri.fromFile gives a file URI the app can
        // read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 64 by 48 bitmap is enough to give a small valid PNG.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void thePlusButtonPostsAMomentWithAPickedPicture() throws Exception {
        // A user with no earlier moment in these tests posts, so the newest stored moment is this
        // post.
        login("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is kept from before posting so the later check sees the same feed reload.
        RecyclerView list = momentsTab(main);
        // The floating create button records a start of the post screen.
        TestBackend.tap(shown(main, MomentsFragment.class).getView().findViewById(R.id.fab_create));
        Intent open = nextStarted();
        assertEquals(PostMomentActivity.class.getName(), open.getComponent().getClassName());

        PostMomentActivity post = Robolectric.buildActivity(PostMomentActivity.class, open).setup().get();
        ((EditText) post.findViewById(R.id.etContent)).setText("post: a picture of the sea");
        RecyclerView images = post.findViewById(R.id.rvImages);
        // Any row matches, so the first row of the picture list is tapped, which opens the
        // image-source dialog.
        TestBackend.tap(row(images, v -> true).itemView);
        MomentImageDialog source = shown(post, MomentImageDialog.class);
        TestBackend.tap(source.getView().findViewById(R.id.tvGallery));
        // Choosing the gallery starts an activity for a result, which the test reads back instead
        // of running a picker.
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Handing back RESULT_OK with a file URI plays the part of the gallery's answer to the
        // app.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile("sea.png"))));
        // After one pick the list has two rows, the picked picture and the first row.
        assertEquals(2, images.getAdapter().getItemCount());

        TestBackend.tap(post.findViewById(R.id.tvPost));
        // The post screen finishes once posting succeeds, so the wait idles until it is finishing.
        TestBackend.waitFor(() -> {
            idle();
            return post.isFinishing();
        });
        // The first item of the first page is taken as the newest moment, the one just posted.
        MomentBean stored = await(MomentsApi.INSTANCE.getMoments(1, 20, 0)).get(0);
        assertEquals("post: a picture of the sea", stored.content);
        assertEquals(1, stored.photos.length);
        // The stored photo is a backend oss URL, so the picked file was uploaded rather than
        // stored as a local URI.
        assertTrue(stored.photos[0].startsWith("http://127.0.0.1:" + backend.Backend.port() + "/oss/"));
        // the feed reloads and shows the new moment
        TestBackend.waitFor(() -> {
            idle();
            return listShows(list, "post: a picture of the sea");
        });
    }

    // ---- my profile ----

    @Test
    public void myProfileShowsMeAndMyMomentsAndDeletesOne() {
        // The viewer logs in and posts, so the profile shows their own moment.
        UserInfo me = login("13800000003");
        post("profile: a day at the sea");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Tab 0 of the home tab layout is the profile tab.
        TestBackend.tapTab(home.requireView().findViewById(R.id.tabLayout), 0);
        // ProfileFragment is a child of the home fragment; findFirst().get() throws if none is
        // there.
        ProfileFragment profile = (ProfileFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).findFirst().get();
        RecyclerView list = profile.getView().findViewById(R.id.recycler_view);
        // The header row is the one with a tv_create_time view, which moment rows lack.
        View top = row(list, v -> v.findViewById(R.id.tv_create_time) != null).itemView;
        // The header title fills in asynchronously, so the wait holds until it shows the user's
        // name.
        TestBackend.waitFor(() -> me.name.contentEquals(((TextView) top.findViewById(R.id.tvTitle)).getText()));
        TestBackend.tap(row(list, showing("profile: a day at the sea")).itemView.findViewById(R.id.ivMenu));
        MomentMenuDialog menu = shown(main, MomentMenuDialog.class);
        // The delete item opens a confirmation, and its confirm button is tapped at once.
        TestBackend.tap(opens(main, AlertFragment.class, () -> TestBackend.tap(menu.getView().findViewById(R.id.flDelete)))
                .getView().findViewById(R.id.tvConfirm));
        // The row disappears only after the delete answer is handled, so the looper is idled until
        // then.
        TestBackend.waitFor(() -> {
            idle();
            return !listShows(list, "profile: a day at the sea");
        });
        // The backend timeline must keep no entry of type 3 for this user after the delete.
        assertTrue(await(UserApi.INSTANCE.fetchTimeLine(me.id, 1, 20)).stream().noneMatch(r -> r.type == 3));
    }

    // ---- another user's profile ----

    @Test
    public void aNameInTheFeedOpensThatProfileWithLikeAndChat() {
        // The full login answer is kept because ImPeer needs this user's IM token.
        UserLoginResponse signedIn = signIn("13800000002");
        UserInfo them = signedIn.user;
        post("other: night train again");
        // The peer connects as the author before the session switches to the viewer.
        ImPeer peer = new ImPeer(signedIn);
        login("13800000001");
        // The main screen is waited on until the app's IM client is connected, so later messages
        // can be sent.
        MainActivity main = mainConnectedAs("10001");
        RecyclerView feed = momentsTab(main);
        // Tapping the creator's name opens that user's profile screen.
        TestBackend.tap(row(feed, showing("other: night train again")).itemView.findViewById(R.id.tvCreatorName));
        Intent open = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());

        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        RecyclerView list = profile.findViewById(R.id.recyclerView);
        // The returned row is not used; the call waits until the author's moment is listed on
        // their profile.
        row(list, showing("other: night train again"));
        // Another user's profile offers chat.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tvChat).getVisibility());

        TestBackend.tap(profile.findViewById(R.id.ivDailyLove));
        // The like is confirmed by polling the author's info until it reports liked.
        TestBackend.waitFor(() -> await(UserApi.INSTANCE.getUserInfo(them.id)).isLike);
        // Liking from the profile also opens a chat with that user.
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The peer must hear the text message and then a message whose content class is
        // ImageMessage.
        peer.waitFor("今日份喜欢你");
        peer.waitFor("ImageMessage");
        // The peer is disconnected before opening chat again, as no further messages are checked.
        peer.client.disconnect();

        // The chat button opens a chat screen as well.
        TestBackend.tap(profile.findViewById(R.id.tvChat));
        chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }
    // ---- rules behind the screens ----

    @Test
    public void othersMomentsOfferReportNotDeleteAndTheReportReachesTheBackend() {
        login("13800000004");
        MomentBean theirs = post("rules: report me");
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = momentsTab(main);
        TestBackend.tap(row(list, showing("rules: report me")).itemView.findViewById(R.id.ivMenu));
        MomentMenuDialog menu = shown(main, MomentMenuDialog.class);
        // On someone else's moment both delete and copy are hidden.
        assertEquals(View.GONE, menu.getView().findViewById(R.id.flDelete).getVisibility());
        assertEquals(View.GONE, menu.getView().findViewById(R.id.flCopy).getVisibility());
        // the menu as the system recreates it has no listener or owner, so it closes rather than offer dead items
        MomentMenuDialog restored = new MomentMenuDialog();
        restored.show(main.getSupportFragmentManager(), "restored");
        idle();
        // That menu must not be showing once the looper has run.
        assertFalse(restored.getDialog() != null && restored.getDialog().isShowing());
        // The report is checked in what the process prints, so standard output is swapped for a
        // buffer.
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        // Autoflush on the print stream makes each printed line reach the buffer at once.
        System.setOut(new java.io.PrintStream(printed, true));
        try {
            // the reasons sheet opens on the activity the app tracks as the top one
            FragmentActivity top = (FragmentActivity) ActivityUtils.getTopActivity();
            MoreFragment reasons = opens(top, MoreFragment.class, () -> TestBackend.tap(menu.getView().findViewById(R.id.flReport)));
            RecyclerView rows = reasons.getView().findViewById(R.id.rvMore);
            // The first reason row is tapped, which the later check expects to be the
            // advertising-or-other reason.
            TestBackend.tap(row(rows, v -> true).itemView);
            // Waits until a report line naming the viewer's id has been printed.
            TestBackend.waitFor(() -> printed.toString().contains("report from 10001"));
        } finally {
            // Standard output is restored even when the wait fails, so later tests print normally.
            System.setOut(out);
        }
        String report = printed.toString();
        // The printed report must carry msgType 3 and the moment's id as msgId; the whole output
        // is the failure message.
        assertTrue(report, report.contains("\"msgType\":\"3\"") && report.contains("\"msgId\":\"" + theirs.id + "\""));
        // The reason text must be the app's own ad_or_other string.
        assertTrue(report, report.contains("\"reason\":\"" + main.getString(R.string.ad_or_other) + "\""));
    }

    @Test
    public void aBoardPostGoesToItsSpaceAndAnEmptyPostIsRefused() throws Exception {
        login("13800000002");
        // The space bean carries only an id and a name, enough for posting to that space.
        ConversationBean space = new ConversationBean();
        space.id = "20002";
        space.name = "周末去哪儿";
        // Navigation goes through the router path with the space as a parcelable extra, as the app
        // opens this screen.
        ARouter.getInstance().build("/jump/post/moment").withParcelable("conversationBean", space).navigation();
        Intent open = nextStarted();
        PostMomentActivity post = Robolectric.buildActivity(PostMomentActivity.class, open).setup().get();

        // nothing written, nothing picked: the backend refuses it and the screen stays
        TestBackend.tap(post.findViewById(R.id.tvPost));
        pause(1500);
        assertFalse(post.isFinishing());

        // a picked image can be taken out again in the viewer
        RecyclerView images = post.findViewById(R.id.rvImages);
        TestBackend.tap(row(images, v -> true).itemView);
        TestBackend.tap(shown(post, MomentImageDialog.class).getView().findViewById(R.id.tvGallery));
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        // A picked picture is handed back as the gallery result, as in the earlier posting test.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile("park.png"))));
        // The picture at adapter position 0 is tapped on its image view, which opens the preview
        // for a result.
        TestBackend.tap(row(images, v -> images.getChildAdapterPosition(v) == 0)
                .itemView.findViewById(R.id.ivImage));
        ShadowActivity.IntentForResult preview = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(MomentPhotosPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        // The preview is built from the recorded intent, so it is in the posting flow where delete
        // is shown.
        MomentPhotosPreviewActivity viewer = Robolectric.buildActivity(MomentPhotosPreviewActivity.class, preview.intent).setup().get();
        TestBackend.tap(viewer.findViewById(R.id.tvDelete));
        // Deleting needs the confirmation dialog, so its confirm button is tapped.
        TestBackend.tap(shown(viewer, AlertFragment.class).getView().findViewById(R.id.tvConfirm));
        idle();
        // The viewer finishes after the confirmed delete.
        assertTrue(viewer.isFinishing());
        // The viewer's result is handed back to the post screen by hand, since the two built
        // activities are not linked.
        shadowOf(post).receiveResult(preview.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        // With the picture removed only one row remains in the picture list.
        assertEquals(1, images.getAdapter().getItemCount());

        ((EditText) post.findViewById(R.id.etContent)).setText("board: see you at the park");
        TestBackend.tap(post.findViewById(R.id.tvPost));
        TestBackend.waitFor(() -> {
            idle();
            return post.isFinishing();
        });
        // The board for space 20002 is read newest first, sorted by createTime descending.
        List<LeaveMsg> board = await(CommentApi.INSTANCE.fetchMessageBoardMessageList(null, "20002", 1, 20, "createTime,desc"));
        // The newest board entry must be the text just posted.
        assertEquals("board: see you at the park", board.get(0).content);
        // The post must not appear in the moments feed as a moment without a room.
        assertTrue(await(MomentsApi.INSTANCE.getMoments(1, 20, 0)).stream()
                .noneMatch(m -> "board: see you at the park".equals(m.content) && m.roomId == null));
    }

    @Test
    public void aTooLongCommentIsKeptBackAndMyCommentCanBeDeleted() {
        login("13800000003");
        MomentBean mine = post("rules: comment on me");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.tap(row(momentsTab(main), showing("rules: comment on me")).itemView.findViewById(R.id.momentView));
        Intent open = nextStarted();
        MomentsDetailActivity detail = Robolectric.buildActivity(MomentsDetailActivity.class, open).setup().get();
        EditText input = detail.findViewById(R.id.edDiscuss);
        // A string of 151 x characters, built by filling a char array and replacing its zero
        // chars.
        String tooLong = new String(new char[151]).replace('\0', 'x');
        input.setText(tooLong);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The long comment is kept back: after the pause the text is still in the field.
        pause(1500);
        assertEquals(tooLong, input.getText().toString());
        // Nothing was stored for the moment.
        assertTrue(await(MomentsApi.INSTANCE.getMomentDiscuss(mine.id, 1, 20)).isEmpty());

        input.setText("rules: my own comment");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        // The viewer's own comment opens a menu from its menu icon.
        TestBackend.tap(row(comments, showing("rules: my own comment")).itemView.findViewById(R.id.ivMenu));
        MomentDiscussDialog menu = shown(detail, MomentDiscussDialog.class);
        // On one's own comment both report and share are hidden.
        assertEquals(View.GONE, menu.getView().findViewById(R.id.flReport).getVisibility());
        assertEquals(View.GONE, menu.getView().findViewById(R.id.flShare).getVisibility());
        // Delete on a comment acts at once, with no confirmation dialog.
        TestBackend.tap(menu.getView().findViewById(R.id.flDelete));
        // The id is read into a local once for use inside the check lambda.
        long id = mine.id;
        TestBackend.waitFor(() -> await(MomentsApi.INSTANCE.getMomentDiscuss(id, 1, 20)).isEmpty());
        TestBackend.waitFor(() -> {
            idle();
            // The count label returns to the zero-comment text once the delete is handled.
            return "0条评论".contentEquals(((TextView) detail.findViewById(R.id.tvDiscussCount)).getText());
        });
        // With no comments left the empty view is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvEmpty).getVisibility());
    }
    /** Another user connected to the IM stand-in beside the app; keeps what user 10001 sends them. */
    private static final class ImPeer {
        /**
         * A copy-on-write list lets the listener add while waitFor reads it and the failure
         * message prints it.
         */
        final List<String> heard = new CopyOnWriteArrayList<>();
        /**
         * A separate client from the app's own singleton, so both users can be connected at once.
         */
        final RongIMClient client = RongIMClient.newClient();

        ImPeer(UserLoginResponse user) {
            // Connects with the peer's own IM token; no callback is passed.
            client.connectUser(user.rcToken, null);
            client.setMessageListener((message, left) -> {
                // Only messages sent by user 10001, the viewer here, are recorded; others are
                // ignored.
                if (!"10001".equals(message.getSenderUserId())) return true;
                if (message.getContent() instanceof CustomizeMessage) {
                    // Custom messages are recorded by the type field of their payload, plain text
                    // by its text, and others by their class's simple name.
                    heard.add(((CustomizeMessage) message.getContent()).getPayLoadJson().optString("type"));
                } else if (message.getContent() instanceof TextMessage) {
                    heard.add(((TextMessage) message.getContent()).getContent());
                } else {
                    heard.add(message.getContent().getClass().getSimpleName());
                }
                // Returning true each time; the listener keeps only the record in heard.
                return true;
            });
        }

        void waitFor(String what) {
            try {
                TestBackend.waitFor(() -> heard.contains(what));
            } catch (AssertionError e) {
                // A timeout is rethrown naming what was expected and everything heard, keeping the
                // original error as cause.
                throw new AssertionError("expected " + what + ", heard " + heard, e);
            }
        }
    }

    /** The main screen, once the app's IM client is connected as the logged-in user. */
    private static MainActivity mainConnectedAs(String uid) {
        // The main screen is built first, since it is what connects the app's IM client.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the app's singleton client reports this user id and a CONNECTED status.
        TestBackend.waitFor(() -> uid.equals(RongIMClient.getInstance().getCurrentUserId())
                && RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        return main;
    }

    @Test
    public void aLikeAndACommentOnSomeonesMomentReachThemOverIm() {
        // The author's full login answer is kept so the peer can connect with its IM token.
        UserLoginResponse author = signIn("13800000004");
        post("im: tell me about it");
        ImPeer peer = new ImPeer(author);
        // The peer is disconnected in finally so a failure does not leave its connection open.
        try {
            login("13800000001");
            MainActivity main = mainConnectedAs("10001");
            RecyclerView list = momentsTab(main);
            TestBackend.tap(row(list, showing("im: tell me about it")).itemView.findViewById(R.id.ivLike));
            // Liking someone else's moment must send them a custom message of type likeMemont.
            peer.waitFor("likeMemont");

            // The comment icon opens the detail screen with triggerComment set.
            TestBackend.tap(row(list, showing("im: tell me about it")).itemView.findViewById(R.id.ivDiscuss));
            Intent open = nextStarted();
            assertTrue(open.getBooleanExtra("triggerComment", false));
            MomentsDetailActivity detail = Robolectric.buildActivity(MomentsDetailActivity.class, open).setup().get();
            EditText input = detail.findViewById(R.id.edDiscuss);
            input.setText("im: told you");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // Sending a comment must reach the author as a custom message of type commentMemont.
            peer.waitFor("commentMemont");
        } finally {
            peer.client.disconnect();
        }
    }

    // ---- a voice clip with the post ----

    @Test
    public void aHeldRecordButtonAddsAVoiceClipToThePostAndTheFeedPlaysIt() throws Exception {
        // the microphone: silence at the pace a device delivers it (44.1 kHz, 16 bit, mono)
        AtomicLong heard = new AtomicLong();
        // The shadow microphone is replaced by a source that paces reads and counts bytes.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // 88200 bytes per second is 44100 samples of two bytes, so a 4096-byte read
                    // sleeps about 46 ms.
                    Thread.sleep(size * 1000L / 88200);
                } catch (InterruptedException e) {
                    // An interrupted read reports no bytes.
                    return 0;
                }
                // Counts every byte handed over, so the test knows how much sound was recorded.
                heard.addAndGet(size);
                return size;
            }
        });
        try {
            login("13800000004");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = momentsTab(main);
            momentsTab(main);
        TestBackend.tap(shown(main, MomentsFragment.class).getView().findViewById(R.id.fab_create));
            PostMomentActivity post = Robolectric.buildActivity(PostMomentActivity.class, nextStarted()).setup().get();
            ((EditText) post.findViewById(R.id.etContent)).setText("voice: listen to the rain");

            // hold the record button until the microphone has given three seconds of sound
            View record = post.findViewById(R.id.tvRecord);
            // A down event with no up yet holds the record button, so recording runs.
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // 3 times 88200 is 264600 bytes, three seconds of sound at this pace.
            TestBackend.waitFor(() -> heard.get() >= 3 * 88200);
            // Releasing the button ends the recording, after which the audio view must be visible.
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertEquals(View.VISIBLE, post.findViewById(R.id.audioView).getVisibility());

            // Posting uploads the clip with the moment and finishes the screen.
            TestBackend.tap(post.findViewById(R.id.tvPost));
            TestBackend.waitFor(() -> {
                idle();
                return post.isFinishing();
            });
            MomentBean stored = await(MomentsApi.INSTANCE.getMoments(1, 20, 0)).get(0);
            assertEquals("voice: listen to the rain", stored.content);
            // Three seconds recorded are stored as a duration of 3.
            assertEquals(3, stored.audio.duration);
            // The clip URL must be a wav file under the backend's oss audios path.
            assertTrue(stored.audio.url, stored.audio.url.matches("http://127\\.0\\.0\\.1:" + backend.Backend.port() + "/oss/audios/wav/\\w+\\.wav"));
            byte[] clip;
            // The clip is downloaded straight from its URL to check its content.
            try (java.io.InputStream in = new java.net.URL(stored.audio.url).openStream()) {
                clip = in.readAllBytes();
            }
            // The file must be longer than 44 bytes and start with RIFF, a WAV header with data
            // after it.
            assertTrue(clip.length > 44 && new String(clip, 0, 4).equals("RIFF"));
            // the feed reloads and shows the clip with its length
            TestBackend.waitFor(() -> {
                idle();
                return listShows(list, "voice: listen to the rain");
            });
            View audio = row(list, showing("voice: listen to the rain")).itemView.findViewById(R.id.audioView);
            assertEquals(View.VISIBLE, audio.getVisibility());
            // The feed row shows the clip's length in seconds followed by a double quote.
            assertEquals("3\"", ((TextView) audio.findViewById(R.id.tvAudioDuration)).getText().toString());
        } finally {
            // The microphone source is cleared in finally so other tests get the default.
            ShadowAudioRecord.clearSource();
        }
    }
}
