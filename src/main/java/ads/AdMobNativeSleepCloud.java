/*
 * Shows a full-screen native ad view: it inflates a fixed layout, loads one AdMob native ad
 * through an AdLoader and binds the ad's headline, body, call-to-action, icon and media into a
 * NativeAdView. LoadNativeAd drops the current ad and, after a delay, submits the load to a
 * single-thread executor. The loaded callback stores the ad, reports paid revenue to Singular and
 * populates the views, which sets adLoaded and starts an expiry timer. ShowInterstitial makes the
 * view visible and enables the close tap only after a wait, and closing hides it and clears
 * adLoaded. Callers learn of load, failure, open, show and close through
 * AdMobNativeFullScreenInterface, which must be set before loading.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;
import com.unity3d.player.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts hidden; isNativeAdLoaded tells callers whether an ad is ready, and isVisible tells them
 * whether the view is on screen.
 */
public class AdMobNativeSleepCloud extends RelativeLayout {
    Context context;
    AdLoader.Builder builder;
    AdLoader adLoader;
    boolean adLoaded = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so the
     * expiry runnable runs on that thread.
     */
    Handler handlerForAdmobInvalidation = new Handler();
    Runnable runnableForAdmobInvalidation = new AdExpiryRunnable();
    /**
     * 3540 * 1000 ms is 3,540,000 ms, or 59 minutes, after which AdExpiryRunnable marks the ad as
     * no longer loaded.
     */
    long timeForAdmobInvalidation = 3540 * 1000L;
    TextView ad_headline, ad_body, ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    View ad_content_wrap;
    View next_icon;
    View continue_view;
    View ad_progress;
    View dialog_x;
    private Activity activity;
    private View main_view_wrapper;
    private NativeAdView native_unified_ad_wrap;
    private String nativeAdID;
    private NativeAd nativeUnifiedAd;
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    public static long interstitialBlockTime = 2000;

    /**
     * One worker thread runs load requests in the order they are submitted. Once onDestroy shuts
     * it down, any delayed load that is still waiting sees isShutdown and does nothing.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public AdMobNativeSleepCloud(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeSleepCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeSleepCloud(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Called after each successful populate; it schedules AdExpiryRunnable to clear adLoaded after
     * timeForAdmobInvalidation.
     */
    private void StartInvalidationHandler() {
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }

    /**
     * Must be set before LoadNativeAd or ShowInterstitial can trigger callbacks, because every
     * callback path calls this listener without a null check.
     */
    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /**
     * The current ad is destroyed at once, but the new loader is only built 2000 ms later on the
     * main looper. With a null activity, or after onDestroy, nothing loads, and the old ad is still
     * gone.
     */
    public void LoadNativeAd(Activity activity, String id) {
        destroyAds();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !executorService.isShutdown()) {
                    AdMobNativeSleepCloud.this.activity = activity;
                    nativeAdID = id;
                    // The loader is bound to the activity and unit id passed in. These fields are
                    // assigned only here, so populate and ShowInterstitial depend on a load having
                    // reached this point.
                    builder = new AdLoader.Builder(AdMobNativeSleepCloud.this.activity, nativeAdID);
                    builder.forNativeAd(new NativeAdLoadedListener());
                    // Video assets in the native ad start muted.
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
                    Log.e("interstitialTest123", "778 ");

                    // A close from the ad SDK runs the same path as a tap on continue_view, while
                    // open and failure go straight to the listener interface.
                    adLoader = builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();
                            CloseInterstititial();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            adMobNativeFullScreenInterface.OnNativeOpened();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e("interstitialTest123", "onAdLoaded 777ff: ");
                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                            Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + loadAdError);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    }).build();
                    // The loader is captured in a local so the task loads this one, even if a
                    // later call reassigns adLoader before the task runs.
                    final AdLoader loader = adLoader;
                    executorService.submit(new Runnable() {
                        public void run() {
                            loader.loadAd(new AdRequest.Builder().build());
                            StopInvalidationHandler();
                        }
                    });
                }
            }
        }, 2000);
    }


    private void init() {


        // Both orientations inflate the same layout into this view; only the log message differs.
        int orientation = getResources().getConfiguration().orientation;

        View view;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = View.inflate(context, R.layout.native_sleep_cloud, this);

            Log.e("OrientNative", "ORIENTATION_PORTRAIT");

        } else {
            view = View.inflate(context, R.layout.native_sleep_cloud, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        // With a non-null root, View.inflate returns that root, so view and this are the same
        // object and later lookups on either find the same children.
        this.main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
        // TouchConsumer returns true for every event, so touches on the wrapper never reach views
        // behind the full-screen ad.
        this.main_view_wrapper.setOnTouchListener(new TouchConsumer());

        this.native_unified_ad_wrap = view.findViewById(R.id.native_unified_ad_wrap);

        this.ad_headline = view.findViewById(R.id.ad_headline);
        // A TextView needs the selected state for marquee ellipsizing to scroll; the same call is
        // made for body and call-to-action.
        this.ad_headline.setSelected(true);

        this.ad_body = view.findViewById(R.id.ad_body);
        this.ad_body.setSelected(true);

        this.ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        this.ad_call_to_action.setSelected(true);

        this.ad_icon = view.findViewById(R.id.ad_icon);
        this.mediaView = view.findViewById(R.id.media_view);

        this.ad_content_wrap = findViewById(R.id.ad_content_wrap);
        this.dialog_x = findViewById(R.id.tap_to_continue_label);

        this.continue_view = findViewById(R.id.continue_view);
        this.ad_progress = findViewById(R.id.on_resume_progress);
        this.next_icon = findViewById(R.id.next_icon);
        // The view stays hidden until ShowInterstitial makes it visible.
        setVisibility(View.GONE);
    }

    /**
     * Call this when the host goes away. After shutdown, a LoadNativeAd that is still in its 2000
     * ms wait skips loading.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }

    private void StopInvalidationHandler() {
    }

    /**
     * With no current ad, only adLoaded is reset.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
            Log.e("NewAdLoadLog", "destroyAds: native int 1");
        }
        adLoaded = false;
    }

    /**
     * Runs from the loaded callback, with nativeUnifiedAd and activity already set. The asset
     * views are registered on the NativeAdView before setNativeAd is called, and adLoaded turns
     * true only after that.
     */
    private void populateNativeUnifiedAdView() {

        VideoLifecycleListener listener = new VideoLifecycleListener();
        nativeUnifiedAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(listener);

        this.native_unified_ad_wrap.setHeadlineView(this.ad_headline);
        this.native_unified_ad_wrap.setBodyView(this.ad_body);
        this.native_unified_ad_wrap.setCallToActionView(this.ad_call_to_action);
        this.native_unified_ad_wrap.setIconView(this.ad_icon);
        this.native_unified_ad_wrap.setMediaView(this.mediaView);

        this.ad_headline.setText(nativeUnifiedAd.getHeadline());
        this.ad_body.setText(nativeUnifiedAd.getBody());
        this.ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());

        NativeAd.Image icon = nativeUnifiedAd.getIcon();
        if (icon != null) {
            ad_icon.setImageDrawable(icon.getDrawable());
            // The drawable is set directly, but the visibility change is posted to the UI thread
            // through activity.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad_icon.setVisibility(View.VISIBLE);
                }
            });
        } else {
            ad_icon.setVisibility(View.GONE);
        }

        this.native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
        adLoaded = true;
        // The listener hears of the load first, and then the 59-minute expiry timer starts.
        adMobNativeFullScreenInterface.onInterstitialLoaded();
        StartInvalidationHandler();
    }


    /**
     * onInterstitialLoaded comes after populate and onInterstitialFailedToLoad on a load failure.
     * OnNativeOpened comes when the ad opens an overlay, onInterstitalShown from ShowInterstitial
     * and onInterstitialClosed from CloseInterstititial.
     */
    public interface AdMobNativeFullScreenInterface {
        void onInterstitalShown();

        void onInterstitialClosed();

        void onInterstitialLoaded();

        void onInterstitialFailedToLoad();

        void OnNativeOpened();
    }

    /**
     * True from populate until destroyAds, CloseInterstititial or the expiry runnable clears it.
     */
    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    /**
     * The view is hidden and no longer counts as loaded, then listeners get onInterstitialClosed.
     */
    public void CloseInterstititial() {
        StopInvalidationHandler();
        adLoaded = false;
        setVisibility(View.GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }

    /**
     * Requires activity from an earlier LoadNativeAd run. Notifies the listener and shows the view
     * with a progress indicator. For 3000 ms continue_view has a click listener that ignores taps,
     * and only then does the next icon appear and a tap close the ad.
     */
    public void ShowInterstitial() {
        StopInvalidationHandler();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        adMobNativeFullScreenInterface.onInterstitalShown();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);
            }
        });

        activity.runOnUiThread(new Runnable() {
            public void run() {
                //start progress
                ad_progress.setVisibility(View.VISIBLE);
                next_icon.setVisibility(View.INVISIBLE);
                continue_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });


        // new Handler() binds to the calling thread's looper, so this method must be called on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        ad_progress.setVisibility(View.GONE);
                        next_icon.setVisibility(View.VISIBLE);

                        continue_view.setOnClickListener(new CloseClickListener());
                    }
                });
            }
        }, 3000);


    }


    public boolean isVisible() {

        return getVisibility() == View.VISIBLE;
    }

    /**
     * Clears only the flag; the ad object and the view stay as they are.
     */
    class AdExpiryRunnable implements Runnable {
        @Override
        public void run() {
            adLoaded = false;
        }
    }

    /**
     * Consumes the event by returning true, whatever its action.
     */
    class TouchConsumer implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CloseInterstititial();
        }
    }

    /**
     * Forwards failure, open and close the same way as the listener built inside LoadNativeAd; its
     * constructor only logs.
     */
    class LoggingAdListener extends AdListener {
        LoggingAdListener() {
            Log.e("interstitialTest123", "889 ");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + loadAdError);
        }


        @Override
        public void onAdClosed() {
            super.onAdClosed();
            CloseInterstititial();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            adMobNativeFullScreenInterface.OnNativeOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.e("interstitialTest123", "onAdLoaded 777ff: ");
        }

    }

    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            // The previous ad was already released by destroyAds at the start of LoadNativeAd.
            nativeUnifiedAd = nativeAd;
            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Converts micros to currency units; for example, 1,500,000 micros becomes
                    // 1.5, reported with the ad's currency code.
                    double revenue = ((double) adValue.getValueMicros()) / 1000000;
                    Singular.adRevenue(new SingularAdData("AdMob", adValue.getCurrencyCode(), revenue));
                }
            });

            populateNativeUnifiedAdView();
        }
    }

    /**
     * Registered in populate; on video end it only calls the base implementation.
     */
    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }
}
