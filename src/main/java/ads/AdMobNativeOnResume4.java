/*
 * A full-screen overlay layout that loads one AdMob native ad, binds it into the inflated views
 * and reports its lifecycle through AdMobNativeFullScreenInterface. LoadNativeAd builds an
 * AdLoader and runs the load on a single-thread executor. NativeAdLoadedListener then stores the
 * ad, attaches revenue reporting and binds the assets on the UI thread, which sets adLoaded and
 * schedules a reset 59 minutes later. ShowInterstitial reveals the overlay and enables the
 * continue button after three seconds, and CloseInterstititial hides it again. Call the interface
 * setter before loading, because every callback calls the interface without a null check.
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

public class AdMobNativeOnResume4 extends RelativeLayout
{
    public static long interstitialBlockTime = 2000; //2 SEC
    private Activity activity;
    private String nativeAdID;
    AdLoader.Builder builder;
    Context context;
    AdLoader adLoader;
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    /**
     * Set to true only after the assets are bound on the UI thread. It is cleared by destroyAds,
     * CloseInterstititial and AdLoadedResetTask.
     */
    boolean adLoaded = false;
    private NativeAdView native_unified_ad_wrap;
    private NativeAd nativeUnifiedAd;
    TextView ad_headline;
    TextView ad_body;
    TextView ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    View ad_progress;
    View dialog_x;
    View continue_view;
    View next_icon;
    /**
     * new Handler() binds to the looper of the thread that constructs this view, so the reset task
     * runs on that thread.
     */
    Handler handlerForAdmobInvalidation =  new Handler();
    Runnable runnableForAdmobInvalidation = new AdLoadedResetTask();
    /**
     * 59 * 60 * 1000 = 3,540,000 ms between binding an ad and clearing adLoaded.
     */
    long timeForAdmobInvalidation = 59 * 60 * 1000L; // 59 mins


    private View main_view_wrapper;

    View ad_content_wrap;
    /**
     * A single worker thread, so loadAd calls run one at a time in the order they were submitted.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Only clears the flag, so isNativeAdLoaded reports false. The bound ad is not destroyed and
     * the overlay's visibility is unchanged.
     */
    class AdLoadedResetTask implements Runnable{
        @Override
        public void run() {
            adLoaded = false;
        }
    }


    /**
     * Every constructor stores the context before init(), because init inflates the layout with
     * it.
     */
    public AdMobNativeOnResume4(Context context)
    {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeOnResume4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeOnResume4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void StopInvalidationHandler()
    {
    }

    private void StartInvalidationHandler()
    {
        StopInvalidationHandler();
        // Called once for each ad that binds, so each successful load schedules its own reset.
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation,timeForAdmobInvalidation);
    }


     /**
      * Must be set before LoadNativeAd or ShowInterstitial, since the listeners and show/close
      * paths call it directly.
      */
     public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface)
     {
         this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
     }


    public void  LoadNativeAd(Activity activity, String native_ad_id)
    {
        // Releases any earlier ad and clears adLoaded first, so isNativeAdLoaded is false until
        // the new ad binds. With a null activity, this release is the only effect.
        destroyAds();
        Log.e("interstitialTest123","567 " );
        if(activity != null)
        {
             this.activity = activity;
             nativeAdID    = native_ad_id;
             builder       = new AdLoader.Builder(this.activity,nativeAdID);
             builder.forNativeAd(new NativeAdLoadedListener());
             // Video assets start muted.
             VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
             NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
             builder.withNativeAdOptions(adOptions);
             Log.e("interstitialTest123","778 " );
             // Forwards open, close and load failure to the interface. A successful load is
             // reported from NativeAdLoadedListener instead, once the views are populated.
             adLoader  = builder.withAdListener(new AdListener() {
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
                     Log.e("interstitialTest123","onAdLoaded 777ff: ");
                 }

                 @Override
                 public void onAdFailedToLoad(LoadAdError loadAdError) {
                     super.onAdFailedToLoad(loadAdError);
                     adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                     Log.e("interstitialTest123","onAdFailedToLoad 135ff: " +  loadAdError);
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
             // The task captures this final copy, so a later LoadNativeAd that replaces adLoader
             // does not change which loader this task uses.
             final AdLoader loader = adLoader;

             Runnable runnableCode = new Runnable() {
                 @Override
                 public void run() {
                     loader.loadAd(new AdRequest.Builder().build());
                     StopInvalidationHandler();
                 }
             };
             // The load starts off the calling thread. Results arrive through the listeners, not
             // through a return value.
             executorService.submit(runnableCode);
        }
    }


    /**
     * Both branches inflate the same layout with this view as the parent; only the log text
     * differs.
     */
    private void init()
    {
        View view;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = View.inflate(context, R.layout.native_on_resume, this);
            Log.e("OrientNative","ORIENTATION_PORTRAIT");
        }else{
            view = View.inflate(context, R.layout.native_on_resume, this);
            Log.e("OrientNative","ORIENTATION_LANDSCAPE");
        }

        main_view_wrapper = view.findViewById(R.id.main_view_wrapper);
        main_view_wrapper.setOnTouchListener(new TouchBlockListener());
        native_unified_ad_wrap = view.findViewById(R.id.native_unified_ad_wrap);
        ad_headline = view.findViewById(R.id.ad_headline);
        // For a TextView whose layout enables marquee, selection is what makes the text scroll.
        ad_headline.setSelected(true);
        ad_body = view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = view.findViewById(R.id.ad_icon);
        mediaView = view.findViewById(R.id.media_view);
        // These lookups use this view's own findViewById, which finds the same tree because the
        // layout was inflated into this.
        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        dialog_x = findViewById(R.id.tap_to_continue_label);
        continue_view = findViewById(R.id.continue_view);
        dialog_x.setOnClickListener(new CloseClickListener());
        ad_progress = findViewById(R.id.on_resume_progress);
        next_icon = findViewById(R.id.next_icon);
        // The overlay stays hidden until ShowInterstitial.
        setVisibility(View.GONE);
    }

    /**
     * Ends this object's use: after shutdown the executor rejects any further load submitted by
     * LoadNativeAd.
     */
    public void onDestroy()
    {
        StopInvalidationHandler();
        destroyAds();
        if (executorService != null && !executorService.isShutdown())
        {
            executorService.shutdown();
        }
    }

    /**
     * Releases the SDK ad's resources and clears the flag; it does not change any view's
     * visibility.
     */
    private void destroyAds()
    {
        if (nativeUnifiedAd != null)
        {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
        adLoaded = false;
    }

    // Consumes every touch so it does not reach the views behind the overlay.
    class TouchBlockListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    /**
     * Shared by dialog_x from the start and by continue_view once the show delay has passed.
     */
    class CloseClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            CloseInterstititial();
        }
    }

    class InterstitialAdListener extends AdListener
    {
        InterstitialAdListener()
        {
            Log.e("interstitialTest123", "889 ");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
             super.onAdFailedToLoad(loadAdError);
             adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            Log.e("interstitialTest123","onAdFailedToLoad 135ff: " +  loadAdError);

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
            Log.e("interstitialTest123","onAdLoaded 777ff: ");
        }
    }


    class VideoEndCallback extends VideoController.VideoLifecycleCallbacks
    {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    /**
     * The SDK calls this when a native ad arrives. The ad is stored before binding because
     * populateNativeUnifiedAdView reads the field.
     */
    class NativeAdLoadedListener  implements  NativeAd.OnNativeAdLoadedListener
    {
        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            nativeUnifiedAd = nativeAd;
            nativeUnifiedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // The value is converted from micros, e.g. 2,500 micros / 1,000,000.0 = 0.0025
                    // in the reported currency.
                    Singular.adRevenue(new SingularAdData("AdMob",
                            adValue.getCurrencyCode(),
                            adValue.getValueMicros()/1000000.0));
                }
            });

            populateNativeUnifiedAdView();
        }
    }




    /**
     * Runs on the UI thread through the activity stored by LoadNativeAd, because it touches views.
     */
    private void populateNativeUnifiedAdView()
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The asset views are registered on the NativeAdView before setNativeAd, so the
                // SDK knows which views show which asset.
                native_unified_ad_wrap.setHeadlineView(ad_headline);
                native_unified_ad_wrap.setBodyView(ad_body);
                native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
                native_unified_ad_wrap.setIconView(ad_icon);
                native_unified_ad_wrap.setMediaView(mediaView);

                // Populate a NativeAdView with the ad's assets.
                ad_headline.setText(nativeUnifiedAd.getHeadline());
                ad_body.setText(nativeUnifiedAd.getBody());
                ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());
                NativeAd.Image icon = nativeUnifiedAd.getIcon();
                if (icon != null) {
                    ad_icon.setImageDrawable(icon.getDrawable());
                    ad_icon.setVisibility(View.VISIBLE);
                } else {
                    // With no icon the view is hidden, so an icon from an earlier ad is not left
                    // showing.
                    ad_icon.setVisibility(View.GONE);
                }
                native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);

                // The flag is set before onInterstitialLoaded, so a listener that checks
                // isNativeAdLoaded inside that callback sees true.
                adLoaded = true;
                adMobNativeFullScreenInterface.onInterstitialLoaded();
                StartInvalidationHandler();
            }
        });

    }



    /**
     * Reflects binding state only: false again after a close, a new load or the 59-minute reset.
     */
    public boolean isNativeAdLoaded()
    {
         return  adLoaded;
    }

    /**
     * Changes view visibility directly, so it must be called on the UI thread. The view is hidden
     * and adLoaded cleared before onInterstitialClosed fires.
     */
    public void CloseInterstititial()
    {
        StopInvalidationHandler();
        dialog_x.setVisibility(GONE);
        // The view is hidden and adLoaded cleared before onInterstitialClosed fires, so a new load
        // can start from that callback.
        adLoaded = false;
        setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }


    /**
     * Does not check adLoaded. The view changes are posted to the UI thread, while
     * onInterstitalShown runs on the calling thread and may fire before the overlay is visible.
     */
    public void ShowInterstitial()
    {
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
                // Taps on the continue view are ignored until the delay below has passed.
                continue_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

        // new Handler() uses the calling thread's looper and throws if that thread has none. After
        // 3000 ms the progress indicator is hidden, the next icon shown and continue_view made to
        // close the overlay.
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
        },3000);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false.
     */
    public boolean isVisible(){
        if(this.getVisibility() == VISIBLE)
        {
            return  true;
        }else{
            return  false;
        }

    }

    /**
     * Callbacks may arrive on the SDK's threads or the UI thread. Only onInterstitialLoaded is
     * always delivered on the UI thread.
     */
    public interface AdMobNativeFullScreenInterface {
        void onInterstitialClosed();
        void onInterstitalShown();
        void OnNativeOpened();
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad();
    }
}
