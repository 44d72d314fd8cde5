// Stand-in for what AppLovin MAX's interstitial and rewarded ads share (see
// com.applovin.sdk.AppLovinSdkUtils): loading, and showing, which reports displayed, its revenue,
// then hidden; shown before it is ready, a display failure.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

abstract class FullscreenAd {
    final String adUnitId;
    Activity activity;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    FullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) { this.revenueListener = revenueListener; }

    public boolean isReady() { return ad != null; }

    public void loadAd() {
        AppLovinSdkUtils.post(() -> {
            MaxError error = AppLovinSdkUtils.errorFor(activity, adUnitId);
            ad = error == null ? new MaxAd(adUnitId) : null;
            if (listener == null) return;
            if (ad != null) listener.onAdLoaded(ad);
            else listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        AppLovinSdkUtils.post(() -> {
            if (listener == null) return;
            if (shown == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId), new MaxError(-24, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(shown);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
            rewardFor(shown);
            listener.onAdHidden(shown);
        });
    }

    /** Between revenue and hidden; a rewarded ad pays its reward here. */
    void rewardFor(MaxAd shown) {
    }
}
