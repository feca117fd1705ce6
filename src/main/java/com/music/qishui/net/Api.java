/*
 * Declares the Retrofit HTTP endpoints that every host singleton in this package shares. Endpoints
 * under /dynamicwlpr return LiveData wrapping ApiResponse and the Response envelope, so the
 * Retrofit instance needs a LiveData call adapter. Their leading slash also makes Retrofit resolve
 * them from the host root, dropping the base URL's path. Every other endpoint uses a relative path
 * appended to the base URL's path and returns a raw Call<ResponseBody>, which the caller enqueues
 * or executes and parses itself. The server that answers depends on whose api() the caller used.
 */
package com.music.qishui.net;

import androidx.lifecycle.LiveData;

import com.music.qishui.bean.LoginBean;
import com.music.qishui.bean.OrderAliBean;
import com.music.qishui.bean.OrderInofBean;
import com.music.qishui.bean.PackageBean;
import com.music.qishui.bean.PayRulsetBean;

import lib.network.livedata.adapter.ApiResponse;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    @FormUrlEncoded
    @POST("/dynamicwlpr/initV2")
    LiveData<ApiResponse<Response<PackageBean>>> getPackage(@Field("verName") String verName, @Field("verCode") int verCode, @Field("b") String brand, @Field("m") String model, @Field("sv") String systemVersion, @Field("imei") String imei, @Field("memberId") String memberId, @Field("od") String oaid, @Field("u_t") int u_t);

    @POST("/dynamicwlpr/wechat_pay")
    LiveData<ApiResponse<Response<OrderInofBean>>> Wechat_pay(@Body FormBody formBody);

    @POST("/dynamicwlpr/ali_pay")
    LiveData<ApiResponse<Response<OrderAliBean>>> Ali_Pay(@Body FormBody formBody);

    @FormUrlEncoded
    @POST("/dynamicwlpr/wx_login")
    LiveData<ApiResponse <Response<LoginBean>>> wx_login(@Field("verName") String verName, @Field("verCode") int verCode, @Field("b") String brand, @Field("m") String model, @Field("sv") String systemVersion, @Field("imei") String imei, @Field("code") String code);

    @POST("/dynamicwlpr/queryOrder")
    LiveData<ApiResponse <Response<PayRulsetBean>>> QueryOrder(@Body FormBody formBody);

    /**
     * Same path as loginByWx; this variant also sends the oaid header, which Retrofit leaves out
     * when the value is null.
     */
    @POST("wx/login")
    Call<ResponseBody> login(@Header("oaid") String oaid,@Body RequestBody requestBody);

    @POST("qq/login")
    Call<ResponseBody> loginByQQ(@Body RequestBody requestBody);

    @POST("wx/login")
    Call<ResponseBody> loginByWx(@Body RequestBody requestBody);

    /**
     * A null userId drops the query parameter rather than sending an empty one.
     */
    @GET("user/getInfo")
    Call<ResponseBody> getUserInfo(@Query("userId") String userId);

    @POST("play/getMusic")
    Call<ResponseBody> getMusic(@Body RequestBody requestBody);

    @POST("play/getVideo")
    Call<ResponseBody> getResourceByCategoryId(@Body RequestBody requestBody);

    @POST("play/createRingTicket")
    Call<ResponseBody> createRingList(@Body RequestBody requestBody);

    @POST("play/addOperation")
    Call<ResponseBody> addOperation(@Body RequestBody requestBody);

    /**
     * Retrofit sends an empty request body for a POST declared without one.
     */
    @POST("play/selRingTicket")
    Call<ResponseBody> getRingList();

    @POST("play/delRingTicket")
    Call<ResponseBody> deleteRingListDetails(@Body RequestBody requestBody);

    @POST("play/selRingTicketDetail")
    Call<ResponseBody> getRingListDetails(@Body RequestBody requestBody);

    @POST("play/updRingTicket")
    Call<ResponseBody> updateRingListDetails(@Body RequestBody requestBody);

    @POST("play/addRingtone")
    Call<ResponseBody> addMusicToRingList(@Body RequestBody requestBody);

    /**
     * Same path as getResourceList, but without the resourcesType query parameter.
     */
    @POST("play/getHomeResources")
    Call<ResponseBody> getRecommendMusicList();


    @POST("play/getHomeResources")
    Call<ResponseBody> getResourceList(@Query("resourcesType")  int resourcesType);

    @POST("play/getFirstHomeResources")
    Call<ResponseBody> getFirstHomeResources(@Query("resourcesType")  int resourcesType);

    @GET("system/getSwitch")
    Call<ResponseBody> getSystemSwitch(@Query("type")  int type,  @Query("userId")  String userId);

    @POST("member/getMemberDetail")
    Call<ResponseBody> getMemberDetail();

    @POST("member/getBulletScreens")
    Call<ResponseBody> getBulletScreens();

    @POST("member/buy")
    Call<ResponseBody> memberBuy(@Body RequestBody requestBody);

    @POST("play/searchResources")
    Call<ResponseBody> searchResources(@Body RequestBody requestBody);

    @POST("play/getOperationList")
    Call<ResponseBody> getOperationList(@Body RequestBody requestBody);

    @POST("play/fillLoad")
    Call<ResponseBody> uploadFile(@Body RequestBody requestBody);

    @POST("user/addWatchHis")
    Call<ResponseBody> postServerWatch(@Body RequestBody requestBody);

    @POST("system/getInitMode")
    Call<ResponseBody> getInitMode(@Body RequestBody requestBody);


    @POST("user/deleteMyself")
    Call<ResponseBody> unregister();


    @POST("system/basicinfo")
    Call<ResponseBody> getBasicInfo(@Header("applicationId") String  applicationId);


    @POST("user/getUploadResources")
    Call<ResponseBody> getUploadResources(@Body RequestBody requestBody);

    /**
     * A POST carrying only a query parameter, so the body is empty.
     */
    @POST("user/addGoPayType")
    Call<ResponseBody> postGoPayType(@Query("type") int  type);


    /**
     * Sent as a GET with the id in the query string, despite the method name.
     */
    @GET("user/addLifeRes")
    Call<ResponseBody> postLife(@Query("userId")  String  userId);

    @GET("user/addmakeMmoney")
    Call<ResponseBody> postGoGame(@Query("userId")  String  userId);



}
