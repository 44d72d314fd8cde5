// Stand-in for Google Mobile Ads' paid value of an ad (see MobileAds).
package com.google.android.gms.ads;

public interface AdValue {
    String getCurrencyCode();

    long getValueMicros();
}
