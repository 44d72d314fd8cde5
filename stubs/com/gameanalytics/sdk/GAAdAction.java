// Stand-in for GameAnalytics' ad event action (see GameAnalytics).
package com.gameanalytics.sdk;

public enum GAAdAction { FailedShow }
