package com.bradeza.android.cache;

import androidx.collection.LruCache;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * A cache that used both in memory storage and disk.  Uses disk if memory does not contain the requested value
 */
public class MemoryAndDiskCache extends DiskBasedCache {
    /**
     * 5 MB = 5,242,880.
     */
    private static final int DEFAULT_DISK_USAGE_BYTES = 5 * 1024 * 1024;
    private static final int DEFAULT_MEMORY_USAGE_BYTES = 2 * 1024 * 1024;

    LruCache<String, Cache.Entry> memoryCache;

    public MemoryAndDiskCache(File rootDirectory, int maxCacheSizeInBytes, int memoryCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
        // sizeOf measures each entry by the length of its data, so this limit is in bytes.
        memoryCache = new LruCache<String, Cache.Entry>(memoryCacheSizeInBytes) {
            @Override
            protected int sizeOf(String key, Cache.Entry value) {
                return value.data == null ? 0 : value.data.length;
            }
        };
    }

    /**
     * Constructs an instance of the DiskBasedCache at the specified directory.
     *
     * @param rootDirectory The root directory of the cache.
     * @param maxCacheSizeInBytes The maximum size of the cache in bytes.
     */
    public MemoryAndDiskCache(File rootDirectory, int maxCacheSizeInBytes) {
        this(rootDirectory, maxCacheSizeInBytes, DEFAULT_MEMORY_USAGE_BYTES);
    }

    /**
     * Constructs an instance of the DiskBasedCache at the specified directory using
     * the default maximum cache size of 5MB.
     * @param rootDirectory The root directory of the cache.
     */
    public MemoryAndDiskCache(File rootDirectory) {
        this(rootDirectory, DEFAULT_DISK_USAGE_BYTES);
    }

    @Override
    public synchronized void clear() {
        memoryCache.evictAll();
        super.clear();
    }

    @Override
    public synchronized Cache.Entry get(String key) {
        Cache.Entry entry = null;
        // A null key skips the memory tier, because LruCache rejects null keys.
        if (key != null) {
            entry = memoryCache.get(key);
            if (entry != null) {
                return entry;
            }
        }
        // Disk hits are not copied into memory.
        return super.get(key);
    }

    @Override
    public synchronized void initialize() {
        super.initialize();
    }

    @Override
    public synchronized void invalidate(String key, boolean fullExpire) {
        Cache.Entry entry = memoryCache.get(key);
        // The cached entry is changed in place and stored again in both tiers. super.invalidate
        // then updates the disk copy a second time.
        if (entry != null) {
            entry.softTtl = 0;
            if (fullExpire) {
                entry.ttl = 0;
            }
            put(key, entry);
        }
        super.invalidate(key, fullExpire);
    }

    @Override
    public synchronized void put(String key, Cache.Entry entry) {
        // Both tiers hold the same Entry object, so later changes to its fields show up in memory.
        memoryCache.put(key, entry);
        super.put(key, entry);
    }

    @Override
    public synchronized void remove(String key) {
        memoryCache.remove(key);
        super.remove(key);
    }
}
