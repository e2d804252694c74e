package com.bradeza.android.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder of the episode playlist page: the YouTube player container on top and the description
 * list below it, stacked vertically. Unlike YoutubeLayout it is not dragged or minimised; the page
 * has its own minimise button.
 */
public class EpisodeYoutubeLayout extends LinearLayout {

    public EpisodeYoutubeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
