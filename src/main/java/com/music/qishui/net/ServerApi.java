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

/**
 * Static facade over the Retrofit services. Every call is asynchronous, and its outcome reaches
 * the OnResponseListener through onSuccess or onError. The error code is passed as a string: "-3"
 * for a transport failure, "-2" for a non-200 status or an unparseable body, otherwise the
 * server's own code.
 */
public class ServerApi {
    /**
     * Mirrors the "-3" string that the enqueue onFailure handlers send. The handlers use literals,
     * so changing this constant does not change what listeners receive.
     */
    public static final int API_NET_ERROR = -3;
    public static final int API_RESULT_ERROR = -2;
    /**
     * Matches the literal 100 checked in dealResponse and dealArrayResponse. Any other server code
     * is reported through onError.
     */
    public static final int SUCCESS_CODE = 100;

    public static void addMusicToRingList(String resId, String ringtoneId, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("resId", resId);
        hashMap.put("ringtoneId", ringtoneId);
        request(Net.api().addMusicToRingList(getRequestBody(hashMap)), onResponseListener, null);
    }

    public static void addOperation(String videoId, boolean z, int i, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("operationType", Integer.valueOf(z ? 0 : 1));
        hashMap.put("resourcesType", Integer.valueOf(i == 2 ? 2 : 1));
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        hashMap.put("resId", videoId);
        request(Net.api().addOperation(getRequestBody(hashMap)), onResponseListener, null);
    }

    public static void createRingList(String ringtoneName, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("ringtoneName", ringtoneName);
        hashMap.put("userId", MyApplication.getUserInfo().getUserId());
        request(Net.api().createRingList(getRequestBody(hashMap)), onResponseListener, null);
    }

    /**
     * Used for endpoints whose "content" is a JSON array. On code 100 the listener gets the
     * JSONArray, or null if "content" is absent.
     */
    private static void dealArrayResponse(retrofit2.Response<ResponseBody> response, OnResponseListener onResponseListener) {
        try {
            if (response.code() == 200) {
                // The body can be consumed only once, so it is read into a JSONObject a single
                // time here.
                JSONObject jSONObject = new JSONObject(((ResponseBody) response.body()).string());
                int i = jSONObject.getInt("code");
                System.out.println("返回数据：" + jSONObject.toString());
                if (i == 100) {
                    if (jSONObject.has("content")) {
                        onResponseListener.onSuccess(jSONObject.getJSONArray("content"));
                    } else {
                        onResponseListener.onSuccess(null);
                    }
                } else if (jSONObject.has("content")) {
                    // getString turns a non-string "content" into its JSON text. A missing
                    // "message" throws and is reported as "-2" by the catch below.
                    onResponseListener.onError("" + i, jSONObject.getString("message"), jSONObject.getString("content"));
                } else {
                    onResponseListener.onError("" + i, jSONObject.getString("message"), null);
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
     * Parses the standard envelope {code, message, content}. On code 100 it delivers null if the
     * caller asked for no type (cls == null) or "content" is missing, the raw string if cls is
     * String, and otherwise a bean built from "content".
     */
    private static void dealResponse(retrofit2.Response<ResponseBody> response, OnResponseListener onResponseListener, Class cls) {
        try {
            if (response.code() == 200) {
                // A 200 response with an empty body makes response.body() null. The resulting
                // NullPointerException is not one of the caught types, so it escapes this method.
                JSONObject jSONObject = new JSONObject(((ResponseBody) response.body()).string());
                int i = jSONObject.getInt("code");
                System.out.println("返回数据：" + jSONObject.toString());
                if (i == 100) {
                    if (!jSONObject.has("content") || cls == null) {
                        onResponseListener.onSuccess(null);
                    } else {
                        // getString throws if "content" holds JSON null. That case is reported as
                        // error "-2" rather than success.
                        System.out.println("返回对象：" + jSONObject.getString("content"));
                        // String results are passed through as-is, everything else is parsed into the given bean class
                        if (cls == String.class) {
                            onResponseListener.onSuccess(jSONObject.optString("content"));
                        } else {
                            onResponseListener.onSuccess(AppUtils.fromJson(jSONObject.optString("content"), cls));
                        }
                    }
                } else if (jSONObject.has("content")) {
                    onResponseListener.onError("" + i, jSONObject.getString("message"), jSONObject.getString("content"));
                } else {
                    onResponseListener.onError("" + i, jSONObject.getString("message"), null);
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
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("id", resId);
        hashMap.put("userId", MyApplication.getUserInfo().getUserId());
        request(Net.api().deleteRingListDetails(getRequestBody(hashMap)), onResponseListener, null);
    }

    public static void getBasicInfo(OnResponseListener onResponseListener) {
        // The package name is passed as a literal, so a change of applicationId would not be
        // reflected here.
        request(ConfigNet.api().getBasicInfo("com.music.qishui"), onResponseListener, ADConfigInfo.class);
    }

    public static void getBulletScreens(OnResponseListener onResponseListener) {
        requestArray(Net.api().getBulletScreens(), onResponseListener);
    }

    /**
     * i picks the resource kind and the result bean: 0 is video, 1 is image and 2 is music. Any
     * other value returns without sending a request and without calling the listener. On the wire
     * resourcesType is 2 only for music and 1 otherwise, so video and image send the same value.
     */
    public static void getCollectionList(int i, int i2, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("operationType", Integer.valueOf(0));
        hashMap.put("page", Integer.valueOf(i2));
        // Page size is fixed at 12 here, while the music list endpoints use 10.
        hashMap.put("pageSize", Integer.valueOf(12));
        hashMap.put("resourcesType", Integer.valueOf(i == 2 ? 2 : 1));
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        if (i != 0) {
            switch (i) {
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

    /**
     * The part is always labelled image/png, whatever the file actually contains.
     */
    public static RequestBody getFileRequestBody(String str, File file) {
        RequestBody create = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(str, file.getName(), create);
        return builder.build();
    }

    public static void getFirstHomeResourceListByType(int i, OnResponseListener onResponseListener) {
        // Only type 0 parses into VideoListBean. Every other type, including music, is parsed as
        // ImageListBean.
        request(Net.api().getFirstHomeResources(i), onResponseListener, i == 0 ? VideoListBean.class : ImageListBean.class);
    }

    public static void getInitMode(OnResponseListener onResponseListener) {
        HashMap hashMap = new HashMap();
        // "vivo" is the argument passed to getChannelId. The + "" forces the channel to be
        // serialized as a JSON string.
        hashMap.put("channel", AppUtils.getChannelId("vivo") + "");
        hashMap.put("codeVersion", AppUtils.getVersionCode(MyApplication.getInstance()));
        hashMap.put("packageName", AppUtils.getPackageName(MyApplication.getInstance()));
        request(DataNet.api().getInitMode(getRequestBody(hashMap)), onResponseListener, String.class);
    }

    /**
     * Results come from TrackManager rather than Retrofit. A failure reports an empty error code,
     * unlike the numeric codes used elsewhere.
     */
    public static void getMemberDetail(final OnResponseListener onResponseListener) {
        TrackManager.getInstance().getMemberDetail(new OnTrackListener<List<MemberBean>>() {
            @Override
            public void onFailure(String str) {
                OnResponseListener listener = onResponseListener;
                if (listener != null) {
                    listener.onError("", str, null);
                }
            }

            @Override
            public void onSuccess(List<MemberBean> list) {
                OnResponseListener listener = onResponseListener;
                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        });
    }

    public static void getMusic(int i, int i2, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("type", Integer.valueOf(i));
        hashMap.put("page", Integer.valueOf(i2));
        hashMap.put("pageSize", Integer.valueOf(10));
        request(Net.api().getMusic(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
    }

    public static void getRecommendMusicList(OnResponseListener onResponseListener) {
        requestArray(Net.api().getRecommendMusicList(), onResponseListener);
    }

    /**
     * The body is JSON but declared as text/plain. Changing the media type may change how the
     * server reads it.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> hashMap) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), AppUtils.toJson(hashMap));
    }

    /**
     * Same dispatch as getCollectionList: 0, 1 or 2 picks the bean, and other values send nothing.
     * Here the raw i is sent as resourcesType without remapping.
     */
    public static void getResourceListByCategoryId(int i, int i2, int i3, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("type", Integer.valueOf(i3));
        hashMap.put("page", Integer.valueOf(i2));
        hashMap.put("pageSize", Integer.valueOf(12));
        hashMap.put("resourcesType", Integer.valueOf(i));
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        if (i != 0) {
            switch (i) {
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

    public static void getResourceListByType(int i, OnResponseListener onResponseListener) {
        request(Net.api().getResourceList(i), onResponseListener, i == 0 ? VideoListBean.class : ImageListBean.class);
    }

    public static void getResourcesBySearch(int i, String str, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("content", str);
        hashMap.put("resourcesType", Integer.valueOf(i == 2 ? 2 : 1));
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        requestArray(Net.api().searchResources(getRequestBody(hashMap)), onResponseListener);
    }

    public static void getRingList(OnResponseListener onResponseListener) {
        requestArray(Net.api().getRingList(), onResponseListener);
    }

    public static void getRingListDetails(String str, int i, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("ringtoneId", str);
        hashMap.put("page", Integer.valueOf(i));
        hashMap.put("pageSize", Integer.valueOf(10));
        request(Net.api().getRingListDetails(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
    }

    public static void getSystemConfig(OnResponseListener onResponseListener) {
        // An empty user id is sent as "0" so the path or query is never blank.
        request(Net.api().getSystemSwitch(3, TextUtils.isEmpty(AppPrefs.getUserId(MyApplication.getInstance())) ? "0" : AppPrefs.getUserId(MyApplication.getInstance())), onResponseListener, MyAppServerConfigInfo.class);
    }

    /**
     * Type 2 calls getOperationList, not getUploadResources, even though its body has no
     * operationType field.
     */
    public static void getUploadResources(int i, int i2, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(i2));
        hashMap.put("pageSize", Integer.valueOf(12));
        hashMap.put("resourcesType", Integer.valueOf(i));
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        if (i != 0) {
            switch (i) {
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
     * The str parameter is shadowed by the callback's own parameter and is never sent. Unlike the
     * other TrackManager wrappers, this one does not null-check the listener.
     */
    public static void getUserInfo(String str, final OnResponseListener onResponseListener) {
        TrackManager.getInstance().getInfo(new OnTrackListener<UserBean>() {
            @Override
            public void onFailure(String str) {
                onResponseListener.onError("400", str + "", null);
            }

            @Override
            public void onSuccess(UserBean userBean) {
                System.out.println("TRACE======获取用户信息：" + AppUtils.toJson(userBean));
                // Converts UserBean into UserInfo by round-tripping through JSON, so only fields
                // with matching JSON names carry over.
                onResponseListener.onSuccess((UserInfo) AppUtils.fromJson(AppUtils.toJson(userBean), UserInfo.class));
            }
        });
    }

    /**
     * Builds the device id from the first available source. An all-zero advertising-style id
     * counts as absent.
     */
    public static void login(OnResponseListener onResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("channel", AppUtils.getChannelId("vivo") + "");
        hashMap.put("codeVersion", AppUtils.getVersionCode(MyApplication.getInstance()));
        // Prefer a non-zero stored id, then the IMEI, then a locally generated id
        if (!TextUtils.isEmpty(MyApplication.oaid) && !MyApplication.oaid.contains("00000000-0000-0000")) {
            hashMap.put("deviceId", MyApplication.oaid);
        } else if (!TextUtils.isEmpty(AppUtils.getImei(MyApplication.getInstance()))) {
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
     * Mutates the caller's map by adding channel and deviceId.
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
     * The int i is not used. Only str is forwarded to TrackManager.
     */
    public static void loginByWx(int i, String str, final OnResponseListener onResponseListener) {
        TrackManager.getInstance().loginByWx(str, new OnTrackListener<WxLoginBean>() {
            @Override
            public void onFailure(String str) {
                OnResponseListener listener = onResponseListener;
                if (listener != null) {
                    listener.onError("", str, null);
                }
            }

            @Override
            public void onSuccess(WxLoginBean wxLoginBean) {
                OnResponseListener listener = onResponseListener;
                if (listener != null) {
                    listener.onSuccess(wxLoginBean);
                }
            }
        });
    }

    /**
     * The response is parsed into the nested OrderInofBean.OrderInfoBean, not the outer class.
     */
    public static void memberBuy(int i, int i2, int i3, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("cheapStatus", Integer.valueOf(i));
        hashMap.put("payType", Integer.valueOf(i2));
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        hashMap.put("type", Integer.valueOf(i3));
        request(Net.api().memberBuy(getRequestBody(hashMap)), onResponseListener, OrderInofBean.OrderInfoBean.class);
    }

    /**
     * Fire-and-forget: with a null listener, the result and any error are dropped.
     */
    public static void postGame() {
        request(Net.api().postGoGame(AppPrefs.getUserId(MyApplication.getInstance())), null, null);
    }

    public static void postLife() {
        request(Net.api().postLife(TextUtils.isEmpty(AppPrefs.getUserId(MyApplication.getInstance())) ? "0" : AppPrefs.getUserId(MyApplication.getInstance())), null, null);
    }

    public static void postOperation(String str, int i, int i2) {
        HashMap<String, Object> hashMap = new HashMap();
        // The key is spelled "opeartionType", unlike "operationType" in addOperation, so the two
        // callers send different fields.
        hashMap.put("opeartionType", Integer.valueOf(i));
        hashMap.put("resourcesType", Integer.valueOf(i2));
        hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
        hashMap.put("videoId", str);
        request(Net.api().addOperation(getRequestBody(hashMap)), null, null);
    }

    public static void postPayType(int i) {
        request(Net.api().postGoPayType(i), null, null);
    }

    /**
     * Does nothing when the id is empty. resourcesType is sent as a string here, while the other
     * endpoints send an integer.
     */
    public static void postServerWatch(String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            HashMap<String, Object> hashMap = new HashMap();
            hashMap.put("resourcesType", str);
            hashMap.put("userId", AppPrefs.getUserId(MyApplication.getInstance()));
            hashMap.put("videoId", str2);
            request(Net.api().postServerWatch(getRequestBody(hashMap)), null, null);
        }
    }

    /**
     * When the listener is null the response is never read, so dealResponse is skipped entirely.
     */
    private static void request(Call<ResponseBody> call, final OnResponseListener onResponseListener, final Class cls) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                OnResponseListener listener = onResponseListener;
                if (listener != null) {
                    listener.onError("-3", "网络错误", null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                OnResponseListener listener = onResponseListener;
                if (listener != null) {
                    ServerApi.dealResponse(response, listener, cls);
                }
            }
        });
    }

    private static void requestArray(Call<ResponseBody> call, final OnResponseListener onResponseListener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                OnResponseListener listener = onResponseListener;
                if (listener != null) {
                    listener.onError("-3", "网络错误", null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Unlike request, there is no null check before dealArrayResponse. A null listener
                // throws inside its try block, and the catch then throws again while reporting the
                // error.
                ServerApi.dealArrayResponse(response, onResponseListener);
            }
        });
    }

    public static void unregister(OnResponseListener onResponseListener) {
        request(Net.api().unregister(), onResponseListener, null);
    }

    /**
     * Only id and userId are always sent. Empty optional fields are left out, which differs from
     * sending them as empty strings.
     */
    public static void updateRingListDetails(String resId, String photoUrl, String ringtoneName, String desc, OnResponseListener onResponseListener) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("id", resId);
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
        request(Net.api().updateRingListDetails(getRequestBody(hashMap)), onResponseListener, MusicListBean.class);
    }

    public static void uploadPicture(int i, File file, OnResponseListener onResponseListener) {
        RequestBody create = RequestBody.create(MediaType.parse(i == 0 ? "video/*" : "image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), create);
        builder.addFormDataPart("resourcesType", i+"");
        MultipartBody build = builder.build();
        request(Net.api().uploadFile(build), onResponseListener, UploadFileResult.class);
    }
}
