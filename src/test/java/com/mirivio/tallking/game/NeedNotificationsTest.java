/*
 * Tests the need notifications scheduled by UnityPlayerActivity.SpremiNotifikaciju. Needs and
 * state are read from the Unity player prefs, the earliest due moment more than two minutes ahead
 * becomes one RTC_WAKEUP alarm to NotifReceiver, and the chosen type and value are stored under
 * notifikacijaTip and notifikacijaVal. Stopping the activity saves the time and schedules,
 * resuming cancels, and a fired alarm posts the notification, sends a launcher badge update,
 * changes the floating icon and sets the next alarm. localTime shifts the default time zone so the
 * local clock reads a chosen time, and restoreZone undoes it after each test.
 */
package com.mirivio.tallking.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NeedNotificationsTest {
    /**
     * The default zone at construction, restored after each test because localTime changes it for
     * the whole process.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private SharedPreferences prefs;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        UnityPlayer.messages.clear();
        app = RuntimeEnvironment.getApplication();
        // The activity and SpremiNotifikaciju read needs from this prefs file, so the tests write
        // their needs here.
        prefs = app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The 13:05 and 20:05 slots follow the local clock: a time zone (whole minutes) makes it read about hour:minute now. */
    private static void localTime(int hour, int minute) {
        long day = 86400000L;
        // Offset is the target minute of day minus the current UTC time, taken mod one day,
        // floored to whole minutes, then moved into −12 h..+12 h; e.g. at 10:30 UTC with target
        // 9:00 the mod gives 22 h 30 min, which becomes −1 h 30 min. Flooring drops up to a
        // minute, so the local clock reads just under the target, never past it.
        long offset = Math.floorMod((hour * 60 + minute) * 60000L - System.currentTimeMillis(), day) / 60000 * 60000;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset < day / 2 ? offset : offset - day), "test"));
    }

    /** Today's hour:05 in epoch ms, whole seconds. */
    private static long todayAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 5);
        c.set(Calendar.SECOND, 0);
        // Milliseconds are dropped so the value matches alarm times built from whole seconds.
        return c.getTimeInMillis() / 1000 * 1000;
    }

    /** Schedules from needs saved now, as the receiver does after the stop. */
    private long schedule() {
        // The time is saved in seconds, so expected alarm times are (now + seconds ahead) × 1000.
        long now = System.currentTimeMillis() / 1000;
        prefs.edit().putLong("timeOnSaveSTOJA", now).commit();
        UnityPlayerActivity.SpremiNotifikaciju(app);
        return now;
    }

    private ScheduledAlarm onlyAlarm() {
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Every check expects exactly one alarm, so each scheduling must replace the previous
        // alarm rather than add another.
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).type);
        assertEquals(new ComponentName(app, NotifReceiver.class),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent());
        return scheduled.get(0);
    }

    @Test
    public void stopSetsAnAlarmAtTheEarliestSlotMoreThanTwoMinutesAheadAndResumeCancelsIt() {
        localTime(9, 0);
        prefs.edit().putFloat("playValue", 2).putFloat("eatValue", 50).putFloat("wcValue", 90)
                .putFloat("sleepValue", 80).putInt("isAwake", 1).commit();
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        long before = System.currentTimeMillis() / 1000;
        controller.pause().stop();

        // The stop saves the time in seconds, between the readings taken before and after it.
        long saved = prefs.getLong("timeOnSaveSTOJA", 0);
        assertTrue(saved >= before && saved <= System.currentTimeMillis() / 1000);
        // play is due in 90 s, not more than two minutes ahead; eat in 40 s x 50
        assertEquals((saved + 2000) * 1000, onlyAlarm().triggerAtTime);
        assertEquals("eat", prefs.getString("notifikacijaTip", null));

        // Restarting and resuming cancels the pending alarm.
        controller.restart().resume();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void eachNeedIsDueAtItsRateAndWhileAsleepSleepCountsWhatIsLeftTo100() {
        localTime(9, 0);
        // Each row gives a need, its value, isAwake, the expected seconds ahead and the type. The
        // offsets are the value times a rate per need (20 × 45 s = 900 s for play, 20 × 40 s = 800
        // s for eat); asleep, sleep at 80 counts the 20 left to 100, giving 300 s and the type
        // wakeup.
        Object[][] cases = {{"playValue", 20f, 1, 900, "play"}, {"eatValue", 20f, 1, 800, "eat"},
                {"wcValue", 20f, 1, 600, "wc"}, {"sleepValue", 20f, 1, 700, "sleep"},
                {"sleepValue", 80f, 0, 300, "wakeup"}};
        for (Object[] c : cases) {
            // clear() empties the prefs so only that row's need and isAwake are set.
            prefs.edit().clear().putFloat((String) c[0], (Float) c[1]).putInt("isAwake", (Integer) c[2]).commit();
            long now = schedule();
            assertEquals((String) c[4], (now + (Integer) c[3]) * 1000, onlyAlarm().triggerAtTime);
            assertEquals(c[4], prefs.getString("notifikacijaTip", null));
        }
    }

    @Test
    public void withNoNeedAheadTheDailySlotCarriesTheDayOfferUntilItIsGiven() {
        // With no need values set nothing is due and the daily slots decide: at 12:00 the 13:05
        // slot is used with type novcici and DayOffer copied into notifikacijaVal, and at 15:00
        // the 20:05 slot.
        prefs.edit().putInt("isAwake", 1).putInt("DayOffer", 3).commit();
        localTime(12, 0);
        schedule();
        assertEquals(todayAt(13), onlyAlarm().triggerAtTime);
        assertEquals("novcici", prefs.getString("notifikacijaTip", null));
        assertEquals(3, prefs.getInt("notifikacijaVal", 0));

        localTime(15, 0);
        schedule();
        assertEquals(todayAt(20), onlyAlarm().triggerAtTime);
        assertEquals("novcici", prefs.getString("notifikacijaTip", null));

        // Once daoNagradu is true, the same slot carries type opste instead.
        prefs.edit().putBoolean("daoNagradu", true).commit();
        schedule();
        assertEquals(todayAt(20), onlyAlarm().triggerAtTime);
        assertEquals("opste", prefs.getString("notifikacijaTip", null));
    }

    @Test
    public void noAlarmWithoutASlotMoreThanTwoMinutesAheadOrWithPushNotificationsOff() {
        prefs.edit().putInt("isAwake", 1).commit();
        // At about 20:04 the 20:05 slot is under two minutes ahead, and with no need due no alarm
        // is set.
        localTime(20, 4);
        schedule();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // The activity keeps the push setting under "FloatNotif" (its PushNotif_string).
        localTime(9, 0);
        prefs.edit().putFloat("playValue", 20).commit();
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Push notifications are switched off after the start, so the stop still saves the time
        // but sets no alarm.
        prefs.edit().putString("FloatNotif", "false").commit();
        controller.pause().stop();
        assertTrue(prefs.getLong("timeOnSaveSTOJA", 0) > 0);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedAlarmPostsTheNeedsNotificationBadgeAndIconAndSetsTheNextAlarm() {
        localTime(9, 0);
        // a launcher that takes badge counts
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName home = new ComponentName("launcher.test", "launcher.test.Home");
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_MAIN);
        homeFilter.addCategory(Intent.CATEGORY_HOME);
        homeFilter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addActivityIfNotPresent(home);
        pm.addIntentFilterForActivity(home, homeFilter);
        ComponentName badges = new ComponentName("launcher.test", "launcher.test.Badges");
        pm.addReceiverIfNotPresent(badges);
        // The BADGE_COUNT_UPDATE receiver beside the home activity makes a badge-taking launcher
        // available; the assertions read the last broadcast sent.
        pm.addIntentFilterForReceiver(badges, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        prefs.edit().putFloat("playValue", 20).putInt("isAwake", 1).commit();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().pause().stop();
        Robolectric.buildService(srvFloatingWidget.class).create(); // the icon shown while the app is away

        ScheduledAlarm alarm = onlyAlarm();
        // Firing the alarm runs NotifReceiver, and idling delivers the work it posts to the main
        // looper.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The play need gives the play icon, the app name as title and one of the play string
        // array's texts.
        assertEquals(R.drawable.ic_notif_play, n.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.play))
                .contains(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent badge = sent.get(sent.size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(1, badge.getIntExtra("badge_count", 0));
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ImageView icon = (ImageView) windows.get(windows.size() - 1); // over the activity's window
        assertEquals(R.drawable.ic_notif_play, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The needs and saved time are unchanged, so the next alarm falls at the same time as the
        // one just fired.
        assertEquals(alarm.triggerAtTime, onlyAlarm().triggerAtTime);
    }

    @Test
    public void novciciTakesTheMessageAtItsValueAndAnUnknownTypePostsNothingButSetsTheNextAlarm() {
        localTime(9, 0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        prefs.edit().putFloat("playValue", 20).putInt("isAwake", 1).putInt("notifikacijaVal", 3).commit();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().pause().stop();
        long next = onlyAlarm().triggerAtTime;

        prefs.edit().putString("notifikacijaTip", "novcici").commit();
        alarms.fireAlarm(onlyAlarm());
        ShadowLooper.idleMainLooper();
        // notifikacijaVal 3 selects entry 3 of the novcici_1 array as the text.
        assertEquals(app.getResources().getStringArray(R.array.novcici_1)[3],
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        manager.cancelAll();
        // An unknown type posts nothing, yet the next alarm is still set at the same time.
        prefs.edit().putString("notifikacijaTip", "lunch").commit();
        alarms.fireAlarm(onlyAlarm());
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(next, onlyAlarm().triggerAtTime);
    }
}
