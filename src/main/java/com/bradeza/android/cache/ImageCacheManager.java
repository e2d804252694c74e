package com.bradeza.android.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.bradeza.android.request.RequestManager;

import java.io.File;

/**
 * Manager to organize cache of requests. A Singleton.
 */
public class ImageCacheManager {

    private static final String DEFAULT_IMAGE_CACHE_DIR = "SNA_IMAGE";

    private static ImageCacheManager mInstance;
    private ImageLoader.ImageCache mImageCache;
    private ImageLoader mImageLoader;

    /**
     * Returns the singleton instance, creating it on first use.
     * 
     * @return instance
     */
    public static ImageCacheManager getInstance() {
        // Created lazily on first call. init must run before any getter is used.
        if (mInstance == null) {
            mInstance = new ImageCacheManager();
        }
        return mInstance;
    }

    public enum CacheType {
        DISK, MEMORY
    }

    /**
     * <p>
     * Creates the image cache for the given {@link CacheType} (disk based by
     * default, or an in-memory LRU cache) and hooks it into the ImageLoader.
     * </p>
     * 
     * <p>
     * For more information see
     * {@link com.android.volley.toolbox.ImageLoader.ImageCache}
     * </p>
     * 
     * @param context
     * @param maxDiskCacheSize
     * @param cacheType
     */
    public void init(Context context, String uniqueCacheName, int maxDiskCacheSize, Bitmap.CompressFormat compressFormat,
            int quality, CacheType cacheType) {

        // 1. Initialize the cache
        switch (cacheType) {
        case DISK:
            mImageCache = new ImageDiskBasedCache(new File(context.getCacheDir(), DEFAULT_IMAGE_CACHE_DIR),
                    maxDiskCacheSize);
            break;
        case MEMORY:
            // For MEMORY, the maxDiskCacheSize argument becomes the size limit of the in-memory
            // cache.
            mImageCache = new BitmapLruImageCache(maxDiskCacheSize);
            break;
        default:
            mImageCache = new ImageDiskBasedCache(new File(context.getCacheDir(), DEFAULT_IMAGE_CACHE_DIR),
                    maxDiskCacheSize);
            break;
        }

        // 2. Pass this cache to image loader, which will be used in
        // subsequent queue
        mImageLoader = new ImageLoader(RequestManager.getRequestQueue(), mImageCache);
    }

    public Bitmap getBitmap(String key) {

        try {
            // createKey is applied here, so callers pass the raw URL. Any NullPointerException,
            // including one from a null key, is reported as IllegalStateException.
            return mImageCache.getBitmap(createKey(key));
        } catch (NullPointerException e) {
            throw new IllegalStateException("Disk Cache Not initialized");
        }

    }

    public void putBitmap(String key, Bitmap bitmap) {
        try {
            mImageCache.putBitmap(createKey(key), bitmap);
        } catch (NullPointerException e) {
            throw new IllegalStateException("Disk Cache Not initialized");
        }
    }

    public void removeBitmap(String key) {
        try {
            mImageCache.putBitmap(createKey(key), null);
        } catch (NullPointerException e) {
            throw new IllegalStateException("Disk Cache Not initialized");
        }
    }

    public void getImage(String url, ImageLoader.ImageListener listener) {
        mImageLoader.get(url, listener);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Creates a cache key based on a url value
     * 
     * @param url
     * @return
     */
    private String createKey(String url) {
        // Keys are hash codes, e.g. "abc" becomes "96354". Distinct URLs with equal hash codes
        // share one entry.
        return String.valueOf(url.hashCode());
    }

}
