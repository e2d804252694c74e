/*
 * Binds the views of the story_cell_large layout to typed fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind can also be called on a root that is already inflated. It looks up 23 child IDs in
 * a fixed order and hands them, with the root, to the private constructor. The first ID with no
 * matching view stops the lookups and makes bind throw a NullPointerException naming that ID, so a
 * binding that is returned always has every field set. The root must be a FrameLayout, because
 * bind casts it to one.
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
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
public final class StoryCellLargeBinding implements ViewBinding {
  /**
   * Holds the inflated root, which getRoot returns. bind casts it to FrameLayout before it is
   * stored here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView animationImage;

  /**
   * Bound to R.id.audio_icon as a RelativeLayout. audioIconImg is looked up on its own under
   * R.id.audio_icon_img.
   */
  @NonNull
  public final RelativeLayout audioIcon;

  @NonNull
  public final ImageView audioIconImg;

  @NonNull
  public final BoldCustomTextView breakingHeadlineLabelTextView;

  @NonNull
  public final RelativeLayout breakingLayout;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final LinearLayout categoryLiveContainer;

  @NonNull
  public final BoldCustomTextView categoryLiveTextView;

  @NonNull
  public final BoldCustomTextView categoryTextView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final BoldCustomTextView headlineTextView;

  @NonNull
  public final OOMImageView playButton;

  @NonNull
  public final FrameLayout playButtonContainer;

  /**
   * A plain TextView rather than one of the custom text view classes used by the other labels
   * here, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView podcastDurationLabel;

  @NonNull
  public final RelativeLayout previewVideoPlayerContainer;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final LinearLayout storyCellContainer;

  /**
   * Bound to the resource ID storyRevisionTextView_part1. The field name drops the underscore and
   * capitalizes the suffix.
   */
  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView subtitleView;

  @NonNull
  public final ImageView topStoryThumbnail;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Takes the root and the 23 views in the same order that bind finds them. bind has already
   * checked that each one is non-null, so nothing is checked again here.
   */
  private StoryCellLargeBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout animLayout,
      @NonNull ImageView animationImage, @NonNull RelativeLayout audioIcon,
      @NonNull ImageView audioIconImg, @NonNull BoldCustomTextView breakingHeadlineLabelTextView,
      @NonNull RelativeLayout breakingLayout, @NonNull LinearLayout categoryContainer,
      @NonNull LinearLayout categoryLiveContainer, @NonNull BoldCustomTextView categoryLiveTextView,
      @NonNull BoldCustomTextView categoryTextView, @NonNull LinearLayout descriptionLayout,
      @NonNull RegularCustomButton favBtn, @NonNull BoldCustomTextView headlineTextView,
      @NonNull OOMImageView playButton, @NonNull FrameLayout playButtonContainer,
      @NonNull TextView podcastDurationLabel,
      @NonNull RelativeLayout previewVideoPlayerContainer, @NonNull ImageView shareBtn,
      @NonNull LinearLayout storyCellContainer,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1,
      @NonNull RegularCustomTextView subtitleView, @NonNull ImageView topStoryThumbnail,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.animationImage = animationImage;
    this.audioIcon = audioIcon;
    this.audioIconImg = audioIconImg;
    this.breakingHeadlineLabelTextView = breakingHeadlineLabelTextView;
    this.breakingLayout = breakingLayout;
    this.categoryContainer = categoryContainer;
    this.categoryLiveContainer = categoryLiveContainer;
    this.categoryLiveTextView = categoryLiveTextView;
    this.categoryTextView = categoryTextView;
    this.descriptionLayout = descriptionLayout;
    this.favBtn = favBtn;
    this.headlineTextView = headlineTextView;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.podcastDurationLabel = podcastDurationLabel;
    this.previewVideoPlayerContainer = previewVideoPlayerContainer;
    this.shareBtn = shareBtn;
    this.storyCellContainer = storyCellContainer;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.subtitleView = subtitleView;
    this.topStoryThumbnail = topStoryThumbnail;
    this.wrapper = wrapper;
  }

  /**
   * Returns the root stored at construction, typed as FrameLayout to match the layout's root, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the root's layout_ attributes
   * from the XML have no parent to produce layout parameters from, so whatever container adds the
   * root later supplies its own.
   */
  @NonNull
  public static StoryCellLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryCellLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so a given parent only supplies
    // layout parameters. Attaching is done by addView below, so the same root reaches bind either
    // way.
    View root = inflater.inflate(R.layout.story_cell_large, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as a direct bind call. A layout missing any
    // expected ID throws here instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Accepts any inflated root whose descendants hold all 23 IDs. A root from another layout fails
   * at the first missing ID.
   */
  @NonNull
  public static StoryCellLargeBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. When a lookup fails and control leaves the
    // block, the throw below can name exactly that ID.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw. Lookups run in field order, so only the first missing ID is
    // reported. For example, if R.id.fav_btn has no view, id equals R.id.fav_btn at the break, and
    // the views after it are never searched.
    missingId: {
      id = R.id.animLayout;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches. The result is assigned to the declared type, so a view of some other
      // class under this ID fails with a ClassCastException rather than null.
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
      RelativeLayout audioIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      BoldCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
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

      id = R.id.podcast_duration_label;
      TextView podcastDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (podcastDurationLabel == null) {
        break missingId;
      }

      id = R.id.preview_video_player_container;
      RelativeLayout previewVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.storyCellContainer;
      LinearLayout storyCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCellContainer == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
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

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Every child is known to be non-null by this point. The cast throws a ClassCastException if
      // the layout's root is not a FrameLayout.
      return new StoryCellLargeBinding((FrameLayout) rootView, animLayout, animationImage,
          audioIcon, audioIconImg, breakingHeadlineLabelTextView, breakingLayout, categoryContainer,
          categoryLiveContainer, categoryLiveTextView, categoryTextView, descriptionLayout, favBtn,
          headlineTextView, playButton, playButtonContainer, podcastDurationLabel,
          previewVideoPlayerContainer, shareBtn, storyCellContainer, storyRevisionTextViewPart1,
          subtitleView, topStoryThumbnail, wrapper);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, which includes the type and entry (for example, id/fav_btn), so the message points at
    // the layout entry that needs the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so neither bind nor inflate declares it. A missing view
    // shows up as a crash at bind time, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
