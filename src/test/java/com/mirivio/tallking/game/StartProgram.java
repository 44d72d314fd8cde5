package com.mirivio.tallking.game;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

/**
 * Starts the program in its host, Robolectric, as Android launches it (create, start, resume), and
 * prints what it did: the messages it gave Unity and the preferences it wrote. Run with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("Started " + activity.getClass().getName() + ", showing " + UnityPlayerActivity.mUnityPlayer);
        for (String message : UnityPlayer.messages) System.out.println("To Unity: " + message);
        Context app = activity.getApplicationContext();
        Map<String, ?> prefs = app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> pref : new TreeMap<>(prefs).entrySet())
            System.out.println("Preference: " + pref.getKey() + " = " + pref.getValue());
    }
}
