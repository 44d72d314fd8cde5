package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdError;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.player.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Process-wide manager for the AdMob ads, the twin of AppLovinAdManager: six native
 * interstitials, four native rewarded ads, four on-resume ads, the sleep cloud, the exit dialog and
 * a bottom banner. Each group is tried in fixed order and its first ready ad is shown.
 */
public class AdManager {

    private static AdManager singleton;
    /**
     * When the last interstitial closed or was approved; adsTimer measures the wait from it.
     */
    public static long lasttime = 0;
    /**
     * Set while an on-resume ad is put on screen; the first interstitial display after it reads and
     * clears it.
     */
    public static boolean onResumeInterstitial = false;
    private static long waitTime = 40000;
    private static int approved = 0;

    /**
     * The native ad view shown last; AdLoaderHelper reads its visibility.
     */
    public View nativeAdWrapper;

    private WeakReference<Activity> activityRef;
    private IAds iAds;
    private final List<Slot> interstitials = new ArrayList<>();
    private final List<Slot> rewardedAds = new ArrayList<>();
    private final List<Slot> onResumeAds = new ArrayList<>();
    private final List<Slot> sleepCloud = new ArrayList<>();
    private final List<List<Slot>> groups = Arrays.asList(interstitials, rewardedAds, onResumeAds, sleepCloud);
    private ExitDialog exitDialog;
    private AdView banner;
    private ViewGroup bannerContainer;
    private boolean paused = false;
    private boolean analyticsSent = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True until notContuneAds is called; it picks the Cont or InGame suffix of the show events.
     */
    boolean firstTimeLoadAdMob = true;

    public static AdManager getInstance() {
        if (singleton == null)
            singleton = new AdManager();
        return singleton;
    }

    /**
     * The activity's reklame_nono_timer rule: the first interstitial is approved at once, later
     * ones once 40 s have passed since lasttime, 50 s after the first counted approval and 80 s
     * once more than 5 were counted. An approval restarts the wait.
     */
    public static boolean adsTimer() {
        long now = System.currentTimeMillis();
        if (lasttime != 0 && now - lasttime <= waitTime) return false;
        if (lasttime != 0) waitTime = ++approved > 5 ? 80000 : 50000;
        lasttime = now;
        return true;
    }

    /**
     * Binds every helper to the activity's ad views, replacing those of an earlier activity.
     * Nothing loads until loadInterstitialOnStart and loadRestAds.
     */
    public void createAds(Activity a, IAds ads) {
        onDestroy();
        activityRef = new WeakReference<>(a);
        iAds = ads;
        bannerContainer = a.findViewById(R.id.banner_bottom);
        banner = new AdView(a);
        banner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        banner.setAdSize(AdSize.SMART_BANNER);

        InterstitialHelperNativeAdOnly i1 = new InterstitialHelperNativeAdOnly(a);
        i1.setInterstitialHelperInterface(new Slot(interstitials, "int1", a.findViewById(R.id.native_fullscreen_interstitial),
                i1::loadAllInterstitialsOnStart, () -> i1.showInterstitialIfReady(a, "int1"), i1::onBackPressed));
        InterstitialHelperNativeAdOnly2 i2 = new InterstitialHelperNativeAdOnly2(a);
        i2.setInterstitialHelperInterface(new Slot(interstitials, "int2", a.findViewById(R.id.native_fullscreen_interstitial2),
                i2::loadAllInterstitialsOnStart, () -> i2.showInterstitialIfReady(a, "int2"), i2::onBackPressed));
        InterstitialHelperNativeAdOnly3 i3 = new InterstitialHelperNativeAdOnly3(a);
        i3.setInterstitialHelperInterface(new Slot(interstitials, "int3", a.findViewById(R.id.native_fullscreen_interstitial3),
                i3::loadAllInterstitialsOnStart, () -> i3.showInterstitialIfReady(a, "int3"), i3::onBackPressed));
        InterstitialHelperNativeAdOnly4 i4 = new InterstitialHelperNativeAdOnly4(a);
        i4.setInterstitialHelperInterface(new Slot(interstitials, "int4", a.findViewById(R.id.native_fullscreen_interstitial4),
                i4::loadAllInterstitialsOnStart, () -> i4.showInterstitialIfReady(a, "int4"), i4::onBackPressed));
        InterstitialHelperNativeAdOnly5 i5 = new InterstitialHelperNativeAdOnly5(a);
        i5.setInterstitialHelperInterface(new Slot(interstitials, "int5", a.findViewById(R.id.native_fullscreen_interstitial5),
                i5::loadAllInterstitialsOnStart, () -> i5.showInterstitialIfReady(a, "int5"), i5::onBackPressed));
        InterstitialHelperNativeAdOnly6 i6 = new InterstitialHelperNativeAdOnly6(a);
        i6.setInterstitialHelperInterface(new Slot(interstitials, "int6", a.findViewById(R.id.native_fullscreen_interstitial6),
                i6::loadAllInterstitialsOnStart, () -> i6.showInterstitialIfReady(a, "int6"), i6::onBackPressed));

        InterstitialHelperNativeRewarded v1 = new InterstitialHelperNativeRewarded(a);
        v1.setInterstitialHelperInterface(new Slot(rewardedAds, "rewarded1", a.findViewById(R.id.native_interstitial_rewarded),
                v1::loadAllInterstitialsOnStart, () -> v1.showInterstitialIfReady(a, "rewarded1"), v1::onBackPressed));
        InterstitialHelperNativeRewarded2 v2 = new InterstitialHelperNativeRewarded2(a);
        v2.setInterstitialHelperInterface(new Slot(rewardedAds, "rewarded2", a.findViewById(R.id.native_interstitial_rewarded2),
                v2::loadAllInterstitialsOnStart, () -> v2.showInterstitialIfReady(a, "rewarded2"), v2::onBackPressed));
        InterstitialHelperNativeRewarded3 v3 = new InterstitialHelperNativeRewarded3(a);
        v3.setInterstitialHelperInterface(new Slot(rewardedAds, "rewarded3", a.findViewById(R.id.native_interstitial_rewarded3),
                v3::loadAllInterstitialsOnStart, () -> v3.showInterstitialIfReady(a, "rewarded3"), v3::onBackPressed));
        InterstitialHelperNativeRewarded4 v4 = new InterstitialHelperNativeRewarded4(a);
        v4.setInterstitialHelperInterface(new Slot(rewardedAds, "rewarded4", a.findViewById(R.id.native_interstitial_rewarded4),
                v4::loadAllInterstitialsOnStart, () -> v4.showInterstitialIfReady(a, "rewarded4"), v4::onBackPressed));

        NativeOnResumeHelper r1 = new NativeOnResumeHelper(a);
        r1.setInterstitialHelperInterface(new Slot(onResumeAds, "onResume1", a.findViewById(R.id.native_on_resume_0),
                r1::LoadAllInterstititalsOnStart, () -> r1.CallInterstitial(a, "onResume1"), r1::onBackPressed));
        NativeOnResumeHelper2 r2 = new NativeOnResumeHelper2(a);
        r2.setInterstitialHelperInterface(new Slot(onResumeAds, "onResume2", a.findViewById(R.id.native_on_resume2),
                r2::LoadAllInterstititalsOnStart, () -> r2.CallInterstitial(a, "onResume2"), r2::onBackPressed));
        NativeOnResumeHelper3 r3 = new NativeOnResumeHelper3(a);
        r3.setInterstitialHelperInterface(new Slot(onResumeAds, "onResume3", a.findViewById(R.id.native_on_resume3),
                r3::LoadAllInterstititalsOnStart, () -> r3.CallInterstitial(a, "onResume3"), r3::onBackPressed));
        NativeOnResumeHelper4 r4 = new NativeOnResumeHelper4(a);
        r4.setInterstitialHelperInterface(new Slot(onResumeAds, "onResume4", a.findViewById(R.id.native_on_resume4),
                r4::LoadAllInterstititalsOnStart, () -> r4.CallInterstitial(a, "onResume4"), r4::onBackPressed));

        NativeSleepCloudHelper s = new NativeSleepCloudHelper(a);
        s.setInterstitialHelperInterface(new Slot(sleepCloud, "sleepCloud", a.findViewById(R.id.native_sleep_cloud),
                () -> s.LoadAllInterstititalsOnStart("YOUR_NATIVE_SLEEP_CLOUD_AD_UNIT_ID"), () -> s.CallInterstitial(a, "sleepCloud"), s::onBackPressed));
    }

    public void loadInterstitialOnStart() {
        for (Slot slot : interstitials) slot.load.run();
    }

    /**
     * Rewarded, on-resume and sleep cloud ads, a new exit dialog (it loads its own ads) and the
     * bottom banner.
     */
    public void loadRestAds() {
        Activity activity = getSafeActivity();
        if (activity == null) return;
        for (List<Slot> group : Arrays.asList(rewardedAds, onResumeAds, sleepCloud))
            for (Slot slot : group) slot.load.run();
        exitDialog = new ExitDialog(activity);
        banner.loadAd(new AdRequest.Builder().build());
    }

    // =========================================================
    // 🔹 Showing
    // =========================================================

    /**
     * override skips the adsTimer() check. The six interstitials are tried in order on the UI
     * thread.
     */
    public void showInterstitial(boolean override) {
        if (override || adsTimer()) runOnUi(() -> show(interstitials));
    }

    /**
     * Shows the group's first ready ad. Every interstitial found unready before it counts as a
     * failed show, but sendAdInfo lets one report through per 3.5 s.
     */
    private boolean show(List<Slot> group) {
        for (Slot slot : group) {
            if (slot.show.getAsBoolean()) {
                opened(slot);
                return true;
            }
            if (group == interstitials) sendAdInfo(slot);
        }
        return false;
    }

    private void opened(Slot slot) {
        nativeAdWrapper = slot.view;
        if (slot.group == rewardedAds) return;
        iAds.nativeInterstitialOpen();
        String when = onResumeInterstitial ? "OnResume" : firstTimeLoadAdMob ? "Cont" : "InGame";
        GameAnalytics.addDesignEvent("Int_ShowSuccessfully_" + when + ":Admob " + slot.name);
        onResumeInterstitial = false;
    }

    /**
     * A closed rewarded ad has been watched, so it pays out; any other closing restarts the
     * interstitial wait. The slot then loads its next ad.
     */
    private void closed(Slot slot) {
        slot.loaded = false;
        if (slot.group == rewardedAds) {
            iAds.videoRewarded();
        } else {
            iAds.nativeInterstitialClose();
            lasttime = System.currentTimeMillis();
        }
        slot.load.run();
    }

    /**
     * "DOWN" is the one place the layout has for it: banner_bottom.
     */
    public void showBanner(String position) {
        runOnUi(() -> {
            hideBanner();
            bannerContainer.addView(banner, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        });
    }

    public void hideBanner() {
        runOnUi(() -> {
            if (banner != null && banner.getParent() != null) bannerContainer.removeView(banner);
        });
    }

    public boolean haveVideo() {
        for (Slot slot : rewardedAds) if (slot.loaded) return true;
        return false;
    }

    public void showVideo() {
        runOnUi(() -> show(rewardedAds));
    }

    public boolean haveExitAd() {
        return exitDialog != null && exitDialog.haveExitAd();
    }

    public void showExitDialog() {
        if (exitDialog != null) runOnUi(exitDialog::showExitDialog);
    }

    public void showAdmobNativeSleepCloud() {
        runOnUi(() -> show(sleepCloud));
    }

    public void closeNativeSleepCloud() {
        runOnUi(() -> {
            for (Slot slot : sleepCloud) slot.close.getAsBoolean();
        });
    }

    /**
     * Closes the native ad on screen, as a back press does; true if there was one.
     */
    public boolean closeNativeInterstitial() {
        for (List<Slot> group : groups)
            for (Slot slot : group) if (slot.close.getAsBoolean()) return true;
        return false;
    }

    /**
     * Takes the native ad on screen (nativeAdWrapper) away through its helper, which reports it
     * closed.
     */
    public void destroy_Native_AdMob() {
        closeNativeInterstitial();
    }

    // =========================================================
    // 🔹 Analytics
    // =========================================================

    // Reports a failed show to GameAnalytics, at most once per 3.5 seconds
    private void sendAdInfo(Slot slot) {
        if (analyticsSent) return;
        analyticsSent = true;
        handler.postDelayed(() -> analyticsSent = false, 3500);
        GAAdError reason = slot.error == AdRequest.ERROR_CODE_NETWORK_ERROR ? GAAdError.Offline
                : slot.error == AdRequest.ERROR_CODE_NO_FILL ? GAAdError.NoFill
                : slot.error == AdRequest.ERROR_CODE_INTERNAL_ERROR ? GAAdError.InternalError : GAAdError.Unknown;
        GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "admob", slot.name, reason);
    }

    public void notContuneAds() {
        // After this call the show events use the InGame suffix instead of Cont.
        firstTimeLoadAdMob = false;
    }

    // =========================================================
    // 🔹 Activity lifecycle
    // =========================================================

    public void onPause() {
        paused = true;
    }

    /**
     * Back from the background, and when the timer allows an interstitial, the first ready
     * on-resume ad is shown.
     */
    public void onResume() {
        if (paused && adsTimer()) {
            onResumeInterstitial = true;
            if (!show(onResumeAds)) onResumeInterstitial = false;
        }
        paused = false;
    }

    /**
     * Drops the activity's helpers, views, exit dialog and banner, so the process-wide singleton
     * keeps none of them alive.
     */
    public void onDestroy() {
        for (List<Slot> group : groups) group.clear();
        if (exitDialog != null) exitDialog.closeAdmobBaner();
        exitDialog = null;
        banner = null;
        nativeAdWrapper = null;
    }

    private void runOnUi(Runnable task) {
        Activity activity = getSafeActivity();
        if (activity != null) activity.runOnUiThread(task);
    }

    private Activity getSafeActivity() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return null;
        return activity;
    }

    /**
     * One native ad of a group: its helper's load, show and close calls, its view, and what its
     * helper last reported. Every helper's listener interface has the same callbacks, so one
     * class hears them all.
     */
    private class Slot implements InterstitialHelperNativeAdOnly.InterstitialHelperInterface,
            InterstitialHelperNativeAdOnly2.InterstitialHelperInterface, InterstitialHelperNativeAdOnly3.InterstitialHelperInterface,
            InterstitialHelperNativeAdOnly4.InterstitialHelperInterface, InterstitialHelperNativeAdOnly5.InterstitialHelperInterface,
            InterstitialHelperNativeAdOnly6.InterstitialHelperInterface, InterstitialHelperNativeRewarded.InterstitialHelperInterface,
            InterstitialHelperNativeRewarded2.InterstitialHelperInterface, InterstitialHelperNativeRewarded3.InterstitialHelperInterface,
            InterstitialHelperNativeRewarded4.InterstitialHelperInterface, NativeOnResumeHelper.InterstitialHelperInterface,
            NativeOnResumeHelper2.InterstitialHelperInterface, NativeOnResumeHelper3.InterstitialHelperInterface,
            NativeOnResumeHelper4.InterstitialHelperInterface, NativeSleepCloudHelper.InterstitialHelperInterface {
        final List<Slot> group;
        final String name;
        final View view;
        final Runnable load;
        final BooleanSupplier show;
        final BooleanSupplier close;
        boolean loaded = false;
        int error = -1;

        Slot(List<Slot> group, String name, View view, Runnable load, BooleanSupplier show, BooleanSupplier close) {
            this.group = group;
            this.name = name;
            this.view = view;
            this.load = load;
            this.show = show;
            this.close = close;
            group.add(this);
        }

        @Override
        public void OnNativeLoaded() {
            loaded = true;
        }

        @Override
        public void InterstitialLoaded() {
            loaded = true;
        }

        @Override
        public void OnNativeLoadedFailed(LoadAdError loadAdError) {
            loaded = false;
            error = loadAdError.getCode();
        }

        @Override
        public void OnNativeFailedToLoad() {
            loaded = false;
        }

        @Override
        public void InterstitialClosed() {
            closed(this);
        }

        @Override
        public void OnNativeOpened() {
        }

        @Override
        public void ImageUseInterstitialFinished() {
        }
    }
}
