/*
 * Gives typed access to the video playback screen: a player view, an ad area, a row of buttons, a
 * close control, a loading spinner and the root frame. inflate loads activity_play_video and
 * defers to bind, which checks each required child in turn and throws with the first missing id.
 * The parent field is just the root cast to FrameLayout, so it equals getRoot().
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.jwplayer.pub.view.JWPlayerView;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Typed as a FrameLayout even though its id shares the close_btn name with the browser screen's
   * ImageButton, since each layout defines its own view type.
   */
  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final JWPlayerView jwplayerView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout parent;

  private ActivityPlayVideoBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull LinearLayout buttonsContainer, @NonNull FrameLayout closeBtn,
      @NonNull JWPlayerView jwplayerView, @NonNull ProgressBar loadingProgress,
      @NonNull FrameLayout parent) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.buttonsContainer = buttonsContainer;
    this.closeBtn = closeBtn;
    this.jwplayerView = jwplayerView;
    this.loadingProgress = loadingProgress;
    this.parent = parent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because attaching is done by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close_btn;
      FrameLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.jwplayer_view;
      JWPlayerView jwplayerView = ViewBindings.findChildViewById(rootView, id);
      if (jwplayerView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is reused as parent without a lookup, so it cannot be reported missing. A root of
      // another type throws ClassCastException here rather than the missing-view exception.
      FrameLayout parent = (FrameLayout) rootView;

      return new ActivityPlayVideoBinding((FrameLayout) rootView, adLayout, buttonsContainer,
          closeBtn, jwplayerView, loadingProgress, parent);
    }
    // For instance, a layout lacking the player view stops at jwplayer_view, and the message ends
    // in id/jwplayer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
