// Stand-in for Play Games v2's players client (see PlayGames): the current player, once signed in.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public class PlayersClient {
    public Task<Player> getCurrentPlayer() { return PlayGames.whenSignedIn(new Player()); }
}
