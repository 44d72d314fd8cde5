/*
 * Fires NotifReceiver by broadcast and inspects the notification posted with id 523: which string
 * of R.array.notifications it shows, which layouts and image it uses, and which activity its tap
 * opens. The message type comes from the player-prefs key notifikacijaTip and the layout variant
 * from notifPosition in RATE_MANAGER_DATA. post() writes both, broadcasts, drains the main looper
 * and reads the notification back. The chosen string index travels in the tap intent as not_id,
 * and the text checks look up the expected string by that index.
 */
package notification;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.mirivio.tallking.game.UnityPlayerActivity;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifReceiverTest {
    private Application app;
    private ShadowNotificationManager shade;
    private String[] texts;

    @Before
    public void setUp() {
        UnityPlayer.messages.clear();
        app = RuntimeEnvironment.getApplication();
        shade = shadowOf(app.getSystemService(NotificationManager.class));
        texts = app.getResources().getStringArray(R.array.notifications);
    }

    /**
     * A null type removes the key instead of storing null; a null variant leaves any stored
     * notifPosition as it was.
     */
    private Notification post(String type, Integer variant) {
        SharedPreferences.Editor player = app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE).edit();
        (type == null ? player.remove("notifikacijaTip") : player.putString("notifikacijaTip", type)).commit();
        if (variant != null) app.getSharedPreferences("RATE_MANAGER_DATA", Context.MODE_PRIVATE).edit().putInt("notifPosition", variant).commit();
        app.sendBroadcast(new Intent(app, NotifReceiver.class));
        shadowOf(getMainLooper()).idle();
        // getNotification gives null when no notification with id 523 was posted, which the
        // no-variant test relies on.
        return shade.getNotification(523);
    }

    /** The array index the tap hands to the activity as not_id. */
    private int tapIndex(Notification n) {
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(UnityPlayerActivity.class.getName(), tap.getComponent().getClassName());
        // -2 marks a missing extra; it is kept apart from the -1 that the coins type is expected
        // to send.
        return tap.getIntExtra("not_id", -2);
    }

    private String text(RemoteViews views, int id) {
        // Inflates the remote views into a real view tree so the shown text can be read.
        return ((TextView) views.apply(app, null).findViewById(id)).getText().toString();
    }

    private int image(RemoteViews views) {
        // Reads the resource id the big_icon drawable was created from, for example
        // R.drawable.notif_img_2 for type "eat".
        return shadowOf(((ImageView) views.apply(app, null).findViewById(R.id.big_icon)).getDrawable()).getCreatedFromResId();
    }

    private void assertInBlock(int first, int index) {
        // Each type picks one of three consecutive strings, so with first = 6 the indexes 6, 7 and
        // 8 pass.
        assertTrue("index " + index, index >= first && index <= first + 2);
    }

    @Test
    public void broadcastPostsTheTypesMessageInTheStoredVariantAndALaterOneReplacesIt() {
        Notification n = post("eat", 0);
        int i = tapIndex(n);
        assertInBlock(6, i);
        assertEquals("gc_channel", n.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("gc_channel"));
        // Variant 0 uses the first collapsed layout plus an expanded layout that carries the
        // type's image.
        assertEquals(R.layout.view_collapsed_notification, n.contentView.getLayoutId());
        assertEquals("Talking Pet", text(n.contentView, R.id.content_title));
        assertEquals(texts[i], text(n.contentView, R.id.content_text));
        assertEquals(R.layout.view_expanded_notification, n.bigContentView.getLayoutId());
        assertEquals(R.drawable.notif_img_2, image(n.bigContentView));

        n = post("play", 1);
        i = tapIndex(n);
        assertInBlock(3, i);
        // Still one notification: reusing id 523 replaces the earlier notification instead of
        // adding another.
        assertEquals(1, shade.size());
        // Variant 1 switches to the second pair of layouts, and the image is already in the
        // collapsed view.
        assertEquals(R.layout.view_collapsed_notification2, n.contentView.getLayoutId());
        assertEquals(texts[i], text(n.contentView, R.id.content_text));
        assertEquals(R.drawable.notif_img_1, image(n.contentView));
        assertEquals(R.layout.view_expanded_notification2, n.bigContentView.getLayoutId());

        n = post("wc", 2);
        i = tapIndex(n);
        assertInBlock(9, i);
        assertEquals(1, shade.size());
        assertEquals(R.layout.view_collapsed_notification, n.contentView.getLayoutId());
        assertEquals(texts[i], text(n.contentView, R.id.content_text));
        // Variant 2 keeps the first collapsed layout and posts no expanded view.
        assertNull(n.bigContentView);
    }

    @Test
    public void noVariantPostsNothingAndNoTypePostsEntryOne() {
        // No notifPosition has been stored yet in this test, so nothing is posted.
        assertNull(post("play", null));

        Notification n = post(null, 0);
        // With no type stored, the index is fixed at 1 instead of being a pick from a block.
        assertEquals(1, tapIndex(n));
        assertEquals(texts[1], text(n.contentView, R.id.content_text));
        assertEquals(R.drawable.notif_img_0, image(n.bigContentView));
    }

    @Test
    public void eachTypeTakesItsOwnBlockAndImage() {
        String[] types = {"opste", "play", "eat", "wc", "sleep", "wakeup"};
        // "sleep" and "wakeup" share the block that starts at 12, and they share the same image.
        int[] firsts = {0, 3, 6, 9, 12, 12};
        int[] images = {R.drawable.notif_img_0, R.drawable.notif_img_1, R.drawable.notif_img_2,
                R.drawable.notif_img_3, R.drawable.notif_img_4, R.drawable.notif_img_4};
        for (int k = 0; k < types.length; k++) {
            Notification n = post(types[k], 0);
            int i = tapIndex(n);
            assertInBlock(firsts[k], i);
            assertEquals(texts[i], text(n.bigContentView, R.id.content_text));
            assertEquals(images[k], image(n.bigContentView));
        }

        Notification coins = post("novcici", 0);
        // "novcici" is expected to carry -1 and to show empty text instead of a string from the
        // array.
        assertEquals(-1, tapIndex(coins));
        assertEquals("", text(coins.contentView, R.id.content_text));
    }
}
