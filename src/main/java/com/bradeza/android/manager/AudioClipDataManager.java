/*
 * Holds audio clips by URL in a lazily created single instance, and its own getData skips the
 * cache and always sends a request.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.v2.AudioClip;

public class AudioClipDataManager extends DataManager<AudioClip> {
    private final String TAG = getClass().getSimpleName();
    private static AudioClipDataManager mInstance;

    public static AudioClipDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new AudioClipDataManager();
        }
        return mInstance;
    }


    public void getData(Listener<AudioClip> listener,
                        String url,
                        long period,
                        Response.ErrorListener errorListener) {
        // checkCache false means no lookup. Each call queues a request, and the reply reaches the
        // listener with fromServer true before it is stored under the URL.
        getData(url, listener, errorListener, false);

    }


    @Override
    protected void clearCache(String id) {
        AudioClip audioClip = lruCache.get(id);
        lruCache.remove(id);
    }
}
