package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One entry of the "cache_expiry" list in the info response: the name of a cached page and how
 * long its data stays fresh. Keys are snake_case like the list's own key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CacheEntry implements Serializable {

    private String cacheName;
    /**
     * Boxed, so it is null when absent. Unboxing it without a check throws NullPointerException.
     */
    private Integer expiryTimeInMinutes;

    @JsonProperty("cache_name")
    public String getCacheName() {
        return cacheName;
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    @JsonProperty("expiry_time_in_minutes")
    public Integer getExpiryTimeInMinutes() {
        return expiryTimeInMinutes;
    }

    public void setExpiryTimeInMinutes(Integer expiryTimeInMinutes) {
        this.expiryTimeInMinutes = expiryTimeInMinutes;
    }
}
