package com.bradeza.android.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads fonts from the assets once and keeps them, keyed by asset path. A font that cannot be
 * loaded gives null.
 */
public class Typefaces {

    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context context, String assetPath) {
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                    cache.put(assetPath, typeface);
                } catch (Exception e) {
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }
}
