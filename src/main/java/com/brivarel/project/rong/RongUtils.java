/*
 * Connects the Rong IM client with a login token, using the cached token when one is saved and
 * otherwise fetching one from the server and caching it first. A connection is only attempted in
 * the app's main process, found by comparing the package name with the current process name. One
 * static counter is shared by token errors, connection errors and failed token requests. Together
 * they get at most four retries, and a successful connection resets the counter to zero.
 */
package com.brivarel.project.rong;

import android.text.TextUtils;
import android.util.Log;

import com.brivarel.project.Boss7Appliation;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.network.HttpResult;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.RongToken;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RongUtils {

    // number of reconnect attempts since the last successful connection
    private static int count = 0;
    public static void connect() {
        if (!TextUtils.isEmpty(UserManager.getInstance().getRongToken())) {
            connectRong(UserManager.getInstance().getRongToken());
        } else {
            getTokenAndConnect();
        }
    }

    private static void connectRong(String token) {
        // In any process whose name differs from the package name the call does nothing, so no
        // connection and no retry happen there.
        if (Boss7Appliation.getAppContext().getApplicationInfo().packageName.equals(Boss7Appliation
                .getAppContext().getCurProcessName())) {

            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onSuccess");
                    if (count < 4) {
                        count++;
                        // A retry after a bad token fetches a fresh token instead of reusing the
                        // cached one.
                        getTokenAndConnect();
                    }
                }

                @Override
                public void onSuccess(String userid) {
                    count = 0;
                    Log.d("LoginActivity", "--onSuccess" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "--onSuccess");
                    // Retries at count 0, 1, 2 and 3, so a fifth failure in a row stops silently.
                    if (count < 4) {
                        count++;
                        // Goes back through connect(), which reuses the cached token when one is
                        // saved instead of asking the server again.
                        connect();
                    }
                }
            });
        }
    }

    public static void getTokenAndConnect() {
        RetrofitApi.getRetrofitApiService().getRongToken().enqueue(new Callback<HttpResult<RongToken>>() {
            @Override
            public void onResponse(Call<HttpResult<RongToken>> call,
                                   Response<HttpResult<RongToken>> response) {
                // A missing body or data field ends the attempt without retrying and without
                // touching the counter.
                if (response.body() != null && response.body().data != null) {
                    String token = response.body().data.token;
                    // Saved before connecting, so a later connect() after an error reuses this
                    // token.
                    UserManager.getInstance().saveRongToken(token);
                    connectRong(token);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<RongToken>> call, Throwable t) {
                Log.e("onFailure", "v");
                if (count < 4) {
                    count++;
                    connect();
                }
            }
        });
    }

    /**
     * Keeps PRIVATE and turns every other type into GROUP; for example, CHATROOM becomes GROUP.
     */
    public static Conversation.ConversationType handleType(Conversation.ConversationType type) {
        return type.equals(Conversation.ConversationType.PRIVATE) ? Conversation.ConversationType
                .PRIVATE : Conversation.ConversationType.GROUP;
    }

}
