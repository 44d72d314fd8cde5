// Stand-in for Google Mobile Ads' banner view (see MobileAds): a loaded banner shows as a plain
// coloured strip of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * No ad server is reached: a served banner is only a solid background colour, as tall as the ad
 * size, with no ad content drawn.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            int error = MobileAds.errorFor(getContext(), adUnitId);
            loaded = error == 0;
            if (loaded) {
                setBackgroundColor(Color.rgb(0, 121, 107));
                setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
            }
            if (adListener == null) return;
            if (loaded) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(error);
        });
    }
}
