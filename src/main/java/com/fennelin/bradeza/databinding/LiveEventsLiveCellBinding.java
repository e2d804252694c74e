/*
 * Wraps the live_events_live_cell layout, a FrameLayout root holding a JWPlayerView, a cast route
 * button, a play/pause button, a slider, a loading spinner and the live and media-type labels.
 * Both inflate overloads end in bind, which resolves thirteen children in a fixed order and throws
 * on the first one missing. A returned binding therefore has every public field non-null. Unlike
 * the other wrappers, none of its fields is the root itself; the root is reached only through
 * getRoot().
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.view.BoldCustomTextView;

public final class LiveEventsLiveCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldCustomTextView castingMessageTitle;

  @NonNull
  public final RelativeLayout currPlayingLayout;

  @NonNull
  public final ImageView currentPlayingImg;

  @NonNull
  public final View gradientView;

  /**
   * The player view is found by id like any other child, so the layout must contain a JWPlayerView
   * under jwplayer_view_list or bind fails.
   */
  @NonNull
  public final JWPlayerView jwplayerViewList;

  @NonNull
  public final BoldCustomTextView liveText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView mediaIcon;

  /**
   * An androidx MediaRouteButton, the control that lets the user pick a media route such as a cast
   * device.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton1;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final ImageButton playPauseBtn;

  /**
   * A Material Components Slider; bind only requires it to exist under the slider id.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final RelativeLayout videoPlayView;

  private LiveEventsLiveCellBinding(@NonNull FrameLayout rootView,
      @NonNull BoldCustomTextView castingMessageTitle, @NonNull RelativeLayout currPlayingLayout,
      @NonNull ImageView currentPlayingImg, @NonNull View gradientView,
      @NonNull JWPlayerView jwplayerViewList, @NonNull BoldCustomTextView liveText,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView mediaIcon,
      @NonNull MediaRouteButton mediaRouteButton1, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull ImageButton playPauseBtn, @NonNull Slider slider,
      @NonNull RelativeLayout videoPlayView) {
    this.rootView = rootView;
    this.castingMessageTitle = castingMessageTitle;
    this.currPlayingLayout = currPlayingLayout;
    this.currentPlayingImg = currentPlayingImg;
    this.gradientView = gradientView;
    this.jwplayerViewList = jwplayerViewList;
    this.liveText = liveText;
    this.loadingProgress = loadingProgress;
    this.mediaIcon = mediaIcon;
    this.mediaRouteButton1 = mediaRouteButton1;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.playPauseBtn = playPauseBtn;
    this.slider = slider;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEventsLiveCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEventsLiveCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; it is attached in the next step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_events_live_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEventsLiveCellBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so on a break it names the first missing view in this
    // order; for example, with the first four found and jwplayer_view_list absent, id is
    // R.id.jwplayer_view_list and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.casting_message_title;
      BoldCustomTextView castingMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (castingMessageTitle == null) {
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

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.jwplayer_view_list;
      JWPlayerView jwplayerViewList = ViewBindings.findChildViewById(rootView, id);
      if (jwplayerViewList == null) {
        break missingId;
      }

      // Ids with a trailing underscore, such as live_text_ and media_icon_, are separate resources
      // from live_text and media_icon, so the layout must use these exact names.
      id = R.id.live_text_;
      BoldCustomTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.media_icon_;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_route_button_1;
      MediaRouteButton mediaRouteButton1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton1 == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container_;
      LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      ImageButton playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      RelativeLayout videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups, so a root that is not a FrameLayout
      // throws a ClassCastException only once every child has been found.
      return new LiveEventsLiveCellBinding((FrameLayout) rootView, castingMessageTitle,
          currPlayingLayout, currentPlayingImg, gradientView, jwplayerViewList, liveText,
          loadingProgress, mediaIcon, mediaRouteButton1, mediaTypeIconContainer, playPauseBtn,
          slider, videoPlayView);
    }
    // getResourceName converts the id left by the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
