// Stand-in for the ad SDK's ADControl (com.yingyongduoduo.ad), not rebuilt: it shows no ad.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yingyongduoduo.ad.interfaces.ADListener;

public class ADControl {
    public void showAd(ViewGroup adLayout, Activity activity) {
    }

    // No splash ad: the listener is told at once that it is over
    public void showKp(Activity activity, ViewGroup adsParent, View skipView, ADListener listener) {
        listener.onAdDismissed();
    }

    public void destroyView() {
    }
}
