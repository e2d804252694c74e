// Stand-in for ScalableVideoView (com.yqritc.scalablevideoview, not served by any registry): a TextureView that
// holds the MediaPlayer of its video (mMediaPlayer, for subclasses); no player is set here, so it stays null.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.TextureView;

public class ScalableVideoView extends TextureView {

    protected MediaPlayer mMediaPlayer;

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
