// Stand-in for Odeeo's initialisation listener (see io.odeeo.sdk.OdeeoSDK).
package io.odeeo.sdk.common;

public interface SdkInitializationListener {
    void onInitializationSucceed();
    void onInitializationFailed(int errorCode, String message);
}
