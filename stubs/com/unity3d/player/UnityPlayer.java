// Stand-in for the Unity engine's player (a host program, not rebuilt here): a plain view that
// stands where the game draws, keeps currentActivity as Unity does, and records what the Java side
// hands to the engine, so a run or a test can read it.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    /** Each UnitySendMessage as "gameObject/method/value", in order. */
    public static final List<String> messages = new ArrayList<>();
    /** What reached this player: "pause", "resume", "quit", "focus:true", "config", "event:…". */
    public final List<String> received = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) currentActivity = (Activity) context;
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String value) {
        Log.i("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + "(" + value + ")");
        messages.add(gameObject + "/" + method + "/" + value);
    }

    public void quit() { received.add("quit"); }

    public void pause() { received.add("pause"); }

    public void resume() { received.add("resume"); }

    public void configurationChanged(Configuration config) { received.add("config"); }

    public void windowFocusChanged(boolean hasFocus) { received.add("focus:" + hasFocus); }

    public boolean injectEvent(InputEvent event) {
        received.add("event:" + event.getClass().getSimpleName());
        return true;
    }
}
