// Stand-in for Google Mobile Ads' old rewarded video (see MobileAds): shown, it reports opened,
// started, a reward of 1, then closed.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Nothing plays: show posts opened, started, a reward of amount 1 and then closed, all at once;
 * pause and resume do nothing, unlike the SDK.
 */
public class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

    public boolean isLoaded() { return loaded; }

    public void loadAd(String adUnitId, AdRequest request) {
        MobileAds.post(() -> {
            int error = MobileAds.errorFor(context, adUnitId);
            loaded = error == 0;
            if (listener == null) return;
            if (loaded) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(error);
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        MobileAds.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem() {
                public String getType() { return "reward"; }

                public int getAmount() { return 1; }
            });
            listener.onRewardedVideoAdClosed();
        });
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
