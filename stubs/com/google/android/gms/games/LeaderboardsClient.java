// Stand-in for Play Games v2's leaderboards client (see PlayGames): the screens' intents (one names
// its leaderboard) and the scores submitted while signed in, kept per leaderboard id.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    /** The last score submitted to each leaderboard id. */
    public static final Map<String, Long> scores = new HashMap<>();

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return PlayGames.whenSignedIn(new Intent(SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return PlayGames.whenSignedIn(new Intent(SHOW_ALL_LEADERBOARDS));
    }

    public void submitScore(String leaderboardId, long score) {
        if (PlayGames.signedIn) scores.put(leaderboardId, score);
    }
}
