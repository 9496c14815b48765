/*
 * Builds one shared OkHttp client and one Retrofit instance when the class loads. Requests run
 * through MyObserver, subscribed on an IO thread and delivered on the Android main thread. request
 * and requestData turn each response into listener callbacks. A successful body goes to onSuccess.
 * A server failure either forces a re-login for the token-expired code or goes to onFailure. A
 * transport error goes to onFailure with code 404. onComplete follows in every case except the
 * token-expired one.
 */
package com.talnetor.vegetable.net.rxjava;

import android.content.Context;
import android.content.Intent;

import com.talnetor.vegetable.activity.auth.LoginActivity;
import com.talnetor.vegetable.net.ApiResponse;
import com.talnetor.vegetable.net.CacheUtils;
import com.talnetor.vegetable.net.CommonInterceptor;
import com.talnetor.vegetable.net.DataResponse;
import com.talnetor.vegetable.net.constants.Constant;
import com.talnetor.vegetable.net.util.ToastUtils;
import com.talnetor.vegetable.network.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    static Retrofit retrofit;
    static OkHttpClient httpClient;
    private static final int DEFAULT_TIMEOUT = 10;

    static {
        // Connect and read timeouts are both 10 seconds, so a stalled request reaches MyObserver
        // as a SocketTimeoutException and gets the timeout message.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Clearing the list before adding makes CommonInterceptor the only application interceptor
        // on this client.
        builder.interceptors().clear();
        builder.addInterceptor(new CommonInterceptor());
        httpClient = builder.build();
        // Gson converts response bodies, and the RxJava2 adapter lets service methods return
        // Observables. Every relative path is resolved against RetrofitManager.BASE_URL.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(RetrofitManager.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Each call creates a new service proxy from the shared Retrofit, so every service uses the
     * same client, interceptor, timeouts and base URL.
     */
    public static <T> T getService(Class<T> tClass) {
        return retrofit.create(tClass);
    }

    public static RxApiService getRetrofit() {
        return getService(RxApiService.class);
    }

    /**
     * The observable is expected to emit ApiResponse bodies. isShowLoading is passed to MyObserver
     * and decides whether a spinner appears for this call.
     */
    public static void request(Context ctx, boolean isShowLoading, Observable observable, RequestListener<ApiResponse> listener) {
        observable.compose(RetrofitUtils.schedulersTransformer()).subscribe(new MyObserver<ApiResponse>(ctx, isShowLoading) {
            @Override
            public void onNextRealize(ApiResponse apiResponse) {
                if (apiResponse.success()) {
                    listener.onSuccess(apiResponse);
                } else {
                    // When the code equals Constant.TOKEN_CODE (900), the user is logged out and
                    // sent to login. The method then returns early, so neither onFailure nor
                    // onComplete is called for that response.
                    if (tokenOverdueExitApp(ctx, apiResponse.getCode())) return;
                    // This switch only controls the server message toast. Transport errors are
                    // toasted by MyObserver whatever the switch returns.
                    if (listener.isShowFailureMessage()) {
                        ToastUtils.show(apiResponse.getMessage());
                    }
                    // The throwable is null here, which tells a server-reported failure apart from
                    // a transport error inside NetFailureInfo.
                    listener.onFailure(new NetFailureInfo(null, apiResponse.getCode(), apiResponse.getMessage()));
                }
                // Runs after either onSuccess or onFailure, so the listener can use it for cleanup
                // in both cases.
                listener.onComplete();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // 404 is a fixed code for any transport, HTTP or parsing error, whatever the real
                // HTTP status was. errorMsg is the text MyObserver has already shown as a toast.
                listener.onFailure(new NetFailureInfo(e, 404, errorMsg));
                listener.onComplete();
            }
        });
    }

    /**
     * Same flow as request, but typed to DataResponse<T>, so onSuccess receives the whole response
     * wrapper and not only its data.
     */
    public static <T> void requestData(Context ctx, boolean isShowLoading, Observable observable, RequestListener<DataResponse<T>> listener) {
        observable.compose(RetrofitUtils.schedulersTransformer()).subscribe(new MyObserver<DataResponse<T>>(ctx, isShowLoading) {
            @Override
            public void onNextRealize(DataResponse<T> resultResponse) {
                if (resultResponse.success()) {
                    listener.onSuccess(resultResponse);
                } else {
                    if (tokenOverdueExitApp(ctx, resultResponse.getCode())) return;
                    if (listener.isShowFailureMessage()) {
                        ToastUtils.show(resultResponse.getMessage());
                    }
                    listener.onFailure(new NetFailureInfo(null, resultResponse.getCode(), resultResponse.getMessage()));
                }
                listener.onComplete();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                listener.onFailure(new NetFailureInfo(e, 404, errorMsg));
                listener.onComplete();
            }
        });
    }

    /**
     * Returns true only for code 900, after clearing the login cache, showing a toast and starting
     * LoginActivity. Any other code has no effect and returns false.
     */
    private static boolean tokenOverdueExitApp(Context ctx, int code) {
        if (code == Constant.TOKEN_CODE) {
            CacheUtils.exitLogin();
            ToastUtils.show("登录信息过期，请重新登录！");
            ctx.startActivity(new Intent(ctx, LoginActivity.class));
            return true;
        }
        return false;
    }

    //订阅在IO线程，结果切回主线程处理
    public static ObservableTransformer schedulersTransformer() {
        // unsubscribeOn(io) moves upstream teardown to an IO thread when MyObserver disposes the
        // subscription from the main thread.
        return observable -> observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
