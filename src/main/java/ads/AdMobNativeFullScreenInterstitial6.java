/*
 * Shows a Google Mobile Ads native ad as a full-screen overlay view that callers load, show and
 * close. loadNativeAd keeps a weak reference to the Activity and starts a request. The native-ad
 * callback keeps the ad, forwards paid-event revenue to Singular, and hands off to populateAdView
 * on the UI thread. populateAdView binds the assets, marks the ad loaded, notifies the listener
 * and starts a 59-minute expiry timer. showInterstitial acts only while adLoaded is true, and
 * closing or expiry clears that flag, so a new load is needed before the next show.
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
 * Starts hidden (GONE). setAdInterface must be called before an ad loads, because populateAdView,
 * showInterstitial and closeInterstitial call the listener without a null check.
 */
public class AdMobNativeFullScreenInterstitial6 extends RelativeLayout {
    private AdLoader adLoader;
    private NativeAd nativeAd;

    private NativeAdView adViewWrapper;
    private TextView adHeadline, adBody, adCallToAction;
    private ImageView adIcon;
    private MediaView mediaView;
    private ConstraintLayout blackScreenAd;
    private RelativeLayout closeButton;
    private View mainViewWrapper;

    private AdMobNativeFullScreenInterface adInterface;
    /**
     * Held weakly so the view does not keep the Activity alive; runOnUiThread gives up once it is
     * cleared.
     */
    private WeakReference<Activity> activityRef;

    /**
     * True only from populateAdView until the next close, expiry, destroyAds or new load.
     */
    private boolean adLoaded = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable adInvalidationRunnable = () -> adLoaded = false;
    /**
     * 59 * 60 * 1000 = 3,540,000 ms, so a bound ad stops counting as ready 59 minutes after
     * loading.
     */
    private static final long AD_INVALIDATION_DELAY = (59 * 60) * 1000;
    private static final long INTERSTITIAL_BLOCK_TIME = (2 * 1000);

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad(LoadAdError error);
        void onInterstitalShown();
        void onInterstitialClosed();
        void OnNativeOpened();
    }

    public AdMobNativeFullScreenInterstitial6(Context context) {
        super(context);
        init(context);
    }

    public AdMobNativeFullScreenInterstitial6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdMobNativeFullScreenInterstitial6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view, caches its children and wires their touch handling.
     */
    private void init(Context context) {
        View view;

        try {
            view = inflate(context, R.layout.native_fullscreen_interstitial, this);
        } catch (Throwable e) {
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

        // Returning true consumes every touch on the wrapper, so taps do not fall through to views
        // behind the overlay.
        mainViewWrapper.setOnTouchListener((v, event) -> true);
        closeButton.setOnClickListener(v -> closeInterstitial());
        // An empty listener still makes the black cover clickable, so it swallows taps while it is
        // visible.
        blackScreenAd.setOnClickListener(v -> {});

        setVisibility(GONE);
    }

    public void setAdInterface(AdMobNativeFullScreenInterface listener) {
        this.adInterface = listener;
    }

    public void loadNativeAd(Activity activity, String adUnitId) {
        this.activityRef = new WeakReference<>(activity);
        // Clearing the old ad first makes isNativeAdLoaded report false while the request is
        // pending.
        destroyAds();

        try {
            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(ad -> {
                        // Destroys any ad still held before keeping the new one, so at most one
                        // NativeAd is owned.
                        destroyAds();
                        this.nativeAd = ad;
                        // Micros are divided by 1,000,000, so 2,500,000 micros is reported as 2.5
                        // in the ad's currency.
                        nativeAd.setOnPaidEventListener(adValue -> {
                            SingularAdData adData = new SingularAdData(
                                    "AdMob",
                                    adValue.getCurrencyCode(),
                                    adValue.getValueMicros() / 1000000.0
                            );
                            Singular.adRevenue(adData);
                            Log.e("adRevenueLog", "NativeFullScreenInt: " + adData);
                        });
                        // If the Activity is gone or finishing, binding is dropped and the ad is
                        // held but never marked loaded.
                        runOnUiThread(this::populateAdView);
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                            .build())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            Log.e("AdLoad", "Failed: " + error);
                            runOnUiThread(() -> {
                                if (adInterface != null) {
                                    adInterface.onInterstitialFailedToLoad(error);
                                }
                            });
                        }
                    });

            this.adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            // Errors thrown while building or starting the request reach the listener as a
            // LoadAdError with code 0, the same path as a normal load failure.
            Log.e("AdLoad", "Exception during ad loading: ", e);
            runOnUiThread(() -> {
                if (adInterface != null) {
                    adInterface.onInterstitialFailedToLoad(new LoadAdError(
                            0,
                            "Exception",
                            "local build/'load failed",
                            null,  // Response info is optional
                            null   // Ad error is optional
                    ));
                }
            });
        }
    }

    /**
     * Each asset view is registered with the NativeAdView before setNativeAd is called. Runs on
     * the UI thread and expects nativeAd to be set.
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

        // Without an icon, the view is hidden rather than keeping an image from an earlier ad.
        if (nativeAd.getIcon() != null) {
            adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
            adIcon.setVisibility(VISIBLE);
        } else {
            adIcon.setVisibility(GONE);
        }

        adViewWrapper.setNativeAd(nativeAd);
        adLoaded = true;
        adInterface.onInterstitialLoaded();
        startInvalidationTimer();
    }

    /**
     * Removing the pending runnable first keeps at most one expiry queued, so a reload restarts
     * the 59 minutes.
     */
    private void startInvalidationTimer() {
        handler.removeCallbacks(adInvalidationRunnable);
        handler.postDelayed(adInvalidationRunnable, AD_INVALIDATION_DELAY);
    }

    /**
     * Does nothing unless an ad is loaded. Cancelling the expiry keeps the visible ad from being
     * invalidated while it is shown.
     */
    public void showInterstitial() {
        if (!adLoaded)
            return;

        handler.removeCallbacks(adInvalidationRunnable);
        runOnUiThread(() -> {
            adInterface.onInterstitalShown();
            blackScreenAd.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            // The handler takes the UI thread's looper because it is created inside the runnable,
            // and it hides the cover after 1000 ms.
            new Handler().postDelayed(() -> blackScreenAd.setVisibility(GONE), 1000);
        });
    }

    /**
     * The close button calls this; the listener is notified directly on the calling thread.
     */
    public void closeInterstitial() {
        // Expiry is cancelled here, and the shown ad no longer counts as loaded.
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
        adLoaded = false;
    }

    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Runs the task on the UI thread only while the Activity exists and is not finishing;
     * otherwise the task is silently dropped, including any call made before loadNativeAd.
     */
    private void runOnUiThread(Runnable runnable) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }
}
