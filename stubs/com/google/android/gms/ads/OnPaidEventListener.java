// Stand-in for Google Mobile Ads' paid-event listener (see MobileAds).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
