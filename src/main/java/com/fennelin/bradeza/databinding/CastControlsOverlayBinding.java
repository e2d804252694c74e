/*
 * Binds the cast_controls_overlay layout's root and its six required children to typed fields.
 * Inflation goes through inflate, which always ends in bind. bind finds each child id in a fixed
 * order and, at the first one missing, throws a NullPointerException carrying the resource name.
 * The root RelativeLayout is stored twice, as rootView and as currPlayingLayout, and both refer to
 * the same view.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class CastControlsOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldCustomTextView castingMessageTitle;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up an id.
   */
  @NonNull
  public final RelativeLayout currPlayingLayout;

  @NonNull
  public final ImageView currentPlayingImg;

  @NonNull
  public final Button downButton;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * In this layout play_pause_btn is an ImageButton, while the same id name is a RelativeLayout in
   * the continue-listening sheet, so each binding's field type applies only to its own layout.
   */
  @NonNull
  public final ImageButton playPauseBtn;

  @NonNull
  public final Slider slider;

  private CastControlsOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldCustomTextView castingMessageTitle,
      @NonNull RelativeLayout currPlayingLayout, @NonNull ImageView currentPlayingImg,
      @NonNull Button downButton, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull ImageButton playPauseBtn, @NonNull Slider slider) {
    this.rootView = rootView;
    this.castingMessageTitle = castingMessageTitle;
    this.currPlayingLayout = currPlayingLayout;
    this.currentPlayingImg = currentPlayingImg;
    this.downButton = downButton;
    this.mediaRouteButton = mediaRouteButton;
    this.playPauseBtn = playPauseBtn;
    this.slider = slider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastControlsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastControlsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. parent only
    // shapes the layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cast_controls_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastControlsOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.casting_message_title;
      BoldCustomTextView castingMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (castingMessageTitle == null) {
        break missingId;
      }

      // The root serves as currPlayingLayout without a lookup, so a root of another type throws
      // ClassCastException here, before the remaining five lookups run.
      RelativeLayout currPlayingLayout = (RelativeLayout) rootView;

      id = R.id.current_playing_img;
      ImageView currentPlayingImg = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayingImg == null) {
        break missingId;
      }

      id = R.id.down_button;
      Button downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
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

      return new CastControlsOverlayBinding((RelativeLayout) rootView, castingMessageTitle,
          currPlayingLayout, currentPlayingImg, downButton, mediaRouteButton, playPauseBtn, slider);
    }
    // id names whichever lookup broke out of the block; the label and this local share the name
    // missingId but live in separate Java namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
