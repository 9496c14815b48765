package com.talnetor.vegetable.network.response;

import com.talnetor.vegetable.net.ApiResponse;

/**
 * A response the backend answered without success; apiError is that response (code, message).
 */
public class ApiException extends RuntimeException {
    public final ApiResponse apiError;

    public ApiException(ApiResponse apiError) {
        super(apiError.getMessage());
        this.apiError = apiError;
    }
}
