package com.music.qishui.net.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.music.qishui.MyApplication;

import app.data.AppPrefs;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.concurrent.Executor;

import lib.network.livedata.adapter.LiveDataCallAdapterFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the Retrofit clients. T is the service interface named by the subclass
 * (Net extends BaseNet&lt;Api&gt;); its proxy is built on first use and kept until clear().
 */
public abstract class BaseNet<T> {
    /**
     * When set (for example "http://127.0.0.1:34567"), its scheme, host and port replace those of
     * every default base URL; the path is kept.
     */
    private static final String SERVER_PROPERTY = "qishui.server";

    /**
     * Guarded by the synchronized getApi and clear, so one proxy is built at a time.
     */
    private T api;

    public synchronized T getApi() {
        if (api == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Subclasses may override this to add their own interceptors; the token header is
            // added here.
            addHttpConfig(builder);
            // Results reach the callbacks on the main thread, as Retrofit does on a device.
            final Handler handler = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(builder.build())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Every Retrofit callback is posted to the main looper, so the
                            // callbacks may touch views.
                            handler.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build()
                    .create(getApiClass());
        }
        return api;
    }

    /** Drops the proxy, so the next getApi() builds a new one (after a token change). */
    public synchronized void clear() {
        api = null;
    }

    /** Sends the stored token as "Authorization" when there is one. */
    public void addHttpConfig(OkHttpClient.Builder builder) {
        builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                MyApplication context = MyApplication.getInstance();
                // The token is read on every request, so a new token goes out on the next call.
                // Before the application exists, no header is sent.
                String token = context == null ? null : AppPrefs.getToken(context);
                if (!TextUtils.isEmpty(token)) {
                    // header() replaces any Authorization value the request already carries.
                    request = request.newBuilder().header("Authorization", token).build();
                }
                return chain.proceed(request);
            }
        });
    }

    public abstract String getDefaultBaseUrl();

    public String getBaseUrl() {
        String defaultUrl = getDefaultBaseUrl();
        // Read each time a proxy is built, so changing the property takes effect only after
        // clear().
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return defaultUrl;
        }
        HttpUrl override = HttpUrl.parse(server);
        HttpUrl url = HttpUrl.parse(defaultUrl);
        // An override or default URL that cannot be parsed falls back to the default unchanged.
        if (override == null || url == null) {
            return defaultUrl;
        }
        return url.newBuilder().scheme(override.scheme()).host(override.host()).port(override.port()).build().toString();
    }

    @SuppressWarnings("unchecked")
    private Class<T> getApiClass() {
        // Works only when the direct superclass is BaseNet with a concrete type argument; a deeper
        // or generic subclass fails this cast.
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
