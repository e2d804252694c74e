/*
 * Holds the list of cache expiry entries that Jackson reads from the cache_expiry key.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CacheSettings {

    /**
     * Null, not an empty array, when the key is missing.
     */
    private CacheEntry[] cacheExpiry;

    @JsonProperty("cache_expiry")
    public CacheEntry[] getCacheExpiry() {
        return cacheExpiry;
    }

    public void setCacheExpiry(CacheEntry[] cacheExpiry) {
        this.cacheExpiry = cacheExpiry;
    }
}
