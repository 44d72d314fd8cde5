/*
 * Callback contract through which ad code reports rewarded, offerwall, interstitial, native and
 * cross-promo events to the host.
 */
package ads;

public interface IAds {
    void onInterstitialRewardedLoaded();
    void onInterstitialRewardedEarned(String type);
    void onOfferwallAdCredited(int credit, int totalCredit, boolean isShow);
    void ironSourceInterstitialClose();
    void nativeInterstitialOpen();
    void nativeInterstitialClose();
    void crossPromoOpen();
    void crossPromoClose();
    void sendNativeAdContent(String id);
    void offerwaTapjoyllLoaded();
    void offerwallLoaded();
    void videoRewarded();
}
