package com.mirivio.tallking.game;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * The floating icon: while the service runs, the pet's icon floats over other apps. chImage sets
 * the need it shows (1 play, 2 eat, 3 wc, 4 sleep, 5 wakeup), also while the service is not
 * running, for the next time it shows.
 */
public class srvFloatingWidget extends Service
{
  private static final int[] NEED_ICONS = { R.drawable.ic_notif_play , R.drawable.ic_notif_eat ,
      R.drawable.ic_notif_wc , R.drawable.ic_notif_sleep , R.drawable.ic_notif_wakeup } ;
  private static int iconRes = R.drawable.app_icon ;
  private static ImageView chatHead ;
  private WindowManager windowManager ;

  public static void chImage ( int need )
  {
    iconRes = NEED_ICONS[need - 1] ;
    if ( chatHead != null )
      chatHead.setImageResource ( iconRes ) ;
  }

  @Override
  public IBinder onBind ( Intent intent )
  {
    return null ;
  }

  @Override
  public void onCreate ( )
  {
    super.onCreate ( ) ;
    windowManager = (WindowManager)getSystemService ( WINDOW_SERVICE ) ;
    chatHead = new ImageView ( this ) ;
    chatHead.setImageResource ( iconRes ) ;
    WindowManager.LayoutParams params = new WindowManager.LayoutParams ( WindowManager.LayoutParams.WRAP_CONTENT ,
        WindowManager.LayoutParams.WRAP_CONTENT , WindowManager.LayoutParams.TYPE_PHONE ,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE , PixelFormat.TRANSLUCENT ) ;
    params.gravity = Gravity.TOP | Gravity.LEFT ;
    windowManager.addView ( chatHead , params ) ;
  }

  @Override
  public void onDestroy ( )
  {
    if ( chatHead != null )
      windowManager.removeView ( chatHead ) ;
    chatHead = null ;
    super.onDestroy ( ) ;
  }
}
