/*
 * Builds one process-wide Retrofit instance for the API base URL. It uses Gson conversion through
 * ApiGsonConverterFactory, RxJava2 call adaptation, and an OkHttp client carrying the token and
 * logging interceptors. init creates the manager once, and getRetrofitManager throws until that
 * has happened. The nested builder collects settings and lists, and build copies them into OkHttp
 * and Retrofit in insertion order.
 */
package com.talnetor.vegetable.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.talnetor.vegetable.network.interceptor.TokenInterceptor;
import com.talnetor.vegetable.network.response.ApiGsonConverterFactory;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitManager {

    /**
     * Read only while initInner runs, so changing it after init does not affect the built
     * Retrofit.
     */
    public static String BASE_URL = "https://api.shop.example";

    private static RetrofitManager retrofitManager = null;

    private Retrofit retrofit;

    /**
     * Synchronized so racing first calls create one manager; later calls are ignored, even with a
     * different context.
     */
    public static synchronized void init(Context context) {
        if (null == retrofitManager) {
            retrofitManager = new RetrofitManager();
            retrofitManager.initInner(context);
        }
    }

    public static RetrofitManager getRetrofitManager() {
        if (retrofitManager == null) {
            throw new IllegalStateException("Retrofit未初始化");
        }
        return retrofitManager;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private void initInner(Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full body logging only for debuggable builds; a null context counts as not debuggable
        // and turns logging off.
        loggingInterceptor.setLevel(isDebuggable(context) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        ApiGsonConverterFactory converterFactory = ApiGsonConverterFactory.create(new GsonBuilder().create());
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        // Milliseconds, since build applies both timeouts in TimeUnit.MILLISECONDS, so this is 60
        // seconds.
        long timeout = 60000;
        retrofitBuilder.baseUrl(BASE_URL).connectTimeout(timeout).readTimeout(timeout).convert(converterFactory).adapter(callAdapterFactory);

        // token拦截器(添加到拦截器list第一个，令内容最初修改)
        retrofitBuilder.interceptor(new TokenInterceptor());

        // Added after the token interceptor, and OkHttp runs application interceptors in the order
        // added, so the logged request already shows the token changes.
        retrofitBuilder.interceptor(loggingInterceptor);
        retrofit = retrofitBuilder.build();
    }

    private static boolean isDebuggable(Context context) {
        // The result is true only when the FLAG_DEBUGGABLE bit is set in the application flags.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static class RetrofitBuilder {

        private String baseUrl;
        /**
         * Boxed values that build unboxes, so both timeouts and baseUrl must be set before build
         * is called.
         */
        private Long connectTimeout;
        private Long readTimeout;

        private final List<Interceptor> interceptors = new ArrayList<>();

        private final List<CallAdapter.Factory> callAdapters = new ArrayList<>();

        private final List<Converter.Factory> converters = new ArrayList<>();

        public RetrofitBuilder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public RetrofitBuilder readTimeout(Long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public RetrofitBuilder connectTimeout(Long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public RetrofitBuilder adapter(CallAdapter.Factory factory) {
            callAdapters.add(factory);
            return this;
        }

        public RetrofitBuilder convert(Converter.Factory factory) {
            converters.add(factory);
            return this;
        }

        public RetrofitBuilder interceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Retrofit build() {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (!interceptors.isEmpty()) {
                for (Interceptor interceptor : interceptors) {
                    clientBuilder.addInterceptor(interceptor);
                }
            }
            Retrofit.Builder builder = new Retrofit.Builder().client(clientBuilder.build()).baseUrl(baseUrl);
            if (!callAdapters.isEmpty()) {
                for (CallAdapter.Factory factory : callAdapters) {
                    builder.addCallAdapterFactory(factory);
                }
            }
            // Retrofit asks converter factories in the order added and uses the first that handles
            // a type, so earlier convert calls take precedence.
            if (!converters.isEmpty()) {
                for (Converter.Factory factory : converters) {
                    builder.addConverterFactory(factory);
                }
            }
            return builder.build();
        }
    }
}
