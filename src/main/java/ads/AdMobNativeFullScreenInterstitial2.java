/*
 * Full-screen overlay view that loads one Google Mobile Ads native ad, binds it into an inflated
 * layout, and shows or hides it when the host asks, reporting each paid event's revenue to
 * Singular. The host sets the listener and then calls loadNativeAd. On success the loader callback
 * replaces any earlier ad and posts populateAdView to the activity's UI thread, which binds the
 * views, sets adLoaded, notifies the listener and starts a 59-minute expiry. showInterstitial runs
 * only while adLoaded is true, and closeInterstitial clears it again. The listener must be set
 * before a load succeeds, because populateAdView, showInterstitial and closeInterstitial call it
 * without a null check.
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

public class AdMobNativeFullScreenInterstitial2 extends RelativeLayout {

    // A loaded ad is treated as expired after 59 minutes.
    private static final long AD_INVALIDATION_DELAY = 59 * 60 * 1000;
    private static final long INTERSTITIAL_BLOCK_TIME = 2000;
    private View mainViewWrapper;
    private RelativeLayout closeButton;
    private NativeAdView adViewWrapper;
    private TextView adHeadline;
    private TextView adBody;
    private TextView adCallToAction;
    private ImageView adIcon;
    private MediaView mediaView;
    private ConstraintLayout blackScreenAd;
    /**
     * True only from populateAdView until close, expiry, onDestroy or the next load;
     * showInterstitial does nothing while it is false.
     */
    private boolean adLoaded = false;
    private NativeAd mnativeAd;
    private AdMobNativeFullScreenInterface adInterface;
    private AdLoader adLoader;
    /**
     * Set by each loadNativeAd and held weakly, so this view does not keep the activity alive;
     * runOnUiThread drops work once it is cleared.
     */
    private WeakReference<Activity> activityRef;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable adInvalidationRunnable = () -> adLoaded = false;

    public AdMobNativeFullScreenInterstitial2(Context context) {
        super(context);
        init(context);
    }

    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        try {
            inflate(context, R.layout.native_fullscreen_interstitial, this);
        } catch (Throwable e) {
            inflate(context, R.layout.native_fullscreen_interstitial, this);
        }

        mainViewWrapper = findViewById(R.id.main_view_wrapper);
        adViewWrapper = findViewById(R.id.native_unified_ad_wrap);
        adHeadline = findViewById(R.id.ad_headline);
        adBody = findViewById(R.id.ad_body);
        adCallToAction = findViewById(R.id.ad_call_to_action);
        adIcon = findViewById(R.id.ad_icon);
        mediaView = findViewById(R.id.media_view);
        blackScreenAd = findViewById(R.id.black_screen_ad);
        closeButton = findViewById(R.id.x_button);

        // Returning true consumes every touch on the wrapper, so taps on the overlay background do
        // not pass through to views beneath it.
        mainViewWrapper.setOnTouchListener((v, event) -> true);
        closeButton.setOnClickListener(v -> closeInterstitial());
        // The empty listener makes the black cover clickable, so taps during its one-second
        // display are absorbed instead of reaching the ad underneath.
        blackScreenAd.setOnClickListener(v -> {
        });
        setVisibility(GONE);
    }

    public void setAdInterface(AdMobNativeFullScreenInterface adInterface) {
        this.adInterface = adInterface;
    }

    /**
     * Records the activity and releases any held ad, then starts an asynchronous request for the
     * given ad unit id; the result arrives through forNativeAd or onAdFailedToLoad.
     */
    public void loadNativeAd(Activity activity, String id) {
        activityRef = new WeakReference<>(activity);
        destroyAds();
        try {
            adLoader = new AdLoader.Builder(activity, id)
                    .forNativeAd(nativeAd -> {
                        destroyAds();
                        mnativeAd = nativeAd;
                        mnativeAd.setOnPaidEventListener(value -> {
                            String currencyCode = value.getCurrencyCode();
                            double valueMicros = value.getValueMicros();
                            // Converts micros to currency units before reporting; for example,
                            // 1,500,000 micros gives 1.5.
                            double revenue = valueMicros / 1000000.0;
                            SingularAdData singularAdData =
                                    new SingularAdData("AdMob",
                                            currencyCode,
                                            revenue);
                            Singular.adRevenue(singularAdData);
                            Log.e("adRevenueLog", "NativeFullScreenInt: " + singularAdData);
                        });
                        // View work is posted to the activity's UI thread; if the activity is gone
                        // or finishing, the ad stays held but is never bound, and adLoaded stays
                        // false.
                        runOnUiThread(this::populateAdView);
                    })
                    .withNativeAdOptions(
                            new NativeAdOptions.Builder()
                                    .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                                    .build())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdLoad", "Failed: " + loadAdError);
                            runOnUiThread(() -> {
                                if (adInterface != null) adInterface.onInterstitialFailedToLoad(loadAdError);
                            });
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            // A throw while building or starting the request is reported as a failure with code 0,
            // through the same UI-thread path.
            Log.e("AdLoad", "Exception during ad loading: ", e);
            runOnUiThread(() -> {
                if (adInterface != null)
                    adInterface.onInterstitialFailedToLoad(
                            new LoadAdError(0, "Exception", "local build/'load failed", null, null));
            });
        }
    }

    /**
     * Registers each asset view with the NativeAdView, fills the texts and icon, and only then
     * calls setNativeAd and marks the ad as loaded.
     */
    private void populateAdView() {
        adViewWrapper.setHeadlineView(adHeadline);
        adViewWrapper.setBodyView(adBody);
        adViewWrapper.setCallToActionView(adCallToAction);
        adViewWrapper.setIconView(adIcon);
        adViewWrapper.setMediaView(mediaView);

        adHeadline.setText(mnativeAd.getHeadline());
        adBody.setText(mnativeAd.getBody());
        adCallToAction.setText(mnativeAd.getCallToAction());
        // The icon is optional; when it is absent its view is hidden rather than left showing an
        // earlier image.
        if (mnativeAd.getIcon() != null) {
            adIcon.setImageDrawable(mnativeAd.getIcon().getDrawable());
            adIcon.setVisibility(View.VISIBLE);
        } else {
            adIcon.setVisibility(View.GONE);
        }
        adViewWrapper.setNativeAd(mnativeAd);
        // The flag is set before the listener is told, so a listener that calls showInterstitial
        // right away sees the ad as ready.
        adLoaded = true;
        adInterface.onInterstitialLoaded();
        startInvalidationTimer();
    }

    /**
     * Removing first leaves at most one expiry queued; it fires on the main looper after 59 * 60 *
     * 1000 = 3,540,000 ms and clears adLoaded.
     */
    private void startInvalidationTimer() {
        handler.removeCallbacks(adInvalidationRunnable);
        handler.postDelayed(adInvalidationRunnable, AD_INVALIDATION_DELAY);
    }

    public void showInterstitial() {
        if (!adLoaded) return;
        // Cancelling the expiry keeps the flag from being cleared while the ad is on screen;
        // closeInterstitial clears it when the user closes it.
        handler.removeCallbacks(adInvalidationRunnable);
        runOnUiThread(() -> {
            adInterface.onInterstitalShown();
            // The black cover hides the ad for 1000 ms after the overlay appears; the new Handler
            // uses the UI thread's looper, because this action runs there.
            blackScreenAd.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> blackScreenAd.setVisibility(View.GONE), 1000);
        });
    }

    /**
     * Hides the overlay and notifies. The shown ad no longer counts as loaded; the next load
     * destroys it.
     */
    public void closeInterstitial() {
        handler.removeCallbacks(adInvalidationRunnable);
        adLoaded = false;
        setVisibility(GONE);
        adInterface.onInterstitialClosed();
    }

    /**
     * For the host to call when it is done with this view: cancels the expiry and releases the
     * held ad, leaving the activity reference and listener as they are.
     */
    public void onDestroy() {
        handler.removeCallbacks(adInvalidationRunnable);
        destroyAds();
    }

    private void destroyAds() {
        if (mnativeAd != null) {
            mnativeAd.destroy();
            mnativeAd = null;
        }
        adLoaded = false;
    }

    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Runs the action on the recorded activity's UI thread; if no load has recorded an activity,
     * or the activity is collected or finishing, the action is dropped without notice.
     */
    private void runOnUiThread(Runnable action) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && !activity.isFinishing()) activity.runOnUiThread(action);
    }

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();

        void onInterstitialFailedToLoad(LoadAdError error);

        void onInterstitialClosed();

        void onInterstitalShown();

        void OnNativeOpened();
    }
}
