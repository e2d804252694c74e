package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One feature listed for an application version. The app reads none of its fields, so every key is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeatureDetails implements Serializable {
}
