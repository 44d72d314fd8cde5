// Stand-in for GameAnalytics (an analytics service, not served from Maven Central): keeps each
// event it is given ("design …", "ad <action> <type> <sdk> <placement> <error>") and logs it.
// Events also come from background threads, so the list is synchronized.
package com.gameanalytics.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameAnalytics {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void addDesignEvent(String eventId) { log("design " + eventId); }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement, GAAdError error) {
        log("ad " + action + " " + type + " " + sdkName + " " + placement + " " + error);
    }

    private static void log(String event) {
        events.add(event);
        Log.i("GameAnalytics", event);
    }
}
