/*
 * Puts two ad managers, AppLovinAdManager and AdManager, behind one entry point for the Unity
 * activity. startWithLoadingAds must run first: it creates both managers and loads their
 * interstitials. It loads the remaining ads after a delay and subscribes to connectivityFlag, so a
 * later reconnect reloads ads and shows the banner again. Show and availability calls prefer
 * AppLovinAdManager and fall back to AdManager when it has nothing ready, while exit-dialog and
 * native calls go only to AdManager. Delayed work goes through postDelayedSafe, which caps pending
 * tasks at 50 and skips any task whose activity has gone by the time it fires.
 */
package ads;

import ads.applovinmax.AppLovinAdManager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.mirivio.tallking.game.UnityPlayerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdLoaderHelper {

    /**
     * Weak, so the process-wide singleton does not keep the activity alive; getSafeActivity,
     * postDelayedSafe and safeRunOnUiThread all read the activity from here.
     */
    private WeakReference<UnityPlayerActivity> activityRef;
    /**
     * The first connectivity value seen by the observer only clears this flag, because
     * startWithLoadingAds has already loaded everything; only later values with connected true
     * trigger a reload.
     */
    private boolean firstInit = true;
    private AppLovinAdManager appLovinAdManager;
    private AdManager adManager;
    private static AdLoaderHelper singleton;

    /**
     * Shared LiveData set outside this class; refreshAds observes it, and LiveData hands an
     * already-set value to a new observer at once, which is the value firstInit absorbs.
     */
    public static MutableLiveData<Boolean> connectivityFlag = new MutableLiveData<>();


    /**
     * Parallel lists: index i in both belongs to the same scheduled task. Entries are appended on
     * every post and leave only through the cap in postDelayedSafe, so they remain after their
     * task has run.
     */
    private final List<Handler> activeHandlers = new ArrayList<>();
    private final List<Runnable> activeRunnables = new ArrayList<>();
    private static final int MAX_SCHEDULED_TASKS = 50; // 🔥 Zaštita od preopterećenja

    /**
     * Created lazily on first call; every later call returns the same instance and its stored
     * managers.
     */
    public static AdLoaderHelper getInstance() {
        if (singleton == null) {
            singleton = new AdLoaderHelper();
        }
        return singleton;
    }

    /**
     * Rejects a missing, finishing or destroyed activity before anything is stored, so no manager
     * is created for it.
     */
    public void startWithLoadingAds(UnityPlayerActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.e("AdManager", "Invalid activity in createAds");
            return;
        }

        this.activityRef = new WeakReference<>(activity);

        adManager = AdManager.getInstance();
        // Both managers must exist before loadAllAdsOnStart, which returns at once if either is
        // null.
        adManager.createAds(activity, activity);

        appLovinAdManager = AppLovinAdManager.getInstance();
        appLovinAdManager.createAppLovinAds(activity, activity);

        loadAllAdsOnStart();
        refreshAds();
    }

    /**
     * Interstitials load first and the other formats follow 2000 ms later. This runs both at start
     * and on each reconnect after the first connectivity value.
     */
    private void loadAllAdsOnStart() {
        if (appLovinAdManager == null || adManager == null) return;

        appLovinAdManager.loadInterstitialOnStart();
        adManager.loadInterstitialOnStart();

        postDelayedSafe(this::loadRestAds, 2000);
    }

    /**
     * Staggers the two networks: AppLovinAdManager loads right away and AdManager 1000 ms later.
     * At startup that puts them about 2000 ms and 3000 ms after loadAllAdsOnStart.
     */
    public void loadRestAds() {
        if (appLovinAdManager != null) {
            appLovinAdManager.loadRestAds();
        }
        postDelayedSafe(() -> {
            if (adManager != null) adManager.loadRestAds();
        }, 1000);
    }

    /**
     * LiveData.observe must be called on the main thread, hence safeRunOnUiThread. The cast
     * requires the stored activity to be a LifecycleOwner, and LiveData drops the observer when
     * that owner is destroyed.
     */
    private void refreshAds() {
        Activity activity = getSafeActivity();
        if (activity == null) return;

        safeRunOnUiThread(() ->
                connectivityFlag.observe((LifecycleOwner) activity, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean connected) {
                        // A false value still clears firstInit, so the first true after it counts
                        // as a reconnect. The banner is shown 10 s later to give the reload time
                        // to finish.
                        if (connected && !firstInit) {
                            loadAllAdsOnStart();
                            postDelayedSafe(() -> showBanner(true), 10_000);
                        }
                        firstInit = false;
                    }
                })
        );
    }

    /*
        INTERSTITIALS SHOW/HIDE
     */

    public void showInterstitial(boolean showImidietly){
        // AppLovinAdManager wins when it reports a ready interstitial; otherwise AdManager is
        // asked, including when AppLovinAdManager was never created.
        if (appLovinAdManager != null) {

            if (appLovinAdManager.haveAppLovinIntestitial()) {
                appLovinAdManager.showInterstitial(showImidietly);
                Log.e("adLoaderHelper", "showInterstitial Applovin");
            } else if (adManager != null) {
                adManager.showInterstitial(showImidietly);
                Log.e("adLoaderHelper", "showInterstitial Admob");

            }
        } else if (adManager != null) {
            adManager.showInterstitial(showImidietly);
            Log.e("adLoaderHelper", "showInterstitial Admob");
        }
    }

    /**
     * Showing picks exactly one network, with the same preference as showInterstitial. Hiding
     * calls both managers, so whichever banner was shown is removed.
     */
    public void showBanner(boolean show) {
        if (show) {
            if (appLovinAdManager != null) {
                if (appLovinAdManager.haveAppLovinBanner()) {
                    appLovinAdManager.showBanner();
                    Log.e("adLoaderHelper", "showBanner Applovin");
                } else if (adManager != null) {
                    adManager.showBanner("DOWN");
                    Log.e("adLoaderHelper", "showBanner Admob");
                }
            } else if (adManager != null) {
                adManager.showBanner("DOWN");
                Log.e("adLoaderHelper", "showBanner Admob");
            }
        } else {
            if (appLovinAdManager != null) {
                appLovinAdManager.hideBanner();
                Log.e("adLoaderHelper", "hideBanner Applovin");
                if (adManager != null) {
                    adManager.hideBanner();
                    Log.e("adLoaderHelper", "hideBanner Admob");
                }
            } else if (adManager != null) {
                adManager.hideBanner();
                Log.e("adLoaderHelper", "hideBanner Admob");

            }
        }
    }

    /*
        VIDEOS SHOW/HIDE
     */

    public boolean haveVideo() {
        // True if either network reports a rewarded video; with neither manager created it is
        // false.
        if (appLovinAdManager != null) {
            if (adManager != null) {
                Log.e("adLoaderHelper", "haveVideo Applovin and Admob");
                return appLovinAdManager.haveAppLovinVideo() || adManager.haveVideo();
            } else {
                Log.e("adLoaderHelper", "haveVideo Applovin");
                return appLovinAdManager.haveAppLovinVideo();
            }
        }else if (adManager != null) {
            Log.e("adLoaderHelper", "haveVideo Admob");
            return adManager.haveVideo();
        }
        return false;
    }

    /**
     * Acts only when appLovinAdManager exists, and uses AdManager only when AppLovinAdManager has
     * no rewarded video ready.
     */
    public void showVideo() {
        if (appLovinAdManager != null) {
            if (appLovinAdManager.haveAppLovinVideo()) {
                appLovinAdManager.showVideoRewarded();
            } else if (adManager != null) {
                adManager.showVideo();
            }
        }
    }

    /**
     * Only AppLovinAdManager supplies this outfit video; AdManager is never consulted.
     */
    public boolean haveHighVideo(){
        if (appLovinAdManager != null && appLovinAdManager.haveAppLovinOutfitVideo()) {
            return appLovinAdManager.haveAppLovinOutfitVideo();
        }else{
            return false;
        }
    }

    public void showHighVideo() {
        if (appLovinAdManager != null) {
            if (appLovinAdManager.haveAppLovinOutfitVideo()) {
                appLovinAdManager.showOutfitVideoRewarded();
            }
        }
    }

    /*
        ADMOB EXIT DIALOG
     */

    public boolean haveExitAd() {
        // The exit dialog exists only on AdManager, so this is false until startWithLoadingAds has
        // run.
        if (adManager != null) {
            return adManager.haveExitAd();
        }
        return false;
    }

    public void showExitDialog() {
        if (adManager != null) {
            adManager.showExitDialog();
        }
    }

    /*
     ADMOB NATIVE
    */
    public void showAdMobNativeSleepCloud(boolean show){
        if (show){
            if (adManager != null){
                adManager.showAdmobNativeSleepCloud();
            }
        }else {
            if (adManager != null){
                adManager.closeNativeSleepCloud();
            }
        }
    }

    /**
     * Destroys the native ad only while its wrapper view is on screen; a hidden or missing wrapper
     * leaves it untouched.
     */
    public void destroyNativeAdMob() {
        if (adManager != null && adManager.nativeAdWrapper != null
                && adManager.nativeAdWrapper.getVisibility() == View.VISIBLE) {
            adManager.destroy_Native_AdMob();
        }
    }

    public boolean isAdWraperVisible() {
        return adManager != null && adManager.nativeAdWrapper != null
                && adManager.nativeAdWrapper.getVisibility() == View.VISIBLE;
    }

    public boolean closeNativeInterstitial() {
        if (adManager != null) {
            return adManager.closeNativeInterstitial();
        }
        return false;
    }

    /*
        ACTIVITY LIFECYCLE DEPENDENCIES
     */

    public void notContinueAds() {
        // Forwards to both managers, unlike onPause and onResume, which reach only AdManager.
        if (appLovinAdManager != null){
            appLovinAdManager.notContuneAds();
        }
        if (adManager != null) {
            adManager.notContuneAds();
        }
    }

    public void onDestroy() {
        if (appLovinAdManager != null) {
            appLovinAdManager.onDestroy();
        }
        if (adManager != null) {
            adManager.onDestroy();
        }
    }

    public void onPause() {
        if (adManager != null) {
            adManager.onPause();
        }
    }

    public void onResume() {
        if (adManager != null) {
            adManager.onResume();
        }
    }

    // =======================================
    // ================ HELPERI ===============
    // =======================================

    private Activity getSafeActivity() {
        // Null when no activity was stored, the weak reference was cleared, or the activity is
        // finishing or destroyed.
        Activity activity = (activityRef != null) ? activityRef.get() : null;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    /**
     * True in exactly the cases where getSafeActivity returns null.
     */
    private boolean isActivityDead() {
        Activity activity = (activityRef != null) ? activityRef.get() : null;
        return (activity == null || activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * Refuses to schedule when there is no live activity. At the cap, the oldest entry is removed
     * from both lists and cancelled; cancelling a task that already ran has no effect. Example:
     * with 50 entries, a new post removes index 0 and appends, leaving 50.
     */
    private void postDelayedSafe(Runnable task, long delay) {
        Activity activity = getSafeActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w("AdManager", "Neću da zakažem task – Activity je mrtav.");
            return;
        }

        if (activeRunnables.size() >= MAX_SCHEDULED_TASKS) {
            Handler oldestHandler = activeHandlers.remove(0);
            Runnable oldestTask = activeRunnables.remove(0);
            oldestHandler.removeCallbacks(oldestTask);
            Log.w("AdManager", "⚠️ FIFO: Skinut najstariji task – broj zadataka: " + activeRunnables.size());
        }

        // Bound to the main looper, so the task runs on the UI thread whatever thread scheduled
        // it.
        Handler handler = new Handler(Looper.getMainLooper());

        // The activity may finish during the delay, so it is checked again when the task fires and
        // the task is skipped if it is gone. The posted wrapper is recorded, so it can be cancelled.
        Runnable wrapper = () -> {
            Activity currentActivity = getSafeActivity();
            if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()){
                task.run();
            }else {
                Log.w("AdManager", "⛔ Task preskočen jer je Activity mrtav.");
            }
        };
        activeHandlers.add(handler);
        activeRunnables.add(wrapper);
        handler.postDelayed(wrapper, delay);
    }

    /**
     * Drops the task without notice when there is no activity or it is finishing; unlike
     * getSafeActivity, it does not check for destroyed.
     */
    private void safeRunOnUiThread(Runnable task) {
        Activity activity = (activityRef != null) ? activityRef.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(task);
        }
    }

}
