/*
 * Gives typed access to the views of one video_360_list_cell: the thumbnail image, the title, two
 * category labels, a media-type icon and label, a play button with its container and icon, two
 * revision text parts, a separator, a bar indicator and an ad container. Both inflate overloads
 * end in bind, which looks up seventeen child IDs in a fixed order and throws naming the first
 * missing one. Unlike bindings whose root doubles as a public field, here parentLayout is a
 * separate child found by ID, and the root LinearLayout is reached only through getRoot.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Created only through bind, so holding an instance means all seventeen children were present.
 */
public final class Video360ListCellBinding implements ViewBinding {
    public final RelativeLayout adParentLayout;
    public final ImageView barIndicator;
    public final LinearLayout categoryContainer;
    public final BoldCustomTextView categoryText;
    /**
     * categoryText and categoryTextView are different views with the IDs category_text and
     * categoryTextView, although both are BoldCustomTextView.
     */
    public final BoldCustomTextView categoryTextView;
    public final ImageView imageView;
    public final ImageView mediaIcon;
    public final LinearLayout mediaTypeIconContainer;
    public final RegularCustomTextView mediaTypeIconLabel;
    /**
     * Unlike rootView, this is a child found by the parentLayout ID, so it and getRoot() are
     * separate views.
     */
    public final LinearLayout parentLayout;
    public final OOMImageView playButton;
    public final FrameLayout playButtonContainer;
    public final ImageView playIcon;
    /**
     * Two separate text views, part1 and part2, each found by its own ID; nothing in this binding
     * joins their text.
     */
    public final RegularCustomTextView revisionTextViewPart1;
    public final RegularCustomTextView revisionTextViewPart2;
    public final View separator;
    /**
     * Backs getRoot(); it is filled by casting the root in the constructor call, not by a lookup.
     */
    private final LinearLayout rootView;
    public final RegularCustomTextView titleView;

    /**
     * Stores references only. Many parameters share a type (four ImageView, four
     * RegularCustomTextView, three LinearLayout and two BoldCustomTextView), so only their
     * position in the call from bind keeps each field on its own view.
     */
    private Video360ListCellBinding(LinearLayout rootView, RelativeLayout adParentLayout, ImageView barIndicator, LinearLayout categoryContainer, BoldCustomTextView categoryText, BoldCustomTextView categoryTextView, ImageView imageView, ImageView mediaIcon, LinearLayout mediaTypeIconContainer, RegularCustomTextView mediaTypeIconLabel, LinearLayout parentLayout, OOMImageView playButton, FrameLayout playButtonContainer, ImageView playIcon, RegularCustomTextView revisionTextViewPart1, RegularCustomTextView revisionTextViewPart2, View separator, RegularCustomTextView titleView) {
        this.rootView = rootView;
        this.adParentLayout = adParentLayout;
        this.barIndicator = barIndicator;
        this.categoryContainer = categoryContainer;
        this.categoryText = categoryText;
        this.categoryTextView = categoryTextView;
        this.imageView = imageView;
        this.mediaIcon = mediaIcon;
        this.mediaTypeIconContainer = mediaTypeIconContainer;
        this.mediaTypeIconLabel = mediaTypeIconLabel;
        this.parentLayout = parentLayout;
        this.playButton = playButton;
        this.playButtonContainer = playButtonContainer;
        this.playIcon = playIcon;
        this.revisionTextViewPart1 = revisionTextViewPart1;
        this.revisionTextViewPart2 = revisionTextViewPart2;
        this.separator = separator;
        this.titleView = titleView;
    }

    /**
     * Returns the root typed as LinearLayout; it is not the same view as the parentLayout field.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent: the root gets no container LayoutParams and is not attached.
     */
    public static Video360ListCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lets LayoutInflater build LayoutParams for the root; when attachToParent is true
     * the root is added with addView before bind runs, so parent must then be non-null, and it
     * keeps the view even if bind throws.
     */
    public static Video360ListCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_360_list_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seventeen findChildViewById lookups, each nested inside the previous non-null check; the
     * root is not looked up at all and is cast only in the final constructor call.
     */
    public static Video360ListCellBinding bind(View rootView) {
        // id holds the ID being resolved. Example: if adParentLayout through media_type_icon_label
        // are found but parentLayout is not, id is R.id.parentLayout when the chain is left, and
        // the error names it.
        int id = R.id.adParentLayout;
        RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, R.id.adParentLayout);
        if (adParentLayout != null) {
            id = R.id.barIndicator;
            ImageView barIndicator = ViewBindings.findChildViewById(rootView, R.id.barIndicator);
            if (barIndicator != null) {
                id = R.id.category_container;
                LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, R.id.category_container);
                if (categoryContainer != null) {
                    id = R.id.category_text;
                    BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, R.id.category_text);
                    if (categoryText != null) {
                        id = R.id.categoryTextView;
                        BoldCustomTextView categoryTextView = ViewBindings.findChildViewById(rootView, R.id.categoryTextView);
                        if (categoryTextView != null) {
                            id = R.id.image_view;
                            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
                            if (imageView != null) {
                                id = R.id.media_icon;
                                ImageView mediaIcon = ViewBindings.findChildViewById(rootView, R.id.media_icon);
                                if (mediaIcon != null) {
                                    id = R.id.media_type_icon_container;
                                    LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, R.id.media_type_icon_container);
                                    if (mediaTypeIconContainer != null) {
                                        id = R.id.media_type_icon_label;
                                        RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, R.id.media_type_icon_label);
                                        if (mediaTypeIconLabel != null) {
                                            id = R.id.parentLayout;
                                            // Searched like the other views, so the layout must
                                            // contain a separate child with this ID; the root
                                            // alone does not satisfy this lookup.
                                            LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, R.id.parentLayout);
                                            if (parentLayout != null) {
                                                id = R.id.play_button;
                                                OOMImageView playButton = ViewBindings.findChildViewById(rootView, R.id.play_button);
                                                if (playButton != null) {
                                                    id = R.id.play_button_container;
                                                    FrameLayout playButtonContainer = ViewBindings.findChildViewById(rootView, R.id.play_button_container);
                                                    if (playButtonContainer != null) {
                                                        id = R.id.play_icon;
                                                        ImageView playIcon = ViewBindings.findChildViewById(rootView, R.id.play_icon);
                                                        if (playIcon != null) {
                                                            id = R.id.revisionTextView_part1;
                                                            RegularCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, R.id.revisionTextView_part1);
                                                            if (revisionTextViewPart1 != null) {
                                                                id = R.id.revisionTextView_part2;
                                                                RegularCustomTextView revisionTextViewPart2 = ViewBindings.findChildViewById(rootView, R.id.revisionTextView_part2);
                                                                if (revisionTextViewPart2 != null) {
                                                                    id = R.id.separator;
                                                                    View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                                                                    if (separator != null) {
                                                                        id = R.id.title_view;
                                                                        RegularCustomTextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
                                                                        if (titleView != null) {
                                                                            // The root cast happens only here, after every
                                                                            // lookup has passed, so a root that is not a
                                                                            // LinearLayout throws ClassCastException rather than
                                                                            // the missing-view error.
                                                                            return new Video360ListCellBinding((LinearLayout) rootView, adParentLayout, barIndicator, categoryContainer, categoryText, categoryTextView, imageView, mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel, parentLayout, playButton, playButtonContainer, playIcon, revisionTextViewPart1, revisionTextViewPart2, separator, titleView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName yields a package:id/entry name such as
        // com.fennelin.bradeza:id/title_view when the title view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
