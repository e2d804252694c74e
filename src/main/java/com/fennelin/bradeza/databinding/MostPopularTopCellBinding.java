/*
 * Wraps the views of the most_popular_top_cell layout in one object that has a typed, non-null
 * field for each of eleven child views plus the root. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or call bind on a view tree they already
 * hold. bind looks up every child by id in a fixed order and builds the object only when all
 * eleven are present. Otherwise it throws, naming the first id it could not find. Fields are final
 * and set once in the private constructor, so a binding never changes which views it refers to.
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
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

public final class MostPopularTopCellBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  @NonNull
  public final LinearLayout storyCellContainer;

  @NonNull
  public final RegularCustomTextView subtitleView;

  @NonNull
  public final ImageView topStoryThumbnail;

  /**
   * Only bind calls this, and it passes each argument after checking it is non-null, so the
   * NonNull annotations on the fields hold for every instance.
   */
  private MostPopularTopCellBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView headlineTextView, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer, @NonNull RegularCustomTextView mediaTypeIconLabel,
      @NonNull OOMImageView playButton, @NonNull FrameLayout playButtonContainer,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2, @NonNull LinearLayout storyCellContainer,
      @NonNull RegularCustomTextView subtitleView, @NonNull ImageView topStoryThumbnail) {
    this.rootView = rootView;
    this.headlineTextView = headlineTextView;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.storyCellContainer = storyCellContainer;
    this.subtitleView = subtitleView;
    this.topStoryThumbnail = topStoryThumbnail;
  }

  /**
   * Returns the same object that bind received, so this is the view to add to a parent or hand
   * back as a list cell.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated without a parent, so the root's
   * layout parameters are not resolved against any container, and the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static MostPopularTopCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MostPopularTopCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching and adds the view by hand below. LayoutInflater then
    // returns the layout's own root instead of the parent, which is what bind needs for its
    // lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.most_popular_top_cell, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all eleven ids, such as a cell that was inflated earlier.
   * Lookups run in the same order as the field declarations.
   */
  @NonNull
  public static MostPopularTopCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and leaves id at the lookup that failed. For
    // example, if only media_icon is missing, the headline lookup succeeds, id becomes
    // R.id.media_icon, and the break reaches the message code with that id.
    missingId: {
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

      id = R.id.top_story_thumbnail;
      ImageView topStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topStoryThumbnail == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new MostPopularTopCellBinding((LinearLayout) rootView, headlineTextView, mediaIcon,
          mediaTypeIconContainer, mediaTypeIconLabel, playButton, playButtonContainer,
          revisionTextViewPart1, revisionTextViewPart2, storyCellContainer, subtitleView,
          topStoryThumbnail);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // ":id/media_icon" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
