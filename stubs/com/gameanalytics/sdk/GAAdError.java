// Stand-in for GameAnalytics' ad event error (see GameAnalytics).
package com.gameanalytics.sdk;

public enum GAAdError { Unknown, Offline, NoFill, InternalError }
