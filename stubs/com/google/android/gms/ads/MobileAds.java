// Stand-in for Google Mobile Ads (an ad service: no served version has both the old API this code
// calls and the native-ad one, and no ad server can be reached). An ad is served for any non-empty
// unit id while ConnectivityManager reports a connected network; results are posted to the main
// looper, as the real SDK delivers them.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) rewardedVideoAd = new RewardedVideoAd(context.getApplicationContext());
        return rewardedVideoAd;
    }

    /** The stand-in's own rule: 0 when an ad is served, else the old API's error code. */
    public static int errorFor(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) return AdRequest.ERROR_CODE_INVALID_REQUEST;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected() ? 0 : AdRequest.ERROR_CODE_NETWORK_ERROR;
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
