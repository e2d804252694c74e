/*
 * Image view with a matrix scale type that recomputes one uniform scale each time its frame is set
 * or it lays out. The image stays anchored at its top-left corner with no translation. The scale
 * makes the drawable cover the padded content area, so any excess is cut off at the right or
 * bottom.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An Imageview that fit top of the image
 */
public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(final Context context) {
        super(context);
        // In the layout editor the scale type is left unchanged.
        if (!isInEditMode()) {
            init();
        }
    }

    public TopCropImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public TopCropImageView(final Context context, final AttributeSet attrs,
                         final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init();
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top,
                            final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        recomputeImgMatrix();
    }

    /**
     * Runs before super.setFrame, so getWidth and getHeight still give the old size here; the
     * following onLayout recomputes with the new size.
     */
    @Override
    protected boolean setFrame(final int left, final int top, final int right,
                               final int bottom) {
        recomputeImgMatrix();
        return super.setFrame(left, top, right, bottom);
    }


    private void init() {
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        final Matrix matrix = getImageMatrix();

        final int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int vheight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int dwidth = drawable.getIntrinsicWidth();
        final int dheight = drawable.getIntrinsicHeight();


        final float scale;

        // Compares aspect ratios without dividing. A 1600x900 image in a 400x400 area gives
        // 1,440,000 > 360,000, so it scales by 400/900 to about 711x400 and about 311 px are cut
        // on the right. A 900x1600 image takes the other branch, becomes 400x711 and is cut at the
        // bottom.
        if (dwidth * vheight > vwidth * dheight) {
            // scale to the height (TOP CROP)
            scale = (float)vheight / (float)dheight;

        } else {
            // scale to the width
            scale = (float)vwidth / (float)dwidth;
        }

        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }
}
