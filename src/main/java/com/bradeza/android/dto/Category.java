package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Category of a social video. The app reads none of its fields, so every key is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Category implements Serializable {
}
