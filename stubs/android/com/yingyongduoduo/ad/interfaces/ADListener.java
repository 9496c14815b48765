// Stand-in for the ad SDK's ADListener (com.yingyongduoduo.ad), not rebuilt.
package com.yingyongduoduo.ad.interfaces;

public interface ADListener {
    void onAdDismissed();

    void onAdPresent();

    void onAdFailed(String errorMsg);

    void onAdTick(long millisUntilFinished);

    void onAdClick();
}
