/*
 * Wraps the AdMobNativeExitDialog in the activity's layout, forwards its callbacks to an optional
 * InterstitialHelperInterface and tracks whether a load is in flight. The first load looks the
 * view up by id, attaches a listener to it and starts loading. Later loads reuse the same view and
 * listener. Showing succeeds only when the dialog reports a loaded ad, and a back press closes the
 * dialog if it is visible.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.player.R;

import java.lang.ref.WeakReference;

public class AdMobNativeExitDialogHelper {

    // =============================================
    // ============= FULL SCREEN INTERSTITIAL HELPER =============
    // =============================================
    private WeakReference<Activity> activityRef;
    /**
     * May stay null; every forward from the dialog's listener checks it first.
     */
    private InterstitialHelperInterface interstitialCallback;
    private AdMobNativeExitDialog adMobInterstitial;
    /**
     * True from the start of a load until the dialog reports either success or failure.
     */
    private boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public AdMobNativeExitDialogHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public interface InterstitialHelperInterface {
        void OnNativeLoadedFailed(LoadAdError error);
        void OnNativeLoaded();
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface listener) {
        this.interstitialCallback = listener;
    }

    public void loadAllInterstitialsOnStart() {
        loadNativeInterstitial();
    }

    /**
     * Returns true only when a loaded native ad was asked to show.
     */
    public boolean showInterstitialIfReady(Activity activity, String entryPoint) {
        if (tryShowNativeInterstitial()) {
            return true;
        }
        return false;
    }

    public void closeNativeAdmob() {
        if (adMobInterstitial != null) {
            adMobInterstitial.closeInterstitial();
        }
    }

    private void loadNativeInterstitial() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            Log.w("AdMobHelper", "Activity is null or finishing. Cannot load interstitial.");
            return;
        }

        // Looked up once, so the activity's layout must contain R.id.native_exit_dialog; the
        // listener set here serves every later load.
        if (adMobInterstitial == null) {
            adMobInterstitial = activity.findViewById(R.id.native_exit_dialog);
            adMobInterstitial.setAdInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
                @Override
                public void onInterstitialFailedToLoad(LoadAdError error) {
                    isLoading = false;
                    Log.e("AdMobHelper", "Ad failed to load. " + error);
                    if (interstitialCallback != null) {
                        interstitialCallback.OnNativeLoadedFailed(error);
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
        // Set before the request, because the listener callbacks are what reset it.
        isLoading = true;
        adMobInterstitial.loadNativeAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public boolean isShowed() {
        if (adMobInterstitial != null) {
            return adMobInterstitial.showed;
        }
        return false;
    }

    private boolean tryShowNativeInterstitial() {
        if (adMobInterstitial != null && adMobInterstitial.isNativeAdLoaded()) {
            adMobInterstitial.showInterstitial();
            return true;
        }
        return false;
    }

    /**
     * Returns true when it consumed the back press by closing a visible dialog, so the caller can
     * skip its default back handling.
     */
    public boolean onBackPressed() {
        if (adMobInterstitial != null && adMobInterstitial.isVisible()) {
            adMobInterstitial.closeInterstitial();
            return true;
        }
        return false;
    }
}
