/*
 * Turns the account endpoints of AccountService into Observables for login, verification codes,
 * phone binding, logout and account deactivation. Each method builds a map of string fields and
 * calls the matching service method. It then composes the result with BaseTransformer for typed
 * responses or BaseAnyTransformer for untyped ones. The SMS, WX and Ali logins add the same device
 * fields: app version, install channel, device id, OS type and version, and vendor. The
 * token-bearing calls read the current token from UserManager each time they run.
 */
package com.brivarel.project.common.network.api

import android.os.Build
import android.text.TextUtils

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.network.bean.account.UnsubscribeToken
import com.brivarel.project.common.network.bean.account.UserLoginResponse
import com.brivarel.project.common.network.service.AccountService
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.Utils
import com.meituan.android.walle.WalleChannelReader

import io.reactivex.Observable

object AccountApi {

    /**
     * Created once, when the object is first used, and shared by every call.
     */
    private val service = RetrofitHolder.getApiService(AccountService::class.java)

    fun startLogin(cellphone: String,
                   verifyCode: String,
                   countryCode: String?): Observable<UserLoginResponse> {
        // The capacity is only a starting size; nine fields are put below.
        val map = HashMap<String, String>(9)
        val channelOriginal = WalleChannelReader.getChannel(Boss7Application.getAppContext())
        // A null, empty or whitespace-only channel becomes "others". For example, "  " trims to ""
        // and is replaced, while " abc " is sent as it is, untrimmed.
        val channel = if (channelOriginal == null
                || TextUtils.isEmpty(channelOriginal.trim())) {
            "others"
        } else {
            channelOriginal
        }
        // The version sent is this fixed string, not one read from the installed package.
        map["appVer"] = "2.2.0"
        map["channel"] = channel
        map["deviceToken"] = Utils.getUniqueId(Boss7Application.getAppContext())
        map["osType"] = "2" //osType,操作系统类型 2-Android
        map["osVer"] = Build.VERSION.RELEASE
        map["vendor"] = Build.BRAND
        map["phone"] = cellphone
        map["verifyCode"] = verifyCode
        map["countryCode"] = countryCode ?: "86"
        return service.startLogin(map).compose(BaseTransformer())
    }

    /**
     * Sends the code with the device fields and no phone fields.
     */
    fun startWXLogin(code: String): Observable<UserLoginResponse> {
        val map = HashMap<String, String>(7)
        val channelOriginal = WalleChannelReader.getChannel(Boss7Application.getAppContext())
        val channel = if (channelOriginal == null
                || TextUtils.isEmpty(channelOriginal.trim())) {
            "others"
        } else {
            channelOriginal
        }
        map["code"] = code
        map["appVer"] = "2.2.0"
        map["channel"] = channel
        map["deviceToken"] = Utils.getUniqueId(Boss7Application.getAppContext())
        map["osType"] = "2" //osType,操作系统类型 2-Android
        map["osVer"] = Build.VERSION.RELEASE
        map["vendor"] = Build.BRAND
        return service.startWXLogin(map).compose(BaseTransformer())
    }

    /**
     * Sends the token with the device fields.
     */
    fun startAliLogin(token: String, countryCode: String? = null): Observable<UserLoginResponse> {
        val map = HashMap<String, String>(7)
        val channelOriginal = WalleChannelReader.getChannel(Boss7Application.getAppContext())
        val channel = if (channelOriginal == null
                || TextUtils.isEmpty(channelOriginal.trim())) {
            "others"
        } else {
            channelOriginal
        }
        map["appVer"] = "2.2.0"
        map["channel"] = channel
        map["deviceToken"] = Utils.getUniqueId(Boss7Application.getAppContext())
        map["osType"] = "2" //osType,操作系统类型 2-Android
        map["osVer"] = Build.VERSION.RELEASE
        map["vendor"] = Build.BRAND
        map["token"] = token
        return service.startAliLogin(map).compose(BaseTransformer())
    }

    /**
     * The arguments go straight to the service with no device fields, and the response is left
     * untyped.
     */
    fun sendVerifyCode(phoneNum: String,
                       countryCode: String): Observable<Any> {
        return service.sendVerifyCode(phoneNum, countryCode).compose(BaseAnyTransformer())
    }

    fun sendBindPhoneVerifyCode(phoneNum: String,
                                countryCode: String): Observable<Any> {
        return service.sendBindPhoneVerifyCode(phoneNum, countryCode).compose(BaseAnyTransformer())
    }

    fun fetchPasswordVCode(): Observable<Any> {
        return service.fetchPasswordVCode().compose(BaseAnyTransformer())
    }

    /**
     * Unlike the login calls, this passes false to BaseTransformer and sends no device fields.
     */
    fun bindPhone(countryCode: String, phone: String, verifyCode: String): Observable<UserLoginResponse> {
        val map = HashMap<String, String>()
        map["countryCode"] = countryCode
        map["phone"] = phone
        map["verifyCode"] = verifyCode
        return service.bindPhone(map).compose(BaseTransformer(false))
    }

    fun unbindPhone(): Observable<UserLoginResponse> {
        return service.unbindPhone().compose(BaseTransformer(false))
    }

    /**
     * Sends only phone and password, without the device fields that the other logins add.
     */
    fun loginByPassword(phone: String, password: String): Observable<UserLoginResponse> {
        val map = HashMap<String, String>(2)
        map["password"] = password
        map["phone"] = phone
        return service.loginByPassword(map).compose(BaseTransformer())
    }

    fun logout(): Observable<Any> {
        return service.logout().compose(BaseAnyTransformer())
    }

    /**
     * A missing user token is sent as an empty accessToken, so the request still goes out instead
     * of failing first.
     */
    fun unsubscribeCode(): Observable<Any> {
        val map = HashMap<String, String>(1)
        map["accessToken"] = UserManager.get().getUserToken() ?: ""
        return service.unsubscribeCode(map).compose(BaseAnyTransformer())
    }

    /**
     * The code is passed both as its own service argument and inside the map, next to the current
     * accessToken.
     */
    fun deactivateCheck(code: String): Observable<UnsubscribeToken> {
        val map = HashMap<String, String>(2)
        map["accessToken"] = UserManager.get().getUserToken() ?: ""
        map["code"] = code
        return service.deactivateCheck(code, map).compose(BaseTransformer())
    }

    /**
     * The token is passed both as its own argument and inside the map, next to the current
     * accessToken.
     */
    fun deactivateAgree(token: String): Observable<Any> {
        val map = HashMap<String, String>(2)
        map["accessToken"] = UserManager.get().getUserToken() ?: ""
        map["token"] = token
        return service.deactivateAgree(token, map).compose(BaseAnyTransformer())
    }

    /**
     * Only the token itself is handed to the service.
     */
    fun deactivate(): Observable<UserLoginResponse> {
        val token = UserManager.get().getUserToken() ?: ""
        val map = HashMap<String, String>(1)
        map["accessToken"] = token
        return service.deactivate(token).compose(BaseTransformer())
    }
}
