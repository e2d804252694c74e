/*
 * Binds the live_story_live_event layout, whose root is a LinearLayout. The binding holds the
 * layout's text labels, images, a ProgressBar, a play/pause ImageButton, a Material Slider and a
 * MediaRouteButton in typed fields. Either inflate overload passes the fresh tree to bind. bind
 * looks up eighteen child ids in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the first missing id's resource name. No public field refers to the
 * root, which is reachable only through getRoot.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryLiveEventBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is LinearLayout; the cast to that type
   * happens only when bind builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldCustomTextView castingMessageTitle;

  @NonNull
  public final LinearLayout cellContainerId;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout currPlayingLayout;

  @NonNull
  public final ImageView currentPlayingImg;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BoldCustomTextView liveText;

  /**
   * Filled from R.id.live_text_, the id with a trailing underscore, not from a numbered id.
   * mediaIcon1 and mediaTypeIconContainer1 follow the same pattern.
   */
  @NonNull
  public final BoldCustomTextView liveText1;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final ImageView mediaIcon1;

  /**
   * Filled from R.id.media_route_button_1, the one id here that carries a number.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton1;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final LinearLayout mediaTypeIconContainer1;

  @NonNull
  public final ImageButton playPauseBtn;

  /**
   * The lookup is typed to the Material Components Slider, so a different view class under
   * R.id.slider fails with ClassCastException in bind.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final RegularCustomTextView titleView;

  /**
   * Private: bind is the only caller, and it calls this only after every lookup has succeeded, so
   * none of these eighteen fields is ever null.
   */
  private LiveStoryLiveEventBinding(@NonNull LinearLayout rootView,
      @NonNull BoldCustomTextView castingMessageTitle, @NonNull LinearLayout cellContainerId,
      @NonNull RelativeLayout container, @NonNull RelativeLayout currPlayingLayout,
      @NonNull ImageView currentPlayingImg, @NonNull View gradientView,
      @NonNull ImageView imageView, @NonNull BoldCustomTextView liveText,
      @NonNull BoldCustomTextView liveText1, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView mediaIcon, @NonNull ImageView mediaIcon1,
      @NonNull MediaRouteButton mediaRouteButton1, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull LinearLayout mediaTypeIconContainer1, @NonNull ImageButton playPauseBtn,
      @NonNull Slider slider, @NonNull RegularCustomTextView titleView) {
    this.rootView = rootView;
    this.castingMessageTitle = castingMessageTitle;
    this.cellContainerId = cellContainerId;
    this.container = container;
    this.currPlayingLayout = currPlayingLayout;
    this.currentPlayingImg = currentPlayingImg;
    this.gradientView = gradientView;
    this.imageView = imageView;
    this.liveText = liveText;
    this.liveText1 = liveText1;
    this.loadingProgress = loadingProgress;
    this.mediaIcon = mediaIcon;
    this.mediaIcon1 = mediaIcon1;
    this.mediaRouteButton1 = mediaRouteButton1;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconContainer1 = mediaTypeIconContainer1;
    this.playPauseBtn = playPauseBtn;
    this.slider = slider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout params; the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching; otherwise inflate would return the parent and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.live_story_live_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryLiveEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.casting_message_title;
      // The result type is taken from the variable, so a view under this id that is not a
      // BoldCustomTextView throws ClassCastException rather than being reported as missing.
      BoldCustomTextView castingMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (castingMessageTitle == null) {
        break missingId;
      }

      id = R.id.cell_container_id;
      LinearLayout cellContainerId = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerId == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.live_text;
      BoldCustomTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      // Trailing-underscore id mapped to liveText1. Both labels are BoldCustomTextView, so
      // swapping this id with R.id.live_text would exchange them without any exception.
      id = R.id.live_text_;
      BoldCustomTextView liveText1 = ViewBindings.findChildViewById(rootView, id);
      if (liveText1 == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      // As with the labels, mediaIcon and mediaIcon1 share the ImageView type, so only the id
      // distinguishes them.
      id = R.id.media_icon_;
      ImageView mediaIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon1 == null) {
        break missingId;
      }

      id = R.id.media_route_button_1;
      // Typed as the androidx.mediarouter MediaRouteButton, so the layout must use that class
      // under this id.
      MediaRouteButton mediaRouteButton1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton1 == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container;
      LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container_;
      LinearLayout mediaTypeIconContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer1 == null) {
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

      id = R.id.title_view;
      RegularCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast comes only after all eighteen lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only when every child exists; a missing child is
      // reported first.
      return new LiveStoryLiveEventBinding((LinearLayout) rootView, castingMessageTitle,
          cellContainerId, container, currPlayingLayout, currentPlayingImg, gradientView, imageView,
          liveText, liveText1, loadingProgress, mediaIcon, mediaIcon1, mediaRouteButton1,
          mediaTypeIconContainer, mediaTypeIconContainer1, playPauseBtn, slider, titleView);
    }
    // id names the first lookup that failed. For example, if slider is absent, sixteen lookups
    // passed and the message ends with id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
