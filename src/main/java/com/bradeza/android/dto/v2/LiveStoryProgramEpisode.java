package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Program episode attached to a live story media asset. The app reads none of its fields, so every key is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveStoryProgramEpisode implements Serializable {
}
