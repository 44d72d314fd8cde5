/*
 * Sets up an audio icon ad through the OdeeoSDK library and tracks whether that ad is on screen.
 * createOdeeoAudioAds stores the activity and callback, registers an initialization listener and
 * then initializes the SDK. When initialization succeeds and a network connection is up,
 * loadIconAdPlacement builds the ad unit with a listener that reports show and close to the
 * callback and updates isAdShowed. showIconAd can only succeed once that unit exists, and OnResume
 * and OnPause pass the host's lifecycle on to the SDK.
 */
package ads.odeeo;

import ads.IAudioAds;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import io.odeeo.sdk.AdListener;
import io.odeeo.sdk.AdPosition;
import io.odeeo.sdk.AdUnit;
import io.odeeo.sdk.OdeeoSDK;
import io.odeeo.sdk.callbackData.AdData;
import io.odeeo.sdk.callbackData.ImpressionData;
import io.odeeo.sdk.common.LogLevel;
import io.odeeo.sdk.common.SdkInitializationListener;
import io.odeeo.sdk.consent.ConsentType;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public class OdeeoAdsManager {
    /**
     * The shared instance is created lazily by getInstance; it is public and non-final, so callers
     * can also read or replace it directly.
     */
    public static OdeeoAdsManager singleton;
    private Activity mActivity;
    private IAudioAds iAds;
    private AdUnit adUnitIcon;
    /**
     * Set to true by the listener's onShow and to false by onClose; it stays false until an ad has
     * actually been shown.
     */
    private boolean isAdShowed = false;
    private AdListener adListener;

    public static OdeeoAdsManager getInstance() {
        if(singleton == null)
        {
            singleton = new OdeeoAdsManager();
        }
        return singleton;
    }
    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * The listener is registered before initialize is called, so it is in place when
     * initialization reports back; mActivity must be set first because the success callback reads
     * it.
     */
    public void createOdeeoAudioAds(Activity activity,IAudioAds iAudioAdsCallback) throws JSONException, ExecutionException, InterruptedException {
        this.mActivity = activity;
        this.iAds = iAudioAdsCallback;
        try {
            OdeeoSDK.setLogLevel(LogLevel.Debug);
            OdeeoSDK.setOnInitializationListener(new SdkInitializationListener() {
                @Override
                public void onInitializationSucceed() {
                    Loge( "OdeeoAudioAds Initialized");
                    // When there is no connection at init time, no ad unit is created, so
                    // showIconAd keeps returning false; nothing here tries again later.
                    if (isNetworkAvailable(mActivity)) {
                        loadIconAdPlacement();
                    }
                }
                @Override
                public void onInitializationFailed(int errorCode, String message) {
                    Loge( "OdeeoAudioAds Failed to initialize");

                }
            });
            OdeeoSDK.initialize(mActivity, "xxx");
            OdeeoSDK.forceRegulationType(ConsentType.Gdpr);
            OdeeoSDK.setIsChildDirected(false);
        } catch (Exception e) {
            // Any failure during setup is only logged, so this block throws nothing to the caller.
            Loge( "Exception #1: "+e);
        }
    }
    private void loadIconAdPlacement(){
        // Only onShow and onClose act, and they keep iAds and isAdShowed in step; every other
        // event is ignored.
        adListener = new AdListener() {

            @Override
            public void onClose(AdUnit.CloseReason closeReason) {
                iAds.adClosed();
                isAdShowed= false;

            }

            @Override
            public void onAvailabilityChanged(boolean isAvailable, AdData adData) {
            }

            @Override
            public void onShowFailed(String description, AdUnit.ErrorShowReason reason, String placementId) {

            }

            @Override
            public void onShow() {
                iAds.adShowed();
                isAdShowed= true;

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }

            @Override
            public void onResume(AdUnit.StateChangeReason resumeReason) {
                // Ad has been resumed and is now playing
            }

            @Override
            public void onPause(AdUnit.StateChangeReason pauseReason) {
                //ad has been paused
            }

            @Override
            public void onClick() {
                //ad has been clicked
            }

            @Override
            public void onReward(float itemCount) {
            }

            @Override
            public void onMute(boolean isMuted) {
                //ad audio has been muted / unmuted
            }

            @Override
            public void onRewardedPopupAppear() {
            }

            @Override
            public void onRewardedPopupClosed(AdUnit.CloseReason closeReason) {
            }
        };

        adUnitIcon = new AdUnit(mActivity, AdUnit.PlacementType.AudioIconAd, adListener, "xxx");

        // This is 1.5 dp converted to pixels for the current density: at density 2.0 it gives 3.0,
        // cast to 3 px, and at 1.5 it gives 2.25, truncated to 2 px.
        int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, mActivity.getResources().getDisplayMetrics());
        int sizeDp = 50;
        int sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, mActivity.getResources().getDisplayMetrics());

        // Get the height of the screen in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeightPx = displayMetrics.heightPixels;

        // Calculate one quarter of the screen height
        int quarterScreenHeightPx = screenHeightPx / 4;

        int topLeftXdp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, quarterScreenHeightPx, mActivity.getResources().getDisplayMetrics());

        // The pixel margin computed above becomes the icon's horizontal margin at the centre-left
        // position.
        adUnitIcon.setIconPosition(AdPosition.IconPosition.CenterLeft, marginPx, -80);
        adUnitIcon.setIconSize(70);
    }
    /**
     * Returns true only after asking the unit to show. It returns false when no unit exists yet,
     * when no ad is available, or when any Throwable is raised. The logged strings tell the last
     * two cases apart, while the no-unit case logs nothing.
     */
    public boolean showIconAd() {
        try {
            if (this.adUnitIcon != null) {
                if (this.adUnitIcon.isAdAvailable()) {
                    adUnitIcon.showAd();
                    Loge("true 1");
                    return true;
                } else {
                    Loge("false 1");
                    return false;
                }
            }
            return false;
        } catch (Throwable th) {
            Loge("false 2");
            return false;
        }
    }
    /**
     * OnResume and OnPause forward the host activity's resume and pause to the SDK, so call them
     * from the matching activity lifecycle methods.
     */
    public void OnResume() {
        OdeeoSDK.onResume();
    }

    public void OnPause() {
        OdeeoSDK.onPause();
    }

    /**
     * Follows listener events only and is not set by showAd, so it can lag behind showIconAd
     * returning true.
     */
    public boolean isAudioAdShowed() {

        return isAdShowed;
    }

    /**
     * Logs every message at error level under the tag odeeoAds, including plain status lines.
     */
    public void Loge(String data){
        Log.e("odeeoAds", data);
    }
}
