/*
 * Shows short or long toasts from plain text, string resources or formatted resources, all built
 * from the context stored by init. The show and showLong methods share one static toast and cancel
 * any earlier one first, so only the newest stays on screen. The showCommon variants make separate
 * toasts that can queue behind each other. init must run before any show call, since every method
 * reads mContext.
 */
package com.talnetor.vegetable.net.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast utils
 */
public class ToastUtils {

    private static Context mContext;

    /**
     * Holds the last toast from show or showLong so the next such call can cancel it; showCommon
     * calls never set it.
     */
    private static Toast toast = null;

    public static void init(Context context) {
        mContext = context;
    }

    public static void show(String content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void showLong(String content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(mContext, content, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showLong(int resId) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(mContext, resId, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void show(int resId, Object... args) {
        if (toast != null) {
            toast.cancel();
        }
        // Fills the resource's format placeholders with args, e.g. a resource "%d items" with args
        // 3 gives "3 items".
        String string = mContext.getResources().getString(resId, args);
        toast = Toast.makeText(mContext, string, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showCommon(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }

    public static void showCommon(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showCommonLong(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
    }

    public static void showCommonLong(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
    }
}
