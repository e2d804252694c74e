/*
 * Glide transformation that redraws each source bitmap through a colour-matrix paint into a new
 * ARGB_8888 bitmap of the same size. Both constructors ignore their argument.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * A {@link com.bumptech.glide.load.resource.bitmap.BitmapTransformation} which reduces the
 * saturation of a bitmap by half.
 */
public class GrayscaleTransformation extends BitmapTransformation {

    public GrayscaleTransformation(Context context) {
    }

    public GrayscaleTransformation(BitmapPool pool) {
        super();
    }

    /**
     * The output always has the source's width and height, whatever size Glide requests.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int height = toTransform.getHeight();

        Bitmap bmpGrayscale = Bitmap.createBitmap(toTransform.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0.5 moves each colour halfway toward its gray value; 0 would give full gray
        // and 1 would leave it unchanged.
        cm.setSaturation(.5f);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(toTransform, 0, 0, paint);

        return bmpGrayscale;
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
        // nothing to do
    }
}
