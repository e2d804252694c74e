/*
 * Scales each ViewPager page's inner scalable layout by its distance from the centre: full size at
 * offset 0, 0.3 smaller per page of offset, never below zero. The first position ever passed in is
 * remembered and, when positive, subtracted from every later position before scaling.
 */
package com.bradeza.android.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.ScalableLinearLayout;

public class CustomZoomOutPageTransformer implements ViewPager.PageTransformer {

    private float positionShift = -1;
    public static final float BIG_SCALE = 1.0f;
    public static final float SMALL_SCALE = 0.7f;
    public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;

    @Override
    public void transformPage(View view, float position) {
        ScalableLinearLayout scalableLayout = view.findViewById(R.id.scalableLayout);
        float scaleFactor;

        if (positionShift == -1)
        {
            positionShift = position;
        }
        float positionAfterShift = position;
        if (positionShift > 0)
        {
            positionAfterShift = position - positionShift;
        }
        if (positionAfterShift > 0)
        {
            // Both branches compute 1 - |offset| * 0.3; for example, offset 0.5 or -0.5 gives
            // 0.85.
            scaleFactor = BIG_SCALE - (positionAfterShift * DIFF_SCALE);
        }
        else {
            scaleFactor = BIG_SCALE + (positionAfterShift * DIFF_SCALE);
        }

        // Offsets beyond about 3.3 pages would go negative, e.g. 4 gives 1 - 1.2 = -0.2, so they
        // are raised to 0.
        scaleFactor = Math.max(scaleFactor, 0);

        scalableLayout.setScaleBoth(scaleFactor);
    }
}
