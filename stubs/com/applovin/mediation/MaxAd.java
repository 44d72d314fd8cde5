// Stand-in for AppLovin MAX's served ad (see com.applovin.sdk.AppLovinSdkUtils): its unit id and
// the revenue of its impression in USD (the stand-in's own rule: 0.001 per character of the id).
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public double getRevenue() { return adUnitId.length() / 1000.0; }
}
