package com.bradeza.android.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that slides aside for the menu and remembers whether it rests in its original
 * position.
 */
public class SlidingFrameLayout extends FrameLayout {

    private boolean inOriginalPosition = true;

    public SlidingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInOriginalPosition(boolean inOriginalPosition) {
        this.inOriginalPosition = inOriginalPosition;
    }

    /**
     * Called when a slide of the frame has ended.
     */
    public static abstract class OnAnimationEndListener {
        public abstract void onAnimationEnd();
    }
}
