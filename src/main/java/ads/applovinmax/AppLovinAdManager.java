/*
 * Loads, shows and tracks AppLovin MAX interstitial, rewarded and native banner ads for one host
 * activity, which it holds only weakly, and reports ad requests, loads, failures, shows and
 * revenue to GameAnalytics and Singular. A caller first hands over the activity and a callback
 * interface through createAppLovinAds, then starts loading with loadInterstitialOnStart and
 * loadRestAds. The SDK answers through this object's listener methods, which set per-slot loaded
 * flags, schedule reloads and notify the callback. The show methods try numbered slots in order
 * and stop at the first one that is ready. All delayed work goes through postDelayedSafe, which
 * runs tasks on the main looper, keeps at most 30 recorded, skips them once the activity is
 * finishing or destroyed, and lets onDestroy cancel them.
 */
package ads.applovinmax;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdError;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;
import com.unity3d.player.App;
import com.unity3d.player.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the four MAX listener interfaces itself, so every interstitial, rewarded and banner
 * object registered here reports to the same callbacks, and those callbacks tell the units apart
 * only by comparing the incoming ad unit id with the id fields below.
 */
public class AppLovinAdManager implements MaxAdListener, MaxAdViewAdListener, MaxRewardedAdListener, MaxAdRevenueListener {
    
    /**
     * Created lazily by getInstance and never replaced in this class, so it and all its ad objects
     * outlive any one activity; that is why the activity is reached only through a weak reference.
     */
    private static AppLovinAdManager singleton;
    /**
     * Cap on recorded delayed tasks: when a new task is posted while 30 are recorded, the oldest
     * one is cancelled and dropped first, so the lists never grow past 30.
     */
    private static final int MAX_SCHEDULED_TASKS = 30;
    /**
     * Shared, static live data that other code posts connectivity changes to; refresh observes it
     * for the host activity. Until a first value is posted, observers receive nothing.
     */
    public static MutableLiveData<Boolean> connectionFlag = new MutableLiveData<>();

    private MaxInterstitialAd interstitialAd;
    private MaxInterstitialAd interstitialAd2;
    private MaxInterstitialAd interstitialAd3;
    private MaxInterstitialAd interstitialAd4;
    private MaxRewardedAd rewardedAd;
    private MaxRewardedAd rewardedAd2;
    private MaxRewardedAd rewardedAd3;
    private MaxRewardedAd rewardedAd4;
    private MaxRewardedAd rewardedAdOutfit;
    private MaxAdView adView;
    private MaxAdView adView2;
    /**
     * Held weakly so the singleton does not keep a closed activity alive; every use goes through
     * getSafeActivity, isActivityDead or safeRunOnUiThread, which treat a cleared, finishing or
     * destroyed activity as absent.
     */
    private WeakReference<Activity> activityRef;
    private MaxNativeAdLoader nativeAdLoaderBanner;
    private MaxNativeAdLoader nativeAdLoaderBanner2;
    private MaxNativeAdLoader nativeAdLoaderBanner3;
    private MaxNativeAdLoader nativeAdLoaderBanner4;
    private MaxNativeAdView nativeAdViewBanner;
    private MaxNativeAdView nativeAdViewBanner2;
    private MaxNativeAdView nativeAdViewBanner3;
    private MaxNativeAdView nativeAdViewBanner4;
    /**
     * The ad last delivered to nativeAdLoaderBanner; it is kept so it can be handed back to that
     * loader's destroy when a newer ad arrives, in reloadBanners and in onDestroy. The next three
     * fields do the same for slots 2 to 4.
     */
    private MaxAd nativeAd;
    private MaxAd nativeAd2;
    private MaxAd nativeAd3;
    private MaxAd nativeAd4;

    private MaxAdView adView3;
    private MaxAdView adView4;
    
    /**
     * One counter for all interstitial and rewarded units: each load failure of any unit adds one,
     * any successful load of any unit resets it to zero, and failure retries are scheduled only
     * while it stays below 7.
     */
    private int retryAttempt;
    /**
     * One counter for all four native loaders, incremented on each native failure; nothing in this
     * class sets it back to zero, so after four native failures in total, from any slots, no
     * further native retries are scheduled.
     */
    private int retryAttemptNative = 0;
    /**
     * Gate for SendAdInfo: true from the moment a failed-show report is sent until the reset task
     * posted 3.5 seconds later runs, or until onDestroy.
     */
    boolean analyticsSent = false;
    /**
     * Chooses the _Cont or the _InGame label of every interstitial analytics event; it starts true
     * and notContuneAds turns it false for good.
     */
    boolean firstTimeLoadAppLovinMax = true;

    /**
     * These views are looked up once in createAppLovinAds and may be null when the activity's
     * layout lacks the id; bannerView takes MAX banner views, native_bottom_banner takes native
     * views, black_screen_ad is the overlay shown before an interstitial.
     */
    private ConstraintLayout bannerView;
    private FrameLayout native_bottom_banner;
    private ConstraintLayout black_screen_ad;
    /**
     * Host callback told when an interstitial opens or closes and when a rewarded ad grants its
     * reward; it is set only by createAppLovinAds.
     */
    private AppLovinMaxInterface iAppLovinAds;
    /**
     * Parallel lists: entry i of activeHandlers posted entry i of activeRunnables, and entries are
     * appended in posting order, so index 0 is the oldest. Entries leave the lists only on
     * eviction or in onDestroy, not when a task runs, so they count tasks posted since the last
     * clear, pending or not.
     */
    private final List<Handler> activeHandlers = new ArrayList<>();
    private final List<Runnable> activeRunnables = new ArrayList<>();


    /**
     * Ids of the four interstitial slots. The listener callbacks match an incoming ad to its slot
     * by comparing with these strings, so two slots given the same id would both react to the same
     * ad.
     */
    String interstitial1 = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";
    String interstitial2 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2";
    String interstitial3 = "YOUR_INTERSTITIAL_AD_UNIT_ID_3";
    String interstitial4 = "YOUR_INTERSTITIAL_AD_UNIT_ID_4";

    String banner1 = "xxx";
    String banner2 = "xxx";
    String banner3 = "xxx";
    String banner4 = "xxx";
    
    /**
     * Ids of the four rewarded slots, matched in the callbacks the same way as the interstitial
     * ids; loadRestAds also passes each through isValidId before loading its slot.
     */
    String rewardedVideo1 = "YOUR_REWARDED_AD_UNIT_ID_1";
    String rewardedVideo2 = "YOUR_REWARDED_AD_UNIT_ID_2";
    String rewardedVideo3 = "YOUR_REWARDED_AD_UNIT_ID_3";
    String rewardedVideo4 = "YOUR_REWARDED_AD_UNIT_ID_4";

    String rewardedVideoOutfit = "xxx";

    /**
     * Lets the connectivity observer skip its log on the first value it ever receives.
     */
    boolean firstInit = true;

    //VARIJABLE KOJE PROVERAVAJU DA LI JE REKLAMA UCITANA
    private boolean isAppLovinIntLoaded = false;
    /**
     * These four interstitial flags turn true in onAdLoaded and false on a load failure or on a
     * load skipped offline; the failure retry task reloads only the slots whose flag is still
     * false, while the show methods ask isReady instead.
     */
    private boolean isAppLovinIntLoaded2 = false;
    private boolean isAppLovinIntLoaded3 = false;
    private boolean isAppLovinIntLoaded4 = false;

    /**
     * Gate the showAppLovinBanner methods, which return false while the matching flag is false.
     */
    private boolean isAppLovinBannerLoaded = false;
    private boolean isAppLovinBannerLoaded2 = false;
    private boolean isAppLovinBannerLoaded3 = false;
    private boolean isAppLovinBannerLoaded4 = false;

    /**
     * Turned true by the native loader callbacks and false by reloadBanners or by a load skipped
     * offline; showBanner and haveAppLovinBanner read them.
     */
    boolean isNativeBannerLoaded = false;
    boolean isNativeBannerLoaded2 = false;
    boolean isNativeBannerLoaded3 = false;
    boolean isNativeBannerLoaded4 = false;

    /**
     * Record load success per rewarded slot; the failure retry task reads these to decide which
     * rewarded slots to request again, and nothing else in this class reads them.
     */
    private boolean appLovinRewarded1 = false;
    private boolean appLovinRewarded2 = false;
    private boolean appLovinRewarded3 = false;
    private boolean appLovinRewarded4 = false;
    private boolean appLovinRewardedOutfit = false;

    // ===============================================
    // 🔹 Singleton instance
    // ===============================================
    public static AppLovinAdManager getInstance() {
        // Returns the same instance on every call after the first; the first call creates it with
        // all flags false and all ad objects null.
        if(singleton == null)
            singleton = new AppLovinAdManager();
        return singleton;
    }

    // ===============================================
    // 🔹 Inicijalizacija reklama
    // ===============================================
    public void createAppLovinAds(Activity activity, AppLovinMaxInterface appLovinAds){

        // A dead activity is refused before any state is replaced, so an earlier activity, its
        // views and the callback stay in use.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.e("AdManager", "Invalid activity in createAds");
            return;
        }

        // Every later load, show and scheduled task now targets this activity; the lookups below
        // must come after this line because safeFindViewById reads the new reference.
        activityRef = new WeakReference<>(activity);
        iAppLovinAds = appLovinAds;
        // Found once per call, so if the activity later changes its content view these fields keep
        // pointing at the old views until createAppLovinAds runs again.
        black_screen_ad = safeFindViewById(activityRef, R.id.black_ad);
        native_bottom_banner = safeFindViewById(activityRef, R.id.native_bottom_banner);
        bannerView = safeFindViewById(activityRef, R.id.bannerView);

        // Each call of createAppLovinAds adds one more connectivity observer through refresh.
        refresh();
    }

    /**
     * Creates new interstitial objects for all four slots, bound to the current activity, and
     * requests each; calling it again replaces the objects, and results from the older ones still
     * reach this listener and are matched by id.
     */
    public void loadInterstitialOnStart(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        interstitialAd = new MaxInterstitialAd(interstitial1, activity);
        interstitialAd2 = new MaxInterstitialAd(interstitial2, activity);
        // Each load method attaches this object as listener and revenue listener before
        // requesting, so the outcome arrives in onAdLoaded or onAdLoadFailed.
        loadAppLovinInterstitial();
        loadAppLovinInterstitial2();

        interstitialAd3 = new MaxInterstitialAd(interstitial3, activity);
        interstitialAd4 = new MaxInterstitialAd(interstitial4, activity);
        loadAppLovinInterstitial3();
        loadAppLovinInterstitial4();
    }

    /**
     * Only obtains the four rewarded objects for the current activity; loading them is left to
     * loadAppLovinRewarded and its siblings, which return early while these fields are still null.
     */
    private void loadRewarded(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        rewardedAd = MaxRewardedAd.getInstance(rewardedVideo1, activity);
        rewardedAd2 = MaxRewardedAd.getInstance(rewardedVideo2, activity);
        rewardedAd3 = MaxRewardedAd.getInstance(rewardedVideo3, activity);
        rewardedAd4 = MaxRewardedAd.getInstance(rewardedVideo4, activity);
    }
     
    /**
     * Starts the rest of the ad inventory: rewarded objects and native loads at once, rewarded
     * loads after a delay. Every delayed part goes through postDelayedSafe, so none of it runs if
     * the activity dies first. The outfit rewarded slot is not loaded here.
     */
    public void loadRestAds(){


        // Must run before the delayed rewarded loads below, since those return at once while their
        // rewarded object is null.
        loadRewarded();
        // Checks the same literal id string that loadAppLovinNativeBanner passes to its loader.
        if (isValidId("YOUR_NATIVE_AD_UNIT_ID_1")){

            loadAppLovinNativeBanner();
        }

        if (isValidId("YOUR_NATIVE_AD_UNIT_ID_2")) {

            loadAppLovinNativeBanner2();
        }

        // Rewarded loads are staggered from this call: slot 1 at 3000 ms, slot 2 at 3400 ms, slots
        // 3 and 4 together at 3700 ms, while the native loads above start at once.
        postDelayedSafe(() -> {
            if (isValidId(rewardedVideo1)) {
                loadAppLovinRewarded();
            }
        }, 3000);

        postDelayedSafe(() -> {
            if (isValidId(rewardedVideo2)) {
                loadAppLovinRewarded2();
            }
        }, 3400);

        if (isValidId("YOUR_NATIVE_AD_UNIT_ID_3")) {

            loadAppLovinNativeBanner3();
        }

        if (isValidId("YOUR_NATIVE_AD_UNIT_ID_4")) {

            loadAppLovinNativeBanner4();
        }

        postDelayedSafe(() -> {
            if (isValidId(rewardedVideo3)) {
                loadAppLovinRewarded3();
            }

            if (isValidId(rewardedVideo4)) {
                loadAppLovinRewarded4();
            }
        }, 3700);
    }


    // ===============================================
    private void refresh(){
        // Does nothing when there is no live activity, so the observer is registered only for a
        // usable host.
        Activity activity = getSafeActivity();
        if(activity == null) return;

        // LiveData.observe must be called on the main thread, hence the post; the cast needs the
        // host activity to implement LifecycleOwner, and the observer is removed automatically
        // when that activity is destroyed.
        safeRunOnUiThread(() -> {
            connectionFlag.observe((LifecycleOwner) activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean connected) {
                    // firstInit is an instance field cleared on the first delivery, so only the
                    // very first value this object ever receives is skipped; observers added by
                    // later calls log from their first connected value on.
                    if (connected && !firstInit) {
                        Log.e("Internet_Check", "Connection onChanged: " + connected);
                    }
                    firstInit = false;
                }
            });
        });
    }

    // =========================================================
    // 🔹 NETWORK CHECK helper
    // =========================================================
    public static boolean isNetworkAvailable(Context context) {

        // getSystemService returns the platform connectivity service; reading the active network
        // needs the network-state permission in the manifest.
        ConnectivityManager connectivityManager =

                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here. Every load and show path checks this, and an offline result leaves the ad
        // unrequested rather than queued.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows the black overlay for 3.5 seconds. The interstitial show is posted at 2 seconds, so
     * the overlay covers the wait before the show call and 1.5 seconds after it.
     */
    private void showLoadingAd(Activity activity){
        // safeSetVisibility ignores a null view, so a layout without the overlay id only loses the
        // overlay, not the ad.
        safeSetVisibility(black_screen_ad, View.VISIBLE);
        // The hide is an ordinary scheduled task, so if it is skipped because the activity died or
        // is evicted from a full queue, the overlay stays as it is.
        postDelayedSafe(() -> safeSetVisibility(black_screen_ad, View.GONE), 3500);
    }

    // =========================================================
    // 🔹 AppLovin INTERSTITIAL FUNCIJE
    // =========================================================

    private void loadAppLovinInterstitial(){
        // Slot 1 is requested only when online, with a request event labelled _Cont or _InGame;
        // offline it clears the loaded flag and requests nothing.
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        // Returns when loadInterstitialOnStart has not created the object yet, so a retry that
        // runs before then does nothing for this slot.
        if (interstitialAd == null) return;

        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        // Offline, no retry is scheduled from here; the slot is requested again only by a failure
        // retry, a hide, a display failure or a new loadInterstitialOnStart.
        if(isNetworkAvailable(activity)){
            interstitialAd.loadAd();

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_Request_Cont" + ":Aplovin int1" );
            }else {
                AnalyticsCall("Int_Request_InGame" + ":Aplovin int1" );
            }
        }else {
            isAppLovinIntLoaded = false;
        }
    }
    
    /**
     * Returns true once a ready ad has been scheduled to show, not once it has been displayed:
     * showAd runs 2 seconds later on the main thread, and is skipped without notice if the
     * activity dies or the task is evicted before then. A show that fails after that is reported
     * through onAdDisplayFailed.
     */
    private boolean showAppLovinInt(){
        if (isActivityDead()) return false;

        Activity activity = getSafeActivity();
        if (activity == null) return false;

        if (interstitialAd == null) return false;

        // Readiness comes from the SDK's isReady; isAppLovinIntLoaded is not consulted.
        if(!interstitialAd.isReady()) return false;
        if (firstTimeLoadAppLovinMax){
            AnalyticsCall("Int_ShowAttempt_Cont" + ":Aplovin int1" );
        }else {
            AnalyticsCall("Int_ShowAttempt_InGame" + ":Aplovin int1" );
        }
        // The overlay is posted first so it is already visible when the show runs 2 seconds later.
        safeRunOnUiThread(() -> {
            showLoadingAd(activity);
        });

        // The lambda reads the field when it runs, so if loadInterstitialOnStart replaced the
        // object during those 2 seconds, it is the newer object whose showAd is called.
        postDelayedSafe(()-> interstitialAd.showAd(), 2000);
        return true;
    }

    // =========================================================
    // 🔹 AppLovin INTERSTITIAL 2 FUNCIJE
    // =========================================================

    private void loadAppLovinInterstitial2(){
        // Same flow as loadAppLovinInterstitial, for slot 2 with the int2 label and
        // isAppLovinIntLoaded2.
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        if (interstitialAd2 == null) return;

        interstitialAd2.setListener(this);
        interstitialAd2.setRevenueListener(this);
        if(isNetworkAvailable(activity)){
            interstitialAd2.loadAd();
            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_Request_Cont" + ":Aplovin int2" );
            }else {
                AnalyticsCall("Int_Request_InGame" + ":Aplovin int2" );
            }
        }else {
            isAppLovinIntLoaded2 = false;
        }
    }

    /**
     * Same flow as showAppLovinInt for slot 2; true means a show was scheduled 2 seconds ahead
     * behind the overlay.
     */
    private boolean showAppLovinInt2(){
        if (isActivityDead()) return false;

        Activity activity = getSafeActivity();
        if (activity == null) return false;
        if (interstitialAd2 == null) return false;

        if(!interstitialAd2.isReady()) return false;
        if (firstTimeLoadAppLovinMax){
            AnalyticsCall("Int_ShowAttempt_Cont" + ":Aplovin int2" );
        }else {
            AnalyticsCall("Int_ShowAttempt_InGame" + ":Aplovin int2" );
        }
        safeRunOnUiThread(() -> {
            showLoadingAd(activity);
        });

        postDelayedSafe(()-> interstitialAd2.showAd(), 2000);
        return true;
    }

    // =========================================================
    // 🔹 AppLovin INTERSTITIAL 3 FUNCIJE
    // =========================================================

    private void loadAppLovinInterstitial3(){
        // Same flow as loadAppLovinInterstitial, for slot 3 with the int3 label and
        // isAppLovinIntLoaded3.
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        if (interstitialAd3 == null) return;

        interstitialAd3.setListener(this);
        interstitialAd3.setRevenueListener(this);
        if(isNetworkAvailable(activity)){
            interstitialAd3.loadAd();
            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_Request_Cont" + ":Aplovin int3" );
            }else {
                AnalyticsCall("Int_Request_InGame" + ":Aplovin int3" );
            }
        }else {
            isAppLovinIntLoaded3 = false;
        }
    }

    /**
     * Same flow as showAppLovinInt for slot 3.
     */
    private boolean showAppLovinInt3(){
        if (isActivityDead()) return false;

        Activity activity = getSafeActivity();
        if (activity == null) return false;
        if (interstitialAd3 == null) return false;

        if(!interstitialAd3.isReady()) return false;
        if (firstTimeLoadAppLovinMax){
            AnalyticsCall("Int_ShowAttempt_Cont" + ":Aplovin int3" );
        }else {
            AnalyticsCall("Int_ShowAttempt_InGame" + ":Aplovin int3" );
        }
        safeRunOnUiThread(() -> {
            showLoadingAd(activity);
        });

        postDelayedSafe(()-> interstitialAd3.showAd(), 2000);
        return true;
    }

    // =========================================================
    // 🔹 AppLovin INTERSTITIAL 4 FUNCIJE
    // =========================================================

    private void loadAppLovinInterstitial4(){
        // Same flow as loadAppLovinInterstitial, for slot 4 with the int4 label and
        // isAppLovinIntLoaded4.
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        if (interstitialAd4 == null) return;

        interstitialAd4.setListener(this);
        interstitialAd4.setRevenueListener(this);
        if(isNetworkAvailable(activity)){
            interstitialAd4.loadAd();
            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_Request_Cont" + ":Aplovin int4" );
            }else {
                AnalyticsCall("Int_Request_InGame" + ":Aplovin int4" );
            }
        }else {
            isAppLovinIntLoaded4 = false;
        }
    }

    /**
     * Same flow as showAppLovinInt for slot 4, the last slot the interstitial chain tries.
     */
    private boolean showAppLovinInt4(){
        if (isActivityDead()) return false;

        Activity activity = getSafeActivity();
        if (activity == null) return false;
        if (interstitialAd4 == null) return false;

        if(!interstitialAd4.isReady()) return false;
        if (firstTimeLoadAppLovinMax){
            AnalyticsCall("Int_ShowAttempt_Cont" + ":Aplovin int4" );
        }else {
            AnalyticsCall("Int_ShowAttempt_InGame" + ":Aplovin int4" );
        }

        safeRunOnUiThread(() -> {
            showLoadingAd(activity);
        });

        postDelayedSafe(()-> interstitialAd4.showAd(), 2000);
        return true;
    }

    //PROVERAVA VALIDNOST REKLAMA
    public boolean haveAppLovinIntestitial(){
        // True when any of the four interstitial objects is ready, but false whenever any of them
        // is null, which is the case for all four until loadInterstitialOnStart has run; any throw
        // also becomes false.
        try{
            if(interstitialAd == null || interstitialAd2 == null || interstitialAd3 == null || interstitialAd4 == null) return false;

            return interstitialAd.isReady() || interstitialAd2.isReady() || interstitialAd3.isReady() || interstitialAd4.isReady();
        }catch (Throwable e){}
        return false;
    }

    //FUNKCIJA KOJA SVA OSTALA INT POZIVA
    public void showInterstitial(boolean override){
        // Shows an interstitial when override is true or AdManager.adsTimer() allows it, and only
        // when online; otherwise nothing happens and no counter moves.
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        // override skips only the timer; the activity and network checks around it still apply.
        if (override || AdManager.adsTimer()) {

            //Flurry event - inkrementiramo pokušaj
            if (isNetworkAvailable(activity)) {
                // App.pokusaj_prikaza is a shared static counter, raised on every online attempt
                // whether or not any slot turns out to be ready; its new value goes into the event
                // below.
                App.pokusaj_prikaza += 1;
                Log.e("prikazeReklame", "Broj pokusaja: " + App.pokusaj_prikaza);

                Map<String, String> params = new HashMap<>();
                params.put("NumberOfAttempts", "ShowPerSession:" + App.pokusaj_prikaza);
                callFlurry("InterstitialShowAttempt", params);

                // The slot chain is posted to the UI thread, so the caller gets no result and the
                // chain may run after this method returns.
                safeRunOnUiThread(this::showInterstitialWithPercentage);

            }
        }
    }

    /**
     * Tries slots 1 to 4 and stops at the first whose show was scheduled. After each slot that was
     * not ready it calls SendAdInfo for that slot, but the shared gate lets only the first call
     * through: if slot 1 is not ready and slot 2 shows, slot 1's failure is reported; if all four
     * fail, only slot 1's is reported and nothing is shown.
     */
    private void showInterstitialWithPercentage(){
        if (showAppLovinInt()) {
            Loge("int 1 show");
            return;
        }

        SendAdInfo(1);

        if (showAppLovinInt2()) {
            Loge("int 2 show");
            return;
        }

        SendAdInfo(2);

        if (showAppLovinInt3()) {
            Loge("int 3 show");
            return;
        }

        SendAdInfo(3);

        if (showAppLovinInt4()) {
            Loge("int 4 show");
            return;
        }

        SendAdInfo(4);
    }


    // =========================================================
    // 🔹 AppLovin BANNER FUNCIJE
    // =========================================================
    private void loadAppLovinBanner(){
        // Registers listeners and requests adView; any Throwable is swallowed, so the caller
        // learns nothing of a failure here and results come only through the listener callbacks.
        try{
            adView.setListener(this);
            adView.setRevenueListener(this);
            adView.loadAd();
        }catch (Throwable e){}
    }

    /**
     * Same as loadAppLovinBanner for adView2.
     */
    private void loadAppLovinBanner2(){
        try{
            adView2.setListener(this);
            adView2.setRevenueListener(this);
            adView2.loadAd();
        }catch (Throwable e){}
    }

    /**
     * Same as loadAppLovinBanner for adView3.
     */
    private void loadAppLovinBanner3(){
        try{
            adView3.setListener(this);
            adView3.setRevenueListener(this);
            adView3.loadAd();
        }catch (Throwable e){}
    }

    /**
     * Same as loadAppLovinBanner for adView4.
     */
    private void loadAppLovinBanner4(){
        try{
            adView4.setListener(this);
            adView4.setRevenueListener(this);
            adView4.loadAd();
        }catch (Throwable e){}
    }

    /**
     * Attaches adView to bannerView when the activity is alive and isAppLovinBannerLoaded is set;
     * returns false otherwise or when anything throws, for instance when adView already has a
     * parent from an earlier call and addView refuses it.
     */
    public boolean showAppLovinBanner(){
        try{
            if (isActivityDead()) return false;

            Activity activity = getSafeActivity();
            if (activity == null) return false;

            if(!isAppLovinBannerLoaded) return false;

            // The banner height is 90 dp on tablets and 50 dp otherwise. At a density
            // of 2.0, 50 dp is 100 px. The width fills the parent.
            int heightPx = AppLovinSdkUtils.dpToPx(activity, AppLovinSdkUtils.isTablet(activity) ? 90 : 50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);

            adView.setLayoutParams(params);
            adView.setBackgroundColor(Color.BLACK);
            // addView changes the view tree directly and is not posted, so this method must be
            // called on the UI thread.
            bannerView.addView(adView);

            return true;
        }catch (Throwable e){
            Loge("throwable AppLovinBanner");
            return false;
        }
    }

    /**
     * Same as showAppLovinBanner with adView2 and isAppLovinBannerLoaded2, attached to the same
     * bannerView.
     */
    public boolean showAppLovinBanner2(){
        try{
            if (isActivityDead()) return false;

            Activity activity = getSafeActivity();
            if (activity == null) return false;

            if(!isAppLovinBannerLoaded2) return false;

            int heightPx = AppLovinSdkUtils.dpToPx(activity, AppLovinSdkUtils.isTablet(activity) ? 90 : 50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);

            adView2.setLayoutParams(params);
            adView2.setBackgroundColor(Color.BLACK);
            bannerView.addView(adView2);

            return true;
        }catch (Throwable e){
            Loge("throwable AppLovinBanner");
            return false;
        }
    }

    /**
     * Same as showAppLovinBanner with adView3 and isAppLovinBannerLoaded3.
     */
    public boolean showAppLovinBanner3(){
        try{
            if (isActivityDead()) return false;

            Activity activity = getSafeActivity();
            if (activity == null) return false;

            if(!isAppLovinBannerLoaded3) return false;

            int heightPx = AppLovinSdkUtils.dpToPx(activity, AppLovinSdkUtils.isTablet(activity) ? 90 : 50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);

            adView3.setLayoutParams(params);
            adView3.setBackgroundColor(Color.BLACK);
            bannerView.addView(adView3);

            return true;
        }catch (Throwable e){
            Loge("throwable AppLovinBanner");
            return false;
        }
    }

    /**
     * Same as showAppLovinBanner with adView4 and isAppLovinBannerLoaded4.
     */
    public boolean showAppLovinBanner4(){
        try{
            if (isActivityDead()) return false;

            Activity activity = getSafeActivity();
            if (activity == null) return false;

            if(!isAppLovinBannerLoaded4) return false;

                    int heightPx = AppLovinSdkUtils.dpToPx(activity, AppLovinSdkUtils.isTablet(activity) ? 90 : 50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);

            adView4.setLayoutParams(params);
            adView4.setBackgroundColor(Color.BLACK);
            bannerView.addView(adView4);

            return true;
        }catch (Throwable e){
            Loge("throwable AppLovinBanner");
            return false;
        }
    }

    // =========================================================
    // 🔹 AppLovin Native BANNER FUNCIJE
    // =========================================================

    private void loadAppLovinNativeBanner(){
        // Each call builds a fresh native view from R.layout.applovin_native_banner with title,
        // body, icon, call-to-action and options ids bound, creates a new loader for the first
        // native unit, and requests an ad into that view when online; both fields are replaced
        // every time.
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        try {
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native_banner)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .build();
            nativeAdViewBanner = new MaxNativeAdView(binder, activity);
            nativeAdLoaderBanner = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID_1", activity);

            if(isNetworkAvailable(activity)){
                // The loaded ad is rendered into the view passed here, which is the same object
                // showNativeBanner later attaches to native_bottom_banner.
                nativeAdLoaderBanner.loadAd(nativeAdViewBanner);
            }else {
                isNativeBannerLoaded = false;
            }

            // This anonymous listener, not the MaxAdListener methods of this class, receives slot
            // 1's native results and updates isNativeBannerLoaded and nativeAd.
            nativeAdLoaderBanner.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    Loge("onNativeAdLoaded: Native Banner");
                    isNativeBannerLoaded = true;

                    // The previously held ad is destroyed before the new one is kept, so each slot
                    // holds at most one loaded ad at a time.
                    if(nativeAd != null){
                        nativeAdLoaderBanner.destroy(nativeAd);
                    }

                    nativeAd = ad;
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Example of the shared counter: from 0, failures of slot 1, slot 2 and slot 1
                    // again bring it to 1, 2 and 3 and each schedules a retry; the fourth native
                    // failure from any slot makes it 4, and no native slot is retried again.
                    retryAttemptNative++;
                    Loge("onNativeAdLoadFailed: Native Banner" + retryAttemptNative);
                    if(retryAttemptNative < 4) {
                        // The retry runs the whole method again after 60 seconds, rebuilding view
                        // and loader; it goes through postDelayedSafe, so it is dropped if the
                        // activity is gone by then or the task is evicted.
                        postDelayedSafe(()-> loadAppLovinNativeBanner(), 60000);
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {}

                @Override
                public void onNativeAdExpired(final MaxAd ad) {}
            });

        }catch (Throwable e){
            Loge("throwable Native Banner");
        }
    }

    /**
     * Same flow as loadAppLovinNativeBanner for the second native unit, writing
     * nativeAdViewBanner2, nativeAdLoaderBanner2, nativeAd2 and isNativeBannerLoaded2, and sharing
     * retryAttemptNative.
     */
    private void loadAppLovinNativeBanner2(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        try {
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native_banner)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .build();
            nativeAdViewBanner2 = new MaxNativeAdView(binder, activity);
            nativeAdLoaderBanner2 = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID_2", activity);

            if(isNetworkAvailable(activity)){
                nativeAdLoaderBanner2.loadAd(nativeAdViewBanner2);
            }else {
                isNativeBannerLoaded2 = false;
            }

            nativeAdLoaderBanner2.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    Loge("onNativeAdLoaded: Native Banner 2");
                    isNativeBannerLoaded2 = true;

                    if(nativeAd2 != null){
                        nativeAdLoaderBanner2.destroy(nativeAd2);
                    }

                    nativeAd2 = ad;
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    retryAttemptNative++;
                    Loge("onNativeAdLoadFailed: Native Banner 2" + retryAttemptNative);;
                    if(retryAttemptNative < 4) {
                        postDelayedSafe(()-> loadAppLovinNativeBanner2(), 60000);
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {}

                @Override
                public void onNativeAdExpired(final MaxAd ad) {}
            });

        }catch (Throwable e){
            Loge("throwable Native Banner 2");
        }
    }

    /**
     * Same flow as loadAppLovinNativeBanner for the third native unit and the slot 3 fields,
     * sharing retryAttemptNative.
     */
    private void loadAppLovinNativeBanner3(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        try {
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native_banner)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .build();
            nativeAdViewBanner3 = new MaxNativeAdView(binder, activity);
            nativeAdLoaderBanner3 = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID_3", activity);

            if(isNetworkAvailable(activity)){
                nativeAdLoaderBanner3.loadAd(nativeAdViewBanner3);
            }else {
                isNativeBannerLoaded3 = false;
            }

            nativeAdLoaderBanner3.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    Loge("onNativeAdLoaded: Native Banner 2");
                    isNativeBannerLoaded3 = true;

                    if(nativeAd3 != null){
                        nativeAdLoaderBanner3.destroy(nativeAd3);
                    }

                    nativeAd3 = ad;
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    retryAttemptNative++;
                    Loge("onNativeAdLoadFailed: Native Banner 3" + retryAttemptNative);;
                    if(retryAttemptNative < 4) {
                        postDelayedSafe(()-> loadAppLovinNativeBanner3(), 60000);
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {}

                @Override
                public void onNativeAdExpired(final MaxAd ad) {}
            });

        }catch (Throwable e){
            Loge("throwable Native Banner 3");
        }
    }

    /**
     * Same flow as loadAppLovinNativeBanner for the fourth native unit and the slot 4 fields,
     * sharing retryAttemptNative.
     */
    private void loadAppLovinNativeBanner4(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        try {
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native_banner)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .build();
            nativeAdViewBanner4 = new MaxNativeAdView(binder, activity);
            nativeAdLoaderBanner4 = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID_4", activity);

            if(isNetworkAvailable(activity)){
                nativeAdLoaderBanner4.loadAd(nativeAdViewBanner4);
            }else {
                isNativeBannerLoaded4 = false;
            }

            nativeAdLoaderBanner4.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    Loge("onNativeAdLoaded: Native Banner 2");
                    isNativeBannerLoaded4 = true;

                    if(nativeAd4 != null){
                        nativeAdLoaderBanner4.destroy(nativeAd4);
                    }

                    nativeAd4 = ad;
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    retryAttemptNative++;
                    Loge("onNativeAdLoadFailed: Native Banner 4" + retryAttemptNative);;
                    if(retryAttemptNative < 4) {
                        postDelayedSafe(()-> loadAppLovinNativeBanner4(), 60000);
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {}

                @Override
                public void onNativeAdExpired(final MaxAd ad) {}
            });

        }catch (Throwable e){
            Loge("throwable Native Banner 4");
        }
    }
    

    /**
     * Clears every child of native_bottom_banner on the UI thread; the loaded flags and views are
     * kept, so showBanner can put the same native view back later. bannerView is left as it is.
     */
    public void hideBanner(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        try{
            safeRunOnUiThread(() -> {
                native_bottom_banner.removeAllViews();
            });

        }catch (Throwable e){
            Loge("throwable HideBanner");
        }
    }

    /**
     * Drops all four native slots at once, clearing flags, releasing views and destroying held
     * ads, then requests all four again 300 ms later. That post uses a plain Handler on the
     * calling thread's looper, so the caller's thread needs a looper; the post is not recorded in
     * activeHandlers, and each load method still returns at once on a dead activity.
     */
    public void reloadBanners(){
        isNativeBannerLoaded = false;
        nativeAdViewBanner = null;
        // nativeAd is non-null only after slot 1 delivered an ad, and that delivery came from a
        // loader that was stored in nativeAdLoaderBanner when the slot was loaded.
        if (nativeAd != null) {
            nativeAdLoaderBanner.destroy(nativeAd);
            nativeAd = null;
        }

        isNativeBannerLoaded2 = false;
        nativeAdViewBanner2 = null;
        if (nativeAd2 != null) {
            nativeAdLoaderBanner2.destroy(nativeAd2);
            nativeAd2 = null;
        }

        isNativeBannerLoaded3 = false;
        nativeAdViewBanner3 = null;
        if (nativeAd3 != null) {
            nativeAdLoaderBanner3.destroy(nativeAd3);
            nativeAd3 = null;
        }

        isNativeBannerLoaded4 = false;
        nativeAdViewBanner4 = null;
        if (nativeAd4 != null) {
            nativeAdLoaderBanner4.destroy(nativeAd4);
            nativeAd4 = null;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAppLovinNativeBanner();
                loadAppLovinNativeBanner2();
                loadAppLovinNativeBanner3();
                loadAppLovinNativeBanner4();
            }
        }, 300);
    }

    /**
     * Puts slot 1's native view into native_bottom_banner when the slot has loaded and its view
     * exists; any exception, including one from a null container or a view already attached
     * elsewhere, is caught and reported as false.
     */
    public boolean showNativeBanner(){
        try {
            if(!isNativeBannerLoaded) return false;

            if (nativeAdViewBanner == null) return false;

            // Clearing first keeps a single native view in the container when showBanner switches
            // from one slot to another.
            native_bottom_banner.removeAllViews();
            native_bottom_banner.addView(nativeAdViewBanner);

            return true;
        }catch (Throwable e){
            Loge("throwable Error Showing Native Banner");
            return false;
        }
    }

    /**
     * Same as showNativeBanner for slot 2.
     */
    public boolean showNativeBanner2(){
        try {
            if(!isNativeBannerLoaded2) return false;

            if (nativeAdViewBanner2 == null) return false;

            native_bottom_banner.removeAllViews();
            native_bottom_banner.addView(nativeAdViewBanner2);

            return true;
        }catch (Throwable e){
            Loge("throwable Error Showing Native Banner 2");
            return false;
        }
    }

    /**
     * Same as showNativeBanner for slot 3.
     */
    public boolean showNativeBanner3(){
        try {
            if(!isNativeBannerLoaded3) return false;

            if (nativeAdViewBanner3 == null) return false;

            native_bottom_banner.removeAllViews();
            native_bottom_banner.addView(nativeAdViewBanner3);

            return true;
        }catch (Throwable e){
            Loge("throwable Error Showing Native Banner 3");
            return false;
        }
    }

    /**
     * Same as showNativeBanner for slot 4, the last slot showBanner tries.
     */
    public boolean showNativeBanner4(){
        try {
            if(!isNativeBannerLoaded4) return false;

            if (nativeAdViewBanner4 == null) return false;

            native_bottom_banner.removeAllViews();
            native_bottom_banner.addView(nativeAdViewBanner4);

            return true;
        }catch (Throwable e){
            Loge("throwable Error Showing Native Banner 3");
            return false;
        }
    }

    /**
     * Shows the first loaded native slot, trying 1 to 4 in order; offline, or with no slot loaded,
     * the container keeps whatever it showed before. It does not touch the MAX banner views, and
     * it is not posted, so it must be called on the UI thread.
     */
    public void showBanner(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        if(isNetworkAvailable(activity)) {

            if(showNativeBanner()){
                Loge("native banner russia 1");
                return;
            }

            if(showNativeBanner2()){
                Loge("native banner russia 2");
                return;
            }

            if(showNativeBanner3()){
                Loge("native banner russia 3");
                return;
            }

            if(showNativeBanner4()){
                Loge("native banner russia 4");
            }
        }

    }


    // =========================================================
    // 🔹 AppLovin REWARDED FUNKCIJE
    // =========================================================

    private void loadAppLovinRewarded(){
        // Unlike the interstitial loads, no analytics event is sent and no flag is cleared when
        // offline; the slot stays unrequested until a failure retry or a hide callback requests
        // it.
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        if (rewardedAd == null) return;

        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(this);
        if(isNetworkAvailable(activity)){
            rewardedAd.loadAd();
        }
    }

    /**
     * Same as loadAppLovinRewarded for rewarded slot 2.
     */
    private void loadAppLovinRewarded2(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        if (rewardedAd2 == null) return;

        rewardedAd2.setListener(this);
        rewardedAd2.setRevenueListener(this);
        if(isNetworkAvailable(activity)){
            rewardedAd2.loadAd();
        }
    }

    /**
     * Same as loadAppLovinRewarded for rewarded slot 3.
     */
    private void loadAppLovinRewarded3(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        if (rewardedAd3 == null) return;

        rewardedAd3.setListener(this);
        rewardedAd3.setRevenueListener(this);
        if(isNetworkAvailable(activity)){
            rewardedAd3.loadAd();
        }
    }

    /**
     * Same as loadAppLovinRewarded for rewarded slot 4.
     */
    private void loadAppLovinRewarded4(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        if (rewardedAd4 == null) return;

        rewardedAd4.setListener(this);
        rewardedAd4.setRevenueListener(this);
        if(isNetworkAvailable(activity)){
            rewardedAd4.loadAd();
        }
    }

    /**
     * Same as loadAppLovinRewarded for the outfit slot; it returns at once while rewardedAdOutfit
     * is null.
     */
    private void loadAppLovinRewardedOutfit(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;
        if (rewardedAdOutfit == null) return;

        rewardedAdOutfit.setListener(this);
        rewardedAdOutfit.setRevenueListener(this);
        if(isNetworkAvailable(activity)){
            rewardedAdOutfit.loadAd();
        }
    }

    /**
     * Calls showAd at once, with no overlay, no delay and no network check; true means a ready ad
     * was told to show, and any Throwable becomes false.
     */
    public boolean showAppLovinRewarded(){
        try{
            if (rewardedAd == null) return false;

            if(!rewardedAd.isReady()) return false;
            rewardedAd.showAd();
            return true;
        }catch (Throwable e){}
        return false;
    }

    /**
     * Same as showAppLovinRewarded for slot 2.
     */
    public boolean showAppLovinRewarded2(){
        try{
            if (rewardedAd2 == null) return false;

            if(!rewardedAd2.isReady()) return false;
            rewardedAd2.showAd();
            return true;
        }catch (Throwable e){}
        return false;
    }

    /**
     * Same as showAppLovinRewarded for slot 3.
     */
    public boolean showAppLovinRewarded3(){
        try{
            if (rewardedAd3 == null) return false;

            if(!rewardedAd3.isReady()) return false;
            rewardedAd3.showAd();
            return true;
        }catch (Throwable e){}
        return false;
    }

    /**
     * Same as showAppLovinRewarded for slot 4.
     */
    public boolean showAppLovinRewarded4(){
        try{
            if (rewardedAd4 == null) return false;

            if(!rewardedAd4.isReady()) return false;
            rewardedAd4.showAd();
            return true;
        }catch (Throwable e){}
        return false;
    }

    /**
     * Same as showAppLovinRewarded for the outfit slot.
     */
    public boolean showAppLovinRewardedOutfit(){
        try{
            if (rewardedAdOutfit == null) return false;

            if(!rewardedAdOutfit.isReady()) return false;
            rewardedAdOutfit.showAd();
            return true;
        }catch (Throwable e){}
        return false;
    }

    /**
     * True when any of the four rewarded slots is ready, but false whenever any of the four
     * objects is null, as all are until loadRestAds has run, even if another slot is ready.
     */
    public boolean haveAppLovinVideo(){
        try{
            if(rewardedAd == null || rewardedAd2 == null || rewardedAd3 == null || rewardedAd4 == null) {
                Loge("rewarded null");
                return false;
            }

            return rewardedAd.isReady() || rewardedAd2.isReady() || rewardedAd3.isReady() || rewardedAd4.isReady();
        }catch (Throwable e){}
        return false;
    }

    /**
     * Looks only at the outfit slot; a null object is logged and reported as false.
     */
    public boolean haveAppLovinOutfitVideo(){
        try{
            if(rewardedAdOutfit != null) {
                return rewardedAdOutfit.isReady();
            }else {
                Loge("rewarded null");
                return false;
            }
        }catch (Throwable e){}
        return false;
    }

    /**
     * Silent when offline or when the outfit ad is not ready; the caller gets no result, and a
     * reward, if any, arrives later through onUserRewarded.
     */
    public void showOutfitVideoRewarded(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        if(!isNetworkAvailable(activity)) return;
        if(showAppLovinRewardedOutfit()){
            Loge("rewarded Outfit");
            return;
        }
    }

    /**
     * Shows the first ready rewarded slot from 1 to 4; unlike the interstitial chain it sends no
     * failure report when none is ready, and it is not posted to the UI thread.
     */
    public void showVideoRewarded(){
        if (isActivityDead()) return;

        Activity activity = getSafeActivity();
        if (activity == null) return;

        if(!isNetworkAvailable(activity)) return;

        if(showAppLovinRewarded()){
            Loge("rewarded 1");
            return;
        }

        if(showAppLovinRewarded2()){
            Loge("rewarded 2");
            return;
        }

        if(showAppLovinRewarded3()){
            Loge("rewarded 3");
            return;
        }

        if(showAppLovinRewarded4()){
            Loge("rewarded 4");
        }
    }

    /**
     * Rejects exactly the four listed strings; matching is case sensitive, so any other spelling
     * passes, and a null id throws NullPointerException.
     */
    private boolean isValidId(String id) {
        return !(id.equals("") ||
                id.equals("x") ||
                id.equals("XXX") ||
                id.equals("xxx"));
    }

    // =========================================================
    // 🔹 AppLovin RECORDING DADA
    // =========================================================
    
    
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Called for every interstitial, rewarded or banner object that registered this object as
        // revenue listener; each paid impression goes to Singular in USD under the network name
        // AppLovin, and a null ad is ignored.
        if (ad != null) {
            // Recording revenue
            SingularAdData adData = new SingularAdData("AppLovin", "USD", ad.getRevenue());
            Singular.adRevenue(adData);
            Log.e("adRevenueLog","AppLovinMax: " + adData);
        }
    }

    // =========================================================
    // 🔹 AppLovin HANDLING DADA
    // =========================================================
    
    @Override
    public void onAdLoaded(MaxAd ad){

        // Any successful load of any unit resets the shared counter, so one success allows six
        // more failure retries, at counts 1 to 6, across all units.
        retryAttempt = 0;

        // The unit checks are separate if statements, not else-if, so an id shared by several
        // fields updates every matching slot.
        if (interstitial1.equals(ad.getAdUnitId())) {
            // Interstitial Ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            isAppLovinIntLoaded = true;
            Loge("onAdLoaded: AppLovinInterstitial");

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_Loaded_Cont" + ":Aplovin int1" );
            }else {
                AnalyticsCall("Int_Loaded_InGame" + ":Aplovin int1" );
            }

            Loge("eCPM: " + ad.getRevenue());
        }
        if (interstitial2.equals(ad.getAdUnitId())) {
            // Interstitial Ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            isAppLovinIntLoaded2 = true;
            Loge("onAdLoaded: AppLovinInterstitial2");

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_Loaded_Cont" + ":Aplovin int2" );
            }else {
                AnalyticsCall("Int_Loaded_InGame" + ":Aplovin int2" );
            }

            Loge("eCPM2: " + ad.getRevenue());

        }
        if (interstitial3 != null && interstitial3.equals(ad.getAdUnitId())) {
            // Interstitial Ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            isAppLovinIntLoaded3 = true;
            Loge("onAdLoaded: AppLovinInterstitial3");

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_Loaded_Cont" + ":Aplovin int3" );
            }else {
                AnalyticsCall("Int_Loaded_InGame" + ":Aplovin int3" );
            }

            Loge("eCPM3: " + ad.getRevenue());

        }
        if (interstitial4 != null && interstitial4.equals(ad.getAdUnitId())) {
            // Interstitial Ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            isAppLovinIntLoaded4 = true;
            Loge("onAdLoaded: AppLovinInterstitial4");

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_Loaded_Cont" + ":Aplovin int4" );
            }else {
                AnalyticsCall("Int_Loaded_InGame" + ":Aplovin int4" );
            }

            Loge("eCPM4: " + ad.getRevenue());

        }
        // Rewarded loads only set the flag the retry task reads; whether a rewarded ad can be
        // shown is decided by isReady.
        if(rewardedVideo1.equals(ad.getAdUnitId())) {
            Loge("onAdLoaded: AppLovinRewarded");
            appLovinRewarded1 = true;
        }
        if(rewardedVideo2.equals(ad.getAdUnitId())) {
            Loge("onAdLoaded: AppLovinRewarded2");
            appLovinRewarded2 = true;
        }
        if(rewardedVideo3.equals(ad.getAdUnitId())) {
            Loge("onAdLoaded: AppLovinRewarded3");
            appLovinRewarded3 = true;
        }
        if(rewardedVideo4.equals(ad.getAdUnitId())) {
            Loge("onAdLoaded: AppLovinRewarded4");
            appLovinRewarded4 = true;
        }
    }

    /**
     * Records the failure for the matching slot, sends a failed-load event for interstitials, and
     * while the shared counter is below 7 schedules one retry task that reloads every slot still
     * marked unloaded, not only the one that failed.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error){
        // Example: with eight units failing from a count of 0, the first six failures each
        // schedule their own retry task and the last two schedule none.
        retryAttempt++;
        if(interstitial1.equals(adUnitId)) {
            isAppLovinIntLoaded = false;
            // Stores the error code so SendAdInfo can give a reason when a later show attempt
            // finds this slot not ready.
            HandleInterstitialFailedToLoad(error, 1);
            // Interstitial ad failed to load
            Loge("onAdLoadFailed: AppLovinInterstitial");

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_FailedToLoad_Cont" + ":Aplovin int1" );
            }else {
                AnalyticsCall("Int_FailedToLoad_InGame" + ":Aplovin int1" );
            }
        }
        if(interstitial2.equals(adUnitId)) {
            isAppLovinIntLoaded2 = false;
            Loge("onAdLoadFailed: AppLovinInterstitial2");
            HandleInterstitialFailedToLoad(error, 2);

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_FailedToLoad_Cont" + ":Aplovin int2" );
            }else {
                AnalyticsCall("Int_FailedToLoad_InGame" + ":Aplovin int2" );
            }
        }
        if (interstitialAd3 != null && interstitial3.equals(adUnitId)) {
            isAppLovinIntLoaded3 = false;
            Loge("onAdLoadFailed: AppLovinInterstitial3");
            HandleInterstitialFailedToLoad(error, 3);

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_FailedToLoad_Cont" + ":Aplovin int3" );
            }else {
                AnalyticsCall("Int_FailedToLoad_InGame" + ":Aplovin int3" );
            }

        }
        if (interstitialAd4 != null && interstitial4.equals(adUnitId)) {
            isAppLovinIntLoaded4 = false;
            Loge("onAdLoadFailed: AppLovinInterstitial4");
            HandleInterstitialFailedToLoad(error, 4);

            if (firstTimeLoadAppLovinMax){
                AnalyticsCall("Int_FailedToLoad_Cont" + ":Aplovin int4" );
            }else {
                AnalyticsCall("Int_FailedToLoad_InGame" + ":Aplovin int4" );
            }

        }

        if(rewardedVideo1.equals(adUnitId)) {
            Loge("onAdLoadFailed: AppLovinRewarded");
            appLovinRewarded1 = false;
        }

        if(rewardedVideo2.equals(adUnitId)) {
            Loge("onAdLoadFailed: AppLovinRewarded2");
            appLovinRewarded2 = false;
        }

        if(rewardedVideo3.equals(adUnitId)) {
            Loge("onAdLoadFailed: AppLovinRewarded3");
            appLovinRewarded3 = false;
        }

        if(rewardedVideo4.equals(adUnitId)) {
            Loge("onAdLoadFailed: AppLovinRewarded4");
            appLovinRewarded4 = false;
        }

        // Retry every ad that is still not loaded after a minute
        if(retryAttempt < 7) {
            // Runs 60 seconds later through postDelayedSafe; each load method checks the activity
            // and network again, and a slot that has loaded in the meantime is skipped by its
            // flag.
            postDelayedSafe(()-> {
                if(!isAppLovinIntLoaded) loadAppLovinInterstitial();
                if(!isAppLovinIntLoaded2) loadAppLovinInterstitial2();

                if(!appLovinRewarded1) loadAppLovinRewarded();
                if(!appLovinRewarded2) loadAppLovinRewarded2();

                if(!isAppLovinIntLoaded3) loadAppLovinInterstitial3();
                if(!appLovinRewarded3) loadAppLovinRewarded3();
                if(!isAppLovinIntLoaded4) loadAppLovinInterstitial4();
                if(!appLovinRewarded4) loadAppLovinRewarded4();
            }, 60000);
        }
    }

    /**
     * Clicks on any unit are not tracked.
     */
    @Override
    public void onAdClicked(final MaxAd ad) {}

    /**
     * For an interstitial, tells the host it opened and sends a show-success event through
     * callFlurry, then one design event labelled OnResume when AdManager.onResumeInterstitial is
     * set, else _Cont or _InGame. The resume flag is cleared here, so it labels only the first
     * interstitial displayed after it was set.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad){

        if(interstitial1.equals(ad.getAdUnitId())) {
            iAppLovinAds.nativeInterstitialOpen();

            Map<String, String> params = new HashMap<>();
            params.put("Int_Number", "AppLovinMaxInterstitial");
            callFlurry("InterstitialShowSuccessfully", params);


            if (AdManager.onResumeInterstitial){
                AnalyticsCall("Int_ShowSuccessfully_OnResume" + ":Aplovin int1");
                AdManager.onResumeInterstitial = false;
            }else {
                if (firstTimeLoadAppLovinMax) {
                    AnalyticsCall("Int_ShowSuccessfully_Cont" + ":Aplovin int1" );
                }else {
                    AnalyticsCall("Int_ShowSuccessfully_InGame" + ":Aplovin int1" );
                }
            }

        }
        if(interstitial2.equals(ad.getAdUnitId())) {
            iAppLovinAds.nativeInterstitialOpen();

            Map<String, String> params = new HashMap<>();
            params.put("Int_Number", "AppLovinMaxInterstitial2");
            callFlurry("InterstitialShowSuccessfully", params);


            if (AdManager.onResumeInterstitial){
                AnalyticsCall("Int_ShowSuccessfully_OnResume" + ":Aplovin int2");
                AdManager.onResumeInterstitial = false;
            }else {
                if (firstTimeLoadAppLovinMax) {
                    AnalyticsCall("Int_ShowSuccessfully_Cont" + ":Aplovin int2" );
                }else {
                    AnalyticsCall("Int_ShowSuccessfully_InGame" + ":Aplovin int2" );
                }
            }

        }
        if (interstitialAd3 != null && interstitial3.equals(ad.getAdUnitId())) {
            iAppLovinAds.nativeInterstitialOpen();

            Map<String, String> params = new HashMap<>();
            params.put("Int_Number", "AppLovinMaxInterstitial3");
            callFlurry("InterstitialShowSuccessfully", params);


            if (AdManager.onResumeInterstitial){
                AnalyticsCall("Int_ShowSuccessfully_OnResume" + ":Aplovin int3");
                AdManager.onResumeInterstitial = false;
            }else {
                if (firstTimeLoadAppLovinMax) {
                    AnalyticsCall("Int_ShowSuccessfully_Cont" + ":Aplovin int3" );
                }else {
                    AnalyticsCall("Int_ShowSuccessfully_InGame" + ":Aplovin int3" );
                }
            }

        }
        if (interstitialAd4 != null && interstitial4.equals(ad.getAdUnitId())) {
            iAppLovinAds.nativeInterstitialOpen();

            Map<String, String> params = new HashMap<>();
            params.put("Int_Number", "AppLovinMaxInterstitial4");
            callFlurry("InterstitialShowSuccessfully", params);


            if (AdManager.onResumeInterstitial){
                AnalyticsCall("Int_ShowSuccessfully_OnResume" + ":Aplovin int4");
                AdManager.onResumeInterstitial = false;
            }else {
                if (firstTimeLoadAppLovinMax) {
                    AnalyticsCall("Int_ShowSuccessfully_Cont" + ":Aplovin int4" );
                }else {
                    AnalyticsCall("Int_ShowSuccessfully_InGame" + ":Aplovin int4" );
                }
            }
        }

        // Rewarded displays are matched but trigger nothing.
        if(rewardedVideo1.equals(ad.getAdUnitId())) {
        }
        if(rewardedVideo2.equals(ad.getAdUnitId())) {
        }

        if(rewardedVideo3.equals(ad.getAdUnitId())) {
        }

        if(rewardedVideo4.equals(ad.getAdUnitId())) {
        }
    }

    /**
     * Closing an interstitial tells the host, stores the close time in AdManager.lasttime and
     * requests that slot again at once. A closed rewarded ad is requested again directly on its
     * object, without the activity and network checks of loadAppLovinRewarded.
     */
    @Override
    public void onAdHidden(final MaxAd ad){

        if(interstitial1.equals(ad.getAdUnitId())) {
            iAppLovinAds.nativeInterstitialClose();
            AdManager.lasttime = System.currentTimeMillis();
            loadAppLovinInterstitial();
        }
        if(interstitial2.equals(ad.getAdUnitId())) {
            iAppLovinAds.nativeInterstitialClose();
            AdManager.lasttime = System.currentTimeMillis();
            loadAppLovinInterstitial2();
        }
        if (interstitialAd3 != null && interstitial3.equals(ad.getAdUnitId())) {
            iAppLovinAds.nativeInterstitialClose();
            AdManager.lasttime = System.currentTimeMillis();
            loadAppLovinInterstitial3();
        }
        if (interstitialAd4 != null && interstitial4.equals(ad.getAdUnitId())) {
            iAppLovinAds.nativeInterstitialClose();
            AdManager.lasttime = System.currentTimeMillis();
            loadAppLovinInterstitial4();
        }
        if(rewardedVideo1.equals(ad.getAdUnitId())) {
            // Rewarded ad was hidden, pre-load the next ad.
            rewardedAd.loadAd();
        }
        if(rewardedVideo2.equals(ad.getAdUnitId())) {
            // Rewarded ad was hidden, pre-load the next ad.
            rewardedAd2.loadAd();
        }

        if(rewardedVideo3.equals(ad.getAdUnitId())) {
            // Rewarded ad was hidden, pre-load the next ad.
            rewardedAd3.loadAd();
        }

        if(rewardedVideo4.equals(ad.getAdUnitId())) {
            // Rewarded ad was hidden, pre-load the next ad.
            rewardedAd4.loadAd();
        }
    }

    /**
     * A failed display requests the same slot again at once; no analytics event or host callback
     * is sent, so the host gets neither an open nor a close for that interstitial.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error){
        if(interstitial1.equals(ad.getAdUnitId())) {
            loadAppLovinInterstitial();
        }
        if(interstitial2.equals(ad.getAdUnitId())) {
            loadAppLovinInterstitial2();
        }
        if (interstitialAd3 != null && interstitial3.equals(ad.getAdUnitId())) {
            loadAppLovinInterstitial3();
        }
        if (interstitialAd4 != null && interstitial4.equals(ad.getAdUnitId())) {
            loadAppLovinInterstitial4();
        }

        // Rewarded reloads here call loadAd directly on the object, without the activity and
        // network checks.
        if(rewardedVideo1.equals(ad.getAdUnitId())) {
            rewardedAd.loadAd();
        }
        if(rewardedVideo2.equals(ad.getAdUnitId())) {
            rewardedAd2.loadAd();
        }
        if(rewardedVideo3.equals(ad.getAdUnitId())) {
            rewardedAd3.loadAd();
        }
        if(rewardedVideo4.equals(ad.getAdUnitId())) {
            rewardedAd4.loadAd();
        }
    }

    /**
     * Banner expand events are ignored.
     */
    @Override
    public void onAdExpanded(final MaxAd ad){}

    /**
     * Banner collapse events are ignored.
     */
    @Override
    public void onAdCollapsed(final MaxAd ad){}

    /**
     * Reports native slots only, matching what showBanner can show; the MAX banner flags play no
     * part.
     */
    public boolean haveAppLovinBanner(){
        return isNativeBannerLoaded || isNativeBannerLoaded2 || isNativeBannerLoaded3 || isNativeBannerLoaded4;
    }

    // =========================================================
    // 🔹 AppLovin HANDLING DADA REWARDED
    // =========================================================
    
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward){
        // Every rewarded unit grants through the same host callback, so the host cannot tell from
        // this call which unit paid out.
        iAppLovinAds.videoRewarded();
    }

    // =========================================================
    // 🔹 AppLovin SINGULAR DADA
    // =========================================================
    
    public void HandleInterstitialFailedToLoad(final MaxError error, int adPlacement){
        // Keeps only the latest error code per slot; a placement outside 1 to 4 changes nothing.
        if(adPlacement == 1){
            latestInterstitialError = error.getCode();
        }
        if (adPlacement == 2){
            latestInterstitialError2 = error.getCode();
        }
        if (adPlacement == 3){
            latestInterstitialError3 = error.getCode();
        }
        if (adPlacement == 4){
            latestInterstitialError4 = error.getCode();
        }
    }

    /**
     * Start at 0 and are not cleared when a later load succeeds, so SendAdInfo reports the last
     * failure seen for the slot; a slot that never failed keeps 0, which maps to Unknown.
     */
    int latestInterstitialError;
    int latestInterstitialError2;
    int latestInterstitialError3;
    int latestInterstitialError4;


    // Reports a failed show to GameAnalytics, at most once per 3.5 seconds
    private void SendAdInfo(int adPlacement) {
        // The gate is shared by every placement, so a report for slot 3 made one second after one
        // for slot 1 is dropped. If the activity is dead when the reset is posted, or dies before
        // it runs, the reset never runs and the gate stays shut until onDestroy reopens it.
        if(analyticsSent) return;

        // Closed before sending, so later calls in the same show chain see the gate already shut.
        analyticsSent = true;

        if (adPlacement == 1){
            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "applovin", interstitial1, getLatestAdError(latestInterstitialError));
            Log.e("inter89889LoadAds","SendAdInfo AppLovinMax: " + adPlacement+ " Reason: " + getLatestAdError(latestInterstitialError));
        }

        if (adPlacement == 2){
            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "applovin", interstitial2, getLatestAdError(latestInterstitialError2));
            Log.e("inter89889LoadAds","SendAdInfo AppLovinMax: " + adPlacement+ " Reason: " + getLatestAdError(latestInterstitialError2));
        }

        if (adPlacement == 3){
            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "applovin", interstitial3, getLatestAdError(latestInterstitialError3));
            Log.e("inter89889LoadAds","SendAdInfo AppLovinMax: " + adPlacement+ " Reason: " + getLatestAdError(latestInterstitialError3));
        }

        if (adPlacement == 4){
            GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, "applovin", interstitial4, getLatestAdError(latestInterstitialError4));
            Log.e("inter89889LoadAds","SendAdInfo AppLovinMax: " + adPlacement+ " Reason: " + getLatestAdError(latestInterstitialError4));
        }

        // Reopens the gate 3.5 seconds later; this and onDestroy are the only places that set it
        // back to false.
        postDelayedSafe(() -> analyticsSent = false, 3500);
    }

    //Handling enuma
    private GAAdError getLatestAdError(int errorCode){
        // Maps a MAX error code to a GameAnalytics error value: the listed codes turn into
        // InternalError, NoFill or Offline, and any other code, including 0, turns into Unknown.
        // For example, a slot whose last failure had code 204 is reported as NoFill.
        GAAdError result;
        switch (errorCode){
            case -5209:
                result = GAAdError.InternalError;
                break;
            case -5001:
                result = GAAdError.NoFill;
                break;
            case -1009:
                result = GAAdError.Offline;
                break;
            case 204:
                result = GAAdError.NoFill;
                break;
            case -1000:
            case -1001:
                result = GAAdError.Offline;
                break;
            default:
                result = GAAdError.Unknown;
                break;
        }
        Log.e("inter89889LoadAds", "result handle: " + result);
        return result;
    }

    // =========================================================
    // 🔹 Logovanje dada
    // =========================================================
    
    private void Loge(String msg){
        // Logs at error level under one fixed tag whatever the message is about.
        Log.e("loadAppLovinAds", msg);
    }

    // =========================================================
    // 🔹 Analytics dada
    // =========================================================


    public void callFlurry(String eventName, Map<String, String> eventParams) {
        // Runs off the calling thread on the shared AsyncTask executor. Sends one GameAnalytics
        // design event built as eventName, a colon, then each key:value pair with no separator
        // between pairs, and the same pairs as a Singular JSON event. Example:
        // InterstitialShowAttempt with NumberOfAttempts set to ShowPerSession:3 becomes
        // InterstitialShowAttempt:NumberOfAttempts:ShowPerSession:3. Any Throwable is logged and
        // dropped.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //GameAnalytics
                    StringBuilder builder = new StringBuilder();

                    // The map is read later on the background thread, so a caller must not change
                    // it after the call; every caller in this class passes a new map. HashMap
                    // gives no fixed order, so with several entries the pair order can vary.
                    for (Map.Entry<String, String> entry : eventParams.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        builder.append(key).append(":").append(value);
                    }
                    String comb = eventName + ":" + builder.toString();
                    Log.e("eventTest", "comb AppLovinAdManager: " + comb);
                    GameAnalytics.addDesignEvent(comb);

                    //Singular
                    JSONObject jsonObject = new JSONObject();
                    for (Map.Entry<String, String> entry : eventParams.entrySet()) {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                    // Singular gets the bare eventName with the entries as JSON fields, not the
                    // combined string sent to GameAnalytics.
                    Singular.eventJSON(eventName, jsonObject);

                } catch (Throwable e) {
                    Log.e("eventTest", "throwable AppLovinAdManager");
                }
            }
        });
    }


    /**
     * Sends the string as a GameAnalytics design event on a background thread; the split only
     * shapes the log line, which appears when the event has exactly one colon, as every event
     * string built in this class has.
     */
    public void AnalyticsCall(String event){
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GameAnalytics.addDesignEvent(event);

                    // Optional: For local logging
                    String[] eventTmp = event.split(":");
                    if(eventTmp.length == 2){
                        Log.e("eventTest", " \n---------------------------\n Event name: " + eventTmp[0] + "\n Action: " + eventTmp[1] +  "\n---------------------------\n ");
                    }

                } catch (Throwable e) {
                    Log.e("eventTest", "throwable AppLovinAdManager");
                }
            }
        });
    }

    // =========================================================
    // 🔹 Kontinuiranje AppLovin reklama
    // =========================================================
    
    public void notContuneAds(){
        // One-way switch to the _InGame labels for all later interstitial events; nothing in this
        // class switches back.
        firstTimeLoadAppLovinMax = false;
    }

    // =========================================================
    // 🔹 BRISANJE STVARI
    // =========================================================

    public void onDestroy() {
        // Cancels each recorded task on the handler that posted it, then clears both lists. Held
        // native ads are destroyed through their loaders, while the native fields and loaded flags
        // are left as they are.
        for (int i = 0; i < activeHandlers.size(); i++) {
            // Index i of both lists belongs together, so each handler cancels only its own task;
            // evicted tasks are already gone from both lists.
            activeHandlers.get(i).removeCallbacks(activeRunnables.get(i));
        }
        activeHandlers.clear();
        activeRunnables.clear();
        // The gate's pending reset was cancelled above, so it is reopened here.
        analyticsSent = false;

        // Both must be non-null: a slot that never loaded has no ad to destroy, and an ad exists
        // only after its loader delivered it.
        if (nativeAdLoaderBanner != null && nativeAd != null) {
            nativeAdLoaderBanner.destroy(nativeAd);
        }
        if (nativeAdLoaderBanner2 != null && nativeAd2 != null) {
            nativeAdLoaderBanner2.destroy(nativeAd2);
        }
        if (nativeAdLoaderBanner3 != null && nativeAd3 != null) {
            nativeAdLoaderBanner3.destroy(nativeAd3);
        }
        if (nativeAdLoaderBanner4 != null && nativeAd4 != null) {
            nativeAdLoaderBanner4.destroy(nativeAd4);
        }

        Log.i("AdManager", "🔥 Svi handleri i native oglasi uništeni!");
    }

    // =========================================================
    // 🔹 THREAD SAFETY FUNKCIJE
    // =========================================================

    private void postDelayed(Runnable task, long delay) {
        // Same FIFO cap as postDelayedSafe, but the task is posted as given, with no activity
        // check either when it is scheduled or when it runs.
        if (activeRunnables.size() >= MAX_SCHEDULED_TASKS) {
            // Index 0 is the task posted longest ago; if it has already run, removeCallbacks finds
            // nothing and the eviction only frees its place.
            Handler oldestHandler = activeHandlers.remove(0);
            Runnable oldestTask = activeRunnables.remove(0);
            oldestHandler.removeCallbacks(oldestTask);
            Log.w("AdManager", "⚠️ FIFO: Skinut najstariji task – broj zadataka: " + activeRunnables.size());
        }

        // Each task gets its own Handler on the main looper, so the recorded pair identifies
        // exactly one post and the task runs on the main thread from whatever thread scheduled it.
        Handler handler = new Handler(Looper.getMainLooper());
        activeHandlers.add(handler);
        activeRunnables.add(task);

        handler.postDelayed(task, delay);
    }

    /**
     * Plain alias for postDelayedSafe, with the same activity checks and queue cap.
     */
    private void delay(Runnable task, long delay) {
        postDelayedSafe(task, delay);
    }

    /**
     * Spaces the given tasks one second apart starting now: three tasks run at 0, 1000 and 2000
     * ms. Each goes through postDelayedSafe, so a dead activity drops all of them.
     */
    private void loadSequence(Runnable... tasks) {
        long delay = 0;
        for (Runnable task : tasks) {
            delay(task, delay);
            delay += 1000;
        }
    }

    // Schedules a task on the main thread, dropping the oldest one when the queue is full
    private void postDelayedSafe(Runnable task, long delay) {
        // Refuses to schedule at all when the activity is already gone, without telling the
        // caller, so work such as the SendAdInfo gate reset or a load retry simply never happens.
        Activity activity = getSafeActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w("AdManager", "Neću da zakažem task – Activity je mrtav.");
            return;
        }

        // Example: with 30 entries recorded, posting one more cancels entry 0, dropping to 29, and
        // the add below brings it back to 30; the cancelled task never runs, even if it was a
        // retry or a gate reset.
        if (activeRunnables.size() >= MAX_SCHEDULED_TASKS) {

            Handler oldestHandler = activeHandlers.remove(0);
            Runnable oldestTask = activeRunnables.remove(0);
            oldestHandler.removeCallbacks(oldestTask);
            Log.w("AdManager", "⚠️ FIFO: Skinut najstariji task – broj zadataka: " + activeRunnables.size());
        }

        // Built on the main looper, so tasks run on the main thread even when scheduled from a
        // background thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // The activity is checked again when the delay ends, because it may finish while the task
        // waits. A task whose activity is gone by then is dropped without running and without any
        // report to the caller. The posted wrapper is what is recorded, so removeCallbacks finds it.
        Runnable wrapper = () -> {
            Activity currentActivity = getSafeActivity();
            if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                Log.w("AdManager", "⛔ Task preskočen jer je Activity mrtav.");
                return;
            }
            task.run();
        };
        activeHandlers.add(handler);
        activeRunnables.add(wrapper);
        handler.postDelayed(wrapper, delay);
    }

    /**
     * Posts the change through safeRunOnUiThread, so nothing happens while the activity is
     * finishing or gone; a null view is ignored.
     */
    private void safeSetVisibility(final View view, final int visibility) {
        if (view == null) return;
        safeRunOnUiThread(() -> view.setVisibility(visibility));
    }

    /**
     * Tests only for a cleared or finishing activity, not isDestroyed; runOnUiThread runs the task
     * at once when already on the UI thread and posts it otherwise.
     */
    private void safeRunOnUiThread(Runnable task) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(task);
    }

    /**
     * Returns the activity only while it is still referenced, not finishing and not destroyed;
     * callers treat null as a reason to do nothing.
     */
    private Activity getSafeActivity() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return null;
        return activity;
    }

    /**
     * Same test as getSafeActivity, returned as a boolean.
     */
    private boolean isActivityDead() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The generic return lets callers assign the result to any View subtype; a wrong type throws
     * ClassCastException at the caller's assignment, outside this try. Returns null when the
     * activity is gone or its layout has no view with that id.
     */
    public static <T extends View> T safeFindViewById(WeakReference<Activity> activityRef, int viewId) {
        if (activityRef == null) return null;
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return null;
        try{
            return activity.findViewById(viewId);
        }catch (Exception e) {
            Log.e("safeFindViewById", "Failed to find view with ID: " + viewId, e);
            return null;
        }
    }
}
