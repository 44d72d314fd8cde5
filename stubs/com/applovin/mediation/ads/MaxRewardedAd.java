// Stand-in for AppLovin MAX's rewarded ad (see FullscreenAd): one per unit id; shown, it reports
// displayed, its revenue, the reward, then hidden; shown before it is ready, a display failure.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, null);
    }

    /** The unit's one instance, bound to the latest activity given. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
        instance.activity = activity;
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

    @Override
    void rewardFor(MaxAd shown) {
        ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward());
    }
}
