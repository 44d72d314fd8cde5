/*
 * Manages a native full-screen ad view whose ad unit id is supplied at startup, covering preload,
 * show-when-ready and close. The first load finds the view by id, registers one listener and sends
 * a request with the stored id; later loads reuse the view, the listener and the id. The listener
 * resets isLoading and relays load, failure, close and open events to the
 * InterstitialHelperInterface, so that interface must be set before any load result arrives.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class NativeSleepCloudHelper {
    public Activity activityInstance;
    /**
     * True from sending a request until the loaded or failed callback; showing or closing the ad
     * does not change it.
     */
    public boolean isLoading = false;
    /**
     * Set by LoadAllInterstititalsOnStart and reused for every later load, including loads that
     * CallInterstitial starts.
     */
    public String adId = "";
    /**
     * Null until the first load looks it up; then kept for all later calls.
     */
    AdMobNativeSleepCloud adMobNativeSleepCloud;
    InterstitialHelperInterface interstitialHelperInterface;

    public NativeSleepCloudHelper(Activity activity) {
        this.activityInstance = activity;
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    /**
     * Calls the ad view without a null check, so a load must have run first.
     */
    public void closeNativeAdmob() {
        adMobNativeSleepCloud.CloseInterstititial();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interfaces) {
        this.interstitialHelperInterface = interfaces;
    }

    /**
     * Stores the id before loading, because loadNativeFullScreenInterstitial reads adId rather
     * than taking it as a parameter.
     */
    public void LoadAllInterstititalsOnStart(String adUnitId) {
        adId = adUnitId;
        //Start load Interstitial
        loadNativeFullScreenInterstitial();
    }

    /**
     * Both arguments are unused; true means a loaded ad was shown now.
     */
    public boolean CallInterstitial(Activity activity, final String placement) {
        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        } else {
            return false;
        }
    }


    private void loadNativeFullScreenInterstitial() {
        if (this.activityInstance != null) {
            // Check if interstitial has been initialized
            if (adMobNativeSleepCloud == null) {
                // The activity's current layout must contain this view, because the listener is
                // attached to it at once.
                adMobNativeSleepCloud = activityInstance.findViewById(R.id.native_sleep_cloud);

                // Set interstitial event listeners
                adMobNativeSleepCloud.setAdMobNativeFullScreenInterface(new AdMobNativeSleepCloud.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("interstitialRewarded123", "native int loaded: ");
                        isLoading = false;
                        interstitialHelperInterface.InterstitialLoaded();
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        // Unlike the load, close and open callbacks, this path also tells the
                        // caller about the failure, before isLoading is cleared.
                        interstitialHelperInterface.OnNativeFailedToLoad();
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void onInterstitalShown() {
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            // Set before the request, so a callback that clears it is never overwritten
            // afterwards.
            isLoading = true;
            adMobNativeSleepCloud.LoadNativeAd(this.activityInstance, adId);
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeSleepCloud != null) {
            // Check if interstitial is loaded
            if (adMobNativeSleepCloud.isNativeAdLoaded()) {
                // Play interstitial
                adMobNativeSleepCloud.ShowInterstitial();
                return true;
            } else {
                // Nothing loaded: starts a reload with the stored adId and returns false because
                // nothing was shown.
                loadNativeFullScreenInterstitial();
                return false;
            }
        } else {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }

    /**
     * Returns true only after closing a visible ad, so the caller knows the back press was used by
     * the ad.
     */
    public boolean onBackPressed() {
        if (adMobNativeSleepCloud != null) {
            // Check if the ad is visible
            if (adMobNativeSleepCloud.isVisible()) {
                //true 时才关闭
                adMobNativeSleepCloud.CloseInterstititial();
                // true is closed ,
                return true;
            } else {
                // if  is not  live ,just do nothing
                return false;
            }
        } else {
            // ad view does not exist
            return false;
        }
    }

    public interface InterstitialHelperInterface {
        void InterstitialLoaded();

        void InterstitialClosed();

        void ImageUseInterstitialFinished();

        void OnNativeFailedToLoad();

        void OnNativeOpened();
    }
}
