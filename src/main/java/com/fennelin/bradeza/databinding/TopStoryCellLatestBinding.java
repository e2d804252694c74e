/*
 * Holds typed references to the views of the top_story_cell_latest layout: a LinearLayout root
 * plus twenty-four child views found under it. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each child id in a fixed order. It either hands
 * all of them to the private constructor or throws, naming the first id it could not find. Every
 * field is final and set once in that constructor, so a binding always refers to one fixed view
 * tree.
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
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The child views are public final fields that callers read directly, with no getters.
 */
public final class TopStoryCellLatestBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same View object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final FrameLayout audioIcon;

  @NonNull
  public final BoldCustomTextView breakingHeadlineLabelTextView;

  @NonNull
  public final RegularCustomTextView breakingHeadlineTextView;

  @NonNull
  public final LinearLayout breakingLayout;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final LinearLayout categoryLiveContainer;

  @NonNull
  public final BoldCustomTextView categoryLiveTextView;

  @NonNull
  public final BoldCustomTextView categoryTextView;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final RegularCustomTextView headlineTextView;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final OOMImageView playButton;

  @NonNull
  public final FrameLayout playButtonContainer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  @NonNull
  public final LinearLayout storyCellContainer;

  @NonNull
  public final RegularCustomTextView subtitleView;

  @NonNull
  public final ImageView topStoryThumbnail;

  @NonNull
  public final RegularCustomTextView vidDurationLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor itself does no checks and only stores the references.
   */
  private TopStoryCellLatestBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animLayout, @NonNull ImageView animationImage,
      @NonNull FrameLayout audioIcon, @NonNull BoldCustomTextView breakingHeadlineLabelTextView,
      @NonNull RegularCustomTextView breakingHeadlineTextView, @NonNull LinearLayout breakingLayout,
      @NonNull LinearLayout categoryContainer, @NonNull LinearLayout categoryLiveContainer,
      @NonNull BoldCustomTextView categoryLiveTextView, @NonNull BoldCustomTextView categoryTextView,
      @NonNull ImageView clockImage, @NonNull RegularCustomTextView headlineTextView,
      @NonNull ImageView mediaIcon, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull OOMImageView playButton,
      @NonNull FrameLayout playButtonContainer, @NonNull ImageView playIcon,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2,
      @NonNull LinearLayout storyCellContainer, @NonNull RegularCustomTextView subtitleView,
      @NonNull ImageView topStoryThumbnail, @NonNull RegularCustomTextView vidDurationLabel) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.animationImage = animationImage;
    this.audioIcon = audioIcon;
    this.breakingHeadlineLabelTextView = breakingHeadlineLabelTextView;
    this.breakingHeadlineTextView = breakingHeadlineTextView;
    this.breakingLayout = breakingLayout;
    this.categoryContainer = categoryContainer;
    this.categoryLiveContainer = categoryLiveContainer;
    this.categoryLiveTextView = categoryLiveTextView;
    this.categoryTextView = categoryTextView;
    this.clockImage = clockImage;
    this.headlineTextView = headlineTextView;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.playIcon = playIcon;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.storyCellContainer = storyCellContainer;
    this.subtitleView = subtitleView;
    this.topStoryThumbnail = topStoryThumbnail;
    this.vidDurationLabel = vidDurationLabel;
  }

  /**
   * Returns the LinearLayout that bind received. When inflate ran with attachToParent false, this
   * is the view the caller still has to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The inflater therefore has no parent to read the
   * root's layout_ attributes against, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static TopStoryCellLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopStoryCellLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lets the inflater apply the root's layout_ attributes. Attaching
    // is left to the branch below, so the call yields the new root rather than the parent.
    View root = inflater.inflate(R.layout.top_story_cell_latest, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so a layout lacking a required id fails here, at
    // creation, rather than when a field is first used.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView by id, in field order. id always holds the id
   * currently being tried, so the code after the block knows which lookup failed. For example, if
   * animLayout and audio_icon are both absent, the first check breaks out with id still set to
   * R.id.animLayout, and only that name is reported.
   */
  @NonNull
  public static TopStoryCellLatestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each null check breaks out of this labeled block, which skips the return and falls through
    // to the throw below. Leaving the block any other way happens only through the return.
    missingId: {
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
      FrameLayout audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.breakingHeadlineLabelTextView;
      BoldCustomTextView breakingHeadlineLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadlineLabelTextView == null) {
        break missingId;
      }

      id = R.id.breakingHeadlineTextView;
      RegularCustomTextView breakingHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.breakingLayout;
      LinearLayout breakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingLayout == null) {
        break missingId;
      }

      id = R.id.category_container;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_live_container;
      LinearLayout categoryLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryLiveContainer == null) {
        break missingId;
      }

      id = R.id.categoryLiveTextView;
      BoldCustomTextView categoryLiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryLiveTextView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      BoldCustomTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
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

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part1;
      RegularCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part2;
      RegularCustomTextView revisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart2 == null) {
        break missingId;
      }

      // Lookups after a missing view are never attempted, so the ids of later views say nothing
      // about whether those views exist.
      id = R.id.storyCellContainer;
      LinearLayout storyCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCellContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      RegularCustomTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.topStoryThumbnail;
      ImageView topStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topStoryThumbnail == null) {
        break missingId;
      }

      // Last lookup. Its id is reported only when every earlier child was found.
      id = R.id.vid_duration_label;
      RegularCustomTextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast also requires the root
      // itself to be a LinearLayout; any other root type throws ClassCastException here even
      // though every child was found.
      return new TopStoryCellLatestBinding((LinearLayout) rootView, animLayout, animationImage,
          audioIcon, breakingHeadlineLabelTextView, breakingHeadlineTextView, breakingLayout,
          categoryContainer, categoryLiveContainer, categoryLiveTextView, categoryTextView,
          clockImage, headlineTextView, mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel,
          playButton, playButtonContainer, playIcon, revisionTextViewPart1, revisionTextViewPart2,
          storyCellContainer, subtitleView, topStoryThumbnail, vidDurationLabel);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate and bind need no throws clause; it
    // signals a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
