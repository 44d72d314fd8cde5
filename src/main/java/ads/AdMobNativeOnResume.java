/*
 * Shows an AdMob native ad as a full-screen view that resumes play after a delay, inside this
 * RelativeLayout, which stays hidden until shown. LoadNativeAd releases the current ad, builds an
 * AdLoader and starts the request on a single-thread executor. When an ad arrives, its paid events
 * are reported to Singular, and the views are filled in on the activity's UI thread, which marks
 * the ad loaded and starts a 59-minute timer that clears that mark. ShowInterstitial makes the
 * view visible and first shows a progress indicator. After three seconds it swaps in a next icon
 * and lets continue_view close the view. Closing hides the view and notifies the listener.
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdMobNativeOnResume extends RelativeLayout  {
    private NativeAd nativeUnifiedAd;
    AdLoader.Builder builder;
    private String nativeAdID;
    private Activity activity;
    private NativeAdView native_unified_ad_wrap;
    TextView ad_headline,ad_body,ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    View ad_content_wrap;
    View ad_progress,next_icon;
    /**
     * True only after populateNativeUnifiedAdView binds an ad. It is cleared by the invalidation
     * runnable, by closing and by destroyAds, which also runs at the start of every load.
     */
    boolean adLoaded=false;
    private View main_view_wrapper;
    View dialog_x;
    View continue_view;
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    public interface AdMobNativeFullScreenInterface{
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad();
        void onInterstitalShown();
        void onInterstitialClosed();
        void OnNativeOpened();




    }
    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }


    public AdMobNativeOnResume(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeOnResume(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeOnResume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public static long interstitialBlockTime = 2000;
    AdLoader adLoader;
    /**
     * A no-argument Handler is bound to the looper of the thread that constructs this view, and
     * the invalidation runnable runs on that thread.
     */
    Handler handlerForAdmobInvalidation=new Handler();
    Runnable runnableForAdmobInvalidation= new InvalidationRunnable();
    class InvalidationRunnable implements Runnable{
        @Override
        public void run() {
            adLoaded=false;
        }
    }
    /**
     * A delay in milliseconds for postDelayed: 3540000 ms is 59 minutes.
     */
    long timeForAdmobInvalidation=3540000;
    /**
     * Every successful population calls this, posting the runnable that clears adLoaded once the
     * delay has passed.
     */
    private void StartInvalidationHandler(){
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation,timeForAdmobInvalidation);
    }
    private void StopInvalidationHandler(){
    }
    public void LoadNativeAd(Activity activityParam, String adID){
        // The previous ad is released and adLoaded cleared before the null check, so a call with a
        // null activity still drops the old ad but starts no new request.
        destroyAds();
        Log.e("interstitialTest123","567 " );
        if(activityParam!=null){
            activity = activityParam;
            nativeAdID=adID;
            // The activity stored here is later used by populateNativeUnifiedAdView and
            // ShowInterstitial to reach the UI thread, so those methods need a prior call with a
            // non-null activity.
            builder = new AdLoader.Builder(activity, nativeAdID);
            builder.forNativeAd(new NativeAdLoadedListener());
            NativeAdOptions adOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder()
                    .setVideoOptions(new com.google.android.gms.ads.VideoOptions.Builder()
                            .setStartMuted(true)
                            .build())
                    .build();

            builder.withNativeAdOptions(adOptions);
            Log.e("interstitialTest123","778 " );
            AdListener adListener=new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // When the SDK reports that the ad's full-screen content has closed, this view
                    // is closed too, so the listener also receives onInterstitialClosed.
                    CloseInterstititial();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // Requires the listener to be set, like the other callbacks here, because none
                    // of them is null-checked.
                    adMobNativeFullScreenInterface.OnNativeOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("interstitialTest123","onAdLoaded 777ff: " );
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    Log.e("interstitialTest123","onAdFailedToLoad 135ff: "+loadAdError );

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            };
            adLoader = builder.withAdListener(adListener).build();
            // Copied into a final local so the task loads this call's loader even if a later call
            // replaces the adLoader field before the task runs.
            final AdLoader loader = adLoader;
            // The request runs on the single-thread executor, so back-to-back loads start in the
            // order they were called. This fails once onDestroy has shut the executor down.
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    loader.loadAd(new AdRequest.Builder().build());
                    StopInvalidationHandler();
                }
            });
        }
    }
    private void init(){
        View v;

        // Both branches inflate the same layout into this view and differ only in the log line, so
        // orientation does not change what is displayed.
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            v = inflate(context, com.unity3d.player.R.layout.native_on_resume, this);
            Log.e("OrientNative","ORIENTATION_PORTRAIT");

        } else {
            v = inflate(context, com.unity3d.player.R.layout.native_on_resume, this);
            Log.e("OrientNative","ORIENTATION_LANDSCAPE");
        }
        main_view_wrapper= v.findViewById(com.unity3d.player.R.id.main_view_wrapper);
        main_view_wrapper.setOnTouchListener(new TouchBlockListener());
        native_unified_ad_wrap=v.findViewById(com.unity3d.player.R.id.native_unified_ad_wrap);
        ad_headline=v.findViewById(com.unity3d.player.R.id.ad_headline);
        // Putting the text views in the selected state is what lets a TextView with marquee
        // ellipsizing scroll text that is too long for it.
        ad_headline.setSelected(true);
        ad_body=v.findViewById(com.unity3d.player.R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action=v.findViewById(com.unity3d.player.R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon=v.findViewById(com.unity3d.player.R.id.ad_icon);
        mediaView = v.findViewById(com.unity3d.player.R.id.media_view);
        // Found on this view rather than on v, which is equivalent because the layout was inflated
        // into this view.
        ad_content_wrap=findViewById(com.unity3d.player.R.id.ad_content_wrap);
        dialog_x=findViewById(com.unity3d.player.R.id.tap_to_continue_label);
        continue_view=findViewById(com.unity3d.player.R.id.continue_view);
        // tap_to_continue_label closes the view as soon as it is tapped, with no delay, unlike
        // continue_view.
        dialog_x.setOnClickListener(new CloseClickListener());
        ad_progress=findViewById(com.unity3d.player.R.id.on_resume_progress);
        next_icon=findViewById(com.unity3d.player.R.id.next_icon);

        // Hidden at construction until ShowInterstitial makes it visible.
        setVisibility(GONE);
    }
    Context context;
    class CloseClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            CloseInterstititial();

        }
    }
    class TouchBlockListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }

    /**
     * Destroying and dropping the reference lets the SDK free the ad's resources. Clearing
     * adLoaded keeps a destroyed ad from being reported as showable.
     */
    private void destroyAds(){
        if(nativeUnifiedAd!=null){
            nativeUnifiedAd.destroy();
            nativeUnifiedAd=null;
        }
        adLoaded=false;
    }
    private final ExecutorService executorService=Executors.newSingleThreadExecutor();
    /**
     * After shutdown the executor rejects new tasks, so onDestroy must be the last call on this
     * view.
     */
    public void onDestroy(){
        StopInvalidationHandler();
        destroyAds();
        if(executorService!=null&&!executorService.isShutdown())executorService.shutdown();
    }
    public boolean isNativeAdLoaded(){
        return adLoaded;
    }
    class FullScreenAdListener extends AdListener {
        FullScreenAdListener() {
            Log.e("interstitialTest123","889 " );
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            Log.e("interstitialTest123","onAdFailedToLoad 135ff: "+loadAdError );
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
            Log.e("interstitialTest123","onAdLoaded 777ff: " );
        }
    }
    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.e("interstitialTest123","native ad loaded 135 fff: " );
            // Called by the SDK for each delivered ad. The previous ad was already destroyed at
            // the start of LoadNativeAd.
            nativeUnifiedAd=nativeAd;
            nativeUnifiedAd .setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Micros are converted to currency units, so 1500000 micros is reported as 1.5
                    // in the ad's currency.
                    Singular.adRevenue(new SingularAdData(
                            "AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0));
                }
            });

            populateNativeUnifiedAdView();
        }
    }
    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }
    private void populateNativeUnifiedAdView(){

        // Posted to the UI thread because the load callback may arrive on another thread and view
        // updates must run on the UI thread.
        activity.runOnUiThread(new Runnable(){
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
                NativeAd.Image icon=nativeUnifiedAd.getIcon();
                if(icon!=null) {
                    ad_icon.setImageDrawable(icon.getDrawable());
                    ad_icon.setVisibility(View.VISIBLE);
                }
                else ad_icon.setVisibility(View.GONE);

                // Asset views are registered before setNativeAd, which binds the ad to those
                // views.
                native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
                // The ad is marked loaded and the listener notified only after binding, so a
                // listener that shows immediately gets a filled view.
                adLoaded=true;
                adMobNativeFullScreenInterface.onInterstitialLoaded();
                StartInvalidationHandler();
            }});
    }
    /**
     * Hides the close label and the whole view and clears adLoaded. The ad object itself is
     * released only by the next load or by onDestroy.
     */
    public void CloseInterstititial(){
        StopInvalidationHandler();
        dialog_x.setVisibility(View.GONE);
        adLoaded=false;
        setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }
    /**
     * Does not check adLoaded, so callers should check isNativeAdLoaded before calling this.
     */
    public void ShowInterstitial(){
        StopInvalidationHandler();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog_x.setVisibility(View.VISIBLE);
            }
        });

        // Unlike the view changes around it, this callback runs directly on the calling thread
        // rather than being posted to the UI thread.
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
                // For the first three seconds, tapping continue_view does nothing while the
                // progress indicator is visible.
                continue_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


            }});
        // A no-argument Handler needs a looper on the calling thread. After 3000 ms it posts the
        // swap to the UI thread that hides the progress indicator, shows the next icon and makes
        // continue_view close the view.
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {


                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad_progress.setVisibility(View.GONE);
                        next_icon.setVisibility(View.VISIBLE);
                        continue_view.setOnClickListener(new CloseClickListener());
                    }});

            }

        }, 3000);//3 seconds

    }
    public boolean isVisible(){
        return getVisibility()==VISIBLE;
    }
}
