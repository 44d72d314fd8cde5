// Stand-in for AppLovin MAX's error (see com.applovin.sdk.AppLovinSdkUtils): 204 no fill, -1009 no
// network, -24 shown before it was ready.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    @Override
    public String toString() { return code + " " + message; }
}
