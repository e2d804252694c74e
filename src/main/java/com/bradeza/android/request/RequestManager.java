/*
 * Holds one process-wide Volley RequestQueue backed by a MemoryAndDiskCache in the app's cache
 * directory and by BasicNetwork over an OkHttp3Stack. init must run first; until it has,
 * getRequestQueue throws IllegalStateException.
 */
package com.bradeza.android.request;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.bradeza.android.cache.MemoryAndDiskCache;
import com.bradeza.android.util.OkHttp3Stack;

import java.io.File;

public class RequestManager {
    
    private static final String DEFAULT_CACHE_DIR = "SNA_DATA";
    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    public static void init(Context context) {
        // The cache lives in the "SNA_DATA" subfolder of the context's cache directory.
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);
        Network network = new BasicNetwork(new OkHttp3Stack());
        mRequestQueue = new RequestQueue(new MemoryAndDiskCache(cacheDir), network);
        // Each call to init builds and starts a fresh queue and replaces the stored reference.
        mRequestQueue.start();
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            throw new IllegalStateException("Not initialized");
        }
        return mRequestQueue;
    }
}
