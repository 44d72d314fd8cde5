// Stand-in for Singular attribution (an attribution service, not served): keeps what it is given
// ("adRevenue …", "event …") and logs it.
package com.singular.sdk;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each call only appends a line to events and logs it, and nothing reaches Singular's servers.
 */
public class Singular {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void adRevenue(SingularAdData data) { log("adRevenue " + data); }

    public static void revenue(String currency, double amount, Purchase purchase) {
        log("revenue " + currency + " " + amount + " " + purchase.getPurchaseToken());
    }

    public static void customRevenue(String name, String currency, double amount, Purchase purchase) {
        log("customRevenue " + name + " " + currency + " " + amount + " " + purchase.getPurchaseToken());
    }

    public static void eventJSON(String name, JSONObject args) { log("event " + name + " " + args); }

    private static void log(String event) {
        events.add(event);
        Log.i("Singular", event);
    }
}
