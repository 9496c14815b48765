/*
 * Sets up the toast helper and the cache helper with one shared context.
 */
package com.talnetor.vegetable.net.util;

import android.content.Context;

import com.talnetor.vegetable.net.CacheUtils;

public class UtilInitial {
    public static void init(Context context) {
        ToastUtils.init(context);
        CacheUtils.init(context);
    }
}
