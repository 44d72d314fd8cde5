/*
 * Wraps a full-screen native ad view taken from the activity's layout: it loads the ad, shows it
 * once loaded, and closes it on request or on a back press. The activity is held weakly, and a
 * load goes ahead only while the activity is still there and not finishing. The first load looks
 * up the view and attaches one listener; later loads reuse both. The listener clears isLoading and
 * passes events on to the single callback set through setInterstitialHelperInterface, so that
 * callback should be set before a load finishes. Until a load has attached the view, show returns
 * false and both close paths do nothing.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.player.R;

import java.lang.ref.WeakReference;

public class InterstitialHelperNativeRewarded {

    private AdMobNativeInterstitialRewarded adMobInterstitial;
    /**
     * Weak, so this helper does not keep the activity alive; loadNativeInterstitial reads it again
     * on each call and stops if it has been cleared.
     */
    private WeakReference<Activity> activityRef;
    /**
     * True from the moment a load is requested until the view reports loaded or failed; callers
     * read it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * One listener at a time; it may be null, since every call to it below is guarded.
     */
    private InterstitialHelperInterface interstitialCallback;

    /**
     * Events for the owner; the first four are passed on from the matching view listener methods
     * in loadNativeInterstitial.
     */
    public interface InterstitialHelperInterface {
        void OnNativeLoaded();
        void OnNativeLoadedFailed(LoadAdError loadAdError);
        void OnNativeOpened();
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
    }

    public InterstitialHelperNativeRewarded(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }


    public boolean isLoading() {
        return isLoading;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interfaceObject){
        interstitialCallback = interfaceObject;
    }

    // Initiate loading of interstitial ads and check for readiness before showing them.
    public void loadAllInterstitialsOnStart() {
        loadNativeInterstitial();
    }
    /**
     * Returns true only when the view exists and reports a loaded ad, in which case
     * showInterstitial has been called.
     */
    public boolean showInterstitialIfReady(Activity activity, String tag) {
        return tryShowNativeInterstitial();
    }

    /**
     * Does nothing if no load has attached the view yet.
     */
    public void closeNativeAdmob() {
        if (adMobInterstitial != null) {
            adMobInterstitial.closeInterstitial();
        }
    }

    private void loadNativeInterstitial()
    {
        Activity activity = activityRef.get();
        // A missing or finishing activity only logs a warning, so no view is looked up in a layout
        // that is going away.
        if (activity != null && !activity.isFinishing()) {
            // Lookup and setAdInterface run only on the first successful call; later loads reuse
            // the same view and listener.
            if (adMobInterstitial == null) {
                // The view must exist in the activity's current layout under this id, or the
                // setAdInterface call that follows has no view to act on.
                adMobInterstitial = activity.findViewById(R.id.native_interstitial_rewarded);
                adMobInterstitial.setAdInterface(new AdMobNativeInterstitialRewarded.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad(LoadAdError error) {
                        // Clears the flag so isLoading() reads false after a failure, then logs
                        // the error and passes it on.
                        isLoading = false;
                        Log.e("AdMobHelper", "Ad failed to load. " + error);
                        if(interstitialCallback != null)
                            interstitialCallback.OnNativeLoadedFailed(error);
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        isLoading = false;  // Remove the lock
                        Log.i("AdMobHelper", "Ad loaded successfully.");
                        if(interstitialCallback != null)
                            interstitialCallback.OnNativeLoaded();
                    }

                    @Override
                    public void onInterstitalShown() {
                        // Only logged; the owner's interface gets no event for this.
                        Log.i("AdMobHelper", "Ad shown.");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.i("AdMobHelper", "Ad closed.");
                        if(interstitialCallback != null)
                            interstitialCallback.InterstitialClosed();
                    }

                    @Override
                    public void OnNativeOpened() {
                        if(interstitialCallback != null)
                            interstitialCallback.OnNativeOpened();
                    }
                });
            }
            // Set before the request: if it were set after, a listener call arriving during
            // loadNativeAd would have its reset overwritten back to true.
            isLoading = true;  // Set the lock
            // The result comes back later through the listener attached above, not as a return
            // value.
            adMobInterstitial.loadNativeAd(activity, "ca-app-pub-0000000000000000/0000000000");
        } else {
            Log.w("AdMobHelper", "Activity is null or finishing. Cannot load interstitial.");
        }
    }

    private boolean tryShowNativeInterstitial()
    {
        // Showing needs both a looked-up view and a loaded ad; otherwise this returns false and
        // shows nothing.
        if ((adMobInterstitial != null) && (adMobInterstitial.isNativeAdLoaded())) {
            adMobInterstitial.showInterstitial();
            return true;
        }
        return false;
    }

    // Closes the interstitial if it is visible; returns whether the back press was consumed.
    public boolean onBackPressed() {
        // The visibility check lets the back press go through to the activity when no ad is on
        // screen.
        if (adMobInterstitial != null && adMobInterstitial.isVisible()) {
            adMobInterstitial.closeInterstitial();
            return true;
        }
        return false;
    }


}
