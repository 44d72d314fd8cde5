// Stand-in for Play Games Services v2 (com.google.android.gms.games: not served, and a sign-in
// service that needs the Play Games app and Google's servers). It answers signed out; only a
// test's own setSignedIn(true) signs a player in. Results come in real play-services Tasks, whose
// listeners run on the main looper as on a device; signed out, a task fails with SIGN_IN_REQUIRED.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayGames {
    static boolean signedIn;

    /** A test's hook: signs the player in or out. */
    public static void setSignedIn(boolean in) { signedIn = in; }

    public static GamesSignInClient getGamesSignInClient(Activity activity) { return new GamesSignInClient(); }

    public static PlayersClient getPlayersClient(Activity activity) { return new PlayersClient(); }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) { return new LeaderboardsClient(); }

    static <T> Task<T> whenSignedIn(T result) {
        return signedIn ? Tasks.forResult(result)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
