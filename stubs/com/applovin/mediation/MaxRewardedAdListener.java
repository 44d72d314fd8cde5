// Stand-in for AppLovin MAX's rewarded listener (see com.applovin.sdk.AppLovinSdkUtils).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
