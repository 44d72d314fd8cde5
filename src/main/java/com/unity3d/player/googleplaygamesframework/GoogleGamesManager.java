/*
 * Connects an Android activity to Play Games Services: it initializes the SDK, checks whether the
 * player is signed in and reports that through an IGoogleGames callback, opens leaderboard
 * screens, and submits scores. initGoogleGames must run before the other methods, because they use
 * the activity it stores. Results arrive asynchronously through Task listeners rather than as
 * return values.
 */
package com.unity3d.player.googleplaygamesframework;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.OnSuccessListener;

public class GoogleGamesManager {
    private static GoogleGamesManager singleton;
    private IGoogleGames iGoogleGames;
    private Activity mActivity;
    /**
     * Set from the sign-in check's result; it stays false until that check completes, and also
     * when the check fails.
     */
    private boolean isAuthenticated=false;
    /**
     * Creates the instance on first call and returns that same instance afterwards.
     */
    public static GoogleGamesManager getInstance() {
        if (singleton == null) {
            singleton = new GoogleGamesManager();
        }
        return singleton;
    }


    /**
     * Request codes passed to startActivityForResult, so the activity's result handler can tell
     * which leaderboard screen returned.
     */
    private static final int RC_LEADERBOARD_UI = 9004;
    private static final int RC_ALL_LEADERBOARD_UI = 9005;

    public void initGoogleGames(Activity activity, IGoogleGames igg) {
        this.mActivity=activity;
        iGoogleGames = igg;
        PlayGamesSdk.initialize(mActivity);

        // The player counts as authenticated only when the task succeeded and its result reports
        // sign-in; a failed task is treated as not signed in.
        PlayGames.getGamesSignInClient(mActivity).isAuthenticated().addOnCompleteListener(isAuthenticatedTask -> {
            isAuthenticated =
                    isAuthenticatedTask.isSuccessful() &&
                            isAuthenticatedTask.getResult().isAuthenticated();
            if (isAuthenticated) {
                Log.e("playGamesTest", "initGoogleGames: authenticated true");
                // In the signed-in case, the callback fires only after the current-player request
                // completes, whatever that request's outcome.
                PlayGames.getPlayersClient(mActivity).getCurrentPlayer().addOnCompleteListener(task -> {
                    iGoogleGames.isAuthenticated(true);
                });
            }
            else {
                iGoogleGames.isAuthenticated(false);
                Log.e("playGamesTest", "initGoogleGames: authenticated false");
            }
        });
    }

    public void showLeaderboard(){

        // Exceptions from building the request or from launching the screen are logged, not
        // rethrown.
        try {
            PlayGames.getLeaderboardsClient(mActivity).getLeaderboardIntent("xxx")
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {//show_leaderboard
                            try {
                                mActivity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                            }catch (Throwable te){
                                Log.e("playGamesTest", "showLeaderboard: " + te);
                            }
                        }
            });

        }catch (Throwable te){
            Log.e("playGamesTest", "showLeaderboard: " + te);
        }

    }

    public void showAllLeaderboard(){

        // Has no try/catch, so failures here are not logged the way showLeaderboard logs them.
        PlayGames.getLeaderboardsClient(mActivity).getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        mActivity.startActivityForResult(intent, RC_ALL_LEADERBOARD_UI);
                    }
                });
    }

    // str has the form "<key>_<score>"; only the score part is submitted
    public void addToLeaderboard(String str){


            try {
                String[] split = str.split("_");

                // For "level_1500", split gives ["level","1500"] and 1500 is submitted. Input
                // without an underscore makes split[1] throw, and a non-numeric score makes
                // parseInt throw; both end in the empty catch, and nothing is submitted.
                if (split!=null && split[0]!=null && split[1]!=null){

                    PlayGames.getLeaderboardsClient(mActivity).submitScore("xxx",Integer.parseInt(split[1]));
                }
            }catch (Throwable t){
            }
    }
}
