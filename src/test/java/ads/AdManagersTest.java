/*
 * Robolectric tests that drive UnityPlayerActivity through its lifecycle and check how
 * AdLoaderHelper picks between AppLovin and AdMob ads. They judge the outcome by the messages in
 * UnityPlayer.messages, the strings in GameAnalytics.events and Singular.events, and the
 * visibility of the ad views. setUp clears the process-wide singletons and AdManager's timer
 * statics through reflection, so every test begins with new managers. start must run before a test
 * uses ads or activity. It builds the activity and then advances the main looper by simulated
 * milliseconds, which the tests' load timings depend on.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import ads.applovinmax.AppLovinAdManager;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.AdView;
import com.mirivio.tallking.game.UnityPlayerActivity;
import com.singular.sdk.Singular;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    /**
     * adMessages compares whole messages, so each expected message is exactly one of these
     * strings, trailing slash included.
     */
    private static final String OPEN = "Ads/nativeInterstitialOpen/", CLOSE = "Ads/nativeInterstitialClose/",
            REWARD = "Ads/videoRewarded/";
    private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Read once, while the default network is active; setOnline puts this object back to go online
     * and null to go offline.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;
    private AdLoaderHelper ads;

    /** The managers and the MAX stand-in's rewarded ads live for the process: each test starts them afresh. */
    @Before
    public void setUp() throws Exception {
        // Analytics still queued from an earlier test must land before the event lists are cleared
        // below, or they would show up in this test.
        awaitQueuedAnalytics();
        // With singleton set to null, getInstance builds a new manager bound to this test's
        // activity instead of keeping one tied to a destroyed activity.
        for (Class<?> type : Arrays.asList(AdLoaderHelper.class, AdManager.class, AppLovinAdManager.class))
            field(type, "singleton").set(null, null);
        // These two fields drive adsTimer's wait (40 s, then 50 s, then 80 s). Resetting them
        // undoes the escalation an earlier test caused.
        field(AdManager.class, "waitTime").set(null, 40000L);
        field(AdManager.class, "approved").set(null, 0);
        ((Map<?, ?>) field(MaxRewardedAd.class, "instances").get(null)).clear();
        // With lasttime at 0, the next adsTimer call approves at once and is not counted.
        AdManager.lasttime = 0;
        AdManager.onResumeInterstitial = false;
        // Fresh LiveData objects hold no value and no observers, so nothing registered by an
        // earlier activity reacts.
        AdLoaderHelper.connectivityFlag = new MutableLiveData<>();
        AppLovinAdManager.connectionFlag = new MutableLiveData<>();
        UnityPlayer.messages.clear();
        GameAnalytics.events.clear();
        Singular.events.clear();
    }

    /** Lets analytics still queued on AsyncTask's serial executor land before a test, and after it for other classes. */
    @After
    public void awaitQueuedAnalytics() throws InterruptedException {
        CountDownLatch queuedEventsSent = new CountDownLatch(1);
        // AsyncTask.execute queues onto the serial executor, so this countdown runs only after
        // every task queued before it.
        AsyncTask.execute(queuedEventsSent::countDown);
        // The 10 s cap makes a stuck executor fail the test instead of hanging it.
        assertTrue(queuedEventsSent.await(10, TimeUnit.SECONDS));
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // Needed because singleton, waitTime and approved are private.
        field.setAccessible(true);
        return field;
    }

    /** Starts the program as Android does and runs its first ms of ad loading. */
    private void start(boolean online, long ms) {
        setOnline(online);
        // setup() takes the activity through create, start and resume, which is where the managers
        // create and begin loading their ads.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        ads = AdLoaderHelper.getInstance();
        // Moves the main looper's clock forward, running every task posted for that span, for
        // example load retries and delayed shows.
        idle(ms);
    }

    private void setOnline(boolean online) {
        // A null active network is how the code under test sees being offline.
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Main-looper work until the condition holds (some ad views load on their own threads, analytics on AsyncTask's). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms real sleep, about 5 s. Each round runs the main looper so
        // posts from background threads are handled. The assertion afterwards fails the test if
        // the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> adMessages() {
        return UnityPlayer.messages.stream().filter(m -> m.startsWith("Ads/")).collect(Collectors.toList());
    }

    private static List<String> events(String prefix) {
        // Events are added from AsyncTask's thread, so the list is locked while it is copied.
        synchronized (GameAnalytics.events) {
            return GameAnalytics.events.stream().filter(e -> e.startsWith(prefix)).collect(Collectors.toList());
        }
    }

    @Test
    public void interstitialIsAppLovinsWhenReadyElseAdMobsAndWaitsForTheTimerUnlessOverridden() {
        start(true, 6000);
        // The first call is approved at once because lasttime is 0. The shown ad closes within the
        // 4 s, giving OPEN then CLOSE.
        ads.showInterstitial(false);
        idle(4000);
        ads.showInterstitial(false); // just closed: the timer holds it back
        idle(4000);
        assertEquals(Arrays.asList(OPEN, CLOSE), adMessages());

        // override skips the timer. Going offline right after each show keeps the shown AppLovin
        // ad from reloading.
        for (int i = 0; i < 4; i++) { // AppLovin's four show; offline, none of them reloads
            ads.showInterstitial(true);
            setOnline(false);
            idle(4000);
            setOnline(true);
        }
        // Each pass past an unready AppLovin interstitial reports it, one report per pass.
        assertEquals(Collections.nCopies(3, "ad FailedShow Interstitial applovin YOUR_INTERSTITIAL_AD_UNIT_ID_1 Unknown"),
                events("ad "));
        // Cleared so the next assertion sees only the AdMob show.
        UnityPlayer.messages.clear();
        // With every AppLovin interstitial used up, the first AdMob native interstitial shows. Its
        // x button closes it synchronously.
        ads.showInterstitial(true);
        View adMob = activity.findViewById(R.id.native_fullscreen_interstitial);
        assertEquals(View.VISIBLE, adMob.getVisibility());
        adMob.findViewById(R.id.x_button).performClick();
        assertEquals(View.GONE, adMob.getVisibility());
        assertEquals(Arrays.asList(OPEN, CLOSE), adMessages());
    }

    @Test
    public void bannerIsAppLovinsNativeOneWhenLoadedElseAdMobsBottomOneAndHideClearsThem() {
        // Offline at 2 s, so AppLovin's native banners fail, while AdMob's banner loads online at
        // 3 s.
        start(false, 2500); // AppLovin's native banners load at 2 s, AdMob's banner at 3 s
        setOnline(true);
        idle(3500);
        ViewGroup bottom = activity.findViewById(R.id.banner_bottom);
        ViewGroup nativeBanner = activity.findViewById(R.id.native_bottom_banner);
        ads.showBanner(true);
        // The bottom container has two children of its own before the banner is added (see the
        // count of 2 after hiding), so index 2 is the AdMob banner.
        assertTrue(((AdView) bottom.getChildAt(2)).isLoaded());
        assertEquals(0, nativeBanner.getChildCount());
        ads.showBanner(false);
        assertEquals(2, bottom.getChildCount());

        // Once loadRestAds has run and 3 s have passed, AppLovin's native banner is loaded and is
        // preferred over the AdMob bottom banner.
        ads.loadRestAds();
        idle(3000);
        ads.showBanner(true);
        assertEquals("Ad YOUR_NATIVE_AD_UNIT_ID_1", ((TextView) nativeBanner.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(2, bottom.getChildCount());
        ads.showBanner(false);
        assertEquals(0, nativeBanner.getChildCount());
    }

    @Test
    public void videoIsAdMobsUntilAppLovinsLoadsAndEachPaysOutButTheOutfitUnitIsNone() {
        start(true, 4000); // AdMob's rewarded ads load at 3 s, AppLovin's from 5 s
        assertTrue(ads.haveVideo());
        ads.showVideo();
        View adMob = activity.findViewById(R.id.native_interstitial_rewarded);
        assertEquals(View.VISIBLE, adMob.getVisibility());
        // Closing an AdMob rewarded ad pays out at once, through AdManager.closed for the rewarded
        // group.
        adMob.findViewById(R.id.x_button).performClick();
        assertEquals(Arrays.asList(REWARD), adMessages());

        // After 2 s more, AppLovin's rewarded ad is loaded, so the next video goes to it and the
        // AdMob view stays hidden.
        idle(2000);
        ads.showVideo();
        idle(100);
        assertEquals(View.GONE, adMob.getVisibility());
        assertEquals(Arrays.asList(REWARD, REWARD), adMessages());

        assertFalse(ads.haveHighVideo()); // its unit id is "xxx"
        ads.showHighVideo();
        idle(100);
        assertEquals(2, adMessages().size());
    }

    @Test
    public void exitDialogSleepCloudAndTheNativeAdOnScreen() throws Exception {
        start(true, 6000);
        AdMobNativeSleepCloud cloud = activity.findViewById(R.id.native_sleep_cloud);
        // The sleep cloud loads its native ad on its own thread, so the test waits for it instead
        // of a fixed idle.
        idleUntil(cloud::isNativeAdLoaded);
        assertTrue(ads.haveExitAd());
        View exit = activity.findViewById(R.id.native_exit_dialog);
        ads.showExitDialog();
        assertEquals(View.VISIBLE, exit.getVisibility());
        // A second call while the dialog is visible hides it.
        ads.showExitDialog();
        assertEquals(View.GONE, exit.getVisibility());

        ads.showAdMobNativeSleepCloud(true);
        assertEquals(View.VISIBLE, cloud.getVisibility());
        assertTrue(ads.isAdWraperVisible());
        ads.showAdMobNativeSleepCloud(false);
        assertEquals(View.GONE, cloud.getVisibility());
        assertFalse(ads.isAdWraperVisible());
        ads.showAdMobNativeSleepCloud(true); // the shown ad is gone; the next one loads after 2 s
        assertFalse(ads.isAdWraperVisible());

        idle(2000);
        idleUntil(cloud::isNativeAdLoaded);
        ads.showAdMobNativeSleepCloud(true);
        // The first call closes the sleep cloud on screen; the second finds nothing to close.
        assertTrue(ads.closeNativeInterstitial());
        assertFalse(ads.closeNativeInterstitial());
        idle(2000);
        idleUntil(cloud::isNativeAdLoaded);
        ads.showAdMobNativeSleepCloud(true);
        ads.destroyNativeAdMob();
        assertFalse(ads.isAdWraperVisible());
        // Each of the three sleep cloud showings gives one open and one close. The exit dialog
        // adds neither.
        assertEquals(Arrays.asList(OPEN, CLOSE, OPEN, CLOSE, OPEN, CLOSE), adMessages());
    }

    @Test
    public void notContinueAdsSwitchesBothManagersEventsFromContToInGame() throws Exception {
        start(true, 6000);
        AdMobNativeSleepCloud cloud = activity.findViewById(R.id.native_sleep_cloud);
        idleUntil(cloud::isNativeAdLoaded);
        ads.showInterstitial(true);
        ads.showAdMobNativeSleepCloud(true);
        idle(4000);
        // One Cont event from the AdMob sleep cloud and one from the AppLovin interstitial. Cont
        // is used while firstTimeLoadAdMob is still true.
        idleUntil(() -> events("design Int_ShowSuccessfully_Cont:").size() == 2);

        ads.notContinueAds();
        ads.showInterstitial(true);
        ads.showAdMobNativeSleepCloud(true);
        idle(4000);
        idleUntil(() -> events("design Int_ShowSuccessfully_InGame:").size() == 2);
        // In each pair, AdMob's event comes before AppLovin's, even though the interstitial was
        // shown first.
        assertEquals(Arrays.asList("design Int_ShowSuccessfully_Cont:Admob sleepCloud", "design Int_ShowSuccessfully_Cont:Aplovin int1",
                "design Int_ShowSuccessfully_InGame:Admob sleepCloud", "design Int_ShowSuccessfully_InGame:Aplovin int1"),
                events("design Int_ShowSuccessfully"));
    }

    @Test
    public void theConnectionComingBackReloadsTheAdsAndShowsTheBanner10sLater() {
        start(false, 6000);
        assertFalse(ads.haveVideo());
        setOnline(true);
        // Each registered network callback is told a network is available, which starts the
        // reload.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks())
            callback.onAvailable(null);
        idle(9900);
        assertTrue(ads.haveVideo());
        ViewGroup nativeBanner = activity.findViewById(R.id.native_bottom_banner);
        assertEquals(0, nativeBanner.getChildCount());
        // The banner appears between 9.9 s and 10 s after the connection returns.
        idle(100);
        assertEquals(1, nativeBanner.getChildCount());
    }

    @Test
    public void pauseAndResumeShowAnOnResumeAdAndDestroyReleasesBothManagersAds() throws Exception {
        start(true, 6000);
        View onResume = activity.findViewById(R.id.native_on_resume_0);
        idleUntil(((AdMobNativeOnResume) onResume)::isNativeAdLoaded);
        // adsTimer approves because lasttime is 0 and paused was set, so the first loaded
        // on-resume ad shows.
        controller.pause().resume();
        assertEquals(View.VISIBLE, onResume.getVisibility());
        assertEquals(Arrays.asList(OPEN), adMessages());
        assertEquals(Arrays.asList("design Int_ShowSuccessfully_OnResume:Admob onResume1"), events("design Int_ShowSuccessfully"));
        // opened() reads and clears the flag when it reports the OnResume event.
        assertFalse(AdManager.onResumeInterstitial);

        controller.pause().stop().destroy();
        // After destroy, AdManager.onDestroy has dropped the exit dialog.
        assertFalse(ads.haveExitAd());
        assertTrue(ShadowLog.getLogsForTag("MaxNativeAdLoader").stream().anyMatch(l -> l.msg.equals("destroy YOUR_NATIVE_AD_UNIT_ID_1")));
    }

    @Test
    public void adRevenueReachesSingularWithTheNetworksNameAndAmount() throws Exception {
        start(true, 6000);
        ads.showVideo();
        ads.showInterstitial(true);
        idle(4000);
        // Two of the four events are the adRevenue entries checked below.
        idleUntil(() -> Singular.events.size() == 4); // and the interstitial's two events, sent from AsyncTask's thread
        List<String> revenue = new ArrayList<>(Singular.events);
        revenue.removeIf(e -> !e.startsWith("adRevenue"));
        assertEquals(Arrays.asList("adRevenue AppLovin 0.026 USD", "adRevenue AppLovin 0.03 USD"), revenue);
    }

    @Test
    public void theTimerWaits40sThen50sAfterACountedInterstitialAnd80sOnceMoreThanFive() {
        start(true, 6000);
        ads.showInterstitial(false); // the first is approved at once and not counted
        idle(4000);
        // Traced through adsTimer. 39 s is within the first 40 s wait. 41 s is approved and
        // counted (approved 1), and the wait becomes 50 s. 49 s is held back. The five 51 s calls
        // raise approved to 6, and the sixth counted approval sets the wait to 80 s, so 79 s fails
        // and 81 s passes.
        assertEquals(Arrays.asList(false, true, false, true, true, true, true, true, false, true),
                Arrays.asList(shows(39_000), shows(41_000), shows(49_000), shows(51_000), shows(51_000), shows(51_000),
                        shows(51_000), shows(51_000), shows(79_000), shows(81_000)));
    }

    /** Whether an interstitial shows when the last one closed sinceLast ms ago. */
    private boolean shows(long sinceLast) {
        // Moves the last close back in time, so adsTimer sees sinceLast ms elapsed.
        AdManager.lasttime = System.currentTimeMillis() - sinceLast;
        int opened = adMessages().size();
        ads.showInterstitial(false);
        idle(4000);
        // A new open message means the interstitial was shown.
        return adMessages().size() > opened;
    }

    @Test
    public void aFailedInterstitialsRetryRoundBeforeTheRewardedAdsAreSetUpReloadsIt() throws Exception {
        start(true, 0);
        // A new AppLovinAdManager gets only its interstitials loaded. loadRestAds is never called,
        // so no rewarded ads are set up.
        field(AppLovinAdManager.class, "singleton").set(null, null);
        AppLovinAdManager appLovin = AppLovinAdManager.getInstance();
        appLovin.createAppLovinAds(activity, activity);
        appLovin.loadInterstitialOnStart();
        setOnline(false);
        // Offline, the first load fails, and the retry round must recover it once the network is
        // back.
        idle(1000);
        assertFalse(appLovin.haveAppLovinIntestitial());
        setOnline(true);
        idle(60_000);
        assertTrue(appLovin.haveAppLovinIntestitial());
    }

    @Test
    public void aFailedAdMobShowReachesGameAnalyticsAtMostOncePer3Point5Seconds() {
        start(false, 6000);
        // Offline, no AdMob interstitial is loaded. The first call reports int1 as Offline, and
        // the flag it sets mutes the other five slots and the second call.
        ads.showInterstitial(true);
        ads.showInterstitial(true);
        idle(3400);
        // At 3.4 s the reset posted by sendAdInfo has not run yet, so this call is muted as well.
        ads.showInterstitial(true);
        assertEquals(1, events("ad ").size());
        // At 3.5 s the reset runs, so the next failed show reports int1 again.
        idle(100);
        ads.showInterstitial(true);
        assertEquals(Collections.nCopies(2, "ad FailedShow Interstitial admob int1 Offline"), events("ad "));
    }
}
