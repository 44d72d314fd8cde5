// Stand-in for Odeeo's log levels (see io.odeeo.sdk.OdeeoSDK).
package io.odeeo.sdk.common;

public enum LogLevel { Debug }
