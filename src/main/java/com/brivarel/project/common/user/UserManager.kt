/*
 * Keeps the signed-in user's session in one lazily created instance. The profile, the login token,
 * a second token and the bound phone are each cached in a field and backed by one private
 * SharedPreferences file. Getters fill an empty cache from the file, and save methods update the
 * cache and the file together with a synchronous commit. Being logged in means a profile can be
 * loaded. The id-to-name and id-to-profile maps live only in memory.
 */
package com.brivarel.project.common.user

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.network.bean.common.Hello
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JsonUtils
import com.tencent.bugly.crashreport.CrashReport

class UserManager private constructor() {
    /**
     * Caches for the persisted values; when one is null or empty, its getter reads the preferences
     * file.
     */
    private var sUserInfo: UserInfo? = null
    private var sToken: String? = null
    private var rcToken: String? = null
    private var sPhone: String? = null

    var helloDict: List<Hello>? = null

    /**
     * JvmName renames these accessors so they don't clash on the JVM with the
     * getHelloDict/setHelloDict that the helloDict property already generates.
     */
    @JvmName("readHelloDict")
    fun getHelloDict(): List<Hello>? {
        return helloDict
    }

    @JvmName("putHelloDict")
    fun setHelloDict(helloDict: List<Hello>?) {
        this.helloDict = helloDict
    }


    /**
     * Memory-only id-to-name maps; an id that was never put returns null.
     */
    private val userInfos = HashMap<String, String>()
    private val groupInfos = HashMap<String, String>()

    val isLogin: Boolean
        /**
         * Renamed for the JVM so the property getter does not collide with the isLogin() function.
         */
        @JvmName("isLoginValue") get() = isLogin()

    fun isLogin(): Boolean {
        return getUserInfo() != null
    }

    private val userInfoPreferences: SharedPreferences
        get() = Boss7Application.getAppContext()
            .getSharedPreferences(USER_INFO_FILE_NAME, Context.MODE_PRIVATE)

    val userToken: String?
        get() = getUserToken()

    @JvmName("readUserToken")
    fun getUserToken(): String? {
        // An empty cache is read again on every call. When nothing is stored, the default comes
        // back, so callers get an empty token rather than null.
        if (TextUtils.isEmpty(sToken)) {
            sToken = userInfoPreferences.getString(USER_TOKEN, "")
        }
        return sToken
    }

    fun getRcUserToken(): String? {
        if (TextUtils.isEmpty(rcToken)) {
            rcToken = userInfoPreferences.getString(USER_RCTOKEN, "")
        }
        return rcToken
    }

    val userBindPhone: String?
        get() = getUserBindPhone()

    @JvmName("readUserBindPhone")
    fun getUserBindPhone(): String? {
        if (TextUtils.isEmpty(sPhone)) {
            sPhone = userInfoPreferences.getString(USER_BIND_PHONE, "")
        }
        return sPhone
    }

    val userInfo: UserInfo?
        get() = getUserInfo()

    @JvmName("readUserInfo")
    fun getUserInfo(): UserInfo? {
        // Any parse failure is swallowed and leaves the cache null, so isLogin reads false and the
        // next call tries the file again.
        try {
            if (sUserInfo == null) {
                sUserInfo = JsonUtils.fromJson(
                    userInfoPreferences.getString(
                        USER_INFO_KEY,
                        ""
                    ) ?: "", UserInfo::class.java
                )
            }
        } catch (e: Exception) {

        }
        return sUserInfo
    }


    fun getRongUserInfo(): io.rong.imlib.model.UserInfo {
        // Precondition: a user must be loaded; otherwise the !! throws NullPointerException.
        val id = getUserInfo()!!.id.toString()
        val name = getUserInfo()!!.name
        //不提供头像
        val portraitUri = Uri.EMPTY

        return io.rong.imlib.model.UserInfo(id, name, portraitUri)
    }

    /**
     * 需要返回结果，安逸看置位没成功
     */
    fun saveUserInfo(userInfo: UserInfo?): Boolean {
        // A null argument returns false and leaves both the cache and the file untouched;
        // otherwise the result is whether the commit succeeded.
        val suc = userInfo!= null
        if (suc) {
            sUserInfo = userInfo
            CrashReport.setUserId(userInfo!!.id)
            return userInfoPreferences
                .edit()
                .putString(USER_INFO_KEY, JsonUtils.toJson(userInfo))
                .commit()
        } else {
            return false
        }
    }

    fun saveUserToken(token: String): Boolean {
        // The token is compared only with the cached value, so false means either that it was
        // unchanged or that the commit failed.
        if (!TextUtils.equals(token, sToken)) {
            sToken = token
            return userInfoPreferences
                .edit()
                .putString(USER_TOKEN, token)
                .commit()
        } else {
            return false
        }
    }

    fun saveUserRcToken(token: String): Boolean {
        if (!TextUtils.equals(token, rcToken)) {
            rcToken = token
            return userInfoPreferences
                .edit()
                .putString(USER_RCTOKEN, token)
                .commit()
        } else {
            return false
        }
    }

    //退出登录的时候 要清空数据，只清空网络相关
    fun clearUserInfo(): Boolean {
        // Only the profile and the main token are reset; the second token and the bound phone stay
        // in memory and on disk. Keys are overwritten with empty values rather than removed.
        sUserInfo = null
        sToken = null
        return userInfoPreferences
            .edit()
            .putString(USER_INFO_KEY, "")
            .putString(USER_TOKEN, "")
            .commit()
    }

    fun saveBindPhone(phone: String): Boolean {
        if (!TextUtils.equals(phone, sPhone)) {
            sPhone = phone
            return userInfoPreferences
                .edit()
                .putString(USER_BIND_PHONE, phone)
                .commit()
        } else {
            return false
        }
    }

    fun putUser(id: String, userInfo: UserInfo) {
        users.put(id, userInfo)
    }

    fun getUser(id: String): UserInfo? {
        return users[id]
    }

    fun putUserInfo(id: String, name: String) {
        userInfos.put(id, name)
    }

    fun putGroupInfo(id: String, name: String) {
        groupInfos.put(id, name)
    }

    fun getUserName(id: String): String? {
        return userInfos[id]
    }

    fun getGroupName(id: String): String? {
        return groupInfos[id]
    }

    /**
     * Declared after the methods that use it, but initialised during construction, before any of
     * them can run.
     */
    private val users = HashMap<String, UserInfo>()


    companion object {

        // 存用户信息的 key
        private const val USER_INFO_FILE_NAME = "0305_userInfo"
        // All keys live in one private preferences file; renaming any of them makes previously
        // saved data unreachable.
        private const val USER_INFO_KEY = "0305_userKey"
        private const val USER_TOKEN = "0305_userToken"
        private const val USER_RCTOKEN = "0305_userRcToken"
        private const val USER_BIND_PHONE = "0305_userBindPhone"

        // single instance
        @Volatile
        private var sInstance: UserManager? = null

        private fun setSInstance(mgr: UserManager) {
            sInstance = mgr
        }

        private fun getSInstance(): UserManager {
            return sInstance ?: UserManager().also { sInstance = it }
        }

        // Synchronized on the companion, so concurrent first calls create only one instance;
        // JvmStatic lets Java call UserManager.get().
        @Synchronized
        @JvmStatic
        fun get(): UserManager = getSInstance()
    }


}
