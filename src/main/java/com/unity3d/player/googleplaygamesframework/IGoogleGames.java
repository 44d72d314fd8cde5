package com.unity3d.player.googleplaygamesframework;

/**
 * Receives the sign-in result that initGoogleGames reports asynchronously.
 */
public interface IGoogleGames {
    void isAuthenticated(boolean bool);
}
