/*
 * Binds the fragment_skeleton_image_gallery layout to typed fields, so callers can reach its
 * headings and placeholder rows without looking them up again. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by id, stops at the first
 * one that is absent and throws with that id's resource name; otherwise it passes every view to
 * the private constructor. The root must be a RelativeLayout and is stored twice, as rootView for
 * getRoot and as the public imageGallerySkeleton field. Every field is final, so a binding stays
 * tied to the one tree it was made from.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

/**
 * The constructor is private, so instances come only from bind, and both inflate overloads end
 * there.
 */
public final class FragmentSkeletonImageGalleryBinding implements ViewBinding {
    /**
     * The inflated root, kept private and exposed through getRoot; it is the same object as
     * imageGallerySkeleton.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BoldCustomTextView heading;

    /**
     * Bound to id heading_, while heading above is bound to id heading; the two are separate
     * required views.
     */
    @NonNull
    public final BoldCustomTextView heading1;

    /**
     * Not a child lookup: bind stores the cast root itself here.
     */
    @NonNull
    public final RelativeLayout imageGallerySkeleton;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final RelativeLayout layout3;

    @NonNull
    public final RelativeLayout layout4;

    @NonNull
    public final RelativeLayout layout5;

    @NonNull
    public final RelativeLayout liveStoryAuthorHeading;

    @NonNull
    public final BoldCustomTextView liveStoryAuthorHeadingText;

    @NonNull
    public final BoldCustomTextView liveStoryHeading;

    @NonNull
    public final BoldCustomTextView liveStoryHeadline2;

    @NonNull
    public final RelativeLayout liveStoryHeadlineListHeading;

    @NonNull
    public final RelativeLayout liveStoryListHeading;

    @NonNull
    public final RelativeLayout radioAnimationLayout;

    @NonNull
    public final RelativeLayout radioProgramLayout;

    @NonNull
    public final BoldCustomTextView radioProgramsHeading;

    @NonNull
    public final RelativeLayout radioProgramsListHeading;

    /**
     * Stores the views in the order bind passes them; bind is the only caller, and it has already
     * checked each argument for null and matched its class.
     */
    private FragmentSkeletonImageGalleryBinding(@NonNull RelativeLayout rootView,
            @NonNull BoldCustomTextView heading, @NonNull BoldCustomTextView heading1,
            @NonNull RelativeLayout imageGallerySkeleton, @NonNull RelativeLayout layout2,
            @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
            @NonNull RelativeLayout layout5, @NonNull RelativeLayout liveStoryAuthorHeading,
            @NonNull BoldCustomTextView liveStoryAuthorHeadingText,
            @NonNull BoldCustomTextView liveStoryHeading,
            @NonNull BoldCustomTextView liveStoryHeadline2,
            @NonNull RelativeLayout liveStoryHeadlineListHeading,
            @NonNull RelativeLayout liveStoryListHeading,
            @NonNull RelativeLayout radioAnimationLayout,
            @NonNull RelativeLayout radioProgramLayout,
            @NonNull BoldCustomTextView radioProgramsHeading,
            @NonNull RelativeLayout radioProgramsListHeading) {
        this.rootView = rootView;
        this.heading = heading;
        this.heading1 = heading1;
        this.imageGallerySkeleton = imageGallerySkeleton;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.liveStoryAuthorHeading = liveStoryAuthorHeading;
        this.liveStoryAuthorHeadingText = liveStoryAuthorHeadingText;
        this.liveStoryHeading = liveStoryHeading;
        this.liveStoryHeadline2 = liveStoryHeadline2;
        this.liveStoryHeadlineListHeading = liveStoryHeadlineListHeading;
        this.liveStoryListHeading = liveStoryListHeading;
        this.radioAnimationLayout = radioAnimationLayout;
        this.radioProgramLayout = radioProgramLayout;
        this.radioProgramsHeading = radioProgramsHeading;
        this.radioProgramsListHeading = radioProgramsListHeading;
    }

    /**
     * Meets the ViewBinding contract with the narrower RelativeLayout type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached; the
     * caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentSkeletonImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkeletonImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so it can supply layout params, but always passes false for attaching:
        // with true, inflate would return the parent rather than the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.fragment_skeleton_image_gallery, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkeletonImageGalleryBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the absent view, which the
        // failure path below reports.
        int id;
        // Each lookup breaks out of this labelled block on null, so only a complete set of views
        // reaches the constructor, and lookups after the first miss never run.
        missingId: {
            id = R.id.heading;
            // findChildViewById returns null when no view under rootView has this id; a view of
            // another class fails at this assignment with ClassCastException instead of breaking.
            BoldCustomTextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.heading_;
            BoldCustomTextView heading1 = ViewBindings.findChildViewById(rootView, id);
            if (heading1 == null) {
                break missingId;
            }

            // Because the cast comes here, a root that is not a RelativeLayout throws
            // ClassCastException only after both headings are found; a missing heading is reported
            // first.
            RelativeLayout imageGallerySkeleton = (RelativeLayout) rootView;

            id = R.id.layout_2;
            RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout_3;
            RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout_4;
            RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.layout_5;
            RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.live_story_author_heading;
            RelativeLayout liveStoryAuthorHeading = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryAuthorHeading == null) {
                break missingId;
            }

            id = R.id.live_story_author_heading_text;
            BoldCustomTextView liveStoryAuthorHeadingText = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryAuthorHeadingText == null) {
                break missingId;
            }

            id = R.id.live_story_heading;
            BoldCustomTextView liveStoryHeading = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryHeading == null) {
                break missingId;
            }

            id = R.id.live_story_headline_2;
            BoldCustomTextView liveStoryHeadline2 = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryHeadline2 == null) {
                break missingId;
            }

            id = R.id.live_story_headline_list_heading;
            RelativeLayout liveStoryHeadlineListHeading = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryHeadlineListHeading == null) {
                break missingId;
            }

            id = R.id.live_story_list_heading;
            RelativeLayout liveStoryListHeading = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryListHeading == null) {
                break missingId;
            }

            id = R.id.radioAnimationLayout;
            RelativeLayout radioAnimationLayout = ViewBindings.findChildViewById(rootView, id);
            if (radioAnimationLayout == null) {
                break missingId;
            }

            id = R.id.radioProgramLayout;
            RelativeLayout radioProgramLayout = ViewBindings.findChildViewById(rootView, id);
            if (radioProgramLayout == null) {
                break missingId;
            }

            id = R.id.radio_programs_heading;
            BoldCustomTextView radioProgramsHeading = ViewBindings.findChildViewById(rootView, id);
            if (radioProgramsHeading == null) {
                break missingId;
            }

            id = R.id.radioProgramsListHeading;
            RelativeLayout radioProgramsListHeading = ViewBindings.findChildViewById(rootView, id);
            if (radioProgramsListHeading == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as imageGallerySkeleton, so both fields
            // refer to the same object.
            return new FragmentSkeletonImageGalleryBinding(imageGallerySkeleton, heading,
                    heading1, imageGallerySkeleton, layout2, layout3, layout4, layout5,
                    liveStoryAuthorHeading, liveStoryAuthorHeadingText, liveStoryHeading,
                    liveStoryHeadline2, liveStoryHeadlineListHeading, liveStoryListHeading,
                    radioAnimationLayout, radioProgramLayout, radioProgramsHeading,
                    radioProgramsListHeading);
        }
        // Example: if layout_4 is absent, the lookups before it succeed, id still equals
        // R.id.layout_4, and getResourceName returns a name of the form package:id/layout_4 for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind catches nothing, so a missing required view reaches the caller as an unchecked
        // NullPointerException that carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
