// Stand-in for AppLovin MAX (an ad service: applovin-sdk is served, but without its server it never
// loads an ad). Besides the screen helpers the code calls, it holds the stand-in's own serving
// rule: an ad is served for any non-empty unit id while ConnectivityManager reports a connected
// network; every result is posted to the main looper, as the real SDK delivers it.
package com.applovin.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The stand-in's own rule: null when an ad is served, else the load error. */
    public static MaxError errorFor(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) return new MaxError(204, "No fill");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new MaxError(-1009, "No network");
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
