package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Location attached to a teaser or live story. The app reads none of its fields, so every key is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Geo implements Serializable {
}
