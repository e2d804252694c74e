/*
 * Gives episode teasers a distinct type with EpisodeContainer's fields and mapping.
 */
package com.bradeza.android.dto;

public class EpisodeTeaser extends EpisodeContainer {
}
