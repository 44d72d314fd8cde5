/*
 * Drives UnityPlayerActivity through Robolectric launches and checks two things. A first start
 * must fill the Unity player-prefs file with defaults and rewrite two flag strings, while a later
 * start keeps values already there. Lifecycle callbacks and input must also reach UnityPlayer, in
 * order.
 */
package com.mirivio.tallking.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;


import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // UnityPlayer.messages is static and outlives each test, so it is emptied first; otherwise
        // messages from earlier launches could satisfy the contains check.
        UnityPlayer.messages.clear();
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartWritesDefaultsAndLaterStartsKeepThem() {
        // Seeds odd spellings the launch must rewrite: "TRUE" is expected back as "true" and the
        // unknown "maybe" as "false".
        prefs.edit().putString("PushNotif", "TRUE").putString("FloatNotif", "maybe").commit();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();

        assertTrue(UnityPlayerActivity.mUnityPlayer.isShown());
        assertEquals(200, prefs.getInt("coins", -1));
        int tip = prefs.getInt("tipReklama", -1);
        assertTrue(tip == 0 || tip == 1);
        assertEquals("Ne", prefs.getString("ImaProdaja", null));
        assertEquals("false", prefs.getString("imaFloatingIcon", null));
        assertEquals("true", prefs.getString("PushNotif", null));
        assertEquals("false", prefs.getString("FloatNotif", null));
        assertTrue(UnityPlayer.messages.contains("_LNG/SetLanguage/local_en"));

        // 1 - tip turns 0 into 1 and 1 into 0, so a second launch that rewrote the default is
        // caught whichever value the first launch chose.
        prefs.edit().putInt("coins", 35).putInt("tipReklama", 1 - tip).commit();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        assertEquals(35, prefs.getInt("coins", -1));
        assertEquals(1 - tip, prefs.getInt("tipReklama", -1));
    }

    @Test
    public void lifecycleAndInputReachTheUnityPlayer() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        UnityPlayer player = UnityPlayerActivity.mUnityPlayer;

        activity.onWindowFocusChanged(true);
        // Passes a copy of the current configuration, so nothing really changes; only the
        // forwarding to the player is checked.
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        controller.pause().stop().destroy();

        // setup() has already resumed the activity, so "resume" comes first; key and touch events
        // are recorded by class name, and the expected list has no entry for stop.
        assertEquals(Arrays.asList("resume", "focus:true", "config", "event:KeyEvent", "event:MotionEvent",
                "pause", "quit"), player.received);
    }
}
