// Stand-in for Play Games v2's signed-in player (see PlayGames); the code reads none of its members.
package com.google.android.gms.games;

public class Player {
}
