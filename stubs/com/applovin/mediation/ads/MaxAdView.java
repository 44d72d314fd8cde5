// Stand-in for AppLovin MAX's banner view (see com.applovin.sdk.AppLovinSdkUtils): a loaded banner
// put on screen reports displayed and its revenue.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) { this.revenueListener = revenueListener; }

    public void loadAd() {
        AppLovinSdkUtils.post(() -> {
            MaxError error = AppLovinSdkUtils.errorFor(getContext(), adUnitId);
            ad = error == null ? new MaxAd(adUnitId) : null;
            if (listener == null) return;
            if (ad != null) listener.onAdLoaded(ad);
            else listener.onAdLoadFailed(adUnitId, error);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Displayed and revenue are reported once each time the view is attached while an ad is
        // loaded; MAX banners instead refresh on their own timer and report each new ad.
        MaxAd shown = ad;
        if (shown == null) return;
        AppLovinSdkUtils.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
        });
    }
}
