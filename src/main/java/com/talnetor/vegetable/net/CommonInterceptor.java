package com.talnetor.vegetable.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The common interceptor of RetrofitUtils' client. The common fields (application, token) travel
 * in the body (BaseDto), so it only marks every request as asking for JSON.
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
