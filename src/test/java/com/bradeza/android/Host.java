package com.bradeza.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper, the host's part that Robolectric leaves out: creates the content providers the manifest declares
 * (androidx.startup's, Facebook's init provider), as Android does when it starts the app's process.
 */
public final class Host {

    private Host() {
    }

    @SuppressWarnings("unchecked")
    public static void installProviders() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers == null) {
                return;
            }
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
