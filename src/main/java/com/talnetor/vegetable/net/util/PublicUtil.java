/*
 * Reads facts about this app from the PackageManager, using the context held by
 * VegetableApplication's companion. It covers package info, the display label and manifest
 * meta-data values. A missing own package is turned into an unchecked exception, so callers need
 * no try block.
 */
package com.talnetor.vegetable.net.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talnetor.vegetable.VegetableApplication;

/**
 * This app's package info, name and manifest meta-data.
 */
public class PublicUtil {

    /**
     * Taken from the application object on each call, so these methods work only after the
     * application has stored its context.
     */
    private static Context context() {
        return VegetableApplication.Companion.getContext();
    }

    public static PackageInfo getAppInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception so the method can be called without a try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppName() {
        return context().getPackageManager().getApplicationLabel(context().getApplicationInfo()).toString();
    }

    /**
     * The value of the application's meta-data key, "" when absent.
     */
    public static String metadata(String key) {
        try {
            ApplicationInfo info = context().getPackageManager().getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; values may be numbers or booleans,
            // so they are turned into strings with toString.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
