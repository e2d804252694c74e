/*
 * Binds the views of the story_cell_updated layout to typed fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up 30 child IDs in a fixed order, takes parentLayout from the root itself,
 * and passes everything with the root to the private constructor. The first ID with no matching
 * view ends the lookups, and bind throws a NullPointerException naming it, so a binding that is
 * returned has every field set. The root must be a LinearLayout, and rootView and parentLayout
 * hold that same object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;

/**
 * Created only by bind, because the constructor is private. Its 31 public final fields are set
 * once and never reassigned.
 */
public final class StoryCellUpdatedBinding implements ViewBinding {
  /**
   * Holds the inflated root, which getRoot returns. It is the same object as parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView animationImage;

  /**
   * Bound to R.id.audio_icon as a LinearLayout. The same ID is read as a RelativeLayout in
   * StoryCellLargeBinding, so code shared by both cells can only rely on what the two types have
   * in common.
   */
  @NonNull
  public final LinearLayout audioIcon;

  @NonNull
  public final ImageView audioIconImg;

  @NonNull
  public final BoldCustomTextView breakingHeadlineLabelTextView;

  @NonNull
  public final RelativeLayout breakingLayout;

  @NonNull
  public final FrameLayout categoryLayout;

  @NonNull
  public final BoldCustomTextView categoryText;

  /**
   * Typed as a plain View, so a view of any class under R.id.cell_divider satisfies the lookup.
   */
  @NonNull
  public final View cellDivider;

  @NonNull
  public final RelativeLayout cellDividerBottom;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final LinearLayout headlineContainer;

  @NonNull
  public final BoldCustomTextView headlineTextView;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText;

  @NonNull
  public final LinearLayout liveStoryLayout;

  /**
   * Not a separate child: bind assigns the root itself here, so changes made through this field
   * and through getRoot affect the same view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView podcastDurationLabel;

  /**
   * Bound to R.id.share_btn as a LinearLayout, and distinct from shareBtn1.
   */
  @NonNull
  public final LinearLayout shareBtn;

  /**
   * Bound to the resource ID share_btn_. The trailing underscore becomes the suffix 1 in the field
   * name, to keep it apart from shareBtn.
   */
  @NonNull
  public final ImageView shareBtn1;

  /**
   * A plain View like cellDivider, so any view class under R.id.specialReportBg is accepted.
   */
  @NonNull
  public final View specialReportBg;

  @NonNull
  public final FrameLayout specialReportLayout;

  @NonNull
  public final BoldCustomTextView specialReportText;

  /**
   * A RelativeLayout here, whereas StoryCellLargeBinding reads R.id.storyCellContainer as a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout storyCellContainer;

  @NonNull
  public final FrameLayout storyCellImage;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final ImageView storyThumbnail;

  @NonNull
  public final BoldCustomTextView summaryTextView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Receives the root and the 31 field values in field order, with parentLayout being the root
   * again. Every argument has already been checked as non-null by bind, so it only stores them.
   */
  private StoryCellUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull RelativeLayout animLayout,
      @NonNull ImageView animationImage, @NonNull LinearLayout audioIcon,
      @NonNull ImageView audioIconImg, @NonNull BoldCustomTextView breakingHeadlineLabelTextView,
      @NonNull RelativeLayout breakingLayout, @NonNull FrameLayout categoryLayout,
      @NonNull BoldCustomTextView categoryText, @NonNull View cellDivider,
      @NonNull RelativeLayout cellDividerBottom, @NonNull FrameLayout container,
      @NonNull RegularCustomButton favBtn, @NonNull LinearLayout headlineContainer,
      @NonNull BoldCustomTextView headlineTextView,
      @NonNull BoldCustomTextView liveStoryCategoryText, @NonNull LinearLayout liveStoryLayout,
      @NonNull LinearLayout parentLayout, @NonNull TextView podcastDurationLabel,
      @NonNull LinearLayout shareBtn, @NonNull ImageView shareBtn1, @NonNull View specialReportBg,
      @NonNull FrameLayout specialReportLayout, @NonNull BoldCustomTextView specialReportText,
      @NonNull RelativeLayout storyCellContainer, @NonNull FrameLayout storyCellImage,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1, @NonNull ImageView storyThumbnail,
      @NonNull BoldCustomTextView summaryTextView, @NonNull RelativeLayout timeLayout,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.animLayout = animLayout;
    this.animationImage = animationImage;
    this.audioIcon = audioIcon;
    this.audioIconImg = audioIconImg;
    this.breakingHeadlineLabelTextView = breakingHeadlineLabelTextView;
    this.breakingLayout = breakingLayout;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.cellDivider = cellDivider;
    this.cellDividerBottom = cellDividerBottom;
    this.container = container;
    this.favBtn = favBtn;
    this.headlineContainer = headlineContainer;
    this.headlineTextView = headlineTextView;
    this.liveStoryCategoryText = liveStoryCategoryText;
    this.liveStoryLayout = liveStoryLayout;
    this.parentLayout = parentLayout;
    this.podcastDurationLabel = podcastDurationLabel;
    this.shareBtn = shareBtn;
    this.shareBtn1 = shareBtn1;
    this.specialReportBg = specialReportBg;
    this.specialReportLayout = specialReportLayout;
    this.specialReportText = specialReportText;
    this.storyCellContainer = storyCellContainer;
    this.storyCellImage = storyCellImage;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.storyThumbnail = storyThumbnail;
    this.summaryTextView = summaryTextView;
    this.timeLayout = timeLayout;
    this.wrapper = wrapper;
  }

  /**
   * Returns the root typed as LinearLayout, which is the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to produce layout parameters from.
   */
  @NonNull
  public static StoryCellUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryCellUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent only supplies layout
    // parameters. The root is attached below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.story_cell_updated, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any expected ID throws from bind here, so no partial binding is returned.
    return bind(root);
  }

  /**
   * Works on any inflated LinearLayout root whose descendants carry all 30 looked-up IDs.
   */
  @NonNull
  public static StoryCellUpdatedBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so after a break the throw below names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. Order matters: if both R.id.container and R.id.wrapper are missing, id is
    // R.id.container at the break, so only container is reported.
    missingId: {
      id = R.id.adParentLayout;
      // findChildViewById searches only below the root and returns null when nothing matches. A
      // view of the wrong class under this ID fails with a ClassCastException at this assignment
      // instead.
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

      id = R.id.audio_icon;
      LinearLayout audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audio_icon_img;
      ImageView audioIconImg = ViewBindings.findChildViewById(rootView, id);
      if (audioIconImg == null) {
        break missingId;
      }

      id = R.id.breakingHeadlineLabelTextView;
      BoldCustomTextView breakingHeadlineLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadlineLabelTextView == null) {
        break missingId;
      }

      id = R.id.breakingLayout;
      RelativeLayout breakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingLayout == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      FrameLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryText;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.cell_divider;
      // The View type accepts whatever class the layout uses for this ID, so only a missing ID can
      // fail here.
      View cellDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.cell_divider_bottom;
      RelativeLayout cellDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (cellDividerBottom == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.headline_container;
      LinearLayout headlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineContainer == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      BoldCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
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

      // The root is taken directly rather than looked up, because findChildViewById never examines
      // the root itself. The cast throws a ClassCastException if the root is not a LinearLayout,
      // and id is left unchanged.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.podcast_duration_label;
      TextView podcastDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (podcastDurationLabel == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_;
      ImageView shareBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn1 == null) {
        break missingId;
      }

      id = R.id.specialReportBg;
      View specialReportBg = ViewBindings.findChildViewById(rootView, id);
      if (specialReportBg == null) {
        break missingId;
      }

      id = R.id.specialReportLayout;
      FrameLayout specialReportLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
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

      // All 30 looked-up views are non-null here. parentLayout is passed as its own argument even
      // though it is the same object as the cast rootView.
      return new StoryCellUpdatedBinding((LinearLayout) rootView, adParentLayout, animLayout,
          animationImage, audioIcon, audioIconImg, breakingHeadlineLabelTextView, breakingLayout,
          categoryLayout, categoryText, cellDivider, cellDividerBottom, container, favBtn,
          headlineContainer, headlineTextView, liveStoryCategoryText, liveStoryLayout, parentLayout,
          podcastDurationLabel, shareBtn, shareBtn1, specialReportBg, specialReportLayout,
          specialReportText, storyCellContainer, storyCellImage, storyRevisionTextViewPart1,
          storyThumbnail, summaryTextView, timeLayout, wrapper);
    }
    // Reached only through a break. getResourceName expands the stored numeric ID into its full
    // resource name, which includes the type and entry (for example, id/share_btn_), so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so bind and inflate declare nothing. A missing view
    // surfaces as a crash at binding time, before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
