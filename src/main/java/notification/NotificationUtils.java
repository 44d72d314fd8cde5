/*
 * Posts a deep-link notification that opens SplashActivity with the link in the "deep_link" extra,
 * optionally showing an image downloaded with Glide. createNotification builds the PendingIntent
 * and gets a bitmap, either from the URL or from the bundled notif_icon. It then calls
 * createNotificationWithBitmap, which builds through getNotification, posts the notification and
 * logs a Firebase Analytics event. The NotificationManager is cached in a static field on the
 * first call and shared by later calls; getNotification relies on it already being set.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.R;
import com.unity3d.player.SplashActivity;

public class NotificationUtils {

    /**
     * This is taken from the context of the first call and kept for as long as the class stays
     * loaded.
     */
    private static NotificationManager notifManager;
    
    public static void createNotification(final Context context, final String title, final String body, final String image_url, final String deep_link) {
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Intent mainIntent = new Intent(context, SplashActivity.class);
        mainIntent.putExtra("deep_link", deep_link);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the current time in milliseconds cast to int. Calls made in
        // different milliseconds therefore get separate PendingIntents, and each keeps its own
        // deep_link extra instead of being overwritten through FLAG_UPDATE_CURRENT.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // With a URL, the notification is posted when Glide delivers the bitmap, or with the bundled
        // icon when the load fails. If the load never completes, nothing is posted.
        if (image_url != null && !image_url.isEmpty()) {
            Glide.with(context)
                .asBitmap()
                .load(image_url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
                        createNotificationWithBitmap(context, title, body, resource, pendingIntent, deep_link);
                    }

                    @Override
                    public void onLoadFailed(final Drawable errorDrawable) {
                        // A failed download still posts, using the bundled icon instead.
                        createNotificationWithBitmap(context, title, body, BitmapFactory.decodeResource(context.getResources(), R.drawable.notif_icon), pendingIntent, deep_link);
                    }

                    @Override
                    public void onLoadCleared(final Drawable placeholder) {
                    }
                });
        } else {
            // Without a URL, the bundled icon is used and the notification is posted synchronously
            // on the calling thread.
            Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.notif_icon);
            createNotificationWithBitmap(context, title, body, resource, pendingIntent, deep_link);
        }
    }

    /**
     * getNotification returns null when building throws; in that case nothing is posted or logged.
     */
    private static void createNotificationWithBitmap(Context context, String title, String body, Bitmap resource, PendingIntent pendingIntent, String deepLink) {
        NotificationCompat.Builder builder = getNotification(context, title, body, resource, pendingIntent);
        if(builder != null){
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Notification notification = builder.build();

            // The id is the current time cast to int, so each post normally adds a new
            // notification rather than replacing an earlier one.
            notifManager.notify((int) System.currentTimeMillis(), notification);

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("deep_link_show", deepLink);
            // The event name includes the link: a deep link "shop" logs
            // "show_deep_link_notification_shop", and the link is also sent as the deep_link_show
            // parameter.
            mFirebaseAnalytics.logEvent("show_deep_link_notification_" + deepLink, bundle);
        }
    }

    /**
     * Fills the second layout pair. The expanded view gets the title, body and bitmap, while the
     * collapsed view gets only the body and bitmap. Any exception during construction is logged
     * and returned as a null builder.
     */
    private static NotificationCompat.Builder getNotification(Context context, String title, String body, Bitmap bitmap, PendingIntent pendingIntent) {
        try {
            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.view_expanded_notification2);
            expandedView.setTextViewText(R.id.content_text, body);
            expandedView.setTextViewText(R.id.content_title, title);
            expandedView.setImageViewBitmap(R.id.big_icon, bitmap);

            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.view_collapsed_notification2);
            collapsedView.setTextViewText(R.id.content_text, body);
            collapsedView.setImageViewBitmap(R.id.big_icon, bitmap);

            NotificationCompat.Builder builder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel name comes from the title of whichever notification creates the
                // channel first; later titles do not rename it.
                NotificationChannel mChannel = notifManager.getNotificationChannel("deep_link_notif");
                if (mChannel == null) {
                    mChannel = new NotificationChannel("deep_link_notif", title, NotificationManager.IMPORTANCE_DEFAULT);
                    mChannel.enableVibration(true);
                    notifManager.createNotificationChannel(mChannel);
                }
                builder = new NotificationCompat.Builder(context, "deep_link_notif").setAutoCancel(true)
                        .setSmallIcon(R.drawable.notif_icon)
                        .setTicker(body).setCustomBigContentView(expandedView)
                        .setCustomContentView(collapsedView)
                        .setColor(ContextCompat.getColor(context, R.color.notif_color))
                        .setContentText(body)
                        .setContentIntent(pendingIntent)
                        .setVibrate(new long[] { 100, 100, 100, 200, 100, 500 })
                        .setLights(Color.RED, 500, 500);
            } else {
                // Below O the builder is created without a channel id and uses iconotif as the
                // small icon instead of notif_icon.
                builder = new NotificationCompat.Builder(context).setAutoCancel(true)
                        .setSmallIcon(R.drawable.iconotif)
                        .setTicker(body).setCustomBigContentView(expandedView)
                        .setCustomContentView(collapsedView)
                        .setColor(ContextCompat.getColor(context, R.color.notif_color))
                        .setContentText(body)
                        .setContentIntent(pendingIntent)
                        .setVibrate(new long[] { 100, 100, 100, 200, 100, 500 })
                        .setLights(Color.RED, 500, 500);
            }

            return builder;
        } catch (Exception e) {
            Log.e("createNotification", "Error creating notification: " + e.getMessage());
            return null;
        }
    }
}
