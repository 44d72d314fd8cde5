// Stand-in for AppLovin MAX's rewarded ad (see com.applovin.sdk.AppLovinSdkUtils): one per unit id;
// shown, it reports displayed, its revenue, the reward, then hidden; shown before it is ready, a
// display failure.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private Activity activity;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The unit's one instance, bound to the latest activity given. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
        instance.activity = activity;
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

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
            listener.onUserRewarded(shown, new MaxReward());
            listener.onAdHidden(shown);
        });
    }
}
