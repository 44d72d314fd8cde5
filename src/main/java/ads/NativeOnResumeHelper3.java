/*
 * Drives the third native full-screen ad view: preloading it, showing it once loaded, and closing
 * it. The first load looks up the view by id, installs a single listener and sends the request;
 * later loads use the same view and listener again. That listener resets isLoading and relays
 * load, close and open events to the InterstitialHelperInterface, so
 * setInterstitialHelperInterface belongs before the first load.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class NativeOnResumeHelper3 {
    public Activity activityInstance;
    /**
     * True while a request is out, from the send until the loaded or failed callback; showing or
     * closing the ad does not reset it.
     */
    public boolean isLoading = false;
    /**
     * Filled from the layout by the first load and kept for every later load and show.
     */
    AdMobNativeOnResume3 adMobNativeOnResume3;
    InterstitialHelperInterface interstitialHelperInterface;

    public NativeOnResumeHelper3(Activity activity) {
        this.activityInstance = activity;
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    /**
     * Makes no null check, so it assumes a load has already set the ad view field.
     */
    public void closeNativeAdmob() {
        adMobNativeOnResume3.CloseInterstititial();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interfaces) {
        this.interstitialHelperInterface = interfaces;
    }

    public void LoadAllInterstititalsOnStart() {
        //Start load Interstitial
        loadNativeFullScreenInterstitial();
    }

    /**
     * Both parameters are unused; the result is whether a ready ad was shown now.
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
            if (adMobNativeOnResume3 == null) {
                // The view has to be in the activity's current layout, because the listener is
                // attached to it straight away.
                adMobNativeOnResume3 = activityInstance.findViewById(R.id.native_on_resume3);

                // Set interstitial event listeners
                adMobNativeOnResume3.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume3.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("interstitialRewarded123", "native int loaded: ");
                        isLoading = false;
                        interstitialHelperInterface.InterstitialLoaded();
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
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
            // Set ahead of the request, so a callback that clears it always has the last word.
            isLoading = true;
            // The same fixed ad unit id goes with every request, even if an earlier load has not
            // finished.
            adMobNativeOnResume3.LoadNativeAd(this.activityInstance, "YOUR_NATIVE_AD_UNIT_ID_3");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeOnResume3 != null) {
            // Check if interstitial is loaded
            if (adMobNativeOnResume3.isNativeAdLoaded()) {
                // Play interstitial
                adMobNativeOnResume3.ShowInterstitial();
                return true;
            } else {
                // Not loaded: starts a fresh load so a later call may succeed, and returns false
                // since nothing was shown.
                loadNativeFullScreenInterstitial();
                return false;
            }
        } else {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }

    /**
     * Returns true only when a visible ad was closed, telling the caller the back press has been
     * handled.
     */
    public boolean onBackPressed() {
        if (adMobNativeOnResume3 != null) {
            // Check if the ad is visible
            if (adMobNativeOnResume3.isVisible()) {
                //true 时才关闭
                adMobNativeOnResume3.CloseInterstititial();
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

        void OnNativeOpened();
    }
}
