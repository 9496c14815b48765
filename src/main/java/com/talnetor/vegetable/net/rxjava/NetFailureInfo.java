package com.talnetor.vegetable.net.rxjava;

/**
 * Why a request failed: the throwable of a transport or parse error (null when the server
 * answered), the code and the message.
 */
public class NetFailureInfo {
    public final Throwable throwable;
    public final int code;
    public final String message;

    public NetFailureInfo(Throwable throwable, int code, String message) {
        this.throwable = throwable;
        this.code = code;
        this.message = message;
    }
}
