// Stand-in for Google Mobile Ads' video controller (see MobileAds): the stand-in's ads have no
// video, so no video event ever reaches the callbacks.
package com.google.android.gms.ads;

public class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
