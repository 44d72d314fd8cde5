// Stand-in for AppLovin MAX's interstitial (see FullscreenAd): shown, it reports displayed, its
// revenue, then hidden; shown before it is ready, a display failure.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
}
