/*
 * Shows an AdMob native ad as a full-screen overlay inside this RelativeLayout, hidden until
 * shown. loadNativeAd asks AdMob for one ad. When it arrives, any previous ad is released, paid
 * events are sent to Singular as revenue, and the views are filled in on the UI thread of the
 * activity held by the weak reference. The adLoaded flag is set only after the views are filled.
 * It is cleared by a timer, by closing, by destroying or by starting a new load, and
 * showInterstitial does nothing while it is false.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.lang.ref.WeakReference;

public class AdMobNativeInterstitialRewarded4 extends RelativeLayout {

    // Constants
    private static final long AD_INVALIDATION_DELAY = 3540000L;
    private static final long INTERSTITIAL_BLOCK_TIME = 2000L;

    // UI Components
    private NativeAdView adViewWrapper;
    private View mainViewWrapper;
    private TextView adHeadline, adBody, adCallToAction;
    private ImageView adIcon;
    private MediaView mediaView;
    private RelativeLayout closeButton;
    private ConstraintLayout blackScreenAd;
    
    // Ad Management
    private NativeAd nativeAd;
    private AdLoader adLoader;
    private AdMobNativeFullScreenInterface adInterface;
    /**
     * Only becomes true at the end of populateAdView. The invalidation timer, closeInterstitial,
     * destroyAds and every new load set it back to false.
     */
    private boolean adLoaded = false;
    /**
     * Bound to the main looper, so the invalidation runnable always clears adLoaded on the UI
     * thread, whichever thread starts the timer.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable adInvalidationRunnable = () -> adLoaded = false;

    // Weak reference to the activity to avoid memory leaks
    private WeakReference<Activity> activityRef;

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad(LoadAdError loadAdError);
        void onInterstitalShown();
        void onInterstitialClosed();
        void OnNativeOpened();
    }

    public AdMobNativeInterstitialRewarded4(Context context) {
        super(context);
        init(context);
    }

    public AdMobNativeInterstitialRewarded4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdMobNativeInterstitialRewarded4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflatedView;

        // Retry the inflation once if the first attempt fails
        try {
            inflatedView = inflate(context, com.unity3d.player.R.layout.native_fullscreen_interstitial, this);
        } catch (Throwable ignored) {
            inflatedView = inflate(context, com.unity3d.player.R.layout.native_fullscreen_interstitial, this);
        }

        mainViewWrapper = inflatedView.findViewById(com.unity3d.player.R.id.main_view_wrapper);
        adViewWrapper = inflatedView.findViewById(com.unity3d.player.R.id.native_unified_ad_wrap);
        adHeadline = inflatedView.findViewById(com.unity3d.player.R.id.ad_headline);
        adBody = inflatedView.findViewById(com.unity3d.player.R.id.ad_body);
        adCallToAction = inflatedView.findViewById(com.unity3d.player.R.id.ad_call_to_action);
        adIcon = inflatedView.findViewById(com.unity3d.player.R.id.ad_icon);
        mediaView = inflatedView.findViewById(com.unity3d.player.R.id.media_view);
        blackScreenAd = inflatedView.findViewById(com.unity3d.player.R.id.black_screen_ad);
        closeButton = inflatedView.findViewById(com.unity3d.player.R.id.x_button);

        // A touch listener that returns true consumes every touch on the main wrapper, so taps
        // cannot pass through the overlay to the views beneath it.
        mainViewWrapper.setOnTouchListener((v, event) -> true); // Block touches for main content
        closeButton.setOnClickListener(v -> closeInterstitial());
        // An empty listener still makes the black screen clickable, so it absorbs taps during the
        // one second it covers the ad after showing.
        blackScreenAd.setOnClickListener(v -> {});

        // Hidden at construction, so the overlay stays invisible until showInterstitial makes it
        // visible.
        setVisibility(GONE); // Initially hidden
    }

    /**
     * Set this before a load can complete and before showing or closing, because populateAdView,
     * showInterstitial and closeInterstitial call it without a null check.
     */
    public void setAdInterface(AdMobNativeFullScreenInterface adInterface) {
        this.adInterface = adInterface;
    }

    /**
     * Each call replaces the stored activity and releases the current ad before building a new
     * AdLoader, so only the most recently delivered ad is ever kept.
     */
    public void loadNativeAd(Activity activity, String adId) {
        activityRef = new WeakReference<>(activity);
        // Releases the old ad and clears adLoaded, so the previous ad cannot be shown while the
        // new request is pending.
        destroyAds();

        try {
            adLoader = new AdLoader.Builder(activity, adId)
                    .forNativeAd(nativeAd -> {
                        // Runs again when the new ad arrives, so any ad stored since the load
                        // began is destroyed rather than overwritten.
                        destroyAds();
                        this.nativeAd = nativeAd;
                        nativeAd.setOnPaidEventListener(adValue -> {
                            // AdMob reports value in micros, so 2500 micros becomes 0.0025 in the
                            // ad's currency before it is passed to Singular.
                            SingularAdData singularAdData = new SingularAdData(
                                    "AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0);
                            Singular.adRevenue(singularAdData);
                            Log.e("adRevenueLog", "NativeFullScreenInt: " + singularAdData);
                        });
                        // Filling the views happens through the activity. If the activity is gone
                        // or finishing, the ad is kept but never marked loaded and no callback
                        // fires.
                        runOnUiThread(this::populateAdView);
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder()
                                    .setStartMuted(true)
                                    .build())
                            .build())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdLoad", "Failed: " + loadAdError);
                            runOnUiThread(() -> {
                                if (adInterface != null) {
                                    adInterface.onInterstitialFailedToLoad(loadAdError);
                                }
                            });
                        }
                    })
                    .build();

            // A failure reported by the SDK arrives through onAdFailedToLoad. Only exceptions
            // thrown while building or starting the request reach the catch below.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception exception) {
            Log.e("AdLoad", "Exception during ad loading: ", exception);
            runOnUiThread(() -> {
                if (adInterface != null) {
                    // Builds a local LoadAdError with code 0, so callers receive one failure type
                    // whether the SDK or this method failed.
                    adInterface.onInterstitialFailedToLoad(new LoadAdError(0, "Exception", "local build/'load failed", null, null));
                }
            });
        }
    }

    /**
     * Asset views are registered before setNativeAd, because the NativeAdView binds the ad to the
     * views it knows about when setNativeAd is called.
     */
    private void populateAdView() {
        adViewWrapper.setHeadlineView(adHeadline);
        adViewWrapper.setBodyView(adBody);
        adViewWrapper.setCallToActionView(adCallToAction);
        adViewWrapper.setIconView(adIcon);
        adViewWrapper.setMediaView(mediaView);

        adHeadline.setText(nativeAd.getHeadline());
        adBody.setText(nativeAd.getBody());
        adCallToAction.setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() != null) {
            adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
            adIcon.setVisibility(VISIBLE);
        } else {
            adIcon.setVisibility(GONE);
        }

        // Marking the ad loaded and notifying the listener happen only after the ad is bound, so a
        // listener that shows at once finds a complete view.
        adViewWrapper.setNativeAd(nativeAd);
        adLoaded = true;
        adInterface.onInterstitialLoaded();
        startInvalidationTimer();
    }

    private void startInvalidationTimer() {
        handler.removeCallbacks(adInvalidationRunnable);
        // postDelayed takes milliseconds, so 3540000 ms clears adLoaded 59 minutes after a load
        // unless the ad is shown or closed first. Removing the previous post first keeps only one
        // pending timer.
        handler.postDelayed(adInvalidationRunnable, AD_INVALIDATION_DELAY);
    }

    public void showInterstitial() {
        // When nothing is loaded, no callback fires and the view stays hidden.
        if (!adLoaded) return;
        // Stops the timer so an ad on screen is not marked unloaded while the user is viewing it.
        handler.removeCallbacks(adInvalidationRunnable);
        runOnUiThread(() -> {
            adInterface.onInterstitalShown();
            blackScreenAd.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            // A no-argument Handler here is created on the UI thread inside the posted runnable,
            // so it hides the black screen on that thread after 1000 ms.
            new Handler().postDelayed(() -> blackScreenAd.setVisibility(GONE), 1000L);
        });
    }

    // Close the interstitial ad
    public void closeInterstitial() {
        // The ad is kept until the next load, but no longer counts as loaded.
        handler.removeCallbacks(adInvalidationRunnable);
        adLoaded = false;
        setVisibility(GONE);
        adInterface.onInterstitialClosed();
    }

    public void onDestroy() {
        handler.removeCallbacks(adInvalidationRunnable);
        destroyAds();
    }

    private void destroyAds() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Clearing the flag even when no ad was held keeps isNativeAdLoaded false after any
        // destroy or new load.
        adLoaded = false;
    }

    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Work is posted only through a live, non-finishing activity. Otherwise the runnable is
     * dropped silently, and this includes listener callbacks, so callers may receive no load or
     * failure notice at all.
     */
    private void runOnUiThread(Runnable runnable) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }
}
