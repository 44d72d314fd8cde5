// Stand-in for Google Mobile Ads' old interstitial (see MobileAds): shown, it reports opened, then
// closed.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * No ad is displayed: show posts onAdOpened and then onAdClosed at once, and counts each show in
 * shown.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    /** How many times an ad was shown. */
    public int shown;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            int error = MobileAds.errorFor(context, adUnitId);
            loaded = error == 0;
            if (adListener == null) return;
            if (loaded) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(error);
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shown++;
        MobileAds.post(() -> {
            if (adListener == null) return;
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
