// Stand-in for AppLovin MAX's native ad loader (see com.applovin.sdk.AppLovinSdkUtils): a served ad
// is rendered into the view given to loadAd, then reported with it.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    public void loadAd(MaxNativeAdView view) {
        AppLovinSdkUtils.post(() -> {
            MaxError error = AppLovinSdkUtils.errorFor(context, adUnitId);
            MaxAd ad = error == null ? new MaxAd(adUnitId) : null;
            if (ad != null) view.render(ad);
            if (listener == null) return;
            if (ad != null) listener.onNativeAdLoaded(view, ad);
            else listener.onNativeAdLoadFailed(adUnitId, error);
        });
    }

    /** The stand-in holds nothing per ad, so there is nothing to release. */
    public void destroy(MaxAd ad) {
        Log.i("MaxNativeAdLoader", "destroy " + ad.getAdUnitId());
    }
}
