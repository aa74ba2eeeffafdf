/*
 * Builds one Retrofit whose requests are rewritten when they are sent. An OkHttp interceptor
 * replaces the placeholder localhost base with the current base URL and its path prefix. Callbacks
 * run on the main thread through a Handler. Service methods that return LiveData get an adapter
 * that starts the call when first observed and always delivers a Result. Callers use getInstance,
 * then createService for each API interface.
 */
package com.garlazo.trainingbase.school.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.school.gsonmodel.Result;
import com.garlazo.trainingbase.school.utils.DanLiBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局唯一的 Retrofit。服务器地址在发请求时才从 DanLiBean 读取（切换学校后立即生效），
 * 返回 LiveData<Result<T>> 的接口由 LiveDataCallAdapterFactory 处理。
 */
public class HttpClientManager {
    private static final String SERVER_ERROR = "服务器异常";
    private static HttpClientManager instance;
    private final Retrofit retrofit;

    private HttpClientManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Read on every request, so a base change applies to the next call;
                    // HttpUrl.parse returns null for text that is not an http or https URL.
                    HttpUrl base = HttpUrl.parse(DanLiBean.getInstance().getBaseurl());
                    if (base == null) {
                        // Throwing IOException makes OkHttp report the call as failed, and the
                        // adapter turns that into the failure Result.
                        throw new IOException("服务器地址未设置");
                    }
                    // Makes sure the base path ends in a slash before the request path is
                    // appended. Example: base path /api and request path /User/Login give /api/
                    // plus User/Login, which is /api/User/Login.
                    String prefix = base.encodedPath().endsWith("/") ? base.encodedPath() : base.encodedPath() + "/";
                    // substring(1) drops the leading slash of the request path that Retrofit built
                    // against the placeholder base. Query parameters are kept because the builder
                    // starts from the request URL.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(base.scheme())
                            .host(base.host())
                            .port(base.port())
                            .encodedPath(prefix + request.url().encodedPath().substring(1))
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The base URL is a placeholder; the interceptor replaces scheme, host, port and path
        // prefix on every request.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized HttpClientManager getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClientManager();
        }
        return instance;
    }

    public HttpClientManager getClient() {
        return this;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Leaves CODE at its default 0 and DATA null, so observers read it as a failure with the fixed
     * message.
     */
    private static Result<Object> failure() {
        Result<Object> result = new Result<>();
        result.MESSAGE = SERVER_ERROR;
        return result;
    }

    /**
     * LiveData 在第一次变为活跃时发起请求，只发出一次结果；失败、非 2xx 或空响应体都给出 CODE 0 的 Result。
     */
    private static class LiveDataCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try later factories or its built-in adapter for other
            // return types.
            if (getRawType(returnType) != LiveData.class) {
                return null;
            }
            // The LiveData type argument, for example Result<Foo>, becomes the type the Gson
            // converter parses the body into.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Result<Object>, LiveData<Result<Object>>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public LiveData<Result<Object>> adapt(Call<Result<Object>> call) {
                    return new LiveData<Result<Object>>() {
                        // Prevents a second enqueue: onActive runs each time the observer count
                        // goes from zero to one, but a Retrofit Call can be enqueued only once.
                        private boolean started;

                        @Override
                        protected void onActive() {
                            if (started) {
                                return;
                            }
                            started = true;
                            call.enqueue(new Callback<Result<Object>>() {
                                @Override
                                public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                                    Result<Object> body = response.body();
                                    // Retrofit returns null from body() for non-2xx replies, so
                                    // those also become failure().
                                    postValue(body != null ? body : failure());
                                }

                                @Override
                                public void onFailure(Call<Result<Object>> call, Throwable t) {
                                    // Network errors, the missing-base IOException and conversion
                                    // errors all arrive here.
                                    postValue(failure());
                                }
                            });
                        }
                    };
                }
            };
        }
    }
}
