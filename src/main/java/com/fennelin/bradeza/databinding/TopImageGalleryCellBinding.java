/*
 * Binds the views of the top_image_gallery_cell layout. inflate loads that layout and passes the
 * root to bind. bind uses the root FrameLayout as both rootView and imageFrame, then looks up
 * eight child ids in order. It builds the object only if every id is found, and otherwise throws a
 * NullPointerException naming the first missing one. It looks up the same progress, headline,
 * overlay and thumbnail ids as TopImageGalleryCarouselCellBinding, adds a media type icon
 * container, its label and a play button, and drops overlay_container.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class TopImageGalleryCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final LinearLayout mediaTypeIconContainer;

    @NonNull
    public final RegularCustomTextView mediaTypeIconLabel;

    /**
     * Plain ImageView here, while TopGalleryCellBinding binds the same play_button id as
     * OOMImageView. The type each binding expects has to match the view declared in its own
     * layout.
     */
    @NonNull
    public final ImageView playButton;

    @NonNull
    public final BoldCustomTextView topVideoHeadline;

    @NonNull
    public final FrameLayout topVideoOverlay;

    @NonNull
    public final FrameLayout topVideoOverlayBg;

    @NonNull
    public final ImageView topVideoThumbnail;

    private TopImageGalleryCellBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout imageFrame, @NonNull ProgressBar loadingProgress,
            @NonNull LinearLayout mediaTypeIconContainer,
            @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull ImageView playButton,
            @NonNull BoldCustomTextView topVideoHeadline, @NonNull FrameLayout topVideoOverlay,
            @NonNull FrameLayout topVideoOverlayBg, @NonNull ImageView topVideoThumbnail) {
        this.rootView = rootView;
        this.imageFrame = imageFrame;
        this.loadingProgress = loadingProgress;
        this.mediaTypeIconContainer = mediaTypeIconContainer;
        this.mediaTypeIconLabel = mediaTypeIconLabel;
        this.playButton = playButton;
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
    public static TopImageGalleryCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have nothing to be resolved against until
        // the caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopImageGalleryCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. Attaching happens through addView, so bind gets the
        // inflated root even when a parent is given.
        View root = inflater.inflate(R.layout.top_image_gallery_cell, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Missing ids make bind throw, and by then the root may already sit in parent.
        return bind(root);
    }

    @NonNull
    public static TopImageGalleryCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws a ClassCastException
            // immediately.
            FrameLayout imageFrame = (FrameLayout) rootView;

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.media_type_icon_container;
            LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaTypeIconContainer == null) {
                break missingId;
            }

            id = R.id.media_type_icon_label;
            RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
            if (mediaTypeIconLabel == null) {
                break missingId;
            }

            id = R.id.play_button;
            // Assigning to ImageView casts the found view, so a play_button of an incompatible
            // type throws a ClassCastException here rather than giving null.
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.top_video_headline;
            BoldCustomTextView topVideoHeadline = ViewBindings.findChildViewById(rootView, id);
            if (topVideoHeadline == null) {
                break missingId;
            }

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

            // Reached only with all eight views present. rootView is cast again, which cannot fail
            // after the cast above succeeded.
            return new TopImageGalleryCellBinding((FrameLayout) rootView, imageFrame, loadingProgress,
                    mediaTypeIconContainer, mediaTypeIconLabel, playButton, topVideoHeadline,
                    topVideoOverlay, topVideoOverlayBg, topVideoThumbnail);
        }
        // Names the first missing id, in the form package:type/entry; for example, it ends in
        // id/top_video_thumbnail when only the thumbnail is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
