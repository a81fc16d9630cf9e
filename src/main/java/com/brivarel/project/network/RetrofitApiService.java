/*
 * Declares the Retrofit endpoints the app calls. Each one returns a Call whose body is converted
 * into an HttpResult that wraps the model class for that endpoint. Paths are relative to the base
 * URL of the Retrofit instance, and each {name} segment is filled from the matching @Path
 * argument. Requests carry data in one of three ways: a Map or HashMap as the body, a model object
 * such as CreateGroup or UserIds as the body, or multipart parts for message uploads.
 * TkpNetCallback implements the matching Callback type and passes HttpResult.data on to the view
 * layer.
 */
package com.brivarel.project.network;

import com.brivarel.project.network.model.AccountInfo;
import com.brivarel.project.network.model.CreateGroup;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.network.model.Home;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.HomeNewMessageResponse;
import com.brivarel.project.network.model.LeaveMsg;
import com.brivarel.project.network.model.MusicBean;
import com.brivarel.project.network.model.NearbyBean;
import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.network.model.NearbyUserCount;
import com.brivarel.project.network.model.RongToken;
import com.brivarel.project.network.model.UserIds;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.network.model.UserLoginResponse;
import com.brivarel.project.network.model.Version;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface RetrofitApiService {

  @POST("user/login")
  Call<HttpResult<UserLoginResponse>> startLogin(@Body Map<String, String> body);

  @POST("user/wxLogin")
  Call<HttpResult<UserLoginResponse>> startWXLogin(@Body Map<String, String> body);

  @HTTP(method = "GET", path = "user/sendVerifyCode/{cellphone}", hasBody = false)
  Call<HttpResult<String>> sendVerifyCode(@Path("cellphone") String cellphone);

  @GET("room/first")
  Call<HttpResult<Home>> getHomeData();

  @GET("room/latest")
  Call<HttpResult<Home>> getHomeLasteData();

  @GET("room/replace")
  Call<HttpResult<Home>> getHomeReplaceData();

  /**
   * Two overloads share the room/refresh path. This one sends a GET with no body, and the POST
   * overload below sends the map as its body. Both decode the same HomeNewMessageResponse.
   */
  @GET("room/refresh")
  Call<HttpResult<HomeNewMessageResponse>> getHomeRefreshData();

  @POST("room/refresh")
  Call<HttpResult<HomeNewMessageResponse>> getHomeRefreshData(@Body HashMap<String, String> body);

  @POST("room/near/userCount")
  Call<HttpResult<NearbyUserCount>> getNearbyUserCount(@Body HashMap<String, String> body);

  @GET("room/collection")
  Call<HttpResult<List<HomeItem>>> getHomeCollection();

  @POST("room/near/first")
  Call<HttpResult<List<NearbyHomeItem>>> getNearbyListData(@Body HashMap<String, String> body);

  @POST("room/near/more")
  Call<HttpResult<List<NearbyHomeItem>>> getNearbyListDataMore(@Body HashMap<String, String> body);

  /**
   * With Object as the data type, the caller learns only whether the call succeeded. Any payload
   * is not mapped to a model class.
   */
  @GET("room/{roomId}/collect")
  Call<HttpResult<Object>> collect(@Path("roomId") String roomId);

  @GET("room/{roomId}/cancelCollect")
  Call<HttpResult<Object>> cancelCollect(@Path("roomId") String roomId);

  @GET("room/{roomId}/out2")
  Call<HttpResult<Object>> outRoom(@Path("roomId") String roomId);

  @GET("room/{roomId}/in2")
  Call<HttpResult<Object>> inRoom(@Path("roomId") String roomId);

  @POST("room/msgs")
  Call<HttpResult<List<LeaveMsg>>> getRoomMsgs(@Body HashMap<String, String> body);

  /**
   * Sends roomId and content as named text parts of a multipart request.
   */
  @Multipart
  @POST("roomMsg/add")
  Call<HttpResult<LeaveMsg>> addLeaveMsg(@Part("roomId") RequestBody roomId, @Part("content") RequestBody content);

  @Multipart
  @POST("roomMsg/add")
  Call<HttpResult<LeaveMsg>> addLeaveMsg(@Part("roomId") RequestBody roomId, @Part("content") RequestBody content, @Part MultipartBody.Part file);

  @GET("roomMsg/{msgId}/addLike")
  Call<HttpResult<Object>> addLike(@Path("msgId") String msgId);

  @GET("roomMsg/{msgId}/cancelLike")
  Call<HttpResult<Object>> cancelLike(@Path("msgId") String msgId);

  @GET("room/{roomId}/users")
  Call<HttpResult<List<UserInfo>>> getRoomUsers(@Path("roomId") String roomId);

  @GET("androidVersion")
  Call<HttpResult<Version>> checkVersion();

  @GET("room/{roomId}/detail")
  Call<HttpResult<HomeItem>> getRoometail(@Path("roomId") String roomId);

  @GET("room/{roomId}/hottestMsgs")
  Call<HttpResult<List<LeaveMsg>>> getHottestMsgs(@Path("roomId") String roomId);

  @GET("room/joinByMapId/{mapId}")
  Call<HttpResult<NearbyHomeItem>> joinNearby(@Path("mapId") String mapId);

  @GET("group/myList")
  Call<HttpResult<List<Group>>> getMyGroups();

  /**
   * Sends the CreateGroup object as the body, so the request carries its userIdList and roomId
   * fields.
   */
  @POST("group/create")
  Call<HttpResult<Group>> createGroup(@Body CreateGroup createGroup);

  @GET("group/{groupId}/detail")
  Call<HttpResult<GroupDetail>> getGroupDetail(@Path("groupId") String groupId);

  @GET("group/{groupId}/remove/{userId}")
  Call<HttpResult<Object>> removeOneFromGroup(@Path("groupId") String groupId, @Path("userId") String userId);

  @GET("group/{groupId}/join")
  Call<HttpResult<GroupDetail>> joinGroup(@Path("groupId") String groupId);

  @GET("group/{groupId}/leave")
  Call<HttpResult<Object>> outGroup(@Path("groupId") String groupId);

  /**
   * The argument named roomId is substituted into the {id} segment of roomMsg/remove.
   */
  @GET("roomMsg/remove/{id}")
  Call<HttpResult<Object>> deleteMsg(@Path("id") String roomId);

  @POST("group/edit")
  Call<HttpResult<Object>> changeName(@Body Map<String, String> body);

  @POST("room/near/search")
  Call<HttpResult<List<NearbyBean>>> searchNearby(@Body HashMap<String, String> body);

  @GET("user/getRYToken")
  Call<HttpResult<RongToken>> getRongToken();

  /**
   * Sends the UserIds object as the body, so the ids go as its idList field.
   */
  @POST("user/getByIDList")
  Call<HttpResult<List<UserInfo>>> getByIDList(@Body UserIds userIds);

  @POST("room/searchMusic")
  Call<HttpResult<List<MusicBean>>> startSearchMusic(@Body HashMap<String, String> body);

  @POST("report/add")
  Call<HttpResult<Object>> report(@Body HashMap<String, String> body);

  @GET("user/{userId}/recordDetail")
  Call<HttpResult<AccountInfo>> getAccountInfoByUserId(@Path("userId") String userId);

  @GET("room/joinByMusicId/{musicId}")
  Call<HttpResult<HomeItem>> getRoomMsgByMusicId(@Path("musicId") String musicId);

}
