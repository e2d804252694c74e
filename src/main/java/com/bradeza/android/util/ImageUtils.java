/*
 * Wraps Glide so that every image request starts from the same builder. load ties the request to
 * the view's context and passes the URL through OkHttp3Stack.routed, so images follow the same
 * backend setting as Volley calls. Each public method then adds its own options (placeholder and
 * error drawable, disk cache strategy, crop or no transformation, fixed size, listener) and ends
 * with into(imageView), which starts the load for that view.
 */
package com.bradeza.android.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.fennelin.bradeza.R;

/**
 * Loads images from a URL into image views with Glide. A placeholder of 0 means none.
 */
public class ImageUtils {

    /**
     * Every public method goes through here, so a change to routing or context reaches all of
     * them; routed returns the URL unchanged when the bradeza.backend property is unset.
     */
    private static RequestBuilder<Drawable> load(String url, ImageView imageView) {
        return Glide.with(imageView.getContext()).load(OkHttp3Stack.routed(url));
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, R.drawable.default_image_large);
    }

    /**
     * The placeholder also shows when the load fails.
     */
    public static void loadImage(String url, ImageView imageView, int placeholder) {
        RequestBuilder<Drawable> request = load(url, imageView);
        // Zero skips both calls, so the request sets neither drawable.
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, int placeholder, DiskCacheStrategy diskCacheStrategy) {
        RequestBuilder<Drawable> request = load(url, imageView).diskCacheStrategy(diskCacheStrategy);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    public static void loadImageNoPlaceHolder(String url, ImageView imageView) {
        load(url, imageView).into(imageView);
    }

    public static void loadImageNoPlaceHolderDoNotTransform(String url, ImageView imageView) {
        // dontTransform stops Glide from adding the crop or fit it would otherwise pick from the
        // view's scale type.
        load(url, imageView).dontTransform().into(imageView);
    }

    /**
     * The listener and the transformation are each optional (null).
     */
    public static void loadImageWithoutPlaceHolder(String url, ImageView imageView, RequestListener<Drawable> listener,
                                                   Transformation<Bitmap> transformation) {
        RequestBuilder<Drawable> request = load(url, imageView);
        if (listener != null) {
            request = request.listener(listener);
        }
        if (transformation != null) {
            request = request.transform(transformation);
        }
        request.into(imageView);
    }

    public static void loadImageCenterCrop(String url, ImageView imageView, int placeholder) {
        RequestBuilder<Drawable> request = load(url, imageView).centerCrop();
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    /**
     * Loads at the given size and leaves the bitmap untransformed.
     */
    public static void loadImageDontTransform(String url, ImageView imageView, int width, int height, int placeholder) {
        // override fixes the decoded size at width by height pixels instead of the view's measured
        // size, and dontTransform keeps the bitmap from being cropped or fitted to the view.
        RequestBuilder<Drawable> request = load(url, imageView).override(width, height).dontTransform();
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }
}
