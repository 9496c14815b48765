/*
 * Wraps one result of a data operation as a status code plus an optional message, error and
 * payload, with factory methods for the common states. The fields are final, so a change of state
 * means building a new instance. map keeps the status, message and error while swapping in a
 * payload of another type.
 */
package com.talnetor.vegetable.business.repository;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 资源对象，对
 *      通用数据对象
 *      请求中
 *      异常信息
 * 进行封装
 * @param <T> 数据对象
 */
public final class Resource<T> {
    public final int status;

    public final String msg;

    public final Throwable throwable;

    public final T data;

    /**
     * Each instance gets its own mutable map for extra values, even though the other fields are
     * final.
     */
    public final Map<String, Object> extras = new HashMap<>();

    public Resource(int status, String msg, Throwable throwable, T data) {
        this.status = status;
        this.msg = msg;
        this.throwable = throwable;
        this.data = data;
    }

    /**
     * No throwable is attached, so callers get only the message.
     */
    public static <T> Resource<T> err(String msg) {
        return new Resource<>(STATUS_ERROR, msg, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(STATUS_SUCCESS, null, null, data);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(STATUS_LOADING, null, null, data);
    }

    public static final int STATUS_LOADING = 0;

    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_ERROR = 2;

    public static final int STATUS_CANCEL = 3;

    @IntDef({STATUS_LOADING, STATUS_SUCCESS, STATUS_ERROR, STATUS_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    public static <T, R> Resource<R> map(Resource<T> src, R data) {
        return new Resource<>(src.status, src.msg, src.throwable, data);
    }
}
