// Stand-in for Google Mobile Ads (its API is not served by any registry): the SDK entry point. There is no ad server here:
// initialising succeeds, and every ad request then answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
