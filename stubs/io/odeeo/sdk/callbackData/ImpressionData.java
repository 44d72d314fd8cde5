// Stand-in for Odeeo's impression data (see io.odeeo.sdk.OdeeoSDK): the callers read nothing from it.
package io.odeeo.sdk.callbackData;

public class ImpressionData {
}
