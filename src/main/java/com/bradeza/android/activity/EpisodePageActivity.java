/*
 * Declares an empty activity class with no fields or behavior.
 */
package com.bradeza.android.activity;

public class EpisodePageActivity {
}
