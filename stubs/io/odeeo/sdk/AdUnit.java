// Stand-in for Odeeo's ad unit (see OdeeoSDK): an ad is available for any non-empty placement id
// while ConnectivityManager reports a connected network; shown, it reports shown, then closed when
// the audio ad has played, and the next ad loads.
package io.odeeo.sdk;

import android.app.Activity;

import io.odeeo.sdk.callbackData.AdData;

public class AdUnit {
    /** How long an audio ad plays before it closes. */
    public static final long AD_LENGTH_MS = 15000;

    public enum PlacementType { AudioIconAd }

    public enum CloseReason { AdCompleted }

    public enum ErrorShowReason { }

    public enum StateChangeReason { }

    private final Activity activity;
    private final AdListener listener;
    private final String placementId;
    private boolean available;
    public AdPosition.IconPosition iconPosition;
    public int iconSize;

    public AdUnit(Activity activity, PlacementType type, AdListener listener, String placementId) {
        this.activity = activity;
        this.listener = listener;
        this.placementId = placementId;
        load();
    }

    private void load() {
        OdeeoSDK.post(() -> {
            available = placementId != null && !placementId.isEmpty() && OdeeoSDK.isOnline(activity);
            listener.onAvailabilityChanged(available, new AdData());
        });
    }

    public void setIconPosition(AdPosition.IconPosition position, int xOffset, int yOffset) { iconPosition = position; }

    public void setIconSize(int size) { iconSize = size; }

    public boolean isAdAvailable() { return available; }

    public void showAd() {
        if (!available) return;
        available = false;
        OdeeoSDK.post(listener::onShow);
        OdeeoSDK.post(() -> {
            listener.onClose(CloseReason.AdCompleted);
            load();
        }, AD_LENGTH_MS);
    }
}
