// Stand-in for the Odeeo audio ads SDK (an ad service: not served on Maven Central, and no ad
// server can be reached). Initialisation reports success to its listener, posted to the main
// looper; the settings it is given and the app's pause state are kept so a run can read them.
package io.odeeo.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.odeeo.sdk.common.LogLevel;
import io.odeeo.sdk.common.SdkInitializationListener;
import io.odeeo.sdk.consent.ConsentType;

public class OdeeoSDK {
    private static SdkInitializationListener initializationListener;
    public static LogLevel logLevel;
    public static ConsentType regulationType;
    public static boolean childDirected;
    /** True between the app's onPause and its next onResume. */
    public static boolean paused;

    public static void setLogLevel(LogLevel level) { logLevel = level; }

    public static void setOnInitializationListener(SdkInitializationListener listener) {
        initializationListener = listener;
    }

    public static void initialize(Activity activity, String appKey) {
        Log.i("OdeeoSDK", "initialize " + appKey);
        post(() -> {
            if (initializationListener != null) initializationListener.onInitializationSucceed();
        });
    }

    public static void forceRegulationType(ConsentType type) { regulationType = type; }

    public static void setIsChildDirected(boolean isChildDirected) { childDirected = isChildDirected; }

    public static void onResume() { paused = false; }

    public static void onPause() { paused = true; }

    static boolean isOnline(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    static void post(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }

    static void post(Runnable callback) { post(callback, 0); }
}
