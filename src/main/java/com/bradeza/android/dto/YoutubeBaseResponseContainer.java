package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Base of the YouTube Data API list responses that the app reads with their own item types.
 * Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YoutubeBaseResponseContainer implements Serializable {
}
