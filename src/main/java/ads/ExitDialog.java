/*
 * Prepares and shows the ads used when the user tries to leave: a native exit ad through
 * AdMobNativeExitDialogHelper, with a medium-rectangle AdMob banner in a full-screen dialog as the
 * fallback. Both are loaded when the object is built and again on reloadExitDialog. showExitDialog
 * toggles: a call while the native ad is showing closes everything, and otherwise it tries the
 * native ad and falls back to the banner dialog. The activity is held weakly, and the show and
 * load methods return early if it is gone or finishing.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.player.App;
import com.unity3d.player.R;

import java.lang.ref.WeakReference;

public class ExitDialog {
    /**
     * Static, so the banner that the dialog adds is the last one built by any instance.
     */
    public static AdView Adview2;
    private Dialog admobBanerDialog;
    /**
     * Set when showExitDialog runs; cleared by the dialog's dismiss listener or by the toggle
     * close path.
     */
    private boolean showedExit = false;
    private WeakReference<Activity> mActivityRef;
    private AdMobNativeExitDialogHelper adMobNativeExitDialogHelper;
    /**
     * One flag per ad: index 1 is set when the banner loads, and haveExitAd is true if any flag is
     * set.
     */
    boolean[] loadedAds;
    /**
     * Counts missed attempts; showAdmobExitBanner uses it to open the dialog after several tries
     * even without a loaded banner.
     */
    int notShowed = 0;

    public ExitDialog(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
        loadedAds = new boolean[4];
        for (int i = 0; i < loadedAds.length; i++) {
            loadedAds[i] = false;
        }
        this.loadNativeAdmob();
        this.loadAdmobBanner();
    }

    /**
     * Builds a new native helper and a new banner; the helper field is replaced and the static
     * banner field is overwritten.
     */
    public void reloadExitDialog(){
        this.loadNativeAdmob();
        this.loadAdmobBanner();
    }
    public boolean haveExitAd() {
        if (loadedAds != null) {

            for (int i = 0; i < loadedAds.length; i++) {
                if (loadedAds[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showNativeExitDialog() {
        Activity activity = mActivityRef.get();
        if (activity == null || activity.isFinishing()) {
            // Handle the case where the activity is null or finishing
            Log.w("AdMobHelper", "Activity is null or finishing. Cannot load interstitial.");
            return;
        }
        if (this.adMobNativeExitDialogHelper != null) {
            // A false return counts as one miss and falls back to the banner dialog. With no
            // helper, nothing is shown.
            boolean isShowin = adMobNativeExitDialogHelper.showInterstitialIfReady(activity, "not used");
            if (!isShowin) {
                notShowed++;
                this.showAdmobExitBanner();
            }
        }
    }

    private void loadNativeAdmob() {
        Activity activity = mActivityRef.get();

        if (activity == null || activity.isFinishing()) {
            // Handle the case where the activity is null or finishing
            Log.w("AdMobHelper", "Activity is null or finishing. Cannot load interstitial.");
            return;
        }
        // A new helper is built on each load. Its callbacks are empty here, so results show only
        // through showInterstitialIfReady and isShowed.
        this.adMobNativeExitDialogHelper = new AdMobNativeExitDialogHelper(activity);
        this.adMobNativeExitDialogHelper.setInterstitialHelperInterface(new AdMobNativeExitDialogHelper.InterstitialHelperInterface() {
            @Override
            public void OnNativeLoaded() {

            }

            @Override
            public void OnNativeLoadedFailed(LoadAdError loadAdError) {

            }

            @Override
            public void OnNativeOpened() {

            }

            @Override
            public void InterstitialClosed() {

            }

            @Override
            public void ImageUseInterstitialFinished() {

            }
        });
        this.adMobNativeExitDialogHelper.loadAllInterstitialsOnStart();
    }


    private void loadAdmobBanner() {
        Activity activity = mActivityRef.get();

        if (activity == null || activity.isFinishing()) {
            // Handle the case where the activity is null or finishing
            Log.w("AdMobHelper", "Activity is null or finishing. Cannot load interstitial.");
            return;
        }
        // The AdView is created and loaded on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Adview2 = new AdView(activity);
                Adview2.setAdUnitId("YOUR_ADMOB_EXIT_BANNER_AD_UNIT_ID");
                Adview2.setAdSize(AdSize.MEDIUM_RECTANGLE);
                AdListener anotherAdListener = new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                    }

                    @Override
                    public void onAdLoaded() {
                        // Only a successful load sets the flag; failures leave it false.
                        loadedAds[1] = true;
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }
                };
                Adview2.setAdListener(anotherAdListener);
                Adview2.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void showAdmobExitBanner() {
        Activity activity = mActivityRef.get();
        if (activity == null || activity.isFinishing()) {
            Log.w("AdMobHelper", "Activity is null or finishing. Cannot load interstitial.");
            return;
        }
        // With no banner loaded, each missed native show adds one in showNativeExitDialog and one
        // here. The counts go 0→1→2, 2→3→4 and 4→5→6 with early returns, and on the fourth try 7
        // fails the <= 5 test, so the dialog opens anyway and the count resets.
        if (!loadedAds[1] && notShowed <= 5) {
            notShowed++;
            return;
        }
        notShowed = 0;
        // The dialog is built once and shown again by later calls.
        if (admobBanerDialog == null) {
            admobBanerDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            admobBanerDialog.setContentView(R.layout.custom_exit_dialog);
            // Uses a transparent window background on a full-screen translucent theme, and the
            // window is stretched to match the screen.
            admobBanerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            admobBanerDialog.setCancelable(true);
            // Back dismisses the dialog, but a tap outside does not.
            admobBanerDialog.setCanceledOnTouchOutside(false);
            final LinearLayout linear = admobBanerDialog.findViewById(R.id.top_lin);
            Window window = admobBanerDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            // button1 dismisses the dialog, empties the banner container, sets App.onResumeFlag
            // and sends the task to the background rather than finishing the activity.
            admobBanerDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    admobBanerDialog.dismiss();
                    linear.removeAllViews();
                    App.onResumeFlag = true;
                    activity.moveTaskToBack(true);
                }
            });
            admobBanerDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If no app can handle the view intent, the exception is swallowed and the
                        // dialog still closes.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
                    } catch (ActivityNotFoundException e) {
                    }
                    admobBanerDialog.dismiss();
                }
            });
            admobBanerDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    admobBanerDialog.dismiss();
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 20);
            try {
                linear.removeAllViews();
                // addView throws if the banner still has another parent; the exception is caught
                // and printed so the dialog is still built.
                linear.addView(Adview2, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            admobBanerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Log.e("dismissTest123", "onDismiss: ");
                    // Lets the next showExitDialog open the ads again instead of taking the close
                    // path.
                    showedExit = false;
                }
            });
        }
        // Skips show while the dialog is already showing.
        if (!admobBanerDialog.isShowing()) {
            admobBanerDialog.show();
        }
    }

    public void showExitDialog() {
        try {
            // Toggle: only when the exit ad was shown and the native helper reports it is showing
            // does this call close both and return.
            if (showedExit) {
                if (adMobNativeExitDialogHelper.isShowed()) {
                    closeExitDialog();
                    showedExit = false;
                    return;
                }
            }
        } catch (NullPointerException e) {
            // Reached when no native helper exists; the method then goes on to show the exit ad.
            Log.e("CloseExitError", "showExitDialog: " + e);
        } catch (Exception ex) {
            Log.e("CloseExitError", "showExitDialog2: " + ex);
        }
        showedExit = true;
        try {
            showNativeExitDialog();
        } catch (Exception e) {
            Log.e("FBException", "showExitDialog: "+e );
        }
    }

    /**
     * Throws if no helper was created, which happens when the activity was gone at load time.
     */
    public void closeAdmobNative() {
        adMobNativeExitDialogHelper.closeNativeAdmob();
    }

    public void closeAdmobBaner() {

        if (admobBanerDialog != null) {
            admobBanerDialog.dismiss();
        }
    }

    /**
     * The banner dialog is dismissed first, then the native ad is closed.
     */
    public void closeExitDialog() {

        closeAdmobBaner();
        closeAdmobNative();
    }
}
