/*
 * Wraps the app's REST backend and two map web lookups behind one lazily created shared instance.
 * Most public methods call onStart on the listener, build a string parameter map or pass their
 * arguments straight through, then enqueue the matching Retrofit service call with a NetCallBack
 * that wraps the listener. Every Retrofit request goes through an OkHttp interceptor that reads
 * the current user token at send time and adds it as an accessToken header. getSuggestion instead
 * chains two plain OkHttp requests through requestRaw and posts the parsed result to the main
 * thread through handler.
 */
package com.brivarel.project.common.network

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.im.IMToken
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.CreateGroup
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.grid.HomeNewest
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.network.bean.RawCallback
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.network.bean.SiriBean
import com.brivarel.project.common.network.bean.SiriGroup
import com.brivarel.project.common.network.bean.search.SpaceUserQuery
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.account.UserLoginResponse
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.network.bean.common.Version
import com.brivarel.project.common.oss.OssConfig
import com.brivarel.project.common.network.bean.common.OssSts
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.network.AdapterCallback
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.meituan.android.walle.WalleChannelReader

import java.io.IOException
import java.net.URLEncoder

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is private, so code outside this class reaches the instance only through the
 * companion get().
 */
class RetrofitApi private constructor(){

    /**
     * Built once per instance, during construction. Because the singleton is created only once,
     * every call shares the same OkHttp client and interceptor.
     */
    private val retrofitApiService: RetrofitApiService = buildRetrofit().create(RetrofitApiService::class.java)

    /**
     * Reads the base URL from the system property boss7.server.url and falls back to the built-in
     * host when the property is unset. Retrofit requires a base URL that ends in a slash, so any
     * override must end in one too.
     */
    private fun buildRetrofit(): Retrofit {
        val httpBuilder = OkHttpClient.Builder()

        //配置 Header 添加公共信息
        httpBuilder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // The header is built from the outgoing request on each call, not when the client
                // is created. A token stored after login is therefore picked up without rebuilding
                // Retrofit.
                val request = chain.request()
                return chain.proceed(createBasicHeaderInfo(request).build())
            }
        })

        // Responses are decoded by Gson with default settings, so bean fields map to JSON keys by
        // their declared names.
        return Retrofit.Builder()
                .baseUrl(System.getProperty("boss7.server.url", "https://mapi.project.example/"))
                .client(httpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
    }

    /**
     * Builds the phone login form from device and build details plus the phone number and code.
     * The listener receives the decoded UserLoginResponse through NetCallBack.
     */
    fun startLogin(cellphone: String, verifyCode: String, responseListener: ResponseListener<UserLoginResponse?>?) {
        responseListener?.onStart()
        val params: MutableMap<String, String> = HashMap(8)
        // The distribution channel is read from the installed package. When it is missing or
        // blank, it is reported as "others".
        var channel = WalleChannelReader.getChannel(Boss7Application.getAppContext())
        // The trim drops every char up to and including a space, so control characters count as
        // blank too. For example, a channel of "  \t" becomes "others".
        if (channel == null || TextUtils.isEmpty(channel.trim { it <= ' ' })) {
            channel = "others"
        }
        params["appVer"] = "1.0.0"
        params["channel"] = channel
        params["deviceToken"] = Utils.getUniqueId(Boss7Application.getAppContext())
        // Both login methods send osType "2" and a fixed appVer of "1.0.0". checkVersion sends the
        // same pair.
        params["osType"] = "2"
        params["osVer"] = Build.VERSION.RELEASE
        params["vendor"] = Build.BRAND
        params["phone"] = cellphone
        params["verifyCode"] = verifyCode
        this.retrofitApiService.startLogin(params).enqueue(NetCallBack(responseListener))
    }

    /**
     * Sends the same device fields as startLogin, with the third-party authorization code in place
     * of phone and verifyCode.
     */
    fun startWXLogin(code: String, responseListener: ResponseListener<UserLoginResponse?>?) {
        responseListener?.onStart()
        val params: MutableMap<String, String> = HashMap(7)
        var channel = WalleChannelReader.getChannel(Boss7Application.getAppContext())
        if (channel == null || TextUtils.isEmpty(channel.trim { it <= ' ' })) {
            channel = "others"
        }
        params["code"] = code
        params["appVer"] = "1.0.0"
        params["channel"] = channel
        params["deviceToken"] = Utils.getUniqueId(Boss7Application.getAppContext())
        params["osType"] = "2"
        params["osVer"] = Build.VERSION.RELEASE
        params["vendor"] = Build.BRAND
        this.retrofitApiService.startWXLogin(params).enqueue(NetCallBack(responseListener))
    }

    fun sendVerifyCode(phoneNum: String, respononseListener: ResponseListener<Any?>?) {
        respononseListener?.onStart()
        this.retrofitApiService.sendVerifyCode(phoneNum).enqueue(NetCallBack(respononseListener))
    }

    /**
     * collectSpace and cancelCollectSpace call the same endpoint and differ only in type: "0"
     * collects and "1" cancels.
     */
    fun collectSpace(roomId: String, respononseListener: ResponseListener<Any?>?) {
        respononseListener?.onStart()
        val params: MutableMap<String, String> = HashMap(2)
        params["roomId"] = roomId
        params["type"] = "0"
        this.retrofitApiService.spaceCollectOperation(params).enqueue(NetCallBack(respononseListener))
    }

    fun cancelCollectSpace(roomId: String, respononseListener: ResponseListener<Any?>?) {
        respononseListener?.onStart()
        val params: MutableMap<String, String> = HashMap(2)
        params["roomId"] = roomId
        params["type"] = "1"
        this.retrofitApiService.spaceCollectOperation(params).enqueue(NetCallBack(respononseListener))
    }

    /**
     * The message like pair and the space like pair below follow the same scheme: type "0" likes
     * and type "1" undoes the like.
     */
    fun likeSpaceMessage(msgId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val msgInfo: MutableMap<String, String> = HashMap(2)
        msgInfo["id"] = msgId
        msgInfo["type"] = "0"
        this.retrofitApiService.commentsLikeOperation(msgInfo).enqueue(NetCallBack(responseListener))
    }

    fun cancelLikeSpaceMessage(msgId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val msgInfo: MutableMap<String, String> = HashMap(2)
        msgInfo["id"] = msgId
        msgInfo["type"] = "1"
        this.retrofitApiService.commentsLikeOperation(msgInfo).enqueue(NetCallBack(responseListener))
    }

    fun likeSpace(roomId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val roomInfo: MutableMap<String, String> = HashMap()
        roomInfo["id"] = roomId
        roomInfo["type"] = "0"
        this.retrofitApiService.spaceLikeOperation(roomInfo).enqueue(NetCallBack(responseListener))
    }

    fun unlikeSpace(roomId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val roomInfo: MutableMap<String, String> = HashMap()
        roomInfo["id"] = roomId
        roomInfo["type"] = "1"
        this.retrofitApiService.spaceLikeOperation(roomInfo).enqueue(NetCallBack(responseListener))
    }

    /**
     * Always sends type "0". No method in this class sends the reverse operation for a daily like.
     */
    fun dailyLove(userId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val userInfo: MutableMap<String, String> = HashMap()
        userInfo["id"] = userId
        userInfo["type"] = "0"
        this.retrofitApiService.dailyLikeUser(userInfo).enqueue(NetCallBack(responseListener))
    }

    fun getHomeCollection(responseListener: ResponseListener<MutableList<ConversationBean>>?) {
        responseListener?.onStart()
        this.retrofitApiService.homeCollection().enqueue(NetCallBack(responseListener))
    }

    fun createGroup(createGroup: CreateGroup, responseListener: ResponseListener<Group?>?) {
        responseListener?.onStart()
        this.retrofitApiService.createGroup(createGroup).enqueue(NetCallBack(responseListener))
    }

    fun fetchGroupList(responseListener: ResponseListener<MutableList<Group>>?) {
        responseListener?.onStart()
        this.retrofitApiService.fetchMyGroups().enqueue(NetCallBack(responseListener))
    }

    fun fetchGroupDetail(groupId: String, responseListener: ResponseListener<GroupDetail?>?) {
        responseListener?.onStart()
        this.retrofitApiService.getGroupDetail(groupId).enqueue(NetCallBack(responseListener))
    }

    fun fetchGroupUsers(groupId: String, responseListener: ResponseListener<MutableList<UserInfo>?>?) {
        responseListener?.onStart()
        this.retrofitApiService.fetchGroupUsers(groupId).enqueue(NetCallBack(responseListener))
    }

    fun joinRoom(roomId: String, responseListener: ResponseListener<ConversationBean?>?) {
        responseListener?.onStart()
        this.retrofitApiService.inRoom(roomId).enqueue(NetCallBack(responseListener))
    }

    fun quitRoom(roomId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        this.retrofitApiService.quitRoom(roomId).enqueue(NetCallBack(responseListener))
    }

    /**
     * Only the new name goes in the body. The group id goes to the service method as a separate
     * argument.
     */
    fun modifyGroupName(id: String, name: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val request: MutableMap<String, String> = HashMap(1)
        request["name"] = name
        this.retrofitApiService.changeName(id, request).enqueue(NetCallBack(responseListener))
    }

    /**
     * The group id is passed twice, as a separate argument and again as groupId in the body map.
     */
    fun quitGroup(groupId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val request: MutableMap<String, String> = HashMap(1)
        request["groupId"] = groupId
        this.retrofitApiService.outGroup(groupId, request).enqueue(NetCallBack(responseListener))
    }

    fun querySpaceData(name: String, pageNum: Int, pageSize: Int, responseListener: ResponseListener<MutableList<ConversationBean>>?) {
        responseListener?.onStart()
        this.retrofitApiService.queryNormalSpace(name, pageNum, pageSize).enqueue(NetCallBack(responseListener))
    }

    /**
     * Paged list request with the boolean flag false. getHottestMessageList uses true instead.
     */
    fun fetchMessageBoardMessageList(roomId: String, pageNum: Int, pageSize: Int, responseListener: ResponseListener<MutableList<LeaveMsg>>?) {
        responseListener?.onStart()
        this.retrofitApiService.getSpaceComments(roomId, false, pageNum, pageSize).enqueue(NetCallBack(responseListener))
    }

    fun getHottestMessageList(roomId: String, responseListener: ResponseListener<MutableList<LeaveMsg>?>?) {
        responseListener?.onStart()
        // Always asks for the first page of 20 with the flag set, so at most one page is requested
        // and there is no paging past it.
        this.retrofitApiService.getSpaceComments(roomId, true, 1, 20).enqueue(NetCallBack(responseListener))
    }

    /**
     * No onStart is called here, so a listener only hears about the result through NetCallBack.
     */
    fun getRCloudToken(responseListener: ResponseListener<IMToken?>?) {
        this.retrofitApiService.getRCloudToken().enqueue(NetCallBack(responseListener))
    }

    fun deleteSpaceMessage(msgId: String, respoinseListener: ResponseListener<Any?>?) {
        respoinseListener?.onStart()
        this.retrofitApiService.deleteMsg(msgId).enqueue(NetCallBack(respoinseListener))
    }

    fun report(reportParameter: ReportParameter, responseListener: ResponseListener<Any?>?) {
        // The parameter object turns itself into the request map before onStart fires.
        val param = reportParameter.toMap(reportParameter)
        responseListener?.onStart()
        retrofitApiService.report(param).enqueue(NetCallBack(responseListener))
    }

    fun fetchOssConfig(responseListener: ResponseListener<OssSts?>?) {
        responseListener?.onStart()
        this.retrofitApiService.fetchSts().enqueue(NetCallBack(responseListener))
    }

    fun kickOutUserFromGroup(groupId: String, userId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val request: MutableMap<String, String> = HashMap()
        // Type "1" on operateGroupUsers is the only operation this class sends to that endpoint,
        // and it is used for removal.
        request["type"] = "1"
        request["userId"] = userId
        this.retrofitApiService.operateGroupUsers(groupId, request).enqueue(NetCallBack(responseListener))
    }

    fun fetchSpaceDetail(roomId: String, responseListener: ResponseListener<ConversationBean?>?) {
        responseListener?.onStart()
        this.retrofitApiService.getRoomDetail(roomId).enqueue(NetCallBack(responseListener))
    }

    fun fetchLikeSpaceList(roomId: String, pageNum: Int, pageSize: Int, responseListener: ResponseListener<MutableList<UserInfo>?>?) {
        responseListener?.onStart()
        this.retrofitApiService.fetchLikeList(roomId, pageNum, pageSize).enqueue(NetCallBack(responseListener))
    }

    fun fetchSpaceJoinedUserList(roomId: String, pageNum: Int, pageSize: Int, responseListener: ResponseListener<MutableList<UserInfo>?>?) {
        responseListener?.onStart()
        this.retrofitApiService.fetchJoinUserList(roomId, pageNum, pageSize).enqueue(NetCallBack(responseListener))
    }

    fun fetchTimeLine(userId: String, pageNum: Int, pageSize: Int, responseListener: ResponseListener<MutableList<UserRecord>>?) {
        responseListener?.onStart()
        this.retrofitApiService.fetchTimeLine(userId, pageNum, pageSize).enqueue(NetCallBack(responseListener))
    }

    fun checkRoomCreateEnable(responseListener: ResponseListener<Boolean>?) {
        responseListener?.onStart()
        this.retrofitApiService.checkRoomCreateEnable().enqueue(NetCallBack(responseListener))
    }

    fun fetchUserList(id: String, responseListener: ResponseListener<SpaceUserQuery?>?) {
        responseListener?.onStart()
        // The flag is always passed as true.
        this.retrofitApiService.getRoomUserList(id, true).enqueue(NetCallBack(responseListener))
    }

    /**
     * Like getRCloudToken, this call never calls onStart.
     */
    fun fetchOssSignature(type: Int, responseListener: ResponseListener<OssConfig?>?) {
        this.retrofitApiService.fetchSignature(type).enqueue(NetCallBack(responseListener))
    }

    /**
     * A null content or imageUrl is sent as an empty string, so the form always carries all three
     * keys.
     */
    fun addSpaceMsg(roomId: String, content: String?, imageUrl: String?, responseListener: ResponseListener<LeaveMsg?>?) {
        responseListener?.onStart()
        val msgInfo: MutableMap<String, String> = HashMap()
        msgInfo["content"] = if (content == null) "" else content
        msgInfo["thumbUrl"] = if (imageUrl == null) "" else imageUrl
        msgInfo["roomId"] = roomId
        this.retrofitApiService.comment(msgInfo).enqueue(NetCallBack(responseListener))
    }

    fun getUserInfo(userId: String, responseListener: ResponseListener<UserInfo?>?) {
        responseListener?.onStart()
        this.retrofitApiService.getUserInfo(userId).enqueue(NetCallBack(responseListener))
    }

    fun joinGroup(groupId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        this.retrofitApiService.joinGroup(groupId).enqueue(NetCallBack(responseListener))
    }

    fun searchMovie(query: String, pageNum: Int, pageSize: Int, responseListener: ResponseListener<List<ActionBean>>?) {
        responseListener?.onStart()
        this.retrofitApiService.searchMovie(query, pageNum, pageSize).enqueue(NetCallBack(responseListener))
    }

    fun startMusicSearch(searchContent: String, pageNum: Int, pageSize: Int, responseListener: ResponseListener<List<MusicBean>>?) {
        responseListener?.onStart()
        this.retrofitApiService.startSearchMusic(searchContent, pageNum, pageSize).enqueue(NetCallBack(responseListener))
    }

    fun getRoomMsgByMusicId(musicId: String, responseListener: ResponseListener<ConversationBean>?) {
        responseListener?.onStart()
        this.retrofitApiService.joinMusicSpace(musicId).enqueue(NetCallBack(responseListener))
    }

    fun joinActionSpace(movieId: String, responseListener: ResponseListener<ConversationBean>?) {
        responseListener?.onStart()
        this.retrofitApiService.joinMovieSpace(movieId).enqueue(NetCallBack(responseListener))
    }

    /**
     * The listener comes first here, unlike the other methods. Coordinates and radius are passed
     * through unchanged.
     */
    fun getNearbyListData(responseListener: ResponseListener<MutableList<NearbyConversationBean>>?, lat: Double, lng: Double, radius: Int) {
        responseListener?.onStart()
        this.retrofitApiService.getNearbyListData(lat, lng, radius).enqueue(NetCallBack(responseListener))
    }

    fun joinByMapId(mapId: String, responseListener: ResponseListener<NearbyConversationBean?>?) {
        responseListener?.onStart()
        this.retrofitApiService.joinNearby(mapId).enqueue(NetCallBack(responseListener))
    }

    fun fetchHome(responseListener: ResponseListener<MutableList<ConversationBean>?>?) {
        responseListener?.onStart()
        this.retrofitApiService.fetchHome().enqueue(NetCallBack(responseListener))
    }

    fun refreshHome(responseListener: ResponseListener<MutableList<ConversationBean>>?) {
        responseListener?.onStart()
        this.retrofitApiService.refreshHome().enqueue(NetCallBack(responseListener))
    }

    /**
     * The id list and since value go to the service unchanged. Null entries in ids are allowed by
     * the type.
     */
    fun fetchNewest(ids: MutableList<String?>, since: String, responseListener: ResponseListener<HomeNewest?>?) {
        responseListener?.onStart()
        this.retrofitApiService.fetchNewestSpaces(ids, since).enqueue(NetCallBack(responseListener))
    }

    /**
     * type 0 sends "0", and every other value sends "2". For example, type 1 and type 5 both
     * create with "2", so callers cannot request any other type code through this method.
     */
    fun createSpace(spaceName: String, introduce: String?, type: Int, responseListener: ResponseListener<ConversationBean?>?) {
        responseListener?.onStart()
        // The initial capacity is 2 while three keys are stored. HashMap grows as needed, so this
        // only affects sizing.
        val param: MutableMap<String, String> = HashMap(2)
        param["name"] = spaceName
        param["description"] = if (introduce == null) "" else introduce
        if (type == 0) {
            param["type"] = "0"
        } else {
            param["type"] = "2"
        }
        this.retrofitApiService.createRoom(param).enqueue(NetCallBack(responseListener))
    }

    /**
     * Fire-and-forget: the call is enqueued with no listener, so its outcome is handled only
     * inside NetCallBack.
     */
    fun ping() {
        this.retrofitApiService.ping().enqueue(NetCallBack(null))
    }

    fun fetchUserListByIds(userIdList: MutableList<String?>, responseListener: ResponseListener<MutableList<UserInfo>?>?) {
        responseListener?.onStart()
        retrofitApiService.fetchUserListByIds(userIdList).enqueue(NetCallBack(responseListener))
    }

    fun checkVersion(responseListener: ResponseListener<Version?>?) {
        responseListener?.onStart()
        // Sends the same osType "2" and app version "1.0.0" used by the login methods.
        retrofitApiService.checkVersion("2", "1.0.0").enqueue(NetCallBack(responseListener))
    }

    /**
     * Also enqueued with no listener. The type argument is given explicitly because a null
     * listener leaves nothing to infer it from.
     */
    fun logout() {
        retrofitApiService.logout().enqueue(NetCallBack<Any>(null))
    }

    fun createSiriGroup(responseListener: ResponseListener<SiriGroup?>?) {
        responseListener?.onStart()
        retrofitApiService.createSiriGroup().enqueue(NetCallBack(responseListener))
    }

    /**
     * The only request map in this class typed to Int, so siriType is serialized as a number.
     * linkTheWrold sends the same key as a string.
     */
    fun modifyTypeOfSiri(groupId: String, type: Int, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val param: MutableMap<String, Int> = HashMap(1)
        param["siriType"] = type
        retrofitApiService.modifySiriGroupType(groupId, param).enqueue(NetCallBack(responseListener))
    }

    fun fetchActivity(responseListener: ResponseListener<MutableList<SiriBean>?>?) {
        responseListener?.onStart()
        retrofitApiService.fetchActivity().enqueue(NetCallBack(responseListener))
    }

    fun joinSiri(groupId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        retrofitApiService.joinSiri(groupId).enqueue(NetCallBack(responseListener))
    }

    fun linkTheWrold(groupId: String, type: Int, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val param: MutableMap<String, String> = HashMap(1)
        param["siriType"] = type.toString()
        retrofitApiService.linkTheWorld(groupId, param).enqueue(NetCallBack(responseListener))
    }

    /**
     * Only type is put into the map. The groupId goes to the service as a separate argument.
     */
    fun leaveSiri(type: Int, groupId: String, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val param: MutableMap<String, String> = HashMap(2)
        param["type"] = type.toString()
        retrofitApiService.leaveSiri(groupId, param).enqueue(NetCallBack(responseListener))
    }

    fun sendSiriMsg(groupId: String, msgType: Int, responseListener: ResponseListener<Any?>?) {
        responseListener?.onStart()
        val params: MutableMap<String, String> = HashMap(2)
        params["msgType"] = msgType.toString()
        // The group id is sent under the key siriId, not groupId.
        params["siriId"] = groupId
        retrofitApiService.sendSiriMessage(params).enqueue(NetCallBack(responseListener))
    }


    companion object {

        /**
         * Holds the lazily created instance. It is read and written only inside the synchronized
         * get().
         */
        private var retrofitApi: RetrofitApi? = null

        @Synchronized
        fun get(): RetrofitApi {
            if (retrofitApi == null) {
                retrofitApi = RetrofitApi()
            }

            return retrofitApi!!
        }
    }

    // Reverse-geocodes the location first, then asks for place suggestions within its city
    fun getSuggestion(query: String, code: String, adapterCallback: AdapterCallback<JsonArray>?) {
        // code is put into the URL unencoded as the location parameter, so it must already be in
        // the form the geocoder accepts.
        val url = "https://api.map.baidu.com/geocoder/v2/?location=$code&output=json&pois=1&ak=YOUR_BAIDU_AK"
        // One parser instance is shared by both nested callbacks.
        val jsonParser = JsonParser()
        this.requestRaw(url, object : RawCallback {
            override fun onRaw(response: Response?) {
                try {
                    // A null response, which requestRaw passes on a network failure, or a missing
                    // body ends the chain here without calling adapterCallback.
                    val body = response?.body() ?: return
                    // string() reads the whole body and closes it, so the first response needs no
                    // separate close.
                    val resultStr = body.string()
                    val jsonElement = jsonParser.parse(resultStr)
                    // Missing result, business or city fields throw inside the try. The exception
                    // is printed and the callback is never called.
                    val resultObject = jsonElement.asJsonObject.getAsJsonObject("result")
                    // An empty query falls back to the business area name the geocoder returned
                    // for this location. A non-empty query is used as typed.
                    val business = if (TextUtils.isEmpty(query)) resultObject.get("business").asString else query
                    val regionStr = resultObject.getAsJsonObject("addressComponent").get("city").asString
                    // Both the keyword and the city are URL-encoded in UTF-8 because they can hold
                    // non-ASCII text. city_limit=true keeps suggestions inside the city that was
                    // found.
                    val searchStr = "https://api.map.baidu.com/place/v2/suggestion?query=${URLEncoder.encode(business, "utf-8")}&region=${URLEncoder.encode(regionStr, "utf-8")}&location=${code}&city_limit=true&output=json&ak=YOUR_BAIDU_AK"
                    this@RetrofitApi.requestRaw(searchStr, object : RawCallback {
                        override fun onRaw(response: Response?) {
                            // With no callback there is nobody to deliver to, so the second
                            // response body is closed unread.
                            if (adapterCallback !== null) {
                                try {
                                    // As in the outer callback, a failed or bodiless second
                                    // response simply returns, so the adapter gets no call at all.
                                    val suggestionBody = response?.body() ?: return
                                    val str = suggestionBody.string()
                                    val jsObject = jsonParser.parse(str).asJsonObject
                                    // requestRaw callbacks arrive on OkHttp's background thread,
                                    // so the result is posted to the main looper before reaching
                                    // the adapter.
                                    handler.post {
                                        // Only the result array is handed over. If that key is
                                        // absent, getAsJsonArray yields null and the adapter
                                        // receives null.
                                        adapterCallback.onCallback(jsObject.getAsJsonArray("result"))
                                    }
                                } catch (e: Exception) {
                                    // Parse and read errors are printed and swallowed, and the
                                    // adapter is not told about them.
                                    e.printStackTrace()
                                }
                            } else {
                                response?.body()?.close()
                            }
                        }

                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread. It is created
     * after retrofitApiService because properties initialize in declaration order.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Runs a bare GET outside Retrofit. It uses a fresh OkHttpClient without the header
     * interceptor, so no accessToken header is attached.
     */
    internal fun requestRaw(url: String, rawCallback: RawCallback) {
        // A new client is created for each raw request. None of the configuration of the Retrofit
        // client carries over.
        val client = OkHttpClient()
        val requestObj = Request.Builder().url(url).build()
        val call = client.newCall(requestObj)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Any HTTP response reaches the callback, including error statuses, so callers
                // must check the body themselves.
                rawCallback.onRaw(response)
            }

            // Network failures are passed on as a null response, so a chain waiting on it
            // can end.
            override fun onFailure(call: Call, e: IOException) {
                rawCallback.onRaw(null)
            }
        })
    }

    /**
     * Copies the original request so its URL, method and body are kept, then adds the token header
     * only when a token exists. With no logged-in token the request goes out unchanged.
     */
    private fun createBasicHeaderInfo(original: Request): Request.Builder {
        val builder = original.newBuilder()
        val token = UserManager.get().getUserToken()
        token?.apply {
            // addHeader changes the builder itself, and that builder is what gets returned. The
            // Request produced by build() here is discarded.
            builder.addHeader("accessToken", this).build()
        }
        return builder
    }

}
