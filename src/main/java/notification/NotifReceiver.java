/*
 * Handles a broadcast by picking a message from the notifications string array, based on the
 * "notifikacijaTip" string stored in the app's player prefs, then posts one notification that
 * opens UnityPlayerActivity with the chosen index as the "not_id" extra. getNotifType reads
 * "notifPosition" from the RATE_MANAGER_DATA prefs to choose the layout: 0, 1 and 2 select
 * getNotification, getNotification2 or getNotification3, and any other value posts nothing.
 * onReceive must set mContext and notifManager before any builder method runs, because all of them
 * read those fields. After posting, callFlurry runs twice on a background thread with the event
 * parameters.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.player.R;
import com.mirivio.tallking.game.UnityPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NotifReceiver extends BroadcastReceiver {

	/**
	 * Every post from this receiver uses this one id, so a new notification replaces the one still
	 * on screen instead of stacking.
	 */
	private static final int GC_NOTIFY_ID = 523;
	/**
	 * All three builder methods share this channel id; GC_CHANNEL is the visible channel name,
	 * used only when the channel is first created on Android O and later.
	 */
	private static final String GC_NOTIFY_CHANNEL = "gc_channel";
	private static final String GC_CHANNEL = "GC channel";

	/**
	 * These are set again on each broadcast. notify is reset to empty at the start, so the
	 * "novcici" case, which assigns no text, posts an empty message.
	 */
	String notifikacijaTip;
	private Context mContext;
	String notify = "";

	/**
	 * Cached on the first broadcast this instance handles. The builder methods call it to look up
	 * or create the channel, so they only work after onReceive has set it.
	 */
	private NotificationManager notifManager;

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			Log.e("notifikacijaTip3", "onReceive: ");
			intent.getIntExtra("notifID", 0);
			// This must be set first, because getNotifType, callFlurry and the builder methods
			// read this field rather than taking a parameter.
			mContext = context;
			final Resources resources = context.getResources();
			// The switch below reads indices up to 14, so the array needs at least 15 entries; a
			// shorter array throws, and the outer catch logs the error without posting anything.
			String[] array = resources.getStringArray(R.array.notifications);
			int notif_id = 0;
			notify = "";
			
			Log.e("ALARMNotifReceiver", "notify start: " + notify);
			Log.e("rn redni broj##", "rn redni broj!! : " + new Random().nextInt(3));
			SharedPreferences aprefs = mContext.getSharedPreferences(mContext.getPackageName() + ".v2.playerprefs",
					Context.MODE_PRIVATE);
			notifikacijaTip = aprefs.getString("notifikacijaTip", "");
			Log.e("notifikacijaTip3", "notifikacijaTip!: " + notifikacijaTip);
			int imageID = 0;
			// Each type picks one of three consecutive entries at random: nextInt(3) gives 0 to 2,
			// so for "eat" the expression 6 + 0..2 selects index 6, 7 or 8. That index is also
			// notif_id, and imageID selects the drawable "notif_img_<imageID>"; cases that leave
			// imageID at 0 ask for "notif_img_0".
			switch (notifikacijaTip) {
			case "play":
				imageID = 1;
				int rn2 = new Random().nextInt(3) + 3;
				notify = array[rn2];
				notif_id = rn2;
				Log.e("notifikacijaTip", "notifikacijaTip PLAY!! : " + notifikacijaTip + "  notify: " + notify);
				break;
			case "eat":
				imageID = 2;
				int rn3 = new Random().nextInt(3) + 6;
				notify = array[rn3];
				notif_id = rn3;
				Log.e("notifikacijaTip", "notifikacijaTip eat!! : " + notifikacijaTip + "  notify: " + notify);
				break;
			case "wc":
				imageID = 3;
				int rn4 = new Random().nextInt(3) + 9;
				notify = array[rn4];
				notif_id = rn4;
				Log.e("notifikacijaTip", "notifikacijaTip wc!! : " + notifikacijaTip + "  notify: " + notify);
				break;
			case "sleep":
				imageID = 4;
				int rn5 = new Random().nextInt(3) + 12;
				notify = array[rn5];
				notif_id = rn5;
				Log.e("notifikacijaTip", "notifikacijaTip sleep!! : " + notifikacijaTip + "  notify: " + notify);
				break;
			case "wakeup":
				// wakeup uses the same image number and the same indices, 12 to 14, as sleep.
				imageID = 4;
				int rn6 = new Random().nextInt(3) + 12;
				notify = array[rn6];
				notif_id = rn6;
				Log.e("notifikacijaTip", "notifikacijaTip wakeup!! : " + notifikacijaTip);
				break;
			// opste keeps imageID at 0 and draws from indices 0 to 2.
			case "opste":
				int rn1 = new Random().nextInt(3);
				notify = array[rn1];
				notif_id = rn1;
				Log.e("notifikacijaTip", "notifikacijaTip redni broj rn1 !! : " + notifikacijaTip);
				Log.e("ALARMNotifReceiver rn1:", "rn1: " + rn1);
				break;
			// novcici leaves the text empty and reports id -1.
			case "novcici":
				Log.e("notifikacijaTip", "notifikacijaTip novcici!! : " + notifikacijaTip);
				notif_id = -1;
				break;
			// Any other value, including the empty string returned when the pref is missing, shows
			// entry 1.
			default:
				notify = array[1];
				Log.e("ALARMNotifRec default:", "default notif: " + notify);
				notif_id = 1;
			}

			Intent mainIntent = new Intent(context, UnityPlayerActivity.class);
			mainIntent.putExtra("not_id", notif_id);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 together with FLAG_UPDATE_CURRENT means every post reuses one
			// PendingIntent whose extras are overwritten, so a tap delivers the latest not_id.
			// FLAG_ONE_SHOT lets the intent be sent only once.
			PendingIntent pIntent = PendingIntent.getActivity(context, 0, mainIntent,
					PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			if (notifManager == null) {
				notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			RemoteViews expandedView = new RemoteViews(mContext.getPackageName(),
					R.layout.view_expanded_notification);
			expandedView.setTextViewText(R.id.timestamp, DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME));
			RemoteViews collapsedView = new RemoteViews(mContext.getPackageName(), R.layout.view_collapsed_notification);
			collapsedView.setTextViewText(R.id.timestamp, DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME));
			int iconID = mContext.getResources().getIdentifier("notif_img_" + imageID, "drawable",
					mContext.getPackageName());
			Bitmap bitmapLarge = BitmapFactory.decodeResource(mContext.getResources(), iconID);
			Bitmap bitmapSmall = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.notif_icon);
			NotificationCompat.Builder builder = null;

			// A value of -1 from an unset preference, or any value outside 0 to 2, returns here,
			// before posting and before any analytics call.
			int notifType = getNotifType();
			if (notifType == 0) {
			    builder = getNotification(mContext, GC_NOTIFY_CHANNEL, notify, GC_CHANNEL, "notif_img_" + imageID, pIntent);
			} else if (notifType == 1) {
			    builder = getNotification2(mContext, GC_NOTIFY_CHANNEL, notify, GC_CHANNEL, "notif_img_" + imageID, pIntent);
			} else if (notifType == 2) {
			    builder = getNotification3(mContext, GC_NOTIFY_CHANNEL, notify, GC_CHANNEL, pIntent);
			} else {
			    return;
			}

			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			Notification notification = builder.build();

			// notify is only called after one of the three builders returned, so builder is
			// non-null here.
			notifManager.notify(GC_NOTIFY_ID, notification);

			// "hh:mm a" gives 12-hour time with a marker, for example "03:07 PM", formatted in the
			// default locale.
			String date_time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
			// These are the system locale's language and country codes, for example "en" and "US".
			String languageCode = Resources.getSystem().getConfiguration().locale.getLanguage();
			String country = Resources.getSystem().getConfiguration().locale.getCountry();

			Map<String, String> map = new HashMap<String, String>();
			map.put("language", languageCode);
			map.put("country", country);
			map.put("notif", notify);
			map.put("time", date_time);
			map.put("id", "" + notif_id);
			// callFlurry appends a suffix for the layout variant, so "notificationShow" becomes
			// "notificationShowhlex" when the type is 0.
			callFlurry("notificationShow", map);

			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("id", "" + notif_id);
			map1.put("notif", notify);
			callFlurry("notificationShowAll", map1);

		} catch (Throwable t) {
			// Catching Throwable stops any failure, such as a missing resource or an out-of-range
			// index, from leaving the receiver; the failure is only logged.
			Log.e("ALARMNotifReceiver", "onReceive: ", t);
		}
	}

	/**
	 * Builds variant 0. The collapsed custom view shows the app name as title above the message,
	 * and the expanded view adds the drawable found by imageName. getIdentifier returns 0 when no
	 * drawable has that name. The same builder chain is used on every version; on O and later the
	 * channel is created if missing and also set explicitly.
	 */
	public NotificationCompat.Builder getNotification(Context context, String NOTIFICATION_CHANNEL, String notify,
			String GC_CHANNEL, String imageName, PendingIntent pIntent) {
		RemoteViews collapsedView = new RemoteViews(mContext.getPackageName(), R.layout.view_collapsed_notification);
		collapsedView.setTextViewText(R.id.content_text, notify);
		DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
		String label = mContext.getResources().getString(R.string.app_name);
		collapsedView.setTextViewText(R.id.content_title, label);

		int iconID = mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
		RemoteViews expandedView = new RemoteViews(mContext.getPackageName(), R.layout.view_expanded_notification);
		expandedView.setTextViewText(R.id.content_text, notify);
		expandedView.setImageViewResource(R.id.big_icon, iconID);
		NotificationCompat.Builder builder = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// getNotificationChannel returns null until the channel exists. After creation the
			// existing channel is reused, so its first name and importance stay in place.
			NotificationChannel mChannel = notifManager.getNotificationChannel(NOTIFICATION_CHANNEL);
			if (mChannel == null) {
				mChannel = new NotificationChannel(NOTIFICATION_CHANNEL, GC_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT);
				mChannel.enableVibration(true);
				notifManager.createNotificationChannel(mChannel);
			}
			// The vibration array lists off and on times in milliseconds, starting with a delay:
			// wait 100, buzz 100, wait 100, buzz 200, wait 100, buzz 500. The lights flash red 500
			// ms on and 500 ms off; on O and later the channel settings govern both.
			builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
					.setChannelId(NOTIFICATION_CHANNEL).setAutoCancel(true)
					.setSmallIcon(R.drawable.iconotif)
					.setTicker(notify)
					.setCustomContentView(collapsedView).setCustomBigContentView(expandedView)
					.setColor(ContextCompat.getColor(context, R.color.notif_color))
		            .setContentText(notify)
		            .setContentIntent(pIntent)
					.setVibrate(new long[] { 100, 100, 100, 200, 100, 500 })
					.setLights(Color.RED, 500, 500);
		} else {
			builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL).setAutoCancel(true)
					.setSmallIcon(R.drawable.iconotif)
					.setTicker(notify)
					.setCustomContentView(collapsedView).setCustomBigContentView(expandedView)
					.setColor(ContextCompat.getColor(context, R.color.notif_color))
		            .setContentText(notify)
		            .setContentIntent(pIntent)
					.setVibrate(new long[] { 100, 100, 100, 200, 100, 500 })
					.setLights(Color.RED, 500, 500);
		}

		return builder;
	}

	/**
	 * Builds variant 1 from the second layout pair. The image goes into both views, and the app
	 * name is also set as the plain content title.
	 */
	public NotificationCompat.Builder getNotification2(Context context, String NOTIFICATION_CHANNEL, String notify,
			String GC_CHANNEL, String imageName, PendingIntent pIntent) {
		int iconID = mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
		RemoteViews expandedView = new RemoteViews(mContext.getPackageName(), R.layout.view_expanded_notification2);
		expandedView.setTextViewText(R.id.content_text, notify);
		expandedView.setImageViewResource(R.id.big_icon, iconID);
		RemoteViews collapsedView = new RemoteViews(mContext.getPackageName(), R.layout.view_collapsed_notification2);
		collapsedView.setTextViewText(R.id.content_text, notify);
		collapsedView.setImageViewResource(R.id.big_icon, iconID);
		NotificationCompat.Builder builder = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel = notifManager.getNotificationChannel(NOTIFICATION_CHANNEL);
			if (mChannel == null) {
				mChannel = new NotificationChannel(NOTIFICATION_CHANNEL, GC_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT);
				mChannel.enableVibration(true);
				notifManager.createNotificationChannel(mChannel);
			}
			builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
					.setChannelId(NOTIFICATION_CHANNEL).setAutoCancel(true)
					.setSmallIcon(R.drawable.iconotif)
					.setTicker(notify).setCustomBigContentView(expandedView)
					.setCustomContentView(collapsedView)
					.setColor(ContextCompat.getColor(context, R.color.notif_color))
					.setContentTitle(context.getResources().getString(R.string.app_name))
					.setContentText(notify)
		            .setContentIntent(pIntent)
					.setVibrate(new long[] { 100, 100, 100, 200, 100, 500 })
					.setLights(Color.RED, 500, 500);
		} else {
			// Below O this variant uses only the collapsed layout, passed as the big view, with no
			// custom content view and no content title.
			builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL).setAutoCancel(true)
					.setSmallIcon(R.drawable.iconotif)
					.setTicker(notify).setCustomBigContentView(collapsedView)
					.setColor(ContextCompat.getColor(context, R.color.notif_color))
		            .setContentText(notify)
		            .setContentIntent(pIntent)
					.setVibrate(new long[] { 100, 100, 100, 200, 100, 500 })
					.setLights(Color.RED, 500, 500);
		}
		return builder;
	}

	/**
	 * Builds variant 2: only the collapsed custom view with the title and text, no image and no
	 * expanded view, which is why it takes no image name.
	 */
	public NotificationCompat.Builder getNotification3(Context context, String NOTIFICATION_CHANNEL, String notify,
			String GC_CHANNEL, PendingIntent pIntent) {
		RemoteViews collapsedView = new RemoteViews(mContext.getPackageName(), R.layout.view_collapsed_notification);
		collapsedView.setTextViewText(R.id.content_text, notify);
		DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
		String label = mContext.getResources().getString(R.string.app_name);
		collapsedView.setTextViewText(R.id.content_title, label);
		NotificationCompat.Builder builder = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel = notifManager.getNotificationChannel(NOTIFICATION_CHANNEL);
			if (mChannel == null) {
				mChannel = new NotificationChannel(NOTIFICATION_CHANNEL, GC_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT);
				mChannel.enableVibration(true);
				notifManager.createNotificationChannel(mChannel);
			}
			builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
					.setChannelId(NOTIFICATION_CHANNEL).setAutoCancel(true)
					.setSmallIcon(R.drawable.iconotif)
					.setTicker(notify).setCustomContentView(collapsedView)
					.setColor(ContextCompat.getColor(context, R.color.notif_color))
		            .setContentText(notify)
		            .setContentIntent(pIntent)
					.setVibrate(new long[] { 100, 100, 100, 200, 100, 500 })
					.setLights(Color.RED, 500, 500);
		} else {
			builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL).setAutoCancel(true)
					.setSmallIcon(R.drawable.iconotif)
					.setTicker(notify).setCustomContentView(collapsedView)
					.setColor(ContextCompat.getColor(context, R.color.notif_color))
		            .setContentText(notify)
		            .setContentIntent(pIntent)
					.setVibrate(new long[] { 100, 100, 100, 200, 100, 500 })
					.setLights(Color.RED, 500, 500);
		}
		return builder;
	}

	// Layout variant stored by the rate manager; -1 when not set.
	private int getNotifType() {
		// A stored -1 counts as missing. Any other stored int, even one outside 0 to 2, is
		// returned unchanged, and callers then skip their work.
		int notifType = -1;
		SharedPreferences preferences;
		int storedPosition;

		preferences = mContext.getSharedPreferences("RATE_MANAGER_DATA", Context.MODE_PRIVATE);
		if (preferences != null) {
			storedPosition = preferences.getInt("notifPosition", -1);
			if (storedPosition != -1) notifType = storedPosition;
		}
		return notifType;
	}

	/**
	 * The work runs on AsyncTask's shared background executor so the prefs read and the package
	 * manager lookup don't block onReceive. The suffix comes from notifType as read when the task
	 * runs, and a type outside 0 to 2 ends the task.
	 */
	public void callFlurry(String event, Map<String, String> params) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				String logEvent = event;
				int notifType = getNotifType();
				if (notifType == 0) {
					logEvent += "hlex";
				} else if (notifType == 1) {
					logEvent += "yt";
				} else if (notifType == 2) {
					logEvent += "hl";
				} else {
					return;
				}
				// getInstallerPackageName returns null when the installing package is not known,
				// and the task stops there.
				String installer = mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName());
				if (installer == null) return;
				installer.equals("com.android.vending");
			}
		});
	}
}
