/*
 * Posts one reminder notification each time a broadcast arrives, choosing its text and icon by the
 * "notifikacijaTip" string stored in the app's ".v2.playerprefs" preferences. Each activity type
 * picks a random line from its string array and tells srvFloatingWidget which image index to show.
 * The notification opens UnityPlayerActivity, a Flurry event is logged and the launcher badge
 * count is raised. UnityPlayerActivity.SpremiNotifikaciju is called at the end of every broadcast,
 * even when nothing was posted.
 */
package com.mirivio.tallking.game;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

import com.flurry.android.FlurryAgent;

import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotifReceiver extends BroadcastReceiver {

    String notifikacijaTip;
    private Context mContext;
    /**
     * Starts at zero for each new receiver object and is not read from storage, so the badge only
     * counts notifications posted by this instance.
     */
    private int badgeCount;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        // An unknown or missing type falls to the default branch, leaves messageContent empty and
        // so posts nothing.
        notifikacijaTip = prefs.getString("notifikacijaTip", "");
        Random r = new Random();
        // Default id of 1 to 3, kept only by the "novcici" case; every other type with text
        // replaces it with the index of the chosen line, which is sent as the "not_id" extra.
        int notId = r.nextInt(3) + 1;
        int smallIcon = R.drawable.app_icon;
        String messageContent = "";
        Resources res = mContext.getResources();
        String[] notArr = {};
        switch (notifikacijaTip) {
            case "sleep":
                notArr = res.getStringArray(R.array.sleep);
                smallIcon = R.drawable.ic_notif_sleep;
                notId = r.nextInt(notArr.length);
                messageContent = notArr[notId];
                srvFloatingWidget.chImage(4);
                break;
            case "wakeup":
                notArr = res.getStringArray(R.array.wakeup);
                smallIcon = R.drawable.ic_notif_wakeup;
                notId = r.nextInt(notArr.length);
                messageContent = notArr[notId];
                srvFloatingWidget.chImage(5);
                break;
            case "eat":
                notArr = res.getStringArray(R.array.eat);
                smallIcon = R.drawable.ic_notif_eat;
                notId = r.nextInt(notArr.length);
                messageContent = notArr[notId];
                srvFloatingWidget.chImage(2);
                break;
            case "play":
                notArr = res.getStringArray(R.array.play);
                smallIcon = R.drawable.ic_notif_play;
                notId = r.nextInt(notArr.length);
                messageContent = notArr[notId];
                srvFloatingWidget.chImage(1);
                break;
            case "wc":
                notArr = res.getStringArray(R.array.wc);
                smallIcon = R.drawable.ic_notif_wc;
                notId = r.nextInt(notArr.length);
                messageContent = notArr[notId];
                srvFloatingWidget.chImage(3);
                break;
            case "novcici":
                notArr = res.getStringArray(R.array.novcici_1);
                smallIcon = R.drawable.ic_notif_wakeup;
                // Here the stored "notifikacijaVal" picks the line rather than chance; the default
                // 999, or any index at or past the array length, leaves the message empty.
                int kojiShop = prefs.getInt("notifikacijaVal", 999);
                if (kojiShop < notArr.length) {
                    messageContent = notArr[kojiShop];
                }
                break;
            case "opste":
                notArr = res.getStringArray(R.array.opste_1);
                smallIcon = R.drawable.ic_notif_wakeup;
                notId = r.nextInt(notArr.length);
                messageContent = notArr[notId];
                break;
            default:
                break;
        }

        // An empty message skips the notification, analytics and badge steps.
        if (!messageContent.equals("")) {
            Intent notificationIntent = new Intent(context, UnityPlayerActivity.class);
            notificationIntent.putExtra("not_id", notId);
            // With CLEAR_TOP and SINGLE_TOP, an existing UnityPlayerActivity at the top receives
            // the intent instead of a new instance being started.
            notificationIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes each notification reuse one pending
            // intent and replace its extras with the newest "not_id"; FLAG_ONE_SHOT lets it fire
            // only once.
            PendingIntent contentIntent = PendingIntent
                    .getActivity(context, 0, notificationIntent,
                            PendingIntent.FLAG_ONE_SHOT
                                    | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder b = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(smallIcon).setTicker(messageContent)
                    .setContentTitle(mContext.getResources().getString(R.string.app_name))
                    .setContentText(messageContent).setContentIntent(contentIntent)
                    .setLights(Color.RED, 500, 500);

            // The sound is addressed as an android.resource URI built from the package name and
            // the raw resource id.
            Uri notifsound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.notif_sound);
            b.setSound(notifsound);

            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting under UnityPlayerActivity._notifID replaces any notification already shown
            // with the same id.
            manager.notify(UnityPlayerActivity._notifID, b.build());


            //FLURRY
            FlurryAgent.init(mContext, BuildConfig.fANALYTIC);
            // Flurry is set up here before a short session that logs one "not:1" event per posted
            // notification.
            FlurryAgent.onStartSession(mContext, BuildConfig.fANALYTIC);
            FlurryAgent.logEvent("not:1");
            FlurryAgent.onEndSession(mContext);

            //BADGE
            badgeCount++;
            // A badger failure is printed and ignored, so it cannot stop the call below.
            try {
                ShortcutBadger.applyCount(mContext, badgeCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UnityPlayerActivity.SpremiNotifikaciju(mContext);

    }

}
