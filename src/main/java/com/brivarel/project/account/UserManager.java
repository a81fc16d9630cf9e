/*
 * Keeps the signed-in user's profile, auth token and chat token in one private SharedPreferences
 * file, mirrored in static fields so that only the first read goes to storage. The save methods
 * write through both layers and return the commit result, or false when nothing changed, and
 * clearUserInfo blanks all three. A second part resolves chat user and group names for the RongIM
 * client. In-memory maps answer at once; otherwise a Retrofit lookup is queued, a placeholder with
 * an empty name is returned, and the client's cache is refreshed when the reply lands. getInstance
 * must run first so that the shared Gson exists.
 */
package com.brivarel.project.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.brivarel.project.Boss7Appliation;
import com.brivarel.project.network.HttpResult;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.UserIds;
import com.brivarel.project.network.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserManager {

    private static final String USER_INFO_FILE_NAME = "user_info";
    private static final String USER_INFO_KEY = "user_key";
    private static final String FINISH_USER_INFO = "finish_user_info";
    private static final String WUYE_USER_INFO_KEY = "wuye_user_key";
    private static final String USER_TOKEN = "user_token";
    private static final String RONG_TOKEN = "rong_token";
    private static final String KEFU_INFO_KEY = "kefu_key";
    private static final String PUSH_INFO_KEY = "tuisong_key";
    private static final String JI_GUANG_REGISTER_KEY = "ji_guang_key";
    private static final String SHARE_MESSAGE = "SHARE_MESSAGE";


    private static final Object LOCK = new Object();
    /**
     * volatile so that a thread skipping the lock in getInstance never sees a half-built instance.
     */
    private static volatile UserManager sInstance;
    /**
     * A null profile cache, or a null or empty token cache, tells the getters to load from
     * preferences.
     */
    private static UserInfo sUserInfo;
    private static String sToken;
    private static String rongToken;
    /**
     * Created in the private constructor, so it stays null until getInstance has run once.
     */
    private static Gson sGson;

    /**
     * apply writes to disk in the background and reports nothing, while getPushKey already sees
     * the new value.
     */
    public void savePushKey(boolean enable) {
        getUserInfoPreferences().edit().putBoolean(PUSH_INFO_KEY, enable).apply();
    }

    /**
     * Defaults to true, so push stays on until savePushKey(false) is stored.
     */
    public boolean getPushKey() {
        return getUserInfoPreferences().getBoolean(PUSH_INFO_KEY, true);
    }


    public static UserManager getInstance() {
        // The outer test skips the lock once the instance exists; the inner test stops two threads
        // that both passed the first test from each constructing one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    private UserManager() {
        sGson = new GsonBuilder().create();
    }

    public boolean isUserLogged() {
        return getUserInfo() != null;
    }

    private SharedPreferences getUserInfoPreferences() {
        return Boss7Appliation.getAppContext().getSharedPreferences(USER_INFO_FILE_NAME,
                Context.MODE_PRIVATE);
    }

    public boolean getFinishUserInfo() {
        return getUserInfoPreferences().getBoolean(FINISH_USER_INFO, false);
    }

    /**
     * Uses commit, so the flag is on disk when this returns, and the boolean tells whether the
     * write succeeded; nothing here sets it back to false.
     */
    public boolean finishUserInfo() {

        return getUserInfoPreferences().edit().putBoolean(FINISH_USER_INFO, true).commit();
    }

    public boolean saveUserInfo(UserInfo userInfo) {

        // A profile that UserInfo.equals matches against the cached one causes no write and a
        // false result.
        if (userInfo == null || userInfo.equals(sUserInfo)) {
            return false;
        }

        // The cache is set before the commit, so memory holds the new profile even if the disk
        // write fails.
        sUserInfo = userInfo;

        return getUserInfoPreferences().edit().putString(USER_INFO_KEY, sGson.toJson(userInfo))
                .commit();
    }

    /**
     * TextUtils.equals counts two nulls as equal, so saving null while the cache is still null
     * returns false without writing.
     */
    public boolean saveUserToken(String token) {
        if (!TextUtils.equals(token, sToken)) {
            sToken = token;
            return getUserInfoPreferences().edit().putString(USER_TOKEN, token).commit();
        } else {
            return false;
        }
    }

    public String getUserToken() {
        // A null or empty cache triggers a reload, and the "" default means a never-saved token
        // comes back as "" rather than null.
        if (TextUtils.isEmpty(sToken)) {
            sToken = getUserInfoPreferences().getString(USER_TOKEN, "");
        }
        return sToken;
    }

    public String getRongToken() {
        if(TextUtils.isEmpty(rongToken)) {
            rongToken = getUserInfoPreferences().getString(RONG_TOKEN,
                    "");
        }
        return rongToken;
    }

    public boolean saveRongToken(String token) {
        if (!TextUtils.equals(token, rongToken)) {
            rongToken = token;
            return getUserInfoPreferences().edit().putString(RONG_TOKEN, token).commit();
        } else {
            return false;
        }
    }

    /**
     * Null or empty ids are dropped, so an earlier stored id is never overwritten with a blank.
     */
    public void saveJiGuangRegisterId(String id) {
        if (!TextUtils.isEmpty(id)) {
            getUserInfoPreferences().edit().putString(JI_GUANG_REGISTER_KEY, id).apply();
        }
    }
    public String getJiGuangRegisterId(){
        return getUserInfoPreferences().getString(JI_GUANG_REGISTER_KEY, "");
    }

    public void saveKeFuInfo(String kefuphone){
        if (!TextUtils.isEmpty(kefuphone)) {
            getUserInfoPreferences().edit().putString(KEFU_INFO_KEY, kefuphone).apply();

        }
    }
    public String getKeFuInfo(){
        return getUserInfoPreferences().getString(KEFU_INFO_KEY, "");

    }

    /**
     * Gson parses the "" default, or the blank left by clearUserInfo, to null, which isUserLogged
     * reports as signed out; a null result also makes the next call parse again.
     */
    public UserInfo getUserInfo() {
        if (sUserInfo == null) {
            sUserInfo = sGson.fromJson(
                    getUserInfoPreferences().getString(USER_INFO_KEY, ""),
                    UserInfo.class
            );
        }
        return sUserInfo;
    }

    /**
     * The profile, user token and chat token are blanked in memory and in storage.
     */
    public boolean clearUserInfo() {

        sUserInfo = null;
        sToken = null;
        rongToken = null;

        // The keys are overwritten with "" rather than removed, and the getters treat that the
        // same as absent.
        return getUserInfoPreferences().edit()
                .putString(USER_INFO_KEY, "")
                .putString(USER_TOKEN, "")
                .putString(RONG_TOKEN, "")
                .commit();
    }


    public io.rong.imlib.model.UserInfo getRongUserInfo() {

        UserInfo userInfo = getUserInfo();
        // The numeric id is passed as a string and no portrait is given (Uri.EMPTY).
        return new io.rong.imlib.model.UserInfo(String.valueOf(userInfo.id), userInfo.name, Uri.EMPTY);
    }



    //Rong本地用户缓存
    private HashMap<String, String> userInfos = new HashMap<>();

    /**
     * A cache hit returns at once. On a miss this does not wait: it queues a lookup for this one
     * id and returns a placeholder with an empty name, and the real name reaches the chat client
     * later through refreshUserInfoCache.
     */
    public io.rong.imlib.model.UserInfo getUserInfo(final String id) {

        String name = userInfos.get(id);
        // An empty cached name counts as a miss and starts another network lookup.
        if (!TextUtils.isEmpty(name)) {
            return new io.rong.imlib.model.UserInfo(id, name, Uri.EMPTY);
        }
        List<String> list = new ArrayList<>();
        list.add(id);
        UserIds ids = new UserIds();
        ids.idList = list;
        RetrofitApi.getRetrofitApiService()
                .getByIDList(ids).enqueue(new Callback<HttpResult<List<UserInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<UserInfo>>> call, Response<HttpResult<List<UserInfo>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<UserInfo> userInfos = response.body().data;
                    if (userInfos != null && userInfos.size() > 0) {
                        UserInfo userInfo = userInfos.get(0);
                        // Stored under the requested id, not the id in the reply, so the next call
                        // with the same id hits the cache.
                        UserManager.this.userInfos.put(id, userInfo.name);
                        RongIM.getInstance()
                                .refreshUserInfoCache(new io.rong.imlib.model.UserInfo(userInfo.id, userInfo.name,
                                        Uri.EMPTY));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<UserInfo>>> call, Throwable t) {

            }
        });
        // Callers get this empty-named placeholder on every miss, and it stays that way if the
        // lookup fails, since onFailure does nothing.
        return new io.rong.imlib.model.UserInfo(id, "", Uri.EMPTY);
    }



    private HashMap<String, String> groupInfos = new HashMap<>();

    /**
     * Works like getUserInfo(String), but each miss fires two lookups, a group detail and a room
     * detail, and each successful one caches and refreshes the name.
     */
    public Group getGroupInfo(String groupId) {
        String name = groupInfos.get(groupId);
        if (!TextUtils.isEmpty(name)) {
            return new Group(groupId, name, Uri.EMPTY);
        }
        RetrofitApi.getRetrofitApiService()
                .getGroupDetail(groupId)
                .enqueue(new Callback<HttpResult<GroupDetail>>() {
                    @Override
                    public void onResponse(Call<HttpResult<GroupDetail>> call, Response<HttpResult<GroupDetail>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GroupDetail groupDetail = response.body().data;
                            if (groupDetail != null) {
                                // Keyed by the id in the reply, whereas the user cache keys by the
                                // requested id.
                                UserManager.this.groupInfos.put(groupDetail.id, groupDetail.name);
                                RongIM.getInstance()
                                        .refreshGroupInfoCache(new Group(groupDetail.id, groupDetail.name, Uri.EMPTY));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<GroupDetail>> call, Throwable t) {
                        Log.e("onFailure", "onFailure: .e");

                    }
                });
        // Runs alongside the group request, so whichever reply lands last with data sets the
        // cached name.
        RetrofitApi.getRetrofitApiService().getRoometail(groupId)
                .enqueue(new Callback<HttpResult<HomeItem>>() {
                    @Override public void onResponse(Call<HttpResult<HomeItem>> call, Response<HttpResult<HomeItem>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            HomeItem groupDetail = response.body().data;
                            if (groupDetail != null) {
                                UserManager.this.groupInfos.put(groupDetail.id, groupDetail.name);
                                RongIM.getInstance().refreshGroupInfoCache(new Group(groupDetail.id, groupDetail.name, Uri.EMPTY));
                            }
                        }

                    }

                    @Override public void onFailure(Call<HttpResult<HomeItem>> call, Throwable t) {
                        Log.e("onFailure", "onFailure: .e");
                    }
                });

        return new Group(groupId, "", Uri.EMPTY);
    }

    /**
     * Seeds the cache so that a later getUserInfo(String) for this id answers without a request.
     */
    public void putUserInfo(String id, String name) {
        userInfos.put(id, name);
    }

    public void putGroupInfo(String id, String name) {
        groupInfos.put(id, name);
    }

    /**
     * Returns null for an unknown id, because this only reads the cache and never starts a lookup.
     */
    public String getUserName(String id) {
        return userInfos.get(id);
    }
    public String getGroupName(String id) {
        return groupInfos.get(id);
    }

}
