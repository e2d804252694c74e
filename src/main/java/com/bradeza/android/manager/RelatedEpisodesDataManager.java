/*
 * Lazily created single shared DataManager for ProgramEpisodeContainer responses, reached through
 * getInstance; the class adds no behaviour of its own.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.v2.ProgramEpisodeContainer;

public class RelatedEpisodesDataManager extends DataManager<ProgramEpisodeContainer> {

    private static RelatedEpisodesDataManager mInstance;

    public static RelatedEpisodesDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new RelatedEpisodesDataManager();
        }
        return mInstance;
    }

}
