/*
 * A single shared cache of Video objects that relies on inherited behaviour; other managers evict
 * its entries by url.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.Video;

public class VideoDataManager extends DataManager<Video> {

    private static VideoDataManager mInstance;

    public static VideoDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new VideoDataManager();
        }
        return mInstance;
    }
}
