// Stand-in for AppLovin MAX's interstitial (see com.applovin.sdk.AppLovinSdkUtils): shown, it
// reports displayed, its revenue, then hidden; shown before it is ready, a display failure.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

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
            listener.onAdHidden(shown);
        });
    }
}
