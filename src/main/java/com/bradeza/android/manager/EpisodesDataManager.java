/*
 * Lazily created single shared DataManager for EpisodeContainer responses, reached through
 * getInstance; the class adds no behaviour of its own.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.EpisodeContainer;

public class EpisodesDataManager extends DataManager<EpisodeContainer> {

    private static EpisodesDataManager mInstance;
    private static final String TAG = "YoutubeDataManager";

    public static EpisodesDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new EpisodesDataManager();
        }
        return mInstance;
    }

}
