// Stand-in for the JW Player SDK (not served by any registry): the player's ExoPlayer options.
package com.jwplayer.pub.api;

public class ExoPlayerSettings {

    private boolean chunkLessPreparation;

    public void enableChunkLessPreparation() {
        chunkLessPreparation = true;
    }
}
