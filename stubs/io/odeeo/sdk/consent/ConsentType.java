// Stand-in for Odeeo's consent regulation types (see io.odeeo.sdk.OdeeoSDK).
package io.odeeo.sdk.consent;

public enum ConsentType { Gdpr }
