package ads;

/**
 * Callbacks from the audio ad layer (OdeeoAdsManager): an audio ad started, and it ended.
 */
public interface IAudioAds {
    void adShowed();
    void adClosed();
}
