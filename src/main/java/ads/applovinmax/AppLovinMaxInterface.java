package ads.applovinmax;

/**
 * What AppLovinAdManager tells its host about AppLovin ads: an interstitial opened and closed, and
 * a rewarded video paid out.
 */
public interface AppLovinMaxInterface {
    void nativeInterstitialOpen();

    void nativeInterstitialClose();

    void videoRewarded();
}
