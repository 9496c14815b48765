/*
 * Wraps Gson's Retrofit converters. Request bodies pass straight through. Each response converter
 * first parses the JSON as usual, then checks whether the result is an ApiResponse whose code is
 * not 200. Such an envelope is thrown as ApiException, which Retrofit reports as a failed call.
 */
package com.talnetor.vegetable.network.response;

import com.google.gson.Gson;
import com.talnetor.vegetable.net.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson JSON in and out; a response envelope without success becomes an ApiException.
 */
public final class ApiGsonConverterFactory extends Converter.Factory {
    private final GsonConverterFactory gsonFactory;

    private ApiGsonConverterFactory(Gson gson) {
        gsonFactory = GsonConverterFactory.create(gson);
    }

    public static ApiGsonConverterFactory create(Gson gson) {
        return new ApiGsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> converter = gsonFactory.responseBodyConverter(type, annotations, retrofit);
        // The check runs after full parsing. A type that does not extend ApiResponse is returned
        // unchecked.
        return body -> {
            Object value = converter.convert(body);
            // For example, {"code":900,"message":"..."} parsed into a DataResponse fails success()
            // and is thrown with that message, while code 200 is returned as the value.
            if (value instanceof ApiResponse && !((ApiResponse) value).success()) {
                throw new ApiException((ApiResponse) value);
            }
            return value;
        };
    }
}
