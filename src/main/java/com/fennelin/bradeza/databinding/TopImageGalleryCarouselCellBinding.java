/*
 * Gives typed access to the views of the top_image_gallery_carousel_cell layout. Either inflate
 * overload inflates that layout and defers to bind. bind takes the root FrameLayout as both
 * rootView and imageFrame, then resolves six child ids in order, stopping at the first absent one
 * with a NullPointerException that names it. The fields are final and filled once, so each binding
 * belongs to one inflated cell.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class TopImageGalleryCarouselCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout imageFrame;

    /**
     * Unlike TopImageGalleryCellBinding, this binding looks up no media type icon or play button
     * ids, but it does require overlay_container.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final LinearLayout overlayContainer;

    @NonNull
    public final BoldCustomTextView topVideoHeadline;

    @NonNull
    public final FrameLayout topVideoOverlay;

    @NonNull
    public final FrameLayout topVideoOverlayBg;

    @NonNull
    public final ImageView topVideoThumbnail;

    /**
     * Only bind calls this, after all six lookups succeed; the references are stored as passed.
     */
    private TopImageGalleryCarouselCellBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout imageFrame, @NonNull ProgressBar loadingProgress,
            @NonNull LinearLayout overlayContainer, @NonNull BoldCustomTextView topVideoHeadline,
            @NonNull FrameLayout topVideoOverlay, @NonNull FrameLayout topVideoOverlayBg,
            @NonNull ImageView topVideoThumbnail) {
        this.rootView = rootView;
        this.imageFrame = imageFrame;
        this.loadingProgress = loadingProgress;
        this.overlayContainer = overlayContainer;
        this.topVideoHeadline = topVideoHeadline;
        this.topVideoOverlay = topVideoOverlay;
        this.topVideoOverlayBg = topVideoOverlayBg;
        this.topVideoThumbnail = topVideoThumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopImageGalleryCarouselCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopImageGalleryCarouselCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attaching is done by addView below, so the view
        // handed to bind is the cell root rather than the parent.
        View root = inflater.inflate(R.layout.top_image_gallery_carousel_cell, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopImageGalleryCarouselCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as imageFrame. A root that is not a FrameLayout fails this cast
            // before any id lookup.
            FrameLayout imageFrame = (FrameLayout) rootView;

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.overlay_container;
            LinearLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.top_video_headline;
            BoldCustomTextView topVideoHeadline = ViewBindings.findChildViewById(rootView, id);
            if (topVideoHeadline == null) {
                break missingId;
            }

            // top_video_overlay and top_video_overlay_bg are two distinct FrameLayouts, and each
            // is required on its own.
            id = R.id.top_video_overlay;
            FrameLayout topVideoOverlay = ViewBindings.findChildViewById(rootView, id);
            if (topVideoOverlay == null) {
                break missingId;
            }

            id = R.id.top_video_overlay_bg;
            FrameLayout topVideoOverlayBg = ViewBindings.findChildViewById(rootView, id);
            if (topVideoOverlayBg == null) {
                break missingId;
            }

            id = R.id.top_video_thumbnail;
            ImageView topVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (topVideoThumbnail == null) {
                break missingId;
            }

            return new TopImageGalleryCarouselCellBinding((FrameLayout) rootView, imageFrame,
                    loadingProgress, overlayContainer, topVideoHeadline, topVideoOverlay,
                    topVideoOverlayBg, topVideoThumbnail);
        }
        // Reports the first id, in the order above, that was not found, as a package:type/entry
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
