// Stand-in for AppLovin MAX's native ad view (see com.applovin.sdk.AppLovinSdkUtils): the binder's
// layout; a served ad writes its title, body and call to action into the bound views.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
    }

    void render(MaxAd ad) {
        ((TextView) findViewById(binder.titleTextViewId)).setText("Ad " + ad.getAdUnitId());
        ((TextView) findViewById(binder.bodyTextViewId)).setText("Served for " + ad.getAdUnitId());
        ((TextView) findViewById(binder.callToActionButtonId)).setText("Open " + ad.getAdUnitId());
    }
}
