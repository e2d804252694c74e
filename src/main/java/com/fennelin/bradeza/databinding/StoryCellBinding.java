/*
 * Holds typed references to the views of the story_cell layout, so code that fills a story cell
 * can reach each view without repeated lookups. Callers either use an inflate overload, which
 * inflates R.layout.story_cell and hands the new root to bind, or call bind directly on a root
 * they already have. bind resolves 28 child ids in a fixed order and builds the object only once
 * all of them are found. The root itself fills both rootView and parentLayout. Every field is
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Implements ViewBinding so generic code can take the root through getRoot(). Instances come only
 * from bind, because the constructor is private.
 */
public final class StoryCellBinding implements ViewBinding {
    /**
     * Outermost LinearLayout of the layout. It is kept private and handed out through getRoot, and
     * it is the same object as parentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout adParentLayout;

    @NonNull
    public final RelativeLayout animLayout;

    @NonNull
    public final ImageView animationImage;

    @NonNull
    public final FrameLayout audioIcon;

    /**
     * Typed as plain View, so only View methods such as setVisibility are available without a
     * cast. The same holds for cellDivider and specialReportBg.
     */
    @NonNull
    public final View bottom;

    @NonNull
    public final RelativeLayout categoryLayout;

    @NonNull
    public final BoldCustomTextView categoryText;

    @NonNull
    public final View cellDivider;

    @NonNull
    public final ImageView clockImage;

    @NonNull
    public final RegularCustomTextView headlineTextView;

    @NonNull
    public final ImageView highlighterImage;

    @NonNull
    public final BoldCustomTextView liveStoryCategoryText;

    @NonNull
    public final LinearLayout liveStoryLayout;

    @NonNull
    public final ImageView mediaIcon;

    @NonNull
    public final LinearLayout mediaTypeIconContainer;

    @NonNull
    public final RegularCustomTextView mediaTypeIconLabel;

    /**
     * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final View specialReportBg;

    @NonNull
    public final RelativeLayout specialReportLayout;

    @NonNull
    public final BoldCustomTextView specialReportText;

    @NonNull
    public final RelativeLayout storyCellContainer;

    @NonNull
    public final FrameLayout storyCellImage;

    @NonNull
    public final RegularCustomTextView storyRevisionTextViewPart1;

    @NonNull
    public final RegularCustomTextView storyRevisionTextViewPart2;

    @NonNull
    public final ImageView storyThumbnail;

    @NonNull
    public final BoldCustomTextView summaryTextView;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final RelativeLayout wrapper;

    /**
     * Called only from bind after every lookup has succeeded, so each public field is non-null
     * from the start. The references are stored as given, without any checks.
     */
    private StoryCellBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adParentLayout,
            @NonNull RelativeLayout animLayout, @NonNull ImageView animationImage,
            @NonNull FrameLayout audioIcon, @NonNull View bottom, @NonNull RelativeLayout categoryLayout,
            @NonNull BoldCustomTextView categoryText, @NonNull View cellDivider,
            @NonNull ImageView clockImage, @NonNull RegularCustomTextView headlineTextView,
            @NonNull ImageView highlighterImage, @NonNull BoldCustomTextView liveStoryCategoryText,
            @NonNull LinearLayout liveStoryLayout, @NonNull ImageView mediaIcon,
            @NonNull LinearLayout mediaTypeIconContainer, @NonNull RegularCustomTextView mediaTypeIconLabel,
            @NonNull LinearLayout parentLayout, @NonNull ImageView playIcon, @NonNull View specialReportBg,
            @NonNull RelativeLayout specialReportLayout, @NonNull BoldCustomTextView specialReportText,
            @NonNull RelativeLayout storyCellContainer, @NonNull FrameLayout storyCellImage,
            @NonNull RegularCustomTextView storyRevisionTextViewPart1,
            @NonNull RegularCustomTextView storyRevisionTextViewPart2, @NonNull ImageView storyThumbnail,
            @NonNull BoldCustomTextView summaryTextView, @NonNull RelativeLayout timeLayout,
            @NonNull RelativeLayout wrapper) {
        this.rootView = rootView;
        this.adParentLayout = adParentLayout;
        this.animLayout = animLayout;
        this.animationImage = animationImage;
        this.audioIcon = audioIcon;
        this.bottom = bottom;
        this.categoryLayout = categoryLayout;
        this.categoryText = categoryText;
        this.cellDivider = cellDivider;
        this.clockImage = clockImage;
        this.headlineTextView = headlineTextView;
        this.highlighterImage = highlighterImage;
        this.liveStoryCategoryText = liveStoryCategoryText;
        this.liveStoryLayout = liveStoryLayout;
        this.mediaIcon = mediaIcon;
        this.mediaTypeIconContainer = mediaTypeIconContainer;
        this.mediaTypeIconLabel = mediaTypeIconLabel;
        this.parentLayout = parentLayout;
        this.playIcon = playIcon;
        this.specialReportBg = specialReportBg;
        this.specialReportLayout = specialReportLayout;
        this.specialReportText = specialReportText;
        this.storyCellContainer = storyCellContainer;
        this.storyCellImage = storyCellImage;
        this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
        this.storyRevisionTextViewPart2 = storyRevisionTextViewPart2;
        this.storyThumbnail = storyThumbnail;
        this.summaryTextView = summaryTextView;
        this.timeLayout = timeLayout;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and then adds the view separately. That way the
        // parent still supplies layout params for the root, and bind receives the inflated cell
        // root rather than the parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.story_cell, parent, false);
        // attachToParent true needs a non-null parent; with a null parent, parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws on any missing child id, so this overload throws too. When attachToParent
        // was true, the root has already been added to parent by that point.
        return bind(root);
    }

    @NonNull
    public static StoryCellBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so after a break it still names the view that was missing.
        int id;
        // Labelled block: each failed lookup breaks out to the shared error path after it. Only a
        // complete set of views reaches the return inside the block.
        missingId: {
            id = R.id.adParentLayout;
            // ViewBindings.findChildViewById searches the views under rootView, not rootView
            // itself, and returns null when no view carries the id.
            RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (adParentLayout == null) {
                break missingId;
            }

            id = R.id.animLayout;
            RelativeLayout animLayout = ViewBindings.findChildViewById(rootView, id);
            if (animLayout == null) {
                break missingId;
            }

            id = R.id.animationImage;
            ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
            if (animationImage == null) {
                break missingId;
            }

            // Layout ids mix camelCase and snake_case, as with audio_icon, cell_divider and
            // play_icon, while the field names are always camelCase. Search the layout by the id
            // used here, not by the field name.
            id = R.id.audio_icon;
            FrameLayout audioIcon = ViewBindings.findChildViewById(rootView, id);
            if (audioIcon == null) {
                break missingId;
            }

            id = R.id.bottom;
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.categoryLayout;
            RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = R.id.categoryText;
            BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.cell_divider;
            View cellDivider = ViewBindings.findChildViewById(rootView, id);
            if (cellDivider == null) {
                break missingId;
            }

            id = R.id.clockImage;
            ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
            if (clockImage == null) {
                break missingId;
            }

            id = R.id.headlineTextView;
            RegularCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
            if (headlineTextView == null) {
                break missingId;
            }

            id = R.id.highlighterImage;
            ImageView highlighterImage = ViewBindings.findChildViewById(rootView, id);
            if (highlighterImage == null) {
                break missingId;
            }

            id = R.id.liveStoryCategoryText;
            BoldCustomTextView liveStoryCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryCategoryText == null) {
                break missingId;
            }

            id = R.id.liveStoryLayout;
            LinearLayout liveStoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveStoryLayout == null) {
                break missingId;
            }

            id = R.id.media_icon;
            ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
            if (mediaIcon == null) {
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

            // Cast instead of lookup, because the root is the view this field refers to. A root
            // that is not a LinearLayout fails here with a ClassCastException, but only after the
            // 16 lookups above have passed.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.specialReportBg;
            View specialReportBg = ViewBindings.findChildViewById(rootView, id);
            if (specialReportBg == null) {
                break missingId;
            }

            id = R.id.specialReportLayout;
            RelativeLayout specialReportLayout = ViewBindings.findChildViewById(rootView, id);
            if (specialReportLayout == null) {
                break missingId;
            }

            id = R.id.specialReportText;
            BoldCustomTextView specialReportText = ViewBindings.findChildViewById(rootView, id);
            if (specialReportText == null) {
                break missingId;
            }

            id = R.id.storyCellContainer;
            RelativeLayout storyCellContainer = ViewBindings.findChildViewById(rootView, id);
            if (storyCellContainer == null) {
                break missingId;
            }

            id = R.id.storyCellImage;
            FrameLayout storyCellImage = ViewBindings.findChildViewById(rootView, id);
            if (storyCellImage == null) {
                break missingId;
            }

            // part1 and part2 are distinct ids, each checked on its own, so a layout that holds
            // only one of them still fails bind.
            id = R.id.storyRevisionTextView_part1;
            RegularCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
            if (storyRevisionTextViewPart1 == null) {
                break missingId;
            }

            id = R.id.storyRevisionTextView_part2;
            RegularCustomTextView storyRevisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
            if (storyRevisionTextViewPart2 == null) {
                break missingId;
            }

            id = R.id.storyThumbnail;
            ImageView storyThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (storyThumbnail == null) {
                break missingId;
            }

            id = R.id.summaryTextView;
            BoldCustomTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (summaryTextView == null) {
                break missingId;
            }

            id = R.id.timeLayout;
            RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.wrapper;
            RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
            if (wrapper == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned non-null. The second cast of rootView
            // cannot fail here, because the same cast already succeeded for parentLayout.
            return new StoryCellBinding((LinearLayout) rootView, adParentLayout, animLayout,
                    animationImage, audioIcon, bottom, categoryLayout, categoryText, cellDivider,
                    clockImage, headlineTextView, highlighterImage, liveStoryCategoryText,
                    liveStoryLayout, mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel,
                    parentLayout, playIcon, specialReportBg, specialReportLayout, specialReportText,
                    storyCellContainer, storyCellImage, storyRevisionTextViewPart1,
                    storyRevisionTextViewPart2, storyThumbnail, summaryTextView, timeLayout,
                    wrapper);
        }
        // Turns the numeric id of the first missing view into its resource name, in the form
        // package:type/entry; for example, a missing wrapper gives a name ending in id/wrapper.
        // Checks run in source order, so if play_icon and wrapper are both absent, only play_icon
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
