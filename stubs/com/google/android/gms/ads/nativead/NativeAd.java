// Stand-in for Google Mobile Ads' native ad (see MobileAds): its headline, body and call to action
// come from the unit id it was loaded for. It has no icon, and with no ad server it never reports a
// paid value.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private final String adUnitId;
    private final MediaContent mediaContent = new MediaContent();

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() { return "Ad " + adUnitId; }

    public String getBody() { return "Served for " + adUnitId; }

    public String getCallToAction() { return "Open " + adUnitId; }

    public Image getIcon() { return null; }

    public MediaContent getMediaContent() { return mediaContent; }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
