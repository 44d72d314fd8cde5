// Stand-in for Google Mobile Ads' reward of a watched video (see MobileAds).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
