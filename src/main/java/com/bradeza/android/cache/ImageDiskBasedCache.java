package com.bradeza.android.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Image cache adapter backed by Volley's {@link DiskBasedCache}.
 */
public class ImageDiskBasedCache extends DiskBasedCache implements ImageLoader.ImageCache {

    /**
     * PNG is lossless, so Android ignores the quality value for it. The 100 matters only if the
     * format changes.
     */
    private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    private static final int DEFAULT_QUALITY = 100;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    /**
     * Constructs an instance of this class with the given cache directory and the maximum size in
     * bytes that the cache is allowed to take on disk using the default compression format and quality
     * settings.
     *
     * @param rootDirectory the root directory of the cache
     * @param maxCacheSizeInBytes the maximum size of the cache in bytes
     */
    public ImageDiskBasedCache(final File rootDirectory, final int maxCacheSizeInBytes) {
        this(rootDirectory, maxCacheSizeInBytes, DEFAULT_COMPRESS_FORMAT, DEFAULT_QUALITY);
    }

    /**
     * Constructs an instance of this class from the given root directory using the default
     * compression format and quality settings.
     *
     * @param rootDirectory the root directory of the cache
     */
    public ImageDiskBasedCache(final File rootDirectory) {
        // Unlike the other constructors, this one does not call initialize(), so files already on
        // disk are not indexed until initialize() runs.
        super(rootDirectory);
        this.compressFormat = DEFAULT_COMPRESS_FORMAT;
        this.quality = DEFAULT_QUALITY;
    }

    /**
     * Constructs an instance of this class from the given root directory and the maximum size in
     * bytes that the cache is allowed to take on disk, using the given compression format and
     * quality.
     *
     * @param rootDirectory the root directory of the cache
     * @param maxCacheSizeInBytes the maximum size of the cache in bytes
     * @param compressFormat The compression format to use when compressing the bitmap file
     * @param quality the desired rate of compression
     */
    public ImageDiskBasedCache(final File rootDirectory, final int maxCacheSizeInBytes,
                              final Bitmap.CompressFormat compressFormat, final int quality) {
        super(rootDirectory, maxCacheSizeInBytes);
        this.compressFormat = compressFormat;
        this.quality = quality;
        // initialize() scans the root directory and indexes existing files, so entries survive
        // restarts. The disk work runs on the constructing thread.
        initialize();
    }

    /**
     * Returns a bitmap from the cache if one exists.
     *
     * @param key The key to identify the image
     * @return {@link android.graphics.Bitmap} if found in cache
     */
    @Override
    public Bitmap getBitmap(final String key) {
        Bitmap result = null;
        final Cache.Entry entry = get(key);

        if (entry != null) {
            // decodeByteArray returns null when the stored bytes are not a decodable image.
            result = BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
        }

        return result;
    }

    /**
     * Adds the bitmap to the cache.
     *
     * @param key The key to identify the image
     * @param bitmap The image's data
     */
    @Override
    public void putBitmap(final String key, final Bitmap bitmap) {
        // ttl and softTtl stay at their default of 0; getBitmap never checks them.
        final Cache.Entry entry = new Cache.Entry();
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // bitmap must not be null. The whole image is compressed into memory before being written.
        bitmap.compress(compressFormat, quality, baos);
        entry.data = baos.toByteArray();
        super.put(key, entry);
    }

    @Override
    public synchronized void initialize() {
        super.initialize();
    }

}
