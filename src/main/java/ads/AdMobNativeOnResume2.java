/*
 * A full-screen overlay that loads one AdMob native ad into its layout, reports its paid revenue
 * to Singular, and shows it with a continue button that is enabled only after a delay.
 * LoadNativeAd frees any previous ad and runs the request on a single background thread;
 * NativeAdLoadedListener stores the result, and populateNativeUnifiedAdView binds it on the UI
 * thread, sets adLoaded, notifies the callback interface and schedules adLoaded to be cleared
 * after 59 minutes. ShowInterstitial reveals the overlay and CloseInterstititial hides it.
 * setAdMobNativeFullScreenInterface and LoadNativeAd with a non-null activity must come before any
 * ad callback or ShowInterstitial, because both fields are dereferenced without checks.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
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

public class AdMobNativeOnResume2 extends RelativeLayout {

    public static long interstitialBlockTime = 2000L;

    private View main_view_wrapper;
    private String nativeAdID;

    private NativeAdView native_unified_ad_wrap;
    private TextView ad_headline, ad_body, ad_call_to_action;
    private ImageView ad_icon;
    MediaView mediaView;
    Context context;
    View ad_content_wrap, dialog_x, continue_view;
    /**
     * Holds the current ad until destroyAds releases it; it stays set after CloseInterstititial
     * and after the timed reset.
     */
    private NativeAd nativeUnifiedAd = null;
    View ad_progress, next_icon;
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    boolean adLoaded = false;



    public AdMobNativeOnResume2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeOnResume2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeOnResume2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    private Activity activity;
    AdLoader adLoader;

    public void LoadNativeAd(Activity activity, String adMobNativeId) {
        // The old ad is released before anything else, so even a call with a null activity clears
        // the loaded state without starting a new load.
        destroyAds();
        Log.e("interstitialTest123", "567 ");
        if(activity != null) {
            this.activity = activity;


            this.nativeAdID = adMobNativeId;

            builder = new AdLoader.Builder(activity, nativeAdID);
            builder.forNativeAd(new NativeAdLoadedListener());
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder()
                            .setStartMuted(true)
                            .build())
                    .build());
            Log.e("interstitialTest123", "778 ");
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
                   }
            ).build();
            // A final local copy is needed for the anonymous Runnable and also pins this loader,
            // so a later LoadNativeAd that replaces adLoader cannot change which loader this task
            // runs.
            final AdLoader loader = adLoader;


            // The single-thread executor runs queued loads one at a time in submit order; after
            // onDestroy has shut it down, submit rejects new tasks with
            // RejectedExecutionException.
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    loader.loadAd(new AdRequest.Builder().build());
                    StopInvalidationHandler();
                }
            });
        }

    }


    private void init() {
        View view = null;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Both branches inflate the same layout and attach it to this view; only the log tag
            // message differs. Inflating with a root returns that root, so view here is this view
            // and the later bare findViewById calls search the same tree.
            view = inflate(context, R.layout.native_on_resume, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else {

            view = inflate(context, R.layout.native_on_resume, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
        main_view_wrapper.setOnTouchListener(new TouchBlocker());


        native_unified_ad_wrap = view.findViewById(R.id.native_unified_ad_wrap);
        ad_headline = view.findViewById(R.id.ad_headline);
        ad_headline.setSelected(true);
        ad_body = view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = view.findViewById(R.id.ad_icon);
        mediaView = view.findViewById(R.id.media_view);
        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        dialog_x = findViewById(R.id.tap_to_continue_label);
        continue_view = findViewById(R.id.continue_view);

        dialog_x.setOnClickListener(new CloseClickListener());

        ad_progress = findViewById(R.id.on_resume_progress);
        next_icon = findViewById(R.id.next_icon);

        // The overlay starts hidden and becomes visible only through ShowInterstitial.
        setVisibility(GONE);
    }



    class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            CloseInterstititial();
        }
    }

    // Consumes all touches so they don't reach views behind the overlay
    class TouchBlocker implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }


    /**
     * A no-argument Handler binds to the looper of the thread that constructs this view, so the
     * reset task runs on that thread.
     */
    Handler handlerForAdmobInvalidation = new Handler();
    Runnable runnableForAdmobInvalidation = new AdLoadedResetTask();
    long timeForAdmobInvalidation = 3540000L; // 59min


    /**
     * Called after every successful bind, so each loaded ad marks itself stale after
     * timeForAdmobInvalidation milliseconds.
     */
    private void StartInvalidationHandler() {
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }

    private void StopInvalidationHandler() {
    }

    class AdLoadedResetTask implements Runnable {

        @Override
        public void run() {
            // Only the flag is cleared; the NativeAd object stays bound and is released on the
            // next LoadNativeAd or onDestroy.
            adLoaded = false;

        }
    }


    /**
     * Releases the ad and stops the loader thread; the view cannot load again afterwards because
     * the executor is final and is not recreated.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }

    }

    AdLoader.Builder builder;

    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {


        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");

            nativeUnifiedAd = nativeAd;
            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Revenue arrives in micros and is divided by one million, so 25000 micros is
                    // reported as 0.025 in the given currency code.
                    Singular.adRevenue(new SingularAdData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000D));
                }
            });
            populateNativeUnifiedAdView();
        }
    }

    private void populateNativeUnifiedAdView() {
        // activity was set in LoadNativeAd before the loader was built, so it is non-null whenever
        // a load result arrives here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                native_unified_ad_wrap.setHeadlineView(ad_headline);
                native_unified_ad_wrap.setBodyView(ad_body);
                native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
                native_unified_ad_wrap.setIconView(ad_icon);
                native_unified_ad_wrap.setMediaView(mediaView);


                //fetch data and fill into views
                ad_headline.setText(nativeUnifiedAd.getHeadline());
                ad_body.setText(nativeUnifiedAd.getBody());
                ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());
                NativeAd.Image icon = nativeUnifiedAd.getIcon();
                if (icon != null) {
                    ad_icon.setImageDrawable(icon.getDrawable());
                    ad_icon.setVisibility(VISIBLE);
                } else ad_icon.setVisibility(GONE);
                // The asset views are registered and filled before setNativeAd so the NativeAdView
                // can attach the ad's click and impression handling to them.
                native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
                adLoaded = true;
                // The loaded callback fires only after the views are filled and adLoaded is true,
                // so a caller can call ShowInterstitial straight from it.
                adMobNativeFullScreenInterface.onInterstitialLoaded();
                StartInvalidationHandler();
            }

        });
    }


    public boolean isNativeAdLoaded() {
        return adLoaded;
    }

    /**
     * Does nothing to the ad when none is held but always resets adLoaded, so isNativeAdLoaded
     * reports false until the next bind completes.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
        adLoaded = false;
    }

    /**
     * Runs from both close click listeners and from the ad's onAdClosed; it updates views directly
     * instead of posting to the UI thread, so it must be called on that thread. Clearing adLoaded
     * means the same ad is not reported as showable again.
     */
    public void CloseInterstititial() {
        StopInvalidationHandler();

        dialog_x.setVisibility(View.GONE);
        adLoaded = false;
        setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }

    /**
     * The interface is told the ad is shown from the calling thread, possibly before the posted
     * runnable makes the overlay visible. The tap_to_continue label can close the overlay at once,
     * while continue_view only closes it once the delay below has passed.
     */
    public void ShowInterstitial() {
        StopInvalidationHandler();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog_x.setVisibility(View.VISIBLE);
            }
        });

        adMobNativeFullScreenInterface.onInterstitalShown();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        });

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad_progress.setVisibility(VISIBLE);
                next_icon.setVisibility(INVISIBLE);
                // Ignore taps on continue until the delay has passed
                continue_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

        // Handler() takes the calling thread's looper, so ShowInterstitial must run on a thread
        // that has one. After 3000 ms the progress indicator is swapped for next_icon and
        // continue_view gets CloseClickListener, replacing the no-op listener set above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad_progress.setVisibility(GONE);
                        next_icon.setVisibility(VISIBLE);
                        continue_view.setOnClickListener(new CloseClickListener());
                    }
                });
            }
        }, 3000L);


    }


    /**
     * Checks only this view's own visibility flag, not whether its parents are visible or
     * attached.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();




    /**
     * Callbacks this view sends to its owner: shown from ShowInterstitial, opened and
     * failed-to-load from the AdListener, closed from CloseInterstititial, and loaded once a
     * native ad has been bound.
     */
    public interface AdMobNativeFullScreenInterface {
        void onInterstitalShown();
        void OnNativeOpened();

        void onInterstitialClosed();

        void onInterstitialLoaded();

        void onInterstitialFailedToLoad();
    }


    /**
     * Behaves like the anonymous AdListener built in LoadNativeAd: a failed load notifies the
     * interface, a closed ad runs CloseInterstititial, and an opened ad reports OnNativeOpened.
     */
    class NativeAdListener extends AdListener {


        NativeAdListener() {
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



    /**
     * Overrides only onVideoEnd and just calls the superclass, adding no behavior of its own.
     */
    class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }
}
