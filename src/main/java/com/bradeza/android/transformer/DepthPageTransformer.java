/*
 * Animates ViewPager pages by position: a page at or left of center shows at full size, while one
 * between center and the right edge fades, stays in place and shrinks toward MIN_SCALE.
 */
package com.bradeza.android.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1.0f) {
            // page is off-screen to the left; leave it untouched
        } else if (position <= 0.0f) {
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else if (position <= 1.0f) {
            view.setAlpha(1.0f - position);
            // Cancels the pager's own offset of position * width, so the page does not slide.
            view.setTranslationX(((float) pageWidth) * (-position));
            // Scale runs linearly from 1 at position 0 to MIN_SCALE at 1; at 0.5 it is 0.75 + 0.25
            // * 0.5 = 0.875.
            float scaleFactor = MIN_SCALE + ((1.0f - MIN_SCALE) * (1.0f - Math.abs(position)));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0.0f);
        }
    }
}
