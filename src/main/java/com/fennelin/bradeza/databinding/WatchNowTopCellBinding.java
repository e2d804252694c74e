/*
 * Gives pre-resolved references to the children of the watch_now_top_cell layout. inflate creates
 * the tree, adds it to a parent only on request, and passes the root to bind; bind resolves the 27
 * child IDs in turn and either builds the binding or throws a NullPointerException naming the
 * first one absent. The root must be a LinearLayout and is reachable only through getRoot, since
 * no field holds it. Every field is final and assigned once in the private constructor.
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
 * Once bind returns, all public fields are non-null, so callers filling a top cell can use them
 * without null checks.
 */
public final class WatchNowTopCellBinding implements ViewBinding {
  /**
   * The inflated root, which is the value getRoot returns and the target of inflate's optional
   * addView.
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
  public final RegularCustomTextView pageView;

  @NonNull
  public final ImageView pageViewImage;

  /**
   * Typed as OOMImageView, so the view under play_button must be of that class or a subclass; an
   * ordinary ImageView there makes the lookup in bind throw ClassCastException.
   */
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

  /**
   * A LinearLayout in this binding, whereas WatchNowCellBinding types its storyCellContainer as a
   * RelativeLayout, so code shared by both cells cannot use one static type for this field.
   */
  @NonNull
  public final LinearLayout storyCellContainer;

  @NonNull
  public final RegularCustomTextView subtitleView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final ImageView topStoryThumbnail;

  @NonNull
  public final RegularCustomTextView vidDurationLabel;

  /**
   * Private so only bind creates instances; the order must match the call in bind exactly, because
   * adjacent parameters of the same type, such as revisionTextViewPart1 and revisionTextViewPart2,
   * would compile if swapped and bind the wrong views.
   */
  private WatchNowTopCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animLayout, @NonNull ImageView animationImage,
      @NonNull FrameLayout audioIcon, @NonNull BoldCustomTextView breakingHeadlineLabelTextView,
      @NonNull RegularCustomTextView breakingHeadlineTextView,
      @NonNull LinearLayout breakingLayout, @NonNull LinearLayout categoryContainer,
      @NonNull LinearLayout categoryLiveContainer,
      @NonNull BoldCustomTextView categoryLiveTextView,
      @NonNull BoldCustomTextView categoryTextView, @NonNull ImageView clockImage,
      @NonNull RegularCustomTextView headlineTextView, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull RegularCustomTextView pageView,
      @NonNull ImageView pageViewImage, @NonNull OOMImageView playButton,
      @NonNull FrameLayout playButtonContainer, @NonNull ImageView playIcon,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2,
      @NonNull LinearLayout storyCellContainer, @NonNull RegularCustomTextView subtitleView,
      @NonNull LinearLayout textLayout, @NonNull ImageView topStoryThumbnail,
      @NonNull RegularCustomTextView vidDurationLabel) {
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
    this.pageView = pageView;
    this.pageViewImage = pageViewImage;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.playIcon = playIcon;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.storyCellContainer = storyCellContainer;
    this.subtitleView = subtitleView;
    this.textLayout = textLayout;
    this.topStoryThumbnail = topStoryThumbnail;
    this.vidDurationLabel = vidDurationLabel;
  }

  /**
   * Returns the root already typed as LinearLayout, narrowing the ViewBinding signature.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; the root's layout
   * params are then left unresolved until a container adds it.
   */
  @NonNull
  public static WatchNowTopCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller chooses attachment, but inflation itself never attaches, so bind always receives
   * the new root rather than the parent that an attaching inflate would return.
   */
  @NonNull
  public static WatchNowTopCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater generate layout params for the
    // root from the parent's type without adding it.
    View root = inflater.inflate(R.layout.watch_now_top_cell, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView; because
    // addView runs before bind, a bind failure leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 27 IDs, such as a view inflated elsewhere from
   * the same layout; the root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static WatchNowTopCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so the shared throw below
    // always sees id set to the lookup that came back null.
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing ID is ever
      // reported even if several are absent; fix them one at a time.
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

      // Each lookup casts the result to the declared type, so a view of the wrong class under this
      // ID throws ClassCastException instead of reaching the null check.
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

      // IDs such as category_container use underscores while the Java field is camelCase; the R.id
      // name, not the field name, must match the layout.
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

      id = R.id.page_view;
      RegularCustomTextView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.pageViewImage;
      ImageView pageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (pageViewImage == null) {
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

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.top_story_thumbnail;
      ImageView topStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topStoryThumbnail == null) {
        break missingId;
      }

      // vid_duration_label is the last lookup, so reaching the constructor call below proves every
      // earlier ID resolved.
      id = R.id.vid_duration_label;
      RegularCustomTextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      // The root is cast again here, since bind receives it as a plain View; argument order must
      // mirror the constructor's parameters.
      return new WatchNowTopCellBinding((LinearLayout) rootView, animLayout, animationImage,
          audioIcon, breakingHeadlineLabelTextView, breakingHeadlineTextView, breakingLayout,
          categoryContainer, categoryLiveContainer, categoryLiveTextView, categoryTextView,
          clockImage, headlineTextView, mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel,
          pageView, pageViewImage, playButton, playButtonContainer, playIcon, revisionTextViewPart1,
          revisionTextViewPart2, storyCellContainer, subtitleView, textLayout, topStoryThumbnail,
          vidDurationLabel);
    }
    // getResourceName maps the failing numeric ID to its package:type/name form for the message;
    // it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null upholds the @NonNull contract on bind and both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
