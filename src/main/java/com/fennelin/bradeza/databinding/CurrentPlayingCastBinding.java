/*
 * Binds the current_playing_cast layout's root and child views to typed fields. Callers go through
 * inflate or bind. bind checks each required id in a fixed order and throws a NullPointerException
 * naming the first absent resource; only after every check passes does it call the constructor.
 * The root RelativeLayout is stored both as rootView and as currPlayingLayout, and gradientView is
 * typed only as View, so only View methods apply to it without a cast.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class CurrentPlayingCastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldCustomTextView castingMessageTitle;

  /**
   * Holds the root itself, the same object getRoot returns; bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout currPlayingLayout;

  @NonNull
  public final ImageView currentPlayingImg;

  /**
   * Typed as View, so bind accepts any view type found under gradient_view.
   */
  @NonNull
  public final View gradientView;

  /**
   * Bound to media_route_button_2, a separate id from the media_route_button used by the cast
   * controls overlay.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton2;

  @NonNull
  public final ImageButton playPauseBtn;

  @NonNull
  public final Slider slider;

  private CurrentPlayingCastBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldCustomTextView castingMessageTitle,
      @NonNull RelativeLayout currPlayingLayout, @NonNull ImageView currentPlayingImg,
      @NonNull View gradientView, @NonNull MediaRouteButton mediaRouteButton2,
      @NonNull ImageButton playPauseBtn, @NonNull Slider slider) {
    this.rootView = rootView;
    this.castingMessageTitle = castingMessageTitle;
    this.currPlayingLayout = currPlayingLayout;
    this.currentPlayingImg = currentPlayingImg;
    this.gradientView = gradientView;
    this.mediaRouteButton2 = mediaRouteButton2;
    this.playPauseBtn = playPauseBtn;
    this.slider = slider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPlayingCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentPlayingCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root for bind. parent
    // only provides layout params, and addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.current_playing_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentPlayingCastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.casting_message_title;
      BoldCustomTextView castingMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (castingMessageTitle == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so a non-RelativeLayout root throws
      // ClassCastException at this line rather than the missing-view error.
      RelativeLayout currPlayingLayout = (RelativeLayout) rootView;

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

      id = R.id.media_route_button_2;
      MediaRouteButton mediaRouteButton2 = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton2 == null) {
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

      // Every local here is non-null, since each null result broke out of the block before this
      // point.
      return new CurrentPlayingCastBinding((RelativeLayout) rootView, castingMessageTitle,
          currPlayingLayout, currentPlayingImg, gradientView, mediaRouteButton2, playPauseBtn,
          slider);
    }
    // id still holds the failed lookup, for example gradient_view if that child was absent while
    // the title and image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
