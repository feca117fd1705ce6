/*
 * Retrofit asks get() about each service method's return type. Types that are not LiveData get
 * null, which leaves them to other adapters. A LiveData whose type argument is not a parameterized
 * ApiResponse fails with IllegalArgumentException. For LiveData<ApiResponse<R>>, R becomes the
 * body type the converter reads, and adapt wraps each Call in a LiveData that enqueues it on first
 * activation and posts its response or failure.
 */
package lib.network.livedata.adapter;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Retrofit service methods return LiveData&lt;ApiResponse&lt;R&gt;&gt;. The call is sent
 * once, when the LiveData first gets an active observer, and its outcome is posted as an
 * ApiResponse.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData return type must be parameterized as LiveData<ApiResponse<R>>");
        }
        // getParameterUpperBound turns a wildcard such as "? extends ApiResponse<X>" into its
        // bound before the check.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResponse.class) {
            throw new IllegalArgumentException("LiveData type must be ApiResponse<R>");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("ApiResponse must be parameterized as ApiResponse<R>");
        }
        // LiveData<ApiResponse<String>>, for example, gives String as the body type.
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType));
    }

    private static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    // compareAndSet lets only the first activation send the call, since a Call can
                    // be executed once. Later observers receive the value already posted.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(Call<R> call, Response<R> response) {
                                // postValue works from any thread, whichever executor Retrofit
                                // uses for callbacks. Every HTTP status arrives here, success or
                                // not.
                                postValue(new ApiResponse<>(response));
                            }

                            @Override
                            public void onFailure(Call<R> call, Throwable throwable) {
                                // Network errors and conversion failures arrive here and give code
                                // -1.
                                postValue(new ApiResponse<R>(throwable));
                            }
                        });
                    }
                }
            };
        }
    }
}
