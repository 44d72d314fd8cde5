/*
 * A full-screen overlay view that loads one Google native ad and presents it as an exit dialog.
 * loadNativeAd builds an AdLoader. When an ad arrives, paid events are reported to Singular and
 * the view is filled on the UI thread. The view is then marked loaded, the interface is notified
 * and a 59-minute timer starts that clears the loaded flag. showInterstitial reveals the view only
 * while loaded, and closing hides it and notifies the interface. UI work is routed through the
 * activity stored by loadNativeAd, so calls made before loading do nothing on screen.
 */
package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class AdMobNativeExitDialog extends RelativeLayout {

    /**
     * Main-looper handler used only to schedule and cancel adInvalidationRunnable.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private AdMobNativeFullScreenInterface adInterface;
    private WeakReference<Activity> activityRef;
    /**
     * 59 * 60 * 1000 = 3,540,000 ms.
     */
    private static final long AD_INVALIDATION_DELAY = 59 * 60 * 1000; // 59 minuta
    /**
     * Only clears the loaded flag and leaves the NativeAd object in place; showInterstitial then
     * refuses to show until a new load completes.
     */
    private Runnable adInvalidationRunnable = () -> adLoaded = false;
    private boolean adLoaded = false;

    private AdLoader adLoader;
    private NativeAd nativeAd;

    private View mainViewWrapper;
    private NativeAdView adViewWrapper;
    private TextView adHeadline;
    private TextView adBody;
    private TextView adCallToAction;
    private ImageView adIcon;
    private MediaView mediaView;
    private View dialogClose;
    /**
     * Package-private so AdMobNativeExitDialogHelper.isShowed can read it. It is set as soon as a
     * show is requested, although the visibility change itself is posted to the UI thread.
     */
    boolean showed = false;

    public AdMobNativeExitDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdMobNativeExitDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdMobNativeExitDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the parent attaches the layout directly to this view.
        View root = View.inflate(context, R.layout.admob_native_exit_dialog, this);

        mainViewWrapper = root.findViewById(R.id.main_view_wrapper);

        adViewWrapper = root.findViewById(R.id.native_unified_ad_wrap);
        adHeadline = root.findViewById(R.id.ad_headline);
        adBody = root.findViewById(R.id.ad_body);
        adCallToAction = root.findViewById(R.id.ad_call_to_action);
        adIcon = root.findViewById(R.id.ad_icon);
        mediaView = root.findViewById(R.id.media_view);
        dialogClose = root.findViewById(R.id.tap_to_continue_label);
        dialogClose.setOnClickListener(v -> closeInterstitial());
        // Consuming every touch stops taps from reaching the game views underneath while the
        // dialog is up.
        mainViewWrapper.setOnTouchListener((v, event) -> true);
        Button cancelButton = root.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(v -> closeInterstitial());
        Button exitButton = root.findViewById(R.id.exit_btn);
        // Closes the dialog and then moves the task to the background instead of finishing the
        // activity; without a stored activity, the tap does nothing.
        exitButton.setOnClickListener(v -> {
            if (activityRef != null && activityRef.get() != null) {
                closeInterstitial();
                activityRef.get().moveTaskToBack(true);
            }
        });
        Button moreButton = root.findViewById(R.id.more_btn);
        // The dialog closes even when no activity can handle the intent, because the exception is
        // caught before closeInterstitial.
        moreButton.setOnClickListener(v -> {
            try {
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
                }
            } catch (ActivityNotFoundException e) {
                Log.e("AdMobNativeExit", "More apps activity not found", e);
            }
            closeInterstitial();
        });
        setVisibility(View.GONE);
    }

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad(LoadAdError error);
        void onInterstitialClosed();
        void OnNativeOpened();
        void onInterstitalShown();
    }

    public void setAdInterface(AdMobNativeFullScreenInterface listener) {
        adInterface = listener;
    }

    /**
     * Stores the activity for later UI hops and destroys any previous ad first, so at most one
     * NativeAd is held and adLoaded stays false until the new one is populated.
     */
    public void loadNativeAd(Activity activity, String adID) {
        this.activityRef = new WeakReference<>(activity);
        destroyAds();

        adLoader = new AdLoader.Builder(activity, adID)
                .forNativeAd(ad -> {
                    nativeAd = ad;
                    // report ad revenue to Singular
                    nativeAd.setOnPaidEventListener(adValue -> Singular.adRevenue(new SingularAdData(
                            "AdMob",
                            adValue.getCurrencyCode(),
                            adValue.getValueMicros() / 1000000.0
                    ))
                    );

                    runOnUiThread(() -> populateAdView());
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(true)
                                .build()).build())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure adLoaded stays false, so showInterstitial keeps returning
                        // early.
                        runOnUiThread(() -> {
                            if (adInterface != null) {
                                adInterface.onInterstitialFailedToLoad(loadAdError);
                            }
                        });
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Asset views are registered before setNativeAd so the SDK can attach click and impression
     * tracking to them. adInterface is called without a null check, so setAdInterface must come
     * before the ad loads.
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
        // The icon is optional in a native ad; without one the icon view is removed from the
        // layout.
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
     * Removing before posting keeps only one pending invalidation, restarting the 59-minute window
     * on each load.
     */
    private void startInvalidationTimer() {
        handler.removeCallbacks(adInvalidationRunnable);
        handler.postDelayed(adInvalidationRunnable, AD_INVALIDATION_DELAY);
    }

    public void showInterstitial() {
        if (!adLoaded) return;
        // Cancelling the timer keeps a visible ad from being marked stale while on screen;
        // adInterface must already be set here as well.
        handler.removeCallbacks(adInvalidationRunnable);
        runOnUiThread(() -> {
            adInterface.onInterstitalShown();
            dialogClose.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        });
        showed = true;
    }

    /**
     * Changes views directly rather than through runOnUiThread, so it must be called on the UI
     * thread, as the click listeners and the helper do.
     */
    public void closeInterstitial() {
        handler.removeCallbacks(adInvalidationRunnable);
        setVisibility(GONE);
        dialogClose.setVisibility(GONE);
        if (adInterface != null) {
            adInterface.onInterstitialClosed();
        }
        showed = false;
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
     * Silently drops the action when no activity is stored or it is finishing.
     */
    private void runOnUiThread(Runnable action) {
        Activity activity = (activityRef != null) ? activityRef.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(action);
        }
    }

}
