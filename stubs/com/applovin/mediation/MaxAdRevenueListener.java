// Stand-in for AppLovin MAX's listener of an impression's revenue (see
// com.applovin.sdk.AppLovinSdkUtils).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
