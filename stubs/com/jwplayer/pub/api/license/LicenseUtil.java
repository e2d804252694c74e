// Stand-in for the JW Player SDK (not served by any registry): the licence key store. No key is valid for this
// stand-in: every key is kept but none passes the check, and setup reports the licence error.
package com.jwplayer.pub.api.license;

import android.content.Context;

public class LicenseUtil {

    private static String licenseKey;

    public void setLicenseKey(Context context, String key) {
        licenseKey = key;
    }

    /** Returns why the stored key cannot be used; there is no key this stand-in accepts. */
    public static String verify() {
        if (licenseKey == null || licenseKey.isEmpty()) {
            return "No license key was set";
        }
        return "Invalid license key";
    }
}
