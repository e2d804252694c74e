/*
 * Lazily created single manager for FacebookVideo responses; all caching and fetching come
 * unchanged from DataManager, with the type argument driving parsing.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.FacebookVideo;

public class FacebookVideoDataManager extends DataManager<FacebookVideo> {

    private static FacebookVideoDataManager mInstance;


    public static FacebookVideoDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new FacebookVideoDataManager();
        }
        return mInstance;
    }



}
