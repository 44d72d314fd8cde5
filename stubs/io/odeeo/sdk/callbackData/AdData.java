// Stand-in for Odeeo's ad data (see io.odeeo.sdk.OdeeoSDK): the callers read nothing from it.
package io.odeeo.sdk.callbackData;

public class AdData {
}
