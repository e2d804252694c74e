/*
 * Binds the views of the top_gallery_cell layout. An inflate overload inflates
 * R.layout.top_gallery_cell and passes the root to bind, which checks seven child ids in order and
 * throws on the first one that is missing. The root FrameLayout itself becomes both rootView and
 * imageFrame, so it is never looked up by id. The resulting object holds only final view
 * references and has no other state.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.CustomViewPager;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopGalleryCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind assigns the root, cast to FrameLayout, instead of finding a
     * child.
     */
    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final RegularCustomTextView imageNumberText;

    @NonNull
    public final CustomViewPager imagePager;

    @NonNull
    public final LinearLayout imageViewerHeader;

    /**
     * Bound from play_button, while playIcon comes from play_icon. Both ids are required in this
     * layout and are resolved by separate lookups.
     */
    @NonNull
    public final OOMImageView playButton;

    @NonNull
    public final FrameLayout playButtonContainer;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView topStoryThumbnail;

    private TopGalleryCellBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageFrame,
            @NonNull RegularCustomTextView imageNumberText, @NonNull CustomViewPager imagePager,
            @NonNull LinearLayout imageViewerHeader, @NonNull OOMImageView playButton,
            @NonNull FrameLayout playButtonContainer, @NonNull ImageView playIcon,
            @NonNull ImageView topStoryThumbnail) {
        this.rootView = rootView;
        this.imageFrame = imageFrame;
        this.imageNumberText = imageNumberText;
        this.imagePager = imagePager;
        this.imageViewerHeader = imageViewerHeader;
        this.playButton = playButton;
        this.playButtonContainer = playButtonContainer;
        this.playIcon = playIcon;
        this.topStoryThumbnail = topStoryThumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopGalleryCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopGalleryCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view separately, so parent only supplies
        // layout params and bind always receives the cell's root. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.top_gallery_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopGalleryCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout throws a
            // ClassCastException before any id is checked.
            FrameLayout imageFrame = (FrameLayout) rootView;

            id = R.id.image_number_text;
            RegularCustomTextView imageNumberText = ViewBindings.findChildViewById(rootView, id);
            if (imageNumberText == null) {
                break missingId;
            }

            id = R.id.image_pager;
            CustomViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
            if (imagePager == null) {
                break missingId;
            }

            id = R.id.image_viewer_header;
            LinearLayout imageViewerHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageViewerHeader == null) {
                break missingId;
            }

            id = R.id.play_button;
            OOMImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.play_button_container;
            FrameLayout playButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (playButtonContainer == null) {
                break missingId;
            }

            // play_icon is also an id in story_cell. Lookups search only under this rootView, so
            // the views of the two layouts never mix.
            id = R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.topStoryThumbnail;
            ImageView topStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (topStoryThumbnail == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast of rootView repeats one that
            // has already passed.
            return new TopGalleryCellBinding((FrameLayout) rootView, imageFrame, imageNumberText,
                    imagePager, imageViewerHeader, playButton, playButtonContainer, playIcon,
                    topStoryThumbnail);
        }
        // id still holds the failed lookup's id, and getResourceName gives its package:type/entry
        // name; for example, the name ends in id/image_pager if the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
