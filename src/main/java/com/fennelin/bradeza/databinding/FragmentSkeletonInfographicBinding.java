/*
 * Binds the fragment_skeleton_infographic layout to typed fields for its placeholder rows and
 * headline texts. inflate builds the tree and hands the root to bind. bind first casts the root to
 * RelativeLayout, then looks up each required child by id in a fixed order; it throws with the
 * name of the first absent id, or otherwise builds the binding through the private constructor.
 * The root is stored both as rootView and as imageGallerySkeleton, and every field is final once
 * set.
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

public final class FragmentSkeletonInfographicBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; bind passes this same object for imageGallerySkeleton as
     * well.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout imageGallerySkeleton;

    /**
     * The layout fields run layout2, layout4, layout5: bind requires ids layout_2, layout_4 and
     * layout_5 and looks up no layout_3.
     */
    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final RelativeLayout layout4;

    @NonNull
    public final RelativeLayout layout5;

    @NonNull
    public final RelativeLayout liveStoryAuthorHeading;

    @NonNull
    public final BoldCustomTextView liveStoryAuthorHeadingText;

    @NonNull
    public final BoldCustomTextView liveStoryHeadline;

    @NonNull
    public final BoldCustomTextView liveStoryHeadline2;

    @NonNull
    public final RelativeLayout liveStoryHeadlineListHeading;

    @NonNull
    public final RelativeLayout radioAnimationLayout;

    @NonNull
    public final RelativeLayout radioProgramLayout;

    /**
     * Only bind calls this, and by then every view has been checked for null and matched to its
     * declared class.
     */
    private FragmentSkeletonInfographicBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout imageGallerySkeleton, @NonNull RelativeLayout layout2,
            @NonNull RelativeLayout layout4, @NonNull RelativeLayout layout5,
            @NonNull RelativeLayout liveStoryAuthorHeading,
            @NonNull BoldCustomTextView liveStoryAuthorHeadingText,
            @NonNull BoldCustomTextView liveStoryHeadline,
            @NonNull BoldCustomTextView liveStoryHeadline2,
            @NonNull RelativeLayout liveStoryHeadlineListHeading,
            @NonNull RelativeLayout radioAnimationLayout,
            @NonNull RelativeLayout radioProgramLayout) {
        this.rootView = rootView;
        this.imageGallerySkeleton = imageGallerySkeleton;
        this.layout2 = layout2;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.liveStoryAuthorHeading = liveStoryAuthorHeading;
        this.liveStoryAuthorHeadingText = liveStoryAuthorHeadingText;
        this.liveStoryHeadline = liveStoryHeadline;
        this.liveStoryHeadline2 = liveStoryHeadline2;
        this.liveStoryHeadlineListHeading = liveStoryHeadlineListHeading;
        this.radioAnimationLayout = radioAnimationLayout;
        this.radioProgramLayout = radioProgramLayout;
    }

    /**
     * Returns the root as the RelativeLayout that bind cast it to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkeletonInfographicBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkeletonInfographicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the returned view is the layout
        // root that bind expects; parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_skeleton_infographic, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkeletonInfographicBinding bind(@NonNull View rootView) {
        // Tracks the id in progress so that the failure path can name it.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException even if child ids are also absent.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.layout_2;
            // A null result breaks out of the labelled block; lookups after the first miss do not
            // run, so each call reports at most one missing id.
            RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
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

            id = R.id.live_story_headline;
            BoldCustomTextView liveStoryHeadline = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryHeadline == null) {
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

            // rootView is cast again for the first argument, and rootView2 is the same object, so
            // rootView and imageGallerySkeleton end up identical.
            return new FragmentSkeletonInfographicBinding((RelativeLayout) rootView, rootView2,
                    layout2, layout4, layout5, liveStoryAuthorHeading, liveStoryAuthorHeadingText,
                    liveStoryHeadline, liveStoryHeadline2, liveStoryHeadlineListHeading,
                    radioAnimationLayout, radioProgramLayout);
        }
        // Example: if layout_2 and layout_4 are present but layout_5 is absent, id here is
        // R.id.layout_5 and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        // bind catches nothing, so this exception reaches the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
