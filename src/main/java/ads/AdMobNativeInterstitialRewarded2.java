/*
 * Presents a native AdMob ad as a full-screen overlay on an activity. loadNativeAd starts the
 * request, and populateAdView fills the inflated layout with the ad and marks it ready.
 * showInterstitial makes the overlay visible under a one-second black cover, and the close button
 * hides it through closeInterstitial. The stored nativeAd, the adLoaded flag and the expiry
 * runnable posted on a main-looper handler tie these steps together. The activity stored by
 * loadNativeAd carries the load, failure and show callbacks, so it must be called first; paid
 * events go to Singular as ad revenue.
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
import com.unity3d.player.R;

import java.lang.ref.WeakReference;

/**
 * Full-screen native ad overlay, hidden until showInterstitial. An ad counts as ready only from
 * populateAdView until the expiry timer, a close or the next load clears the flag.
 */
public class AdMobNativeInterstitialRewarded2 extends RelativeLayout {
    /**
     * Rearmed by populateAdView after every bind, so expiry counts from when the ad was bound
     * rather than from the request.
     */
    private static final long AD_INVALIDATION_DELAY = 3540000; // 59 minutes in milliseconds
    private static final long INTERSTITIAL_BLOCK_TIME = 2000; // 2 seconds in milliseconds

    /**
     * Load, failure and show events are delivered on the activity's UI thread.
     * onInterstitialClosed runs on the thread calling closeInterstitial, the UI thread for the
     * close button. populateAdView, showInterstitial and closeInterstitial invoke the listener
     * with no null check, so assign it before loading.
     */
    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad(LoadAdError adError);
        void onInterstitialClosed();
        void OnNativeOpened();
        void  onInterstitalShown();
    }

    /**
     * Changed on the main thread by the UI callbacks and the expiry runnable. It is read by
     * showInterstitial and isNativeAdLoaded on whatever thread calls them.
     */
    private boolean adLoaded = false;
    /**
     * Tied to the main looper, so the expiry always runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can cancel the pending expiry. Firing it clears only
     * the flag, not the stored ad.
     */
    private Runnable adInvalidationRunnable = () -> adLoaded = false;

    private AdLoader adLoader;
    /**
     * Released via destroyAds before each request, when a replacement arrives, and in onDestroy.
     */
    private NativeAd nativeAd;
    private NativeAdView adViewWrapper;
    private AdMobNativeFullScreenInterface adInterface;
    private ConstraintLayout blackScreenAd;
    private RelativeLayout closeButton;

    private TextView adHeadline, adBody, adCallToAction;
    private ImageView adIcon;
    private MediaView mediaView;
    private View mainViewWrapper;
    /**
     * Weak, so this overlay never keeps a finished activity reachable. runOnUiThread resolves it
     * for each routed callback.
     */
    private WeakReference<Activity> activityRef;

    public AdMobNativeInterstitialRewarded2(Context context) {
        super(context);
        init(context);
    }

    public AdMobNativeInterstitialRewarded2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdMobNativeInterstitialRewarded2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Initializes the ad view layout and views.
     */
    private void init(Context context) {
        // View initialization and touch prevention
        View view;
        try {
            // Because this view is the attached root, the returned view is this view, and the
            // lookups below find the inflated children.
            view = inflate(context, R.layout.native_fullscreen_interstitial, this);
        } catch (Throwable t) {
            view = inflate(context, R.layout.native_fullscreen_interstitial, this);
        }

        mainViewWrapper = view.findViewById(R.id.main_view_wrapper);
        adViewWrapper = view.findViewById(R.id.native_unified_ad_wrap);

        adHeadline = view.findViewById(R.id.ad_headline);
        adBody = view.findViewById(R.id.ad_body);
        adCallToAction = view.findViewById(R.id.ad_call_to_action);
        adIcon = view.findViewById(R.id.ad_icon);
        mediaView = view.findViewById(R.id.media_view);
        blackScreenAd = view.findViewById(R.id.black_screen_ad);
        closeButton = view.findViewById(R.id.x_button);

        // Consuming every touch that no child takes keeps taps from passing through to views under
        // the overlay.
        mainViewWrapper.setOnTouchListener((v, motionEvent) -> true);

        closeButton.setOnClickListener(v -> closeInterstitial());

        // The empty listener marks the cover clickable, so taps during its one second on screen
        // are absorbed.
        blackScreenAd.setOnClickListener(v-> {

        });

        // Initially hide the ad view
        setVisibility(GONE);
    }

    /**
     * The listener is read when each callback fires, so replacing it also affects callbacks
     * already pending.
     */
    public void setAdInterface(AdMobNativeFullScreenInterface adInterface) {
        this.adInterface = adInterface;
    }

    /**
     * Load a native interstitial ad.
     */
    public void loadNativeAd(Activity activity, String adUnitId) {
        // Saved before the request so later callbacks have an activity to run on; a later load
        // overwrites it.
        activityRef = new WeakReference<>(activity);
        // Drops any earlier ad and clears the flag, so isNativeAdLoaded is false while this
        // request is in flight.
        destroyAds();

        try {
            adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(ad -> {
                        // Any ad still held is released before the new one is stored, so at most
                        // one NativeAd is kept.
                        destroyAds();
                        nativeAd = ad;

                        nativeAd.setOnPaidEventListener(adValue -> {
                            // Micros are divided by one million: 250,000 micros becomes 0.25 in
                            // the reported currency.
                            SingularAdData adData = new SingularAdData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0);
                            Singular.adRevenue(adData);
                            Log.e("adRevenueLog", "NativeFullScreenInt: " + adData);
                        });
                        // Binding runs on the UI thread. If the activity is gone or finishing, it
                        // is skipped, leaving the ad stored but adLoaded false.
                        runOnUiThread(this::populateAdView);
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                            .build())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdLoad", "Failed: " + loadAdError);
                            // The failure is forwarded only while the activity is alive and a
                            // listener is set.
                            runOnUiThread(() -> {
                                if (adInterface != null) {
                                    adInterface.onInterstitialFailedToLoad(loadAdError);
                                }
                            });
                        }
                    })
                    .build();

            // Returns at once; the outcome comes back later through forNativeAd or
            // onAdFailedToLoad.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Log.e("AdLoad", "Exception during ad loading: ", e);
            // A thrown exception becomes a LoadAdError with code 0, so callers see one failure
            // path for both cases.
            runOnUiThread(() -> {
                if (adInterface != null) {
                    adInterface.onInterstitialFailedToLoad(new LoadAdError(
                            0,
                            "Exception",
                            "local build/'load failed",
                            null,
                            null
                    ));
                }
            });
        }
    }

    /**
     * Populates the ad view with loaded ad content.
     */
    private void populateAdView() {
        // Asset views are registered before setNativeAd so the SDK links them to the ad it
        // receives.
        adViewWrapper.setHeadlineView(adHeadline);
        adViewWrapper.setBodyView(adBody);
        adViewWrapper.setCallToActionView(adCallToAction);
        adViewWrapper.setIconView(adIcon);
        adViewWrapper.setMediaView(mediaView);

        ((TextView) adViewWrapper.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adViewWrapper.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adViewWrapper.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon is optional. Hiding the view when it is missing stops a previous ad's drawable
        // from showing.
        if (nativeAd.getIcon() != null) {
            ((ImageView) adViewWrapper.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adViewWrapper.getIconView().setVisibility(VISIBLE);
        } else {
            adViewWrapper.getIconView().setVisibility(GONE);
        }

        adViewWrapper.setNativeAd(nativeAd);
        // Set only after every view is bound, so true means the overlay can be shown immediately.
        adLoaded = true;
        adInterface.onInterstitialLoaded();

        // Start ad invalidation timer
        startInvalidationTimer();
    }

    private void startInvalidationTimer() {
        // Removing before posting keeps one expiry queued; binding at time 0 means the flag clears
        // at 3,540,000 ms.
        handler.removeCallbacks(adInvalidationRunnable);
        handler.postDelayed(adInvalidationRunnable, AD_INVALIDATION_DELAY);
    }

    /**
     * Show the interstitial ad.
     */
    public void showInterstitial() {
        // Checked on the calling thread; with no ready ad, nothing is shown and no callback fires.
        if (!adLoaded) return;

        // The expiry is cancelled so the ad stays counted as loaded while on screen, until
        // closeInterstitial.
        handler.removeCallbacks(adInvalidationRunnable);

        runOnUiThread(() -> {
            adInterface.onInterstitalShown();
            blackScreenAd.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            // Handler() uses the current looper, which is the UI thread here because the lambda
            // runs inside activity.runOnUiThread. The cover hides the ad for 1000 ms.
            new Handler().postDelayed(()->{
                blackScreenAd.setVisibility(GONE);
            },1000);
        });
    }

    /**
     * Nothing checks visibility, so calling this on a hidden overlay still reports
     * onInterstitialClosed.
     */
    public void closeInterstitial() {
        // Hides the overlay; the shown ad no longer counts as loaded and is kept until the next
        // load or onDestroy.
        handler.removeCallbacks(adInvalidationRunnable);
        adLoaded = false;

        setVisibility(GONE);
        adInterface.onInterstitialClosed();
    }

    /**
     * Cancels the invalidation timer and releases the loaded ad.
     */
    public void onDestroy() {
        // Cancelling the timer first keeps the expiry from running after teardown.
        handler.removeCallbacks(adInvalidationRunnable);
        destroyAds();
    }

    /**
     * Nulling the field makes a repeated call a no-op for the ad, while the flag is still cleared
     * each time.
     */
    private void destroyAds() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        adLoaded = false;
    }

    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    /**
     * Tracks only this view's visibility: true from show until close, independent of whether an ad
     * is loaded.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    private void runOnUiThread(Runnable action) {
        // The action is dropped without notice when no load has stored an activity, when it was
        // collected, or when it is finishing.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(action);
        }
    }
}
