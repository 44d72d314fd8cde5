// Stand-in for Google Mobile Ads' load error (see MobileAds). The cause and response info are
// never given here (callers pass null), so they are plain Objects.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain, Object cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }

    @Override
    public String toString() { return code + " " + message + " (" + domain + ")"; }
}
