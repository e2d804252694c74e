package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Statistics block of a YouTube item. The app reads none of its fields, so every key is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YoutubeStatistics implements Serializable {
}
