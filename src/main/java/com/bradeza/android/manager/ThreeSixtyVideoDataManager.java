/*
 * Holds one lazily created shared DataManager for ThreeSixtyVideosContainer results; loading and
 * caching come from the DataManager base class.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.v2.ThreeSixtyVideosContainer;

/**
 * Manages retrieving 360 degrees videos
 *
 */
public class ThreeSixtyVideoDataManager extends DataManager<ThreeSixtyVideosContainer> {

    private static ThreeSixtyVideoDataManager instance;

    public static ThreeSixtyVideoDataManager getInstance() {
        if(instance == null) {
            instance = new ThreeSixtyVideoDataManager();
        }

        return instance;
    }
}
