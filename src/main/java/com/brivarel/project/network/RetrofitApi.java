/*
 * Static gateway to the app's backend and to the map web services. Every backend call goes through
 * one lazily built Retrofit service, whose OkHttp client adds the current user token as a header
 * when one is present. Each wrapper turns its arguments into plain values, field maps or multipart
 * parts and enqueues the call with a TkpNetCallback bound to the calling view model and its
 * listeners, so results arrive later through those listeners. getSuggestion instead chains two raw
 * OkHttp requests, reverse geocoding and then place suggestion, and delivers the final JSON array
 * on the main thread.
 */
package com.brivarel.project.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivarel.project.account.UserManager;
import com.brivarel.project.network.model.AccountInfo;
import com.brivarel.project.network.model.Home;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.HomeNewMessageResponse;
import com.brivarel.project.network.model.LeaveMsg;
import com.brivarel.project.network.model.MusicBean;
import com.brivarel.project.network.model.NearbyBean;
import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.network.model.NearbyUserCount;
import com.brivarel.project.network.model.RawCallback;
import com.brivarel.project.network.model.ReportParameter;
import com.brivarel.project.network.model.UserLoginResponse;
import com.brivarel.project.network.model.Version;
import com.brivarel.project.viewmodel.TkpViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApi {

    /**
     * Built on the first getRetrofitApiService call and reused by every later one.
     */
    private static Retrofit sRetrofit;

    /**
     * Service proxy created once from sRetrofit and returned to all wrappers.
     */
    private static RetrofitApiService sRetrofitApiService;

    /**
     * The first call builds both the Retrofit instance and the service; later calls return the
     * cached service without touching the builder.
     */
    public static RetrofitApiService getRetrofitApiService() {

        String baseUrl;
        // Endpoint paths declared in RetrofitApiService resolve against this base, and Retrofit
        // requires the base to end with a slash.
        baseUrl = "http://app.host.example/";

        if (sRetrofit == null) {

            Gson gson = new GsonBuilder().create();
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The token is read on each request rather than when the client is built, so signing
            // in or out takes effect without rebuilding Retrofit.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    String token = UserManager.getInstance().getUserToken();

                    Request newRequest;
                    // With no token, the request goes out unchanged instead of carrying an empty
                    // token header.
                    if (!TextUtils.isEmpty(token)) {
                        // addHeader appends, so any token header already on the request is kept
                        // rather than replaced.
                        newRequest = originalRequest.newBuilder().addHeader("token", token).build();
                    } else {
                        newRequest = originalRequest.newBuilder().build();
                    }

                    return chain.proceed(newRequest);
                }
            });

            // The Gson converter turns response bodies into the types declared by the service
            // methods.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        if (sRetrofitApiService == null) {
            sRetrofitApiService = sRetrofit.create(RetrofitApiService.class);
        }
        return sRetrofitApiService;
    }

    /**
     * 短信验证码
     */
    public static void sendVerifyCode(TkpViewModel sourceViewModel, String cellphone, ResponseListener<String> responseListener) {
        // Like every wrapper here, this only enqueues, so it returns at once and the outcome
        // reaches responseListener through TkpNetCallback.
        getRetrofitApiService().sendVerifyCode(cellphone).enqueue(new TkpNetCallback<String>(sourceViewModel, responseListener));
    }

    /**
     * 登录
     */
    public static void startLogin(TkpViewModel sourceViewModel, String cellphone, String verifyCode, ResponseListener<UserLoginResponse> responseListener) {
        // The field map holds cellphone and verifyCode; its size hint of 2 matches these two
        // entries.
        Map<String, String> fields = new HashMap<String, String>(2);
        fields.put("cellphone", cellphone);
        fields.put("verifyCode", verifyCode);
        getRetrofitApiService().startLogin(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 微信登录
     */
    public static void startWXLogin(TkpViewModel sourceViewModel, String code, ResponseListener<UserLoginResponse> responseListener) {
        // Sends only the code value, in a one-entry field map.
        Map<String, String> fields = new HashMap<String, String>(1);
        fields.put("code", code);
        getRetrofitApiService().startWXLogin(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 首页获取初始数据
     */
    public static void getHomeData(TkpViewModel sourceViewModel, ResponseListener<Home> responseListener, ErrorResponseListener errorResponseListener) {
        // Also passes errorResponseListener to TkpNetCallback. Only five wrappers here do this;
        // the rest supply a success listener alone.
        getRetrofitApiService().getHomeData().enqueue(new TkpNetCallback<>(sourceViewModel, responseListener, errorResponseListener));
    }

    /**
     * 首页刷新数据
     */
    public static void getHomeRefreshData(TkpViewModel sourceViewModel, ResponseListener<HomeNewMessageResponse> responseListener) {
        getRetrofitApiService().getHomeRefreshData().enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 首页刷新数据 + lng+lat
     */
    public static void getHomeRefreshData(TkpViewModel sourceViewModel, ResponseListener<HomeNewMessageResponse> responseListener, double lng, double lat) {
        // Coordinates become decimal strings via String.valueOf, e.g. 121.5 becomes "121.5".
        HashMap<String, String> fields = new HashMap(2);
        fields.put("lng", String.valueOf(lng));
        fields.put("lat", String.valueOf(lat));

        // Overload of the no-argument refresh that adds the caller's position; lng and lat are the
        // only fields.
        getRetrofitApiService().getHomeRefreshData(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 首页加载历史数据
     */
    public static void getHomeLastData(TkpViewModel sourceViewModel, ResponseListener<Home> responseListener) {
        getRetrofitApiService().getHomeLasteData().enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 首页加载重叠刷新数据
     */
    public static void getHomeReplaceData(TkpViewModel sourceViewModel, ResponseListener<Home> responseListener) {
        getRetrofitApiService().getHomeReplaceData().enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 获取已收藏的房间
     */
    public static void getHomeCollection(TkpViewModel sourceViewModel, ResponseListener<List<HomeItem>> responseListener) {
        getRetrofitApiService().getHomeCollection().enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 音乐搜索
     */
    public static void startMusicSearch(TkpViewModel sourceViewModel, String content, int page, ResponseListener<List<MusicBean>> responseListener, ErrorResponseListener errorResponseListener) {
        HashMap<String, String> fields = new HashMap(2);
        fields.put("content", content);
        // The page number travels as a string under pageIndex, e.g. page 2 sends "2".
        fields.put("pageIndex", String.valueOf(page));

        getRetrofitApiService().startSearchMusic(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener, errorResponseListener));
    }

    /**
     * 根据音乐id获取房间
     */
    public static void getRoomMsgByMusicId(TkpViewModel sourceViewModel, String musicId, ResponseListener<HomeItem> responseListener) {
        getRetrofitApiService().getRoomMsgByMusicId(musicId).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 根据用户id 获取用户信息
     */
    public static void getAccountInfoByUserId(TkpViewModel sourceViewModel, String userId, ResponseListener<AccountInfo> responseListener) {
        getRetrofitApiService().getAccountInfoByUserId(userId).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 获取最热留言
     */
    public static void getHottestMsgs(TkpViewModel sourceViewModel, String id, ResponseListener<List<LeaveMsg>> responseListener) {
        getRetrofitApiService().getHottestMsgs(id).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 拉取聊天室历史消息
     */
    public static void getRoomMsgs(TkpViewModel sourceViewModel, String roomId, String firstTime, String lastTime,
                                   ResponseListener<List<LeaveMsg>> responseListener, ErrorResponseListener errorResponseListener) {

        // firstTime and lastTime are added only when non-empty, so with both empty only roomId is
        // sent, and either bound can be given alone.
        HashMap<String, String> fields = new HashMap(2);
        fields.put("roomId", roomId);

        if (!TextUtils.isEmpty(firstTime)) {
            fields.put("firstTime", firstTime);
        }

        if (!TextUtils.isEmpty(lastTime)) {
            fields.put("lastTime", lastTime);
        }

        getRetrofitApiService().getRoomMsgs(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener, errorResponseListener));
    }

    /**
     * 发布文字留言
     */
    public static void addLeaveMsg(TkpViewModel sourceViewModel, String roomId, String txt,
                                   ResponseListener<LeaveMsg> responseListener) {
        // Text values are wrapped as multipart/form-data bodies so the service can send them as
        // parts of a multipart request.
        RequestBody rb_roomId = RequestBody.create(MediaType.parse("multipart/form-data"), roomId);
        RequestBody rb_interactionTxt = RequestBody.create(MediaType.parse("multipart/form-data"), txt);
        getRetrofitApiService().addLeaveMsg(rb_roomId, rb_interactionTxt)
                .enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 发布留言 包括图片和文字
     */
    public static void addLeaveMsg(TkpViewModel sourceViewModel, String roomId, String txt, byte[] img,
                                   ResponseListener<LeaveMsg> responseListener) {
        // Builds the same text parts as the text-only overload, plus an image part.
        RequestBody rb_roomId = RequestBody.create(MediaType.parse("multipart/form-data"), roomId);
        RequestBody rb_interactionTxt = RequestBody.create(MediaType.parse("multipart/form-data"), txt);
        // The bytes are labelled image/png and sent under form field interactionFile with a fixed
        // file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), img);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("interactionFile", "ab.png", requestFile);

        getRetrofitApiService().addLeaveMsg(rb_roomId, rb_interactionTxt, body)
                .enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 点赞
     */
    public static void addMsgLike(TkpViewModel sourceViewModel, String messageId, ResponseListener<Object> responseListener) {
        getRetrofitApiService().addLike(messageId).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 取消点赞
     */
    public static void cancelLike(TkpViewModel sourceViewModel, String messageId, ResponseListener<Object> responseListener) {
        getRetrofitApiService().cancelLike(messageId).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 举报
     */
    public static void report(TkpViewModel sourceViewModel, ReportParameter reportParameter, ResponseListener<Object> responseListener) {
        // ReportParameter.toMap flattens the parameter object into the field map that the service
        // sends.
        getRetrofitApiService().report(ReportParameter.toMap(reportParameter)).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 删除留言
     */
    public static void deleteMsg(TkpViewModel sourceViewModel, String messageId, ResponseListener<Object> responseListener) {
        getRetrofitApiService().deleteMsg(messageId).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 获取某个点附近的人数
     */
    public static void getNearbyUserCount(TkpViewModel sourceViewModel, ResponseListener<NearbyUserCount> responseListener, double lng, double lat) {
        HashMap<String, String> fields = new HashMap(2);
        fields.put("lng", String.valueOf(lng));
        fields.put("lat", String.valueOf(lat));
        // Uses the same lng/lat field map as the positioned home refresh.
        getRetrofitApiService().getNearbyUserCount(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 获取附近列表数据
     */
    public static void getNearbyListData(TkpViewModel sourceViewModel, ResponseListener<List<NearbyHomeItem>> responseListener, double lng, double lat, int radius) {
        // radius is forwarded unchanged; NearbyItemWrapper offers 0, 1000 and 5000.
        HashMap<String, String> fields = new HashMap(3);
        fields.put("lng", String.valueOf(lng));
        fields.put("lat", String.valueOf(lat));
        fields.put("radius", String.valueOf(radius));
        getRetrofitApiService().getNearbyListData(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 获取附近列表数据 加载更多
     */
    public static void getNearbyListDataMore(TkpViewModel sourceViewModel, ResponseListener<List<NearbyHomeItem>> responseListener, double lng, double lat, int radius) {
        // Sends the same fields as getNearbyListData; only the endpoint differs, and no page index
        // is sent.
        HashMap<String, String> fields = new HashMap(3);
        fields.put("lng", String.valueOf(lng));
        fields.put("lat", String.valueOf(lat));
        fields.put("radius", String.valueOf(radius));
        getRetrofitApiService().getNearbyListDataMore(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener));
    }

    /**
     * 搜索附近
     */
    public static void searchNearby(TkpViewModel sourceViewModel, String content, double lng, double lat, int radius, int page, ResponseListener<List<NearbyBean>> responseListener, ErrorResponseListener errorResponseListener) {
        // All five values go as strings; content is sent even when empty, and SearchPoiViewModel
        // pairs empty content with radius 1000.
        HashMap<String, String> fields = new HashMap(5);
        fields.put("lng", String.valueOf(lng));
        fields.put("lat", String.valueOf(lat));
        fields.put("radius", String.valueOf(radius));
        fields.put("content", content);
        fields.put("page", String.valueOf(page));
        getRetrofitApiService().searchNearby(fields).enqueue(new TkpNetCallback<>(sourceViewModel, responseListener, errorResponseListener));
    }

    /**
     * 更新
     */
    public static void checkVersion(TkpViewModel sourceViewModel, ResponseListener<Version> responseListener,
                                    ErrorResponseListener errorResponseListener) {
        getRetrofitApiService().checkVersion().enqueue(new TkpNetCallback<>(sourceViewModel, responseListener, errorResponseListener));
    }

    /**
     * 附近 根据mapId获取房间信息
     */
    public static void joinByMapId(TkpViewModel sourceViewModel, String mapId,
                                   ResponseListener<NearbyHomeItem> responseListener) {
        // Resolves a map id to a nearby room for SearchPoiViewModel.getRoomMsgByMapId.
        getRetrofitApiService().joinNearby(mapId).enqueue(new TkpNetCallback<NearbyHomeItem>(sourceViewModel, responseListener));
    }

    /**
     * Bound to the main looper so suggestion results can be posted to the UI thread, since OkHttp
     * runs its callbacks on a background thread.
     */
    private static Handler handler =  new Handler(Looper.getMainLooper());

    /**
     * Issues a plain GET on a fresh OkHttpClient, outside the Retrofit client and its token
     * interceptor, and hands the raw response to cb on OkHttp's callback thread.
     */
    private static void requestRaw(String url, RawCallback cb) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                cb.onRaw(response);
            }
        });
    }

    /** 获取sug位置数据 */
    public static void getSuggestion(final String location, final AdapterCallback<JsonArray> adapterCallback) {
        // Step one reverse geocodes the "lat,lng" string built by the caller; the location is
        // inserted into the URL without encoding.
        final String addressUrl = "http://api.map.baidu.com/geocoder/v2/?location="+location+"&output=json&pois=1&ak=YOUR_BAIDU_AK";

        // One parser instance serves both steps.
        final JsonParser jsonParser = new JsonParser();
        requestRaw(addressUrl, new RawCallback() {
            @Override
            public void onRaw(Response response) {
                try {
                    // body().string() reads and closes the body, so each response can be consumed
                    // only once.
                    String result = response.body().string();
                    JsonObject resultObj = jsonParser.parse(result).getAsJsonObject();
                    JsonObject content = resultObj.getAsJsonObject("result");

                    // Reads result.business as the query text and result.addressComponent.city as
                    // the region for step two.
                    String locationName = content.get("business").getAsString();
                    String city = content.getAsJsonObject("addressComponent").get("city").getAsString();

                    // Both values are URL-encoded as UTF-8 because they may hold non-ASCII text,
                    // and the same location string is reused for the suggestion query.
                    String suggestion = "http://api.map.baidu.com/place/v2/suggestion?query=" + URLEncoder.encode(locationName, "utf-8") + "&region=" + URLEncoder.encode(city, "utf-8") +
                            "&location="+location+"&city_limit=true&output=json&ak=YOUR_BAIDU_AK";

                    requestRaw(suggestion, new RawCallback() {
                        @Override
                        public void onRaw(Response response) {
                            // Without a callback, the second response is not read at all.
                            if (adapterCallback != null) {
                                try {
                                    String result = response.body().string();
                                    final JsonObject resultObj = jsonParser.parse(result).getAsJsonObject();
                                    // Parsing stays on OkHttp's thread and only the callback hop
                                    // is posted, so adapterCallback runs on the main thread and
                                    // may update views.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Delivers the result array, whose entries
                                            // SearchPoiViewModel reads for name, city and
                                            // district.
                                            adapterCallback.onCallback(resultObj.getAsJsonArray("result"));
                                        }
                                    });

                                } catch (Exception e) {
                                    // A read or parse error in step two is printed, and the
                                    // callback is not called.
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    // A failure in step one, including a missing field, ends the chain before the
                    // suggestion request is made.
                    e.printStackTrace();
                }
            }
        });
    }
}
