/*
 * Binds one video play item layout: the header texts, the thumbnail and video images, the playback
 * controls, a Slider, a cast route button, and a nested indicator layout. inflate builds the tree
 * from R.layout.fragment_video_play_item and calls bind. bind looks up 21 descendants in a fixed
 * order and passes them to the private constructor with a ConstraintLayout root. For
 * video_indicator, bind stores a nested VideoIndicatorBinding built from that subtree instead of
 * the raw view. The first ID that is not found stops binding with a NullPointerException naming
 * it.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentVideoPlayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bookmarkBtn;

  @NonNull
  public final BoldCustomTextView castingMessageTitle;

  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final RelativeLayout currPlayingLayout;

  @NonNull
  public final ImageView currentPlayingImg;

  @NonNull
  public final BoldCustomTextView dateProgramEpisodeText;

  @NonNull
  public final BoldCustomTextView dateText;

  @NonNull
  public final RegularCustomTextView descriptionText;

  /**
   * Typed as plain View, so the element under gradient_view may be of any View class without
   * causing a cast failure.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final BoldCustomTextView headlineText;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout logoLayout;

  /**
   * A MediaRouteButton from androidx.mediarouter; this class only holds the reference.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton1;

  @NonNull
  public final ImageButton playPauseBtn;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final Slider slider;

  @NonNull
  public final ImageView videoImage;

  /**
   * A binding object rather than a view: it wraps the subtree found under video_indicator, and its
   * own fields reach the views inside that subtree.
   */
  @NonNull
  public final VideoIndicatorBinding videoIndicator;

  @NonNull
  public final ImageView videoThumbnailImage;

  /**
   * Private, so the only way to get an instance is bind, which guarantees that every argument is
   * non-null.
   */
  private FragmentVideoPlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bookmarkBtn, @NonNull BoldCustomTextView castingMessageTitle,
      @NonNull BoldCustomTextView categoryText, @NonNull RelativeLayout currPlayingLayout,
      @NonNull ImageView currentPlayingImg, @NonNull BoldCustomTextView dateProgramEpisodeText,
      @NonNull BoldCustomTextView dateText, @NonNull RegularCustomTextView descriptionText,
      @NonNull View gradientView, @NonNull LinearLayout headerContainer,
      @NonNull BoldCustomTextView headlineText, @NonNull FrameLayout itemContainer,
      @NonNull ProgressBar loadingProgress, @NonNull RelativeLayout logoLayout,
      @NonNull MediaRouteButton mediaRouteButton1, @NonNull ImageButton playPauseBtn,
      @NonNull ImageButton shareBtn, @NonNull Slider slider, @NonNull ImageView videoImage,
      @NonNull VideoIndicatorBinding videoIndicator, @NonNull ImageView videoThumbnailImage) {
    this.rootView = rootView;
    this.bookmarkBtn = bookmarkBtn;
    this.castingMessageTitle = castingMessageTitle;
    this.categoryText = categoryText;
    this.currPlayingLayout = currPlayingLayout;
    this.currentPlayingImg = currentPlayingImg;
    this.dateProgramEpisodeText = dateProgramEpisodeText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.gradientView = gradientView;
    this.headerContainer = headerContainer;
    this.headlineText = headlineText;
    this.itemContainer = itemContainer;
    this.loadingProgress = loadingProgress;
    this.logoLayout = logoLayout;
    this.mediaRouteButton1 = mediaRouteButton1;
    this.playPauseBtn = playPauseBtn;
    this.shareBtn = shareBtn;
    this.slider = slider;
    this.videoImage = videoImage;
    this.videoIndicator = videoIndicator;
    this.videoThumbnailImage = videoThumbnailImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes have no container to resolve against; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added by addView only when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each step stores its ID in id and then searches; a null result breaks out of the labelled
    // block with id still set. Only the first missing view is reported: if both share_btn and
    // slider are absent, the message names share_btn.
    missingId: {
      id = R.id.bookmark_btn;
      // The generic result is cast on assignment, so an element with this ID but a class other
      // than ImageButton throws ClassCastException rather than breaking out.
      ImageButton bookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBtn == null) {
        break missingId;
      }

      id = R.id.casting_message_title;
      BoldCustomTextView castingMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (castingMessageTitle == null) {
        break missingId;
      }

      id = R.id.categoryText;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.curr_playing_layout;
      RelativeLayout currPlayingLayout = ViewBindings.findChildViewById(rootView, id);
      if (currPlayingLayout == null) {
        break missingId;
      }

      id = R.id.current_playing_img;
      ImageView currentPlayingImg = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayingImg == null) {
        break missingId;
      }

      id = R.id.dateProgramEpisodeText;
      BoldCustomTextView dateProgramEpisodeText = ViewBindings.findChildViewById(rootView, id);
      if (dateProgramEpisodeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      BoldCustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      RegularCustomTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      // Requesting plain View accepts any class found under gradient_view; only its absence stops
      // binding.
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headlineText;
      BoldCustomTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.item_container;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.media_route_button_1;
      MediaRouteButton mediaRouteButton1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton1 == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      ImageButton playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_indicator;
      // Fetched as a plain View because it is not stored directly; it only feeds the nested bind
      // below.
      View videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }
      // The nested binding is built before video_thumbnail_image is checked, so any exception from
      // VideoIndicatorBinding.bind surfaces before a missing thumbnail would be reported.
      VideoIndicatorBinding binding_videoIndicator = VideoIndicatorBinding.bind(videoIndicator);

      id = R.id.video_thumbnail_image;
      ImageView videoThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailImage == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, so a wrong root class is detected only after
      // all the lookups have succeeded.
      return new FragmentVideoPlayItemBinding((ConstraintLayout) rootView, bookmarkBtn,
          castingMessageTitle, categoryText, currPlayingLayout, currentPlayingImg,
          dateProgramEpisodeText, dateText, descriptionText, gradientView, headerContainer,
          headlineText, itemContainer, loadingProgress, logoLayout, mediaRouteButton1, playPauseBtn,
          shareBtn, slider, videoImage, binding_videoIndicator, videoThumbnailImage);
    }
    // Reached only after a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
