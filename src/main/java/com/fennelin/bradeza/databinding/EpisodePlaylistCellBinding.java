/*
 * Wraps the inflated episode_playlist_cell layout, a LinearLayout root holding fifteen required
 * child views, so callers reach each child through a typed final field instead of repeated
 * lookups. Both inflate overloads pass the new tree to bind. bind looks up every child by id in a
 * fixed order and builds an instance only when all of them are found. A missing child makes bind
 * throw a NullPointerException naming the first absent id, so a layout edit that drops or renames
 * a view fails at bind time rather than later, where the field is used.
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
 * Every field is final and set once by the private constructor, and bind is the only path to that
 * constructor, so a binding never holds a null view.
 */
public final class EpisodePlaylistCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final FrameLayout episodeCellParent;

  /**
   * Typed as RegularCustomTextView here, while the description cell's field of the same name is a
   * BoldCustomTextView. findChildViewById returns the declared type, so the view in this layout
   * must match it or bind fails with a ClassCastException.
   */
  @NonNull
  public final RegularCustomTextView headlineTextView;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final ImageView playButton;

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

  private EpisodePlaylistCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull View cellDivider,
      @NonNull ImageView clockImage, @NonNull FrameLayout episodeCellParent,
      @NonNull RegularCustomTextView headlineTextView,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull ImageView playButton,
      @NonNull RelativeLayout storyCellContainer, @NonNull FrameLayout storyCellImage,
      @NonNull RegularCustomTextView storyRevisionTextViewPart1,
      @NonNull RegularCustomTextView storyRevisionTextViewPart2, @NonNull ImageView storyThumbnail,
      @NonNull BoldCustomTextView summaryTextView, @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.cellDivider = cellDivider;
    this.clockImage = clockImage;
    this.episodeCellParent = episodeCellParent;
    this.headlineTextView = headlineTextView;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playButton = playButton;
    this.storyCellContainer = storyCellContainer;
    this.storyCellImage = storyCellImage;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.storyRevisionTextViewPart2 = storyRevisionTextViewPart2;
    this.storyThumbnail = storyThumbnail;
    this.summaryTextView = summaryTextView;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodePlaylistCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodePlaylistCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.episode_playlist_cell, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodePlaylistCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so at a break it still
    // holds the id that failed. For example, if clockImage is absent, adParentLayout and
    // cell_divider are found, id is R.id.clockImage when the break runs, and the later ids are
    // never checked.
    missingId: {
      id = R.id.adParentLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null rather than throwing when the id is absent.
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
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

      id = R.id.episodeCellParent;
      FrameLayout episodeCellParent = ViewBindings.findChildViewById(rootView, id);
      if (episodeCellParent == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      RegularCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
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
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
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

      // The cast runs only after all fifteen lookups succeed; a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new EpisodePlaylistCellBinding((LinearLayout) rootView, adParentLayout, cellDivider,
          clockImage, episodeCellParent, headlineTextView, mediaTypeIconContainer,
          mediaTypeIconLabel, playButton, storyCellContainer, storyCellImage,
          storyRevisionTextViewPart1, storyRevisionTextViewPart2, storyThumbnail, summaryTextView,
          timeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; restoring that view may expose the next missing one
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
