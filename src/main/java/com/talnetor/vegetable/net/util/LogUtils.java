/*
 * Thin wrappers over android.util.Log: d and i take the caller's tag, while e always logs under
 * "vegetable".
 */
package com.talnetor.vegetable.net.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "vegetable";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
