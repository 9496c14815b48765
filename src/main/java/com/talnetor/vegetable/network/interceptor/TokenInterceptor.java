package com.talnetor.vegetable.network.interceptor;

import com.talnetor.vegetable.net.CacheUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the login token ("" when logged out) to every request of RetrofitManager's client, for the
 * requests that carry no BaseDto body.
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("token", CacheUtils.getToken()).build());
    }
}
