/*
 * Checks the audio icon-ad manager driven by UnityPlayerActivity: the activity start sets up the
 * SDK and the manager, showIconAd plays an ad and reports its start and end to Unity through
 * UnityPlayer.messages, and activity pause and resume reach OdeeoSDK.paused. setUp clears the
 * messages and the singleton so no manager from an earlier test carries over.
 */
package ads.odeeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mirivio.tallking.game.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import io.odeeo.sdk.AdUnit;
import io.odeeo.sdk.OdeeoSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OdeeoAdsManagerTest {
    @Before
    public void setUp() {
        UnityPlayer.messages.clear();
        OdeeoAdsManager.singleton = null;
    }

    @Test
    public void iconAdShowsThenClosesAndTheGameHearsBoth() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        OdeeoAdsManager manager = OdeeoAdsManager.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        // Messages sent during the start are dropped so only the ad's own messages are compared.
        UnityPlayer.messages.clear();

        assertTrue(manager.showIconAd());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Ads/adShowed/"), UnityPlayer.messages);
        assertTrue(manager.isAudioAdShowed());
        // While an ad is playing, a second showIconAd is refused.
        assertFalse(manager.showIconAd());

        // Advancing by the ad unit's length lets the ad finish, which sends adClosed and clears
        // isAudioAdShowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnit.AD_LENGTH_MS));
        assertEquals(Arrays.asList("Ads/adShowed/", "Ads/adClosed/"), UnityPlayer.messages);
        assertFalse(manager.isAudioAdShowed());
    }

    @Test
    public void offlineAtInitialisationNoIconAdEvenOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Going offline before the activity starts makes the start-time setup happen without a
        // network.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(OdeeoAdsManager.getInstance().showIconAd());

        shadowOf(cm).setActiveNetworkInfo(online);
        // A minute back online does not bring the ad back, so nothing repeats the setup within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(OdeeoAdsManager.getInstance().showIconAd());
    }

    @Test
    public void activityPauseAndResumeReachTheSdk() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        controller.pause();
        assertTrue(OdeeoSDK.paused);
        controller.resume();
        assertFalse(OdeeoSDK.paused);
    }
}
