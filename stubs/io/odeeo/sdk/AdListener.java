// Stand-in for Odeeo's ad unit listener (see OdeeoSDK): the callbacks its users implement.
package io.odeeo.sdk;

import io.odeeo.sdk.callbackData.AdData;
import io.odeeo.sdk.callbackData.ImpressionData;

public interface AdListener {
    void onClose(AdUnit.CloseReason closeReason);
    void onAvailabilityChanged(boolean isAvailable, AdData adData);
    void onShowFailed(String description, AdUnit.ErrorShowReason reason, String placementId);
    void onShow();
    void onImpression(ImpressionData impressionData);
    void onResume(AdUnit.StateChangeReason reason);
    void onPause(AdUnit.StateChangeReason reason);
    void onClick();
    void onReward(float itemCount);
    void onMute(boolean isMuted);
    void onRewardedPopupAppear();
    void onRewardedPopupClosed(AdUnit.CloseReason closeReason);
}
