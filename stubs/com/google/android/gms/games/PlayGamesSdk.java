// Stand-in for Play Games Services v2's PlayGamesSdk (see PlayGames): there is nothing to set up
// without the Play Games app, so initialize only logs.
package com.google.android.gms.games;

import android.content.Context;
import android.util.Log;

public final class PlayGamesSdk {
    public static void initialize(Context context) {
        Log.i("PlayGamesSdk", "initialize");
    }
}
