/*
 * Wraps fragment_app_features_video, a FrameLayout root holding a JWPlayerView, a cover image, a
 * loading progress bar and close and minimize controls, with one typed final field for each of
 * eight required children. inflate creates the tree, and bind resolves each id in order. bind
 * constructs the binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.jwplayer.pub.view.JWPlayerView;

public final class FragmentAppFeaturesVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so any view class at action_view satisfies bind.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final FrameLayout closeBtnContainer;

  @NonNull
  public final FrameLayout closeVideoBtn;

  @NonNull
  public final ImageView coverImg;

  /**
   * The layout must declare the JW Player library's JWPlayerView, or a subclass, at jwplayer_view;
   * a different class fails the typed lookup with a ClassCastException.
   */
  @NonNull
  public final JWPlayerView jwplayerView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView minimizeVideoIcon;

  @NonNull
  public final FrameLayout pageWrapper;

  /**
   * Private, so only bind creates instances, and only after all eight views were found.
   */
  private FragmentAppFeaturesVideoBinding(@NonNull FrameLayout rootView, @NonNull View actionView,
      @NonNull FrameLayout closeBtnContainer, @NonNull FrameLayout closeVideoBtn,
      @NonNull ImageView coverImg, @NonNull JWPlayerView jwplayerView,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView minimizeVideoIcon,
      @NonNull FrameLayout pageWrapper) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.closeBtnContainer = closeBtnContainer;
    this.closeVideoBtn = closeVideoBtn;
    this.coverImg = coverImg;
    this.jwplayerView = jwplayerView;
    this.loadingProgress = loadingProgress;
    this.minimizeVideoIcon = minimizeVideoIcon;
    this.pageWrapper = pageWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppFeaturesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppFeaturesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; parent only supplies layout
    // params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_app_features_video, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppFeaturesVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is updated before each lookup, so the message names the first failure. If cover_img is
    // absent, action_view, close_btn_container and close_video_btn are found, id holds
    // R.id.cover_img at the break, and jwplayer_view onward is skipped.
    missingId: {
      id = R.id.action_view;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.close_btn_container;
      FrameLayout closeBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnContainer == null) {
        break missingId;
      }

      id = R.id.close_video_btn;
      FrameLayout closeVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoBtn == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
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

      id = R.id.minimize_video_icon;
      ImageView minimizeVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (minimizeVideoIcon == null) {
        break missingId;
      }

      id = R.id.page_wrapper;
      FrameLayout pageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pageWrapper == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child was found; a root of another type throws
      // ClassCastException here.
      return new FragmentAppFeaturesVideoBinding((FrameLayout) rootView, actionView,
          closeBtnContainer, closeVideoBtn, coverImg, jwplayerView, loadingProgress,
          minimizeVideoIcon, pageWrapper);
    }
    // Only reached through a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
