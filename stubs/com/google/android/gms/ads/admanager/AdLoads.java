// Stand-in for Google Mobile Ads (its API is not served by any registry): answers ad loads. An ad server would fill the
// request; there is none here, so a well-formed request fails with "no fill" (a request without ad
// unit or size fails as invalid), always later on the main thread, as a load does.
package com.google.android.gms.ads.admanager;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

final class AdLoads {

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdLoads() {
    }

    static LoadAdError failure(String adUnitId, AdSize[] adSizes, AdManagerAdRequest request) {
        if (request == null) {
            return new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Invalid request: no request.");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit ID is not set.");
        }
        if (adSizes != null && adSizes.length == 0) {
            return new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad size is set.");
        }
        return new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.");
    }
}
