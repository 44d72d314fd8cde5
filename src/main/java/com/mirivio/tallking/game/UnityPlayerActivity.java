/*
 * Hosts the Unity game view in one Android activity and bridges it to native services: ads,
 * billing, Google Play Games, Flurry and Answers analytics, local reminder alarms and a floating
 * widget service. Most public methods take a single string, and results go back through
 * UnityPlayer.UnitySendMessage to game objects such as "Ads", "Selling", "GoogleGames" and "_LNG".
 * State is shared with the game through the package's ".v2.playerprefs" SharedPreferences, which
 * Unity's PlayerPrefs also use. onStop schedules one reminder alarm from the saved need values.
 * onResume cancels that alarm and stops the widget service, and onPause may start the widget
 * again.
 */
package com.mirivio.tallking.game;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ComponentActivity;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.googleplaygamesframework.GoogleGamesManager;
import com.unity3d.player.googleplaygamesframework.IGoogleGames;

import ads.AdLoaderHelper;
import ads.IAds;
import ads.IAudioAds;
import ads.applovinmax.AppLovinAdManager;
import ads.applovinmax.AppLovinMaxInterface;
import ads.odeeo.OdeeoAdsManager;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import me.leolin.shortcutbadger.ShortcutBadger;
import selling.ISelling;
import selling.SellingManager;

public class UnityPlayerActivity extends ComponentActivity
    implements IGoogleGames , IAudioAds , ISelling , IAds , AppLovinMaxInterface
{

  /**
   * Premium switch: when true, interstitials and banners are skipped and a first start grants
   * 500000 coins instead of 200.
   */
  private boolean               f_PRO                         = false ;
  /**
   * Gates interstitials and rewarded video; when false, Init_Interstitial_ADS returns early and
   * ADM_rew_video stays null.
   */
  private boolean               ADS_INT_ENABLED               = true ;
  /**
   * Persisted as "tipReklama", 0 or 1, drawn once on the first start; the shown code only stores
   * it.
   */
  private int                   tipReklama                    = 0 ;
  /**
   * Static so that every instance of this activity shares the one player built in onCreate.
   */
  protected static UnityPlayer  mUnityPlayer ;
  private AdView                mAdView ;
  private AdRequest             adRequest ;
  Context                       appCon ;
  String                        locale ;
  Context                       mContext ;
  /**
   * Wall-clock millis of the last ad event; 0 means none yet, which lets the first interstitial
   * through at once.
   */
  public static long            lasttime ;
  /**
   * Minimum gap in ms between interstitials; reklame_nono_timer raises it to 50000 and later to
   * 80000, and being static it keeps its value for the process's lifetime.
   */
  private static long           vremeCekanja                  = 40000 ;
  /**
   * Count of interstitial slots granted by reklame_nono_timer; above 5 the gap becomes 80000 ms.
   */
  private static int            brojReklama                   = 0 ;

  private String                _notifTitle                   = "Talking" ;
  private long                  _notifDelay ;
  private String                _notifMessage ;
  /**
   * PrikaziChatHead is stored under the "PushNotif" key, and PrikaziNotif under the "FloatNotif"
   * key held by PushNotif_string, so game code must use the same pairing.
   */
  private String                FloatNotif_string             = "PushNotif" ;                                     // preko
                                                                                                                   // Unity
                                                                                                                 // slaze
                                                                                                                 // Settings
                                                                                                                 // - namerno naopako
                                                                                                                 // zato stoji na Float -
                                                                                                                 // a
                                                                                                                 // ucitava sa
                                                                                                                 // PushNotif
  private String                PushNotif_string              = "FloatNotif" ;
  /**
   * Integer.valueOf parses "01008" as decimal 1008; the same request code must be used when
   * scheduling and cancelling, or the alarm cannot be found again.
   */
  public static int             _notifID                      = Integer.valueOf ( "01008" ) ;
  /**
   * Null when ADS_INT_ENABLED is false, which is why the lifecycle methods check it before
   * pausing, resuming or destroying it.
   */
  private RewardedVideoAd       ADM_rew_video ;
  /**
   * Rebuilt on each onPause; it targets srvFloatingWidget, the service onResume stops.
   */
  private Intent                pomIntent ;


  /**
   * True only when the device or the target SDK is below 23; it is the third condition for
   * starting the widget in onPause.
   */
  boolean                       canShowFLoat                  = false ;
  String                        ADM_IDINTERSTITIAL            = "YOUR_INTERSTITIAL_AD_UNIT_ID" ;
  String                        ADM_REW_VIDEO                 = "YOUR_REWARDED_VIDEO_AD_UNIT_ID" ;

  /**
   * Static: the reward position handed to ShowRewardVide0, sent back to Unity when onRewarded
   * fires.
   */
  private static String         videoPozicija                 = "" ;
  RelativeLayout                layout ;
  /**
   * Whether onStop schedules a reminder; reread from prefs on each onStop.
   */
  boolean                       PrikaziNotif                  = true ;
  /**
   * Set by outside calls to ShowBanner and cleared by outside calls to HideBanner; "loc" calls
   * only read it.
   */
  boolean                       f_ShowBanners                 = false ;
  private boolean               PrikaziChatHead               = true ;
  /**
   * Cleared just before an ad is shown and set again in onResume, so a pause caused by an ad does
   * not start the widget service.
   */
  boolean                       dozvola_za_chathead           = true ;
  /**
   * Static and null in premium mode or when ads are disabled.
   */
  static public InterstitialAd         ADM_interstitialAd ;
  /**
   * Holds the argument of ImaLiVideoReward until its UI-thread runnable sends it to Unity.
   */
  String subjectX ;
  RelativeLayout.LayoutParams   params_BAN ;


  @Override
  protected void onCreate ( Bundle savedInstanceState )
  {
    // A window feature has to be requested before setContentView, which runs further down.
    requestWindowFeature ( Window.FEATURE_NO_TITLE ) ;
    super.onCreate ( savedInstanceState ) ;


    // Crash reporting starts before the Unity player is created, so failures during setup are
    // reported too.
    Fabric.with ( this , new Crashlytics ( ) ) ;

    mContext = getApplicationContext ( ) ;


    locale = mContext.getResources ( ).getConfiguration ( ).locale.getCountry ( ) ;


    // Uses a 32-bit window surface for the Unity view.
    getWindow ( ).setFormat ( PixelFormat.RGBX_8888 ) ;

    mUnityPlayer = new UnityPlayer ( this ) ;
    // _activity is taken from UnityPlayer.currentActivity after the player is built; makeToast
    // uses it.
    _activity = UnityPlayer.currentActivity ;
    setContentView ( R.layout.main_activity ) ;
    ( (RelativeLayout)findViewById ( R.id.for_unity ) ).addView ( mUnityPlayer , new ViewGroup.LayoutParams ( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT ) ) ;

    Context context = UnityPlayer.currentActivity.getApplicationContext ( ) ;

    // The same file the game reads as PlayerPrefs, so keys written here are visible to Unity code.
    SharedPreferences unityPlayerPrefs = context.getSharedPreferences ( context.getPackageName ( ) + ".v2.playerprefs" ,
        Context.MODE_PRIVATE ) ;


    // Reset to "Ne" on every start; nothing in this activity writes another value.
    unityPlayerPrefs.edit ( ).putString ( "ImaProdaja" , "Ne" ).commit ( ) ;

    int version = mContext.getApplicationInfo ( ).targetSdkVersion ;
    // Example: a device on API 28 with targetSdkVersion 28 takes this branch and reports "false";
    // a device on API 22 takes the else branch and reports "true".
    if ( Build.VERSION.SDK_INT >= 23 && version >= 23 )
    {
      canShowFLoat = false ;
      unityPlayerPrefs.edit ( ).putString ( "imaFloatingIcon" , "false" ).commit ( ) ;
    }
    else
    {
      canShowFLoat = true ;
      unityPlayerPrefs.edit ( ).putString ( "imaFloatingIcon" , "true" ).commit ( ) ;
    }
    // Reading with default "true" and writing back normalises the stored value to "true" or
    // "false", and stores "true" on the first start.
    PrikaziNotif = unityPlayerPrefs.getString ( PushNotif_string , "true" ).equalsIgnoreCase ( "true" ) ;
    unityPlayerPrefs.edit ( ).putString ( PushNotif_string , "" + PrikaziNotif ).commit ( ) ;

    PrikaziChatHead = unityPlayerPrefs.getString ( FloatNotif_string , "true" ).equalsIgnoreCase ( "true" ) ;
    unityPlayerPrefs.edit ( ).putString ( FloatNotif_string , "" + PrikaziChatHead ).commit ( ) ;

    Log.e ( "ch!!!" , unityPlayerPrefs.getString ( PushNotif_string , "test" ) ) ;

    // -1 marks a first start. nextInt(100) gives 0..99; values 51..99 (49 of them) pick 0 and
    // 0..50 (51 of them) pick 1, and the choice is stored so later starts reuse it.
    tipReklama = unityPlayerPrefs.getInt ( "tipReklama" , -1 ) ;
    if ( tipReklama < 0 )
    {
      Random rand = new Random ( ) ;
      int rnd = rand.nextInt ( 100 ) ;
      if ( rnd > 50 )
        tipReklama = 0 ;
      else
        tipReklama = 1 ;
      unityPlayerPrefs.edit ( ).putInt ( "tipReklama" , tipReklama ).commit ( ) ;
      Log.e ( "tipReklama" , "" + tipReklama ) ;
    }

    // -1 means the key is missing, so starting coins are written only once; a stored 0 is kept.
    int coins = unityPlayerPrefs.getInt ( "coins" , -1 ) ;
    if ( coins == -1 )
    { // ako prvi put ucitava app
      if ( f_PRO ) // ako je full verzija
        coins = 500000 ;
      else
        coins = 200 ;

      unityPlayerPrefs.edit ( ).putInt ( "coins" , coins ).commit ( ) ;
    }


    // Ads are set up before the banner overlay is added and before the other managers start.
    Init_Interstitial_ADS ( ) ;
    CreateBanners ( ) ;

    GoogleGamesManager.getInstance ( ).initGoogleGames ( this , this ) ;
    try
    {
      // Audio ad failures are caught and printed so the rest of onCreate still runs.
      OdeeoAdsManager.getInstance ( ).createOdeeoAudioAds ( this , this ) ;
    }
    catch ( Exception e )
    {
      e.printStackTrace ( ) ;
    }

    AdLoaderHelper.getInstance ( ).startWithLoadingAds ( this ) ;
    ( (ConnectivityManager)getSystemService ( Context.CONNECTIVITY_SERVICE ) ).registerNetworkCallback (
        new NetworkRequest.Builder ( ).build ( ) , networkCallback ) ;
    // The system reports a connected network at once; an offline start is reported here, so the
    // first value, which the observers skip, is always the state at start.
    if ( !AppLovinAdManager.isNetworkAvailable ( this ) )
      connectivity ( false ) ;

    // Gives the Unity view input focus so keys and touches reach it after the overlay layouts are
    // added.
    mUnityPlayer.requestFocus ( ) ;

    SellingManager.getInstance ( ).initSelling ( this , this ) ;
    
    
    //postavimo jezik
    try
    {
      // Sends the language string resource to the "_LNG" game object; if the resource is missing,
      // "local_en" is sent instead.
      UnityPlayer.UnitySendMessage ( "_LNG" , "SetLanguage" ,  getResources ( ).getString ( R.string.language_set ) ) ;
      Log.e ( "Postavio drugi" , "Postavio drugi" ) ;
    }
    catch ( Resources.NotFoundException e1 )
    {
      UnityPlayer.UnitySendMessage ( "_LNG" , "SetLanguage" , "local_en" ) ;
      Log.e ( "Postavio eng" , "Postavio eng" ) ;
      e1.printStackTrace ( ) ;
      
    }

  }


  @Override
  protected void onStart ( )
  {
    super.onStart ( ) ;
    // Init and session start run on every onStart, not only on the first.
    FlurryAgent.init ( this , "YOUR_FLURRY_API_KEY" ) ;
    FlurryAgent.onStartSession ( this , "YOUR_FLURRY_API_KEY" ) ;

  }


  @Override
  protected void onStop ( )
  {

    // Stores the stop time in seconds; SpremiNotifikaciju, called below, uses it as the base for
    // every need estimate.
    SharedPreferences unityPlayerPrefs = mContext.getSharedPreferences (
        mContext.getPackageName ( ) + ".v2.playerprefs" , Context.MODE_PRIVATE ) ;
    unityPlayerPrefs.edit ( )
        .putLong ( "timeOnSaveSTOJA" , System.currentTimeMillis ( ) / 1000 ).commit ( ) ;


    // Both flags are reread because the game may have changed them through PlayerPrefs while
    // running.
    PrikaziNotif = unityPlayerPrefs.getString ( PushNotif_string , "true" )
        .equalsIgnoreCase ( "true" ) ;
    PrikaziChatHead = unityPlayerPrefs.getString ( FloatNotif_string , "true" )
        .equalsIgnoreCase ( "true" ) ;


    if ( PrikaziNotif )
      SpremiNotifikaciju ( mContext ) ;
    super.onStop ( ) ;
  }

  private long DateTimeNowInSec ( )
  {
    return System.currentTimeMillis ( ) / 1000 ;
  }

  /**
   * Picks the next reminder time and type from the saved game state, stores the type as
   * "notifikacijaTip" and sets one RTC_WAKEUP alarm to NotifReceiver. Need times are estimated
   * from the stop time, two fixed daily times are added, and the earliest time more than two
   * minutes ahead is chosen. Static, so it needs only a Context.
   */
  public static void SpremiNotifikaciju (Context context ) {
    SharedPreferences unityPlayerPrefs = context.getSharedPreferences (
        context.getPackageName ( ) + ".v2.playerprefs" , Context.MODE_PRIVATE ) ;

    // 0 when onStop never ran, which makes every need estimate a small offset from the epoch and
    // so never more than two minutes ahead.
    long _timeOnSave = unityPlayerPrefs.getLong ( "timeOnSaveSTOJA" , 0 ) ;
    long timeNow = System.currentTimeMillis ( ) / 1000 ;


    float play_value = unityPlayerPrefs.getFloat ( "playValue" , 0 ) ;
    float eat_value = unityPlayerPrefs.getFloat ( "eatValue" , 0 ) ;
    float wc_value = unityPlayerPrefs.getFloat ( "wcValue" , 0 ) ;
    float sleep_value = unityPlayerPrefs.getFloat ( "sleepValue" , 0 ) ;
    boolean _isAwake = unityPlayerPrefs.getInt ( "isAwake" , 0 ) != 0 ;


    boolean _bio_novcic = unityPlayerPrefs.getBoolean ( "daoNagradu" , false ) ;
    int nagradnavrednost = unityPlayerPrefs.getInt ( "DayOffer" , 0 ) ;

    Log.e ( "---> " , "! " ) ;
    Log.e ( "---> _timeOnSave" , "! " + _timeOnSave ) ;
    Log.e ( "--->  play_value" , "! " + play_value ) ;
    Log.e ( "---> _eat_value" , "! " + eat_value ) ;
    Log.e ( "---> _wc_value" , "! " + wc_value ) ;
    Log.e ( "---> _sleep_value" , "! " + sleep_value ) ;
    Log.e ( "---> _isAwake" , "! " + _isAwake ) ;

    Log.e ( "---> time now" , "! " + timeNow ) ;
    Log.e ( "---> DayOffer" , "! " + nagradnavrednost ) ;
    Log.e ( "---> daoNagradu" , "! " + _bio_novcic ) ;


    // Slots 0..3 hold per-need times in seconds and slots 4 and 5 the 13:05 and 20:05 times of
    // today; the order matters because etaBeforeSort is matched by index.
    long[] eta = { 0 , 0 , 0 , 0 , 0 , 0 } ;
    // play
    eta[0] = _timeOnSave + (long)( ( 45f * play_value ) ) ;
    // eat
    eta[1] = _timeOnSave + (long)( ( 40f * eat_value ) ) ;
    // wc
    eta[2] = _timeOnSave + (long)( ( 30f * wc_value ) ) ;
    // sleep
    eta[3] = _timeOnSave + (long)( ( 35f * sleep_value ) ) ;

    //ako nije budan
    if ( !_isAwake ) // nije budan
    {
      // While asleep, the sleep slot counts toward waking instead: for sleepValue 80 it is save +
      // 15 * 20 = save + 300 seconds.
      eta[3] = _timeOnSave + (long)( ( 15f * ( 100f - sleep_value ) ) ) ;

    }


    Log.e ( "---> eta" , "! " ) ;
    Log.e ( "--->  play_value eta" , "! " + eta[0] ) ;
    Log.e ( "---> _eat_value eta" , "! " + eta[1] ) ;
    Log.e ( "---> _wc_value eta" ,

    "! " + eta[2] ) ;
    Log.e ( "---> _sleep_value" , "! " + eta[3] ) ;

    DateFormat df = new SimpleDateFormat ( "EEE yyyy/MM/dd HH:mm:ss" ) ;
    Log.e ( "---> eta" , "! date" ) ;

    Log.e (

    "--->  play_value eta" , "! " + df.format ( new Date ( eta[0] * 1000 ).getTime ( ) ) ) ;
    Log.e ( "---> _eat_value eta" , "! " + df.format ( new Date ( eta[1] * 1000 ).getTime ( ) ) ) ;
    Log.e ( "---> _wc_value eta" , "! " + df.format ( new Date ( eta[2] * 1000 ).getTime ( ) ) ) ;
    Log.e ( "---> _sleep_value" , "! " + df.format ( new Date ( eta[3] * 1000 ).getTime ( ) ) ) ;


    // setdate keeps today's date and the current milliseconds; only hour, minute and second are
    // set below.
    Calendar setnow = Calendar.getInstance ( ) ;
    Calendar setdate = Calendar.getInstance ( ) ;


    // danas u 13h ili u 20h
    setdate.set ( Calendar.HOUR_OF_DAY , 13 ) ;
    setdate.set ( Calendar.MINUTE , 05 ) ;
    setdate.set ( Calendar.SECOND , 00 ) ;

    // A time already past today stores 0, which then never wins because 0 minus now is negative.
    long diff = setdate.getTimeInMillis ( ) - setnow.getTimeInMillis ( ) ;
    if ( diff <= 0 )
    {
      eta[4] = 0 ;
    }
    else
    {
      eta[4] = ( setdate.getTimeInMillis ( ) / 1000 ) ;
    }

    // Minute and second stay at 05 and 00, so this is 20:05:00 today.
    setdate.set ( Calendar.HOUR_OF_DAY , 20 ) ;

    diff = setdate.getTimeInMillis ( ) - setnow.getTimeInMillis ( ) ;
    if ( diff <= 0 )
    {
      eta[5] = 0 ;
    }
    else
    {
      eta[5] = ( setdate.getTimeInMillis ( ) / 1000 ) ;
    }

    long nov_time = 0 ;

    // nov_time is the next of the two fixed times still ahead today, or 0 when both have passed;
    // the coin reminder can only use that time.
    if ( eta[4] > 0 )
    {
      nov_time = eta[4] ;
    }
    else
    {
      nov_time = eta[5] ;
    }


    Log.e ( "---> time 13" , "! " + df.format ( new Date ( eta[4] * 1000 ).getTime ( ) ) ) ;
    Log.e ( "---> time 20" , "! " + df.format ( new Date ( eta[5] * 1000 ).getTime ( ) ) ) ;


    String tip = "" ;


    // sorting reorders eta, the per-need times are compared below
    long[] etaBeforeSort = eta.clone ( ) ;

    // After sorting ascending, the first slot more than 120 seconds ahead is the earliest usable
    // time. Example at 21:00 with save = now, play 10, eat 50, wc 2 and sleep 80 while awake:
    // slots are now+450, now+2000, now+60 and now+2800 plus two zeros. The zeros and now+60 are
    // skipped, so now+450 is chosen.
    Arrays.sort ( eta ) ;



    int komb = 1 ;
    int dodavati = 0 ;
    int trebamivremena = 2 ; // min

    // Stays 0 when no slot is more than two minutes ahead, and then no alarm is set.
    long notiftime = 0 ;

    if ( ( eta[0] - timeNow ) > ( 60 * trebamivremena ) )
    {
      notiftime = eta[0] ;
    }
    else if ( ( eta[1] - timeNow ) > ( 60 * trebamivremena ) )
    {
      notiftime = eta[1] ;
    }
    else if ( ( eta[2] - timeNow ) > ( 60 * trebamivremena ) )
    {
      notiftime = eta[2] ;
    }
    else if ( ( eta[3] - timeNow ) > ( 60 * trebamivremena ) )
    {
      notiftime = eta[3] ;
    }
    else if ( ( eta[4] - timeNow ) > ( 60 * trebamivremena ) )
    {
      notiftime = eta[4] ;
    }
    else if ( ( eta[5] - timeNow ) > ( 60 * trebamivremena ) )
    {
      notiftime = eta[5] ;
    }


    // Matching against the unsorted copy tells which need produced the chosen time; komb counts
    // the matches, and if several tie, the last match sets tip.
    if ( etaBeforeSort[0] == notiftime )
    {
      komb++ ;
      tip = "play" ;
    }
    if ( etaBeforeSort[1] == notiftime )
    {
      komb++ ;
      tip = "eat" ;
    }
    if ( etaBeforeSort[2] == notiftime )
    {
      komb++ ;
      tip = "wc" ;
    }
    if ( etaBeforeSort[3] == notiftime )
    {
      komb++ ;

      if ( !_isAwake )
        tip = "wakeup" ;
      else
        tip = "sleep" ;
    }
    // A coin reminder is used only when no need matched, the chosen time is the next fixed time,
    // the reward has not been given yet and DayOffer is positive; its amount is stored for the
    // receiver as "notifikacijaVal".
    if ( komb == 1 && nov_time == notiftime && !_bio_novcic && nagradnavrednost > 0 && nov_time > 0 ) // novcic + uhvatimo prvi
    {
      komb++ ;
      tip = "novcici" ;

      unityPlayerPrefs.edit ( ).putInt ( "notifikacijaVal" , nagradnavrednost ).commit ( ) ;
    }

    // With no need and no coin match, the reminder falls back to the general type "opste".
    if ( komb == 1 )
    {
      tip = "opste" ;
    }


    unityPlayerPrefs.edit ( ).putString ( "notifikacijaTip" , tip ).commit ( ) ;

    Log.e ( "---> end" , "! " ) ;
    Log.e ( "---> notifikacijaTip"  ,  tip  ) ;

    
    
    if ( notiftime > 0 )
    {

      // AlarmManager takes milliseconds while the slots are in seconds, hence the factor of 1000.
      long EstPick = ( notiftime * 1000 ) ;
      if ( dodavati != 0 )
        EstPick = ( ( dodavati * 60 ) + _timeOnSave ) * 1000L ;


      {
        Intent intent = new Intent ( context , NotifReceiver.class ) ;
        // FLAG_CANCEL_CURRENT together with the fixed request code replaces any earlier reminder,
        // so at most one is pending at a time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast ( context ,
            _notifID , intent , PendingIntent.FLAG_CANCEL_CURRENT ) ;
        AlarmManager alarmManager = (AlarmManager)context.getSystemService (
            Context.ALARM_SERVICE ) ;
        alarmManager.set ( AlarmManager.RTC_WAKEUP , EstPick , pendingIntent ) ;

        Log.e ( "---> setNotif" , "! " + EstPick ) ;
        Date date = new Date ( EstPick ) ;
        DateFormat formatter = new SimpleDateFormat ( "EEE yyyy/MM/dd HH:mm:ss" ) ;
        String dateString = formatter.format ( date.getTime ( ) ) ;
        Log.e ( "---> setNotif ddatum" , "! " + dateString ) ;
      }
    }
    else
    {
      Log.e ( "---> no Notif" , "! " + notiftime ) ;
    }



  }

  /**
   * Unity-facing switch that keeps the widget service from starting on the next onPause; onResume
   * sets it back to true.
   */
  void ZabraniChathead ( )
  {
    dozvola_za_chathead = false ;
  }

  void DozvoliChathead ( )
  {
    dozvola_za_chathead = true ;
  }


  @Override
  protected void onDestroy ( )
  {

    if ( ADM_rew_video != null )
      ADM_rew_video.destroy ( this ) ;

    AdLoaderHelper.getInstance ( ).onDestroy ( ) ;
    ( (ConnectivityManager)getSystemService ( Context.CONNECTIVITY_SERVICE ) ).unregisterNetworkCallback ( networkCallback ) ;
    mUnityPlayer.quit ( ) ;
    super.onDestroy ( ) ;
  }


  @Override
  protected void onPause ( )
  {
    super.onPause ( ) ;

    if ( ADM_rew_video != null )
      ADM_rew_video.pause ( this ) ;

    mUnityPlayer.pause ( ) ;
    // The audio ad and loader managers are paused together with the Unity player and resumed
    // together in onResume.
    OdeeoAdsManager.getInstance ( ).OnPause ( ) ;
    AdLoaderHelper.getInstance ( ).onPause ( ) ;

    Context context = UnityPlayer.currentActivity.getApplicationContext ( ) ;

    SharedPreferences unityPlayerPrefs = context.getSharedPreferences ( context.getPackageName ( ) + ".v2.playerprefs" ,
        Context.MODE_PRIVATE ) ;

    Log.e ( "!!!1" , unityPlayerPrefs.getString ( FloatNotif_string , "xxx" ) ) ;
    Log.e ( "!!!2" , unityPlayerPrefs.getString ( PushNotif_string , "xxx" ) ) ;


    // Reread from prefs here; Iskljuci_Widget and Ukljuci_Widget write their value there too.
    PrikaziChatHead = unityPlayerPrefs.getString ( FloatNotif_string , "true" ).equalsIgnoreCase ( "true" ) ;

    if ( dozvola_za_chathead == true )
      Log.i ( "chathead" , "---> dozvola je true" ) ;
    else
      Log.i ( "chathead" , "---> dozvola je false" ) ;

    pomIntent = new Intent ( mContext , srvFloatingWidget.class ) ;

    // The widget starts only when the game setting, the per-pause permission and the OS check all
    // allow it.
    if ( PrikaziChatHead && dozvola_za_chathead && canShowFLoat )
    {
      startService ( pomIntent ) ;
    }


  }



  @Override
  protected void onResume ( )
  {
    Log.e ( "---> " , "! " ) ;
    Log.e ( "---> onResume" , "! " ) ;

    // Clears the reminder set in onStop, since the player is back in the game.
    CancelNotifications ( ) ;


    // Resuming restarts the interstitial gap, so reklame_nono_timer waits a full vremeCekanja from
    // now.
    lasttime = System.currentTimeMillis ( ) ;


    if ( ADM_rew_video != null )
      ADM_rew_video.resume ( this ) ;

    try
    {
      // Badge clearing failures on launchers without badge support are caught so resume continues.
      ShortcutBadger.removeCount ( mContext ) ; // obrise broj sa ICONE
    }
    catch ( Exception e )
    {
      e.printStackTrace ( ) ;

    }

    super.onResume ( ) ;

    mUnityPlayer.resume ( ) ;
    OdeeoAdsManager.getInstance ( ).OnResume ( ) ;
    AdLoaderHelper.getInstance ( ).onResume ( ) ;

    // The floating widget is shown only while the game is in the background.
    stopService ( new Intent ( mContext , srvFloatingWidget.class ) ) ;


    dozvola_za_chathead = true ;
  }


  @Override
  public void onConfigurationChanged ( Configuration newConfig )
  {
    super.onConfigurationChanged ( newConfig ) ;
    mUnityPlayer.configurationChanged ( newConfig ) ;
  }


  @Override
  public void onWindowFocusChanged ( boolean hasFocus )
  {
    super.onWindowFocusChanged ( hasFocus ) ;
    mUnityPlayer.windowFocusChanged ( hasFocus ) ;
  }


  @Override
  public boolean dispatchKeyEvent ( KeyEvent event )
  {
    // ACTION_MULTIPLE key events go straight to Unity; other keys take the normal path into
    // onKeyDown and onKeyUp, which inject them there.
    if ( event.getAction ( ) == KeyEvent.ACTION_MULTIPLE )
      return mUnityPlayer.injectEvent ( event ) ;
    return super.dispatchKeyEvent ( event ) ;
  }

  @Override
  public boolean onKeyDown ( int keyCode , KeyEvent event )
  {
    return mUnityPlayer.injectEvent ( event ) ;
  }

  @Override
  public boolean onKeyUp ( int keyCode , KeyEvent event )
  {
    return mUnityPlayer.injectEvent ( event ) ;
  }

  @Override
  public boolean onTouchEvent ( MotionEvent event )
  {
    return mUnityPlayer.injectEvent ( event ) ;
  }

  @Override
  public boolean onGenericMotionEvent ( MotionEvent event )
  {
    return mUnityPlayer.injectEvent ( event ) ;
  }


  /**
   * The string argument is ignored; the value is written under the same key onPause rereads, so
   * the change holds across restarts.
   */
  void Iskljuci_Widget ( String coins2unity )
  {

    Log.i ( "FW Iskljuci_Widget" , "poziv iz Unity" ) ;
    PrikaziChatHead = false ;
    getSharedPreferences ( getPackageName ( ) + ".v2.playerprefs" , MODE_PRIVATE ).edit ( ).putString ( FloatNotif_string , "" + PrikaziChatHead ).commit ( ) ;



  }

  void Ukljuci_Widget ( String coins2unity )
  {

    Log.i ( "FW Ukljuci_Widget" , "poziv iz Unity" ) ;
    PrikaziChatHead = true ;
    getSharedPreferences ( getPackageName ( ) + ".v2.playerprefs" , MODE_PRIVATE ).edit ( ).putString ( FloatNotif_string , "" + PrikaziChatHead ).commit ( ) ;



  }



  /**
   * Opens the store app by market: URI and falls back to the web store page when no activity
   * handles that scheme.
   */
  public void Rate ( String coins2unity )
  {
    Uri uri = Uri.parse ( "market://details?id=" + getPackageName ( ) ) ;
    Intent goToMarket = new Intent ( Intent.ACTION_VIEW , uri ) ;
    try
    {
      startActivity ( goToMarket ) ;
    }
    catch ( ActivityNotFoundException e )
    {
      startActivity ( new Intent ( Intent.ACTION_VIEW , Uri.parse ( "https://play.google.com/store/apps/details?id="
          + getPackageName ( ) ) ) ) ;
    }
  }


  /**
   * Returns the system brightness setting, or 0 if the setting is missing; the argument is
   * ignored.
   */
  public int GetCurrentNativeBrightnes ( String value )
  {
    int brightness = 0 ;
    try
    {
      brightness = Settings.System.getInt ( getContentResolver ( ) , Settings.System.SCREEN_BRIGHTNESS ) ;
    }
    catch ( Settings.SettingNotFoundException e )
    {
      e.printStackTrace ( ) ;
    }
    Log.d ( "default brightnes" , "" + brightness ) ;
    return brightness ;
  }


  /**
   * Integer.parseInt throws NumberFormatException on a non-numeric value. Writing Settings.System
   * needs the app to hold write-settings access, or the call throws.
   */
  public void SetBrightness ( String value )
  {
    int brightness = Integer.parseInt ( value ) ;
    mContext = getApplicationContext ( ) ;
    Settings.System.putInt ( mContext.getContentResolver ( ) , Settings.System.SCREEN_BRIGHTNESS , brightness ) ;
    Log.d ( "new brightness" , "" + value ) ;
  }



  /**
   * Shares a plain-text store link through the system chooser; the argument is ignored.
   */
  public void Share ( String coins2unity )
  {
    Intent sharingIntent = new Intent ( Intent.ACTION_SEND ) ;
    sharingIntent.setType ( "text/plain" ) ;

    String subject = "Check out our Apps at: " + "https://play.google.com/store/apps/details?id=" + getPackageName ( ) ;
    String webPageAddress = "https://play.google.com/store/apps/details?id=" + getPackageName ( ) ;

    sharingIntent.putExtra ( Intent.EXTRA_SUBJECT , subject ) ;
    sharingIntent.putExtra ( Intent.EXTRA_TEXT , webPageAddress ) ;
    startActivity ( Intent.createChooser ( sharingIntent , "Share" ) ) ;

  }


  public void ShareOnFacebook ( final String byebyeText )
  {
  }

  public void ShareOnInstagram ( final String byebyeText )
  {
  }


  /**
   * Returns false for every package name.
   */
  public boolean CheckIfThereIsFacebookApp ( String yourPackageName )
  {
    return false ;
  }

  /**
   * Returns false for every package name.
   */
  public boolean CheckIfThereIsInstagramApp ( String yourPackageName )
  {
    return false ;
  }





  public void agePodesen ( String value )
  {
  }


  /**
   * StringTokenizer treats each '*' as a delimiter, so "Menu***Play" gives event "Menu" with click
   * "Play"; input with fewer than two tokens throws NoSuchElementException.
   */
  public void callFlurry ( String value )
  {
    Log.e ( "filter" , "flurry" + value + "!!!!" ) ;
    StringTokenizer tokens = new StringTokenizer ( value , "***" ) ;
    String eventName = tokens.nextToken ( ) ;
    String clickValue = tokens.nextToken ( ) ;
    Log.e ( "part1" , eventName ) ;
    Log.e ( "part2" , clickValue ) ;

    Map < String , String > params = new HashMap < String , String > ( ) ;
    params.put ( "click" , clickValue ) ;
    FlurryAgent.logEvent ( eventName , params ) ;
  }

  public void callFlurry_single ( String eventName )
  {
    FlurryAgent.logEvent ( eventName ) ;
  }




  /**
   * Reads a file from app-private storage into a buffer sized by available() and decodes it with
   * the default charset; a missing file or an I/O error returns "".
   */
  public String read ( String readFile )
  {
    String content = "" ;

    try
    {
      FileInputStream fis = openFileInput ( readFile ) ;

      byte[] input = new byte[fis.available ( )] ;
      while ( fis.read ( input ) > 0 )
      {
      }
      fis.close ( ) ;
      content += new String ( input ) ;
    }
    catch ( FileNotFoundException e )
    {
      e.printStackTrace ( ) ;
    }
    catch ( IOException e )
    {
      e.printStackTrace ( ) ;
    }
    return content ;
  }


  /**
   * MODE_PRIVATE replaces any earlier content of the file; the text is encoded with the default
   * charset.
   */
  public void write ( String content , String writeFile )
  {
    try
    {
      FileOutputStream fos = openFileOutput ( writeFile , Activity.MODE_PRIVATE ) ;

      fos.write ( content.getBytes ( ) ) ;
      fos.close ( ) ;
    }
    catch ( FileNotFoundException e )
    {
      e.printStackTrace ( ) ;
    }
    catch ( IOException e )
    {
      e.printStackTrace ( ) ;
    }
  }


  /**
   * Saves the bitmap as a quality-100 JPEG under Pictures/ExampleStudio on external storage,
   * replacing a file of the same name, then asks the media scanner to index it so galleries can
   * list it.
   */
  private void createDirectoryAndSaveFile ( Bitmap imageToSave , String fileName )
  {

    File direct = new File ( Environment.getExternalStorageDirectory ( ).getPath ( ) + "/Pictures/ExampleStudio/" ) ;

    fileName += ".jpg" ;


    if ( !direct.exists ( ) )
    {
      File wallpaperDirectory = new File ( Environment.getExternalStorageDirectory ( ).getPath ( )
          + "/Pictures/ExampleStudio/" ) ;
      wallpaperDirectory.mkdirs ( ) ;
    }

    File file = new File ( new File ( Environment.getExternalStorageDirectory ( ).getPath ( )
        + "/Pictures/ExampleStudio/" ) , fileName ) ;

    if ( file.exists ( ) )
    {
      file.delete ( ) ;
    }
    try
    {
      FileOutputStream out = new FileOutputStream ( file ) ;
      imageToSave.compress ( Bitmap.CompressFormat.JPEG , 100 , out ) ;
      out.flush ( ) ;
      out.close ( ) ;
    }
    catch ( Exception e )
    {
      e.printStackTrace ( ) ;
    }
    MediaScannerConnection.scanFile ( this , new String[] { file.getAbsolutePath ( ) } , null ,
        new MediaScannerConnection.OnScanCompletedListener ( )
        {
          public void onScanCompleted ( String path , Uri uri )
          {
          }
        } ) ;
  }


  /**
   * Builds the same folder and ".jpg" path as createDirectoryAndSaveFile, so the name passed here
   * must match the one used when saving.
   */
  public void ShareMore ( String filename )
  {


    Intent share = new Intent ( ) ;
    String uri = "file://" + Environment.getExternalStorageDirectory ( ).getPath ( ) + "/Pictures/ExampleStudio/"
        + filename + ".jpg" ;
    share.setAction ( Intent.ACTION_SEND ) ;
    share.putExtra ( Intent.EXTRA_STREAM , Uri.parse ( uri ) ) ;
    share.setType ( "image/jpeg" ) ;
    startActivity ( share ) ;

  }

  public void Vibrate ( String vreme )
  {


    Log.e ( "Vibrate" , "Vibrate" ) ;



    // Vibrates for 50 ms after a 100 ms delay on the main looper, whatever the argument.
    new Handler ( Looper.getMainLooper ( ) ).postDelayed ( new Runnable ( )
    {
      @Override
      public void run ( )
      {

        Vibrator v = (Vibrator)mContext.getSystemService ( Context.VIBRATOR_SERVICE ) ;

        v.vibrate ( 50 ) ;
      }
    } , 100 ) ;


    // The leading "0" makes an empty string parse as 0 and "2" as "02", which is 2; non-digit
    // input throws NumberFormatException.
    int pom = Integer.valueOf ( "0" + vreme ) ;
    switch ( pom )
    {
      case 0 :
        break ;
      case 1 :
        break ;
      case 2 :
        break ;
    }
  }




  /**
   * Starts a fresh thread for each call, with no pooling or joining.
   */
  void runOnAnotherThread ( Runnable runMe )
  {
    Thread thread = new Thread ( runMe ) ;
    thread.start ( ) ;
  }


  /**
   * Decides whether an interstitial may be shown now and, when it may, restarts the gap. Example:
   * with lasttime t and a 40000 ms gap, a call at t+45 s returns true, sets brojReklama to 1 and
   * the gap to 50000; a call at t+30 s returns false. From the sixth granted slot on, the gap is
   * 80000 ms.
   */
  public boolean reklame_nono_timer ( )
  {
    boolean OK2D_reklame = false ;

    Log.e ( "reklame_nono_timer" , "Ecur" + System.currentTimeMillis ( ) ) ;
    Log.e ( "reklame_nono_timer" , "Elast" + lasttime ) ;
    Log.e ( "reklame_nono_timer" , "E=" + ( System.currentTimeMillis ( ) - lasttime ) ) ;

    // No earlier ad event, so the first request is granted without waiting.
    if ( lasttime == 0 )
    {
      lasttime = System.currentTimeMillis ( ) ;
      OK2D_reklame = true ;
    }
    else if ( ( System.currentTimeMillis ( ) - lasttime ) > vremeCekanja )
    {
      lasttime = System.currentTimeMillis ( ) ;
      OK2D_reklame = true ;
      brojReklama++ ;

      vremeCekanja = 50000 ;
      if ( brojReklama > 5 )
      {
        vremeCekanja = 80000 ;

      }

      Answers.getInstance ( ).logContentView ( new ContentViewEvent ( ).putContentName ( "Interstitial Atribut" )
          .putContentType ( "Ads Vreme" ).putCustomAttribute ( "brojReklama" , "" + brojReklama )
          .putCustomAttribute ( "vremeCekanja" , "" + vremeCekanja ) ) ;

      Log.e ( "reklame_nono_timer" , " interstitial is ok to go" + ( System.currentTimeMillis ( ) - lasttime ) ) ;
    }
    else
    {
      Log.e ( "reklame_nono_timer" , " interstitial timer still counting" + ( System.currentTimeMillis ( ) - lasttime ) ) ;
    }

    return OK2D_reklame ;
  }

  public void Eclipse_Reklame ( String odakle )
  {


    // Premium or disabled ads end the call before the timer is touched.
    if ( !ADS_INT_ENABLED || f_PRO )
      return ;
    Log.e ( "Eclipse_Reklame" , ":" + odakle ) ;



    boolean OK2D_reklame = false ;

    // The gap restarts as soon as the slot is granted, even when no ad is loaded and a load is
    // started instead.
    OK2D_reklame = reklame_nono_timer ( ) ;


    if ( OK2D_reklame == true )
    {
      Log.e ( "Eclipse_Reklame" , "OK!!!" ) ;

      runOnUiThread ( new Runnable ( )
      {
        public void run ( )
        {
          if ( ADM_interstitialAd.isLoaded ( ) )
          {

            // Cleared before show, so the pause the ad causes does not start the widget service.
            dozvola_za_chathead = false ;
            ADM_interstitialAd.show ( ) ;

            Answers.getInstance ( ).logContentView ( new ContentViewEvent ( ).putContentName ( "Interstitial Prikazan" )
                .putContentType ( "Ads" ).putContentId ( "AdMob Interstitial" ) ) ;
          }
          else
          {
            // With no ad ready, the call only starts a load; the caller is not told and has to try
            // again later.
            if ( ADM_interstitialAd != null )
            {
              AdRequest adRequest = new AdRequest.Builder ( ).build ( ) ;
              ADM_interstitialAd.loadAd ( adRequest ) ;
            }
          }
        }
      } ) ;
    }

  }

  /**
   * "loc" marks an internal call that hides the banner without changing f_ShowBanners; any other
   * value also clears the flag. Premium mode returns first, because mAdView is only created when
   * not premium.
   */
  public void HideBanner ( String koja )
  {
    if ( f_PRO )
      return ;

    Log.e ( "HideBanner" , "HideBanner" ) ;

    if ( !koja.equals ( "loc" ) )
    {
      f_ShowBanners = false ;
    }

    runOnUiThread ( new Runnable ( )
    {
      public void run ( )
      {
        mAdView.setVisibility ( View.INVISIBLE ) ;
      }
    } ) ;

  }




  /**
   * Outside calls set f_ShowBanners; a "loc" call shows the banner only if the flag is still set,
   * otherwise it hides it.
   */
  public void ShowBanner ( String koja )
  {
    if ( f_PRO )
      return ;

    Log.e ( "ShowBanner" , "odakle:" + koja + f_ShowBanners ) ;

    if ( !koja.equals ( "loc" ) )
    {
      f_ShowBanners = true ;
    }

    if ( !f_ShowBanners )
    {
      HideBanner ( "loc" ) ;
    }
    else
    {
      runOnUiThread ( new Runnable ( )
      {
        public void run ( )
        {
          mAdView.setVisibility ( View.VISIBLE ) ;
        }
      } ) ;
    }



    // Each "loc" call schedules another one 9 s later, so once started the visibility is reapplied
    // every 9 s. new Handler() binds to the calling thread's Looper, so a "loc" call has to come
    // from a thread that has one.
    if ( koja.equals ( "loc" ) )
    {
      new Handler ( ).postDelayed ( new Runnable ( )
      {
        @Override
        public void run ( )
        {
          Log.e ( "Handler BAN" , "TIMER" ) ;
          ShowBanner ( "loc" ) ;
        }
      } , 9 * 1000 ) ;
    }
  }



  /**
   * Resets lasttime before the enabled check, so asking for a video also delays the next
   * interstitial. The position is kept for onRewarded; when no video is ready, only a load is
   * started.
   */
  public void ShowRewardVide0 ( String coins_string )
  {

    lasttime = System.currentTimeMillis ( ) ;

    if ( !ADS_INT_ENABLED )
      return ;


    videoPozicija = coins_string ;
    runOnUiThread ( new Runnable ( )
    {
      public void run ( )
      {

        dozvola_za_chathead = false ;

        if ( ADM_rew_video.isLoaded ( ) )
        {
          ADM_rew_video.show ( ) ;
        }
        else
        {
          ADM_rew_video_LOADAD ( ) ;
        }
      }
    } ) ;

  }


  /**
   * Only logs; nothing is sent back to Unity.
   */
  public void ImaLiBanner ( String dnevni )
  {
    if ( f_PRO )
      return ;

    Log.e ( "ImaLiBanner" , "odgledao" ) ;
  }


  /**
   * Adds a full-screen RelativeLayout over the content and puts one smart banner in it at full
   * width. The banner is loaded at once but kept INVISIBLE until ShowBanner; the null check keeps
   * a second call from adding another banner.
   */
  private void CreateBanners ( )
  {
    if ( f_PRO )
      return ;



    layout = new RelativeLayout ( getApplicationContext ( ) ) ;
    layout.setGravity ( Gravity.RIGHT | Gravity.TOP ) ;
    addContentView ( layout , new ViewGroup.LayoutParams ( ViewGroup.LayoutParams.MATCH_PARENT ,
        ViewGroup.LayoutParams.MATCH_PARENT ) ) ;
    params_BAN = new RelativeLayout.LayoutParams ( ViewGroup.LayoutParams.MATCH_PARENT ,
        ViewGroup.LayoutParams.WRAP_CONTENT ) ;



    Log.e ( "admob BAN" , "ad -> create" ) ;
    {
      if ( mAdView == null )
      {
        mAdView = new AdView ( this ) ;
        mAdView.setAdUnitId ( "YOUR_BANNER_AD_UNIT_ID" ) ;
        mAdView.setAdSize ( AdSize.SMART_BANNER ) ;


        mAdView.setAdListener ( new AdListener ( )
        {
          @Override
          public void onAdLoaded ( )
          {
            super.onAdLoaded ( ) ;
          }




          @Override
          public void onAdFailedToLoad ( int errorCode )
          {
            super.onAdFailedToLoad ( errorCode ) ;
          }



          @Override
          public void onAdLeftApplication ( )
          {
          }
        } ) ;


        AdRequest adRequestM = new AdRequest.Builder ( ).build ( ) ;
        mAdView.loadAd ( adRequestM ) ;

        layout.addView ( mAdView , params_BAN ) ;
        mAdView.setVisibility ( View.INVISIBLE ) ;
      }
    }
  }




  /**
   * appCon is set before the enabled check so it is available even with ads off. The interstitial
   * is made only when not premium; the rewarded video instance is made whenever ads are enabled,
   * premium or not.
   */
  public void Init_Interstitial_ADS ( )
  {

    appCon = getApplicationContext ( ) ;


    if ( !ADS_INT_ENABLED )
      return ;


    if ( !f_PRO )
    {
      ADM_interstitialAd = new InterstitialAd ( appCon ) ;
      ADM_interstitialAd.setAdUnitId ( ADM_IDINTERSTITIAL ) ;
      ADM_interstitialAd.setAdListener ( new AdListener ( )
      {
        @Override
        public void onAdLoaded ( )
        {
          super.onAdLoaded ( ) ;
        }


        @Override
        public void onAdClosed ( )
        {
          // Loads the next interstitial as soon as one is closed, so Eclipse_Reklame usually finds
          // one ready.
          AdRequest adRequestInter = new AdRequest.Builder ( ).build ( ) ;
          ADM_interstitialAd.loadAd ( adRequestInter ) ;
        }

        @Override
        public void onAdFailedToLoad ( int errorCode )
        {
          super.onAdFailedToLoad ( errorCode ) ;
        }



        @Override
        public void onAdLeftApplication ( )
        {
        }
      } ) ;


      if ( ADM_interstitialAd != null )
      {
        try
        {
          AdRequest mADreq = new AdRequest.Builder ( ). build ( ) ;
          ADM_interstitialAd.loadAd ( mADreq ) ;
        }
        catch ( Resources.NotFoundException e )
        {
          e.printStackTrace ( ) ;
        }
      }
    }




    ADM_rew_video = MobileAds.getRewardedVideoAdInstance ( this ) ;
    ADM_rew_video.setRewardedVideoAdListener ( new RewardedVideoAdListener ( )
    {
      @Override
      public void onRewardedVideoAdLoaded ( )
      {
        Log.e ( "RewardedVideo" , "onRewardedVideoAdLoaded" ) ;
      }

      @Override
      public void onRewardedVideoAdOpened ( )
      {
        Log.e ( "RewardedVideo" , "onRewardedVideoAdOpened" ) ;
      }

      @Override
      public void onRewardedVideoStarted ( )
      {
      }

      @SuppressWarnings ( "unchecked" )
      @Override
      public void onRewardedVideoAdClosed ( )
      {
      }

      @SuppressWarnings ( "unchecked" )
      @Override
      public void onRewarded ( RewardItem reward )
      {
        // Resets the interstitial gap after a reward, then sends the stored position to the "Ads"
        // object's IzAS_OdgledaoVideo.
        lasttime = System.currentTimeMillis ( ) ;

        Log.e ( "Result:video" , "odgledao " + videoPozicija ) ;

        try
        {
          UnityPlayer.UnitySendMessage ( "Ads" , "IzAS_OdgledaoVideo" , videoPozicija ) ;
          Answers.getInstance ( ).logContentView (
              new ContentViewEvent ( ).putContentName ( "Odgledan Video" ).putContentType ( "Ads" )
                  .putContentId ( "Reward Video - AdMob" + videoPozicija ) ) ;
        }
        catch ( Resources.NotFoundException e1 )
        {
          e1.printStackTrace ( ) ;
        }

      }

      @Override
      public void onRewardedVideoAdLeftApplication ( )
      {
      }

      @Override
      public void onRewardedVideoAdFailedToLoad ( int errorCode )
      {
        Log.e ( "RewardedVideo" , "onRewardedVideoAdFailedToLoad" + errorCode ) ;
      }
    } ) ;
    ADM_rew_video_LOADAD ( ) ;

  }


  /**
   * Answers Unity only when a video is ready, echoing the argument to IzAS_statusRewardVideo;
   * otherwise it starts a load and sends nothing, so the game has to ask again.
   */
  public void ImaLiVideoReward ( String vreme )
  {
    subjectX = vreme ;

    Log.e ( "ImaLiVideoReward" , "?" ) ;

    if ( !ADS_INT_ENABLED )
      return ;
    runOnUiThread ( new Runnable ( )
    {
      public void run ( )
      {
        if ( ADM_rew_video.isLoaded ( ) )
        {
          Log.e ( "ImaLiVideoReward" , "ima AdMob!!" ) ;
          try
          {
            Log.e ( "ImaLiVideoReward" , "pokusaj slanja ima!!" ) ;
            UnityPlayer.UnitySendMessage ( "Ads" , "IzAS_statusRewardVideo" , subjectX ) ;
            Log.e ( "ImaLiVideoReward" , "posle slanja ima!!" ) ;
          }
          catch ( Resources.NotFoundException e1 )
          {
            e1.printStackTrace ( ) ;
            Log.e ( "ImaLiVideoReward" , "greska slanja ima!!" + e1.toString ( ) ) ;
          }
        }
        else
        {
          ADM_rew_video_LOADAD ( ) ;
        }
      }
    } ) ;


  }

  /**
   * Each load builds a new request and keeps it in the adRequest field.
   */
  private void ADM_rew_video_LOADAD ( )
  {
    adRequest = new AdRequest.Builder ( ).build ( ) ;
    ADM_rew_video.loadAd ( ADM_REW_VIDEO , adRequest ) ;
  }

  /**
   * A PendingIntent with the same receiver class and request code matches the one
   * SpremiNotifikaciju set, so cancel removes that alarm; without a match nothing is cancelled.
   */
  private void CancelNotifications ( )
  {

    {
      Intent intent = new Intent ( getApplicationContext ( ) , NotifReceiver.class ) ;
      PendingIntent sender = PendingIntent.getBroadcast ( getApplicationContext ( ) ,
          _notifID , intent , 0 ) ;
      AlarmManager alarmManager = (AlarmManager)getSystemService ( ALARM_SERVICE ) ;
      alarmManager.cancel ( sender ) ;

      Log.e ( "---> Notif Cancel" , "! " ) ;

    }
  }


  /**
   * Returns the next Saturday 19:00 (true) or Wednesday 19:00 (false) at least 24 h away, and logs
   * it to Flurry. DAY_OF_WEEK is set within the current week, then one day is added. Example with
   * a Sunday-first week on Saturday at 20:00: Friday 19:00 plus one day is today 19:00, already
   * past, so seven days are added.
   */
  public Calendar ActionDate ( boolean daj14dana )
  {
    Calendar myalarm = Calendar.getInstance ( ) ;
    Calendar setnow = Calendar.getInstance ( ) ;


    myalarm = Calendar.getInstance ( ) ;


    if ( daj14dana == true )
    {
      myalarm.set ( Calendar.DAY_OF_WEEK , Calendar.FRIDAY ) ;
    }
    else
    {
      myalarm.set ( Calendar.DAY_OF_WEEK , Calendar.TUESDAY ) ;
    }

    myalarm.set ( Calendar.HOUR_OF_DAY , 19 ) ; // 19
    myalarm.set ( Calendar.MINUTE , 00 ) ;
    myalarm.set ( Calendar.SECOND , 00 ) ;


    myalarm.add ( Calendar.DATE , 1 ) ;

    long diff = myalarm.getTimeInMillis ( ) - setnow.getTimeInMillis ( ) ;
    if ( diff <= 0 )
    {
      myalarm.add ( Calendar.DATE , 7 ) ;
    }
    else
    {
      // A time under 24 h away is also moved a week ahead, so the result is never less than a day
      // off.
      if ( ( myalarm.getTimeInMillis ( ) - setnow.getTimeInMillis ( ) ) < 86400000 )
      {
        myalarm.add ( Calendar.DATE , 7 ) ;
      }
    }


    DateFormat df = new SimpleDateFormat ( "EEE yyyy/MM/dd HH:mm:ss" ) ;
    Log.e ( "ALARM" , df.format ( myalarm.getTime ( ) ) ) ;



    FlurryAgent.init ( this , "YOUR_FLURRY_API_KEY" ) ;
    Map < String , String > sParams = new HashMap < String , String > ( ) ;
    sParams.put ( "Date set" , df.format ( myalarm.getTime ( ) ) ) ;


    FlurryAgent.logEvent ( "Alarm Set ->" , sParams ) ;


    return myalarm ;
  }

  /**
   * Shows the toast on the UI thread with the activity saved in onCreate, so it may be called from
   * any thread.
   */
  public void makeToast ( final String text )
  {
    Runnable runnable = new Runnable ( )
    {
      @Override
      public void run ( )
      {
        Toast.makeText ( _activity , text , Toast.LENGTH_SHORT ).show ( ) ;
      }
    } ;
    runOnUiThread ( runnable ) ;

  }

  // ISelling: SellingManager's results go to the game's "Selling" object.
  @Override public void itemBuyed ( String value ) { UnityPlayer.UnitySendMessage ( "Selling" , "itemBuyed" , value ) ; }
  @Override public void subscribeBuyed ( String value ) { UnityPlayer.UnitySendMessage ( "Selling" , "subscribeBuyed" , value ) ; }
  @Override public void premiumBuyed ( String value ) { UnityPlayer.UnitySendMessage ( "Selling" , "premiumBuyed" , value ) ; }
  @Override public void subscribed ( String value ) { UnityPlayer.UnitySendMessage ( "Selling" , "subscribed" , value ) ; }
  @Override public void deactivateSub ( String value ) { UnityPlayer.UnitySendMessage ( "Selling" , "deactivateSub" , value ) ; }
  @Override public void setSubPrices ( String value ) { UnityPlayer.UnitySendMessage ( "Selling" , "setSubPrices" , value ) ; }
  @Override public void setPrices ( String value ) { UnityPlayer.UnitySendMessage ( "Selling" , "setPrices" , value ) ; }
  @Override public void setPremiumPrices ( String value ) { UnityPlayer.UnitySendMessage ( "Selling" , "setPremiumPrices" , value ) ; }

  // IAds and AppLovinMaxInterface: the ad managers' callbacks go to the game's "Ads" object.
  @Override public void onInterstitialRewardedLoaded ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "onInterstitialRewardedLoaded" , "" ) ; }
  @Override public void onInterstitialRewardedEarned ( String type ) { UnityPlayer.UnitySendMessage ( "Ads" , "onInterstitialRewardedEarned" , type ) ; }
  /**
   * Packs the three values into one string, for example "5,20,true", since UnitySendMessage
   * carries a single string.
   */
  @Override public void onOfferwallAdCredited ( int credit , int totalCredit , boolean isShow ) { UnityPlayer.UnitySendMessage ( "Ads" , "onOfferwallAdCredited" , credit + "," + totalCredit + "," + isShow ) ; }
  @Override public void ironSourceInterstitialClose ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "ironSourceInterstitialClose" , "" ) ; }
  @Override public void nativeInterstitialOpen ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "nativeInterstitialOpen" , "" ) ; }
  @Override public void nativeInterstitialClose ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "nativeInterstitialClose" , "" ) ; }
  @Override public void crossPromoOpen ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "crossPromoOpen" , "" ) ; }
  @Override public void crossPromoClose ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "crossPromoClose" , "" ) ; }
  @Override public void sendNativeAdContent ( String id ) { UnityPlayer.UnitySendMessage ( "Ads" , "sendNativeAdContent" , id ) ; }
  @Override public void offerwaTapjoyllLoaded ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "offerwaTapjoyllLoaded" , "" ) ; }
  @Override public void offerwallLoaded ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "offerwallLoaded" , "" ) ; }
  @Override public void videoRewarded ( ) { UnityPlayer.UnitySendMessage ( "Ads" , "videoRewarded" , "" ) ; }

  // AdLoaderHelper and AppLovinAdManager wait on these flags for the connection to come back.
  private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback ( )
  {
    @Override public void onAvailable ( Network network ) { connectivity ( true ) ; }
    // Any lost network posts false even if another is still up; the next onAvailable posts true
    // again.
    @Override public void onLost ( Network network ) { connectivity ( false ) ; }
  } ;

  /**
   * Both ad managers get the same value on each change, so they never see different connection
   * states.
   */
  private static void connectivity ( boolean connected )
  {
    AdLoaderHelper.connectivityFlag.postValue ( connected ) ;
    AppLovinAdManager.connectionFlag.postValue ( connected ) ;
  }

  /**
   * Set in onCreate from UnityPlayer.currentActivity and used by makeToast.
   */
  private Activity               _activity ;

  @Override
  public void isAuthenticated ( boolean bool )
  {
    // Sends "true" or "false" to the "GoogleGames" object's isAuthenticated.
    UnityPlayer.UnitySendMessage ( "GoogleGames" , "isAuthenticated" , "" + bool ) ;
  }

  @Override
  public void adShowed ( )
  {
    UnityPlayer.UnitySendMessage ( "Ads" , "adShowed" , "" ) ;
  }

  @Override
  public void adClosed ( )
  {
    UnityPlayer.UnitySendMessage ( "Ads" , "adClosed" , "" ) ;
  }




}
