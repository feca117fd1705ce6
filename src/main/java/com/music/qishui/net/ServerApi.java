/*
 * Wraps the app's server calls. Each public method builds a request: usually a map turned into a
 * JSON body by getRequestBody, sometimes a single path or query value, sometimes a multipart form.
 * It then hands the Retrofit call to request or requestArray, which enqueue it asynchronously.
 * Responses reach OnResponseListener through dealResponse or dealArrayResponse. These unwrap a
 * JSON envelope of code, message and content, and on SUCCESS_CODE deliver content as a chosen bean
 * or as a JSONArray. Other methods delegate to TrackManager and adapt its OnTrackListener
 * callbacks onto the same listener. User id and device id are read from AppPrefs and MyApplication
 * at call time, not cached here.
 */
package com.music.qishui.net;

import android.text.TextUtils;

import com.music.qishui.MyApplication;
import com.music.qishui.bean.ADConfigInfo;
import com.music.qishui.bean.ImageListBean;
import com.music.qishui.bean.LoginNewBean;
import com.music.qishui.bean.MusicListBean;
import com.music.qishui.bean.MyAppServerConfigInfo;
import com.music.qishui.bean.OrderInofBean;
import com.music.qishui.bean.UploadFileResult;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.bean.VideoListBean;
import com.music.qishui.net.interceptors.OnResponseListener;
import com.calsalix.lib_trackz.TrackManager;
import com.calsalix.lib_trackz.bean.MemberBean;
import com.calsalix.lib_trackz.bean.UserBean;
import com.calsalix.lib_trackz.bean.WxLoginBean;
import com.calsalix.lib_trackz.callback.OnTrackListener;

import app.util.AppUtils;
import app.data.AppPrefs;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ServerApi {
    /**
     * Same value as the "-3" code string that request and requestArray pass to onError when the
     * call fails in transport. Those methods use the literal string, not this constant.
     */
    public static final int API_NET_ERROR = -3;
    /**
     * Same value as the "-2" code string reported for a non-200 HTTP status, or for a body that
     * fails to read or parse as JSON.
     */
    public static final int API_RESULT_ERROR = -2;
    /**
     * The server's code for success in dealResponse and dealArrayResponse. Any other server code
     * is reported through onError.
     */
    public static final int SUCCESS_CODE = 100;

    /**
     * No bean class is passed, so a successful reply reaches onSuccess as null whatever its
     * content.
     */
    public static void addMusicToRingList(String resId, String ringtoneId, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("resId", resId);
        hashMap.put("ringtoneId", ringtoneId);
        request(Net.api().addMusicToRingList(getRequestBody(hashMap)), onResponseListener, null);
    }

    public static void addOperation(String resId, boolean like, int resourcesType, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Passing like as true sends operationType 0, the same value getCollectionList queries
        // with, and false sends 1.
        hashMap.put("operationType", like ? 0 : 1);
        // Any resourcesType other than 2 collapses to 1. For example, 0 and 5 both send 1.
        hashMap.put("resourcesType", resourcesType == 2 ? 2 : 1);
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        hashMap.put("resId", resId);
        request(Net.api().addOperation(getRequestBody(hashMap)), onResponseListener, null);
    }

    public static void createRingList(String ringtoneName, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ringtoneName", ringtoneName);
        // The user id comes from the cached UserInfo in MyApplication rather than AppPrefs, as in
        // deleteRingListDetails and updateRingListDetails.
        hashMap.put("userId", MyApplication.getUserInfo().getUserId());
        request(Net.api().createRingList(getRequestBody(hashMap)), onResponseListener, null);
    }

    /**
     * Unwraps the same envelope as dealResponse but expects content to be a JSON array. A content
     * value that is not an array throws JSONException, which the catch turns into code -2.
     */
    private static void dealArrayResponse(retrofit2.Response<ResponseBody> response, OnResponseListener onResponseListener) {
        try {
            if (response.code() == 200) {
                // The body stream can be read only once, so it is parsed once here and the parsed
                // object is reused for logging.
                JSONObject json = new JSONObject(response.body().string());
                int code = json.getInt("code");
                System.out.println("返回数据：" + json.toString());
                if (code == SUCCESS_CODE) {
                    if (json.has("content")) {
                        onResponseListener.onSuccess(json.getJSONArray("content"));
                    } else {
                        onResponseListener.onSuccess(null);
                    }
                } else if (json.has("content")) {
                    // On a non-success server code, any content is passed as the third argument
                    // next to message. A missing message field throws instead and ends in the -2
                    // catch.
                    onResponseListener.onError("" + code, json.getString("message"), json.getString("content"));
                } else {
                    onResponseListener.onError("" + code, json.getString("message"), null);
                }
            } else {
                onResponseListener.onError("-2", response.message(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onResponseListener.onError("-2", "", null);
        }
    }

    /**
     * cls decides the success payload. Null gives onSuccess(null), String.class gives the raw
     * content text, and any other class gives AppUtils.fromJson of that text. Example: code 100
     * with content present and cls MusicListBean yields a MusicListBean, while code 100 without
     * content yields null whatever cls is.
     */
    private static void dealResponse(retrofit2.Response<ResponseBody> response, OnResponseListener onResponseListener, Class cls) {
        try {
            // Any other HTTP status, such as 500, skips body parsing and reports -2 with the HTTP
            // reason phrase as the message.
            if (response.code() == 200) {
                JSONObject json = new JSONObject(response.body().string());
                int code = json.getInt("code");
                System.out.println("返回数据：" + json.toString());
                if (code == SUCCESS_CODE) {
                    if (!json.has("content") || cls == null) {
                        onResponseListener.onSuccess(null);
                    } else {
                        // getString also turns object or array content into text, so this log
                        // works for every content shape.
                        System.out.println("返回对象：" + json.getString("content"));
                        // String results are passed through as-is, everything else is parsed into the given bean class
                        if (cls == String.class) {
                            onResponseListener.onSuccess(json.optString("content"));
                        } else {
                            onResponseListener.onSuccess(AppUtils.fromJson(json.optString("content"), cls));
                        }
                    }
                } else if (json.has("content")) {
                    onResponseListener.onError("" + code, json.getString("message"), json.getString("content"));
                } else {
                    onResponseListener.onError("" + code, json.getString("message"), null);
                }
            } else {
                onResponseListener.onError("-2", response.message(), null);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            onResponseListener.onError("-2", "", null);
        }
    }

    public static void deleteRingListDetails(String resId, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", resId);
        hashMap.put("userId", MyApplication.getUserInfo().getUserId());
        request(Net.api().deleteRingListDetails(getRequestBody(hashMap)), onResponseListener, null);
    }

    public static void getBasicInfo(OnResponseListener onResponseListener) {
        // Goes to ConfigNet with the package name written into the code, rather than read through
        // AppUtils as getInitMode does.
        request(ConfigNet.api().getBasicInfo("com.music.qishui"), onResponseListener, ADConfigInfo.class);
    }

    public static void getBulletScreens(OnResponseListener onResponseListener) {
        // The reply is delivered as a raw JSONArray, with no bean parsing.
        requestArray(Net.api().getBulletScreens(), onResponseListener);
    }

    /**
     * mediaType picks the resource kind and the result bean: 0 is video, 1 is image and 2 is music. Any
     * other value returns without sending a request and without calling the listener. On the wire
     * resourcesType is 2 only for music and 1 otherwise, so video and image send the same value.
     */
    public static void getCollectionList(int mediaType, int page, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("operationType", 0);
        hashMap.put("page", page);
        // Collection pages hold 12 items, like the category and upload lists. Music and ring list
        // detail pages use 10.
        hashMap.put("pageSize", 12);
        hashMap.put("resourcesType", mediaType == 2 ? 2 : 1);
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        // Video (0) skips the if and reaches the request at the end. The switch handles 1, 2 and
        // the silent default.
        if (mediaType != 0) {
            switch (mediaType) {
                case 1:
                    request(Net.api().getOperationList(getRequestBody(hashMap)), onResponseListener, ImageListBean.class);
                    return;
                case 2:
                    request(Net.api().getOperationList(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
                    return;
                default:
                    return;
            }
        }
        request(Net.api().getOperationList(getRequestBody(hashMap)), onResponseListener, VideoListBean.class);
    }

    public static RequestBody getFileRequestBody(String name, File file) {
        // The part is always labelled image/png whatever the file holds, and the form field is
        // named by the caller. uploadPicture builds its own body instead of using this.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(name, file.getName(), fileBody);
        return builder.build();
    }

    public static void getFirstHomeResourceListByType(int resourcesType, OnResponseListener onResponseListener) {
        // Only 0 maps to VideoListBean. Every other value, including 2, is parsed as
        // ImageListBean.
        request(Net.api().getFirstHomeResources(resourcesType), onResponseListener, resourcesType == 0 ? VideoListBean.class : ImageListBean.class);
    }

    public static void getInitMode(OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // channel is sent as a string. String.class makes dealResponse pass content through as
        // text without parsing.
        hashMap.put("channel", AppUtils.getChannelId("vivo") + "");
        hashMap.put("codeVersion", AppUtils.getVersionCode(MyApplication.getInstance()));
        hashMap.put("packageName", AppUtils.getPackageName(MyApplication.getInstance()));
        request(DataNet.api().getInitMode(getRequestBody(hashMap)), onResponseListener, String.class);
    }

    public static void getMemberDetail(final OnResponseListener onResponseListener) {
        // Failures are reported with an empty code string rather than -2 or -3, and nothing is
        // delivered when the listener is null.
        TrackManager.getInstance().getMemberDetail(new OnTrackListener<List<MemberBean>>() {
            @Override
            public void onFailure(String message) {
                if (onResponseListener != null) {
                    onResponseListener.onError("", message, null);
                }
            }

            @Override
            public void onSuccess(List<MemberBean> list) {
                if (onResponseListener != null) {
                    onResponseListener.onSuccess(list);
                }
            }
        });
    }

    public static void getMusic(int type, int page, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("page", page);
        // Music pages use pageSize 10, while the image and video lists use 12.
        hashMap.put("pageSize", 10);
        request(Net.api().getMusic(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
    }

    public static void getRecommendMusicList(OnResponseListener onResponseListener) {
        requestArray(Net.api().getRecommendMusicList(), onResponseListener);
    }

    public static RequestBody getRequestBody(HashMap<String, Object> hashMap) {
        // The map is serialized to JSON by AppUtils.toJson but labelled text/plain with UTF-8.
        // Every map-based call in this class therefore sends the same content type.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), AppUtils.toJson(hashMap));
    }

    /**
     * Same dispatch as getCollectionList: 0, 1 or 2 picks the bean, and other values send nothing.
     * Here the raw resourcesType is sent without remapping.
     */
    public static void getResourceListByCategoryId(int resourcesType, int page, int categoryId, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", categoryId);
        hashMap.put("page", page);
        hashMap.put("pageSize", 12);
        hashMap.put("resourcesType", resourcesType);
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        if (resourcesType != 0) {
            switch (resourcesType) {
                case 1:
                    request(Net.api().getResourceByCategoryId(getRequestBody(hashMap)), onResponseListener, ImageListBean.class);
                    return;
                case 2:
                    request(Net.api().getResourceByCategoryId(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
                    return;
                default:
                    return;
            }
        }
        request(Net.api().getResourceByCategoryId(getRequestBody(hashMap)), onResponseListener, VideoListBean.class);
    }

    public static void getResourceListByType(int resourcesType, OnResponseListener onResponseListener) {
        // Uses the same bean choice as getFirstHomeResourceListByType (0 for video, anything else
        // for image), against the getResourceList endpoint.
        request(Net.api().getResourceList(resourcesType), onResponseListener, resourcesType == 0 ? VideoListBean.class : ImageListBean.class);
    }

    public static void getResourcesBySearch(int resourcesType, String content, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", content);
        hashMap.put("resourcesType", resourcesType == 2 ? 2 : 1);
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        // Search results arrive as a JSONArray through requestArray. resourcesType is collapsed to
        // 1 or 2, as in addOperation.
        requestArray(Net.api().searchResources(getRequestBody(hashMap)), onResponseListener);
    }

    public static void getRingList(OnResponseListener onResponseListener) {
        requestArray(Net.api().getRingList(), onResponseListener);
    }

    public static void getRingListDetails(String ringtoneId, int page, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ringtoneId", ringtoneId);
        hashMap.put("page", page);
        hashMap.put("pageSize", 10);
        // Ring list details come in pages of 10 and are parsed as MusicListBean.
        request(Net.api().getRingListDetails(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
    }

    public static void getSystemConfig(OnResponseListener onResponseListener) {
        // An empty stored user id is replaced by "0", so a blank id is never sent. The first
        // argument is passed unchanged.
        request(Net.api().getSystemSwitch(3, TextUtils.isEmpty(AppPrefs.getUserId(MyApplication.getInstance())) ? "0" : AppPrefs.getUserId(MyApplication.getInstance())), onResponseListener, MyAppServerConfigInfo.class);
    }

    public static void getUploadResources(int resourcesType, int page, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", 12);
        hashMap.put("resourcesType", resourcesType);
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        // The raw resourcesType is sent, and values outside 0, 1 and 2 return without a request or
        // a callback.
        if (resourcesType != 0) {
            switch (resourcesType) {
                case 1:
                    request(Net.api().getUploadResources(getRequestBody(hashMap)), onResponseListener, ImageListBean.class);
                    return;
                case 2:
                    request(Net.api().getOperationList(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
                    return;
                default:
                    return;
            }
        }
        request(Net.api().getUploadResources(getRequestBody(hashMap)), onResponseListener, VideoListBean.class);
    }

    /**
     * The userId parameter is never sent. Unlike the other TrackManager wrappers, this one does not
     * null-check the listener.
     */
    public static void getUserInfo(String userId, final OnResponseListener onResponseListener) {
        TrackManager.getInstance().getInfo(new OnTrackListener<UserBean>() {
            @Override
            public void onFailure(String message) {
                // Failures report code "400". Appending "" turns a null message into the text
                // "null".
                onResponseListener.onError("400", message + "", null);
            }

            @Override
            public void onSuccess(UserBean userBean) {
                System.out.println("TRACE======获取用户信息：" + AppUtils.toJson(userBean));
                // The UserBean becomes a UserInfo through a JSON round trip, so only fields whose
                // JSON names match carry over.
                onResponseListener.onSuccess(AppUtils.fromJson(AppUtils.toJson(userBean), UserInfo.class));
            }
        });
    }

    /**
     * Sends empty phoneNo and position fields and parses the reply as LoginNewBean.
     */
    public static void login(OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel", AppUtils.getChannelId("vivo") + "");
        hashMap.put("codeVersion", AppUtils.getVersionCode(MyApplication.getInstance()));
        // Prefer a non-zero stored id, then the IMEI, then a locally generated id
        if (!TextUtils.isEmpty(MyApplication.oaid) && !MyApplication.oaid.contains("00000000-0000-0000")) {
            hashMap.put("deviceId", MyApplication.oaid);
        } else if (!TextUtils.isEmpty(AppUtils.getImei(MyApplication.getInstance()))) {
            // getImei is called twice, once for the check and once for the value.
            hashMap.put("deviceId", AppUtils.getImei(MyApplication.getInstance()));
        } else {
            hashMap.put("deviceId", AppPrefs.getRandomId(MyApplication.getInstance()));
        }
        hashMap.put("phoneNo", "");
        hashMap.put("position", "");
        // The raw oaid is passed to the service even when the deviceId in the body came
        // from another source, and even when it is empty.
        request(LoginNet.api().login(MyApplication.oaid, getRequestBody(hashMap)), onResponseListener, LoginNewBean.class);
    }

    /**
     * Writes channel and deviceId into the caller's own map. deviceId is chosen in the same order
     * as in login, but codeVersion is not added.
     */
    public static void loginByQQ(HashMap<String, Object> hashMap, OnResponseListener onResponseListener) {
        hashMap.put("channel", AppUtils.getChannelId("vivo") + "");
        if (!TextUtils.isEmpty(MyApplication.oaid) && !MyApplication.oaid.contains("00000000-0000-0000")) {
            hashMap.put("deviceId", MyApplication.oaid);
        } else if (!TextUtils.isEmpty(AppUtils.getImei(MyApplication.getInstance()))) {
            hashMap.put("deviceId", AppUtils.getImei(MyApplication.getInstance()));
        } else {
            hashMap.put("deviceId", AppPrefs.getRandomId(MyApplication.getInstance()));
        }
        request(LoginNet.api().loginByQQ(getRequestBody(hashMap)), onResponseListener, LoginNewBean.class);
    }

    /**
     * The type is not used. Only the code is forwarded to TrackManager.
     */
    public static void loginByWx(int type, String code, final OnResponseListener onResponseListener) {
        // A null listener is tolerated here, as in getMemberDetail.
        TrackManager.getInstance().loginByWx(code, new OnTrackListener<WxLoginBean>() {
            @Override
            public void onFailure(String message) {
                if (onResponseListener != null) {
                    onResponseListener.onError("", message, null);
                }
            }

            @Override
            public void onSuccess(WxLoginBean wxLoginBean) {
                if (onResponseListener != null) {
                    onResponseListener.onSuccess(wxLoginBean);
                }
            }
        });
    }

    public static void memberBuy(int i, int i2, int i3, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        // The three ints are sent in order as cheapStatus, payType and type. The reply is parsed
        // as OrderInofBean.OrderInfoBean.
        hashMap.put("cheapStatus", Integer.valueOf(i));
        hashMap.put("payType", Integer.valueOf(i2));
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        hashMap.put("type", Integer.valueOf(i3));
        request(Net.api().memberBuy(getRequestBody(hashMap)), onResponseListener, OrderInofBean.OrderInfoBean.class);
    }

    public static void postGame() {
        // There is no listener, so request drops the response without parsing it. The user id is
        // sent even when empty, unlike in postLife.
        request(Net.api().postGoGame(AppPrefs.getUserId(MyApplication.getInstance())), null, null);
    }

    public static void postLife() {
        // An empty stored user id becomes "0" before sending.
        request(Net.api().postLife(TextUtils.isEmpty(AppPrefs.getUserId(MyApplication.getInstance())) ? "0" : AppPrefs.getUserId(MyApplication.getInstance())), null, null);
    }

    /**
     * Posts to the same addOperation endpoint as addOperation, but with the caller's raw
     * resourcesType and with no result handling.
     */
    public static void postOperation(String videoId, int operationType, int resourcesType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("opeartionType", operationType);
        hashMap.put("resourcesType", resourcesType);
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        hashMap.put("videoId", videoId);
        request(Net.api().addOperation(getRequestBody(hashMap)), null, null);
    }

    public static void postPayType(int type) {
        request(Net.api().postGoPayType(type), null, null);
    }

    public static void postServerWatch(String resourcesType, String videoId) {
        // Nothing is sent for a null or empty videoId.
        if (!TextUtils.isEmpty(videoId)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("resourcesType", resourcesType);
            hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
            hashMap.put("videoId", videoId);
            request(Net.api().postServerWatch(getRequestBody(hashMap)), null, null);
        }
    }

    /**
     * Each outcome reaches the listener at most once. A transport failure gives -3 with a fixed
     * message, and any HTTP response, whatever its status, goes to dealResponse. With a null
     * listener, both paths do nothing.
     */
    private static void request(Call<ResponseBody> call, final OnResponseListener onResponseListener, final Class cls) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                if (onResponseListener != null) {
                    onResponseListener.onError("-3", "网络错误", null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (onResponseListener != null) {
                    ServerApi.dealResponse(response, onResponseListener, cls);
                }
            }
        });
    }

    /**
     * Works like request but routes responses to dealArrayResponse, so success delivers a
     * JSONArray instead of a bean.
     */
    private static void requestArray(Call<ResponseBody> call, final OnResponseListener onResponseListener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                if (onResponseListener != null) {
                    onResponseListener.onError("-3", "网络错误", null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                ServerApi.dealArrayResponse(response, onResponseListener);
            }
        });
    }

    public static void unregister(OnResponseListener onResponseListener) {
        // No body and no bean class, so a successful reply yields onSuccess(null).
        request(Net.api().unregister(), onResponseListener, null);
    }

    public static void updateRingListDetails(String resId, String photoUrl, String ringtoneName, String desc, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", resId);
        // A null or empty photoUrl, ringtoneName or desc is left out of the body rather than sent
        // blank. Only the supplied fields are included.
        if (!TextUtils.isEmpty(photoUrl)) {
            hashMap.put("photoUrl", photoUrl);
        }
        if (!TextUtils.isEmpty(ringtoneName)) {
            hashMap.put("ringtoneName", ringtoneName);
        }
        if (!TextUtils.isEmpty(desc)) {
            hashMap.put("desc", desc);
        }
        hashMap.put("userId", MyApplication.getUserInfo().getUserId());
        // The reply is parsed as MusicListBean.
        request(Net.api().updateRingListDetails(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
    }

    public static void uploadPicture(int resourcesType, File file, OnResponseListener onResponseListener) {
        RequestBody fileBody = RequestBody.create(MediaType.parse(resourcesType == 0 ? "video/*" : "image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), fileBody);
        // The type is also sent as its own text form part. For example, 1 becomes "1".
        builder.addFormDataPart("resourcesType", resourcesType+"");
        request(Net.api().uploadFile(builder.build()), onResponseListener, UploadFileResult.class);
    }
}
