// Stand-in for the ad SDK's AppConfig (com.yingyongduoduo.ad), not rebuilt: no ad config is fetched.
package com.yingyongduoduo.ad.config;

import android.content.Context;

public class AppConfig {
    public static void init(Context context, String appName) {
    }

    public static boolean isShowKP() {
        return false;
    }
}
