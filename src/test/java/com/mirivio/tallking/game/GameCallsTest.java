/*
 * Covers the calls Unity makes into UnityPlayerActivity: store rating and sharing, brightness,
 * vibration, file storage, Flurry events, toasts, the action date, the floating widget and the
 * AdMob interstitial, banner and rewarded-video logic. Each test starts the activity with start()
 * or an ActivityController and advances time with pass(), which also moves the activity's
 * interstitial clock. setUp resets static state that would otherwise carry between tests: Unity
 * messages, Flurry events, UnityPlayer.currentActivity and the private static fields vremeCekanja
 * and brojReklama.
 */
package com.mirivio.tallking.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The activity's own clock (interstitial gaps) follows Robolectric's, so a test can let time pass. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.mirivio.tallking.game.UnityPlayerActivity")
public class GameCallsTest {
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.unity3d.player";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UnityPlayer.messages.clear();
        FlurryAgent.events.clear();
        UnityPlayer.currentActivity = null; // a first start of the process, whose static counters start anew
        Field gap = UnityPlayerActivity.class.getDeclaredField("vremeCekanja");
        Field count = UnityPlayerActivity.class.getDeclaredField("brojReklama");
        gap.setAccessible(true);
        count.setAccessible(true);
        // Both fields are private and static, so reflection sets them so every test starts at the
        // same first gap of 40 s and a count of zero, which the interstitial schedule test relies
        // on.
        gap.set(null, 40000L);
        count.set(null, 0);
    }

    private UnityPlayerActivity start() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Advances the main looper clock by ms and runs everything due by then; pass(0) runs only work
     * already due.
     */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        UnityPlayerActivity activity = start();
        // With checkActivities on, starting an activity that no handler resolves fails, so Rate's
        // choice depends on which ResolveInfos are registered.
        shadowOf(app).checkActivities(true);
        Uri market = Uri.parse("market://details?id=com.unity3d.player");
        for (Uri page : new Uri[] { Uri.parse(WEB), market }) { // a browser, then a store app
            ResolveInfo viewer = new ResolveInfo();
            viewer.activityInfo = new ActivityInfo();
            // The scheme serves only as a distinct package name for the registered handler.
            viewer.activityInfo.packageName = page.getScheme();
            viewer.activityInfo.name = "Viewer";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), viewer);
            // With only a browser registered Rate opens the web page; once a market handler is
            // registered too it opens the market URI.
            activity.Rate("");
            assertEquals(page, shadowOf(app).getNextStartedActivity().getData());
        }
    }

    @Test
    public void shareOffersTheStoreLinkAndShareMoreTheSavedJpeg() {
        UnityPlayerActivity activity = start();
        activity.Share("");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a send intent in a chooser, and the inner intent's EXTRA_TEXT is the store
        // web link.
        assertEquals(WEB, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        activity.ShareMore("pet1");
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // ShareMore's argument names a jpeg under Pictures/ExampleStudio in external storage, sent
        // as a file Uri.
        File jpeg = new File(Environment.getExternalStorageDirectory(), "Pictures/ExampleStudio/pet1.jpg");
        assertEquals(Uri.fromFile(jpeg), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void brightnessIsWrittenAndReadInTheSystemSettingZeroWhenNoneIsSet() throws Exception {
        UnityPlayerActivity activity = start();
        // With no SCREEN_BRIGHTNESS setting written yet the read gives 0; SetBrightness parses its
        // string and writes the system setting, which the read then returns.
        assertEquals(0, activity.GetCurrentNativeBrightnes(""));
        activity.SetBrightness("120");
        assertEquals(120, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(120, activity.GetCurrentNativeBrightnes(""));
    }

    @Test
    public void vibrateGivesFiftyMillisecondsAHundredLater() {
        start().Vibrate("1");
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // After 99 ms nothing has vibrated; the 100th millisecond starts a 50 ms vibration.
        pass(99);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        pass(1);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void filesAreWrittenAndReadInAppStorageAMissingOrEmptyOneReadsEmpty() throws Exception {
        UnityPlayerActivity activity = start();
        activity.write("coins=35", "save.txt");
        assertTrue(new File(app.getFilesDir(), "save.txt").exists());
        assertEquals("coins=35", activity.read("save.txt"));
        assertEquals("", activity.read("none.txt"));
        activity.write("", "empty_note.txt");
        // The empty file is read on a daemon thread with a five-second timeout, so a read that
        // never returns fails the test instead of blocking it, and the stuck thread does not keep
        // the JVM running.
        FutureTask<String> emptyRead = new FutureTask<>(() -> activity.read("empty_note.txt"));
        Thread reader = new Thread(emptyRead);
        reader.setDaemon(true);
        reader.start();
        assertEquals("", emptyRead.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void flurryGetsTheEventsWithTheClickValue() {
        UnityPlayerActivity activity = start();
        // callFlurry splits its argument at "***" into an event name and a click parameter,
        // recorded as "Shop {click=gold}"; callFlurry_single logs the name alone.
        activity.callFlurry("Shop***gold");
        activity.callFlurry_single("Start");
        assertEquals(Arrays.asList("Shop {click=gold}", "Start"), FlurryAgent.events);
    }

    @Test
    public void toastShowsOnAFirstStart() {
        start().makeToast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void actionDateIsTheFirstSaturdayOrWednesdayAt19AtLeastADayAheadAndLogged() {
        UnityPlayerActivity activity = start();
        long day = 86400000L;
        for (boolean saturday : new boolean[] { true, false }) {
            // now is read just before each call so the window is measured from the same moment;
            // e.g. called on a Friday at 20:00, Saturday 19:00 is only 23 h ahead, so the next
            // Saturday, 7 days 23 h ahead, is expected.
            long now = System.currentTimeMillis();
            Calendar date = activity.ActionDate(saturday);
            assertEquals(saturday ? Calendar.SATURDAY : Calendar.WEDNESDAY, date.get(Calendar.DAY_OF_WEEK));
            assertEquals(Arrays.asList(19, 0, 0), Arrays.asList(date.get(Calendar.HOUR_OF_DAY),
                    date.get(Calendar.MINUTE), date.get(Calendar.SECOND)));
            long ahead = date.getTimeInMillis() - now;
            assertTrue(ahead >= day && ahead < 8 * day);
            String logged = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss").format(date.getTime());
            // The newest Flurry event logs the chosen date in the EEE yyyy/MM/dd HH:mm:ss format.
            assertEquals("Alarm Set -> {Date set=" + logged + "}", FlurryAgent.events.get(FlurryAgent.events.size() - 1));
        }
    }

    @Test
    public void widgetCallsTurnTheFloatingIconOffAndOnAndAnAdKeepsItOff() {
        app.getApplicationInfo().targetSdkVersion = 22; // built before API 23's overlay rules: the icon may float
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        ComponentName widget = new ComponentName(app, srvFloatingWidget.class);

        // Each call is followed by a pause, where the widget service would start: after
        // Iskljuci_Widget none starts, after Ukljuci_Widget srvFloatingWidget does, and after
        // ShowRewardVide0 none starts even though the widget was switched on.
        activity.Iskljuci_Widget("");
        controller.pause();
        assertNull(shadowOf(app).getNextStartedService());

        controller.resume();
        activity.Ukljuci_Widget("");
        controller.pause();
        assertEquals(widget, shadowOf(app).getNextStartedService().getComponent());

        controller.resume();
        activity.ShowRewardVide0("1");
        controller.pause();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void interstitialShowsOnlyAfterTheGapsOf40Then50Then80SecondsAfterTheSixth() {
        UnityPlayerActivity activity = start();
        // ADM_interstitialAd is static; its shown field counts the shows on this InterstitialAd.
        InterstitialAd ad = UnityPlayerActivity.ADM_interstitialAd;
        int shown = 0;
        // Each gap is probed one second short and one second past: with the first gap of 40 s, a
        // call at 39 s shows nothing and one at 41 s shows. The loop measures each gap from the
        // previous show, so the second to sixth shows need 50 s each and the seventh 80 s.
        for (int gap : new int[] { 40, 50, 50, 50, 50, 50, 80 }) {
            pass(gap * 1000L - 1000);
            activity.Eclipse_Reklame("menu");
            assertEquals(shown, ad.shown);
            pass(2000);
            activity.Eclipse_Reklame("menu");
            assertEquals(++shown, ad.shown);
        }
    }

    @Test
    public void offlineNoInterstitialIsServedAndAnApprovedCallRequestsAnother() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        UnityPlayerActivity activity = start();
        InterstitialAd ad = UnityPlayerActivity.ADM_interstitialAd;
        // Offline, an approved call after 41 s finds nothing loaded, and pass(0) shows that no
        // load arrives.
        pass(41000);
        activity.Eclipse_Reklame("menu");
        pass(0);
        assertFalse(ad.isLoaded());

        shadowOf(cm).setActiveNetworkInfo(online);
        pass(51000);
        // Back online, the call at 51 s shows nothing because no ad is loaded, but the load it
        // requests is ready after pass(0).
        activity.Eclipse_Reklame("menu");
        assertEquals(0, ad.shown);
        pass(0);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void bannerShowsAndHidesAndTheLocRepeatRestoresTheRequestedState() {
        UnityPlayerActivity activity = start();
        AdView banner = (AdView) activity.layout.getChildAt(0);
        // The banner is the first child of the activity's layout, loaded at start but kept
        // INVISIBLE until ShowBanner.
        assertTrue(banner.isLoaded());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        activity.ShowBanner("menu");
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.HideBanner("menu");
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // ShowBanner("loc") leaves the banner hidden; HideBanner("loc") hides it and restores the
        // last requested state nine seconds later, here VISIBLE from ShowBanner("menu").
        activity.ShowBanner("loc");
        assertEquals(View.INVISIBLE, banner.getVisibility());
        activity.ShowBanner("menu");
        activity.HideBanner("loc");
        assertEquals(View.INVISIBLE, banner.getVisibility());
        pass(9000);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void rewardedVideoRewardSendsItsPositionToUnity() {
        UnityPlayerActivity activity = start();
        UnityPlayer.messages.clear();
        // The reward reaches Unity as Ads/IzAS_OdgledaoVideo followed by the position argument,
        // once pass(0) runs the callback.
        activity.ShowRewardVide0("7");
        pass(0);
        assertEquals(Arrays.asList("Ads/IzAS_OdgledaoVideo/7"), UnityPlayer.messages);
    }

    @Test
    public void videoStatusIsSentOnlyWhileAVideoIsLoadedElseOneIsRequested() {
        UnityPlayerActivity activity = start();
        UnityPlayer.messages.clear();
        // A video is loaded after the start, so ImaLiVideoReward sends the status with its
        // argument.
        activity.ImaLiVideoReward("5");
        assertEquals(Arrays.asList("Ads/IzAS_statusRewardVideo/5"), UnityPlayer.messages);

        // A show uses the video up: the next ImaLiVideoReward sends nothing but requests a load,
        // and once pass(0) delivers it the status is sent again.
        activity.ShowRewardVide0("1");
        pass(0);
        UnityPlayer.messages.clear();
        activity.ImaLiVideoReward("5");
        assertEquals(Arrays.asList(), UnityPlayer.messages);
        pass(0);
        activity.ImaLiVideoReward("6");
        assertEquals(Arrays.asList("Ads/IzAS_statusRewardVideo/6"), UnityPlayer.messages);
    }
}
