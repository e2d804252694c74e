/*
 * Video view from the scalablevideoview library whose constructors all lead to the three-argument
 * super constructor, plus a check on the inherited media player.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yqritc.scalablevideoview.ScalableVideoView;

public class CustomScalableVideoView extends ScalableVideoView {

    @SuppressWarnings("UnusedDeclaration")
    public CustomScalableVideoView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CustomScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CustomScalableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True whenever the inherited player field is null, including before any player has been
     * created.
     */
    public boolean isReleased() {
        return (mMediaPlayer == null);
    }

}
