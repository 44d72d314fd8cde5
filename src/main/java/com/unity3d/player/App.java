package com.unity3d.player;

import android.app.Application;

/**
 * The application (the manifest's application class); keeps the ad counters of this run.
 */
public class App extends Application {
    /** How many times a full-screen ad was tried in this run. */
    public static int pokusaj_prikaza = 0;
    /** Set when the exit dialog sends the task to the background. */
    public static boolean onResumeFlag = false;
}
