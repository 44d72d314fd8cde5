/*
 * Shows an AdMob native ad as a full-screen overlay view and reports its lifecycle to an
 * AdMobNativeFullScreenInterface. LoadNativeAd builds an AdLoader and runs loadAd on a
 * single-thread executor. The loaded ad goes to NativeAdLoadedListener, which keeps it, reports
 * paid revenue to Singular, and binds its assets on the UI thread. Binding sets adLoaded, fires
 * onInterstitialLoaded and schedules adLoaded to be cleared later. ShowInterstitial makes the
 * overlay visible and enables the continue control after 3 seconds, and CloseInterstititial hides
 * it again. The callback interface must be set before loading, because every callback path calls
 * it without a null check.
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

public class AdMobNativeOnResume3 extends RelativeLayout {

    AdLoader.Builder builder;
    Context context;
    AdLoader adLoader;
    /**
     * The ad currently bound to the view. Each load replaces it, and destroyAds destroys it before
     * a new load and in onDestroy.
     */
    private NativeAd nativeUnifiedAd;
    //---------------------------------------------------------------VIEWS
    private NativeAdView native_unified_ad_wrap;
    TextView ad_body;
    TextView ad_call_to_action;
    TextView ad_headline;
    ImageView ad_icon;
    MediaView mediaView;
    private View main_view_wrapper;
    private String nativeAdID;
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    private Activity activity;
    View ad_content_wrap, dialog_x, continue_view, ad_progress, next_icon;
    /**
     * True from the end of binding until a close, the invalidation runnable, or destroyAds clears
     * it. isNativeAdLoaded reports this value.
     */
    boolean adLoaded = false;
    Handler handlerForAdmobInvalidation = new Handler();
    Runnable runnableForAdmobInvalidation = new ClearAdLoadedRunnable();
    /**
     * 59 * 60 * 1000 = 3,540,000 ms, so an ad bound 59 minutes ago stops counting as loaded even
     * if it was never shown.
     */
    long timeForAdmobInvalidation = 59 * 60 * 1000;
    /**
     * One worker thread, so loadAd calls from successive LoadNativeAd calls run one after another
     * in submit order. After onDestroy shuts it down, a further submit throws
     * RejectedExecutionException.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public static long interstitialBlockTime = 2000;

    /**
     * Posts the flag-clearing runnable on the handler, delayed by timeForAdmobInvalidation.
     * Binding calls it on the UI thread after the ad is marked loaded.
     */
    private void StartInvalidationHandler(){
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation,timeForAdmobInvalidation);
    }
    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /**
     * Every constructor stores the context and calls init, which inflates the layout into this
     * view and leaves it hidden.
     */
    public AdMobNativeOnResume3(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeOnResume3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeOnResume3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Only resets the loaded flag. It neither hides the overlay nor destroys the ad.
     */
    class ClearAdLoadedRunnable implements Runnable{

        @Override
        public void run() {
            adLoaded = false;
        }
    }

    private void StopInvalidationHandler(){
    }
    /**
     * Any earlier ad is destroyed and the flag cleared before anything else, so a null activity
     * leaves the view empty with nothing loading. The activity saved here is also used later by
     * binding and ShowInterstitial.
     */
    public void LoadNativeAd(Activity a, String adId) {
        destroyAds();
        Log.e("interstitialTest123", "567 ");
        if (a != null) {
            this.activity = a;
            nativeAdID = adId;
            builder = new AdLoader.Builder(activity, nativeAdID);

            builder.forNativeAd(new NativeAdLoadedListener());
            // Video assets start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            Log.e("interstitialTest123", "778 ");

            // Closing routes through CloseInterstititial, while open and load failure go straight
            // to the interface. onAdLoaded only logs, because the loaded state is set during
            // binding instead.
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
            // A final local holds this call's loader, so the queued task loads it even if a later
            // call reassigns adLoader first.
            final AdLoader loader = adLoader;
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    loader.loadAd(new AdRequest.Builder().build());
                    StopInvalidationHandler();
                }
            });
        }
    }

    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            nativeUnifiedAd = nativeAd;
            // The paid listener is registered on each newly loaded ad, so revenue is reported per
            // ad.
            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Micros are divided by one million, for example 1,500,000 micros become 1.5
                    // in the given currency code.
                    Singular.adRevenue(new SingularAdData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0));
                }
            });
            populateNativeUnifiedAdView();
        }
    }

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

    class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();

        }
    }

    /**
     * Both orientation branches inflate the same layout and differ only in the log tag. With this
     * view as root, inflate returns this view, so lookups through v and through findViewById
     * search the same tree.
     */
    private void init() {
        View v;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            v = inflate(context, R.layout.native_on_resume, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");

        } else {
            v = inflate(context, R.layout.native_on_resume, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");

        }
        main_view_wrapper = v.findViewById(R.id.main_view_wrapper);
        // Returning true consumes every touch on the wrapper, so touches don't reach views beneath
        // the overlay.
        main_view_wrapper.setOnTouchListener(new ConsumeTouchListener());
        native_unified_ad_wrap = v.findViewById(R.id.native_unified_ad_wrap);

        ad_headline = v.findViewById(R.id.ad_headline);
        // A TextView needs the selected state for marquee scrolling when its layout enables it.
        ad_headline.setSelected(true);
        ad_body = v.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = v.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = v.findViewById(R.id.ad_icon);
        mediaView = v.findViewById(R.id.media_view);
        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        dialog_x = findViewById(R.id.tap_to_continue_label);
        continue_view = findViewById(R.id.continue_view);
        dialog_x.setOnClickListener(new CloseClickListener());
        ad_progress = findViewById(R.id.on_resume_progress);
        next_icon = findViewById(R.id.next_icon);
        // The view stays hidden until ShowInterstitial.
        setVisibility(GONE);
    }

    /**
     * Posted through the saved activity so that all view changes run on the UI thread. The asset
     * views are registered on the NativeAdView before setNativeAd, which is the step that hands
     * the SDK the ad.
     */
    private void populateNativeUnifiedAdView() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                native_unified_ad_wrap.setHeadlineView(ad_headline);
                native_unified_ad_wrap.setBodyView(ad_body);
                native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
                native_unified_ad_wrap.setIconView(ad_icon);
                native_unified_ad_wrap.setMediaView(mediaView);
                ad_headline.setText(nativeUnifiedAd.getHeadline());
                ad_body.setText(nativeUnifiedAd.getBody());
                ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());
                NativeAd.Image icon = nativeUnifiedAd.getIcon();
                // A missing icon hides the icon view instead of showing an empty image.
                if (icon != null) {
                    ad_icon.setImageDrawable(icon.getDrawable());
                    ad_icon.setVisibility(VISIBLE);
                } else {
                    ad_icon.setVisibility(GONE);
                }


                native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
                // The flag is set before the callback, so a listener that calls isNativeAdLoaded
                // inside onInterstitialLoaded already sees true.
                adLoaded = true;
                adMobNativeFullScreenInterface.onInterstitialLoaded();

                StartInvalidationHandler();
            }
        });

    }

    public boolean isNativeAdLoaded() {
        return adLoaded;

    }

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();
        void onInterstitalShown();
        void onInterstitialFailedToLoad();
        void onInterstitialClosed();
        void OnNativeOpened();
    }

    class CloseClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            CloseInterstititial();
        }
    }

    /**
     * shutdown lets a load that was already submitted still run, but no new one can be queued.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();

        if(executorService!=null && !executorService.isShutdown()){
            executorService.shutdown();
        }
    }
    class ConsumeTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }

    /**
     * Order matters. The view is hidden and no longer counts as loaded, then
     * onInterstitialClosed arrives once it is already gone.
     */
    public void CloseInterstititial() {
        // Views are changed here directly rather than posted, so callers must be on the UI thread.
        // The click listeners are.
        StopInvalidationHandler();
        dialog_x.setVisibility(GONE);
        adLoaded = false;
        setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }

    /**
     * adLoaded isn't checked here, and activity must already be set by LoadNativeAd.
     * onInterstitalShown runs on the caller's thread, possibly before the posted visibility change
     * has taken effect.
     */
    public void ShowInterstitial() {
        StopInvalidationHandler();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog_x.setVisibility(VISIBLE);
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
                // A no-op listener replaces any earlier close listener, so taps on continue_view
                // do nothing while the spinner shows.
                continue_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

        // after the delay the continue view becomes clickable and closes the ad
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
        }, 3000);
    }

    /**
     * Also clears the flag when there is no ad, so after this call isNativeAdLoaded is false.
     */
    private void destroyAds() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
        adLoaded = false;
    }

    /**
     * Only VISIBLE counts. INVISIBLE and GONE both return false.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
