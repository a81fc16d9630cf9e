package com.brivarel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.brivarel.project.common.user.UserManager;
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

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Messages: the conversation list, system notices, the notification centre, its routes and push. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        UserManager.Companion.get().clearUserInfo();
    }

    // ---- helpers ----

    /** Signs in through the login form with the SMS code (a new number makes a new user); the user's id. */
    static String signIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding form = (ActivityLoginBinding) login.getDataBinding();
        form.etPhone.setText(phone);
        form.tvFetchCode.performClick();
        form.etVerifyCode.setText(TestBackend.smsCodeFor(phone));
        form.ruleCheck.setChecked(true);
        form.tvLogin2.performClick();
        TestBackend.waitFor(() -> UserManager.Companion.get().isLogin());
        return UserManager.Companion.get().getUserInfo().id;
    }

    /** The main screen, once its IM client is connected as the signed-in user. */
    static MainActivity mainScreen(String me) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId())
                && RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        return main;
    }

    /** Another user talking to the app through the IM stand-in. */
    static RongIMClient friend(String id) {
        RongIMClient client = RongIMClient.newClient();
        client.connectUser("im_" + id + "_friend", null);
        return client;
    }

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
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the confirm button of the alert the activity shows. */
    static void confirmAlert(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        AlertFragment alert = find(activity.getSupportFragmentManager().getFragments(), AlertFragment.class);
        assertNotNull("no alert shown", alert);
        alert.requireView().findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next started activity of the given class (others started on the way are skipped). */
    static Intent started(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    static int unreadOf(String conversationTarget) {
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
        TestBackend.waitFor(() -> count[0] >= 0);
        return count[0];
    }

    // ---- E1 conversation list ----

    @Test
    public void conversationListShowsANewChatClearsUnreadAndOpensIt() {
        String me = signIn("13900000101");
        MainActivity main = mainScreen(me);
        friend("10002").sendMessage(Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("晚上好"), null, null, null);

        // Messages tab, first page
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        ((TabLayout) home.getView().findViewById(R.id.tabLayout)).getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        MessageTabFragment tab = find(home.getChildFragmentManager().getFragments(), MessageTabFragment.class);
        assertNotNull(tab);
        RecyclerView tabList = tab.<FragmentMessagsTabBinding>getDataBinding().messageList;
        TestBackend.waitFor(() -> row(tabList, 0) != null && "晚上好".equals(text(row(tabList, 0), R.id.tvContent)));
        assertEquals("1", text(row(tabList, 0), R.id.tvMessageUnreadCount));
        assertEquals(View.VISIBLE, row(tabList, 0).findViewById(R.id.tvMessageUnreadCount).getVisibility());

        // The right drawer lists it too; "all read" clears the unread count
        MessageFragment drawer = (MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.rlRight);
        FragmentMessagsBinding drawerView = drawer.getDataBinding();
        TestBackend.waitFor(() -> row(drawerView.messageList, 0) != null);
        assertEquals("晚上好", text(row(drawerView.messageList, 0), R.id.tvContent));
        drawerView.tvResetUnreadMessages.performClick();
        confirmAlert(main);
        assertEquals(0, unreadOf("10002"));
        TestBackend.waitFor(() -> row(drawerView.messageList, 0).findViewById(R.id.tvMessageUnreadCount).getVisibility() == View.GONE);

        // A tap opens the private chat with that user
        row(tabList, 0).performClick();
        Intent chat = started(ChatActivity.class);
        assertNotNull(chat);
    }
}
