// Stand-in for Flurry analytics (no served version has init(Context, String)): keeps the api key,
// the sessions and each logged event ("name" or "name {params}") and logs them.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
    public static String apiKey;
    public static int sessions;
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void init(Context context, String key) { apiKey = key; }

    public static void onStartSession(Context context, String key) { sessions++; }

    public static void onEndSession(Context context) { sessions--; }

    public static void logEvent(String name) { log(name); }

    public static void logEvent(String name, Map<String, String> params) { log(name + " " + params); }

    private static void log(String event) {
        events.add(event);
        Log.i("FlurryAgent", "event " + event);
    }
}
