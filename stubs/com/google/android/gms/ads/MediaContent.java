// Stand-in for Google Mobile Ads' media content of a native ad (see MobileAds).
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() { return videoController; }
}
