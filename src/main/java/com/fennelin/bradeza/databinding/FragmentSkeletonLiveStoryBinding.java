/*
 * Binds the fragment_skeleton_live_story layout to typed fields for its labels, headings,
 * placeholder rows, an ImageView and two views typed only as View. inflate builds the tree and
 * hands its root to bind. bind looks up nineteen required children by id in a fixed order and
 * throws with the name of the first absent one; otherwise it passes them, with the root, to the
 * private constructor. The root must be a RelativeLayout and doubles as the public
 * liveStorySkeleton field. Fields are final, so a binding refers to one tree for its whole life.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentSkeletonLiveStoryBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; it is the same object as liveStorySkeleton.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BoldCustomTextView label;

    /**
     * The only RegularCustomTextView field; the other text fields are BoldCustomTextView, and the
     * assignment in bind enforces each class.
     */
    @NonNull
    public final RegularCustomTextView liveLabel;

    @NonNull
    public final RelativeLayout liveStoryAuthorHeading;

    @NonNull
    public final BoldCustomTextView liveStoryAuthorHeadingText;

    @NonNull
    public final BoldCustomTextView liveStoryHeading;

    @NonNull
    public final BoldCustomTextView liveStoryHeadline;

    @NonNull
    public final RelativeLayout liveStoryHeadlineListHeading;

    @NonNull
    public final RelativeLayout liveStoryListHeading;

    /**
     * Not a child lookup: bind stores the cast root itself here.
     */
    @NonNull
    public final RelativeLayout liveStorySkeleton;

    @NonNull
    public final ImageView playingBarImg;

    /**
     * Bound to id podcastHeading as a RelativeLayout; podcastHeading1 below is bound to id
     * podcast_heading as a text view.
     */
    @NonNull
    public final RelativeLayout podcastHeading;

    @NonNull
    public final BoldCustomTextView podcastHeading1;

    /**
     * Bound to id podcastHeading_1.
     */
    @NonNull
    public final RelativeLayout podcastHeading11;

    /**
     * Bound to id podcast_heading_, a separate resource from podcast_heading.
     */
    @NonNull
    public final BoldCustomTextView podcastHeading2;

    @NonNull
    public final RelativeLayout radioAnimationLayout;

    @NonNull
    public final RelativeLayout radioProgramLayout;

    @NonNull
    public final BoldCustomTextView radioProgramsHeading;

    @NonNull
    public final RelativeLayout radioProgramsListHeading;

    /**
     * Typed only as View, so bind accepts a view of any class with id recycler_view, and callers
     * must cast it to reach more specific methods.
     */
    @NonNull
    public final View recyclerView;

    @NonNull
    public final View recyclerView1;

    /**
     * Only bind calls this, after every argument has been checked for null; the argument order
     * must match the order bind passes them.
     */
    private FragmentSkeletonLiveStoryBinding(@NonNull RelativeLayout rootView,
            @NonNull BoldCustomTextView label, @NonNull RegularCustomTextView liveLabel,
            @NonNull RelativeLayout liveStoryAuthorHeading,
            @NonNull BoldCustomTextView liveStoryAuthorHeadingText,
            @NonNull BoldCustomTextView liveStoryHeading,
            @NonNull BoldCustomTextView liveStoryHeadline,
            @NonNull RelativeLayout liveStoryHeadlineListHeading,
            @NonNull RelativeLayout liveStoryListHeading,
            @NonNull RelativeLayout liveStorySkeleton, @NonNull ImageView playingBarImg,
            @NonNull RelativeLayout podcastHeading, @NonNull BoldCustomTextView podcastHeading1,
            @NonNull RelativeLayout podcastHeading11,
            @NonNull BoldCustomTextView podcastHeading2,
            @NonNull RelativeLayout radioAnimationLayout,
            @NonNull RelativeLayout radioProgramLayout,
            @NonNull BoldCustomTextView radioProgramsHeading,
            @NonNull RelativeLayout radioProgramsListHeading, @NonNull View recyclerView,
            @NonNull View recyclerView1) {
        this.rootView = rootView;
        this.label = label;
        this.liveLabel = liveLabel;
        this.liveStoryAuthorHeading = liveStoryAuthorHeading;
        this.liveStoryAuthorHeadingText = liveStoryAuthorHeadingText;
        this.liveStoryHeading = liveStoryHeading;
        this.liveStoryHeadline = liveStoryHeadline;
        this.liveStoryHeadlineListHeading = liveStoryHeadlineListHeading;
        this.liveStoryListHeading = liveStoryListHeading;
        this.liveStorySkeleton = liveStorySkeleton;
        this.playingBarImg = playingBarImg;
        this.podcastHeading = podcastHeading;
        this.podcastHeading1 = podcastHeading1;
        this.podcastHeading11 = podcastHeading11;
        this.podcastHeading2 = podcastHeading2;
        this.radioAnimationLayout = radioAnimationLayout;
        this.radioProgramLayout = radioProgramLayout;
        this.radioProgramsHeading = radioProgramsHeading;
        this.radioProgramsListHeading = radioProgramsListHeading;
        this.recyclerView = recyclerView;
        this.recyclerView1 = recyclerView1;
    }

    /**
     * Returns the RelativeLayout root, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkeletonLiveStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkeletonLiveStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent, which is what bind needs; parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_skeleton_live_story, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkeletonLiveStoryBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break the failure path can report which
        // view was absent.
        int id;
        // A null from any lookup leaves this labelled block, skipping the remaining lookups and
        // the constructor.
        missingId: {
            id = R.id.label;
            // findChildViewById returns null when no view under rootView has this id; a view of
            // the wrong class throws ClassCastException at this assignment instead.
            BoldCustomTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.live_label;
            RegularCustomTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
            if (liveLabel == null) {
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

            id = R.id.live_story_headline;
            BoldCustomTextView liveStoryHeadline = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryHeadline == null) {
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

            // The root cast comes after eight lookups, so a root that is not a RelativeLayout
            // throws ClassCastException only if those children exist; an earlier missing child is
            // reported first.
            RelativeLayout liveStorySkeleton = (RelativeLayout) rootView;

            id = R.id.playing_bar_img;
            ImageView playingBarImg = ViewBindings.findChildViewById(rootView, id);
            if (playingBarImg == null) {
                break missingId;
            }

            id = R.id.podcastHeading;
            RelativeLayout podcastHeading = ViewBindings.findChildViewById(rootView, id);
            if (podcastHeading == null) {
                break missingId;
            }

            // podcastHeading and podcast_heading are distinct ids, and both must be present.
            id = R.id.podcast_heading;
            BoldCustomTextView podcastHeading1 = ViewBindings.findChildViewById(rootView, id);
            if (podcastHeading1 == null) {
                break missingId;
            }

            id = R.id.podcastHeading_1;
            RelativeLayout podcastHeading11 = ViewBindings.findChildViewById(rootView, id);
            if (podcastHeading11 == null) {
                break missingId;
            }

            id = R.id.podcast_heading_;
            BoldCustomTextView podcastHeading2 = ViewBindings.findChildViewById(rootView, id);
            if (podcastHeading2 == null) {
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

            id = R.id.recycler_view;
            // The inferred type is View, so any view carrying this id passes; only absence fails.
            View recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_1;
            View recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            // The root is cast again for rootView, and liveStorySkeleton holds that same object.
            return new FragmentSkeletonLiveStoryBinding((RelativeLayout) rootView, label, liveLabel,
                    liveStoryAuthorHeading, liveStoryAuthorHeadingText, liveStoryHeading,
                    liveStoryHeadline, liveStoryHeadlineListHeading, liveStoryListHeading,
                    liveStorySkeleton, playingBarImg, podcastHeading, podcastHeading1,
                    podcastHeading11, podcastHeading2, radioAnimationLayout, radioProgramLayout,
                    radioProgramsHeading, radioProgramsListHeading, recyclerView, recyclerView1);
        }
        // Example: if podcast_heading_ is absent, the first twelve lookups and the root cast
        // succeed, id equals R.id.podcast_heading_, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        // bind catches nothing, so the NullPointerException reaches whoever called bind or
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
