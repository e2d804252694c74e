// Stand-in for Google Mobile Ads (its API is not served by any registry): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
