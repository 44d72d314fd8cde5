// Stand-in for Odeeo's icon positions (see OdeeoSDK).
package io.odeeo.sdk;

public class AdPosition {
    public enum IconPosition { CenterLeft }
}
