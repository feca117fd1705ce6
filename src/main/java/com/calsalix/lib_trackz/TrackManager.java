package com.calsalix.lib_trackz;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calsalix.lib_trackz.bean.AdBean;
import com.calsalix.lib_trackz.bean.MemberBean;
import com.calsalix.lib_trackz.bean.SwitchBean;
import com.calsalix.lib_trackz.bean.UserBean;
import com.calsalix.lib_trackz.bean.WxLoginBean;
import com.calsalix.lib_trackz.callback.OnTrackListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's link to its backend for configuration, ads and accounts: the switch configuration and
 * ad ids fetched at start (init), the user's profile, the VIP packages and WeChat login.
 * Answers use the envelope {"code":100,"message":..,"content":..}; any other code is a failure
 * with the server's message. Every callback runs on the main thread.
 */
public class TrackManager {
    /**
     * Both base URLs end in "/", so resolve appends the path: "/api/music/" with "user/getInfo"
     * gives "/api/music/user/getInfo". Without the slash the result would be "/api/user/getInfo".
     */
    private static final String MUSIC_URL = "http://203.0.113.3:2006/api/music/";
    private static final String PLATFORM_URL = "http://203.0.113.1:8090/api/platform/";
    /** As the app's BaseNet: when set, its scheme://host:port replaces that of the base URLs. */
    private static final String SERVER_PROPERTY = "qishui.server";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static TrackManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * These fields are written by the caller and read on OkHttp's threads.
     */
    private volatile boolean debugMode;
    private volatile String userId;
    private volatile List<SwitchBean> switchList;
    private volatile AdBean adBean;

    public interface OnTrackConfigCallback {
        void onFinish(boolean isSuccess);
    }

    private interface ContentCallback {
        void onContent(JsonElement content);

        void onError(String message);
    }

    private TrackManager() {
    }

    public static synchronized TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    /** When on, each request and its answer are printed. */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** The signed-in user, sent with the switch and profile requests. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Fetches the switch configuration, then the ad ids, then calls back onFinish(true); or
     * onFinish(false) as soon as a request fails, leaving what it would have set as it was.
     */
    public void init(final Application application, AdChannel channel, final OnTrackConfigCallback callback) {
        HttpUrl url = url(MUSIC_URL, "system/getSwitch").newBuilder()
                .addQueryParameter("type", "3")
                .addQueryParameter("userId", TextUtils.isEmpty(userId) ? "0" : userId)
                .build();
        send(new Request.Builder().url(url).build(), new ContentCallback() {
            @Override
            public void onContent(JsonElement content) {
                List<SwitchBean> list = new ArrayList<>();
                // Each field of content becomes one bean. Content that is not an object throws,
                // which send turns into onFinish(false).
                for (Map.Entry<String, JsonElement> entry : content.getAsJsonObject().entrySet()) {
                    list.add(new SwitchBean(entry.getKey(), text(entry.getValue())));
                }
                // Stored before the ad request, so it stays set even when that request then fails.
                switchList = list;
                loadAdBean(application, callback);
            }

            @Override
            public void onError(String message) {
                finish(callback, false);
            }
        });
    }

    private void loadAdBean(Application application, final OnTrackConfigCallback callback) {
        Request request = new Request.Builder()
                .url(url(PLATFORM_URL, "system/basicinfo"))
                .header("applicationId", application.getPackageName())
                .post(RequestBody.create(null, new byte[0]))
                .build();
        send(request, new ContentCallback() {
            @Override
            public void onContent(JsonElement content) {
                JsonObject info = content.getAsJsonObject();
                AdBean bean = new AdBean();
                // The server names differ from the bean names. screenId is the splash id, insertId
                // the interstitial, infoStreamId the native and encourageId the reward.
                bean.appId = text(info.get("appId"));
                bean.splashId = text(info.get("screenId"));
                bean.interstitialId = text(info.get("insertId"));
                bean.nativeId = text(info.get("infoStreamId"));
                bean.rewardId = text(info.get("encourageId"));
                adBean = bean;
                finish(callback, true);
            }

            @Override
            public void onError(String message) {
                finish(callback, false);
            }
        });
    }

    /** The switch configuration, one bean per field; null until init has fetched it. */
    public List<SwitchBean> getSwitchList() {
        return switchList;
    }

    /** The ad ids; null until init has fetched them. */
    public AdBean getAdBean() {
        return adBean;
    }

    /** The profile of the user set with setUserId. */
    public void getInfo(OnTrackListener<UserBean> listener) {
        HttpUrl url = url(MUSIC_URL, "user/getInfo").newBuilder()
                .addQueryParameter("userId", userId == null ? "" : userId)
                .build();
        call(new Request.Builder().url(url).build(), UserBean.class, listener);
    }

    /** The VIP packages on sale. */
    public void getMemberDetail(OnTrackListener<List<MemberBean>> listener) {
        Request request = new Request.Builder()
                .url(url(MUSIC_URL, "member/getMemberDetail"))
                .post(RequestBody.create(null, new byte[0]))
                .build();
        call(request, new TypeToken<List<MemberBean>>() {
        }.getType(), listener);
    }

    /** Signs in with a WeChat authorization code (or a one-key login token). */
    public void loginByWx(String token, OnTrackListener<WxLoginBean> listener) {
        JsonObject body = new JsonObject();
        body.addProperty("code", token);
        Request request = new Request.Builder()
                .url(url(MUSIC_URL, "wx/login"))
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        call(request, WxLoginBean.class, listener);
    }

    /** Sends the request and hands the listener the content read as the given type. */
    private <T> void call(Request request, final Type type, final OnTrackListener<T> listener) {
        send(request, new ContentCallback() {
            @Override
            public void onContent(JsonElement content) {
                // Parsing runs on OkHttp's thread. Only the listener call is posted to the main
                // thread.
                final T result = gson.fromJson(content, type);
                if (result == null) {
                    // Content that is missing or JSON null reads as null. The exception makes send
                    // report "数据错误" instead of handing out null.
                    throw new JsonParseException("no content");
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
            }

            @Override
            public void onError(final String message) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(message);
                    }
                });
            }
        });
    }

    /**
     * Sends the request and unwraps the envelope: content on code 100, otherwise the server's
     * message. A content that the handler cannot read counts as a failure.
     */
    private void send(final Request request, final ContentCallback callback) {
        // enqueue calls back on OkHttp's threads. The callers of send post to the main thread
        // themselves.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (debugMode) {
                    System.out.println("TrackManager " + request.url() + " failed: " + e);
                }
                callback.onError("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) {
                JsonElement content;
                // The body is closed here on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (debugMode) {
                        System.out.println("TrackManager " + request.url() + " -> " + response.code() + " " + text);
                    }
                    if (!response.isSuccessful()) {
                        callback.onError("HTTP " + response.code());
                        return;
                    }
                    // Text that is not JSON, not an object, or lacks "code" throws a
                    // RuntimeException and lands in the catch below.
                    JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
                    int code = envelope.get("code").getAsInt();
                    if (code != 100) {
                        String message = text(envelope.get("message"));
                        // With no message the code is reported as text, for example "101".
                        callback.onError(message == null ? String.valueOf(code) : message);
                        return;
                    }
                    // Can be null when the envelope has no content. The handlers then throw, which
                    // is caught below.
                    content = envelope.get("content");
                } catch (IOException | RuntimeException e) {
                    callback.onError("数据错误");
                    return;
                }
                // The handler runs after the body is closed. Its exceptions are reported once, as
                // a data error.
                try {
                    callback.onContent(content);
                } catch (RuntimeException e) {
                    callback.onError("数据错误");
                }
            }
        });
    }

    private void finish(final OnTrackConfigCallback callback, final boolean isSuccess) {
        // A null callback is allowed and just gets no answer.
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(isSuccess);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A JSON value as text: null for a missing or null value, the JSON text for an object. */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // A number 5 gives "5", a string gives its unquoted text, and an object or array gives its
        // JSON text.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static HttpUrl url(String baseUrl, String path) {
        HttpUrl base = HttpUrl.get(baseUrl);
        // Only the scheme, host and port of the property are used; the base path stays. A value
        // HttpUrl cannot parse is ignored.
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl override = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (override != null) {
            base = base.newBuilder().scheme(override.scheme()).host(override.host()).port(override.port()).build();
        }
        return base.resolve(path);
    }
}
