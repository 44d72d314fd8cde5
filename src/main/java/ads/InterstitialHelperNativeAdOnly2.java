/*
 * Drives one full-screen native ad view from the activity's layout: it requests an ad, shows it
 * when loaded, and closes it on request or on back press. A weak reference holds the activity, so
 * the helper never keeps it from being collected. On the first load the view is found and given a
 * listener that forwards load, failure, close and open events to the callback registered through
 * setInterstitialHelperInterface. isLoading is set when a request begins and reset when the
 * listener reports its outcome. showInterstitialIfReady can only succeed after
 * loadAllInterstitialsOnStart has run.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.player.R;

import java.lang.ref.WeakReference;

public class InterstitialHelperNativeAdOnly2 {

    /**
     * Returns null after the activity is collected, which loadNativeInterstitial tests before
     * using it.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Stays null until a load runs with a live activity; show, close and back-press paths all test
     * it first.
     */
    private AdMobNativeFullScreenInterstitial2 adMobInterstitial;
    private boolean isLoading = false;
    /**
     * Optional; every forwarding call below checks it, so events fired before registration only
     * reach the log.
     */
    private InterstitialHelperInterface interstitialCallback;

    public interface InterstitialHelperInterface {

        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeLoaded();
        void OnNativeLoadedFailed(LoadAdError error);
        void OnNativeOpened();
    }

    public InterstitialHelperNativeAdOnly2(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialCallback = interstitialHelperInterface;
    }

    public void loadAllInterstitialsOnStart() {
        loadNativeInterstitial();
    }

    /**
     * Decided purely by the view: true when an ad was loaded and has now been shown, false when
     * nothing was done.
     */
    public boolean showInterstitialIfReady(Activity activity, String contentID) {
        if (tryShowNativeInterstitial())
            return true;

        return false;
    }

    /**
     * A no-op until a load has found the view.
     */
    public void closeNativeAdmob() {
        if (adMobInterstitial != null) {
            adMobInterstitial.closeInterstitial();
        }
    }

    private void loadNativeInterstitial() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            // Only the first call looks up the view and sets the listener; later calls keep them
            // and only send a new request.
            if (adMobInterstitial == null) {
                // This id must be in the layout, since the result is used immediately with no null
                // check.
                adMobInterstitial = activity.findViewById(R.id.native_fullscreen_interstitial2);
                adMobInterstitial.setAdInterface(new AdMobNativeFullScreenInterstitial2.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad(LoadAdError loadAdError) {
                        // Reset before forwarding, so a callback that queries isLoading() already
                        // sees the request as over.
                        isLoading = false;
                        Log.e("AdMobHelper", "Ad failed to load. " + loadAdError);
                        if (interstitialCallback != null) {
                            interstitialCallback.OnNativeLoadedFailed(loadAdError);
                        }
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        isLoading = false;
                        Log.i("AdMobHelper", "Ad loaded successfully.");
                        if (interstitialCallback != null) {
                            interstitialCallback.OnNativeLoaded();
                        }
                    }

                    @Override
                    public void onInterstitalShown() {
                        // Logged only; the callback is not told about this event.
                        Log.i("AdMobHelper", "Ad shown.");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.i("AdMobHelper", "Ad closed.");
                        if (interstitialCallback != null) {
                            interstitialCallback.InterstitialClosed();
                        }
                    }

                    @Override
                    public void OnNativeOpened() {
                        if (interstitialCallback != null) {
                            interstitialCallback.OnNativeOpened();
                        }
                    }
                });
            }

            // Set ahead of the request, so a reply delivered during loadNativeAd still ends with
            // the flag reset.
            isLoading = true;
            // Each call with a live activity sends a fresh request, whether or not one is pending
            // or an ad is loaded.
            adMobInterstitial.loadNativeAd(activity, "YOUR_NATIVE_AD_UNIT_ID_2");
        } else {
            // No request is made here, and isLoading is left as it was.
            Log.w("AdMobHelper", "Activity is null or finishing. Cannot load interstitial.");
        }
    }

    private boolean tryShowNativeInterstitial() {
        if (adMobInterstitial != null && adMobInterstitial.isNativeAdLoaded()) {
            adMobInterstitial.showInterstitial();
            return true;
        }
        return false;
    }

    /**
     * True means a visible ad was closed and the back press handled, so the caller should not also
     * run its default back behaviour.
     */
    public boolean onBackPressed() {
        if (adMobInterstitial != null && adMobInterstitial.isVisible()) {
            adMobInterstitial.closeInterstitial();
            return true;
        }
        return false;
    }
}
