package com.talnetor.vegetable.net;

/**
 * The backend's answer with data.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
