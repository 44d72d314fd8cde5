// Stand-in for Crashlytics Answers analytics (not served): keeps each logged event and logs it.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final Answers instance = new Answers();
    public final List<ContentViewEvent> events = new ArrayList<>();

    public static Answers getInstance() { return instance; }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
        Log.i("Answers", "contentView " + event.attributes);
    }
}
