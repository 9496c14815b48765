package com.talnetor.vegetable.net;

/**
 * The backend's answer without data: a code (200 on success, 900 when the login has expired)
 * and a message.
 */
public class ApiResponse {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean success() {
        return code == SUCCESS_CODE;
    }
}
