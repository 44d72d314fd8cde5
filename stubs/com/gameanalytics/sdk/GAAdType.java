// Stand-in for GameAnalytics' ad event type (see GameAnalytics).
package com.gameanalytics.sdk;

public enum GAAdType { Interstitial }
