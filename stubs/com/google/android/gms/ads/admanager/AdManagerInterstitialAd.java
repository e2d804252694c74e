// Stand-in for Google Mobile Ads (its API is not served by any registry): a full-screen ad. Loads answer through the callback
// (see AdLoads), so no interstitial is ever made here.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

public abstract class AdManagerInterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        AdLoads.mainHandler.post(() -> callback.onAdFailedToLoad(AdLoads.failure(adUnitId, null, request)));
    }

    public abstract void show(Activity activity);
}
