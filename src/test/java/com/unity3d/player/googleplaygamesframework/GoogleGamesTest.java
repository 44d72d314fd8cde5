/*
 * Checks how the GoogleGamesManager singleton reports sign-in to Unity, opens leaderboard screens
 * for result and submits scores. It uses launches of the game activity, the PlayGames sign-in
 * switch and the static LeaderboardsClient score map. Setup empties the shared message list and
 * score map, and teardown signs out, because both keep state across tests. Screens are started
 * through the main looper, so each check idles it before reading the started intent.
 */
package com.unity3d.player.googleplaygamesframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.mirivio.tallking.game.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoogleGamesTest {
    private final GoogleGamesManager games = GoogleGamesManager.getInstance();

    @Before
    public void setUp() {
        UnityPlayer.messages.clear();
        LeaderboardsClient.scores.clear();
    }

    @After
    public void signOut() {
        // Sign-in is a static switch, so without this a signed-in test would carry over into the
        // next one.
        PlayGames.setSignedIn(false);
    }

    private ShadowActivity start() {
        return shadowOf(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
    }

    @Test
    public void signInStateReachesTheGame() {
        start();
        assertTrue(UnityPlayer.messages.contains("GoogleGames/isAuthenticated/false"));

        // Cleared so the "false" message from the first launch cannot satisfy the checks on the
        // second.
        UnityPlayer.messages.clear();
        PlayGames.setSignedIn(true);
        start();
        assertTrue(UnityPlayer.messages.contains("GoogleGames/isAuthenticated/true"));
        assertFalse(UnityPlayer.messages.contains("GoogleGames/isAuthenticated/false"));
    }

    @Test
    public void leaderboardScreensStartForResult() {
        PlayGames.setSignedIn(true);
        ShadowActivity activity = start();

        games.showLeaderboard();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult one = activity.getNextStartedActivityForResult();
        // Request code 9004 is expected for a single leaderboard and 9005 for all leaderboards.
        assertEquals(9004, one.requestCode);
        assertEquals(LeaderboardsClient.SHOW_LEADERBOARD, one.intent.getAction());
        // The single-board screen names board "xxx", the same id that scores are filed under
        // below.
        assertEquals("xxx", one.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));

        games.showAllLeaderboard();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult all = activity.getNextStartedActivityForResult();
        assertEquals(9005, all.requestCode);
        assertEquals(LeaderboardsClient.SHOW_ALL_LEADERBOARDS, all.intent.getAction());
    }

    @Test
    public void addToLeaderboardSubmitsTheScorePart() {
        PlayGames.setSignedIn(true);
        start();

        games.addToLeaderboard("lvl");
        games.addToLeaderboard("lvl_x");
        // A name with no underscore, or with a non-numeric part after it, submits nothing.
        assertEquals(Collections.emptyMap(), LeaderboardsClient.scores);

        games.addToLeaderboard("lvl_250");
        // "lvl_250" submits the part after the underscore, 250, as a long to board "xxx".
        assertEquals(Collections.singletonMap("xxx", 250L), LeaderboardsClient.scores);
    }

    @Test
    public void signedOutPlayerGetsNoLeaderboardAndNoScore() {
        ShadowActivity activity = start();

        games.showLeaderboard();
        games.showAllLeaderboard();
        games.addToLeaderboard("lvl_250");
        ShadowLooper.idleMainLooper();
        // While signed out, none of the three calls may start a screen or record a score, even
        // after the looper has run.
        assertNull(activity.getNextStartedActivityForResult());
        assertEquals(Collections.emptyMap(), LeaderboardsClient.scores);
    }
}
