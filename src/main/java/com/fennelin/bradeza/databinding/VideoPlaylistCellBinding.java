/*
 * Wraps the video_playlist_cell layout in one object with a typed field per child. The layout is a
 * LinearLayout row holding story-cell texts and images, media-type and time indicators, an ad
 * container and a video cell container. The inflate overloads inflate the layout and pass its root
 * to bind, which can also take a view inflated elsewhere. bind resolves nineteen child ids in a
 * fixed order and calls the private constructor only once every lookup is non-null, so every
 * public field holds a view once an instance exists. The first absent id ends the sequence and is
 * named in a NullPointerException.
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

public final class VideoPlaylistCellBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the supplied root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final BoldCustomTextView categoryText;

  /**
   * Plain View type, so the R.id.cell_divider lookup accepts a view of any class.
   */
  @NonNull
  public final View cellDivider;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final RegularCustomTextView headlineTextView;

  @NonNull
  public final ImageView highlighterImage;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  /**
   * playButton and playIcon come from separate ids, R.id.play_button and R.id.play_icon, and bind
   * requires both, so one cannot stand in for the other.
   */
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout storyCellContainer;

  /**
   * Typed FrameLayout, so the view under R.id.storyCellImage must be a FrameLayout; a view of
   * another class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final FrameLayout storyCellImage;

  /**
   * Filled from R.id.storyRevisionTextView_part1; the field name drops the underscore, so search
   * the layout by the id, not by the field name.
   */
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
  public final FrameLayout videoCellParent;

  private VideoPlaylistCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull RelativeLayout categoryLayout,
      @NonNull BoldCustomTextView categoryText, @NonNull View cellDivider,
      @NonNull ImageView clockImage, @NonNull RegularCustomTextView headlineTextView,
      @NonNull ImageView highlighterImage, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull ImageView playButton,
      @NonNull ImageView playIcon, @NonNull RelativeLayout storyCellContainer,
      @NonNull FrameLayout storyCellImage, @NonNull RegularCustomTextView storyRevisionTextViewPart1,
      @NonNull RegularCustomTextView storyRevisionTextViewPart2, @NonNull ImageView storyThumbnail,
      @NonNull BoldCustomTextView summaryTextView, @NonNull RelativeLayout timeLayout,
      @NonNull FrameLayout videoCellParent) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.cellDivider = cellDivider;
    this.clockImage = clockImage;
    this.headlineTextView = headlineTextView;
    this.highlighterImage = highlighterImage;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.storyCellContainer = storyCellContainer;
    this.storyCellImage = storyCellImage;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.storyRevisionTextViewPart2 = storyRevisionTextViewPart2;
    this.storyThumbnail = storyThumbnail;
    this.summaryTextView = summaryTextView;
    this.timeLayout = timeLayout;
    this.videoCellParent = videoCellParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlaylistCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached, and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlaylistCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attachment is left to the addView
    // call, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.video_playlist_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaylistCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // This layout uses camel-case ids such as R.id.categoryText, a different resource from the
    // R.id.category_text looked up by the home-top and item bindings. A child carrying the
    // snake-case id would therefore be reported missing here.
    missingId: {
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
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

      // Ids in this sequence mix snake case, as here and in R.id.cell_divider, with camel case
      // elsewhere; each constant must match the layout's spelling exactly.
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
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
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

      id = R.id.videoCellParent;
      FrameLayout videoCellParent = ViewBindings.findChildViewById(rootView, id);
      if (videoCellParent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; a root that is not a LinearLayout
      // throws ClassCastException at this cast, even though every child was found.
      return new VideoPlaylistCellBinding((LinearLayout) rootView, adParentLayout, categoryLayout,
          categoryText, cellDivider, clockImage, headlineTextView, highlighterImage,
          mediaTypeIconContainer, mediaTypeIconLabel, playButton, playIcon, storyCellContainer,
          storyCellImage, storyRevisionTextViewPart1, storyRevisionTextViewPart2, storyThumbnail,
          summaryTextView, timeLayout, videoCellParent);
    }
    // For example, a missing R.id.timeLayout leaves id set to that value, so the message ends with
    // the id/timeLayout part of the name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
