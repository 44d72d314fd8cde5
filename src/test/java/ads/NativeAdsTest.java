/*
 * Exercises the native-ad helpers in package ads under Robolectric against a started
 * UnityPlayerActivity. The numbered helper variants are reached by class name through reflection.
 * setUp starts the activity offline so its own loads leave every ad view unloaded, then restores
 * the network. helper() builds a helper whose listener is a proxy appending each callback name to
 * heard, and call() invokes methods by name and argument count. Tests drive loads by idling the
 * main looper, toggle connectivity with setOnline to force failures, and check view visibility and
 * the callback sequence; the ExitDialog tests cover the native exit ad and the banner dialog used
 * in its place.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirivio.tallking.game.UnityPlayerActivity;
import com.unity3d.player.App;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private UnityPlayerActivity activity;
    /**
     * Names of listener methods called on the current helper, in call order; each variant loop
     * clears it first so assertions see only that helper's callbacks.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        UnityPlayer.messages.clear();
        App.onResumeFlag = false;
        // The program's own ad loads run offline and fail, leaving the views unloaded for the helpers here.
        NetworkInfo network = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The NetworkInfo read just above is put back once the activity's own loads have run, so
        // every test begins online.
        setOnline(null);
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Six seconds of looper time lets delayed main-thread work queued during the activity
        // start run before any test step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (int i = 0; i < 20; i++) { // sleep cloud and on-resume views load on their own threads
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        setOnline(network);
    }

    /** A helper of the named class on the started activity, its listener recording what it hears. */
    private Object helper(String name) throws Exception {
        // The listener type is the nested InterstitialHelperInterface of the named class, so each
        // variant gets its own interface; the class needs a public constructor taking an Activity.
        Class<?> type = Class.forName("ads." + name);
        Class<?> listener = Class.forName(type.getName() + "$InterstitialHelperInterface");
        Object helper = type.getConstructor(Activity.class).newInstance(activity);
        call(helper, "setInterstitialHelperInterface", Proxy.newProxyInstance(listener.getClassLoader(),
                new Class<?>[]{listener}, (proxy, method, args) -> {
                    // The proxy records only the method name, not the arguments, and returns null
                    // for every method, which fits listener methods returning void.
                    heard.add(method.getName());
                    return null;
                }));
        return helper;
    }

    /**
     * Takes the first public method whose name and parameter count match, without checking
     * parameter types, so overloads of equal arity resolve in getMethods order; primitive results
     * come back boxed, hence the (boolean) casts at call sites.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (java.lang.reflect.Method m : target.getClass().getMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(target, args);
        throw new NoSuchMethodException(name);
    }

    /**
     * Null makes the shadowed ConnectivityManager report no active network; a saved NetworkInfo
     * brings it back online.
     */
    private static void setOnline(NetworkInfo network) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /** Runs main-looper work until the ad view has loaded (on-resume loads run on their own thread). */
    private static void idleUntilLoaded(Object adView) throws Exception {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, and returns quietly on
        // timeout so the caller's own assertions report the failure.
        for (int i = 0; i < 500 && !(boolean) call(adView, "isNativeAdLoaded"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void fullScreenInterstitialsLoadShowCoverCloseAndFailOffline() throws Exception {
        NetworkInfo network = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The same scenario runs for each of the six suffixed variants; the suffix picks both the
        // helper class and the R.id field of its view.
        for (String n : new String[]{"", "2", "3", "4", "5", "6"}) {
            heard.clear();
            Object helper = helper("InterstitialHelperNativeAdOnly" + n);
            // R.id fields are read by name through reflection, so a variant without its view id
            // fails with NoSuchFieldException.
            View view = activity.findViewById(R.id.class.getField("native_fullscreen_interstitial" + n).getInt(null));
            setOnline(null);
            call(helper, "loadAllInterstitialsOnStart");
            ShadowLooper.idleMainLooper();
            // Offline, one load reports exactly one OnNativeLoadedFailed and leaves nothing to
            // show.
            assertEquals(Arrays.asList("OnNativeLoadedFailed"), heard);
            assertFalse((boolean) call(helper, "showInterstitialIfReady", activity, "game"));

            setOnline(network);
            call(helper, "loadAllInterstitialsOnStart");
            ShadowLooper.idleMainLooper();
            // Once online and idled, the loaded ad is bound into the view, whose headline text
            // begins with "Ad ".
            assertTrue(text(view, R.id.ad_headline).startsWith("Ad "));
            call(helper, "loadAllInterstitialsOnStart"); // the reload destroys the ad before the next arrives
            assertFalse((boolean) call(helper, "showInterstitialIfReady", activity, "game"));
            ShadowLooper.idleMainLooper();
            // After the looper delivers the reload's result the ad is ready again, so the show
            // succeeds.
            assertTrue((boolean) call(helper, "showInterstitialIfReady", activity, "game"));
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(View.VISIBLE, view.findViewById(R.id.black_screen_ad).getVisibility());
            // The black_screen_ad cover is visible right after the show and gone after one second
            // of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, view.findViewById(R.id.black_screen_ad).getVisibility());
            view.findViewById(R.id.x_button).performClick();
            assertEquals(View.GONE, view.getVisibility());
            assertFalse((boolean) call(helper, "showInterstitialIfReady", activity, "game")); // shown once only

            // A third cycle closes with the back key instead: the first onBackPressed consumes the
            // shown ad, the second finds nothing shown and returns false.
            call(helper, "loadAllInterstitialsOnStart");
            ShadowLooper.idleMainLooper();
            assertTrue((boolean) call(helper, "showInterstitialIfReady", activity, "game"));
            assertTrue((boolean) call(helper, "onBackPressed"));
            assertFalse((boolean) call(helper, "onBackPressed"));
            assertEquals(View.GONE, view.getVisibility());
            // The sequence traces the cycles: one failure offline, two loads from the load and its
            // reload, a close from the X button, then a load and a close from the back key.
            assertEquals(Arrays.asList("OnNativeLoadedFailed", "OnNativeLoaded", "OnNativeLoaded", "InterstitialClosed",
                    "OnNativeLoaded", "InterstitialClosed"), heard);
        }
    }

    @Test
    public void rewardedNativeAdsLoadShowAndReportClosed() throws Exception {
        // The four rewarded variants repeat load, reload and X-button close without the offline
        // step; show returns false while the reload is pending and again after the close.
        for (String n : new String[]{"", "2", "3", "4"}) {
            heard.clear();
            Object helper = helper("InterstitialHelperNativeRewarded" + n);
            View view = activity.findViewById(R.id.class.getField("native_interstitial_rewarded" + n).getInt(null));
            call(helper, "loadAllInterstitialsOnStart");
            ShadowLooper.idleMainLooper();
            call(helper, "loadAllInterstitialsOnStart");
            assertFalse((boolean) call(helper, "showInterstitialIfReady", activity, "reward"));
            ShadowLooper.idleMainLooper();
            assertTrue((boolean) call(helper, "showInterstitialIfReady", activity, "reward"));
            assertEquals(View.VISIBLE, view.getVisibility());
            view.findViewById(R.id.x_button).performClick();
            assertEquals(View.GONE, view.getVisibility());
            assertFalse((boolean) call(helper, "showInterstitialIfReady", activity, "reward"));
            assertEquals(Arrays.asList("OnNativeLoaded", "OnNativeLoaded", "InterstitialClosed"), heard);
        }
    }

    @Test
    public void onResumeAdShowsWhenLoadedElseStartsALoad() throws Exception {
        for (String n : new String[]{"", "2", "3", "4"}) {
            heard.clear();
            Object helper = helper("NativeOnResumeHelper" + n);
            // The unsuffixed on-resume view's id ends in _0, unlike the numbered variants.
            View view = activity.findViewById(R.id.class.getField("native_on_resume" + (n.isEmpty() ? "_0" : n)).getInt(null));
            // CallInterstitial returns false while nothing is loaded; the wait that follows
            // expects this call to have started a load.
            assertFalse((boolean) call(helper, "CallInterstitial", activity, "resume"));
            idleUntilLoaded(view);
            call(helper, "LoadAllInterstititalsOnStart"); // a reload drops the loaded ad at once
            assertFalse((boolean) call(view, "isNativeAdLoaded"));
            idleUntilLoaded(view);
            // Both loads report InterstitialLoaded, while the drop at reload reports nothing.
            assertEquals(Arrays.asList("InterstitialLoaded", "InterstitialLoaded"), heard);
            assertTrue((boolean) call(helper, "CallInterstitial", activity, "resume"));
            assertEquals(View.VISIBLE, view.getVisibility());
        }
    }

    @Test
    public void sleepCloudLoadsWithItsIdShowsAndClosesAfterItsWait() throws Exception {
        NativeSleepCloudHelper helper = (NativeSleepCloudHelper) helper("NativeSleepCloudHelper");
        AdMobNativeSleepCloud view = activity.findViewById(R.id.native_sleep_cloud);
        // The unit id passed here shows up in the headline, which is how the test checks it
        // reaches the load; the two seconds of looper time cover the load's wait.
        helper.LoadAllInterstititalsOnStart("sleep-unit");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntilLoaded(view);
        assertEquals("Ad sleep-unit", text(view, R.id.ad_headline));
        helper.LoadAllInterstititalsOnStart("sleep-unit");
        assertFalse(view.isNativeAdLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntilLoaded(view);

        assertTrue(helper.CallInterstitial(activity, "sleep"));
        assertEquals(View.VISIBLE, view.getVisibility());
        // The first tap on continue_view keeps the ad on screen; after three seconds next_icon
        // appears and a second tap closes the ad, unloads it and reports InterstitialClosed.
        view.findViewById(R.id.continue_view).performClick();
        assertEquals(View.VISIBLE, view.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, view.findViewById(R.id.next_icon).getVisibility());
        view.findViewById(R.id.continue_view).performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(view.isNativeAdLoaded());
        assertEquals(Arrays.asList("InterstitialLoaded", "InterstitialLoaded", "InterstitialClosed"), heard);

        view.LoadNativeAd(activity, "sleep-unit");
        view.onDestroy(); // before the load's 2 s wait ends: nothing loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(view.isNativeAdLoaded());
    }

    @Test
    public void exitDialogShowsTheNativeExitAdAndASecondCallClosesIt() {
        // The constructor starts loading the exit ad, which completes only when the main looper
        // idles.
        ExitDialog exitDialog = new ExitDialog(activity);
        assertFalse(exitDialog.haveExitAd());
        ShadowLooper.idleMainLooper();
        assertTrue(exitDialog.haveExitAd());
        View exitAd = activity.findViewById(R.id.native_exit_dialog);

        // Each showExitDialog call toggles the native exit ad: the first shows it, the second
        // hides it.
        exitDialog.showExitDialog();
        assertEquals(View.VISIBLE, exitAd.getVisibility());
        exitDialog.showExitDialog();
        assertEquals(View.GONE, exitAd.getVisibility());
        exitDialog.showExitDialog();
        // exit_btn hides the ad and moves the task to the back, and on this path no Dialog is ever
        // created.
        exitAd.findViewById(R.id.exit_btn).performClick();
        assertEquals(View.GONE, exitAd.getVisibility());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutANativeExitAdTheBannerDialogExitsOpensTheStoreAndCancels() {
        ExitDialog exitDialog = new ExitDialog(activity);
        ShadowLooper.idleMainLooper();
        // Lets 59 minutes of looper time pass so that, as the assertions below require,
        // showExitDialog takes the banner-dialog path rather than the native exit ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));

        exitDialog.showExitDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The view held in ExitDialog.Adview2 is placed as the first child of the dialog's top_lin
        // layout.
        assertSame(ExitDialog.Adview2, ((LinearLayout) dialog.findViewById(R.id.top_lin)).getChildAt(0));
        // button2 opens the developer page in the Play Store and dismisses the dialog; later calls
        // show the same Dialog object again.
        dialog.findViewById(R.id.button2).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", store.getDataString());
        assertFalse(dialog.isShowing());

        exitDialog.showExitDialog();
        assertTrue(dialog.isShowing());
        // button3 only cancels: the dialog closes and the task stays in front.
        dialog.findViewById(R.id.button3).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(shadowOf(activity).isTaskMovedToBack());

        exitDialog.showExitDialog();
        // button1 exits: it sets App.onResumeFlag, which setUp resets, and moves the task to the
        // back.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(App.onResumeFlag);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void offlineTheBannerDialogWaitsForTheFourthAttempt() {
        // Offline no exit ad loads, and the first three calls show nothing; only the fourth shows
        // the banner dialog.
        setOnline(null);
        ExitDialog exitDialog = new ExitDialog(activity);
        ShadowLooper.idleMainLooper();
        assertFalse(exitDialog.haveExitAd());
        for (int i = 0; i < 3; i++) exitDialog.showExitDialog();
        assertNull(ShadowDialog.getLatestDialog());
        exitDialog.showExitDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
